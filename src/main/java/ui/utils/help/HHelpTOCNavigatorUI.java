package ui.utils.help;

import javax.help.JHelpTOCNavigator;
import javax.help.plaf.basic.BasicTOCNavigatorUI;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Table of contents of the help window in the program's look and feel.
 */
public class HHelpTOCNavigatorUI extends BasicTOCNavigatorUI {

    public HHelpTOCNavigatorUI(JHelpTOCNavigator navigator) {
        super(navigator);
    }

    public static ComponentUI createUI(JComponent c) {
        return new HHelpTOCNavigatorUI((JHelpTOCNavigator) c);
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        HHelpUI.applyLookAndFeel(c);
    }

    /**
     * The contents load in the background and are shown when loaded; a look and feel change
     * meanwhile uninstalls this UI, so it keeps its navigator for that late, now unseen, showing.
     */
    @Override
    public void uninstallUI(JComponent c) {
        JHelpTOCNavigator navigator = toc;
        super.uninstallUI(c);
        toc = navigator;
    }
}
