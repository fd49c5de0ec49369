package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import com.jidesoft.plaf.basic.BasicJideTabbedPaneUI;

/**
 * UI of the tabbed panes that sit in tool bars.
 */
public class HToolBarTabbedPaneUI extends BasicJideTabbedPaneUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HToolBarTabbedPaneUI();
    }
}
