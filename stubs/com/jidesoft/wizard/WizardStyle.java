// Stand-in for JIDE's commercial wizard module: the colours and borders of wizard dialogs, read from the UI defaults.
package com.jidesoft.wizard;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class WizardStyle {
    /** Wizard styles: pages with a banner on top, with steps on the left, and the plain one. */
    public static final int WIZARD97_STYLE = 0;
    public static final int JAVA_STYLE = 1;
    public static final int MACOSX_STYLE = 2;
    public static final int PLAIN_STYLE = 3;
    private static int ms_style = WIZARD97_STYLE;

    private WizardStyle() {
    }

    public static Color getColor(String key) {
        Color color = UIManager.getColor(key);
        return color != null ? color : UIManager.getColor("Panel.background");
    }

    public static Border getBorder(String key) {
        Border border = UIManager.getBorder(key);
        return border != null ? border : BorderFactory.createEmptyBorder();
    }

    public static int getStyle() {
        return ms_style;
    }

    public static void setStyle(int style) {
        ms_style = style;
    }

    public static Font getFont(String key) {
        Font font = UIManager.getFont(key);
        return font != null ? font : UIManager.getFont("Label.font");
    }

    /** @return the UI default of key, or 6 (a gap) when it is not set */
    public static int getInt(String key) {
        Object value = UIManager.get(key);
        return value instanceof Integer ? (Integer) value : 6;
    }
}
