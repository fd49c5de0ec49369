package ui.utils.file;

import java.awt.Component;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import javax.swing.JOptionPane;

import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.watch.HFileChangedWatcher;

/**
 * File and path helpers. Paths handed to the engine use '/' as separator on every OS.
 */
public class HFileUtils {

    public static final String LINUX_FILE_SEPARATOR_STR = "/";

    private static final String ILLEGAL_FILE_NAME_CHARS = "[\\\\/:*?\"<>|\\s]";
    private static final String[] ENCRYPTION_MARKERS = { "protect begin_protected", "pragma protect" };
    private static final int ENCRYPTION_SCAN_BYTES = 16384;

    private static Timer ms_watchTimer = null;

    // ------------------------------------------------------------------ validity

    /** A path text that is not blank and holds no character a file name can't have. */
    public static boolean isValid(String path) {
        return Strings.isValid(path) && isValidPath(path);
    }

    /** A path of printable ASCII characters (the engine takes no others). */
    public static boolean isValidPath(String path) {
        if (path == null) {
            return false;
        }
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c < 0x20 || c > 0x7e) {
                return false;
            }
        }
        return true;
    }

    public static boolean exists(String path) {
        return Strings.isValid(path) && new File(path).exists();
    }

    public static boolean pathExists(File file) {
        return file != null && file.exists();
    }

    public static boolean existsAndReadable(File file) {
        return file != null && file.exists() && file.canRead();
    }

    public static boolean existsAndReadable(String path) {
        return Strings.isValid(path) && existsAndReadable(new File(path));
    }

    /** An existing file that can be written, or a new one whose nearest existing folder can. */
    public static boolean isWritable(File file) {
        if (file == null) {
            return false;
        }
        File f = file.getAbsoluteFile();
        if (f.exists()) {
            return f.canWrite();
        }
        File parent = f.getParentFile();
        while (parent != null && !parent.exists()) {
            parent = parent.getParentFile();
        }
        return parent != null && parent.isDirectory() && parent.canWrite();
    }

    public static boolean isWritable(String path) {
        return Strings.isValid(path) && isWritable(new File(path));
    }

    /**
     * Asks before an existing file is overwritten and reports a place that can't be written.
     * @return true when the file may be created
     */
    public static boolean validateOKToCreateFile(Component parent, String title, String path) {
        File file = new File(path);
        if (!isWritable(file)) {
            JOptionPane.showMessageDialog(parent, "Cannot write file '" + path + "'.", title,
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if (file.exists()) {
            int answer = JOptionPane.showConfirmDialog(parent, "File '" + path
                + "' already exists. Overwrite it?", title, JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE);
            return answer == JOptionPane.YES_OPTION;
        }
        return true;
    }

    /** Whether the file holds an encrypted (protected) HDL envelope. */
    public static boolean isEncrypted(String path) {
        if (!existsAndReadable(path) || new File(path).isDirectory()) {
            return false;
        }
        byte[] buf = new byte[ENCRYPTION_SCAN_BYTES];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            n = in.readNBytes(buf, 0, buf.length);
        } catch (IOException e) {
            return false;
        }
        String head = new String(buf, 0, n, StandardCharsets.ISO_8859_1).toLowerCase();
        for (String marker : ENCRYPTION_MARKERS) {
            if (head.contains(marker)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ paths and names

    /** The path with '/' separators. */
    public static String getOSIndependentPath(String path) {
        return path == null ? null : path.replace('\\', '/');
    }

    public static String getOSIndependentPath(File file) {
        return file == null ? null : getOSIndependentPath(file.getAbsolutePath());
    }

    public static String getAbsolutePath(File file) {
        return file == null ? null : getOSIndependentPath(file.getAbsolutePath());
    }

    /** The absolute path in braces, as one Tcl word. */
    public static String getAbsolutePathWithBrackets(File file) {
        return "{" + getAbsolutePath(file) + "}";
    }

    public static String getCanonicalPath(File file) {
        return getCanonicalPath(file, true);
    }

    /** The canonical path (the absolute one if it can't be had); with '/' when isOSIndependent. */
    public static String getCanonicalPath(File file, boolean isOSIndependent) {
        if (file == null) {
            return null;
        }
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }
        return isOSIndependent ? getOSIndependentPath(path) : path;
    }

    /** @return the canonical path of the named file ("" where none is named) */
    public static String getCanonicalPath(String path) {
        return path == null || path.isEmpty() ? path : getCanonicalPath(new File(path), true);
    }

    public static List<String> getCanonicalPaths(Collection<File> files) {
        List<String> paths = new ArrayList<>();
        if (files != null) {
            for (File f : files) {
                paths.add(getCanonicalPath(f));
            }
        }
        return paths;
    }

    public static List<File> convertPathListToFileList(Collection<String> paths) {
        List<File> files = new ArrayList<>();
        if (paths != null) {
            for (String p : paths) {
                if (Strings.isValid(p)) {
                    files.add(new File(p));
                }
            }
        }
        return files;
    }

    /** The last part of the path ("/a/b/c.txt" gives "c.txt"). */
    public static String getName(String path) {
        if (path == null) {
            return null;
        }
        String p = getOSIndependentPath(path);
        while (p.length() > 1 && p.endsWith(LINUX_FILE_SEPARATOR_STR)) {
            p = p.substring(0, p.length() - 1);
        }
        return p.substring(p.lastIndexOf('/') + 1);
    }

    public static String getNameWithoutExtension(String path) {
        String name = getName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getPathWithoutExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = getName(path);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? path.substring(0, path.length() - (name.length() - dot)) : path;
    }

    /** The extension without the dot, or "" when there is none. */
    public static String getExtension(String path) {
        String name = getName(path);
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    public static String getExtension(File file) {
        return file == null ? "" : getExtension(file.getName());
    }

    /** Whether the file name has the extension (case ignored). */
    public static boolean containsExtension(String fileName, String ext) {
        if (fileName == null || ext == null) {
            return false;
        }
        String e = ext.startsWith(".") ? ext.substring(1) : ext;
        return getExtension(fileName).equalsIgnoreCase(e);
    }

    public static String getParentPath(String path) {
        if (path == null) {
            return null;
        }
        File parent = new File(path).getAbsoluteFile().getParentFile();
        return parent == null ? null : getOSIndependentPath(parent.getPath());
    }

    public static String appendFileSeparator(String path) {
        if (path == null) {
            return LINUX_FILE_SEPARATOR_STR;
        }
        return path.endsWith("/") || path.endsWith("\\") ? path : path + LINUX_FILE_SEPARATOR_STR;
    }

    /** The name with every character a file name can't hold replaced by '_'. */
    public static String legalizeFileName(String name) {
        return name == null ? null : name.replaceAll(ILLEGAL_FILE_NAME_CHARS, "_");
    }

    /** The path as a file URL text. */
    public static String convertToURL(String path) {
        if (path == null) {
            return null;
        }
        try {
            return new File(path).toURI().toURL().toString();
        } catch (MalformedURLException e) {
            return path;
        }
    }

    /** The path of a file URL text; other text is returned as it is. */
    public static String convertFromURL(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new File(new URL(url).toURI()).getPath();
        } catch (MalformedURLException | URISyntaxException | IllegalArgumentException e) {
            return url;
        }
    }

    /** Adds to the list every file under the directory (at any depth) with one of the extensions. */
    public static void findFilesWithExtensions(File dir, List<File> found, String... extensions) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                findFilesWithExtensions(f, found, extensions);
            } else {
                for (String ext : extensions) {
                    if (containsExtension(f.getName(), ext)) {
                        found.add(f);
                        break;
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------ reading and writing

    public static void writeStringToFile(File file, String text) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Files.write(file.toPath(), (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // nothing to do
        }
    }

    /**
     * Sets the permissions given in octal digits (e.g. 777, 755) on the file.
     * @param isRecursive also on everything under a directory
     * @param isQuiet a failure is only logged instead of thrown
     */
    public static void chmod(File file, int mode, boolean isRecursive, boolean isQuiet) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            if (!HSystem.isWindows()) {
                Files.setPosixFilePermissions(file.toPath(), toPermissions(mode));
            } else {
                file.setWritable(true, false);
                file.setReadable(true, false);
            }
        } catch (IOException | UnsupportedOperationException e) {
            if (!isQuiet) {
                throw new IOException("Cannot change permissions of " + file + ": " + e.getMessage(), e);
            }
            HSystem.log("Cannot change permissions of " + file + ": " + e.getMessage());
        }
        File[] children = isRecursive && file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                chmod(child, mode, true, isQuiet);
            }
        }
    }

    private static Set<PosixFilePermission> toPermissions(int mode) {
        int owner = (mode / 100) % 10;
        int group = (mode / 10) % 10;
        int other = mode % 10;
        PosixFilePermission[] all = PosixFilePermission.values(); // owner r/w/x, group r/w/x, others r/w/x
        Set<PosixFilePermission> perms = EnumSet.noneOf(PosixFilePermission.class);
        int[] digits = { owner, group, other };
        for (int i = 0; i < 3; i++) {
            if ((digits[i] & 4) != 0) {
                perms.add(all[i * 3]);
            }
            if ((digits[i] & 2) != 0) {
                perms.add(all[i * 3 + 1]);
            }
            if ((digits[i] & 1) != 0) {
                perms.add(all[i * 3 + 2]);
            }
        }
        return perms;
    }

    // ------------------------------------------------------------------ watching

    /** Runs the watcher every period ms on the shared watch thread. */
    public static synchronized void scheduleFileChangedWatcher(HFileChangedWatcher watcher, long period) {
        if (ms_watchTimer == null) {
            ms_watchTimer = new Timer("File Changed Watcher", true);
        }
        ms_watchTimer.schedule(watcher, period, period);
    }
}
