/*
 * Wraps a string vector that lives in the engine, reaching it only through commoni calls on
 * m_cPtr. The no-argument constructor creates a new vector and passes true as the ownership flag,
 * while the pointer constructors wrap an existing vector. The reads that return collections
 * (toList, getAllStrings, iterator, createIter and toString) each fetch the whole array from the
 * engine again and copy it into a new ArrayList. deleteCObject releases the vector through
 * delete_StringVector.
 */
package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import ui.data.common.Wrapper;
import ui.data.common.commoni;

/**
 * Proxy of an engine vector of strings; the engine fills the vectors it is handed in place.
 */
public class StringVector extends Wrapper implements Iterable<String>
{
    public StringVector()
    {
        super(commoni.new_StringVector(), true);
    }

    public StringVector(Collection<String> strings)
    {
        this();
        addAll(strings);
    }

    public StringVector(long cPtr)
    {
        // A bare pointer is wrapped with false as the ownership flag.
        this(cPtr, false);
    }

    public StringVector(long cPtr, boolean cMemOwn)
    {
        super(cPtr, cMemOwn);
    }

    public void pushBack(String s) { commoni.StringVector_add(m_cPtr, s); }
    public void add(String s) { commoni.StringVector_add(m_cPtr, s); }
    public void addAll(Collection<String> strings) { for (String s : strings) add(s); }
    public void clear() { commoni.StringVector_clear(m_cPtr); }
    public int size() { return commoni.StringVector_size(m_cPtr); }
    public boolean isEmpty() { return size() == 0; }
    public String get(int i) { return commoni.StringVector_get(m_cPtr, i); }
    /**
     * On an empty vector this returns null, whereas getFirstString returns "".
     */
    public String front() { return isEmpty() ? null : get(0); }

    /** The first string, or "" when the vector is empty. */
    public String getFirstString() { return isEmpty() ? "" : get(0); }
    public ArrayList<String> getAllStrings() { return toList(); }
    public ArrayList<String> toList() { return new ArrayList<String>(Arrays.asList(commoni.StringVector_toArray(m_cPtr))); }
    public Object[] toArray() { return commoni.StringVector_toArray(m_cPtr); }
    public StringIter createIter() { return new StringIter(toList()); }

    @Override
    public Iterator<String> iterator()
    {
        // Iterates a fresh copy, so changes made to the vector during a loop are not seen, and
        // remove only affects the copy.
        return toList().iterator();
    }

    @Override
    public void deleteCObject()
    {
        commoni.delete_StringVector(m_cPtr);
    }

    @Override
    public String toString()
    {
        return new StringList(toList()).toString();
    }
}
