package ui.data.power;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Iterator over rows of a power details table.
 */
public class PowerItemVectorIter implements Iterator<PowerItem>
{
    private final Iterator<PowerItem> m_iter;

    public PowerItemVectorIter(List<PowerItem> items)
    {
        m_iter = new ArrayList<PowerItem>(items).iterator();
    }

    /** The rows whose PARENT is the given row ("" for the top rows), of the given kind where one is given. */
    static PowerItemVectorIter childrenOf(String parent, String powerType)
    {
        List<PowerItem> out = new ArrayList<PowerItem>();
        for (long cPtr : poweri.PowerItemVectorIter_childrenOf(parent, powerType)) out.add(new PowerItem(cPtr));
        return new PowerItemVectorIter(out);
    }

    @Override
    public boolean hasNext()
    {
        return m_iter.hasNext();
    }

    @Override
    public PowerItem next()
    {
        return m_iter.next();
    }
}
