/*
 * A vertical label with its text turned counterclockwise, drawn opaque so that its background
 * colors show. It offers a selected state and a default state, and each can show error-colored or
 * regular text.
 */
package ui.utils.swing.label;

import java.awt.Color;

import javax.swing.SwingConstants;

import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

public class HVerticalLabel extends HJideLabel {
    public HVerticalLabel(String sText) {
        super(sText);

        // Opacity is needed for the backgrounds set by the color methods to paint.
        setOpaque(true);
        setOrientation(SwingConstants.VERTICAL);
        setClockwise(false);
        setBorder(SwingUtils.createEmptyBorder(2, 1, 1, 3));
        setHorizontalTextPosition(SwingConstants.CENTER);
        setHorizontalAlignment(SwingConstants.TRAILING);
    }

    //--------------------------------------------------
    // Have Text
    //--------------------------------------------------
    public boolean isBlankLabel() {
        String s = getText();
        // Blank means the text fails Strings.isValid.
        return Strings.isValid(s) ? false : true;
    }


    public void set2SelectedColor(boolean bRedFont) {
        setBackground(HColorUtils.getSelectionBackground());
        if (bRedFont) {
            // The error color takes the place of the label foreground, which falls back to black.
            setForeground(HColorUtils.getTableErrorTextColor());
        } else {
            setForeground(HColorUtils.getLabelForegroundColor(Color.BLACK));
        }
    }

    public void set2DefaultColor(boolean bRedFont) {
        // The background is reset only without the upgraded look and feel; otherwise it keeps
        // whatever was last set, including a selection background.
        if (!HSystem.upgradeLookAndFeel()) {
            setBackground(HColorUtils.getTaskBackgroundColor());
        }

        if (bRedFont) {
            setForeground(HColorUtils.getTableErrorTextColor());
        } else {
            setForeground(HColorUtils.getLabelForegroundColor(Color.BLACK));
        }
    }
}
