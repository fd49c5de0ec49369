package ui.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ui.data.common.EnvUtils;
import ui.frmwork.UserPreferences;
import ui.utils.jide.HStatusBar;
import ui.views.texteditor.ICodeView;

/**
 * System wide state of the program: the modes chosen by the start options, the operating system,
 * the state of long tasks and commands, and the program's console/log output.
 * <p>
 * The start (ui.PlanAhead's main) hands its arguments to {@link #parseStartOptions(String[])}.
 * Options it knows:
 * <pre>
 *   -mode pdm|lab|labtools_standalone|simulation_standalone|systemview|lite|vorplex|rubik|frank
 *   -robot  -regression  -gui_architect  -gui_developer  -i18n  -show_help_key  -help_toolbar
 *   -no_help_f1  -log_lnf  -profiling  -show_memory  -debug_device  -classic_lnf  -new_lnf
 *   -test_key KEY      enables a test key (see {@link #isTestKey(String)})
 *   -dev NAME          enables the diagnostics of one developer flag (joel, devesh, kreymer, ssah,
 *                      smart_editor, vega_staff, yak)
 *   -disable FEATURE   turns off a feature shown by default (auto_incremental, xhub_stores,
 *                      gt_quad_usage, dashboard_project_summary, dfx_summary_report)
 * </pre>
 * The licence queries ({@link #isDebugLicensed()}) always refuse.
 */
public class HSystem {

    /** Why the GUI is busy, see {@link #setGuiBusy(ReasonGuiIsBusy)}. */
    public enum ReasonGuiIsBusy {
        NONE,
        LONG_TASK,
        COMMAND,
        SOURCING_TCL_FILE,
        SET_UP_DEBUG_WIZARD
    }

    private static final Logger ms_logger = LoggerFactory.getLogger("ui");

    private static final String APP_NAME = "Design Suite";
    private static final String PERSEUS_NAME = "Perseus";

    private static final Set<String> ms_modes = new HashSet<>();
    private static final Set<String> ms_flags = new HashSet<>();
    private static final Set<String> ms_testKeys = new HashSet<>();
    private static final Set<String> ms_devs = new HashSet<>();
    private static final Set<String> ms_disabled = new HashSet<>();

    private static Boolean ms_upgradeLookAndFeel = null;
    private static boolean ms_readingLookAndFeel = false;

    private static EnvUtils ms_envUtils = null;

    private static volatile boolean ms_longTaskRunning = false;
    private static volatile boolean ms_commandRunning = false;
    private static volatile boolean ms_sourcingTclFile = false;
    private static volatile boolean ms_shutdown = false;
    private static volatile boolean ms_firstMsgPull = true;
    private static volatile boolean ms_ngcEnabled = false;
    private static volatile ReasonGuiIsBusy ms_reasonGuiIsBusy = ReasonGuiIsBusy.NONE;
    private static final List<Predicate> ms_pendingTimerTasks = new CopyOnWriteArrayList<>();

    private static final String OS_NAME = System.getProperty("os.name", "");

    // ------------------------------------------------------------------ start options

    /**
     * Reads the start options this class knows (see the class comment) and returns the others
     * in their order.
     */
    public static String[] parseStartOptions(String[] args) {
        List<String> rest = new ArrayList<>();
        if (args == null) {
            return new String[0];
        }
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            String opt = arg.startsWith("--") ? arg.substring(1) : arg;
            boolean hasValue = i + 1 < args.length;
            switch (opt) {
                case "-mode":
                case "-test_key":
                case "-dev":
                case "-disable":
                    if (!hasValue) {
                        rest.add(arg);
                        break;
                    }
                    String value = args[++i].trim().toLowerCase();
                    if (opt.equals("-mode")) {
                        setMode(value);
                    } else if (opt.equals("-test_key")) {
                        ms_testKeys.add(args[i].trim());
                    } else if (opt.equals("-dev")) {
                        ms_devs.add(value);
                    } else {
                        ms_disabled.add(value);
                    }
                    break;
                case "-robot":
                case "-regression":
                case "-gui_architect":
                case "-gui_developer":
                case "-i18n":
                case "-show_help_key":
                case "-help_toolbar":
                case "-no_help_f1":
                case "-log_lnf":
                case "-profiling":
                case "-show_memory":
                case "-debug_device":
                    ms_flags.add(opt.substring(1));
                    break;
                case "-classic_lnf":
                    ms_upgradeLookAndFeel = Boolean.FALSE;
                    break;
                case "-new_lnf":
                    ms_upgradeLookAndFeel = Boolean.TRUE;
                    break;
                default:
                    rest.add(arg);
            }
        }
        return rest.toArray(new String[0]);
    }

    /** Turns a mode on: pdm, lab, labtools_standalone, simulation_standalone, systemview, lite, vorplex, rubik, frank. */
    public static void setMode(String mode) {
        if (mode == null) {
            return;
        }
        mode = mode.trim().toLowerCase();
        ms_modes.add(mode);
        if (mode.equals("labtools_standalone")) {
            ms_modes.add("lab");
        }
    }

    private static boolean isMode(String mode) {
        return ms_modes.contains(mode);
    }

    private static boolean isFlag(String flag) {
        return ms_flags.contains(flag);
    }

    private static boolean isDev(String name) {
        return ms_devs.contains(name);
    }

    private static boolean isFeatureShown(String feature) {
        return !ms_disabled.contains(feature);
    }

    // ------------------------------------------------------------------ modes

    public static boolean isPdmMode() {
        return isMode("pdm");
    }

    public static boolean isLabtoolsMode() {
        return isMode("lab");
    }

    public static boolean isLabtoolsStandaloneMode() {
        return isMode("labtools_standalone");
    }

    public static boolean isSimulationStandaloneMode() {
        return isMode("simulation_standalone");
    }

    public static boolean isSystemViewMode() {
        return isMode("systemview");
    }

    public static boolean isVivadoLiteMode() {
        return isMode("lite");
    }

    public static boolean isVorplexMode() {
        return isMode("vorplex");
    }

    public static boolean isRubikMode() {
        return isMode("rubik");
    }

    /** Frank mode suppresses the resource error messages. */
    public static boolean isFrankMode() {
        return isMode("frank");
    }

    public static boolean isRobotRunningMode() {
        return isFlag("robot");
    }

    public static boolean isRegressionOrRobotMode() {
        return isFlag("regression") || isRobotRunningMode();
    }

    public static boolean isRegressionNonRobotMode() {
        return isFlag("regression") && !isRobotRunningMode();
    }

    public static boolean isGuiArchitectMode() {
        return isFlag("gui_architect");
    }

    /** A GUI architect is a GUI developer too. */
    public static boolean isGuiDeveloperMode() {
        return isFlag("gui_developer") || isGuiArchitectMode();
    }

    public static boolean isGuiArchitectOrRegressionMode() {
        return isGuiArchitectMode() || isRegressionOrRobotMode();
    }

    public static boolean isShowI18n() {
        return isFlag("i18n");
    }

    public static boolean isLogLNF() {
        return isFlag("log_lnf");
    }

    public static boolean isEnableProfiling() {
        return isFlag("profiling");
    }

    public static boolean isShowMemoryGadget() {
        return isFlag("show_memory");
    }

    public static boolean isDebugDevice() {
        return isFlag("debug_device");
    }

    public static boolean showHelpKey() {
        return isFlag("show_help_key");
    }

    public static boolean showHelpF1() {
        return !isFlag("no_help_f1");
    }

    public static boolean showHelpToolbar() {
        return isFlag("help_toolbar");
    }

    public static boolean isTestKey(String key) {
        return key != null && ms_testKeys.contains(key);
    }

    /** Unhandled exceptions thrown off the EDT are reported unless a robot run asks otherwise. */
    public static boolean isIgnoreNonEDTThreadException() {
        return isRobotRunningMode();
    }

    // feature switches, shown unless a start option turns them off
    public static boolean showAutoIncrementalOptions() {
        return isFeatureShown("auto_incremental");
    }

    public static boolean showXhubStores() {
        return isFeatureShown("xhub_stores");
    }

    public static boolean showPsPmcGtQuadUsage() {
        return isFeatureShown("gt_quad_usage");
    }

    public static boolean showDashboardProjectSummary() {
        return isFeatureShown("dashboard_project_summary");
    }

    public static boolean enableDfxSummaryReport() {
        return isFeatureShown("dfx_summary_report");
    }

    // developer diagnostics
    public static boolean joel() {
        return isDev("joel");
    }

    public static boolean devesh() {
        return isDev("devesh");
    }

    public static boolean kreymer() {
        return isDev("kreymer");
    }

    public static boolean _ssah() {
        return isDev("ssah");
    }

    public static boolean smartEditorDeveloper() {
        return isDev("smart_editor");
    }

    public static boolean isVegaGuiStaff() {
        return isDev("vega_staff");
    }

    /** Chatty output of one developer: shown only when "-dev yak" is given. */
    public static void yak(String msg) {
        if (isDev("yak")) {
            out(msg);
        }
    }

    /** The licence stand-in refuses every request. */
    public static boolean isDebugLicensed() {
        return false;
    }

    /**
     * The upgraded look and feel, read once from the user preferences (changes take effect on
     * the next launch) unless a start option chose it.
     */
    public static boolean upgradeLookAndFeel() {
        if (ms_upgradeLookAndFeel == null) {
            if (ms_readingLookAndFeel) {
                return true;
            }
            ms_readingLookAndFeel = true;
            try {
                ms_upgradeLookAndFeel = UserPreferences.sharedInstance().isNewLookAndFeel();
            } catch (RuntimeException | LinkageError e) {
                ms_upgradeLookAndFeel = Boolean.TRUE;
            } finally {
                ms_readingLookAndFeel = false;
            }
        }
        return ms_upgradeLookAndFeel;
    }

    public static void setNgcEnabled(boolean isEnabled) {
        ms_ngcEnabled = isEnabled;
    }

    public static boolean isFirstMsgPull() {
        return ms_firstMsgPull;
    }

    public static void setFirstMsgPull(boolean isFirst) {
        ms_firstMsgPull = isFirst;
    }

    // ------------------------------------------------------------------ environment

    public static String getAppName() {
        return APP_NAME;
    }

    public static String getPerseusName() {
        return PERSEUS_NAME;
    }

    /** Set by the start once the engine's environment is known. */
    public static void setEnvUtils(EnvUtils envUtils) {
        ms_envUtils = envUtils;
    }

    public static boolean hasEnvUtils() {
        return ms_envUtils != null;
    }

    public static EnvUtils getEnvUtils() {
        return ms_envUtils;
    }

    public static String getEnv(String name) {
        return System.getenv(name);
    }

    public static boolean isWindows() {
        return OS_NAME.toLowerCase().startsWith("windows");
    }

    public static boolean isWindows10() {
        return isWindows() && OS_NAME.contains("10");
    }

    public static boolean isLinux() {
        return OS_NAME.toLowerCase().startsWith("linux");
    }

    public static long getPid() {
        return ProcessHandle.current().pid();
    }

    public static String getUserName() {
        return System.getProperty("user.name", "");
    }

    public static String getWorkingDir() {
        return System.getProperty("user.dir");
    }

    public static String getHomeDir() {
        return System.getProperty("user.home");
    }

    public static String getDesktopDir() {
        return getHomeDir() + File.separator + "Desktop";
    }

    public static Charset getCharset() {
        return Charset.defaultCharset();
    }

    /** Font scaling is offered on Windows and Linux desktops. */
    public static boolean hasOsFontScalingOptions() {
        return (isWindows() || isLinux()) && !GraphicsEnvironment.isHeadless();
    }

    /** The OS font scale in percent (100 at 96 dpi). */
    public static int getOsFontScaleFactor() {
        if (GraphicsEnvironment.isHeadless()) {
            return 100;
        }
        try {
            return Math.round(Toolkit.getDefaultToolkit().getScreenResolution() * 100f / 96f);
        } catch (RuntimeException e) {
            return 100;
        }
    }

    // ------------------------------------------------------------------ tasks and commands

    public static void setLongTaskRunning(boolean isRunning) {
        ms_longTaskRunning = isRunning;
    }

    /** A long task is running, or the GUI is busy for another reason (not for the timers that wait for the long tasks). */
    public static boolean isLongTaskRunning() {
        return ms_longTaskRunning || ms_reasonGuiIsBusy != ReasonGuiIsBusy.NONE;
    }

    /** A long task is running (the other reasons of a busy GUI don't count). */
    public static boolean isLongTaskReallyRunning() {
        return ms_longTaskRunning;
    }

    /**
     * Tells the user when a long task is running.
     * @return true if a long task is running (the caller must not start another)
     */
    public static boolean checkLongTaskRunning(Component parent) {
        if (!isLongTaskRunning()) {
            return false;
        }
        if (!isRegressionOrRobotMode() && !GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(parent,
                "Another task is running. Please wait until it completes.",
                getAppName(), JOptionPane.INFORMATION_MESSAGE);
        }
        return true;
    }

    public static void setCommandRunning(boolean isRunning) {
        ms_commandRunning = isRunning;
    }

    public static boolean isCommandRunning() {
        return ms_commandRunning;
    }

    public static void setSourcingTclFile(boolean isSourcing) {
        ms_sourcingTclFile = isSourcing;
    }

    public static boolean isSourcingTclFile() {
        return ms_sourcingTclFile;
    }

    public static void setGuiBusy(ReasonGuiIsBusy reason) {
        ms_reasonGuiIsBusy = reason == null ? ReasonGuiIsBusy.NONE : reason;
    }

    public static boolean isGuiBusy() {
        if (ms_reasonGuiIsBusy != ReasonGuiIsBusy.NONE) {
            return true;
        }
        for (Predicate p : ms_pendingTimerTasks) {
            if (p.test(null)) {
                return true;
            }
        }
        return false;
    }

    public static ReasonGuiIsBusy getReasonGuiIsBusy() {
        return ms_reasonGuiIsBusy;
    }

    /** A timer whose pending work keeps the GUI busy while the predicate holds. */
    public static void registerPendingTimerTask(Predicate task) {
        if (task != null && !ms_pendingTimerTasks.contains(task)) {
            ms_pendingTimerTasks.add(task);
        }
    }

    public static void unregisterPendingTimerTask(Predicate task) {
        ms_pendingTimerTasks.remove(task);
    }

    public static boolean isShutdown() {
        return ms_shutdown;
    }

    /** Ends the program; with isConfirm the user is asked first. */
    public static void exit(int status, boolean isConfirm) {
        if (isConfirm && !GraphicsEnvironment.isHeadless()) {
            int answer = JOptionPane.showConfirmDialog(getActiveTopLevelWindow(),
                "Exit " + getAppName() + "?", getAppName(), JOptionPane.OK_CANCEL_OPTION);
            if (answer != JOptionPane.OK_OPTION) {
                return;
            }
        }
        ms_shutdown = true;
        System.exit(status);
    }

    /** Frees memory that is no longer used. */
    public static void trashcan() {
        System.gc();
    }

    // ------------------------------------------------------------------ windows

    /** The focused top-level window, else the first showing one. */
    public static Window getActiveTopLevelWindow() {
        Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        while (w != null && w.getOwner() != null) {
            w = w.getOwner();
        }
        if (w != null) {
            return w;
        }
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && window.getOwner() == null) {
                return window;
            }
        }
        return null;
    }

    /** Every code view shown in one of the program's windows. */
    public static List<ICodeView> getAllActiveCodeViews() {
        List<ICodeView> views = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            if (window.isDisplayable()) {
                collectCodeViews(window, views);
            }
        }
        return views;
    }

    private static void collectCodeViews(Component c, List<ICodeView> views) {
        if (c instanceof ICodeView) {
            views.add((ICodeView) c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collectCodeViews(child, views);
            }
        }
    }

    private static HStatusBar findStatusBar(Component c) {
        if (c instanceof HStatusBar) {
            return (HStatusBar) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                HStatusBar bar = findStatusBar(child);
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /** Shows the message in the status bar of the active main window. */
    public static void displayStatus(String msg) {
        Window w = getActiveTopLevelWindow();
        HStatusBar bar = w == null ? null : findStatusBar(w);
        if (bar != null) {
            bar.displayStatus(msg, true);
        }
    }

    public static void clearStatus() {
        Window w = getActiveTopLevelWindow();
        HStatusBar bar = w == null ? null : findStatusBar(w);
        if (bar != null) {
            bar.clearStatus();
        }
    }

    public static void showErrorMessage(String title, String msg, boolean isWait) {
        log(title + ": " + msg, true);
        if (GraphicsEnvironment.isHeadless() || isRobotRunningMode()) {
            return;
        }
        Runnable r = () -> JOptionPane.showMessageDialog(getActiveTopLevelWindow(), msg, title,
            JOptionPane.ERROR_MESSAGE);
        if (SwingUtilities.isEventDispatchThread() || !isWait) {
            if (SwingUtilities.isEventDispatchThread()) {
                r.run();
            } else {
                SwingUtilities.invokeLater(r);
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(r);
            } catch (Exception e) {
                debug(e);
            }
        }
    }

    // ------------------------------------------------------------------ output

    /** Prints to the console. */
    public static void out(Object msg) {
        System.out.println(msg);
    }

    /** Prints to the console; as an error when isError. */
    public static void out(String msg, boolean isError) {
        if (isError) {
            System.err.println(msg);
        } else {
            System.out.println(msg);
        }
    }

    public static void err(String msg) {
        System.err.println(msg);
        ms_logger.error(msg);
    }

    /** Writes to the program's log. */
    public static void log(String msg) {
        log(msg, false, false);
    }

    public static void log(String msg, boolean isError) {
        log(msg, isError, false);
    }

    /** Writes to the program's log, and to the console too when isEcho. */
    public static void log(String msg, boolean isError, boolean isEcho) {
        if (isError) {
            ms_logger.error(msg);
        } else {
            ms_logger.info(msg);
        }
        if (isEcho) {
            out(msg, isError);
        }
    }

    public static void log(Throwable t) {
        ms_logger.error(String.valueOf(t), t);
    }

    /** Developer output: a stack trace in GUI developer mode, a log line otherwise. */
    public static void debug(Throwable t) {
        if (isGuiDeveloperMode()) {
            t.printStackTrace();
        }
        ms_logger.debug(String.valueOf(t), t);
    }

    public static void debug(String msg) {
        if (isGuiDeveloperMode()) {
            out(msg);
        }
        ms_logger.debug(msg);
    }
}
