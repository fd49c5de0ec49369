package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

/**
 * The pages of a processing-system customization: a navigator on the left (a list or a tree of
 * the page names) and the current page on the right.
 */
public abstract class PsPmcNavigatorPanel extends HPanel
{
    protected final List<SubcoreBasePage> m_pages = new ArrayList<SubcoreBasePage>();
    private final HPanel m_pagePanel = new HPanel(new BorderLayout());
    private SubcoreBasePage m_currentPage;
    /** Set while the navigator's selection follows setCurrentPage, so it doesn't call back. */
    protected boolean m_updating;

    protected PsPmcNavigatorPanel()
    {
        super(new BorderLayout());
        add(new HScrollPane(getNavigator()), BorderLayout.WEST);
        add(m_pagePanel, BorderLayout.CENTER);
    }

    /** The list or tree of page names. */
    protected abstract JComponent getNavigator();

    /** Fills the navigator with the pages. */
    protected abstract void fillNavigator();

    /** Selects a page in the navigator. */
    protected abstract void selectInNavigator(SubcoreBasePage page);

    /** Replaces the pages; none is shown until setCurrentPage. */
    public void addPages(ArrayList<SubcoreBasePage> pages)
    {
        m_pages.clear();
        if (pages != null) m_pages.addAll(pages);
        m_updating = true;
        try { fillNavigator(); } finally { m_updating = false; }
    }

    public SubcoreBasePage getCurrentPage()
    {
        return m_currentPage;
    }

    /** Shows a page and selects it in the navigator. */
    public void setCurrentPage(SubcoreBasePage page)
    {
        if (page == null) return;
        m_currentPage = page;
        m_pagePanel.removeAll();
        m_pagePanel.add(page, BorderLayout.CENTER);
        m_pagePanel.revalidate();
        m_pagePanel.repaint();
        m_updating = true;
        try { selectInNavigator(page); } finally { m_updating = false; }
    }

    /** Shows the page of that name, if there is one. */
    public void setCurrentPage(String pageName)
    {
        for (SubcoreBasePage p : m_pages) if (p.getPageName().equals(pageName)) { setCurrentPage(p); return; }
    }

    /** Redraws the navigator (page names, enablement, errors may have changed). */
    public void refreshLeftPanel()
    {
        getNavigator().repaint();
    }
}
