package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.Wrapper;

/**
 * Proxy of an engine std::vector of strings; on the engine side a java.util.List of String in the
 * handle table.
 */
public class StdStringVector extends Wrapper implements Iterable<String>
{
    public StdStringVector()
    {
        super(HostEngine.put(new ArrayList<String>()), true);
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

    @SuppressWarnings("unchecked")
    private List<String> list()
    {
        List<String> l = HostEngine.get(m_cPtr, List.class);
        return l == null ? new ArrayList<String>() : l;
    }

    public int size() { return list().size(); }
    public String get(int i) { return list().get(i); }
    public void add(String s) { list().add(s); }
    public Object[] toArray() { return list().toArray(); }
    public ArrayList<String> toList() { return new ArrayList<String>(list()); }

    @Override
    public Iterator<String> iterator()
    {
        return toList().iterator();
    }

    @Override
    public void deleteCObject()
    {
        HostEngine.free(m_cPtr);
    }
}
