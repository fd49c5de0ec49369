package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Walks a list of strings that the engine handed over.
 */
public class StringIter implements Iterator<String>
{
    private final Iterator<String> m_it;

    public StringIter(Collection<String> strings)
    {
        m_it = new ArrayList<String>(strings).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_it.hasNext();
    }

    @Override
    public String next()
    {
        return m_it.next();
    }
}
