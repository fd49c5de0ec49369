package ui.customizerjni;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the engine (host program) JNI module class of the same name: a vector of HACGCGuiCommon. */
public class HSTVectorHACGCGuiCommonPtr
{
    final List<HACGCGuiCommon> m_items;

    public HSTVectorHACGCGuiCommonPtr() { this(new ArrayList<HACGCGuiCommon>()); }

    HSTVectorHACGCGuiCommonPtr(List<HACGCGuiCommon> items) { m_items = items; }

    public long size() { return m_items.size(); }
    public boolean isEmpty() { return m_items.isEmpty(); }
    public HACGCGuiCommon get(int i) { return m_items.get(i); }
    public void add(HACGCGuiCommon e) { m_items.add(e); }
    public void clear() { m_items.clear(); }
    public HSTVectorHACGCGuiCommonPtrItr createIter() { return new HSTVectorHACGCGuiCommonPtrItr(m_items); }
}
