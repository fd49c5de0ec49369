/*
 * Shows the NoC constraints graph for the project's top-level block model inside an internal
 * frame, with a zoom toolbar, a colour legend and one banner that serves as either a staleness
 * warning or a validation error. The constructor creates the toolbar and banner first and then
 * builds the graph, because building the graph reads the block model and that can change the
 * banner. The block model is wrapped in a ProxyBlockModel, and for each stub instance named by the
 * current partition config, the matching reconfigurable module's content is merged in.
 * After-events from the broker refresh the banner, and a design validation also rebuilds the graph
 * in the same graph component.
 */
package ui.views.noc.constraints.yFiles;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import ui.data.blockmodel.DesignBlock;
import ui.data.common.ParamMgr;
import ui.data.common.collection.StringVector;
import ui.data.design.FileSet;
import ui.data.partition.PReconfigModule;
import ui.data.partition.PartitionConfig;
import ui.data.partition.PartitionMgr;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.resource.PAResourceAtoD;
import ui.utils.HLegendBar;
import ui.utils.HSystem;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.StaleAction;
import ui.views.StaleActionListener;
import ui.views.StaleBanner;
import ui.views.noc.NocUtils;
import ui.views.noc.constraints.yFiles.model.ProxyBlockModel;
import ui.views.systembuilder.graphutils.GraphColor;

public class NocConstraintsView extends HInternalFrame implements ActionListener, HTclEventListener {
    private final ProjectTab m_projectTab;
    private final Project m_project;
    private HPanel m_panel;
    private NocConstraintsViewGraphComponent m_graphComponent;
    /**
     * One banner carries both the warning and the error state, told apart by its BannerType, so
     * every show or hide checks the type before acting.
     */
    private StaleBanner m_staleBanner;
    private static final String ERROR_MESSAGE_FOR_FAILED_NOC_VALIDATION = "NoC Validation Failed. Check Messages for details.";
    /**
     * Set on the first viewActivated call so that the deferred zoomFit runs only once.
     */
    private boolean m_isActivated;

    public NocConstraintsView(final ProjectTab tab) {
        super(PAViews.NOC_CONSTRAINTS, tab);
        m_projectTab = tab;
        m_project = tab.getProject();
        registerListeners();

        final JPanel panel = new JPanel(new BorderLayout());
        m_toolBar = createToolbar();
        // The banner must exist before createPanel, because createPanel builds the graph through
        // getBlockModel, which calls showErrorBanner or hideErrorBanner.
        m_staleBanner = createStaleBanner();
        panel.add(m_toolBar, BorderLayout.NORTH);
        panel.add(m_staleBanner, BorderLayout.SOUTH);
        add(panel, BorderLayout.NORTH);
        m_panel = createPanel();
        add(m_panel, BorderLayout.CENTER);
        // Runs after the graph is built. If getBlockModel left an error banner showing and nothing
        // is stale, updateStaleBanner sees no visible warning, matches isVisible false and
        // returns, so the error stays. If the solution is stale, the warning replaces the error.
        updateStaleBanner();
    }

    public void registerListeners() {
        final HTclEventBroker broker = HTclEventBroker.sharedInstance();
        broker.addListener(RDITclEventType.VALIDATE_DESIGN, this);
        broker.addListener(RDITclEventType.BLOCK_MODEL_STALE, this);
        broker.addListener(RDITclEventType.NOC_COMPILE_FINISHED, this);
    }
    /**
     * Each button's command string ("zoom_in", "zoom_out", "zoom_fit") must match a case in
     * actionPerformed, or the click does nothing.
     */
    public HToolBar createToolbar() {
        m_toolBar = new HToolBar(PAViews.NOC_CONSTRAINTS, this, m_projectTab);
        m_toolBar.setOrientation(SwingConstants.HORIZONTAL);
        m_toolBar.createShortcutButton("zoom_in", "Zoom In", PAResourceAtoD.AddressMapPanel_ZOOM_IN, this, this, "_address_path_graph_panel");
        m_toolBar.addSeparator();
        m_toolBar.createShortcutButton("zoom_out", "Zoom Out", PAResourceAtoD.AddressMapPanel_ZOOM_OUT, this, this, "_address_path_graph_panel");
        m_toolBar.addSeparator();
        m_toolBar.createShortcutButton("zoom_fit", "Zoom Fit", PAResourceAtoD.AddressMapPanel_ZOOM_FIT, this, this, "_address_path_graph_panel");
        m_toolBar.addSeparator();
        return m_toolBar;
    }

    public HPanel createPanel() {
        m_panel = new HPanel(new BorderLayout());
        buildGraph();
        return m_panel;
    }

    /**
     * Creates a fresh graph component. refreshGraph reuses it instead, so zoom and the other
     * references stay on the same component.
     */
    public void buildGraph() {
        m_graphComponent = new NocConstraintsViewGraphComponent();
        final NocConstraintsViewGraph graph = new NocConstraintsViewGraph(m_graphComponent);
        // A null block model from getBlockModel is passed on as is.
        graph.createGraph(getBlockModel(), ParamMgr.nocShowAll());
        m_panel.add(m_graphComponent, BorderLayout.CENTER);
        m_panel.add(createLegend(), BorderLayout.NORTH);
    }

    public void refreshGraph() {
        // Clears both the graph component and the old legend so that re-adding them does not
        // duplicate the legend. A new legend panel is built each time.
        m_panel.removeAll();
        final NocConstraintsViewGraph graph = new NocConstraintsViewGraph(m_graphComponent);
        graph.createGraph(getBlockModel(), ParamMgr.nocShowAll());
        m_panel.add(m_graphComponent, BorderLayout.CENTER);
        m_panel.add(createLegend(), BorderLayout.NORTH);
        // revalidate and repaint are needed because children were removed and added after the
        // panel was already shown.
        m_panel.revalidate();
        m_panel.repaint();
    }

    /**
     * Returns null when there is no top block, when it is not validated (the error banner is then
     * shown), or on any exception, which is logged. A validated model hides the error banner and
     * leaves a warning as is.
     */
    public ProxyBlockModel getBlockModel() {
        try {
            DesignBlock topBlockModel = m_projectTab.getTopLevelBlockModel();
            if (topBlockModel == null) {
                return null;
            } else if (!topBlockModel.getValidated()) {
                showErrorBanner();
                return null;
            } else {
                hideErrorBanner();
            }
            ProxyBlockModel topProxyBlockModel = ProxyBlockModel.create(topBlockModel);
            PartitionConfig defaultPartitionConfig = getDefaultPartitionConfig();
            ArrayList<String> instances = getInstanceNamesFromPRConfig(defaultPartitionConfig);
            // Null when the project has no partition manager or no current partition config, and
            // then no modules are merged.
            if (instances != null) {
                for (final String instanceName : instances) {
                    final DesignBlock db = topBlockModel.findSubBlock(instanceName, true);
                    // Only instances that exist in the top block and are stubs get module content.
                    // Instances that are missing or are not stubs are skipped.
                    if (db != null && db.isBlockStub()) {
                        findRMBlockAndAddToTopBlock(topProxyBlockModel, defaultPartitionConfig, instanceName);
                    }
                }
            }
            return topProxyBlockModel;
        } catch (Exception e) {
            HSystem.log(e);
        }
        return null;
    }

    /**
     * Returns the partition manager's current PR config, or null when the project has no partition
     * manager.
     */
    public PartitionConfig getDefaultPartitionConfig() {
        final PartitionMgr partitionMgr = m_project.getPartitionMgr();
        PartitionConfig partitionConfig = null;
        if (partitionMgr != null) {
            partitionConfig = partitionMgr.getCurrentPRconfig();
        }
        return partitionConfig;
    }

    public ArrayList<String> getInstanceNamesFromPRConfig(final PartitionConfig partitionConfig) {
        if (partitionConfig != null) {
            final StringVector instances = new StringVector();
            partitionConfig.getPartitionCells(instances);
            // An empty list comes back when the config names no partition cells, and the caller's
            // loop then does nothing.
            return instances.toList();
        }
        return null;
    }

    /**
     * Each lookup may return null (module, file set, module block model, matching proxy
     * sub-block), and any null ends the merge silently.
     */
    public void findRMBlockAndAddToTopBlock(final ProxyBlockModel topProxyBlockModel, final PartitionConfig partitionConfig, final String instanceName) {
        final PReconfigModule module = partitionConfig.getReconfigModule(instanceName);
        if (module != null) {
            final FileSet rmFileSet = partitionConfig.getReconfigModule(instanceName).getFileSet();
            if (rmFileSet != null) {
                final DesignBlock rb = m_project.getNocViewMgr().getBlockModel(rmFileSet);
                if (rb != null) {
                    ProxyBlockModel rmProxyBlockModel = ProxyBlockModel.create(rb);
                    rmProxyBlockModel.setInstancePath(instanceName);
                    // The lookup by instance name is done on the top proxy, so the module content
                    // lands under the stub's node rather than at the top level.
                    ProxyBlockModel found = topProxyBlockModel.findSubBlock(instanceName);
                    if (found != null) {
                        // Sub-blocks, NoC interfaces and connections of the module are added to
                        // the stub proxy, which is then flagged with setErrorBlock(true).
                        found.addSubBlocks(rmProxyBlockModel.getSubBlocks());
                        found.addNocInterfaces(rmProxyBlockModel.getNocInterfaces());
                        found.addNocConnections(rmProxyBlockModel.getNocConnections());
                        found.setErrorBlock(true);
                    }
                }
            }
        }
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final String cmd = e.getActionCommand();
        // Commands other than the three toolbar ids fall through and are ignored.
        switch (cmd) {
            case "zoom_in":
                zoomIn();
                break;
            case "zoom_out":
                zoomOut();
                break;
            case "zoom_fit":
                zoomFit();
                break;
        }
    }

    public void zoomFit() {
        // m_graphComponent is nulled in cleanup, so the zoom methods do nothing after the view is
        // torn down.
        if (m_graphComponent != null) {
            m_graphComponent.zoomFit();
        }
    }

    public void zoomIn() {
        if (m_graphComponent != null) {
            m_graphComponent.zoomIn();
        }
    }

    public void zoomOut() {
        if (m_graphComponent != null) {
            m_graphComponent.zoomOut();
        }
    }

    /////////////////////////
    // Event handling
    /////////////////////////
    @Override
    public void handleTclEvent(HTclEvent event) {
        // The cast assumes only RDITclEventType events arrive, which holds for the three types
        // registered in registerListeners.
        RDITclEventType type = (RDITclEventType)event.getType();
        // Only after-events count. Every registered type refreshes the banner, but only design
        // validation rebuilds the graph. The banner is updated first, so the rebuild then shows
        // the error banner on a failed validation, or hides the error banner, keeping a warning, on
        // a validated model.
        if (event.isAfter()) {
            updateStaleBanner();
        }
        if (type == RDITclEventType.VALIDATE_DESIGN && event.isAfter()) {
            refreshGraph();
        }
    }

    private Component createLegend() {
        final HPanel legendPanel = new HPanel(new FlowLayout(FlowLayout.LEFT));
        legendPanel.add(HLegendBar.createLegendLabel("NMU", GraphColor.NOC_MASTER_COLOR));
        legendPanel.add(HLegendBar.createLegendLabel("NSU", GraphColor.NOC_SLAVE_COLOR));
        legendPanel.add(HLegendBar.createLegendLabel("VNMU", GraphColor.VIRTUAL_NOC_MASTER_COLOR));
        legendPanel.add(HLegendBar.createLegendLabel("VNSU", GraphColor.VIRTUAL_NOC_SLAVE_COLOR));
        return legendPanel;
    }

    private StaleBanner createStaleBanner() {
        m_staleBanner = new StaleBanner(false);
        // Starts hidden and typed WARNING, so the first updateStaleBanner compares against a "no
        // warning shown" state.
        m_staleBanner.setVisible(false);
        m_staleBanner.setType(StaleBanner.BannerType.WARNING);
        return m_staleBanner;
    }

    private void showErrorBanner() {
        ArrayList<StaleAction> staleActions = new ArrayList<StaleAction>();
        staleActions.add(new StaleAction(ERROR_MESSAGE_FOR_FAILED_NOC_VALIDATION, (HResource) null));
        // Switching the type to ERROR makes updateStaleBanner treat the banner as showing no
        // warning.
        m_staleBanner.setType(StaleBanner.BannerType.ERROR);
        m_staleBanner.update(staleActions);
        m_staleBanner.setVisible(true);
    }

    private void hideErrorBanner() {
        // A visible warning is left alone. Only a banner in the ERROR state is hidden.
        if (m_staleBanner.getType() == StaleBanner.BannerType.ERROR) {
            m_staleBanner.setVisible(false);
        }
    }

    private static boolean isNocSolutionStale(ProjectTab projectTab) {
        boolean isStale;

        // Without a tab, a project or a design there is nothing to judge, so the solution is
        // reported as not stale.
        if ((projectTab == null) || (projectTab.getProject() == null) || (projectTab.getDesign() == null)) {
            return false;
        }

        // The project-level setting takes precedence. In that mode the solution is stale if the
        // design is not validated or the NoC compiler still needs to be run.
        if (ParamMgr.isEnableNocProjectLevel()) {
            isStale = !projectTab.getProject().getNocViewMgr().isDesignValidated(projectTab.isProjectLevel()) ||
                    projectTab.getProject().getNocViewMgr().userNeedsToInvokeNocCompiler(projectTab.isProjectLevel());
        }
        else if (projectTab.getDesign().isImplementationFlow()) {
            // In the implementation flow, a missing floorplan counts as not stale.
            isStale = (projectTab.getFloorplan() != null) && projectTab.getFloorplan().isNocSolutionStale();
        }
        else if (projectTab.getDesign().isRSB()) {
            // For an RSB design, staleness means the system has not been validated.
            isStale = !projectTab.getDesign().getSystem().isValidated();
        }
        else {
            isStale = false;
        }

        return isStale;
    }

    public void updateStaleBanner() {
        final boolean isVisible = isNocSolutionStale(m_projectTab);

        // UPDATE THE BANNER ONLY IF NECESSARY
        final boolean curVisible = m_staleBanner.isVisible() && (m_staleBanner.getType() == StaleBanner.BannerType.WARNING);
        // Only a visible WARNING counts as shown. For example, with an ERROR banner visible and
        // isVisible false, curVisible is false and the method returns, keeping the error. With
        // isVisible true, the banner is reset to a warning below.
        if (curVisible == isVisible) {
            return;
        }

        m_staleBanner.setVisible(isVisible);
        // Once the warning is hidden there is no content to rebuild.
        if (!isVisible) {
            return;
        }

        m_staleBanner.setType(StaleBanner.BannerType.WARNING);

        ArrayList<StaleAction> actions = new ArrayList<StaleAction>();
        StaleAction action;
        // The banner holds two actions: a text entry with no listener, then a clickable action.
        action = new StaleAction(NocUtils.getNocSolutionStaleBannerText(m_projectTab), (HResource) null);
        actions.add(action);

        final String actionStr = NocUtils.getNocSolutionStaleBannerActionText(m_projectTab);
        action = new StaleAction(actionStr, new StaleActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // Project-level mode runs NoC validation. The implementation flow runs the NoC
                // compiler. In any other case, such as RSB, the click does nothing. A command runs
                // only if it is found and canRunCommand allows it.
                if (ParamMgr.isEnableNocProjectLevel() && m_projectTab.isProjectLevel()) {
                    final CommandHandler handler = m_projectTab.findCommand(PACommandNames.VALIDATE_NOC);
                    if (handler != null && handler.canRunCommand()) {
                        handler.runCommand();
                    }
                }
                else {
                    if (m_projectTab.getDesign().isImplementationFlow()) {
                        final CommandHandler handler = m_projectTab.findCommand(PACommandNames.RUN_NOC_COMPILER);
                        if (handler != null && handler.canRunCommand()) {
                            handler.runCommand();
                        }
                    }
                }
            }
        }, (HResource) null);
        actions.add(action);
        m_staleBanner.update(actions);
    }

    @Override
    public void cleanup() {
        // Unregisters from the broker so that no events reach this view after cleanup.
        HTclEventBroker.sharedInstance().removeAllListeners(this);

        // Nulling the component turns any queued zoomFit from invokeLater into a no-op.
        m_graphComponent = null;
        super.cleanup();
    }

    @Override
    public void viewActivated() {
        // Fit the graph on first activation of the view.
        if (!m_isActivated) {
            // zoomFit is deferred to the event queue so that it runs after pending layout work
            // sizes the component.
            SwingUtilities.invokeLater(this::zoomFit);
        }

        m_isActivated = true;
    }

    @Override
    public void processComponentResized() {
        // The graph is refitted after every resize, which overrides any zoom level the user had
        // set.
        SwingUtilities.invokeLater(this::zoomFit);
    }
}
