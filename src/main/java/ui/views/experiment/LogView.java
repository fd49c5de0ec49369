/*
 * Shows build logs for a project as a docked view with one tab per run category: synthesis,
 * implementation and simulation. Each tab is a LogPanel holding LogMonitors, which are built from
 * the project's current runs, the experiment graph and the current simulation file set. The
 * constructor registers for Tcl run and project events. handleTclEvent turns each event into
 * rebuilding, adding or removing monitors, or removing or inserting whole tabs. Batch add and
 * delete events first set a skip flag and collect work, then apply it once in their after phase
 * while an overlay shows "Loading...".
 */
package ui.views.experiment;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.editor.CodeEditor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.PABaseTab;
import ui.cmd.CommandsProcessor;
import ui.data.design.FileSet;
import ui.data.experiment.ExpGraph;
import ui.data.experiment.ExpMgr;
import ui.data.experiment.ExpNode;
import ui.data.experiment.ExpNodeIter;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunMonitor;
import ui.data.experiment.run.ExpRunMonitor.MonitorType;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.resource.PAResourceItoN;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.BaseTab;
import ui.views.HDockableFrame;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.experiment.LogMonitor.PrintCallback;
import ui.views.task.PlanAheadTab;
import ui.views.texteditor.HCodeView;
import ui.views.workspace.texteditor.HCodeEditor;

/**
 * The Log view
 */
public class LogView extends HInternalFrame implements HEventListener, HTclEventListener {

    /**
     * Kept separately from the base tab so that tabs created after construction receive the same
     * PlanAheadTab.
     */
    private final PlanAheadTab m_pTab;

    private Project m_project;
    private HTabbedPane m_tabbedPane;
    private ArrayList<LogPanel> m_logPanels = new ArrayList<>();
    /**
     * Experiment graph nodes already visited during one synthesis walk; it is cleared at the start
     * of each walk so that a node reached by more than one path yields at most one monitor.
     */
    private HashSet<ExpNode> m_nodes;
    /**
     * Runs reported by RUN_ADD events; during a RUN_ADD_COLLECTION batch they are gathered here
     * and processed together by processAllRuns.
     */
    private final ArrayList<ExpRun> m_runs = new ArrayList<>();
    /**
     * True between the before and after phases of RUN_ADD_COLLECTION, so single RUN_ADD events
     * only record their run instead of processing it.
     */
    private boolean m_skipRunAddEvent = false;
    /**
     * True between the before and after phases of RUN_DELETE_COLLECTION, so removeRun records
     * monitors in m_logMonitorsToDelete instead of resetting the panel at once.
     */
    private boolean m_skipRunDeleteEvent = false;
    private HDefaultOverlayable m_overlay;
    /**
     * Monitors waiting to be removed, grouped per panel during a batch delete; removeAllRuns
     * consumes it and it is cleared when the batch ends.
     */
    private HashMap<LogPanel, HashSet<LogMonitor>> m_logMonitorsToDelete = new HashMap<>();

    /**
     * Instantiates the view
     *
     * @param tab The project tab
     */
    public LogView(PlanAheadTab tab) {
        super(PAViews.LOG, tab);
        m_nodes = new HashSet<>();
        m_project = tab.getProject();
        m_pTab = tab;

        m_tabbedPane = new HTabbedPane(PAResourceItoN.LogView_TABBED_PANE);
        m_tabbedPane.setName("MonitorView");
        // Switching tabs refreshes the toolbar so its buttons reflect the newly selected panel.
        m_tabbedPane.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                updateToolbar();
            }
        });

        createTabContent(tab);

        this.add(m_tabbedPane);

        ExpMgr.sharedInstance().addEventListener(m_project, this);
        HTclEventBroker broker = HTclEventBroker.sharedInstance();
        // Project-scoped registrations come first; the ones with a null project receive the event
        // whatever its project, and PROJECT_RENAME filters by pointer in the handler.
        broker.addListener(RDITclEventType.RUN_DELETE, m_project, this);
        broker.addListener(RDITclEventType.RUN_RESET, m_project, this);
        broker.addListener(RDITclEventType.RUN_LAUNCH, m_project, this);
        broker.addListener(RDITclEventType.RUN_ADD, m_project, this);
        broker.addListener(RDITclEventType.PROJ_DESIGN_MODE_SET, m_project, this);
        broker.addListener(RDITclEventType.RUN_CURRENT, m_project, this);
        broker.addListener(RDITclEventType.RUN_IMPORTED, null, this);
        broker.addListener(RDITclEventType.PROJECT_RENAME, null, this);
        broker.addListener(RDITclEventType.LAUNCH_SIM, null, this);
        broker.addListener(RDITclEventType.RESET_SIM, null, this);
        broker.addListener(RDITclEventType.RUN_ADD_COLLECTION, null, this);
        broker.addListener(RDITclEventType.RUN_DELETE_COLLECTION, null, this);

        // Simulation log launches are only followed when this is not a scoped BD window.
        if (!getMainWindow().isScopedBDWindow()) {
            broker.addListener(RDITclEventType.LAUNCH_SIM_LOG, null, this);
        }
        // The overlay wraps the tabbed pane so the batch handlers can cover it with a loading
        // message.
        m_overlay = new HDefaultOverlayable(m_tabbedPane);
        this.add(m_overlay);
    }

    /**
     * Returns the editor of the selected monitor in the selected tab, or null when there is no
     * selected monitor or it has no view.
     */
    public HCodeEditor getEditor() {
        if (getSelectedLogMonitor() != null && getSelectedLogMonitor().getView() != null)
            return getSelectedLogMonitor().getView().getEditor();
        else
            return null;
    }

    private void createTabContent(PlanAheadTab tab) {
        // Synthesis gets a tab only in RTL mode or when an out-of-context run exists;
        // implementation and simulation always get tabs, so the first tab is synthesis when
        // present and implementation otherwise.
        if (m_project.isRTLMode() || m_project.getRunMgr().hasOOCRun()) {
            MonitorType type = MonitorType.SYNTHESIS;
            m_tabbedPane.addTab(type.getName(),
                    createLogTab(tab, type),
                    PAResourceItoN.LogView_SYNTHESIS);
        }

        MonitorType type = MonitorType.IMPLEMENTATION;
        m_tabbedPane.addTab(type.getName(),
                createLogTab(tab, type),
                PAResourceItoN.LogView_IMPLEMENTATION);

        type = MonitorType.SIMULATION;
        m_tabbedPane.addTab(type.getName(),
                createLogTab(tab, type),
                PAResourceItoN.LogView_SIMULATION);

        m_tabbedPane.setSelectedIndex(0);
    }

    /**
     * Registers the new panel in m_logPanels; every panel lookup in this class searches that list,
     * not the tabbed pane.
     */
    private JComponent createLogTab(PlanAheadTab tab, MonitorType type) {
        LogPanel logPanel = new LogPanel(tab,
                type,
                createMonitors(tab, type));
        m_logPanels.add(logPanel);
        return logPanel;
    }

    private ArrayList<LogMonitor> createMonitors(BaseTab tab, MonitorType type) {
        return createMonitors(tab, type, null);
    }

    /**
     * Builds the monitors for one tab type, leaving out exceptThisRun when it is not null.
     */
    private ArrayList<LogMonitor> createMonitors(BaseTab tab, MonitorType type, ExpRun exceptThisRun) {
        ArrayList<LogMonitor> monitors = new ArrayList<>();
        ExpGraph graph;

        switch (type) {
            case IMPLEMENTATION:
                // The current implementation run comes first, followed by its child runs only in
                // the PR flow.
                ExpRun run = m_project.getCurrImplRun();
                if (checkRun(run, exceptThisRun)) {
                    monitors.add(createMonitor(tab, run));
                }

                if (run != null && m_project.isPRFlow() && !run.getChildRuns(m_project).isEmpty()) {
                    for (ExpRun childRun : run.getChildRuns(m_project)) {
                        if (checkRun(childRun, exceptThisRun)) {
                            monitors.add(createMonitor(tab, childRun));
                        }
                    }
                }

                break;

            case SIMULATION:
                // Simulation always yields exactly one monitor, for the current simulation file
                // set.
                monitors.add(createMonitor(tab, m_project.getFileMgr().getCurrSimSet()));
                break;

            case SYNTHESIS:
                ExpRun srun = m_project.getCurrSynthRun();

                // Walks the experiment graph from its root nodes. A run node contributes a monitor
                // when it is out-of-context (plus its out-of-context descendants) or when it
                // equals the current synthesis run; a non-run node is only searched for
                // out-of-context runs beneath it.
                graph = m_project.getRunMgr().getExpGraph(m_pTab, false);
                ExpNodeIter iter = graph.createRootNodeIter();
                m_nodes.clear();
                while (iter.hasNext()) {

                    ExpNode node = iter.next();
                    if (m_nodes.contains(node)) {
                        continue;
                    }
                    m_nodes.add(node);
                    if (node.isRunNode()) {
                        run = node.getRun();
                        // In an IP-only project, runs that are not block runs are skipped
                        // entirely.
                        if (!run.isBlockRun() && m_project.isIPOnly()) {
                            continue;
                        }
                        if (!checkRun(run, exceptThisRun)) {
                            continue;
                        }
                        if (run.isOOCRun()) {
                            monitors.add(createMonitor(tab, node, run));
                            createChildrenMonitors(tab, monitors, node, exceptThisRun);
                        } else if (run.equals(srun)) {
                            monitors.add(createMonitor(tab, node, run));
                        }
                    } else {
                        createChildrenMonitors(tab, monitors, node, exceptThisRun);
                    }
                }
                break;

            default:
                break;
        }
        return monitors;
    }

    /**
     * A run qualifies when it is not null and differs from exceptThisRun; a null exceptThisRun
     * excludes nothing.
     */
    private boolean checkRun(ExpRun run, ExpRun exceptThisRun) {
        return run != null && (exceptThisRun == null || !run.equals(exceptThisRun));
    }

    /**
     * Recursively adds monitors for the out-of-context runs under parentNode. Descent continues
     * through non-run nodes and through out-of-context run nodes, but stops at any other run node,
     * so non-OOC runs and everything below them are skipped.
     */
    private void createChildrenMonitors(BaseTab tab, ArrayList<LogMonitor> monitors, ExpNode parentNode, ExpRun exceptThisRun) {
        if (parentNode != null) {
            ExpNodeIter iter = parentNode.createChildNodeIter();
            while (iter.hasNext()) {
                ExpNode childNode = iter.next();
                if (m_nodes.contains(childNode)) {
                    continue;
                }
                // The node is marked visited before it is checked, so a skipped run node is also
                // not reconsidered through another path.
                m_nodes.add(childNode);
                if (childNode.isRunNode()) {
                    ExpRun childRun = childNode.getRun();
                    if (childRun.isOOCRun() && checkRun(childRun, exceptThisRun)) {
                        monitors.add(createMonitor(tab, childNode, childRun));
                        createChildrenMonitors(tab, monitors, childNode, exceptThisRun);
                    }
                } else {
                    createChildrenMonitors(tab, monitors, childNode, exceptThisRun);
                }
            }
        }
    }

    private LogMonitor createMonitor(BaseTab tab, ExpRun run) {
        return new LogMonitor(tab, m_project, run, getPrintCallback());
    }

    /**
     * Graph-based monitor; processRun and processAllRuns call it with a null node.
     */
    private LogMonitor createMonitor(BaseTab tab, ExpNode node, ExpRun run) {
        return new LogMonitor(tab, m_project, node, run, getPrintCallback(), false);
    }

    private LogMonitor createMonitor(BaseTab tab, FileSet simSet) {
        return new LogMonitor(tab, m_project, simSet, getPrintCallback());
    }

    /**
     * Reports whether the selected tab's panel is paused; false when the selected component is not
     * a LogPanel.
     */
    private boolean isCurrentLogPanelPaused() {
        Component comp = m_tabbedPane.getSelectedComponent();
        if (comp != null && comp instanceof LogPanel) {
            LogPanel panel = (LogPanel) comp;
            return panel.isPaused();
        }
        return false;
    }

    /**
     * Each call builds a new callback, so monitors do not share a callback instance.
     */
    private PrintCallback getPrintCallback() {
        return new PrintCallback() {
            @Override
            public void printStarted(LogMonitor monitor) {
            }
        };
    }

    /**
     * Update toolbar buttons
     */
    @Override
    public void updateToolbar() {
        // Nothing happens when the selected tab is not a LogPanel.
        LogPanel panel = getSelectedLogPanel();
        if (panel != null)
            panel.updateToolbar();
    }

    /**
     * The synthesis tab is removed when the project is not in RTL mode and has no OOC run. It is
     * inserted at index 0 when RTL mode or an OOC run requires it and it is missing.
     */
    private void resetAll() {

        // Example: when a project switches into RTL mode, synthesis is inserted at 0 and, if
        // missing, implementation at 1.
        MonitorType synthType = MonitorType.SYNTHESIS;
        LogPanel synthPanel = getLogPanel(synthType);
        boolean hasOOC = m_project.getRunMgr().hasOOCRun();
        if (!m_project.isRTLMode() && !hasOOC && synthPanel != null)
            cleanupLogPanel(synthPanel);
        else if ((m_project.isRTLMode() || hasOOC) && synthPanel == null) {
            m_tabbedPane.insertTab(synthType.getName(),
                    null,
                    createLogTab(m_pTab, synthType),
                    0,
                    PAResourceItoN.LogView_SYNTH_PANEL);
        }

        MonitorType implType = MonitorType.IMPLEMENTATION;
        LogPanel implPanel = getLogPanel(implType);
        // Checkpoint and diskless projects get no implementation tab; otherwise a missing one goes
        // right after synthesis in RTL mode and first in other modes.
        if (m_project.isCheckpoint() || m_project.isDiskless()) {
            if (implPanel != null) {
                cleanupLogPanel(implPanel);
            }
        } else {
            if (implPanel == null) {
                m_tabbedPane.insertTab(implType.getName(),
                        null,
                        createLogTab(m_pTab, implType),
                        m_project.isRTLMode() ? 1 : 0,
                        PAResourceItoN.LogView_IMPL_TAB);
            }
        }

        // After the tab set is corrected, every remaining panel, simulation included, is rebuilt
        // from current project state.
        for (LogPanel panel : m_logPanels) {
            panel.resetAll(createMonitors(m_baseTab, panel.getType()));
        }

        m_tabbedPane.setSelectedIndex(0);
    }

    /**
     * The panel is removed from both the tabbed pane and m_logPanels before being cleaned up, so
     * later lookups cannot return it.
     */
    private void cleanupLogPanel(LogPanel logPanel) {
        m_tabbedPane.remove(logPanel);
        m_logPanels.remove(logPanel);
        logPanel.cleanup();
    }

    /**
     * Synthesis runs go to the synthesis tab, which is inserted first if missing; all other runs
     * go to the implementation tab, which this method does not create.
     */
    private void addRun(ExpRun run) {
        MonitorType type;
        if (run.isSynthesis()) {
            type = MonitorType.SYNTHESIS;
        } else {
            type = MonitorType.IMPLEMENTATION;
        }
        LogPanel logPanel = getLogPanel(type);
        if (logPanel == null && type == MonitorType.SYNTHESIS) {
            m_tabbedPane.insertTab(type.getName(),
                    null,
                    createLogTab(m_pTab, type),
                    0,
                    PAResourceItoN.LogView_LOG_PANEL);
            // The panel is fetched again through m_logPanels, where createLogTab registered it.
            logPanel = getLogPanel(type);
        }

        logPanel.addMonitor(createMonitor(m_baseTab, run));
    }

    private void resetRun(ExpRun run) {
        // The panel is found by the run's existing monitor, so runs without a monitor are ignored.
        LogPanel logPanel = getLogPanel(run);
        if (logPanel != null) {
            logPanel.resetRun(run);
        }
    }

    /**
     * Rebuilds every panel except simulation, whose monitor follows the simulation file set rather
     * than runs.
     */
    private void resetRuns() {
        for (LogPanel panel : m_logPanels) {
            if (!panel.getType().equals(MonitorType.SIMULATION)) {
                panel.resetAll(createMonitors(m_baseTab, panel.getType()));
            }
        }
    }

    private void removeAllRuns() {
        // Each panel is reset once, without the set gathered for it during the batch. Panels with no
        // entry are left as they are.
        for (Map.Entry<LogPanel, HashSet<LogMonitor>> entry : m_logMonitorsToDelete.entrySet()) {
            LogPanel logPanel = entry.getKey();
            if (logPanel != null) {
                ArrayList<LogMonitor> monitors = new ArrayList<>(logPanel.getLogMonitors());
                monitors.removeAll(entry.getValue());
                logPanel.resetAll(monitors);
            }
        }
    }

    /**
     * Called in the before phase of a delete, while the run still exists. The run's monitor is
     * dropped from a copy of the panel's list; outside a batch the panel is reset at once, inside
     * one the removal is deferred to removeAllRuns.
     */
    private void removeRun(ExpRun run) {
        LogPanel logPanel = getLogPanel(run);
        if (logPanel != null) {
            ArrayList<LogMonitor> monitors = new ArrayList<>();
            monitors.addAll(logPanel.getLogMonitors());
            LogMonitor monitorToDel = logPanel.getLogMonitor(run);
            monitors.remove(monitorToDel);
            if (!m_skipRunDeleteEvent) {
                logPanel.resetAll(monitors);
            } else {
                addMonitorsToDelete(logPanel, monitorToDel);
            }
        }

        // The run's monitor is detached whichever way the panel was handled. Deleting the current
        // synthesis run also detaches the current implementation run's monitor.
        ExpRunMonitor monitor = getRunMonitor(run);
        if (monitor != null) {
            monitor.detach();
            if ((run.isSynthesis() && run.equals(m_project.getCurrSynthRun()))) {
                ExpRunMonitor implRunMonitor = getRunMonitor(m_project.getCurrImplRun());
                if (implRunMonitor != null) {
                    implRunMonitor.detach();
                }
            }
        }
    }

    /**
     * Collects monitors per panel; the set ignores a monitor recorded twice.
     */
    private void addMonitorsToDelete(LogPanel logPanel, LogMonitor logMonitor) {
        if (m_logMonitorsToDelete.containsKey(logPanel)) {
            m_logMonitorsToDelete.get(logPanel).add(logMonitor);
        } else {
            HashSet<LogMonitor> monitors = new HashSet<>();
            monitors.add(logMonitor);
            m_logMonitorsToDelete.put(logPanel, monitors);
        }
    }

    /**
     * Update the given Java docking frame associated with this Java panel
     *
     * @param frame
     */
    @Override
    public void updateDockableFrame(DockableFrame frame) {
        frame.setTabTitle("Log");
        super.updateDockableFrame(frame);
    }

    public void detachSimMonitor() {
        LogMonitor monitor = getSimLogMonitor();
        if (monitor != null) {
            monitor.getMonitor().detach();
        }
    }

    /**
     * Do we buffer updates to this panel when it is minimized?
     *
     * @return false
     */
    @Override
    protected boolean isBuffered() {
        return false;
    }

    @Override
    public boolean forceHide() {
        // The view is forced hidden when its base tab is a PABaseTab that is not a project tab.
        return getBaseTab() != null
                && getBaseTab() instanceof PABaseTab
                && !((PABaseTab) getBaseTab()).isProject();
    }

    @Override
    public void cleanup() {
        // Panels are cleaned before the superclass, and the broker registrations made in the
        // constructor are dropped last.
        for (LogPanel panel : m_logPanels) {
            panel.cleanup();
        }
        m_logPanels.clear();

        super.cleanup();

        HTclEventBroker.sharedInstance().removeAllListeners(this);
    }

    @Override
    public void handleEvent(HEvent event) {
    }

    @Override
    public void handleTclEvent(HTclEvent event) {
        // Most cases act in only one phase of the event (before or after); RUN_LAUNCH and
        // LAUNCH_SIM_LOG act in both.
        RDITclEventType eventType = (RDITclEventType) event.getType();

        switch (eventType) {
            case RUN_RESET:
                // After the reset the run's monitor is refreshed, but only for runs this view
                // shows.
                if (event.isAfter()) {
                    ExpRun run = new ExpRun(event.getDataCPtr());
                    if (canShow(run)) {
                        resetRun(run);
                    }
                }
                break;

            case RUN_DELETE:
                // The before phase removes the run while it can still be queried; in the after
                // phase the PR-flow implementation tab is rebuilt later on the event thread,
                // because child runs may have changed.
                if (event.isBefore()) {
                    ExpRun run = new ExpRun(event.getDataCPtr());
                    removeRun(run);

                } else {
                    SwingUtilities.invokeLater(() -> {
                        if (m_project.isPRFlow()) {
                            LogPanel implPanel = getLogPanel(MonitorType.IMPLEMENTATION);
                            if (implPanel != null) {
                                implPanel.resetAll(createMonitors(m_baseTab, implPanel.getType()));
                            }
                        }
                    });
                }
                break;

            case RUN_DELETE_COLLECTION:
                if (event.isBefore()) {
                    // Starts a batch delete: single RUN_DELETE events now only collect their
                    // monitors.
                    m_skipRunDeleteEvent = true;
                    showOverlayComponent();
                } else {
                    // Applies the collected removals once, then ends the batch; the map is cleared
                    // last because removeAllRuns reads it.
                    removeAllRuns();
                    m_skipRunDeleteEvent = false;
                    hideOverlayComponent();
                    m_logMonitorsToDelete.clear();
                }
                break;

            case RUN_LAUNCH:
                // Launches issued with -scripts_only produce no run output, so no monitor is
                // touched.
                if (CommandsProcessor.sharedInstance().getLastCommand().contains("-scripts_only")) {
                    return;
                }

                long cPtr = event.getDataCPtr();
                // A zero pointer carries no run, so there is nothing to reset.
                if (cPtr != 0) {
                    ExpRun run = new ExpRun(cPtr);
                    if (canShow(run)) {
                        resetRun(run);
                        LogPanel logPanel = getLogPanel(run);
                        if (logPanel != null) {
                            // After the monitor is reset, its open timer is restarted so it picks
                            // up the new log.
                            logPanel.getLogMonitor(run).getMonitor().startOpenTimer();
                        }
                    }
                }
                break;

            case RUN_ADD:
                if (event.isAfter()) {
                    cPtr = event.getDataCPtr();
                    final ExpRun run = new ExpRun(cPtr);
                    // The run is always recorded; it is processed now unless a RUN_ADD_COLLECTION
                    // batch is in progress, in which case processAllRuns handles it.
                    m_runs.add(run);
                    if (!m_skipRunAddEvent) {
                        processRun(run);
                    }
                }
                break;

            case RUN_ADD_COLLECTION:
                if (event.isBefore()) {
                    // Starts a batch add: m_runs is cleared so only runs from this batch are
                    // processed when it ends.
                    m_skipRunAddEvent = true;
                    m_runs.clear();
                    showOverlayComponent();
                } else {
                    processAllRuns();
                    m_skipRunAddEvent = false;
                    hideOverlayComponent();
                    m_runs.clear();
                }
                break;
            case RUN_CURRENT:
            case RUN_IMPORTED:
                // A change of current run or an import alters which runs count as current, so all
                // run-based panels are rebuilt.
                if (event.isAfter()) {
                    resetRuns();
                }
                break;

            case PROJ_DESIGN_MODE_SET:
                // Before the mode change, the synthesis and implementation tabs are torn down;
                // resetAll then recreates the ones the new mode needs.
                if (event.isBefore()) {
                    MonitorType synthType = MonitorType.SYNTHESIS;
                    LogPanel synthPanel = getLogPanel(synthType);
                    if (synthPanel != null) {
                        cleanupLogPanel(synthPanel);
                    }
                    LogPanel implPanel = getLogPanel(MonitorType.IMPLEMENTATION);
                    if (implPanel != null) {
                        cleanupLogPanel(implPanel);
                    }
                } else {
                    resetAll();
                }
                break;

            case PROJECT_RENAME:
                long projPtrPtr = event.getDataCPtr();
                // Renames of other projects are ignored by comparing native pointers.
                if (projPtrPtr == m_project.getCPtr()) {
                    if (event.isAfter()) {
                        resetAll();
                    }
                }
                break;

            case LAUNCH_SIM:
            case RESET_SIM:
                // The simulation monitor is detached before a launch or reset so it does not keep
                // following the old log.
                if (event.isBefore()) {
                    LogMonitor monitor = getSimLogMonitor();
                    if (monitor != null) {
                        monitor.getMonitor().detach();
                    }
                }
                break;

            case LAUNCH_SIM_LOG:
                // The event key carries the simulation file set's pointer; the event is ignored
                // unless the project's file manager finds that file set.
                long simSet = event.getKey();
                FileSet fileSet = new FileSet(simSet);

                if (m_project.getFileMgr().findFileSet(fileSet) != null) {
                    LogMonitor monitor = getSimLogMonitor();
                    if (monitor != null) {
                        LogPanel logPanel = getLogPanel(monitor);
                        if (logPanel != null) {
                            logPanel.resetSimMonitor(monitor, fileSet);
                            monitor.getMonitor().startOpenTimer();
                            // The simulation tab is brought to front so the new log is visible.
                            m_tabbedPane.setSelectedComponent(logPanel);
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

    private void detachAllSynthMonitors() {
        LogPanel logPanel = getLogPanel(MonitorType.SYNTHESIS);
        logPanel.detachAllSynthMonitors();
    }

    /**
     * A run is shown when it is the project's current run, an out-of-context run, or a child
     * implementation run.
     */
    boolean canShow(ExpRun run) {
        return m_project.isCurrentRun(run) || run.isOOCRun() || run.isChildImplRun();
    }

    /**
     * Returns the first run monitor for the run across all panels, or null.
     */
    private ExpRunMonitor getRunMonitor(ExpRun run) {
        for (LogPanel panel : m_logPanels) {
            ExpRunMonitor monitor = panel.getRunMonitor(run);
            if (monitor != null) {
                return monitor;
            }
        }
        return null;
    }

    /**
     * Returns the panel that holds the given monitor, or null.
     */
    private LogPanel getLogPanel(LogMonitor monitor) {
        for (LogPanel panel : m_logPanels) {
            if (panel.hasMonitor(monitor)) {
                return panel;
            }
        }
        return null;
    }

    private LogPanel getLogPanel(MonitorType type) {
        for (LogPanel panel : m_logPanels) {
            if (panel.getType().equals(type)) {
                return panel;
            }
        }
        return null;
    }

    private LogPanel getLogPanel(ExpRun run) {
        for (LogPanel panel : m_logPanels) {
            if (panel.getRunMonitor(run) != null) {
                return panel;
            }
        }
        return null;
    }

    /**
     * The simulation panel is looked up without a null check; only synthesis and implementation
     * panels are removed by cleanupLogPanel.
     */
    private LogMonitor getSimLogMonitor() {
        LogPanel panel = getLogPanel(MonitorType.SIMULATION);
        return panel.getSelectedMonitor();
    }

    private LogMonitor getSelectedLogMonitor() {
        Component comp = m_tabbedPane.getSelectedComponent();
        if (comp != null && comp instanceof LogPanel) {
            LogPanel logPanel = (LogPanel) comp;
            return logPanel.getSelectedMonitor();
        }
        return null;
    }

    private LogPanel getSelectedLogPanel() {
        Component comp = m_tabbedPane.getSelectedComponent();
        return comp != null && comp instanceof LogPanel ? (LogPanel) comp : null;
    }

    /**
     * Each panel's monitors are passed to scrollMonitors, which performs the superclass addNotify.
     */
    @Override
    public void addNotify() {
        for (LogPanel panel : m_logPanels) {
            scrollMonitors(panel.getLogMonitors());
        }
    }

    /**
     * Keeps logs scrolled to their end when the view is added to a container. Scroll positions are
     * saved before super.addNotify, because that call can change them.
     */
    private void scrollMonitors(ArrayList<LogMonitor> monitorList) {
        int[] scrollValues = new int[monitorList.size()];

        for (int i = 0; i < monitorList.size(); i++) {
            scrollValues[i] = monitorList.get(i).getView().getEditor().
                    getVerticalScrollBar().getValue();
        }

        super.addNotify();

        for (LogMonitor monitor : monitorList) {
            HCodeView view = monitor.getView();
            CodeEditor editor = view.getEditor();
            // Example: 500 lines in an editor 300 pixels high with 15-pixel lines gives 20 visible
            // lines, so the first line shown is 480; with only 10 lines it is 0, and a zero height
            // skips the editor.
            int visibleLineCount = editor.getSize().height
                    / editor.getLineHeight();
            if (visibleLineCount > 0) {
                int firstLine = editor.getLineCount() - Math.min(
                        editor.getLineCount(), visibleLineCount);
                editor.setFirstLine(firstLine);
            }
        }

        Component parent = this.getParent();
        // Walks up to the enclosing dockable frame; in a floated frame the saved positions replace
        // the scrolled-to-end ones.
        while (parent != null && !(parent instanceof HDockableFrame)) {
            parent = parent.getParent();
        }

        if (parent != null) {
            HDockableFrame frame = (HDockableFrame) parent;
            if (frame.isFloated()) {
                for (int i = 0; i < monitorList.size(); i++) {
                    monitorList.get(i).getView().getEditor()
                            .getVerticalScrollBar().setValue(scrollValues[i]);
                }
            }
        }
    }

    @Override
    public String getSelectedText() {
        // Falls back to the superclass when no monitor is selected.
        if (getSelectedLogMonitor() != null) {
            return getSelectedLogMonitor().getSelectedText();
        } else {
            return super.getSelectedText();
        }
    }

    /**
     * Applies a batch of added runs. Shown synthesis runs are appended to the synthesis panel's
     * existing monitors and applied with a single reset; other shown runs go through addRun,
     * deferred to the event thread in the PR flow.
     */
    private void processAllRuns() {
        LogPanel logPanel = getLogPanel(MonitorType.SYNTHESIS);
        ArrayList<LogMonitor> logMonitorList = new ArrayList<>();
        if (logPanel != null) {
            logMonitorList.addAll(logPanel.getLogMonitors());
        }
        for (ExpRun run : m_runs) {
            if (run.isSynthesis()) {
                if (canShow(run)) {
                    LogMonitor monitor = createMonitor(m_pTab, null, run);
                    logMonitorList.add(monitor);
                }
            } else {
                if (canShow(run)) {
                    if (m_project.isPRFlow()) {
                        SwingUtilities.invokeLater(() -> addRun(run));
                    } else {
                        addRun(run);
                    }
                }
            }
        }

        // The synthesis monitors are applied only when the synthesis panel exists; the batch path
        // does not create it.
        if (logPanel != null) {
            logPanel.resetAll(logMonitorList);
        }
    }

    /**
     * Handles one added run. A synthesis run rebuilds the synthesis panel with its existing
     * monitors plus the new one; other runs go through addRun when shown.
     */
    private void processRun(final ExpRun run) {
        if (run == null)
            return;

        if (run.isSynthesis()) {
            LogPanel logPanel = getLogPanel(MonitorType.SYNTHESIS);
            if (logPanel == null) {
                // Unlike addRun, a missing synthesis tab is appended at the end here, not inserted
                // first.
                m_tabbedPane.addTab(MonitorType.SYNTHESIS.getName(),
                        createLogTab(m_pTab, MonitorType.SYNTHESIS),
                        PAResourceItoN.LogView_LOG_PANEL);
                logPanel = getLogPanel(MonitorType.SYNTHESIS);
            }

            LogMonitor monitor = null;
            if (canShow(run)) {
                monitor = createMonitor(m_pTab, null, run);
            }

            ArrayList<LogMonitor> monitors = new ArrayList<>();
            monitors.addAll(logPanel.getLogMonitors());
            if (monitor != null) {
                monitors.add(monitor);
            }

            // The panel is reset even when the run is not shown, with its monitors unchanged.
            logPanel.resetAll(monitors);
        } else if (canShow(run)) {
            // In the PR flow the add is deferred to the event thread, as in the RUN_DELETE and
            // processAllRuns paths.
            if (m_project.isPRFlow()) {
                SwingUtilities.invokeLater(() -> addRun(run));
            } else {
                addRun(run);
            }
        }
    }

    /**
     * Covers the tabs while a batch is in progress; m_overlay is checked because it is created
     * last in the constructor.
     */
    private void showOverlayComponent() {
        if (m_overlay != null) {
            m_overlay.setOverlayText("Loading...");
            m_overlay.setOverlayVisible(true);
        }
    }

    private void hideOverlayComponent() {
        if (m_overlay != null)
            m_overlay.setOverlayVisible(false);
    }
}
