package ui.data.coregen.xpegua;

import java.util.ArrayList;
import java.util.List;

/**
 * The components a parameter's widget adds to a page (label, field, buttons), in order.
 */
public class HACGCGuiParamComponents
{
    private final List<HACGCGuiComponent> m_components = new ArrayList<HACGCGuiComponent>();

    public void add(HACGCGuiComponent comp)
    {
        m_components.add(comp);
    }

    public List<HACGCGuiComponent> getComponents()
    {
        return m_components;
    }
}
