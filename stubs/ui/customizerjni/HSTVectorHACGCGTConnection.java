package ui.customizerjni;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the engine (host program) JNI module class of the same name: a vector of HACGCGTConnection. */
public class HSTVectorHACGCGTConnection
{
    final List<HACGCGTConnection> m_items;

    public HSTVectorHACGCGTConnection() { this(new ArrayList<HACGCGTConnection>()); }

    HSTVectorHACGCGTConnection(List<HACGCGTConnection> items) { m_items = items; }

    public long size() { return m_items.size(); }
    public boolean isEmpty() { return m_items.isEmpty(); }
    public HACGCGTConnection get(int i) { return m_items.get(i); }
    public void add(HACGCGTConnection e) { m_items.add(e); }
    public void clear() { m_items.clear(); }
    public HSTVectorHACGCGTConnectionItr createIter() { return new HSTVectorHACGCGTConnectionItr(m_items); }
}
