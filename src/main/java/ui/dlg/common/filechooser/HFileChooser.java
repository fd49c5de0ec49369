package ui.dlg.common.filechooser;

import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The program's file chooser. One shared chooser is used by the static select methods, so each
 * opens in the directory of the previous selection. A file to save that exists already is only
 * taken after the user agreed to overwrite it, unless force overwrite is set.
 */
public class HFileChooser extends JFileChooser {

    private static HFileChooser ms_fileChooser;

    private static boolean ms_forceOverwrite = false;

    public HFileChooser() {
        super(System.getProperty("user.dir"));
    }

    /** @return the shared chooser, created on first use */
    public static synchronized HFileChooser getFileChooser() {
        if (ms_fileChooser == null)
            ms_fileChooser = new HFileChooser();
        return ms_fileChooser;
    }

    /**
     * Sets the directory the next chooser opens in.
     *
     * @param create true to create the directory when it doesn't exist
     */
    public static void setCurrentDirectory(File dir, boolean create) {
        if (dir == null)
            return;
        if (create && !dir.exists())
            dir.mkdirs();
        getFileChooser().setCurrentDirectory(dir);
    }

    /** @return the directory the next chooser opens in */
    public static String getUserDir() {
        File dir = getFileChooser().getCurrentDirectory();
        return dir != null ? dir.getAbsolutePath() : System.getProperty("user.dir");
    }

    /** With this set a file to save is taken without asking whether to overwrite it. */
    public static void setForceOverwrite(boolean force) {
        ms_forceOverwrite = force;
    }

    /** Selects a file with one of the extensions (e.g. "xml"). */
    public static String selectFile(Component parent, String title, String[] extensions, String description, boolean saveMode) {
        return select(parent, title, extensionFilter(extensions == null ? null : java.util.Arrays.asList(extensions), description), true, null, null, saveMode);
    }

    /** Selects a file with one of the extensions, opening on the default file name. */
    public static String selectFile(Component parent, String title, List<String> extensions, String description, String defaultName, boolean saveMode) {
        return select(parent, title, extensionFilter(extensions, description), true, null, defaultName, saveMode);
    }

    /** Selects a file matching the filters, opening on the default file name. */
    public static String selectFile(Component parent, String title, List<? extends FileFilter> filters, String defaultName, boolean saveMode) {
        return select(parent, title, filters, true, null, defaultName, saveMode);
    }

    /**
     * Selects a file matching the filters in the directory.
     *
     * @param allowAllFiles true to offer the "All Files" filter as well
     */
    public static String selectFile(Component parent, String title, List<? extends FileFilter> filters, boolean allowAllFiles, String directory, boolean saveMode) {
        return select(parent, title, filters, allowAllFiles, directory, null, saveMode);
    }

    /** Selects a file to save, opening on the default file name. */
    public static String saveFile(Component parent, String title, List<? extends FileFilter> filters, String defaultName) {
        return select(parent, title, filters, true, null, defaultName, true);
    }

    /** Selects several files with one of the extensions; null when cancelled. */
    public static String[] selectFiles(Component parent, String title, String directory, List<String> extensions, String description, String defaultName) {
        JFileChooser chooser = prepare(title, extensionFilter(extensions, description), true, directory, defaultName);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setMultiSelectionEnabled(true);
        try {
            if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
                return null;
            File[] files = chooser.getSelectedFiles();
            if (files == null || files.length == 0)
                files = chooser.getSelectedFile() != null ? new File[] { chooser.getSelectedFile() } : new File[0];
            String[] names = new String[files.length];
            for (int i = 0; i < files.length; i++)
                names[i] = files[i].getAbsolutePath();
            return names;
        } finally {
            chooser.setMultiSelectionEnabled(false);
        }
    }

    /** Selects one or more directories; null when cancelled. */
    public static String[] selectDirectories(Component parent, String title, String directory, String description) {
        JFileChooser chooser = prepare(title, null, true, directory, null);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setMultiSelectionEnabled(true);
        try {
            if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
                return null;
            File[] dirs = chooser.getSelectedFiles();
            if (dirs == null || dirs.length == 0)
                dirs = chooser.getSelectedFile() != null ? new File[] { chooser.getSelectedFile() } : new File[0];
            String[] names = new String[dirs.length];
            for (int i = 0; i < dirs.length; i++)
                names[i] = dirs[i].getAbsolutePath();
            return names;
        } finally {
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        }
    }

    private static List<FileFilter> extensionFilter(List<String> extensions, String description) {
        if (extensions == null || extensions.isEmpty())
            return null;
        String[] exts = extensions.toArray(new String[0]);
        String desc = description != null ? description : String.join(", ", exts);
        return java.util.Collections.<FileFilter>singletonList(new FileNameExtensionFilter(desc, exts));
    }

    private static JFileChooser prepare(String title, List<? extends FileFilter> filters, boolean allowAllFiles, String directory, String defaultName) {
        JFileChooser chooser = getFileChooser();
        chooser.setDialogTitle(title);
        chooser.resetChoosableFileFilters();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setMultiSelectionEnabled(false);
        chooser.setSelectedFile(null);
        if (filters != null && !filters.isEmpty()) {
            for (FileFilter f : filters)
                chooser.addChoosableFileFilter(f);
            chooser.setFileFilter(filters.get(0));
        }
        chooser.setAcceptAllFileFilterUsed(allowAllFiles || filters == null || filters.isEmpty());
        if (directory != null && !directory.isEmpty()) {
            File dir = new File(directory);
            chooser.setCurrentDirectory(dir.isDirectory() ? dir : dir.getParentFile());
        }
        if (defaultName != null && !defaultName.isEmpty()) {
            File f = new File(defaultName);
            if (!f.isAbsolute())
                f = new File(chooser.getCurrentDirectory(), defaultName);
            if (f.getParentFile() != null && f.getParentFile().isDirectory())
                chooser.setCurrentDirectory(f.getParentFile());
            chooser.setSelectedFile(f);
        }
        return chooser;
    }

    private static String select(Component parent, String title, List<? extends FileFilter> filters, boolean allowAllFiles, String directory, String defaultName, boolean saveMode) {
        JFileChooser chooser = prepare(title, filters, allowAllFiles, directory, defaultName);
        while (true) {
            int result = saveMode ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
            if (result != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null)
                return null;
            File file = chooser.getSelectedFile();
            if (saveMode && file.exists() && !ms_forceOverwrite) {
                int answer = JOptionPane.showConfirmDialog(parent, "File '" + file.getAbsolutePath() + "' already exists. Overwrite it?",
                    title, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (answer != JOptionPane.YES_OPTION)
                    continue;
            }
            return file.getAbsolutePath();
        }
    }
}
