package ui.views;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

import com.jidesoft.docking.DockableFrame;

import ui.MainWindow;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HDocumentPane;
import ui.utils.swing.toolbar.HToolBar;

/**
 * A view of a tab: a panel with a title and its own tool bar, held by the tab's DockingHolder
 * under its view type.
 */
public class HInternalFrame extends HPanel {
    protected BaseTab m_baseTab;
    protected View m_viewType;
    protected HToolBar m_toolBar;
    private String m_title;
    private final String m_viewTitle;
    private boolean m_isDead;

    public HInternalFrame(View view, BaseTab tab) {
        super(new BorderLayout());
        m_viewType = view;
        m_baseTab = tab;
        m_title = (view instanceof PAViews) ? ((PAViews) view).getCaption() : (view == null ? "" : view.getName());
        m_viewTitle = m_title;
        setName(view == null ? getClass().getSimpleName() : view.getName());
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                processComponentResized();
            }
        });
    }

    public BaseTab getBaseTab() {
        return m_baseTab;
    }

    public void setBaseTab(BaseTab tab) {
        m_baseTab = tab;
    }

    public View getViewType() {
        return m_viewType;
    }

    public String getTitle() {
        return m_title;
    }

    /** Set the title; the holder's tab of the frame shows it. */
    public void setTitle(String title) {
        m_title = title;
        DockingHolder holder = getDockingManager();
        if (holder != null && m_viewType != null) {
            holder.updateFrameTitle(m_viewType, title);
        }
    }

    public String getHelpKey() {
        return (m_viewType == null) ? getName() : m_viewType.getName();
    }

    public MainWindow getMainWindow() {
        return (m_baseTab == null) ? null : m_baseTab.getMainWindow();
    }

    public JFrame getTopLevelFrame() {
        return (m_baseTab == null) ? null : m_baseTab.getTopLevelFrame();
    }

    /** @return the holder of the tab's views, which keeps the layout and its undo history */
    public DockingHolder getDockingManager() {
        return (m_baseTab == null) ? null : m_baseTab.getDockingHolder();
    }

    /** @return null: the frames are held by the tab's DockingHolder, not by dockable frames */
    public DockableFrame getDockableFrame() {
        return null;
    }

    /** Hook for a view to set up the dockable frame that holds it. */
    public void updateDockableFrame(DockableFrame frame) {
    }

    /** Show the selected document of the pane in the title: "View - Document" (the view's own title without one). */
    protected void updateTitle(HDocumentPane pane) {
        int index = (pane == null) ? -1 : pane.getSelectedIndex();
        setTitle((index < 0) ? m_viewTitle : m_viewTitle + " - " + pane.getTitleAt(index));
    }

    /** Hook for a view holding a document pane; the holder needs nothing from the pane. */
    protected void initTabbedPane(HDocumentPane pane, DockingHolder holder) {
    }

    /** @return true when the view must not be shown in the current state of its tab */
    public boolean forceHide() {
        return false;
    }

    /** @return true when the view paints through an offscreen buffer */
    protected boolean isBuffered() {
        return false;
    }

    /** Called when the frame becomes the selected view. */
    public void viewActivated() {
    }

    /** Called when the frame is resized. */
    public void processComponentResized() {
    }

    /** Update the enabled state of the tool bar buttons. */
    public void updateToolbar() {
    }

    /** Reload the shown data. */
    public void refresh() {
        revalidate();
        repaint();
    }

    /** @return the selected text of the view, or null */
    public String getSelectedText() {
        return null;
    }

    public void resetFocus() {
        requestFocusInWindow();
    }

    /** @return true once the frame is cleaned up */
    public boolean isDead() {
        return m_isDead;
    }

    @Override
    public void cleanup() {
        m_isDead = true;
        super.cleanup();
    }

    /** A component added to a shown view (one that builds its panels again) is laid out and shown at once. */
    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        super.addImpl(comp, constraints, index);
        revalidate();
        repaint();
    }
}
