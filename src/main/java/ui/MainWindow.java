/*
 * Builds a top-level frame with the PlanAheadTab in the centre, a status bar at the bottom and the
 * menu manager's bar at the top. It leaves window activation and closing to the PlanAhead
 * singleton through a window listener. setProject passes the project to the tab, retitles the
 * frame and refreshes the menus. The debug-menu actions are returned as ActionListeners. They show
 * reports and JVM dumps in a read-only text dialog, save PNG screen captures, or only post a
 * status message.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import ui.data.PAEnvUtils;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.project.Project;
import ui.toplevel.MainDockableBarHolder;
import ui.toplevel.MainWindowUtils;
import ui.toplevel.PAMainWinMenuMgr;
import ui.utils.HSystem;
import ui.utils.jide.HStatusBar;
import ui.views.HInternalFrame;
import ui.views.ProjectTab;
import ui.views.task.PlanAheadTab;

/**
 * The main frame: the menu bar of its menu manager, the PlanAheadTab with the tool's views and
 * the project tabs, and a status line.
 */
public class MainWindow extends MainDockableBarHolder {
    /**
     * Set once by the constructor; in this class it is only stored and returned by
     * isScopedBDWindow.
     */
    private final boolean m_isScopedBDWindow;
    private final PlanAheadTab m_planAheadTab;
    private final PAMainWinMenuMgr m_menuMgr;
    /**
     * Built by the field initializer, so it exists before the constructor body adds it to the
     * content pane.
     */
    private final HStatusBar m_statusBar = new HStatusBar();

    /** @param isScopedBDWindow true for a secondary window scoped to one block design */
    public MainWindow(boolean isScopedBDWindow) {
        super(PlanAhead.getAppTitle());
        m_isScopedBDWindow = isScopedBDWindow;
        setName("MainWindow");
        // Swing must not hide the frame by itself: windowClosing hands the close to
        // PlanAhead.closeMainWindow, which cleans up the menu manager and the tab, disposes the
        // frame and ends the program after the last window.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        m_planAheadTab = new PlanAheadTab(this);
        getContentPane().add(m_planAheadTab, BorderLayout.CENTER);
        m_statusBar.setName("status");
        getContentPane().add(m_statusBar, BorderLayout.SOUTH);
        // Until this assignment m_menuMgr is null, which is why updateMenus checks for null.
        m_menuMgr = new PAMainWinMenuMgr(this);
        addBar(m_menuMgr.getMenuBar(), BorderLayout.NORTH);
        // pack() then sizes the frame to this 1200 by 800 preferred size.
        setPreferredSize(new Dimension(1200, 800));
        pack();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {
                // setActiveMainWindow also adds this window to PlanAhead's list if it was not
                // there yet.
                PlanAhead.sharedInstance().setActiveMainWindow(MainWindow.this);
            }

            @Override
            public void windowClosing(WindowEvent e) {
                PlanAhead.sharedInstance().closeMainWindow(MainWindow.this);
            }
        });
    }

    public boolean isScopedBDWindow() {
        return m_isScopedBDWindow;
    }

    public PlanAheadTab getPlanAheadTab() {
        return m_planAheadTab;
    }

    public ProjectTab getActiveProjectTab() {
        return m_planAheadTab.getActiveProjectTab();
    }

    public Project getProject() {
        return m_planAheadTab.getProject();
    }

    /** Make the project the window's open project; the title names it. */
    public void setProject(Project project) {
        m_planAheadTab.setProject(project);
        // A null project leaves the bare application title; any other project gives the title, " -
        // " and the project's string form.
        setTitle(PlanAhead.getAppTitle() + (project == null ? "" : " - " + project));
        updateMenus();
    }

    public PAMainWinMenuMgr getMainMenuMgr() {
        return m_menuMgr;
    }

    /** Sync the menus with the handlers of the tabs. */
    public void updateMenus() {
        // Calls made during construction, before the menu manager exists, do nothing.
        if (m_menuMgr != null) {
            m_menuMgr.updateMenus();
        }
    }

    /** Apply a changed look and feel to the window. */
    public void updateGUI() {
        SwingUtilities.updateComponentTreeUI(this);
    }

    /** Refresh what shows the state of the engine (menus, tool bars of the views). */
    public void updateEngine(boolean updateViews) {
        updateMenus();
        if (updateViews) {
            // The frames of the main tab come first, then those of the active project tab and of
            // its workspace.
            for (HInternalFrame frame : PlanAhead.getAllInternalFrames(m_planAheadTab, getActiveProjectTab())) {
                frame.updateToolbar();
            }
        }
    }

    /** Bring the window up, de-iconified (state is a Frame state, e.g. Frame.NORMAL). */
    public void bringWindowToFront(int state) {
        setVisible(true);
        // An iconified state is turned into NORMAL so the window comes up restored; other states
        // such as MAXIMIZED_BOTH are passed through unchanged.
        setExtendedState(state == Frame.ICONIFIED ? Frame.NORMAL : state);
        toFront();
        requestFocus();
    }

    /** Relative path (under the install) of the guide to the bitstream configuration properties. */
    public static final String BITCONFIG_PROP_GUIDE = "doc/html/bitstream_configuration_properties.html";

    /** Open the guide to the bitstream configuration properties in the browser. */
    public void openBitconfigPropGuide() {
        PAEnvUtils env = PAEnvUtils.sharedInstance();
        // The install root comes from getRDIAppRoot for this path, and the relative path is joined
        // under it.
        env.openHTML(this, new File(env.getRDIAppRoot(BITCONFIG_PROP_GUIDE), BITCONFIG_PROP_GUIDE).getPath());
    }

    // STATUS ===================================================================

    public HStatusBar getStatusBar() {
        return m_statusBar;
    }

    public void displayStatus(String msg) {
        // A null message is shown as an empty status.
        m_statusBar.displayStatus((msg == null) ? "" : msg, true);
    }

    public void clearStatus() {
        m_statusBar.clearStatus();
    }

    public String getStatus() {
        return m_statusBar.getStatus();
    }

    public void checkBackgroundProgressBar() {
        // While a long task runs, the progress bar and a fixed message are shown; otherwise only
        // the bar is hidden and the status text is left as it is.
        if (HSystem.isLongTaskReallyRunning()) {
            m_statusBar.showProgress();
            displayStatus("Running a task in the background...");
        } else {
            m_statusBar.hideProgress();
        }
    }

    // DEVELOPER ACTIONS (debug menu) ===========================================

    public ActionListener getRegressionReportAction() {
        return e -> showText("Regression Report", commandReport());
    }

    public ActionListener getEventReportAction() {
        return e -> showText("Event Report", "Views of the window:\n" + viewReport());
    }

    public ActionListener getUserPreferencesResetAction() {
        return e -> {
            // After the saved layouts are removed, the layout combo box is refreshed so it stops
            // offering them.
            MainWindowUtils.getWindowLayoutsMgr().removeAllCustomLayouts();
            m_planAheadTab.getToolbarMgr().updateLayoutComboBox();
            displayStatus("Saved layouts were cleared");
        };
    }

    /** Save a picture of the window (or of its active view) as a PNG file in the working folder. */
    public ActionListener getTakeScreenCaptureAction(final boolean activeView) {
        return e -> {
            // With activeView set but no active frame, or with activeView false, the whole root
            // pane is captured.
            Component comp = activeView ? m_planAheadTab.getDockingHolder().getActiveFrame() : getRootPane();
            if (comp == null) {
                comp = getRootPane();
            }
            // The millisecond timestamp gives each capture a new name, unless two are taken in the
            // same millisecond.
            File file = new File(System.getProperty("user.dir"), "screen_capture_" + System.currentTimeMillis() + ".png");
            // A width or height of 0, as for a component not yet laid out, is raised to 1, because
            // BufferedImage rejects sizes below 1.
            BufferedImage image = new BufferedImage(Math.max(1, comp.getWidth()), Math.max(1, comp.getHeight()),
                BufferedImage.TYPE_INT_RGB);
            // The component paints itself into the image's graphics, so the capture needs no
            // screen access and works even when the window is covered.
            comp.paint(image.getGraphics());
            try {
                ImageIO.write(image, "png", file);
                displayStatus("Screen capture saved to " + file.getPath());
            } catch (IOException ex) {
                displayStatus("Screen capture failed: " + ex.getMessage());
            }
        };
    }

    /**
     * This and the following developer actions ignore their arguments and only post a status
     * message through unavailable.
     */
    public ActionListener getSTRShowHistoryAction(boolean withoutComments) {
        return unavailable("STR history");
    }

    public ActionListener getSTRClearHistoryAction() {
        return unavailable("STR history");
    }

    public ActionListener getSTRReplayAction() {
        return unavailable("STR replay");
    }

    public ActionListener getRobotGenerateAction(boolean exit) {
        return unavailable("Robot");
    }

    public ActionListener getRobotRunTestDebugAction() {
        return unavailable("Robot");
    }

    public ActionListener getRobotRunSnippetAction() {
        return unavailable("Robot");
    }

    public ActionListener getTrackerHeadResultsAction() {
        return unavailable("Tracker");
    }

    public ActionListener getTrackerBranchResultsAction() {
        return unavailable("Tracker");
    }

    public ActionListener getTrackerLocalResultsAction() {
        return unavailable("Tracker");
    }

    public ActionListener getTrackerLoggedIEsAction() {
        return unavailable("Tracker");
    }

    public ActionListener getShowViviadoViewerAction() {
        return unavailable("Viewer");
    }

    public ActionListener getProfilerDumpLoadedClassesAction() {
        // Reports three counts from the class-loading MXBean: classes loaded now, classes loaded
        // in total and classes unloaded.
        return e -> showText("Loaded Classes", "Loaded classes: "
            + ManagementFactory.getClassLoadingMXBean().getLoadedClassCount() + "\nTotal loaded: "
            + ManagementFactory.getClassLoadingMXBean().getTotalLoadedClassCount() + "\nUnloaded: "
            + ManagementFactory.getClassLoadingMXBean().getUnloadedClassCount());
    }

    public ActionListener getProfilerDumpLiveThreadsAction() {
        return e -> {
            StringBuilder sb = new StringBuilder();
            // Each thread's ThreadInfo text is appended, including its locked monitors and
            // synchronizers.
            for (ThreadInfo info : ManagementFactory.getThreadMXBean().dumpAllThreads(true, true)) {
                sb.append(info);
            }
            showText("Live Threads", sb.toString());
        };
    }

    private ActionListener unavailable(final String what) {
        // For example, unavailable("Robot") posts "Robot is not part of this build".
        return (ActionEvent e) -> displayStatus(what + " is not part of this build");
    }

    private String commandReport() {
        StringBuilder sb = new StringBuilder();
        // The main tab is listed first, then every project tab, each through appendCommands.
        appendCommands(sb, m_planAheadTab.getTabCaption(), m_planAheadTab.getAllCommandHandlers());
        for (ProjectTab tab : m_planAheadTab.getAllProjectTabs()) {
            appendCommands(sb, tab.getTabCaption(), tab.getAllCommandHandlers());
        }
        return sb.toString();
    }

    private static void appendCommands(StringBuilder sb, String tab, Map<CommandName, CommandHandler> handlers) {
        // Writes a header such as "Tab: 2 command(s)", then one indented "full name -> handler
        // name" line per entry, in the map's iteration order.
        sb.append(tab).append(": ").append(handlers.size()).append(" command(s)\n");
        for (Map.Entry<CommandName, CommandHandler> entry : handlers.entrySet()) {
            sb.append("  ").append(entry.getKey().getFullName()).append(" -> ")
                .append(entry.getValue().getHandlerName()).append('\n');
        }
    }

    private String viewReport() {
        StringBuilder sb = new StringBuilder();
        for (HInternalFrame frame : PlanAhead.getAllInternalFrames(m_planAheadTab, getActiveProjectTab())) {
            // Each view gets one indented line with its title, followed by " (shown)" when it is
            // on screen.
            sb.append("  ").append(frame.getTitle()).append(frame.isShowing() ? " (shown)" : "").append('\n');
        }
        return sb.toString();
    }

    private void showText(String title, String text) {
        // The text goes in a read-only 25-row, 80-column area inside a scroll pane, so long dumps
        // can be scrolled in a dialog without an icon.
        JTextArea area = new JTextArea(text, 25, 80);
        area.setEditable(false);
        JOptionPane.showMessageDialog(this, new JScrollPane(area), title, JOptionPane.PLAIN_MESSAGE);
    }
}
