package ui.xpeguajni;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the engine (host program) JNI module class of the same name: a vector of XPG_GTConnection. */
public class HSTVectorXPG_GTConnection
{
    private final List<XPG_GTConnection> m_items = new ArrayList<XPG_GTConnection>();

    public long size() { return m_items.size(); }
    public void add(XPG_GTConnection c) { m_items.add(c); }
    public HSTVectorXPG_GTConnectionItr createIter() { return new HSTVectorXPG_GTConnectionItr(m_items.iterator()); }
}
