package ui.utils.swing.border;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.Border;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.text.HTextField;

/**
 * The HBorderUtils utility methods.
 */
public class HBorderUtils {

    /**
     * Create a slide out border.
     *
     * @return A new Border instance.
     */
    public static Border createSlideoutBorder() {
        if (HSystem.upgradeLookAndFeel()) {
            return SwingUtils.createEmptyBorder();
        } else {
            // UIManager.getInt returns 0 when the key is absent or not an Integer, which gives a
            // zero-width border.
            int s = UIManager.getInt("HSynthetica.borderThickness.thick");
            return SwingUtils.createMatteBorder(s, s, s, s,
                                       HColorUtils.getSlideoutBorderColorProvider());
        }
    }

    /**
     * Create a table border.
     *
     * @return A new Border instance.
     */
    public static Border createTableBorder() {
        // This uses the thin width with the thick border color.
        int s = UIManager.getInt("HSynthetica.borderThickness.thin");
        // The upgraded look passes a ColorProvider. The other branch passes a Color fetched once
        // here.
        if (HSystem.upgradeLookAndFeel()) {
            return SwingUtils.createMatteBorder(s, s, s, s,
                                                HColorUtils::getSyntheticaThickBorderColor);
        } else {
            return SwingUtils.createMatteBorder(s, s, s, s,
                                                HColorUtils.getSyntheticaThickBorderColor());
        }
    }

    /**
     * Create a line border. The line will appear at the bottom side.
     *
     * @return A new Border instance.
     */
    public static Border createLineBorder() {
        return createLineBorder(false);
    }

    /**
     * Create a line border.
     *
     * @param top true if the line should appear at the top side of the object, false if it should
     *            appear at the bottom side.
     *
     * @return A new Border instance.
     */
    public static Border createLineBorder(boolean top) {
        int width = UIManager.getInt("HSynthetica.borderThickness.thin");
        // Only one horizontal edge gets the line. With width 1 and top false, the insets are (0,
        // 0, 1, 0).
        int topi = top ? width : 0;
        int bottomi = top ? 0 : width;
        if (HSystem.upgradeLookAndFeel()) {
            return SwingUtils.createMatteBorder(topi, 0, bottomi, 0,
                                                HColorUtils::getSyntheticaThickBorderColor);
        } else {
            return SwingUtils.createMatteBorder(topi, 0, bottomi, 0,
                                                HColorUtils.getSyntheticaThickBorderColor());
        }
    }

    /**
     * Create a thick border.
     *
     * @return A new Border instance.
     */
    public static Border createThickBorder() {
        return createThickBorder(true, true, true, true);
    }

    /**
     * Create a thick border.
     *
     * @param top    true to show the top of the border.
     * @param left   true to show the left side of the border.
     * @param bottom true to show the bottom side of the border.
     * @param right  true to show the right side of the border.
     *
     * @return A new Border instance.
     */
    public static Border createThickBorder(boolean top, boolean left, boolean bottom, boolean right) {
        int width = UIManager.getInt("HSynthetica.borderThickness.thick");
        // A false side gets width 0. With width 2, (true, false, true, false) gives insets top 2,
        // left 0, bottom 2, right 0.
        int topi = top ? width : 0;
        int bottomi = bottom ? width : 0;
        int lefti = left ? width : 0;
        int righti = right ? width : 0;
        if (HSystem.upgradeLookAndFeel()){
            return SwingUtils.createMatteBorder(topi, lefti, bottomi, righti,
                                                HColorUtils::getSyntheticaThickBorderColor);
        } else {
            return SwingUtils.createMatteBorder(topi, lefti, bottomi, righti,
                                                HColorUtils.getSyntheticaThickBorderColor());
        }
    }

    /**
     * Create a thin border.
     *
     * @return A new Border instance.
     */
    public static Border createThinBorder() {
        return createThinBorder(true, true, true, true);
    }
    /**
     * Create a thin border.
     *
     * @param top    true to show the top of the border.
     * @param left   true to show the left side of the border.
     * @param bottom true to show the bottom side of the border.
     * @param right  true to show the right side of the border.
     *
     * @return A new Border instance.
     */
    public static Border createThinBorder(boolean top, boolean left, boolean bottom, boolean right) {
        // Same layout as the thick border, but it uses the thin width key and the thin color.
        int width = UIManager.getInt("HSynthetica.borderThickness.thin");
        int topi = top ? width : 0;
        int bottomi = bottom ? width : 0;
        int lefti = left ? width : 0;
        int righti = right ? width : 0;
        if (HSystem.upgradeLookAndFeel()){
            return SwingUtils.createMatteBorder(topi, lefti, bottomi, righti,
                                                HColorUtils::getSyntheticaThinBorderColor);
        } else {
            return SwingUtils.createMatteBorder(topi, lefti, bottomi, righti,
                                                HColorUtils.getSyntheticaThinBorderColor());
        }
    }

    /**
     * Create a border for a scrollable component.
     *
     * @return A new Border instance.
     */
    public static Border createScrollPaneBorder() {
        // A scroll pane border is a thick border on all four sides.
        Border scrollPaneBorder = createThickBorder(true, true,
                                                    true, true);
        return scrollPaneBorder;
    }

    /**
     * Create a border for a scrollable component using sides parameters.
     *
     * @param top    true to show the top of the border.
     * @param left   true to show the left side of the border.
     * @param bottom true to show the bottom side of the border.
     * @param right  true to show the right side of the border.
     * @return A new Border instance.
     */
    public static Border createScrollPaneBorder(boolean top, boolean left,
                                                boolean bottom, boolean right) {
        return createThickBorder(top, left, bottom, right);
    }

    public static void addScrollPaneBorder(JComponent component) {
        // Without an explicit flag, the border is added only under the upgraded look.
        addScrollPaneBorder(component, HSystem.upgradeLookAndFeel());
    }

    /**
     * Add a scroll pane border if canAdd is true.
     * @param component Component
     * @param canAdd true to set the border on the component
     */
    public static void addScrollPaneBorder(JComponent component, boolean canAdd) {
        if (canAdd) {
            Border scrollPaneBorder = createScrollPaneBorder();
            component.setBorder(scrollPaneBorder);
        }
    }

    /**
     * Get default label border.
     * @return from new JLabel().getBorder();
     */
    public static Border getDefaultLabelBorder() {
        // A new label is created only to read the border the current look and feel installs.
        return new JLabel().getBorder();
    }

    /**
     * Creates default dialog border.
     *
     * @return A new Border instance.
     */
    public static Border getDefaultDialogBorder() {
        return SwingUtils.createEmptyBorder(25, 25, 25, 25);
    }

    public static Border getChooserPanelTextfieldBorder(final HTextField textField) {
        // The field must already have a border, because its insets are reused here.
        Insets insets = textField.getBorder().getBorderInsets(textField);
        boolean isEditable = textField.isEditable();

        if (isEditable) {
            // An editable field keeps its own insets plus 6 extra on the right.
            return SwingUtils.createEmptyBorder(insets.top, insets.left, insets.bottom,
                                                insets.right + 6);
        } else {
            // A non-editable field gets a 3-wide left strip. Its provider reads the field's
            // background color each time it is asked, so the strip follows later changes to the
            // field.
            return SwingUtils.createMatteBorder(0, 3, 0, 0,
                                                new HColorUtils.ColorProvider() {
                @Override
                public Color getColor() {
                    return HColorUtils.getTextfieldBackgroundColor(textField);
                }
            });
        }
    }

    /**
     * Returns border for the chooser panel, colored like the given
     * text field's border.
     * @param textField the text field, or null for the disabled color
     * @return A new Border instance.
     */
    public static Border getChooserPanelBorder(HTextField textField) {
        // Colors are read once here, so later focus or enabled changes are not reflected. A null
        // field gives the disabled color.
        if (textField != null) {
            return BorderFactory.createLineBorder(HColorUtils.getTextfieldBorderColor(textField.isEnabled(),
                                                                                      textField.hasFocus()), 1);
        } else {
            return BorderFactory.createLineBorder(HColorUtils.getTextfieldBorderColor(false), 1);
        }
    }

}
