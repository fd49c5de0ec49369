package ui.dlg.design.source;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.data.design.FileSet;
import ui.data.design.SrcFileType;

/**
 * Finds the design source files that lie in a folder.
 */
public class SourceUtils {

    /**
     * @return the files in the folder (and below it when recursive) that are design sources of the
     *         mode: HDL files for RTL, netlists for NETLIST, checkpoints for CHECKPOINT
     */
    public static List<File> findDesignSources(FileSet.Mode mode, File dir, boolean recursive) {
        List<File> found = new ArrayList<>();
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return found;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                if (recursive) {
                    found.addAll(findDesignSources(mode, f, true));
                }
            } else if (isDesignSource(mode, f.getName())) {
                found.add(f);
            }
        }
        return found;
    }

    private static boolean isDesignSource(FileSet.Mode mode, String name) {
        String lower = name.toLowerCase();
        switch (mode) {
        case RTL:
            return SrcFileType.forFile(name).isRTLType();
        case NETLIST:
            return lower.endsWith(".edf") || lower.endsWith(".edif") || lower.endsWith(".edn") || lower.endsWith(".ngc");
        default:
            return lower.endsWith(".dcp");
        }
    }
}
