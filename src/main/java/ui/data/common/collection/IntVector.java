package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.Wrapper;

/**
 * Proxy of an engine vector of ints; on the engine side a java.util.List of Integer in the
 * handle table.
 */
public class IntVector extends Wrapper
{
    public IntVector()
    {
        super(HostEngine.put(new ArrayList<Integer>()), true);
    }

    public IntVector(Collection<Integer> ints)
    {
        super(HostEngine.put(new ArrayList<Integer>(ints)), true);
    }

    @SuppressWarnings("unchecked")
    private List<Integer> list()
    {
        List<Integer> l = HostEngine.get(m_cPtr, List.class);
        return l == null ? new ArrayList<Integer>() : l;
    }

    public void pushBack(int i) { list().add(i); }
    public int size() { return list().size(); }
    public ArrayList<Integer> getAllInts() { return new ArrayList<Integer>(list()); }

    @Override
    public void deleteCObject()
    {
        HostEngine.free(m_cPtr);
    }
}
