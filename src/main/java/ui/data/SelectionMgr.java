/*
 * Keeps the objects selected in a tab as an ordered list with no nulls and no duplicates, plus the
 * index of the active one. Every change method updates the list and index while holding the
 * instance lock, then fires one event after releasing it, carrying the source the caller passed.
 * Queries are synchronized and return copies, so callers can iterate them without holding the
 * lock. Subclasses may pick another event type through the protected constructor.
 */
package ui.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HEventMgr;

/**
 * The objects selected in a tab, in the order they were selected, with one of them active (the
 * one the property views show). Every change is told to the listeners as an event of type 7,
 * whose payload is the component that made the change.
 */
public class SelectionMgr
{
    /** The event type of a change of the selection. */
    public static final int SELECTION_CHANGED = 7;

    /**
     * Kept in selection order; duplicates are detected with contains, so by equals.
     */
    private final List<Selectable> m_objects = new ArrayList<Selectable>();
    private final HEventMgr m_eventMgr = new HEventMgr();
    private final int m_eventType;
    /**
     * -1 when nothing is active; otherwise a valid index into m_objects, which every change method
     * keeps in range.
     */
    private int m_activeIndex = -1;

    public SelectionMgr()
    {
        this(SELECTION_CHANGED);
    }

    protected SelectionMgr(int eventType)
    {
        m_eventType = eventType;
    }

    public void addEventListener(HEventListener l)
    {
        m_eventMgr.addListener(l);
    }

    public void removeEventListener(HEventListener l)
    {
        m_eventMgr.removeListener(l);
    }

    private void fire(Object source)
    {
        m_eventMgr.fireEvent(new HEvent(m_eventType, this, source));
    }

    // ---- changes ----
    public void add(Selectable obj, Object source)
    {
        if (obj == null) return;
        synchronized (this)
        {
            // An object already selected is ignored, and no event is fired.
            if (m_objects.contains(obj)) return;
            m_objects.add(obj);
            // The first object added to an empty selection becomes active; adding to a non-empty
            // selection keeps the current active object.
            if (m_activeIndex < 0) m_activeIndex = 0;
        }
        // Fired after the lock is released, so listeners run without holding this manager's lock.
        fire(source);
    }

    public void addAll(Iterator<? extends Selectable> it, Object source)
    {
        boolean changed = false;
        synchronized (this)
        {
            while (it.hasNext())
            {
                Selectable s = it.next();
                // Nulls and duplicates are skipped, and the event fires once only if something was
                // added: adding {a, b} to a selection holding {a} adds b and fires once, while
                // adding {a} again fires nothing.
                if (s != null && !m_objects.contains(s)) { m_objects.add(s); changed = true; }
            }
            if (m_activeIndex < 0 && !m_objects.isEmpty()) m_activeIndex = 0;
        }
        if (changed) fire(source);
    }

    public void removeAll(Object source)
    {
        synchronized (this)
        {
            // Clearing an empty selection fires no event.
            if (m_objects.isEmpty()) return;
            m_objects.clear();
            m_activeIndex = -1;
        }
        fire(source);
    }

    public void clear()
    {
        // The manager itself is passed as the source of the change.
        removeAll(this);
    }

    /** Selects only the object. */
    public void replace(Selectable obj, Object source)
    {
        synchronized (this)
        {
            // Unlike add, replace fires even when the new selection equals the old one; a null
            // object leaves the selection empty with index -1.
            m_objects.clear();
            if (obj != null) m_objects.add(obj);
            m_activeIndex = m_objects.isEmpty() ? -1 : 0;
        }
        fire(source);
    }

    /** Selects only the objects. */
    public void replace(Iterator<? extends Selectable> it, Object source)
    {
        synchronized (this)
        {
            m_objects.clear();
            while (it.hasNext())
            {
                Selectable s = it.next();
                if (s != null && !m_objects.contains(s)) m_objects.add(s);
            }
            m_activeIndex = m_objects.isEmpty() ? -1 : 0;
        }
        fire(source);
    }

    // ---- the active object ----
    public synchronized Selectable getActiveSelectedObject()
    {
        return m_activeIndex >= 0 && m_activeIndex < m_objects.size() ? m_objects.get(m_activeIndex) : null;
    }

    public synchronized int getActiveSelectionIndex()
    {
        return m_activeIndex;
    }

    public void setActiveSelectionIndex(int index)
    {
        synchronized (this)
        {
            // -1 is accepted and clears the active object without removing any; an out-of-range or
            // unchanged index returns without an event. The event names the manager as its source.
            if (index < -1 || index >= m_objects.size() || index == m_activeIndex) return;
            m_activeIndex = index;
        }
        fire(this);
    }

    /** Makes the first selected object of the type the active one, unless the active one is of that type. */
    public void adjustActiveSelection(SelectableType type, Object source)
    {
        synchronized (this)
        {
            Selectable active = getActiveSelectedObject();
            // Types are compared by identity, which holds for enum constants.
            if (active != null && active.getObjectType() == type) return;
            int i = 0;
            while (i < m_objects.size() && m_objects.get(i).getObjectType() != type) i++;
            // With no object of the type, the active index stays unchanged and no event fires.
            // Example: for [net, cell, cell] with index 0 and type INSTANCE, the loop stops at i =
            // 1, which becomes active.
            if (i == m_objects.size()) return;
            m_activeIndex = i;
        }
        fire(source);
    }

    // ---- queries ----
    public synchronized int getNumOfObjects()
    {
        return m_objects.size();
    }

    public synchronized int size()
    {
        return m_objects.size();
    }

    public synchronized Selectable getSelectedObject(int index)
    {
        return index >= 0 && index < m_objects.size() ? m_objects.get(index) : null;
    }

    public synchronized ArrayList<Selectable> getAllSelectedObjects()
    {
        return new ArrayList<Selectable>(m_objects);
    }

    public synchronized List<Selectable> getSelectionList()
    {
        return new ArrayList<Selectable>(m_objects);
    }

    public synchronized Set<Selectable> getSelectionSet()
    {
        return new LinkedHashSet<Selectable>(m_objects);
    }

    public synchronized Object[] getSelectionArray()
    {
        return m_objects.toArray();
    }

    /** The selected objects of the class. */
    public synchronized <T> ArrayList<T> findObjects(Class<T> cls)
    {
        ArrayList<T> out = new ArrayList<T>();
        for (Selectable s : m_objects) if (cls.isInstance(s)) out.add(cls.cast(s));
        return out;
    }

    /** The selected objects of the types. */
    public synchronized ArrayList<Selectable> findObjects(SelectableType... types)
    {
        List<SelectableType> wanted = java.util.Arrays.asList(types);
        ArrayList<Selectable> out = new ArrayList<Selectable>();
        // Types are matched with List.contains, so by equals rather than by identity as in
        // findObject.
        for (Selectable s : m_objects) if (wanted.contains(s.getObjectType())) out.add(s);
        return out;
    }

    /** The first selected object of the type, or null. */
    public synchronized Selectable findObject(SelectableType type)
    {
        for (Selectable s : m_objects) if (s.getObjectType() == type) return s;
        return null;
    }

    @Override
    public synchronized String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (Selectable s : m_objects)
        {
            if (sb.length() > 0) sb.append(", ");
            sb.append(s.getName());
        }
        return sb.toString();
    }
}
