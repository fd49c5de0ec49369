package ui.customizerjni;

import java.util.Iterator;
import java.util.List;

/* Stand-in for the engine (host program) JNI module class of the same name: an iterator over a HSTVectorHACGCGTConnection. */
public class HSTVectorHACGCGTConnectionItr
{
    private final Iterator<HACGCGTConnection> m_it;

    HSTVectorHACGCGTConnectionItr(List<HACGCGTConnection> items) { m_it = items.iterator(); }

    public boolean hasNext() { return m_it.hasNext(); }
    public HACGCGTConnection next() { return m_it.next(); }
}
