/*
 * Maps a Level to one of two title styles on the partial line border. LOWER turns on both indent
 * and the line and uses the small strong font. TOP turns off both, and sets the medium strong font
 * and its own label padding.
 */
package ui.utils.swing.border;

import ui.utils.lnf.HFontUtils;
import ui.utils.swing.SwingUtils;

/**
 * A titled border with the upgraded look's font and spacing
 * for a top level or lower level title.
 */
public class HUpgradedTitledBorder extends HPartialLineBorder {

    public enum Level {
        TOP,
        LOWER
    }

    public HUpgradedTitledBorder(String title) {
        this(title, Level.LOWER);
    }

    public HUpgradedTitledBorder(String title, Level level) {
        super(title, isLowerLevel(level), isLowerLevel(level), null);
        if (isTopLevel(level)) {
            configureTopLevel();
        } else {
            configureLowerLevel();
        }
    }

    private static boolean isLowerLevel(Level level) {
        // Comparing with equals on the argument means a null level throws a NullPointerException.
        return level.equals(Level.LOWER);
    }

    private static boolean isTopLevel(Level level) {
        return level.equals(Level.TOP);
    }

    private void configureTopLevel() {
        setTitleFont(HFontUtils.getBodyMediumStrong());
        getLabel().setBorder(SwingUtils.createEmptyBorder(12, 0, 10, 1));
    }

    private void configureLowerLevel() {
        setTitleFont(HFontUtils.getBodySmallStrong());
    }

}
