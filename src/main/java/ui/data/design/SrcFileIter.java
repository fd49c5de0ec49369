package ui.data.design;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Walks the source files of a file set (once; usable in a for-each loop).
 */
public class SrcFileIter implements Iterator<SrcFile>, Iterable<SrcFile>
{
    private final Iterator<SrcFile> m_it;

    public SrcFileIter(Collection<SrcFile> files)
    {
        m_it = new ArrayList<SrcFile>(files).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_it.hasNext();
    }

    @Override
    public SrcFile next()
    {
        return m_it.next();
    }

    @Override
    public Iterator<SrcFile> iterator()
    {
        return this;
    }
}
