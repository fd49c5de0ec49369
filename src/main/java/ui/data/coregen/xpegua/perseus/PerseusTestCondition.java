package ui.data.coregen.xpegua.perseus;

import java.util.Map;

/**
 * A condition of a GUI test, read from the attributes of its &lt;condition&gt; element: the
 * parameter (or page) it is about, on which SLR, and the value, enablement, visibility, state
 * (NORMAL/ERROR) and range it sets or expects. Unset attributes read as "".
 */
public abstract class PerseusTestCondition
{
    private final Map<String, String> m_attrs;

    protected PerseusTestCondition(Map<String, String> attrs)
    {
        m_attrs = attrs;
    }

    private String attr(String key)
    {
        String v = m_attrs.get(key);
        return v == null ? "" : v;
    }

    public String getParam() { return attr("param"); }
    public String getPage() { return attr("page"); }
    public String getSlr() { return attr("slr"); }
    public String getValue() { return attr("value"); }
    public String getEnabled() { return attr("enabled"); }
    public String getVisible() { return attr("visible"); }
    public String getState() { return attr("state"); }
    public String getRange() { return attr("range"); }
}
