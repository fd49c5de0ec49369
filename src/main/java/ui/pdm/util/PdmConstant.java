package ui.pdm.util;

import java.awt.Color;

/**
 * Constants of the power design manager's views.
 */
public final class PdmConstant {
    /** Pad under a table whose header shows (before scaling). */
    public static final float TABLE_HEIGHT_ADJUSTMENT_WITH_HEADER = 5f;
    /** Taken off an autofit height for the expand/collapse handles (before scaling). */
    public static final float TABLE_HEIGHT_ADJUSTMENT_WITH_EXPAND_COLLAPSE = 2f;
    public static final Color DEFAULT_TABLE_BACKGROUND_COLOR = Color.WHITE;
    /** Extension of a project file. */
    public static final String PROJECT_FILE_EXTENSION = ".pdm";

    private PdmConstant() {
    }
}
