package ui.data.coregen.xpegua;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a customizer page's layout: the components of the parameters it holds.
 */
public class HACGCGuiRowComponents
{
    private final List<HACGCGuiParamComponents> m_components = new ArrayList<HACGCGuiParamComponents>();

    public void add(HACGCGuiParamComponents comps)
    {
        m_components.add(comps);
    }

    public List<HACGCGuiParamComponents> getComponents()
    {
        return m_components;
    }
}
