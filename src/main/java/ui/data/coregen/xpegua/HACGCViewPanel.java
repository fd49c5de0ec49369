/*
 * Shows a customization view whose tabbed pane, navigator panel or wizard is sized from the
 * preferred size given to the panel, and rebuilds that layout after each model update. update()
 * runs the base update and reapplies the first nonzero size ever recorded in _tabPrefWidth and
 * _tabPrefHeight. It then resets to the first page and, for a left view under the upgraded look
 * and feel, moves the tabbed pane or navigator into the first child panel.
 * addResourcesEstimationTab() removes any existing resources tabs and inserts one
 * ResourceEstimationChartTablePanel, which is created on the first call and reused afterwards;
 * cleanup() releases it.
 */
package ui.data.coregen.xpegua;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCGuiData;
import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.data.coregen.IPInst;
import ui.dlg.core.CustomizeCoreDialog;
import ui.dlg.core.ResourceEstimationChartTablePanel;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;

/**
 * The HACGCViewPanel class encapsulates the gui view for customizing the slave.
 */
public class HACGCViewPanel extends HACGCBasePanel {

    // The preferred width for tabbed pane.
    int _tabPrefWidth;
    // The preferred height for tabbed pane.
    int _tabPrefHeight;
    /** the data chart table panel */
    private ResourceEstimationChartTablePanel m_resourcesChartTablePanel;
    // The event listener.
    ActionListener _listener = null;

    /**
     * Set only by the three-argument constructor, and fixLeftSidePaneLayout does nothing unless it
     * is true.
     */
    private boolean m_isLeftView = false;

    public String getCurrentTabPage() {
        return _tabCurrPage;
    }

    /**
     * Constructs a HACGCViewPanel with the specified HACGCJModel and
     * HACGCGuiData.
     *
     * @param model the HACGCJModel model representing the customization data.
     * @param view the HACGCGuiData representing the gui.
     */
    public HACGCViewPanel(HACGCJModel model, HACGCGuiData view) {
        super(model, view);
    }

    /**
     * Same as the two-argument constructor, but it also marks the panel as the left view, which
     * enables the reparenting in fixLeftSidePaneLayout.
     */
    public HACGCViewPanel(HACGCJModel model, HACGCGuiData view, boolean isLeftView) {
        super(model, view);
        m_isLeftView = isLeftView;
    }

    /**
     * Returns the HACGCGuiData gui associated with this panel.
     *
     * @return the HACGCGuiData gui associated with this panel.
     */
    @Override
    public HACGCGuiData getGuiComponent() {
        return (HACGCGuiData) super.getGuiComponent();
    }

    /**
     * Adds an ActionListener to the HACGCViewPanel.
     *
     * @param listener the ActionListener to be added.
     */
    public void addActionListener(ActionListener listener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        _listener = listener;
    }

    /**
     * Called during constructor to initialize the specific panel
     */
    @Override
    protected void initialize() {
        // Assigned before super.initialize() runs so that the base setup can read it.
        _panelFillConstraints = "fill";
        super.initialize();
    }

    @Override
    public void setWizCurrentPage(String name) {
        // Only records the page name; no page is switched here.
        _wizCurrPage = name;
    }

    /**
     * Set the prefereed size of this component.
     *
     * @param d The new preferred size.
     */
    @Override
    public void setPreferredSize(Dimension d) {
        // A zero width or height is ignored entirely, so neither the panel size nor the recorded
        // tab size changes.
        if ((d.getWidth() == 0.0) || (d.getHeight() == 0.0)) {
            return;
        }
        super.setPreferredSize(d);

        // Only the first nonzero size is recorded, and update() reapplies it: a first call with
        // 800x600 keeps 800x600 recorded even if a later call passes 900x700.
        if (_tabPrefWidth == 0) {
            _tabPrefWidth = (int) d.getWidth();
        }
        if (_tabPrefHeight == 0) {
            _tabPrefHeight = (int) d.getHeight();
        }

        if ((getTabbedPane() != null) && (getTabbedPane().getTabCount() != 0)) {
            // The tabbed pane gets 10 px less width and 20 px less height than the panel, so
            // 800x600 gives 790x580; the navigator below gets the same margins.
            getTabbedPane().setPreferredSize(new Dimension((int)d.getWidth() - 10, (int)d.getHeight() - 20));
        }
        if ((getNavigatorPanel() != null) && (getNavigatorPanel().getPageCount() != 0)) {
            getNavigatorPanel().setPreferredSize(new Dimension((int)d.getWidth() - 10, (int)d.getHeight() - 20));
        }
        // The content and button panels are taken out and added back so the container lays out the
        // new content size. The content loses 85 px of height (600 becomes 515), and the button
        // panel goes on the row below because of the "wrap" on the content.
        if ((getWizard() != null) && (getWizard().getContentPanel() != null) &&
            (getWizard().getButtonPanel() != null)) {
            // Resize the preferred size of wizard.
            if (getWizard().getContentPanel() != null) {
                _container.remove(getWizard().getContentPanel());
            }
            if (getWizard().getButtonPanel() != null) {
                _container.remove(getWizard().getButtonPanel());
            }
            getWizard().getContentPanel().setPreferredSize(
                                                           new Dimension((int)d.getWidth() - 10,
                                                                         (int)d.getHeight() - 85));
            _container.add(getWizard().getContentPanel(), "push, span, wrap, growx, growy");
            _container.add(getWizard().getButtonPanel(), "span, growx, growy");
            _container.revalidate();
        }
    }

    /*
     * @see java.awt.Component#getPreferredSize()
     */
    @Override
    public Dimension getPreferredSize() {
        // The tabbed pane takes precedence over the navigator; 5 px of width and 20 px of height
        // are added, so a 790x580 tabbed pane reports 795x600.
        if ((getTabbedPane() != null) && (getTabbedPane().getTabCount() != 0)) {
            int width = ((int)(getTabbedPane().getPreferredSize().getWidth())) + 5;
            int height = ((int)(getTabbedPane().getPreferredSize().getHeight())) + 20;
            return new Dimension(width, height);
        }
        if ((getNavigatorPanel() != null) && (getNavigatorPanel().getPageCount() != 0)) {
            int width = ((int)(getNavigatorPanel().getPreferredSize().getWidth())) + 5;
            int height = ((int)(getNavigatorPanel().getPreferredSize().getHeight())) + 20;
            return new Dimension(width, height);
        }

        // With neither tabs nor navigator pages, the base size is raised to at least
        // getMaxPreferredWidth() and getMaxPreferredHeight().
        int width = (int) super.getPreferredSize().getWidth();
        int height = (int) super.getPreferredSize().getHeight();

        if (width < getMaxPreferredWidth()) {
            width = getMaxPreferredWidth();
        }
        if (height < getMaxPreferredHeight()) {
            height = getMaxPreferredHeight();
        }
        return new Dimension(width, height);
    }

    /**
     * Updates the HACGCJModel model and repaints the panel.
     */
    @Override
    public void update(HACGCJModel model) {
        // The resize comes after the base update; if no size was ever recorded, the 0x0 dimension
        // is ignored by setPreferredSize.
        super.update(model);
        repaint();
        setPreferredSize(new Dimension(_tabPrefWidth, _tabPrefHeight));
        resetFirstPage();
        fixLeftSidePaneLayout();
    }

    protected void fixLeftSidePaneLayout() {
        // The tabbed pane is used unless it is null or has no tabs, in which case the navigator
        // panel is used.
        if (HSystem.upgradeLookAndFeel() && m_isLeftView) {
            Component actualLeftComponent = getTabbedPane();
            if ((getTabbedPane() == null) || (getTabbedPane().getTabCount() == 0)) {
                actualLeftComponent = getNavigatorPanel();
            }
            if (actualLeftComponent != null) {
                // Box.Filler spacers are removed from the whole panel, and then the first child,
                // which must be an HPanel, gets a BorderLayout with the chosen component in the
                // centre.
                SwingUtils.removeAllDescendantsOfType(this, javax.swing.Box.Filler.class);

                ((HPanel) this.getComponent(0)).setLayout(new BorderLayout());

                ((HPanel) this.getComponent(0)).add(actualLeftComponent, BorderLayout.CENTER);
                if (actualLeftComponent instanceof HACGCTabbedPane) {
                    HACGCTabbedPane tabbedPane = (HACGCTabbedPane) actualLeftComponent;
                    tabbedPane.setBorder(SwingUtils.createEmptyBorder());

                    // Each tab page is also walked directly to remove its fillers.
                    for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                        SwingUtils.removeAllDescendantsOfType(tabbedPane.getComponentAt(i),
                                                              javax.swing.Box.Filler.class);
                    }

                } else {
                    ((HACGCNavigatorPanel) actualLeftComponent).setBorder(SwingUtils
                            .createEmptyBorder());
                }
            }
        }
    }

    @Override
    public void addResourcesEstimationTab() {
        // Navigator-style guis get no resources tab.
        if (_model.getCustomizer().getGuiData().isNavigator()) {
            return;
        }

        // get the parent dialog and determine if we should display resource estimation for this IP
        if (getModel().getParentDialog() instanceof CustomizeCoreDialog) {
            CustomizeCoreDialog dlg = (CustomizeCoreDialog) getModel().getParentDialog();
            if ((dlg != null) && (dlg.displayResourceEstimation())) {
                // remove any other resource data tab if one exists, like a Resources IP
                // or a IP specific resources tab
                removeResourcesDataTab(dlg.getVlnvToResourcesTabNameMap());

                // insert after the ip symbol tab
                int resourcesTabIdx = _tabbedPane.getTabIndex("IP Symbol") + 1;

                // On later calls the existing panel is marked stale and reinserted after "IP
                // Symbol"; if that tab is absent, a -1 index gives position 0, so Resources
                // becomes the first tab.
                if (m_resourcesChartTablePanel != null) {
                    m_resourcesChartTablePanel.updateStale(true);
                    _tabbedPane.insertTab("Resources", null, m_resourcesChartTablePanel,
                                          resourcesTabIdx, PAResourceEtoH.HACGCViewPanel_RESOURCES);

                    // If Tabbed Pane is only 1, re-create right side of panel
                    if (_tabbedPane.getTabCount() == 1) {
                        // When Resources is the only tab, the tabbed pane is added back to the
                        // container so the right side shows.
                        _container.revalidate();
                        _container.add(_tabbedPane, "span, growx, growy");
                    }
                } else {
                    // The first call creates the panel at a scaled width of 500. Its worker starts
                    // later on the event thread, after the tab below has been inserted, and the
                    // panel is then marked not stale.
                    m_resourcesChartTablePanel = new ResourceEstimationChartTablePanel(dlg.getIPInstance());
                    m_resourcesChartTablePanel.setPreferredWidth(SwingUtils.scaleSize(500.0F));
                    SwingUtilities.invokeLater(() -> {
                        m_resourcesChartTablePanel.startWorker();
                        m_resourcesChartTablePanel.updateStale(false);
                    });

                    _tabbedPane.insertTab("Resources", null, m_resourcesChartTablePanel,
                                          resourcesTabIdx, PAResourceEtoH.HACGCViewPanel_RESOURCES);

                    // If Tabbed Pane is only 1, re-create right side of panel
                    if (_tabbedPane.getTabCount() == 1) {
                        _container.revalidate();
                        _container.add(_tabbedPane, "span, growx, growy");
                    }
                }
                // Unless project.enablePythonAPIFork is true, the panel is rebuilt right away from
                // the resource data it currently uses.
                if (!ParamMgr.sharedInstance()
                        .getValueAsBoolIfExists("project.enablePythonAPIFork")) {
                    m_resourcesChartTablePanel.rebuild(m_resourcesChartTablePanel
                            .getResourceDataUsed());
                }
            }
        }
    }

    /**
     * Removes up to three tabs, each only if present: "Resources", "Resource", and the IP-specific
     * tab that the map names for this instance's VLNV name. With no IPInst, or a name not in the
     * map, only the first two are checked.
     */
    private void removeResourcesDataTab(HashMap<String, String> vlnvNamesToResourcesTabName) {
        IPInst ipInst = getModel().getIPInst();
        int ipResourcesTab = _tabbedPane.getTabIndex("Resources");
        if (ipResourcesTab != -1) {
            _tabbedPane.removeTabAt(ipResourcesTab);
        }
        ipResourcesTab = _tabbedPane.getTabIndex("Resource");
        if (ipResourcesTab != -1) {
            _tabbedPane.removeTabAt(ipResourcesTab);
        }
        if (ipInst != null) {
            String vlnvName = ipInst.getVersionedIdentifier().getName();
            if (vlnvNamesToResourcesTabName.containsKey(vlnvName)) {
                ipResourcesTab = _tabbedPane.getTabIndex(vlnvNamesToResourcesTabName
                        .get(vlnvName));
                if (ipResourcesTab != -1) {
                    _tabbedPane.removeTabAt(ipResourcesTab);
                }
            }
        }
    }

    /**
     * Does nothing if no resources panel was ever created.
     */
    public void cleanup() {
        if (m_resourcesChartTablePanel != null) {
            m_resourcesChartTablePanel.cleanup();
        }
    }
}
