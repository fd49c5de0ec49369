package ui.data.coregen.xpegua;

import java.util.ArrayList;
import java.util.List;

/**
 * The components a parameter's widget adds to a page (label, field, buttons), in order.
 */
public class XPG_GuiParamComponents
{
    private final List<XPG_GuiComponent> m_components = new ArrayList<XPG_GuiComponent>();

    public void add(XPG_GuiComponent comp)
    {
        m_components.add(comp);
    }

    public List<XPG_GuiComponent> getComponents()
    {
        return m_components;
    }
}
