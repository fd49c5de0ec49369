/*
 * Gives each split pane its own basic split pane UI through createUI, the static factory Swing's
 * UI defaults call.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * UI of the application's split panes.
 */
public class HSplitPaneUI extends BasicSplitPaneUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSplitPaneUI();
    }
}
