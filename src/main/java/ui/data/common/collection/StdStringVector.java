package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ui.data.common.Wrapper;
import ui.data.common.commoni;

/**
 * Proxy of an engine std::vector of strings.
 */
public class StdStringVector extends Wrapper implements Iterable<String>
{
    public StdStringVector()
    {
        super(commoni.new_StdStringVector(), true);
    }

    public StdStringVector(long cPtr)
    {
        this(cPtr, true);
    }

    public StdStringVector(long cPtr, boolean cMemOwn)
    {
        super(cPtr, cMemOwn);
    }

    /** The handle of a vector, 0 for null. */
    public static long getCPtr(StdStringVector v)
    {
        return v == null ? 0 : v.getCPtr();
    }

    public int size() { return commoni.StdStringVector_size(m_cPtr); }
    public String get(int i) { return commoni.StdStringVector_get(m_cPtr, i); }
    public void add(String s) { commoni.StdStringVector_add(m_cPtr, s); }
    public Object[] toArray() { return commoni.StdStringVector_toArray(m_cPtr); }
    public ArrayList<String> toList() { return new ArrayList<String>(Arrays.asList(commoni.StdStringVector_toArray(m_cPtr))); }

    @Override
    public Iterator<String> iterator()
    {
        return toList().iterator();
    }

    @Override
    public void deleteCObject()
    {
        commoni.delete_StdStringVector(m_cPtr);
    }
}
