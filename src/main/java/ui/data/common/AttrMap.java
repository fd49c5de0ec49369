package ui.data.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties of an engine object by name, in the engine's order.
 */
public class AttrMap
{
    private final Map<String, Attr> m_attrs = new LinkedHashMap<String, Attr>();

    /** The property, or null where the object has none of that name. */
    public Attr getAttr(String name)
    {
        return m_attrs.get(name);
    }

    public void registerAttr(String name, Attr attr)
    {
        m_attrs.put(name, attr);
    }

    public AttrMapIter createAttrMapIter()
    {
        return new AttrMapIter(m_attrs.entrySet().iterator());
    }

    public int size()
    {
        return m_attrs.size();
    }
}
