package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import com.jidesoft.plaf.basic.BasicJideTabbedPaneUI;

/**
 * JIDE tabbed pane UI of the upgraded look.
 */
public class HSyntheticaUpgradedTabbedPaneUI extends BasicJideTabbedPaneUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaUpgradedTabbedPaneUI();
    }
}
