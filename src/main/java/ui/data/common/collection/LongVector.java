package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Collection;

import ui.data.common.HostEngine;
import ui.data.common.Wrapper;

/**
 * Proxy of an engine vector of longs; on the engine side a java.util.List of Long in the handle table.
 */
public class LongVector extends Wrapper
{
    public LongVector(Collection<Long> longs)
    {
        super(HostEngine.put(new ArrayList<Long>(longs)), true);
    }

    @Override
    public void deleteCObject()
    {
        HostEngine.free(m_cPtr);
    }
}
