package ui.views;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

import ui.MainWindow;
import ui.PABaseTab;
import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Netlist;
import ui.data.PAFloorplan;
import ui.data.PAHighlight;
import ui.data.PASelectionMgr;
import ui.data.Selectable;
import ui.data.blockmodel.DesignBlock;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.icon.HIcon;
import ui.project.Design;
import ui.project.Project;
import ui.utils.HSystem;
import ui.views.cmdhandler.configuration.PartialReconfiguration;
import ui.views.cmdhandler.core.CustomizeIPHandler;
import ui.views.labtools.HardwareView;
import ui.views.labtools.serial.HardwareSioScansView;
import ui.views.cmdhandler.CommandHandlerLoader;
import ui.views.cmdhandler.view.ShowView;
import ui.views.cmdhandler.CreateTopHDL;
import ui.views.power.report.OpenReportPower;
import ui.views.noc.constraints.yFiles.NocConstraintsView;
import ui.views.workspace.ProjectWorkspace;

/**
 * The tab of an open project and one of its designs: its selection, highlight and workspace of
 * documents, and the command handlers that work on the project.
 */
public class ProjectTab extends PABaseTab {
    protected Project m_project;
    protected Design m_design;
    protected PAFloorplan m_floorplan;
    protected final PAHighlight m_highlight = new PAHighlight();
    protected ProjectWorkspace m_workspace;

    public ProjectTab(MainWindow mainWindow, Project project, Design design) {
        this(mainWindow, project, design, String.valueOf(project));
    }

    /** @param caption the caption of the tab */
    protected ProjectTab(MainWindow mainWindow, Project project, Design design, String caption) {
        super(mainWindow, caption);
        m_project = project;
        m_design = design;
        m_workspace = createWorkspace();
        remove(m_dockingHolder);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_workspace, m_dockingHolder);
        split.setResizeWeight(0.7);
        split.setBorder(null);
        add(split, BorderLayout.CENTER);
        putCommand(PACommandNames.CUSTOMIZE_RSB_BLOCK, new CustomizeIPHandler(this));
        putCommand(PACommandNames.WINDOW_SELECTION, new ShowView(this, PAViews.SELECTION, () -> new SelectionView(this)));
        putCommand(PACommandNames.PARTIAL_RECONFIGURATION_WIZARD, new PartialReconfiguration(this));
        putCommand(PACommandNames.CREATE_TOP_HDL, new CreateTopHDL(this));
        putCommand(PACommandNames.OPEN_REPORT_POWER, new OpenReportPower(this));
        putCommand(PACommandNames.RUN_IMPLEMENTATION, new ui.views.project.RunImplementation(this));
        putCommand(PACommandNames.RUN_SYNTHESIS, new ui.views.project.RunSynthesis(this));
        putCommand(RDICommands.ADD_TO_SCHEMATIC, new ui.views.schematic.AddToSchematic(this));
        putCommand(PACommandNames.VALIDATE_NOC, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return m_project != null;
            }

            /** Validates the NoC and shows its constraints (the view rebuilds on the validation). */
            @Override
            protected void run() {
                if (CommandsProcessor.sharedInstance().execTclCommand("validate_noc") != 0) {
                    return;
                }
                if (getView(PAViews.NOC_CONSTRAINTS) == null) {
                    addInternalFrame(new NocConstraintsView(ProjectTab.this), true);
                } else {
                    showView(PAViews.NOC_CONSTRAINTS);
                }
            }

            @Override
            public boolean canShow() {
                return !HSystem.isLabtoolsStandaloneMode();
            }

            @Override
            public String getHandlerName() {
                return "ValidateNoc";
            }
        });
        putCommand(PACommandNames.RUN_NOC_COMPILER, new CommandHandler(this) {
            /** The NoC compiler runs again on an opened synthesized or implemented design that has a NoC (see the NoC constraints view's banner). */
            @Override
            public boolean canShow() {
                return m_design != null && m_design.isImplementationFlow() && getTopLevelBlockModel() != null;
            }

            @Override
            protected boolean canRun() {
                return canShow();
            }

            @Override
            protected void run() {
                CommandsProcessor.sharedInstance().execTclCommand("run_noc_compiler");
            }

            @Override
            public String getHandlerName() {
                return "RunNocCompiler";
            }
        });
        CommandHandlerLoader.createProjectCommandHandlers(this);
    }

    /** @return the handler of the command in this tab, else in the main tab (as PlanAheadTab.runCommand finds it), or null */
    @Override
    public CommandHandler findCommand(CommandName cmd) {
        CommandHandler handler = super.findCommand(cmd);
        return (handler != null || getPlanAheadTab() == null) ? handler : getPlanAheadTab().findCommand(cmd);
    }

    /** @return the workspace of the tab's documents */
    protected ProjectWorkspace createWorkspace() {
        return new ProjectWorkspace(this);
    }

    @Override
    public Project getProject() {
        return m_project;
    }

    @Override
    public Design getDesign() {
        return m_design;
    }

    @Override
    public PASelectionMgr getSelectionMgr() {
        return (PASelectionMgr) m_selectionMgr;
    }

    public PAHighlight getHighlight() {
        return m_highlight;
    }

    public ProjectWorkspace getWorkspace() {
        return m_workspace;
    }

    /** @return the floorplan of the design, or null when the tab shows none */
    public PAFloorplan getFloorplan() {
        return m_floorplan;
    }

    /** @return this tab when it shows a floorplan, else null */
    public FloorplanTab getFloorplanTab() {
        return null;
    }

    public boolean isFloorplan() {
        return getFloorplanTab() != null;
    }

    /** @return the netlist of the design, or null */
    public Netlist getNetlist() {
        return (m_floorplan != null) ? m_floorplan.getNetlist() : null;
    }

    /** @return the block model of the design's top, or null */
    public DesignBlock getTopLevelBlockModel() {
        return (m_design != null) ? m_design.getTopLevelBlockModel() : null;
    }

    /** @return true when the tab works on the project rather than on an opened design */
    public boolean isProjectLevel() {
        return m_floorplan == null;
    }

    /** @return true when the design is up to date (a stale design asks to reload first) */
    public boolean checkStaleDesign() {
        return m_design == null || !m_design.isStale();
    }

    /** @return the icon of the object's type (small or large), or null */
    public Icon getIconForObject(Selectable object, boolean small) {
        HIcon icon = (object == null || object.getObjectType() == null) ? null : object.getObjectType().getIcon();
        if (icon == null) {
            return null;
        }
        return small ? icon.getSmallIcon() : icon.getLargeIcon();
    }

    /** @return the frame of the view type, among the tab's views or else its documents, or null */
    @Override
    public HInternalFrame getView(View view) {
        HInternalFrame frame = super.getView(view);
        return (frame != null || m_workspace == null) ? frame : m_workspace.findView(view);
    }

    /** @return the view holding the focus, else the selected document, else the selected view */
    @Override
    public HInternalFrame getActiveView() {
        HInternalFrame frame = super.getActiveView();
        if (frame != null && frame != m_dockingHolder.getActiveFrame()) {
            return frame;
        }
        HInternalFrame document = (m_workspace == null) ? null : m_workspace.getActiveView();
        return (document != null) ? document : frame;
    }

    /** Bring the view of the type to front, among the tab's views or its documents. */
    public void showView(View view) {
        if (super.getView(view) != null) {
            m_dockingHolder.showView(view, true);
        } else if (m_workspace != null && m_workspace.findView(view) != null) {
            m_workspace.activateView(m_workspace.findView(view));
        }
    }

    /** @return true for the tab of the hardware manager */
    public boolean isProgramDebug() {
        return false;
    }

    /** @return the hardware view of the tab, made on first use (shown in the hardware manager) */
    public HardwareView getHardwareView() {
        HInternalFrame frame = getInternalFrame(PAViews.HARDWARE);
        if (!(frame instanceof HardwareView)) {
            frame = new HardwareView(this);
            addInternalFrame(frame, isProgramDebug());
        }
        return (HardwareView) frame;
    }

    /** @return the serial I/O scans view of the tab, made (hidden) on first use */
    public HardwareSioScansView getSioScansView() {
        HInternalFrame frame = getInternalFrame(PAViews.HARDWARE_SIO_SCANS);
        if (!(frame instanceof HardwareSioScansView)) {
            frame = new HardwareSioScansView(this);
            addInternalFrame(frame, false);
        }
        return (HardwareSioScansView) frame;
    }

    /** @return true when the net or bus is marked for debug (its MARK_DEBUG property) */
    public boolean isDebug(Selectable object) {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        if (object == null || proc.execDontEchoTclCommand("get_property MARK_DEBUG " + TclArgs.get("get_nets", object)) != 0) {
            return false;
        }
        String value = proc.getResult().trim();
        return value.equals("1") || value.equalsIgnoreCase("true");
    }

    /**
     * A command on the RTL sources needs some: without them the user is told so.
     * @param caption the command's name, the title of the message
     * @return true when the project has source files
     */
    public boolean checkRTLSourceFiles(String caption) {
        if (m_project != null && m_project.hasSources()) {
            return true;
        }
        JOptionPane.showMessageDialog(getTopLevelFrame(), "The project has no RTL source files. Add sources first.",
            caption, JOptionPane.WARNING_MESSAGE);
        return false;
    }

    /** @return true when the project may be changed */
    public boolean checkReadOnlyProject() {
        return m_project == null || !m_project.isReadOnly();
    }
}
