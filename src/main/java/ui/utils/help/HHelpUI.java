package ui.utils.help;

import java.awt.Color;
import java.awt.Font;

import javax.help.JHelp;
import javax.help.plaf.basic.BasicHelpUI;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * The help window in the program's look and feel.
 */
public class HHelpUI extends BasicHelpUI {

    public HHelpUI(JHelp help) {
        super(help);
    }

    public static ComponentUI createUI(JComponent c) {
        return new HHelpUI((JHelp) c);
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        applyLookAndFeel(c);
    }

    /** The look and feel's panel background and label font. */
    static void applyLookAndFeel(JComponent c) {
        Color bg = UIManager.getColor("Panel.background");
        if (bg != null) {
            c.setBackground(bg);
        }
        Font font = UIManager.getFont("Label.font");
        if (font != null) {
            c.setFont(font);
        }
    }
}
