package ui.xpeguajni;

import java.util.Iterator;

/* Stand-in for the engine (host program) JNI module class of the same name: an iterator over a HSTVectorXPG_GTConnection. */
public class HSTVectorXPG_GTConnectionItr
{
    private final Iterator<XPG_GTConnection> m_it;

    HSTVectorXPG_GTConnectionItr(Iterator<XPG_GTConnection> it) { m_it = it; }

    public boolean hasNext() { return m_it.hasNext(); }
    public XPG_GTConnection next() { return m_it.next(); }
}
