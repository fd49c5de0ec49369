package ui.customizerjni;

import java.util.Iterator;
import java.util.List;

/* Stand-in for the engine (host program) JNI module class of the same name: an iterator over a HACGCVectorPairStrStr. */
public class HACGCVectorPairStrStrItr
{
    private final Iterator<HACGCPairStrStr> m_it;

    public HACGCVectorPairStrStrItr(List<HACGCPairStrStr> items) { m_it = items.iterator(); }

    public boolean hasNext() { return m_it.hasNext(); }
    public HACGCPairStrStr next() { return m_it.next(); }
}
