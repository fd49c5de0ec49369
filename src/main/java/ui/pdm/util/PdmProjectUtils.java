package ui.pdm.util;

import java.io.File;

/**
 * Helpers for the project files of the power design manager.
 */
public final class PdmProjectUtils {
    private PdmProjectUtils() {
    }

    /**
     * @return the path of the project file of the name in the directory, e.g. ("/tmp", "a") gives
     *         "/tmp/a.pdm"
     */
    public static String generateProjectFileName(String projDirName, String projName) {
        String name = projName.endsWith(PdmConstant.PROJECT_FILE_EXTENSION) ? projName
                : projName + PdmConstant.PROJECT_FILE_EXTENSION;
        return new File(projDirName, name).getPath();
    }
}
