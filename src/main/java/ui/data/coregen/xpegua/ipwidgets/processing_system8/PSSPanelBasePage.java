package ui.data.coregen.xpegua.ipwidgets.processing_system8;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.HierarchyEvent;

import ui.utils.swing.panel.HPanel;

/**
 * A page of the processing-system customizer. Its content is built the first time the page is
 * shown (createLayout), and placed with setMainPage.
 */
@SuppressWarnings("serial")
public abstract class PSSPanelBasePage extends HPanel
{
    private final String m_pageName;

    public PSSPanelBasePage(String pageName)
    {
        m_pageName = pageName;
        addHierarchyListener(e -> {
            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) createLayout();
        });
    }

    public String getPageName()
    {
        return m_pageName;
    }

    /** Builds the page's content; called each time the page is shown, so it must build once. */
    protected abstract void createLayout();

    protected void initComponents()
    {
        removeAll();
        setLayout(new BorderLayout());
    }

    protected void setMainPage(Component page)
    {
        removeAll();
        add(page, BorderLayout.CENTER);
        revalidate();
        repaint();
    }
}
