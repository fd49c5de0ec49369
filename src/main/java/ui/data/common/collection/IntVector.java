package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Collection;

import ui.data.common.Wrapper;
import ui.data.common.commoni;

/**
 * Proxy of an engine vector of ints.
 */
public class IntVector extends Wrapper
{
    public IntVector()
    {
        super(commoni.new_IntVector(), true);
    }

    public IntVector(Collection<Integer> ints)
    {
        this();
        for (int i : ints) pushBack(i);
    }

    public void pushBack(int i) { commoni.IntVector_pushBack(m_cPtr, i); }
    public int size() { return commoni.IntVector_size(m_cPtr); }

    public ArrayList<Integer> getAllInts()
    {
        ArrayList<Integer> out = new ArrayList<Integer>();
        for (int i : commoni.IntVector_getAllInts(m_cPtr)) out.add(i);
        return out;
    }

    @Override
    public void deleteCObject()
    {
        commoni.delete_IntVector(m_cPtr);
    }
}
