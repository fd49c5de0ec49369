package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.Wrapper;

/**
 * Proxy of an engine vector of strings. On the engine side the vector is a java.util.List of
 * String in the handle table, so the engine fills the vectors it is handed in place.
 */
public class StringVector extends Wrapper implements Iterable<String>
{
    public StringVector()
    {
        super(HostEngine.put(new ArrayList<String>()), true);
    }

    public StringVector(Collection<String> strings)
    {
        super(HostEngine.put(new ArrayList<String>(strings)), true);
    }

    public StringVector(long cPtr)
    {
        this(cPtr, false);
    }

    public StringVector(long cPtr, boolean cMemOwn)
    {
        super(cPtr, cMemOwn);
    }

    @SuppressWarnings("unchecked")
    private List<String> list()
    {
        List<String> l = HostEngine.get(m_cPtr, List.class);
        return l == null ? new ArrayList<String>() : l;
    }

    public void pushBack(String s) { list().add(s); }
    public void add(String s) { list().add(s); }
    public void addAll(Collection<String> strings) { list().addAll(strings); }
    public void clear() { list().clear(); }
    public int size() { return list().size(); }
    public boolean isEmpty() { return list().isEmpty(); }
    public String get(int i) { return list().get(i); }
    public String front() { return list().isEmpty() ? null : list().get(0); }

    /** The first string, or "" when the vector is empty. */
    public String getFirstString() { return list().isEmpty() ? "" : list().get(0); }
    public ArrayList<String> getAllStrings() { return new ArrayList<String>(list()); }
    public ArrayList<String> toList() { return new ArrayList<String>(list()); }
    public Object[] toArray() { return list().toArray(); }
    public StringIter createIter() { return new StringIter(list()); }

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

    @Override
    public String toString()
    {
        return new StringList(list()).toString();
    }
}
