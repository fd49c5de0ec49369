package ui.utils;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.project.Project;
import ui.utils.swing.HOptionPane;

/**
 * The program's stores of downloadable content (boards, example designs): their catalogs as the
 * engine lists them, where their content is downloaded to, and the repository paths searched for
 * installed content. The engine keeps the stores; this class asks it with Tcl commands and keeps
 * the answers.
 */
public class Xhub {

    /** The store of example designs. */
    public static final String CED_STORE = "Vivado_example_project";
    /** The store of boards. */
    public static final String XILINX_BOARD_STORE = "xilinx_board_store";

    /** One entry of a store's catalog. */
    public static class Item {
        private final String m_name;

        public Item(String name) {
            m_name = name;
        }

        public String getName() {
            return m_name;
        }

        @Override
        public String toString() {
            return m_name;
        }
    }

    /** A store and the items of its catalog as last downloaded. */
    public static class Store {
        private final String m_name;
        private final List<Item> m_items = new ArrayList<>();

        public Store(String name) {
            m_name = name;
        }

        public String getName() {
            return m_name;
        }

        public List<Item> getItems() {
            return m_items;
        }
    }

    private static final Map<String, Store> ms_stores = new HashMap<>();
    private static final Map<String, List<String>> ms_repoPaths = new HashMap<>();

    private Xhub() {
    }

    /** The store of the name, or null before its catalog has been downloaded. */
    public static synchronized Store getStore(String storeName) {
        return ms_stores.get(storeName);
    }

    /**
     * Has the engine refresh the store's catalog and reads its items.
     * @return the store, with no items when the engine reports none or fails
     */
    public static Store downloadCatalog(String storeName) {
        String store = "[xhub::get_xstores " + TclArgs.quote(storeName) + "]";
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        Store result = new Store(storeName);
        if (cp.execDontEchoTclCommand("xhub::refresh_catalog " + store) == 0
                && cp.execDontEchoTclCommand("xhub::get_xitems -of_objects " + store) == 0) {
            for (String name : splitList(cp.getResult())) {
                result.getItems().add(new Item(name));
            }
        } else {
            HSystem.err(cp.getResult());
        }
        synchronized (Xhub.class) {
            ms_stores.put(storeName, result);
        }
        return result;
    }

    /** Where the boards of the board store are downloaded to. */
    public static String getBoardDownloadDir() {
        return getDownloadDir(XILINX_BOARD_STORE);
    }

    /** Where the example designs are downloaded to. */
    public static String getCedDownloadDir() {
        return getDownloadDir(CED_STORE);
    }

    /** The store's local root as the engine reports it, else a folder of the store in the home folder. */
    private static String getDownloadDir(String storeName) {
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        String dir = "";
        if (cp.execDontEchoTclCommand("get_property LOCAL_ROOT_DIR [xhub::get_xstores " + TclArgs.quote(storeName) + "]") == 0) {
            dir = cp.getResult().trim();
        }
        if (dir.isEmpty()) {
            dir = HSystem.getHomeDir() + File.separator + ".xhub" + File.separator + storeName;
        }
        return dir;
    }

    /** The engine parameter that holds the repository paths of a store. */
    private static String getRepoPathsParam(String storeName) {
        return XILINX_BOARD_STORE.equals(storeName) ? "board.repoPaths" : "ced.repoPaths";
    }

    /**
     * The repository paths searched for the store's installed content.
     * @param project unused: the paths are the session's, not a project's
     */
    public static synchronized List<String> getStoreRepoPaths(String storeName, Project project) {
        List<String> paths = ms_repoPaths.get(storeName);
        if (paths == null) {
            paths = new ArrayList<>();
            CommandsProcessor cp = CommandsProcessor.sharedInstance();
            if (cp.execDontEchoTclCommand("get_param " + getRepoPathsParam(storeName)) == 0) {
                paths.addAll(splitList(cp.getResult()));
            }
            ms_repoPaths.put(storeName, paths);
        }
        return Collections.unmodifiableList(new ArrayList<>(paths));
    }

    /**
     * Sets the repository paths of the store with a Tcl command (shown in the log); an error of the
     * engine is shown over the parent and leaves the paths as they were.
     * @param project unused: the paths are the session's, not a project's
     */
    public static void setStoreRepoPaths(Component parent, Project project, String storeName, List<String> paths) {
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        String cmd = "set_param " + getRepoPathsParam(storeName) + " " + TclArgs.list(paths);
        if (cp.execTclCommand(cmd) != 0) {
            HOptionPane.showMessageDialog(parent, cp.getResult(), "Repository Paths", JOptionPane.ERROR_MESSAGE);
            return;
        }
        synchronized (Xhub.class) {
            ms_repoPaths.put(storeName, new ArrayList<>(paths));
        }
    }

    /** The words of a Tcl list (braced words kept whole). */
    private static List<String> splitList(String s) {
        List<String> words = new ArrayList<>();
        int i = 0, n = s == null ? 0 : s.length();
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            StringBuilder sb = new StringBuilder();
            if (c == '{') {
                int depth = 1;
                i++;
                while (i < n && depth > 0) {
                    char x = s.charAt(i++);
                    if (x == '{') depth++;
                    else if (x == '}') depth--;
                    if (depth > 0) sb.append(x);
                }
            } else {
                while (i < n && !Character.isWhitespace(s.charAt(i))) {
                    sb.append(s.charAt(i++));
                }
            }
            words.add(sb.toString());
        }
        return words;
    }
}
