package ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ui.data.PAEnvUtils;
import ui.utils.HSystem;

/**
 * Starts the program once for all tests, as its main does, and drives its menus and dialogs on
 * the event thread.
 */
public final class TestProgram {
    private static MainWindow ms_mainWindow;
    private static int ms_vegaPort;
    /** The commands that the program's commands processor echoed, as its console shows them. */
    private static final java.util.List<String> ms_echoed = new java.util.concurrent.CopyOnWriteArrayList<>();

    private TestProgram() {
    }

    /** @return the first main window, started on the event thread the first time */
    public static synchronized MainWindow mainWindow() {
        if (ms_mainWindow == null) {
            ui.data.common.NativeStubs.load();
            HSystem.setEnvUtils(PAEnvUtils.sharedInstance());
            ui.cmd.CommandsProcessor.sharedInstance().addEchoListener((command, result, failed) -> ms_echoed.add(command.trim().replaceAll("\\s+", " ")));
            ms_mainWindow = onEdt(() -> PlanAhead.sharedInstance().start());
        }
        return ms_mainWindow;
    }

    /**
     * @return the port of the editor extension's gRPC server, started the first time (before any main window) as
     * the program's main starts it with -vega_server, at a free loopback port given by its setting; waits until it
     * listens. The server's own hidden main window is then the tests' main window.
     */
    public static synchronized int vegaPort() throws java.io.IOException {
        if (ms_vegaPort == 0) {
            ui.data.common.NativeStubs.load();
            HSystem.setEnvUtils(PAEnvUtils.sharedInstance());
            ui.cmd.CommandsProcessor.sharedInstance().addEchoListener((command, result, failed) -> ms_echoed.add(command.trim().replaceAll("\\s+", " ")));
            onEdt(() -> {
                PlanAhead.sharedInstance().initGUI();
                return null;
            });
            java.net.InetAddress loopback = java.net.InetAddress.getLoopbackAddress();
            int port;
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, loopback)) {
                port = free.getLocalPort();
            }
            System.setProperty(ui.vega.server.VegaServer.PORT_PROPERTY, Integer.toString(port));
            ui.vega.server.VegaServer.launchServer();
            for (int i = 0; ms_vegaPort == 0; i++) {
                try (java.net.Socket socket = new java.net.Socket(loopback, port)) {
                    ms_vegaPort = port;
                } catch (java.io.IOException e) {
                    if (i == 300) {
                        throw e;
                    }
                    pause(100);
                }
            }
            ms_mainWindow = ui.vega.VegaMain.sharedInstance().getVivadoMainWindow();
        }
        return ms_vegaPort;
    }

    /** @return the project opened in the first main window, created through the engine stand-in the first time */
    public static synchronized ui.project.Project project() throws java.io.IOException {
        MainWindow window = mainWindow();
        if (window.getProject() == null) {
            String dir = java.nio.file.Files.createTempDirectory("proj").toString();
            onEdt(() -> PlanAhead.sharedInstance().createProject("test_proj", dir,
                ui.data.device.model.DeviceInfo.forName("xc7a35tcpg236-1"), null, true, null));
        }
        return window.getProject();
    }

    /** Run on the event thread and wait for the result. */
    public static <T> T onEdt(Callable<T> task) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(task.call());
                } catch (Exception e) {
                    error.set(e);
                }
            });
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error.get() != null) {
            throw new IllegalStateException(error.get());
        }
        return result.get();
    }

    /** @return the shown top menu of the window's menu bar with this text, or null */
    public static JMenu menu(Window window, String text) {
        return onEdt(() -> findMenu(window, text));
    }

    private static JMenu findMenu(Container container, String text) {
        for (Component comp : container.getComponents()) {
            if (comp instanceof JMenu && comp.isVisible() && text.equals(((JMenu) comp).getText())) {
                return (JMenu) comp;
            }
            if (comp instanceof Container && !(comp instanceof JMenu)) {
                JMenu menu = findMenu((Container) comp, text);
                if (menu != null) {
                    return menu;
                }
            }
        }
        return null;
    }

    /**
     * @return the item reached by the path of texts from a top menu (each menu on the way is
     * opened, so that it rebuilds its items as for the user); fails when it is missing
     */
    public static JMenuItem item(Window window, String... path) {
        return onEdt(() -> {
            JMenuItem item = findMenu(window, path[0]);
            for (int i = 1; i < path.length && item != null; i++) {
                JMenuItem found = null;
                for (JMenuItem child : items((JMenu) item)) {
                    if (path[i].equals(child.getText())) {
                        found = child;
                    }
                }
                if (found == null) {
                    throw new AssertionError("no item " + path[i] + " in " + texts((JMenu) item));
                }
                item = found;
            }
            if (item == null) {
                throw new AssertionError("no menu " + path[0]);
            }
            return item;
        });
    }

    /** @return the texts of the items of the menu at the path, opened as by the user */
    public static java.util.List<String> texts(Window window, String... path) {
        JMenu menu = (JMenu) item(window, path);
        return onEdt(() -> texts(menu));
    }

    private static java.util.List<String> texts(JMenu menu) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (JMenuItem item : items(menu)) {
            texts.add(item.getText());
        }
        return texts;
    }

    /** Open the menu (it rebuilds its items as for the user) and @return its visible items */
    private static java.util.List<JMenuItem> items(JMenu menu) {
        menu.setSelected(true);
        menu.setSelected(false);
        java.util.List<JMenuItem> items = new java.util.ArrayList<>();
        for (Component comp : menu.getMenuComponents()) {
            if (comp instanceof JMenuItem && comp.isVisible()) {
                items.add((JMenuItem) comp);
            }
        }
        return items;
    }

    /** Click the menu item at the path on the event thread (fails when it is missing or disabled). */
    public static void click(Window window, String... path) {
        JMenuItem item = item(window, path);
        if (!onEdt(item::isEnabled)) {
            throw new AssertionError("no enabled menu item " + String.join(" > ", path));
        }
        onEdt(() -> {
            item.doClick(0);
            return null;
        });
    }

    /**
     * Click the menu item at the path, which opens a modal dialog with this title: type the text
     * into its text field and press OK.
     */
    public static void clickAndAnswer(Window window, String title, String answer, String... path) {
        JDialog shown = clickForDialog(window, title, path);
        onEdt(() -> {
            find(shown, JTextField.class, null).setText(answer);
            find(shown, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        onEdt(() -> null);
    }

    /**
     * Make an IP "name" in the project whose customizer is the XML description (with none, take the IP made before), and open it by
     * Tools > Customize Block... as the user would (picking it where several IPs are offered).
     * @return the shown customize dialog; the caller disposes it
     */
    public static JDialog customizeIP(String name, String xml) throws java.io.IOException {
        MainWindow window = mainWindow();
        project();
        if (xml != null) { // else the IP made before opens again
            java.nio.file.Path file = java.nio.file.Files.createTempFile(name, ".xml");
            java.nio.file.Files.writeString(file, xml);
            ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
            proc.execDontEchoTclCommand("create_ip -name " + name + " -vlnv v:ip:" + name + ":1.0");
            proc.execDontEchoTclCommand("set_property CUSTOMIZER_XML " + file + " [get_ips " + name + "]");
        }
        JMenuItem item = item(window, "Tools", "Customize Block...");
        SwingUtilities.invokeLater(() -> item.doClick(0));
        JDialog chooser = waitDialog("Customize Block", "Re-customize IP");
        if ("Customize Block".equals(chooser.getTitle())) {
            onEdt(() -> {
                find(chooser, javax.swing.JComboBox.class, null).setSelectedItem(name);
                find(chooser, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            return waitDialog("Re-customize IP");
        }
        return chooser;
    }

    /** @return the first shown dialog with one of these titles, waited for up to 10 s */
    public static JDialog waitDialog(String... titles) {
        java.util.List<String> wanted = java.util.Arrays.asList(titles);
        for (int i = 0; i < 200; i++) {
            JDialog dialog = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && wanted.contains(((JDialog) w).getTitle())) {
                        return (JDialog) w;
                    }
                }
                return null;
            });
            if (dialog != null) {
                return dialog;
            }
            pause(50);
        }
        throw new AssertionError("no dialog " + wanted + " among " + onEdt(() -> {
            java.util.List<String> shown = new java.util.ArrayList<>();
            for (Window w : Window.getWindows()) {
                if (w instanceof java.awt.Dialog && w.isShowing()) {
                    shown.add(((java.awt.Dialog) w).getTitle());
                }
            }
            return shown;
        }));
    }

    /** Click the menu item at the path later on the event thread and @return the dialog with this title that it shows. */
    public static JDialog clickForDialog(Window window, String title, String... path) {
        JMenuItem item = null;
        for (int i = 0; i < 200 && item == null; i++) {
            try {
                item = item(window, path);
            } catch (AssertionError e) {
                // the tab that serves the item may still be opening
                if (i == 199) {
                    throw e;
                }
                pause(50);
            }
        }
        JMenuItem found = item;
        waitFor("enabled " + String.join(" > ", path), found::isEnabled);
        SwingUtilities.invokeLater(() -> found.doClick(0));
        return dialog(title);
    }

    /**
     * Click the menu item at the path, press OK in the dialog with this title that it shows, and wait for a Tcl command
     * starting with the text among those the program's commands processor echoes.
     */
    public static void clickOkAndWaitFor(Window window, String title, String command, String... path) {
        int before = echoed();
        clickOkAndWaitFor(window, title, () -> echoed(before, command), path);
    }

    /** Click the menu item at the path, press OK in the dialog with this title that it shows, and wait until it is done. */
    public static void clickOkAndWaitFor(Window window, String title, Callable<Boolean> done, String... path) {
        JDialog dialog = clickForDialog(window, title, path);
        try {
            onEdt(() -> {
                find(dialog, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            waitFor(title + " done", done);
        } finally {
            onEdt(() -> {
                dialog.dispose();
                return null;
            });
        }
    }

    /** @return the number of commands the program's commands processor echoed so far */
    public static int echoed() {
        return ms_echoed.size();
    }

    /** @return whether a command starting with the text is among those echoed after the first "before" */
    public static boolean echoed(int before, String command) {
        return ms_echoed.stream().skip(before).anyMatch(c -> c.startsWith(command));
    }

    /** Waits for a command starting with the text among those echoed after the first "before". */
    public static void waitForEcho(int before, String command) {
        waitFor(command, () -> echoed(before, command));
    }

    /** Empties the program's list of the checkpoints written or opened lately, to which each checkpoint written is added. */
    public static void forgetCheckpoints() {
        ui.frmwork.UserPreferences.sharedInstance().setPreferenceFromList(ui.toplevel.RecentCheckpointsMgr.RECENT_CHECKPOINTS, new java.util.ArrayList<>());
    }

    /** @return whether the program listed a checkpoint as written since {@link #forgetCheckpoints()} */
    public static boolean checkpointWritten() {
        return !PlanAhead.sharedInstance().getRecentCheckpointsMgr().getRecentCheckpoints().isEmpty();
    }

    /** @return the result of the Tcl command, run without an echo through the program's commands processor on the event thread */
    public static String tcl(String command) {
        java.util.function.Supplier<String> run = () -> {
            ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
            proc.execDontEchoTclCommand(command);
            return proc.getResult().trim();
        };
        return SwingUtilities.isEventDispatchThread() ? run.get() : onEdt(run::get);
    }

    /** @return the showing dialog with this title, waited for up to 10 s */
    public static JDialog dialog(String title) {
        AtomicReference<JDialog> found = new AtomicReference<>();
        waitFor("dialog " + title, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    found.set((JDialog) w);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Poll the condition on the event thread until it holds; fails after 10 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        for (int i = 0; i < 200; i++) {
            if (onEdt(condition)) {
                return;
            }
            pause(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** @return the first component of the class (with this text, unless null) in the container */
    public static <T extends Component> T find(Container container, Class<T> cls, String text) {
        for (Component comp : container.getComponents()) {
            if (cls.isInstance(comp) && (text == null || text.equals(((AbstractButton) comp).getText()))) {
                return cls.cast(comp);
            }
            if (comp instanceof Container) {
                T found = find((Container) comp, cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits the milliseconds; an interrupt ends the wait and stays set on the thread. */
    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
