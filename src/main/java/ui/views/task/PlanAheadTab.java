package ui.views.task;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import ui.MainWindow;
import ui.PABaseTab;
import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.experiment.run.ExpRun;
import ui.data.systembuilder.RSBHierarchicalBlock;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HEventMgr;
import ui.pdm.cmd.helper.PdmCommandLoader;
import ui.project.Design;
import ui.project.Project;
import ui.toplevel.MainWindowUtils;
import ui.views.HInternalFrame;
import ui.utils.help.QuickHelp;
import ui.views.PAViews;
import ui.dlg.HAboutDialog;
import ui.views.FloorplanTab;
import ui.views.ProgramDebugTab;
import ui.views.ProjectTab;
import ui.views.View;
import ui.views.labtools.LabtoolsCommandLoader;
import ui.views.cmdhandler.CommandHandlerLoader;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;
import ui.views.cmdhandler.linter.LinterCmdHandler;
import ui.views.cmdhandler.view.ShowView;
import ui.views.configuration.PartitionConfigurationView;
import ui.views.experiment.ExpReportsView;
import ui.views.experiment.ExploreAheadView;
import ui.views.experiment.LogView;
import ui.views.linter.LinterView;
import ui.views.systembuilder.SystemTab;
import ui.views.summary.ProjectDashboardView;
import ui.views.summary.ProjectSummaryView;
import ui.utils.HSystem;

/**
 * The main tab of a main window: the views of the tool, the open project's tabs and the command
 * handlers of the tool (each later part registers its handlers in createCommandHandlers or
 * with putCommand, and the window's menu shows every command that has a handler here or in the
 * active project tab).
 */
public class PlanAheadTab extends PABaseTab {
    private final HEventMgr m_eventMgr = new HEventMgr();
    private final JTabbedPane m_projectTabsPane = new JTabbedPane(JTabbedPane.TOP);
    private final EnumMap<DesignTask, ProjectTaskView> m_taskViews = new EnumMap<>(DesignTask.class);
    private boolean m_switchingTask;
    private Project m_project;
    private DesignTask m_task = DesignTask.PROJECT_MANAGER;
    /** After each engine command: the designs and block designs it opened get their tabs, those it closed lose them. */
    private final CommandsProcessor.CommandListener m_designListener = new CommandsProcessor.CommandListener() {
        @Override
        public void commandStarted(String commandName) {
        }

        @Override
        public void commandFinished(String commandName) {
            SwingUtilities.invokeLater(() -> updateDesignTabs());
        }

        @Override
        public void sourcingTclFinished() {
        }
    };

    public PlanAheadTab(MainWindow mainWindow) {
        super(mainWindow, "PlanAhead");
        remove(m_dockingHolder);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_projectTabsPane, m_dockingHolder);
        split.setResizeWeight(0.7);
        split.setBorder(null);
        add(split, BorderLayout.CENTER);
        add(m_toolbarMgr.getToolBar(), BorderLayout.NORTH);
        m_projectTabsPane.addChangeListener(e -> {
            if (!m_switchingTask) {
                getTaskView(m_task).setActiveProjectTab(getActiveProjectTab());
                getMainWindow().updateMenus();
            }
        });
        createCommandHandlers();
        CommandsProcessor.sharedInstance().registerCommandListener(m_designListener);
    }

    /** Register the handlers of the tool's commands in this tab. */
    protected void createCommandHandlers() {
        putCommand(RDICommands.SAVE_LAYOUT_AS, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return true;
            }

            @Override
            protected void run() {
                String name = JOptionPane.showInputDialog(getTopLevelFrame(), "Layout name:", "Save Layout As",
                    JOptionPane.QUESTION_MESSAGE);
                if (name != null && !name.trim().isEmpty() && !getLayoutNames().contains(name.trim())) {
                    MainWindowUtils.getWindowLayoutsMgr().saveLayout(name.trim(), m_dockingHolder.getLayoutState());
                    m_toolbarMgr.setCurrentLayout(name.trim());
                }
            }

            @Override
            public String getHandlerName() {
                return "SaveLayoutAs";
            }
        });
        putCommand(RDICommands.UNDO_LAYOUT, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return m_dockingHolder.getUndoManager().canUndo();
            }

            @Override
            protected void run() {
                m_dockingHolder.getUndoManager().undo();
            }

            @Override
            public String getHandlerName() {
                return "UndoLayout";
            }
        });
        putCommand(RDICommands.REDO_LAYOUT, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return m_dockingHolder.getUndoManager().canRedo();
            }

            @Override
            protected void run() {
                m_dockingHolder.getUndoManager().redo();
            }

            @Override
            public String getHandlerName() {
                return "RedoLayout";
            }
        });
        putCommand(RDICommands.RESET_LAYOUT, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return true;
            }

            @Override
            protected void run() {
                m_dockingHolder.resetLayout();
                m_toolbarMgr.setCurrentLayout(DEFAULT_LAYOUT);
            }

            @Override
            public String getHandlerName() {
                return "ResetLayout";
            }
        });
        putCommand(PACommandNames.QUICK_HELP, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return true;
            }

            /** Opens the Quick Help popup on the main window's topic. */
            @Override
            protected void run() {
                JRootPane root = getTopLevelFrame().getRootPane();
                QuickHelp help = QuickHelp.sharedInstance();
                help.enableHelp(root, QuickHelp.MAIN_LANDING_PAGE);
                help.getDisplayAction().actionPerformed(new ActionEvent(root, ActionEvent.ACTION_PERFORMED, "quick_help"));
            }

            @Override
            public String getHandlerName() {
                return "QuickHelp";
            }
        });
        putCommand(RDICommands.ABOUT, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return true;
            }

            @Override
            protected void run() {
                new HAboutDialog(getMainWindow()).showDialog();
            }

            @Override
            public String getHandlerName() {
                return "About";
            }
        });
        PdmCommandLoader.createCommandHandlers(this);
        // the design flow's commands belong to its modes: the power design manager mode has its own (which
        // PdmCommandLoader registers in that mode only)
        if (HSystem.isPdmMode()) {
            return;
        }
        putCommand(PACommandNames.OPEN_HARDWARE_MANAGER, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return true;
            }

            @Override
            protected void run() {
                openProgramDebugTab();
            }

            @Override
            public String getHandlerName() {
                return "OpenHardwareManager";
            }
        });
        putCommand(PACommandNames.WINDOW_LOG, new ShowView(this, PAViews.LOG, () -> new LogView(this)));
        putCommand(PACommandNames.WINDOW_DESIGN_RUNS, new ShowView(this, PAViews.DESIGN_RUNS, () -> new ExploreAheadView(this)));
        putCommand(PACommandNames.WINDOW_REPORTS, new ShowView(this, PAViews.REPORTS, () -> new ExpReportsView(this)));
        putCommand(PACommandNames.WINDOW_LINTER, new ShowView(this, PAViews.LINTER, () -> new LinterView(getActiveProjectTab())));
        putCommand(PACommandNames.WINDOW_CONFIGURATIONS,
            new ShowView(this, PAViews.PARTITION_CONFIGURATIONS, () -> new PartitionConfigurationView(this)));
        putCommand(RDICommands.SETTINGS, new VivadoSettingsCmdHandler(this));
        LabtoolsCommandLoader.createCommandHandlers(this);
        CommandHandlerLoader.createPlanAheadCommandHandlers(this);
    }

    // PROJECT ==================================================================

    @Override
    public Project getProject() {
        return m_project;
    }

    /** Make the project the open one: a project tab shows it (the tabs of the previous one close). */
    public void setProject(Project project) {
        if (project != null && project.equals(m_project)) {
            return;
        }
        for (ProjectTab tab : getAllProjectTabs()) {
            removeProjectTab(tab);
        }
        // the views of the previous project's runs and configurations go with it
        for (PAViews view : new PAViews[] {PAViews.LOG, PAViews.DESIGN_RUNS, PAViews.REPORTS, PAViews.PARTITION_CONFIGURATIONS, PAViews.LINTER, PAViews.SOURCES}) {
            HInternalFrame frame = getInternalFrame(view);
            if (frame != null) {
                m_dockingHolder.removeFrame(frame);
            }
        }
        m_project = project;
        if (project != null) {
            m_task = DesignTask.PROJECT_MANAGER;
            // the project manager's tab works on the open design, else on the project's empty design
            Design design = project.getCurrentDesign();
            ProjectTab tab = new ProjectTab(getMainWindow(), project, (design != null) ? design : project.getEmptyDesign());
            addProjectTab(tab);
            // the project opens on its summary (the dashboard has no pane in the system view mode)
            tab.getWorkspace().addView(HSystem.showDashboardProjectSummary() && !HSystem.isSystemViewMode() ? new ProjectDashboardView(tab, project) : new ProjectSummaryView(tab));
            addInternalFrame(new ui.views.fileset.SourcesView(this), true);
            if (project.isEditIP()) tab.getWorkspace().activateView(tab.getWorkspace().getCurrentComponentView());
        }
    }

    public boolean hasProject() {
        return m_project != null;
    }

    @Override
    public Design getDesign() {
        ProjectTab tab = getActiveProjectTab();
        return (tab == null) ? null : tab.getDesign();
    }

    @Override
    public PlanAheadTab getPlanAheadTab() {
        return this;
    }

    /** @return true when the open project may be changed */
    public boolean checkReadOnlyProject() {
        return m_project == null || !m_project.isReadOnly();
    }

    // PROJECT TABS =============================================================

    /** Show a project tab in the task it belongs to, switch to that task and select the tab. */
    public void addProjectTab(ProjectTab tab) {
        DesignTask task = getTaskOfTab(tab);
        getTaskView(task).addProjectTab(tab);
        viewTask(task);
        m_projectTabsPane.setSelectedComponent(tab);
        // the open tab's selection is this tab's too (its views and the editor extension listen here), once the tab's views follow it
        tab.getSelectionMgr().addEventListener(e -> SwingUtilities.invokeLater(() -> {
            if (!tab.isDead()) m_selectionMgr.replace(tab.getSelectionMgr().getSelectionList().iterator(), e.getObject());
        }));
        // The linter works on the project tab that is active when its handler is made (the lab tools alone have no sources for it).
        if (!HSystem.isLabtoolsStandaloneMode()) putCommand(PACommandNames.RUN_LINTER, new LinterCmdHandler(this));
    }

    public void removeProjectTab(ProjectTab tab) {
        for (ProjectTaskView taskView : m_taskViews.values()) {
            if (taskView.removeProjectTab(tab)) {
                m_projectTabsPane.remove(tab);
                tab.cleanup();
            }
        }
        // with the last design of its task closed, the flow goes back to the project manager
        if (m_task != null && m_task != DesignTask.PROJECT_MANAGER && getTaskView(m_task).getProjectTabs().isEmpty()
                && !getTaskView(DesignTask.PROJECT_MANAGER).getProjectTabs().isEmpty()) {
            viewTask(DesignTask.PROJECT_MANAGER);
        }
    }

    public List<ProjectTab> getAllProjectTabs() {
        List<ProjectTab> tabs = new ArrayList<>();
        for (ProjectTaskView taskView : m_taskViews.values()) {
            tabs.addAll(taskView.getProjectTabs());
        }
        return tabs;
    }

    /** @return the open hardware manager tab, or null */
    public ProgramDebugTab getProgramDebugTab() {
        for (ProjectTab tab : getAllProjectTabs()) {
            if (tab instanceof ProgramDebugTab) {
                return (ProgramDebugTab) tab;
            }
        }
        return null;
    }

    /** @return the project tab shown, or null */
    public ProjectTab getActiveProjectTab() {
        return (ProjectTab) m_projectTabsPane.getSelectedComponent();
    }

    /** @return the frame of the view in this tab, else in the project tab shown, or null */
    @Override
    public HInternalFrame getInternalFrame(View view) {
        HInternalFrame frame = super.getInternalFrame(view);
        return frame != null || getActiveProjectTab() == null ? frame : getActiveProjectTab().getInternalFrame(view);
    }

    /** Select a project tab of the current task. */
    public void setActiveProjectTab(ProjectTab tab) {
        if (m_projectTabsPane.indexOfComponent(tab) >= 0) {
            m_projectTabsPane.setSelectedComponent(tab);
        }
    }

    /**
     * Show the hardware manager: its tab in this window (opened when missing), unless another main
     * window has it open (that window comes to front).
     */
    public void openProgramDebugTab() {
        if (getProgramDebugTaskView().checkProgramDebugExists()) {
            return;
        }
        ProgramDebugTab tab = getProgramDebugTab();
        if (tab == null) {
            // the engine's hardware manager and its program and debug design, on an in-memory project when none is open
            CommandsProcessor cp = CommandsProcessor.sharedInstance();
            if (m_project == null && Project.getCurrentProject() == null) {
                cp.execTclCommand("create_project project_1 -in_memory");
            }
            Design design = (cp.execTclCommand("open_hw_manager") == 0)
                ? Design.find(cp.getResult()) : null;
            addProjectTab(new ProgramDebugTab(getMainWindow(), (m_project != null) ? m_project : Project.getCurrentProject(), design));
        } else {
            viewTask(DesignTask.PROGRAM_DEBUG);
            setActiveProjectTab(tab);
        }
    }

    /**
     * Open a tab for each design of the engine's current project that has none: a system tab for a block design,
     * a floorplan tab for an elaborated, synthesized or implemented design; close the tabs of closed designs.
     */
    void updateDesignTabs() {
        if (isDead() || m_project == null || !m_project.equals(Project.getCurrentProject())) {
            return;
        }
        List<Design> shown = new ArrayList<>();
        for (ProjectTab tab : getAllProjectTabs()) {
            if (tab instanceof FloorplanTab || tab instanceof SystemTab) {
                if (tab.getDesign().getName().isEmpty() || tab instanceof SystemTab && ((SystemTab) tab).getSystem() == null) {
                    removeProjectTab(tab);
                } else {
                    shown.add(tab.getDesign());
                }
            }
        }
        for (Design design : m_project.getDesign(null)) {
            if (shown.contains(design)) {
                continue;
            }
            if (design.isRSB()) {
                SystemTab systemTab = new SystemTab(getMainWindow(), m_project, design);
                addProjectTab(systemTab);
                // the block design's diagram, and those of the hierarchies asked for while it opened
                systemTab.getWorkspace().showSystemBuilderDesign(systemTab.getSystem().getRootBlock());
                SystemTaskView taskView = (SystemTaskView) getTaskView(DesignTask.IP_INTEGRATOR);
                for (String hierarchy : taskView.getOpenHierarchy()) {
                    RSBHierarchicalBlock cell = design.getHierarchicalBlock(hierarchy);
                    if (cell != null) {
                        systemTab.getWorkspace().showSystemBuilderDesign(cell);
                    }
                }
                taskView.setOpenHierarchy(null);
            } else if (!design.isEmpty()) {
                addProjectTab(new FloorplanTab(getMainWindow(), m_project, design, design.getFloorplan()));
            }
        }
    }

    /**
     * Open in the engine the design a task works on: the current synthesis or implementation run's results, or the
     * linked netlist of a gate-level project (its tab comes with the engine's answer).
     * @return true when the engine opened it
     */
    private boolean openTaskDesign(DesignTask task) {
        if (m_project == null || task != DesignTask.NETLIST_PLANNING && task != DesignTask.RESULTS_ANALYSIS) {
            return false;
        }
        ExpRun run = (task == DesignTask.RESULTS_ANALYSIS) ? m_project.getCurrImplRun() : m_project.getCurrSynthRun();
        String cmd = (task == DesignTask.NETLIST_PLANNING && m_project.isGateLevelMode()) ? "link_design"
            : (run != null) ? "open_run " + TclArgs.quote(run.getName()) : null;
        return cmd != null && CommandsProcessor.sharedInstance().execTclCommand(cmd) == 0;
    }

    /**
     * A hardware manager tab belongs to program and debug, a block design to the IP integrator, an opened design to
     * the task of its kind.
     */
    private DesignTask getTaskOfTab(ProjectTab tab) {
        if (tab instanceof ProgramDebugTab) {
            return DesignTask.PROGRAM_DEBUG;
        }
        if (tab instanceof SystemTab) {
            return DesignTask.IP_INTEGRATOR;
        }
        if (tab instanceof FloorplanTab) {
            Design.Type type = tab.getDesign().getType();
            return (type == Design.Type.IMPL_RESULTS) ? DesignTask.RESULTS_ANALYSIS
                : (type == Design.Type.ELAB_RESULTS) ? DesignTask.RTL_PLANNING : DesignTask.NETLIST_PLANNING;
        }
        return m_task;
    }

    // TASKS ====================================================================

    public DesignTask getTask() {
        return m_task;
    }

    /** @return the view of the task's project tabs */
    public ProjectTaskView getTaskView(DesignTask task) {
        ProjectTaskView taskView = m_taskViews.get(task);
        if (taskView == null) {
            if (task == DesignTask.IP_INTEGRATOR) {
                taskView = new SystemTaskView(this);
            } else if (task == DesignTask.PROGRAM_DEBUG) {
                taskView = new ProgramDebugTaskView(this);
            } else {
                taskView = new ProjectTaskView(this, task);
            }
            m_taskViews.put(task, taskView);
        }
        return taskView;
    }

    public ProgramDebugTaskView getProgramDebugTaskView() {
        return (ProgramDebugTaskView) getTaskView(DesignTask.PROGRAM_DEBUG);
    }

    /** Make the task the current one of the flow: the main tab shows the task's project tabs. */
    public void viewTask(DesignTask task) {
        if (task == null) {
            return;
        }
        ProjectTaskView taskView = getTaskView(task);
        if (taskView.getProjectTabs().isEmpty() && openTaskDesign(task)) {
            return;
        }
        m_task = task;
        m_switchingTask = true;
        try {
            m_projectTabsPane.removeAll();
            for (ProjectTab tab : taskView.getProjectTabs()) {
                m_projectTabsPane.addTab(tab.getTabCaption(), tab);
            }
            if (taskView.getActiveProjectTab() != null) {
                m_projectTabsPane.setSelectedComponent(taskView.getActiveProjectTab());
            }
        } finally {
            m_switchingTask = false;
        }
        getMainWindow().updateMenus();
    }

    // COMMANDS =================================================================

    /**
     * Run the command through the handler of the active project tab, else of this tab.
     * @return true when a handler ran it
     */
    public boolean runCommand(CommandName cmd) {
        ProjectTab tab = getActiveProjectTab();
        CommandHandler handler = (tab == null) ? null : tab.findCommand(cmd);
        if (handler == null) {
            handler = findCommand(cmd);
        }
        return handler != null && handler.canRunCommand() && handler.runCommand();
    }

    /** Bring the view of the project's sources to front. */
    public void showSourcesView() {
        if (getInternalFrame(PAViews.SOURCES) != null) {
            m_dockingHolder.showView(PAViews.SOURCES, true);
        }
    }

    // EVENTS ===================================================================

    public void addEventListener(HEventListener listener) {
        m_eventMgr.addListener(listener);
    }

    public void removeEventListener(HEventListener listener) {
        m_eventMgr.removeListener(listener);
    }

    @Override
    public void cleanup() {
        CommandsProcessor.sharedInstance().unregisterCommandListener(m_designListener);
        for (ProjectTab tab : getAllProjectTabs()) {
            removeProjectTab(tab);
        }
        super.cleanup();
    }
}
