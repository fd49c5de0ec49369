package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import com.jidesoft.plaf.basic.BasicJideButtonUI;

/**
 * JIDE button UI of the upgraded look.
 */
public class HSyntheticaUpgradedJideButtonUI extends BasicJideButtonUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaUpgradedJideButtonUI();
    }
}
