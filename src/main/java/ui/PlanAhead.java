package ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.SwingUtilities;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.PAEnvUtils;
import ui.data.common.EnvUtils;
import ui.data.common.NativeStubs;
import ui.data.common.XMLVersionType;
import ui.data.device.model.DeviceInfo;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.tcltasksi;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HEventMgr;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.resource.utils.HResourceUtils;
import ui.texteditor.LanguageDelegateChanger;
import ui.toplevel.RecentCheckpointsMgr;
import ui.utils.HSystem;
import ui.utils.lnf.HLookAndFeel;
import ui.vega.VegaMain;
import ui.vega.server.VegaServer;
import ui.views.HInternalFrame;
import ui.views.ProjectTab;
import ui.views.task.PlanAheadTab;

/**
 * The application: it starts the GUI (look and feel, first main window registered with VegaMain)
 * and keeps the open main windows. The start options (e.g. -mode pdm, -mode labtools_standalone)
 * are those of HSystem.parseStartOptions, plus:
 * <pre>
 *   -vega_server   serve the editor extension alone: the gRPC server starts with its own (hidden) main window,
 *                  on this machine at the port of the setting vega.server.port (a system property, default 50051)
 * </pre>
 */
public class PlanAhead implements HEventListener, HTclEventListener {
    private static PlanAhead ms_planAhead;

    private final List<MainWindow> m_mainWindows = new ArrayList<>();
    private final HEventMgr m_eventMgr = new HEventMgr();
    private MainWindow m_activeMainWindow;
    private final RecentCheckpointsMgr m_recentCheckpointsMgr = new RecentCheckpointsMgr();

    public static synchronized PlanAhead sharedInstance() {
        if (ms_planAhead == null) {
            ms_planAhead = new PlanAhead();
        }
        return ms_planAhead;
    }

    /** The start option that serves the editor extension (see the class comment). */
    public static final String VEGA_SERVER_OPTION = "-vega_server";

    public static void main(String[] args) throws Exception {
        NativeStubs.load();
        String[] rest = HSystem.parseStartOptions(args);
        HSystem.setEnvUtils(PAEnvUtils.sharedInstance());
        if (Arrays.asList(rest).contains(VEGA_SERVER_OPTION)) {
            SwingUtilities.invokeAndWait(() -> sharedInstance().initGUI());
            VegaServer.launchServer();
        } else {
            SwingUtilities.invokeLater(() -> sharedInstance().start());
        }
        tcltasksi.start_shell();
    }

    /** Set up what every window needs: the resource descriptions, the look and feel, the code editors' language delegate. */
    void initGUI() {
        HResourceUtils.loadPropertiesFiles();
        HLookAndFeel.initLookAndFeel(this);
        LanguageDelegateChanger.init();
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.PROJECT_CLOSE, this);
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.PROJECT_NEW, this);
    }

    /** Create the first main window and show it (on the event thread). */
    public MainWindow start() {
        initGUI();
        MainWindow mainWindow = createMainWindow();
        VegaMain.sharedInstance().registerVivadoMainWindow(mainWindow);
        mainWindow.setLocationRelativeTo(null);
        mainWindow.setVisible(true);
        if (HSystem.isLabtoolsStandaloneMode()) {
            // the lab tools alone: the window opens on the hardware manager
            mainWindow.getPlanAheadTab().openProgramDebugTab();
        }
        return mainWindow;
    }

    public MainWindow createMainWindow() {
        MainWindow mainWindow = new MainWindow(false);
        m_mainWindows.add(mainWindow);
        if (m_activeMainWindow == null) {
            m_activeMainWindow = mainWindow;
        }
        return mainWindow;
    }

    /** Close a main window; closing the last one ends the program. */
    public void closeMainWindow(MainWindow mainWindow) {
        m_mainWindows.remove(mainWindow);
        if (m_activeMainWindow == mainWindow) {
            m_activeMainWindow = m_mainWindows.isEmpty() ? null : m_mainWindows.get(0);
        }
        mainWindow.getMainMenuMgr().cleanup();
        mainWindow.getPlanAheadTab().cleanup();
        mainWindow.dispose();
        if (m_mainWindows.isEmpty()) {
            LanguageDelegateChanger.cleanup();
            HSystem.exit(0, false);
        }
    }

    // PROJECTS =================================================================

    /**
     * Create a project in the engine and open it in the active main window (a new window when the
     * active one has a project already).
     * @param boardPart board part of the project, or null
     * @param force overwrite a project of the same name in the folder
     * @param projectType the engine's project type (e.g. "rtl"), or null for the default
     */
    public Project createProject(String name, String dir, DeviceInfo part, String boardPart, boolean force,
        String projectType) throws CommandFailedException {
        StringBuilder cmd = new StringBuilder("create_project ").append(TclArgs.quote(name)).append(' ')
            .append(TclArgs.quote(dir));
        if (part != null) {
            cmd.append(" -part ").append(part.getName());
        }
        if (force) {
            cmd.append(" -force");
        }
        CommandsProcessor.sharedInstance().execCommand(cmd.toString());
        Project project = Project.getCurrentProject();
        if (project == null) {
            throw new CommandFailedException("ERROR: project " + name + " was not created");
        }
        if (boardPart != null) {
            CommandsProcessor.sharedInstance().execCommand("set_property board_part " + TclArgs.quote(boardPart)
                + " [current_project]");
        }
        if (projectType != null) {
            CommandsProcessor.sharedInstance().execCommand("set_property project_type " + TclArgs.quote(projectType)
                + " [current_project]");
        }
        showProject(project);
        return project;
    }

    /** Open a project file and show it; @return the project, or null when the engine fails to open it */
    public Project openProject(String path) {
        if (CommandsProcessor.sharedInstance().execTclCommand("open_project " + TclArgs.quote(path)) != 0) {
            return null;
        }
        Project project = Project.getCurrentProject();
        if (project != null) {
            showProject(project);
        }
        return project;
    }

    /** Make the project the one of the active main window, or of a new window when that one has another. */
    private void showProject(Project project) {
        if (!SwingUtilities.isEventDispatchThread()) {
            // made or opened by a task off the event thread (the editor extension's calls): the windows change on it
            try {
                SwingUtilities.invokeAndWait(() -> showProject(project));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        if (getMainWindow(project) != null) {
            return;
        }
        MainWindow mainWindow = m_activeMainWindow;
        if (mainWindow == null || mainWindow.getProject() != null) {
            mainWindow = createMainWindow();
            mainWindow.setVisible(true);
            m_activeMainWindow = mainWindow;
        }
        mainWindow.setProject(project);
    }

    /** @return the open project of the engine object, or null */
    public Project findProject(long cPtr) {
        for (Project project : getAllProjects()) {
            if (project.getCPtr() == cPtr) {
                return project;
            }
        }
        return null;
    }

    /** @return how the version the project file was written with compares to this program's */
    public XMLVersionType getProjectVersionType(Project project) {
        if (project == null) {
            return XMLVersionType.UNKNOWN;
        }
        String version = CommandsProcessor.sharedInstance().execDontEchoTclCommand(
            "get_property VERSION " + TclArgs.quote(project.getName())) == 0
            ? CommandsProcessor.sharedInstance().getResult() : "";
        EnvUtils env = HSystem.hasEnvUtils() ? HSystem.getEnvUtils() : PAEnvUtils.sharedInstance();
        return version.isEmpty() ? XMLVersionType.PRESENT
            : XMLVersionType.compare(version, env.getProductMajorVersion() + env.getProductMinorVersion());
    }

    public RecentCheckpointsMgr getRecentCheckpointsMgr() {
        return m_recentCheckpointsMgr;
    }

    static String getAppTitle() {
        return HSystem.getAppName();
    }

    // MAIN WINDOWS =============================================================

    public Collection<MainWindow> getAllMainWindows() {
        return new ArrayList<>(m_mainWindows);
    }

    public MainWindow getActiveMainWindow() {
        return m_activeMainWindow;
    }

    public void setActiveMainWindow(MainWindow mainWindow) {
        if (mainWindow != null && !m_mainWindows.contains(mainWindow)) {
            m_mainWindows.add(mainWindow);
        }
        m_activeMainWindow = mainWindow;
    }

    /** @return the main window whose open project is the given one, or null */
    public MainWindow getMainWindow(Project project) {
        for (MainWindow mainWindow : m_mainWindows) {
            if (project != null && project.equals(mainWindow.getProject())) {
                return mainWindow;
            }
        }
        return null;
    }

    public ProjectTab getActiveProjectTab() {
        return (m_activeMainWindow == null) ? null : m_activeMainWindow.getActiveProjectTab();
    }

    public List<Project> getAllProjects() {
        List<Project> projects = new ArrayList<>();
        for (MainWindow mainWindow : m_mainWindows) {
            if (mainWindow.getProject() != null && !projects.contains(mainWindow.getProject())) {
                projects.add(mainWindow.getProject());
            }
        }
        return projects;
    }

    /** @return the project of the active main window, else the last opened one, or null */
    public Project getLatestProject() {
        if (m_activeMainWindow != null && m_activeMainWindow.getProject() != null) {
            return m_activeMainWindow.getProject();
        }
        List<Project> projects = getAllProjects();
        return projects.isEmpty() ? null : projects.get(projects.size() - 1);
    }

    /** @return the frames of the main tab followed by those of the project tab and its documents */
    public static List<HInternalFrame> getAllInternalFrames(PlanAheadTab planAheadTab, ProjectTab projectTab) {
        List<HInternalFrame> frames = new ArrayList<>();
        if (planAheadTab != null) {
            frames.addAll(planAheadTab.getAllInternalFrames());
        }
        if (projectTab != null) {
            frames.addAll(projectTab.getAllInternalFrames());
            if (projectTab.getWorkspace() != null) {
                frames.addAll(projectTab.getWorkspace().getAllViews());
            }
        }
        return frames;
    }

    // GUI UPDATES ==============================================================

    /** Apply a changed look and feel to every main window. */
    public void updateGUI() {
        for (MainWindow mainWindow : m_mainWindows) {
            SwingUtilities.updateComponentTreeUI(mainWindow);
        }
    }

    public void updateMenu() {
        for (MainWindow mainWindow : m_mainWindows) {
            mainWindow.updateMenus();
        }
    }

    public void repaint() {
        for (MainWindow mainWindow : m_mainWindows) {
            mainWindow.repaint();
        }
    }

    // EVENTS ===================================================================

    public void addEventListener(HEventListener listener) {
        m_eventMgr.addListener(listener);
    }

    public void removeEventListener(HEventListener listener) {
        m_eventMgr.removeListener(listener);
    }

    public void fireEvent(HEvent event) {
        m_eventMgr.fireEvent(event);
    }

    /** The look and feel changed (event 200 of HLookAndFeel). */
    @Override
    public void handleEvent(HEvent event) {
        if (event.getType() == 200) {
            updateGUI();
        }
    }

    /**
     * A project that the engine makes or opens (from its shell, or editing an IP) shows in a window, but for the lab
     * tools alone, whose hardware manager works on the engine's project; one that it closes leaves every window that
     * shows it (the editor extension's main window shows the extension's latest project too).
     */
    @Override
    public void handleTclEvent(HTclEvent event) {
        if (event.getType() == RDITclEventType.PROJECT_NEW) {
            if (!HSystem.isLabtoolsStandaloneMode()) {
                showProject(new Project(event.getDataCPtr()));
            }
            return;
        }
        for (MainWindow mainWindow : getAllMainWindows()) {
            if (mainWindow.getProject() != null && mainWindow.getProject().getCPtr() == event.getDataCPtr()) {
                mainWindow.setProject(null);
            }
        }
    }
}
