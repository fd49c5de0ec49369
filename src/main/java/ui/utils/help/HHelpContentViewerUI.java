package ui.utils.help;

import javax.help.JHelpContentViewer;
import javax.help.plaf.basic.BasicContentViewerUI;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Content viewer of the help window in the program's look and feel: the look and feel's
 * background and fonts.
 */
public class HHelpContentViewerUI extends BasicContentViewerUI {

    public HHelpContentViewerUI(JHelpContentViewer viewer) {
        super(viewer);
    }

    public static ComponentUI createUI(JComponent c) {
        return new HHelpContentViewerUI((JHelpContentViewer) c);
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        HHelpUI.applyLookAndFeel(c);
    }
}
