package ui.data.coregen.xpegua;

import java.awt.BorderLayout;

import ui.utils.swing.panel.HPanel;

/**
 * Base of the XGUI customizer's panels: remembers which tab page of the panel is current, as its
 * tabbed pane reports it.
 */
public class XPG_BasePanel extends HPanel
{
    private int m_tabCurrentPage;

    public XPG_BasePanel()
    {
        super(new BorderLayout());
    }

    public void setTabCurrentPage(int index)
    {
        m_tabCurrentPage = index;
    }

    public int getTabCurrentPage()
    {
        return m_tabCurrentPage;
    }
}
