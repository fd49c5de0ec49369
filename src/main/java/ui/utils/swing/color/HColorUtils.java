/*
 * Looks up the application's named colours. Each getter asks the UI defaults for an "HColor." key
 * on every call, so a look and feel can override it, and otherwise falls back to a fixed colour; a
 * few getters first try a standard Swing key. The class also holds hex conversions, a blend
 * towards white, a fixed palette, and SwingX matte painters for flat and gradient backgrounds.
 * Nothing is cached, so a change of UI defaults shows in the next call.
 */
package ui.utils.swing.color;

import java.awt.Color;
import java.awt.GradientPaint;
import java.util.ArrayList;

import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;

/**
 * Colours of the application's widgets. Each colour is looked up in the UI defaults under
 * "HColor.&lt;name&gt;" so the look and feel can override it; otherwise a fixed default is used.
 */
public final class HColorUtils {

    /** Supplies a colour that may follow the look and feel. */
    public interface ColorProvider {
        /**
         * Called when the colour is needed, so an implementation can return the current look and
         * feel value rather than one fixed at creation.
         */
        Color getColor();
    }

    /** The colour of plain component borders. */
    public static final ColorProvider DEFAULT_BORDER_COLOR_PROVIDER = () -> color("borderColor", new Color(0xB8B8B8));

    /**
     * Holds only static members and is never instantiated.
     */
    private HColorUtils() {
    }

    /** Colour of UI key HColor.name, or def when the look and feel sets none. */
    private static Color color(String name, Color def) {
        // UIManager.getColor returns null when the key is missing or its value is not a Color, and
        // either case falls back to def.
        Color c = UIManager.getColor("HColor." + name);
        return c != null ? c : def;
    }

    // ---- conversions -----------------------------------------------------------------------

    /** "rrggbb" in lower-case hex. */
    public static String encodeColor(Color c) {
        // Each channel from 0 to 255 becomes exactly two lower-case digits, and alpha is dropped:
        // Color(255, 8, 0) gives "ff0800".
        return String.format("%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }

    /** "#rrggbb", as HTML and the schematic viewer read it. */
    public static String getColorString(Color c) {
        return "#" + encodeColor(c);
    }

    /** "#RRGGBB". */
    public static String getHexName(Color c) {
        // The same digits upper-cased: Color(255, 8, 0) gives "#FF0800".
        return "#" + encodeColor(c).toUpperCase();
    }

    /** A colour given as "#rrggbb". */
    public static Color getUpgradedColor(String hex) {
        // Color.decode parses through Integer.decode, so a malformed string throws
        // NumberFormatException; the result is always opaque.
        return Color.decode(hex);
    }

    public static Color darkenTwice(Color c) {
        // darker scales each channel by 0.7 and truncates, so two calls give about half: 200
        // becomes 140, then 98.
        return c.darker().darker();
    }

    /** Blends c towards white; fraction 0 keeps c, 1 gives white. */
    public static Color getLighterColor(Color c, double fraction) {
        // Each channel moves the given fraction of the way to 255 and is rounded. With red 100 and
        // a fraction of 0.5, 100 + 155 × 0.5 = 177.5, which rounds to 178.
        int r = (int) Math.round(c.getRed() + (255 - c.getRed()) * fraction);
        int g = (int) Math.round(c.getGreen() + (255 - c.getGreen()) * fraction);
        int b = (int) Math.round(c.getBlue() + (255 - c.getBlue()) * fraction);
        // The cap keeps a fraction above 1 at white; the alpha of c is kept.
        return new Color(Math.min(255, r), Math.min(255, g), Math.min(255, b), c.getAlpha());
    }

    /** Colours that are easy to tell apart, for series and legends. */
    public static ArrayList<Color> getUniqueColorPalette() {
        // A new list on each call, so a caller may reorder or change it without affecting other
        // callers.
        ArrayList<Color> palette = new ArrayList<>();
        // Twenty opaque colours in a fixed order; callers take them by position.
        int[] rgbs = { 0x1F77B4, 0xFF7F0E, 0x2CA02C, 0xD62728, 0x9467BD, 0x8C564B, 0xE377C2, 0x7F7F7F,
                       0xBCBD22, 0x17BECF, 0xAEC7E8, 0xFFBB78, 0x98DF8A, 0xFF9896, 0xC5B0D5, 0xC49C94,
                       0xF7B6D2, 0xC7C7C7, 0xDBDB8D, 0x9EDAE5 };
        for (int rgb : rgbs)
            palette.add(new Color(rgb));
        return palette;
    }

    // ---- painters --------------------------------------------------------------------------

    public static Painter createBackgroundPainter() {
        // A vertical gradient between two colours, each of which the look and feel may override.
        return createPainter(color("titleBackgroundTop", new Color(0xF4F6F8)), color("titleBackgroundBottom", new Color(0xE2E6EA)));
    }

    public static Painter createDialogTitlePaneBackgroundPainter() {
        // The same kind of two-colour gradient as the title background, under separate keys.
        return createPainter(color("dialogTitleTop", new Color(0xE9EEF3)), color("dialogTitleBottom", new Color(0xD3DBE3)));
    }

    /** A vertical gradient from top to bottom. */
    /** A painter filling with one colour. */
    public static Painter createPainter(Color color) {
        // Paints the single colour over the whole area.
        return new MattePainter(color);
    }

    public static Painter createPainter(Color top, Color bottom) {
        // The gradient is defined over a unit height. The true flag has MattePainter stretch the
        // paint to the area it fills, so the gradient runs from top to bottom at any size.
        return new MattePainter(new GradientPaint(0f, 0f, top, 0f, 1f, bottom), true);
    }

    public static ColorProvider getSlideoutBorderColorProvider() {
        // Returns a new provider on each call, and each getColor call repeats the lookup.
        return () -> color("slideoutBorderColor", new Color(0x8FA3B8));
    }

    // ---- named colours ---------------------------------------------------------------------

    public static Color getAddressObjectTextColor() { return color("addressObjectText", Color.BLACK); }
    /**
     * Each getter below follows the same rule: the colour under HColor.<name> if the UI defaults
     * hold one, otherwise the fixed colour shown.
     */
    public static Color getButtonBorderColorSecondary() { return color("buttonBorderSecondary", new Color(0x9AA5B1)); }
    public static Color getButtonBorderColorSecondaryDisabled() { return color("buttonBorderSecondaryDisabled", new Color(0xCDD2D8)); }
    public static Color getButtonBorderColorSecondaryHover() { return color("buttonBorderSecondaryHover", new Color(0x5B87B5)); }
    /**
     * The primary button colour comes in normal, disabled, focus and hover forms, each under its
     * own key, so a look and feel can change one without the others.
     */
    public static Color getButtonColorPrimary() { return color("buttonPrimary", new Color(0x2F6DB5)); }
    public static Color getButtonColorPrimaryDisabled() { return color("buttonPrimaryDisabled", new Color(0xA9BFD9)); }
    public static Color getButtonColorPrimaryFocus() { return color("buttonPrimaryFocus", new Color(0x1F4F8A)); }
    public static Color getButtonColorPrimaryHover() { return color("buttonPrimaryHover", new Color(0x3C7DC8)); }
    public static Color getButtonColorSecondaryFocus() { return color("buttonSecondaryFocus", new Color(0x5B87B5)); }
    public static Color getChartGridColor() { return color("chartGrid", new Color(0xE0E0E0)); }
    public static Color getChartTickColor() { return color("chartTick", new Color(0x606060)); }
    public static Color getChartTickColorDark() { return color("chartTickDark", new Color(0xB0B4BA)); }
    public static Color getCheckBoxBorderColor() { return color("checkBoxBorder", new Color(0x8A939C)); }
    public static Color getCheckBoxCheckMarkColor() { return color("checkBoxCheckMark", Color.WHITE); }
    public static Color getCheckBoxDefaultBackGround() { return color("checkBoxBackground", Color.WHITE); }
    public static Color getCheckBoxFocusColor() { return color("checkBoxFocus", new Color(0x2F6DB5)); }
    /**
     * The two crosshair defaults equal the first two entries of getUniqueColorPalette.
     */
    public static Color getDdrMcCrosshairBlue() { return color("ddrMcCrosshairBlue", new Color(0x1F77B4)); }
    public static Color getDdrMcCrosshairOrange() { return color("ddrMcCrosshairOrange", new Color(0xFF7F0E)); }
    /**
     * Has two fallbacks: HColor.panelBackground, then the standard Panel.background, then a fixed
     * colour. The Panel.background lookup runs even when the first key is set.
     */
    public static Color getDefaultPanelBackground() { return color("panelBackground", uiColor("Panel.background", new Color(0xF0F0F0))); }
    public static Color getDialogPanelBackground() { return color("dialogPanelBackground", new Color(0xF5F7F9)); }
    public static Color getDisabledCheckBoxBackground() { return color("checkBoxDisabledBackground", new Color(0xF0F0F0)); }
    public static Color getDisabledCheckBoxBorderColor() { return color("checkBoxDisabledBorder", new Color(0xC4C8CC)); }
    public static Color getDisabledCheckBoxCheckMarkColor() { return color("checkBoxDisabledCheckMark", new Color(0xA0A0A0)); }
    /**
     * Falls back to the standard Label.disabledForeground before grey; the overload taking def
     * skips that step.
     */
    public static Color getDisabledForeground() { return color("disabledForeground", uiColor("Label.disabledForeground", Color.GRAY)); }

    /** The disabled foreground, or def when the look and feel sets none. */
    public static Color getDisabledForeground(Color def) { return color("disabledForeground", def); }

    public static Color getErrorBackgroundColor() { return color("errorBackground", new Color(0xFFE0E0)); }
    public static Color getGadgetBackground() { return color("gadgetBackground", new Color(0xE8ECF0)); }
    public static Color getGadgetBorderColor() { return color("gadgetBorder", new Color(0xB8C2CC)); }
    public static Color getGadgetTitlePanelBackground() { return color("gadgetTitleBackground", new Color(0xF4F6F8)); }
    public static Color getGreenBackgroundColor() { return color("greenBackground", new Color(0xC8F0C8)); }
    public static Color getHyperlinkDefaultColor() { return color("hyperlink", new Color(0x0645AD)); }
    public static Color getHyperlinkRolloverColor() { return color("hyperlinkRollover", new Color(0x3366CC)); }
    public static Color getJideButtonHoverColor() { return color("jideButtonHover", new Color(0xDCE6F0)); }
    /**
     * Uses the same key as getLabelForegroundColor, but falls back to Label.foreground and then
     * black instead of to a caller's default.
     */
    public static Color getLabelForeground() { return color("labelForeground", uiColor("Label.foreground", Color.BLACK)); }

    /** The label foreground, or def when the look and feel sets none. */
    public static Color getLabelForegroundColor(Color def) { return color("labelForeground", def); }

    public static Color getLabelForegroundDark() { return color("labelForegroundDark", new Color(0xF7F8F9)); }

    public static Color getMoreIconHoverBorderColor(boolean isEditable) {
        // Editable and read-only fields use separate keys and defaults, chosen by isEditable.
        return isEditable ? color("moreIconHoverBorderEditable", new Color(0x5B87B5)) : color("moreIconHoverBorder", new Color(0x9AA5B1));
    }

    public static Color getMoreIconHoverColor(boolean isEditable) {
        return isEditable ? color("moreIconHoverEditable", new Color(0xDCE6F0)) : color("moreIconHover", new Color(0xE8ECF0));
    }

    public static Color getNoteMarkerColor() { return color("noteMarker", new Color(0xFFF8C4)); }
    public static Color getPCIeDefaultEdgeColor() { return color("pcieDefaultEdge", Color.DARK_GRAY); }
    /**
     * The last-visited and visited defaults equal the third and thirteenth entries of
     * getUniqueColorPalette.
     */
    public static Color getPCIeLastVisitedColor() { return color("pcieLastVisited", new Color(0x2CA02C)); }
    public static Color getPCIeNodeBorderColor() { return color("pcieNodeBorder", new Color(0x606060)); }
    public static Color getPCIeNotVisitedColor() { return color("pcieNotVisited", Color.LIGHT_GRAY); }
    public static Color getPCIeVisitedColor() { return color("pcieVisited", new Color(0x98DF8A)); }
    public static Color getReadOnlyColor() { return color("readOnly", new Color(0xFFF3CD)); }
    public static Color getReadOnlyLabelColor() { return color("readOnlyLabel", new Color(0x8A6D3B)); }
    public static Color getRedBackgroundColor() { return color("redBackground", new Color(0xF8C8C8)); }
    public static Color getRootPaneTitlePaneForeground() { return color("rootPaneTitleForeground", Color.BLACK); }
    /**
     * Falls back to the standard Table.selectionBackground before the fixed colour.
     */
    public static Color getSelectionBackground() { return color("selectionBackground", uiColor("Table.selectionBackground", new Color(0xC4D8F0))); }
    public static Color getSyntheticaActiveSecondaryTabForeground() { return color("activeSecondaryTabForeground", Color.BLACK); }
    public static Color getSyntheticaActiveTertiaryTabForeground() { return color("activeTertiaryTabForeground", Color.BLACK); }
    public static Color getSyntheticaBoxTabBackground() { return color("boxTabBackground", new Color(0xF4F6F8)); }
    public static Color getSyntheticaComponentBorderColor() { return color("componentBorder", new Color(0xB8B8B8)); }
    public static Color getSyntheticaDashboardBackground() { return color("dashboardBackground", new Color(0xE8ECF0)); }
    public static Color getSyntheticaInActiveSecondaryTabForeground() { return color("inactiveSecondaryTabForeground", new Color(0x505050)); }
    public static Color getSyntheticaInActiveTertiaryTabForeground() { return color("inactiveTertiaryTabForeground", new Color(0x505050)); }
    public static Color getSyntheticaJideButtonBorderColor() { return color("jideButtonBorder", new Color(0x9AA5B1)); }
    public static Color getSyntheticaJideButtonMouseOverBackgroundColor() { return color("jideButtonMouseOver", new Color(0xDCE6F0)); }
    public static Color getSyntheticaNonActiveTabForeground() { return color("nonActiveTabForeground", new Color(0x505050)); }
    public static Color getSyntheticaTabButtonColor() { return color("tabButton", new Color(0x606060)); }
    public static Color getSyntheticaTabForeground() { return color("tabForeground", Color.BLACK); }
    public static Color getSyntheticaTableHeaderBackground() { return color("tableHeaderBackground", new Color(0xE8ECF0)); }
    public static Color getSyntheticaThickBorderColor() { return color("thickBorder", new Color(0xC8D0D8)); }
    public static Color getSyntheticaThinBorderColor() { return color("thinBorder", new Color(0xC8C8C8)); }
    public static Color getSyntheticaTitlePanelBackground() { return color("titlePanelBackground", new Color(0xF4F6F8)); }
    public static Color getSyntheticaTitledBorderColor() { return color("titledBorder", new Color(0xB8B8B8)); }
    public static Color getTabCloseButtonHoverColor() { return color("tabCloseButtonHover", new Color(0xE0E0E0)); }
    public static Color getTableErrorTextColor() { return color("tableErrorText", new Color(0xCC0000)); }
    public static Color getTaskBackgroundColor() { return color("taskBackground", new Color(0xF8F9FA)); }
    /**
     * Wraps the looked-up colour so a caller can use it as a Color or call getColor() on it; the
     * value is fixed when this method runs.
     */
    public static ProvidedColor getTaskBorderColor() { return new ProvidedColor(color("taskBorder", new Color(0xD0D6DC))); }

    /** A colour that also hands itself out through getColor(), as a colour provider does. */
    public static final class ProvidedColor extends Color {
        /**
         * Copies the RGB value together with its alpha, because the true flag keeps the top byte
         * of getRGB.
         */
        ProvidedColor(Color c) { super(c.getRGB(), true); }
        /**
         * Has the same method as ColorProvider, but the class does not implement that interface.
         */
        public Color getColor() { return this; }
    }

    /** The background a text field paints: its own, or the disabled one when it is disabled. */
    public static Color getTextfieldBackgroundColor(JTextComponent field) {
        // A null field gets the look and feel's text field background, or white.
        if (field == null)
            return uiColor("TextField.background", Color.WHITE);
        // An enabled field answers with its own background, which may have been set on it. A
        // disabled field ignores that and uses TextField.inactiveBackground.
        return field.isEnabled() ? field.getBackground() : uiColor("TextField.inactiveBackground", new Color(0xF0F0F0));
    }

    public static Color getTextfieldBorderColor(boolean isEnabled) {
        // Gives the border colour for a field without focus.
        return getTextfieldBorderColor(isEnabled, false);
    }

    public static Color getTextfieldBorderColor(boolean isEnabled, boolean hasFocus) {
        // Disabled wins over focus: a disabled field never gets the focus colour.
        if (!isEnabled)
            return color("textfieldBorderDisabled", new Color(0xCDD2D8));
        return hasFocus ? color("textfieldBorderFocus", new Color(0x2F6DB5)) : color("textfieldBorder", new Color(0x9AA5B1));
    }

    /**
     * Uses the same null fallback as color, but on a plain Swing key with no HColor. prefix.
     */
    private static Color uiColor(String key, Color def) {
        Color c = UIManager.getColor(key);
        return c != null ? c : def;
    }
}
