package ui.data.coregen.xpegua;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout rows of a customizer page, in order.
 */
public class HACGCGuiPanelComponents
{
    private final List<HACGCGuiRowComponents> m_rows = new ArrayList<HACGCGuiRowComponents>();

    public void add(HACGCGuiRowComponents row)
    {
        m_rows.add(row);
    }

    public List<HACGCGuiRowComponents> getComponents()
    {
        return m_rows;
    }
}
