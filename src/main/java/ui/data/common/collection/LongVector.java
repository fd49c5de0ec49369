package ui.data.common.collection;

import java.util.Collection;

import ui.data.common.Wrapper;
import ui.data.common.commoni;

/**
 * Proxy of an engine vector of longs.
 */
public class LongVector extends Wrapper
{
    public LongVector(Collection<Long> longs)
    {
        super(commoni.new_LongVector(), true);
        for (long l : longs) commoni.LongVector_pushBack(m_cPtr, l);
    }

    @Override
    public void deleteCObject()
    {
        commoni.delete_LongVector(m_cPtr);
    }
}
