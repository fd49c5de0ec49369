package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import com.jidesoft.plaf.basic.BasicJideTabbedPaneUI;

/**
 * UI of the tabbed panes of the workspace docking area.
 */
public class HWorkspaceDockingTabbedPaneUI extends BasicJideTabbedPaneUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HWorkspaceDockingTabbedPaneUI();
    }
}
