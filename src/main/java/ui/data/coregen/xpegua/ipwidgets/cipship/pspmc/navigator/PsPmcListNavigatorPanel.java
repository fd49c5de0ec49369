/*
 * Lists the pages by name in a single-selection list; picking an entry calls setCurrentPage, which
 * selects the entry back while m_updating blocks the echo.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;

/**
 * Navigator that lists the pages by name; picking one shows it.
 */
public class PsPmcListNavigatorPanel extends PsPmcNavigatorPanel
{
    private DefaultListModel<SubcoreBasePage> m_model;
    private JList<SubcoreBasePage> m_list;

    public PsPmcListNavigatorPanel()
    {
        super();
    }

    @Override
    protected JComponent getNavigator()
    {
        // The base constructor calls this before this class's constructor body runs, so the list
        // is built lazily here; the fields have no initializers, so what is set now is kept.
        if (m_list == null)
        {
            m_model = new DefaultListModel<SubcoreBasePage>();
            m_list = new JList<SubcoreBasePage>(m_model);
            m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            m_list.setCellRenderer(new DefaultListCellRenderer()
            {
                @Override
                public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean hasFocus)
                {
                    SubcoreBasePage page = (SubcoreBasePage) value;
                    // Renders the page name rather than the page object itself, and greys out
                    // disabled pages.
                    super.getListCellRendererComponent(list, page.getPageName(), index, isSelected, hasFocus);
                    setEnabled(page.isEnabled());
                    return this;
                }
            });
            m_list.addListSelectionListener(e -> {
                // Skips mid-drag events and selections made by setCurrentPage or addPages, which
                // set m_updating.
                if (!e.getValueIsAdjusting() && !m_updating && m_list.getSelectedValue() != null) setCurrentPage(m_list.getSelectedValue());
            });
        }
        return m_list;
    }

    @Override
    protected void fillNavigator()
    {
        m_model.clear();
        for (SubcoreBasePage p : m_pages) m_model.addElement(p);
    }

    @Override
    protected void selectInNavigator(SubcoreBasePage page)
    {
        // True scrolls the list so the selected page is visible.
        m_list.setSelectedValue(page, true);
    }
}
