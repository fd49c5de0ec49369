package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import ui.data.Selectable;
import ui.frmwork.resource.HResource;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.ProjectTab;

/**
 * The properties of one selected object, as tabs of panels. Subclasses create their panels once
 * (createPropertyPanels), number and title them, and fill them for each object
 * (initPropertyPanels).
 */
public abstract class PropertyPanels extends JPanel {

    protected MainDockableBarHolder m_mainWindow;
    protected final Component m_parent;
    protected HTabbedPane m_tabbedPane;
    private Selectable m_selectable;

    public PropertyPanels(ProjectTab tab, Component parent) {
        super(new BorderLayout());
        m_mainWindow = tab.getMainWindow();
        m_parent = parent;
    }

    /** Creates the panels; called once, by createPanels. */
    protected abstract void createPropertyPanels();

    /** Fills the panels with the object's values. */
    protected abstract void initPropertyPanels(Selectable object);

    public abstract int getNumOfPanels();

    public abstract JPanel getPanel(int panelIdx);

    public abstract String getPanelTitle(int panelIdx);

    public HResource getPanelResource(int panelIdx) {
        return null;
    }

    /** Creates the panels and their tabs, once. */
    protected void createPanels() {
        if (m_tabbedPane != null) {
            return;
        }
        createPropertyPanels();
        m_tabbedPane = new HTabbedPane(null);
        for (int i = 0; i < getNumOfPanels(); i++) {
            JPanel panel = getPanel(i);
            if (panel != null) {
                m_tabbedPane.addTab(getPanelTitle(i), panel);
            }
        }
        if (this instanceof ChangeListener) {
            m_tabbedPane.addChangeListener((ChangeListener) this);
        }
        add(m_tabbedPane, BorderLayout.CENTER);
    }

    /** Shows the properties of the object. */
    public void initPanels(Selectable object) {
        m_selectable = object;
        initPropertyPanels(object);
        revalidate();
        repaint();
    }

    public Selectable getSelectable() {
        return m_selectable;
    }

    /** @return whether edits may be applied to the object now */
    public boolean canApplyChanges() {
        return true;
    }

    /** Updates the tool bar of the panel; nothing to update here. */
    public void updateToolbar(int panelIdx) {
    }

    /** Applies the edits of the panel; the base panels hold none. */
    public void onApply(int panelIdx) {
    }

    /** Drops the edits of the panel: fills the panels again from the object. */
    public void onCancel(int panelIdx) {
        if (m_selectable != null) {
            initPropertyPanels(m_selectable);
        }
    }

    /** Applies the edits of the selected panel, where they may be applied. */
    public void doApply() {
        if (canApplyChanges()) {
            onApply(m_tabbedPane == null ? 0 : m_tabbedPane.getSelectedIndex());
        }
    }

    /** Stops the threads that load panel content; the base panels start none. */
    protected void killAllThreads() {
    }

    /** @return the properties selected in the panels, or null */
    public String[] getSelectedProperties() {
        return null;
    }

    public void clear() {
        m_selectable = null;
    }

    public void cleanup() {
        clear();
        removeAll();
        m_tabbedPane = null;
    }
}
