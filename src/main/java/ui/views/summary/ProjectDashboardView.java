/*
 * Builds a project summary frame with two tabs: an Overview tab that lays gadget panes out in a
 * two-column grid inside a scroll pane, and a Dashboard tab holding a ProjectDashboardPanel. The
 * constructor builds the summary, then the dashboard panel, and only then the tabbed pane, because
 * the tabbed pane takes both as its tab contents. Tcl broker events on the project either rebuild
 * the gadget grid or toggle the board gadget, and an application event of type 247 rebuilds the
 * grid and refreshes it after a delay. Every gadget is recorded in m_gadgetsList, which
 * repainting, lookup and cleanup walk. cleanup releases the gadgets, the dashboard panel and both
 * listener registrations.
 */
package ui.views.summary;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;

import ui.PABaseTab;
import ui.PlanAhead;
import ui.data.common.ParamMgr;
import ui.data.experiment.run.ExpRun;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.panel.scroll.HScrollablePanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.tabbedpane.HToolBarTabbedPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.BaseTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.summary.dashboard.ProjectDashboardPanel;
import ui.views.summary.run.gadget.RunGadget;

/*
 * A base view class which displays all the gadgets used for presenting simple
 * data regarding a tab.
 */
public class ProjectDashboardView extends HInternalFrame implements HTclEventListener, HEventListener {

    private static final String SHORTCUT_SUFFIX = "_project_dashboard_view";

    private ProjectDashboardPanel m_dashboardPane;
    private JPanel m_summaryPanel;
    /**
     * Holds every gadget made by createGadget since the last rebuild. cleanupGadgets sets it to
     * null, so a caller must assign a new list before buildSummaryPanel runs again.
     */
    private List<GadgetPane> m_gadgetsList;
    /**
     * The board gadget from the latest buildSummaryPanel, or null after cleanupGadgets;
     * updateSummaryPanels dereferences it.
     */
    private BoardGadget m_boardGadget;
    /**
     * Despite the name, holds the horizontal scroll bar's width seen at the previous adjustment
     * event, not its scroll position.
     */
    private int m_horizontalScrollValue = 0;
    private HScrollPane m_summaryScrollPane;
    /**
     * Fallback project used by getProject and forceHide while no base tab is set.
     */
    private Project m_project;

    /**
     * Constructor. Creates a gadget view
     *
     * @param projTab    The tab where the view is placed
     * @param project    The project
     */
    public ProjectDashboardView(ProjectTab projTab, Project project) {
        super(PAViews.PROJECT_SUMMARY, projTab);
        setLayout(new BorderLayout());
        m_gadgetsList = new ArrayList<GadgetPane>();
        this.m_project = project;

        // Must run before either init*Components method, since both add m_summaryScrollPane as the
        // Overview tab.
        _initSummary();

        // Must also precede the tabbed pane setup, which reads m_dashboardPane and its toolbar.
        initDashboard();
        if (HSystem.upgradeLookAndFeel()) {
            initUpgradedComponents();
        } else {
            initComponents();
        }

        // Registers for application events handled in handleEvent; cleanup removes the
        // registration.
        PlanAhead.sharedInstance().addEventListener(this);

        HTclEventBroker broker = HTclEventBroker.sharedInstance();
        Project p = getProject();
        // A design mode change rebuilds the whole summary grid in handleTclEvent.
        broker.addListener(RDITclEventType.PROJ_DESIGN_MODE_SET, p, this);
        if (projTab != null) {
            // PROPERTY_SET is registered only when a tab exists; handleTclEvent takes no action
            // for it beyond its default case.
            broker.addListener(RDITclEventType.PROPERTY_SET, projTab.getFloorplan(), this);
        }

        // Part and board changes only re-evaluate whether the board gadget is visible.
        broker.addListener(RDITclEventType.PART_MODIFIED, p, this);
        broker.addListener(RDITclEventType.BOARD_MODIFIED, p, this);
    }

    private void initComponents() {
        final HLabel label = new HLabel("Dashboard");
        // Selecting the Dashboard tab shows its toolbar and makes the tab label bold; selecting
        // Overview hides the toolbar and makes the label plain, and a plain font is what enables
        // the hover underline in createTabComponent.
        HTabbedPane tabbedPane = new HTabbedPane(JTabbedPane.TOP, PAResourceOtoP.ProjectDashboardView_TABBED_PANE) {
            @Override
            public void processTabSelected(int index) {
                if (index == 0 && m_dashboardPane != null) {
                    m_dashboardPane.getToolBar().setVisible(false);
                    label.setFont(label.getFont().deriveFont(Font.PLAIN));
                } else if (index == 1) {
                    m_dashboardPane.getToolBar().setVisible(true);
                    label.setFont(label.getFont().deriveFont(Font.BOLD));
                }
            }
        };
        // Tabs grow 3 px at the top and 2 px at the bottom, e.g. insets (2,4,2,4) become
        // (5,4,4,4).
        Insets tabInsets = tabbedPane.getTabInsets();
        if (tabInsets != null) {
            tabbedPane.setTabInsets(new Insets(tabInsets.top + 3, tabInsets.left, tabInsets.bottom + 2, tabInsets.right));
        }
        tabbedPane.setTabBorderThickness(SwingUtils.scaleSize(2.0F));
        tabbedPane.addTab("Overview", m_summaryScrollPane, PAResourceOtoP.ProjectDashboardView_OVERVIEW);
        // Without a dashboard panel, as in system view mode, only the Overview tab is added.
        if (m_dashboardPane == null) {
            add(tabbedPane, BorderLayout.CENTER);
            return;
        }
        tabbedPane.addTab("Dashboard", m_dashboardPane, PAResourceOtoP.ProjectDashboardView_DASHBOARD);

        HToolBar toolbar = m_dashboardPane.getToolBar();
        Dimension c = toolbar.getPreferredSize();
        // The toolbar loses a scaled 13 px of height; the label is then given the toolbar's new
        // height and a scaled 15 px of extra width so both sit on one line in the tab.
        toolbar.setPreferredSize(new Dimension(c.width, c.height - SwingUtils.scaleSize(13.0F)));
        c = toolbar.getPreferredSize();
        label.setPreferredSize(new Dimension(label.getPreferredSize().width + SwingUtils.scaleSize(15.0F), c.height));
        toolbar.setBorder(null);
         // Index 1 must match the Dashboard tab's position, since the tab component's label
         // selects that index when clicked.
         tabbedPane.setTabComponentAt(1, createTabComponent(tabbedPane, label.getText(), 1, label, m_dashboardPane.getToolBar()));

        add(tabbedPane, BorderLayout.CENTER);
    }

    private void initUpgradedComponents() {
        // The upgraded look passes the toolbar straight to the tabbed pane instead of building a
        // custom tab component.
        HToolBarTabbedPane tabbedPane = new HToolBarTabbedPane(PAResourceOtoP.ProjectDashboardView_TABBED_PANE);
        tabbedPane.addTab("Overview", m_summaryScrollPane, PAResourceOtoP.ProjectDashboardView_OVERVIEW);
        tabbedPane.addTab("Dashboard", m_dashboardPane, m_dashboardPane.getToolBar(), PAResourceOtoP.ProjectDashboardView_DASHBOARD);
        add(tabbedPane, BorderLayout.CENTER);
    }

    private JPanel createTabComponent(final JideTabbedPane tabComponent, final String guiName, final int index,
                                      final HLabel label, Component lastComponent) {
        // Returns a transparent flow panel holding the label and then lastComponent. The label
        // behaves as the tab title: hovering underlines it through HTML only while its font is
        // plain (tab not selected), leaving restores the plain text, and releasing the mouse
        // selects index. A null tabComponent yields the empty panel.
        JPanel tabcomp = new HPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        tabcomp.setOpaque(false);

        if (tabComponent == null) {
            return tabcomp;
        }

        final String uText = "<html><u>" + guiName + "</u></html>";
        final String text = guiName;
        label.setRecordable(true);
        label.setBorder(SwingUtils.createEmptyBorder(5, 0, 5, 7));
        label.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                if (label.getFont().isPlain()) {
                    label.setText(uText);
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                label.setText(text);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                tabComponent.setSelectedIndex(index);
            }

        });

        tabcomp.add(label);
        tabcomp.add(lastComponent);
        return tabcomp;
    }

    private void initDashboard() {
        buildDashboardPanel();
    }

    private void buildDashboardPanel() {
        JPanel gadgetPanel = new JPanel(new GridBagLayout());
        gadgetPanel.setOpaque(false);

        if (!HSystem.isSystemViewMode()) {
            if (m_dashboardPane == null) {
                m_dashboardPane = new ProjectDashboardPanel(this);
            }
        }
    }

    /*
     * Updates all the panels.
     */
    private void updateSummaryPanels() {
        m_boardGadget.setVisible(getProject().getBoard() != null);
    }

    private void _initSummary() {
        // The summary panel goes inside a scroll pane whose name is fixed to the view name plus
        // "_scrollPane".
        m_summaryPanel = new HScrollablePanel();
        m_summaryPanel.setLayout(new BorderLayout());
        m_summaryScrollPane = new HScrollPane(m_summaryPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
            @Override
            public String getName() {
                return PAViews.PROJECT_SUMMARY.getName() + "_scrollPane";
            }
        };

        // add listener to keep track of horizontal scrolling and vertical in order to repaint the gadgets
        m_summaryScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

            @Override
            public void adjustmentValueChanged(AdjustmentEvent e) {
                // getScrollWidth reads the scroll bar's width, or keeps the previous value for any
                // other source, so the comparison below is then false.
                int scrollWidth = getScrollWidth(e);
                if (m_boardGadget != null) {
                    // Updates the board gadget only once adjusting has finished and the bar has
                    // narrowed, e.g. width 800 then 600 triggers an update, while 600 then 800
                    // does not; all gadgets are repainted either way.
                    if (!e.getValueIsAdjusting() && (m_horizontalScrollValue > scrollWidth)) {
                        m_boardGadget.update();
                    }
                }
                repaintGadgets();
                m_horizontalScrollValue = scrollWidth;
            }

            private int getScrollWidth(AdjustmentEvent e) {
                Object source = e.getSource();
                if (source instanceof JScrollBar) {
                    return ((JScrollBar)source).getWidth();
                }
                return m_horizontalScrollValue;
            }
        });

        // Vertical scrolling only repaints the gadgets.
        m_summaryScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
            @Override
            public void adjustmentValueChanged(AdjustmentEvent e) {
                repaintGadgets();
            }
        });

        // The gadget background colour is applied only in the classic look.
        if (!HSystem.upgradeLookAndFeel()) {
            m_summaryScrollPane.getViewport().setBackground(HColorUtils.getGadgetBackground());
            m_summaryPanel.setBackground(HColorUtils.getGadgetBackground());
        }
        m_summaryScrollPane.setBorder(SwingUtils.createEmptyBorder());
        buildSummaryPanel();

        // Each time the frame is shown, the board gadget is refreshed.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                if (m_boardGadget != null) {
                    m_boardGadget.update();
                }
            }
        });
    }

    private void buildSummaryPanel() {
        // Clears the summary panel and rebuilds the grid from scratch. gridy counts rows and
        // advances once per completed row. Each gadget comes from createGadget, so the list must
        // be non-null here.
        m_summaryPanel.removeAll();
        JPanel gadgetPanel = new JPanel(new GridBagLayout());
        gadgetPanel.setOpaque(false);

        int gridy = 0;

        // Shared insets for every gadget except the first, which gets 6 px at the top.
        Insets i = new Insets(3, 3, 3, 3);
        // Project Info.
        GadgetPane gadget = createGadget(GadgetView.PROJECT_SETTINGS);
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = gridy++;
        gc.anchor = GridBagConstraints.NORTH;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridwidth = 2;
        gc.weightx = 1;
        gc.insets = new Insets(6, 3, 3, 3);
        gadgetPanel.add(gadget, gc);

        // The cast relies on the factory returning a BoardGadget for the BOARD view.
        m_boardGadget = (BoardGadget)createGadget(GadgetView.BOARD);
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = gridy++;
        gc.anchor = GridBagConstraints.NORTH;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridwidth = 2;
        gc.weightx = 1;
        gc.insets = i;
        gadgetPanel.add(m_boardGadget, gc);

        // Lite mode shows only the project settings and board gadgets.
        if (HSystem.isVivadoLiteMode()) {
            m_summaryPanel.add(gadgetPanel, BorderLayout.NORTH);
            updateSummaryPanels();
            return;
        }

        // Run, timing, DRC, utilization and power gadgets appear only outside pin planning and
        // system view modes; those modes get just the first two gadgets, added further down.
        if (!getProject().isPinPlanningMode() && !HSystem.isSystemViewMode()) {

            // runs info
            ExpRun synthRun = getProject().getCurrSynthRun();
            ExpRun implRun = getProject().getCurrImplRun();

            int gridx = 0;
            // Synthesis and implementation gadgets share one row: with both runs each takes one
            // column at weight 0.5; with only one, it spans both columns.
            if (synthRun != null) {
                gadget = createGadget(GadgetView.SYNTH_RUN);
                gc = new GridBagConstraints();
                gc.gridx = gridx++;
                gc.gridy = gridy;
                gc.fill = GridBagConstraints.BOTH;
                gc.anchor = GridBagConstraints.NORTH;
                gc.insets = i;
                gc.gridwidth = (implRun != null) ? 1 : 2;
                gc.weightx = (implRun != null) ? .5 : 1;
                gadgetPanel.add(gadget, gc);
            }

            if (implRun != null) {
                gadget = createGadget(GadgetView.IMPL_RUN);
                gc = new GridBagConstraints();
                gc.gridx = gridx;
                gc.gridy = gridy;
                gc.fill = GridBagConstraints.BOTH;
                gc.anchor = GridBagConstraints.NORTH;
                gc.insets = i;
                gc.weightx = .5;
                gc.gridwidth = (synthRun != null) ? 1 : 2;
                gadgetPanel.add(gadget, gc);
            }
            // The row index advances even when neither run exists; GridBagLayout gives an unused
            // row no space.
            gridy++;

            // Implementation runs for which isISE is true get a full-width TIMING row before the
            // grid below.
            if (implRun != null && implRun.isISE()) {
                gadget = createGadget(GadgetView.TIMING);
                gc = new GridBagConstraints();
                gc.gridx = 0;
                gc.gridy = gridy++;
                gc.fill = GridBagConstraints.BOTH;
                gc.anchor = GridBagConstraints.NORTH;
                gc.gridwidth = 2;
                gc.insets = i;
                gadgetPanel.add(gadget, gc);
            }

            // With DRC run messages off the layout is row r: DRC, TIMING; row r+1: UTILIZATION,
            // POWER. With them on it is row r: TIMING, UTILIZATION; row r+1: POWER spanning both
            // columns at weight 1.
            if (implRun != null) {
                boolean isDRCMsgs = ParamMgr.isDRCRunMessages();
                if (!isDRCMsgs) {
                    gadget = createGadget(GadgetView.DRC);
                    gc = new GridBagConstraints();
                    gc.gridx = 0;
                    gc.gridy = gridy;
                    gc.fill = GridBagConstraints.BOTH;
                    gc.anchor = GridBagConstraints.NORTH;
                    gc.gridwidth = 1;
                    gc.insets = i;
                    gc.weightx = 0.5;
                    gadgetPanel.add(gadget, gc);
                }
                gadget = createGadget(GadgetView.TIMING);
                gc = new GridBagConstraints();
                gc.gridx = (isDRCMsgs) ? 0 : 1;
                gc.gridy = (isDRCMsgs) ? gridy : gridy++;
                gc.fill = GridBagConstraints.BOTH;
                gc.anchor = GridBagConstraints.NORTH;
                gc.gridwidth = 1;
                gc.insets = i;
                gc.weightx = 0.5;
                gadgetPanel.add(gadget, gc);

                gadget = createGadget(GadgetView.UTILIZATION);
                gc = new GridBagConstraints();
                gc.gridx = (isDRCMsgs) ? 1 : 0;
                gc.gridy = (isDRCMsgs) ? gridy++ : gridy;
                gc.fill = GridBagConstraints.BOTH;
                gc.anchor = GridBagConstraints.NORTH;
                gc.gridwidth = 1;
                gc.insets = i;
                gc.weightx = 0.5;
                gadgetPanel.add(gadget, gc);

                gadget = createGadget(GadgetView.POWER);
                gc = new GridBagConstraints();
                gc.gridx = (isDRCMsgs) ? 0 : 1;
                gc.gridy = gridy;
                gc.fill = GridBagConstraints.BOTH;
                gc.anchor = GridBagConstraints.NORTH;
                gc.gridwidth = isDRCMsgs ? 2 : 1;
                gc.insets = i;
                gc.weightx = isDRCMsgs ? 1 : 0.5;
                gadgetPanel.add(gadget, gc);
            }
            m_summaryPanel.add(gadgetPanel, BorderLayout.NORTH);
        }

        if (getProject().isPinPlanningMode() || HSystem.isSystemViewMode()) {
            m_summaryPanel.add(gadgetPanel, BorderLayout.NORTH);
        }
        updateSummaryPanels();
    }

    /*
     * Returns the dashboard panel
     */
    public ProjectDashboardPanel getDashboardPane() {
        // Null in system view mode, where buildDashboardPanel creates no panel.
        return m_dashboardPane;
    }

    /*
     * Creates a gadget. The gadgets is also added to the
     * gadgetsList
     */
    private BaseGadgetPane createGadget(GadgetView view) {

        // Recording the gadget lets repaintGadgets, cleanupGadgets, getGadget and handleEvent
        // reach it.
        BaseGadgetPane g = GadgetFactory.createView(view, getProject(), this);
        m_gadgetsList.add(g);

        return g;
    }

    /*
     * Repaints all gadgets.
     */
    private void repaintGadgets() {
        // Scroll events can arrive after cleanupGadgets has set the list to null.
        if (m_gadgetsList == null) {
            return;
        }

        for (GadgetPane g : m_gadgetsList) {
            g.repaint();
        }
    }

    public Project getProject() {
        // Prefers the project of the base tab, cast to PABaseTab, and falls back to the
        // constructor's project.
        return (m_baseTab != null)?  ((PABaseTab)m_baseTab).getProject() : m_project;
    }

    @Override
    public void setBaseTab(BaseTab tab) {
        super.setBaseTab(tab);
        // Points the dashboard panel back at this view after the base tab changes.
        m_dashboardPane.setView(this);
    }

    // A Tcl event is received.
    @Override
    public void handleTclEvent(HTclEvent event) {
        switch ((RDITclEventType)event.getType()) {
        case PROJ_DESIGN_MODE_SET:
            // Rebuilds only on the after-phase of the mode change.
            if (event.isAfter()) {
                // cleanupGadgets() leaves the list null, so a new one takes the rebuilt gadgets.
                cleanupGadgets();
                m_gadgetsList = new ArrayList<GadgetPane>();
                buildSummaryPanel();
            }
            break;

        case PART_MODIFIED:
        case BOARD_MODIFIED:
            // Only the board gadget's visibility changes; the grid is not rebuilt.
            updateSummaryPanels();
            break;

        default:
            break;
        }
    }

    private void cleanupGadgets() {
        if (m_gadgetsList == null) {
            return;
        }

        for (GadgetPane g : m_gadgetsList) {
            // The cast holds because createGadget adds only BaseGadgetPane instances.
            BaseGadgetPane bg = (BaseGadgetPane)g;
            bg.cleanup();
        }

        m_gadgetsList.clear();
        // Leaves both the list and the board gadget null; callers must create a new list before
        // rebuilding.
        m_gadgetsList = null;
        m_boardGadget = null;
    }

    @Override
    public void cleanup() {
        // Gadgets are released first, then the dashboard panel (only when the dashboard project
        // summary setting is on), then the listener registrations, and the superclass last.
        cleanupGadgets();

        if (HSystem.showDashboardProjectSummary() && (m_dashboardPane != null)) {
            m_dashboardPane.cleanup();
        }

        HTclEventBroker.sharedInstance().removeAllListeners(this);
        PlanAhead.sharedInstance().removeEventListener(this);
        super.cleanup();
    }

    @Override
    protected boolean isBuffered() {
        return false;
    }

    @Override
    public boolean forceHide() {
        // Chooses the project as getProject does but checks the tab type first; only a diskless or
        // IP-only project hides the view, and a null project does not.
        PABaseTab paTab = m_baseTab instanceof PABaseTab ? (PABaseTab)m_baseTab : null;
        Project project = paTab != null ? paTab.getProject() : m_project;

        return (project != null) && (project.isDiskless() || project.isIPOnly());
    }

    @Override
    public void handleEvent(HEvent event) {
        // Unlike cleanupGadgets, this clears the list without nulling it, so buildSummaryPanel can
        // refill it. Both scroll positions are saved before the rebuild and restored in the timer.
        if (event.getType() == 247) {
            // recreate the dashboard
            for (GadgetPane g : m_gadgetsList) {
                BaseGadgetPane bg = (BaseGadgetPane)g;
                bg.cleanup();
            }
            m_gadgetsList.clear();
            int v = m_summaryScrollPane.getVerticalScrollBar().getValue();
            int h = m_summaryScrollPane.getHorizontalScrollBar().getValue();
            buildSummaryPanel();
            // One-shot Swing timer that fires after 1.5 s on the event dispatch thread to refresh
            // the rebuilt gadgets.
            Timer t = new Timer(1500, e -> {
                // cleanup may have nulled the list before the timer fires.
                if (m_gadgetsList == null) {
                    return;
                }
                // Trigger updates here
                for (GadgetPane g1 : m_gadgetsList) {
                    // Project settings gadgets rebuild their panel, run gadgets update, and any
                    // other gadget refreshes its UI.
                    if (g1 instanceof ProjectSettingsGadget) {
                        ProjectSettingsGadget projectSettingsGadget = (ProjectSettingsGadget) g1;
                        projectSettingsGadget.buildPanel();
                        projectSettingsGadget.getContentPanel().revalidate();
                    } else if(g1 instanceof RunGadget) {
                        RunGadget rg = (RunGadget) g1;
                        rg.update();
                    } else {
                        g1.updateUI();
                    }
                }
                updateSummaryPanels();
                repaintGadgets();
                // Restores the scroll positions saved before the rebuild.
                m_summaryScrollPane.getVerticalScrollBar().setValue(v);
                m_summaryScrollPane.getHorizontalScrollBar().setValue(h);
            });
            t.start();
            t.setRepeats(false);
        }
    }

    public BaseGadgetPane getGadget(GadgetView view) {
        // Linear scan that returns the first gadget whose view matches, or null when none does.
        for (GadgetPane gp : m_gadgetsList) {
            if (gp.getView().equals(view)) {
                return (BaseGadgetPane) gp;
            }
        }
        return null;
    }
}
