package ui.customizerjni;

import java.util.Iterator;
import java.util.List;

/* Stand-in for the engine (host program) JNI module class of the same name: an iterator over a HSTVectorHACGCGuiCommonPtr. */
public class HSTVectorHACGCGuiCommonPtrItr
{
    private final Iterator<HACGCGuiCommon> m_it;

    HSTVectorHACGCGuiCommonPtrItr(List<HACGCGuiCommon> items) { m_it = items.iterator(); }

    public boolean hasNext() { return m_it.hasNext(); }
    public HACGCGuiCommon next() { return m_it.next(); }
}
