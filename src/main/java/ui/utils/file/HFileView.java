/*
 * Maps the program's file extensions to chooser descriptions and icons, and tells binary files
 * from text. The static getters hand out copies of the extension arrays, so callers can't change
 * the shared ones. The filter factories pair an extension array with the text that
 * getTypeDescription builds from ms_descriptions. As a FileView, an instance gives system icons
 * and, for listed extensions only, the same descriptions. isBinaryFile checks the extension list
 * first and only then scans the file's opening bytes.
 */
package ui.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;

/**
 * The program's file types: their extensions, descriptions and icons in file choosers.
 */
public class HFileView extends FileView {

    private static final String[] TCL_EXTENSIONS = { "tcl" };
    private static final String[] SH_EXTENSIONS = { "sh" };
    private static final String[] XDC_EXTENSIONS = { "xdc" };
    private static final String[] CSV_EXTENSIONS = { "csv" };
    private static final String[] VDP_EXTENSIONS = { "vdp" };
    private static final String[] CHECKPOINT_EXTENSIONS = { "dcp" };
    private static final String[] RPX_EXTENSIONS = { "rpx" };

    /** Extensions of files that are never shown as text. */
    private static final List<String> BINARY_EXTENSIONS = Arrays.asList("dcp", "bit", "bin", "mcs",
        "rpx", "wdb", "pdi", "elf", "zip", "gz", "jar", "png", "jpg", "gif", "pdf", "ltx_bin");

    private static final int BINARY_SCAN_BYTES = 4096;

    /**
     * Maps a lower-case extension to its type name. getTypeDescription(String) falls back to the
     * upper-cased extension for keys missing here, while getTypeDescription(File) returns null for
     * them.
     */
    private static final Map<String, String> ms_descriptions = new HashMap<>();
    static {
        ms_descriptions.put("tcl", "Tcl Files");
        ms_descriptions.put("sh", "Shell Script Files");
        ms_descriptions.put("xdc", "Constraints Files");
        ms_descriptions.put("csv", "CSV Files");
        ms_descriptions.put("vdp", "Readback Files");
        ms_descriptions.put("dcp", "Design Checkpoint Files");
        ms_descriptions.put("rpx", "Report Files");
    }

    public static String[] getTclExtensions() {
        return TCL_EXTENSIONS.clone();
    }

    public static String[] getShExtensions() {
        return SH_EXTENSIONS.clone();
    }

    public static String[] getXdcExtensions() {
        return XDC_EXTENSIONS.clone();
    }

    public static String[] getCsvExtensions() {
        return CSV_EXTENSIONS.clone();
    }

    public static String[] getVdpExtensions() {
        return VDP_EXTENSIONS.clone();
    }

    public static String[] getVivadoCheckpointExtensions() {
        return CHECKPOINT_EXTENSIONS.clone();
    }

    /** E.g. "Tcl Files (*.tcl)" for "tcl". */
    public static String getTypeDescription(String ext) {
        // Lower-casing first makes "TCL" and "tcl" share one entry; an unlisted "log" gives "LOG
        // Files (*.log)".
        String e = ext == null ? "" : ext.toLowerCase();
        String name = ms_descriptions.getOrDefault(e, e.toUpperCase() + " Files");
        return name + " (*." + e + ")";
    }

    public static HFileFilter createTclFileFilter() {
        return new HFileFilter(TCL_EXTENSIONS, getTypeDescription("tcl"));
    }

    public static HFileFilter createRpxFileFilter() {
        return new HFileFilter(RPX_EXTENSIONS, getTypeDescription("rpx"));
    }

    /** A file of a binary type, or one whose first bytes hold a NUL byte. */
    public static boolean isBinaryFile(File file) {
        if (file == null || file.isDirectory()) {
            return false;
        }
        // The extension test comes before any reading, so a listed type such as dcp counts as
        // binary without the file being opened, even when it is unreadable.
        if (BINARY_EXTENSIONS.contains(HFileUtils.getExtension(file).toLowerCase())) {
            return true;
        }
        if (!file.canRead()) {
            return false;
        }
        // Only the first 4096 bytes are checked. readNBytes stops at end of file, so n is smaller
        // for short files, and a NUL lying further into a large file is not seen.
        byte[] buf = new byte[BINARY_SCAN_BYTES];
        try (InputStream in = new FileInputStream(file)) {
            int n = in.readNBytes(buf, 0, buf.length);
            for (int i = 0; i < n; i++) {
                if (buf[i] == 0) {
                    return true;
                }
            }
        } catch (IOException e) {
            // A read error reports the file as not binary, the same answer an unreadable file gets
            // above.
            return false;
        }
        return false;
    }

    @Override
    public Icon getIcon(File f) {
        // The icon is the one the platform's file system view gives for the file.
        return f == null ? null : FileSystemView.getFileSystemView().getSystemIcon(f);
    }

    @Override
    public String getTypeDescription(File f) {
        if (f == null || f.isDirectory()) {
            return null;
        }
        String ext = HFileUtils.getExtension(f).toLowerCase();
        // Returning null lets the chooser use its own default description for unlisted types and
        // for directories.
        return ms_descriptions.containsKey(ext) ? getTypeDescription(ext) : null;
    }
}
