package ui.utils.jide.tip;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JToolTip;

/**
 * A tool tip with the font and colours its component chooses; a null one keeps the look's default.
 */
public class HCustomToolTip extends JToolTip {

    public HCustomToolTip(JComponent component, Font font, Color foreground, Color background) {
        setComponent(component);
        if (font != null)
            setFont(font);
        if (foreground != null)
            setForeground(foreground);
        if (background != null)
            setBackground(background);
    }
}
