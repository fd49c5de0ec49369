/*
 * Gives each styled label a new basic styled label UI through createUI, the static factory Swing's
 * UI defaults call.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import com.jidesoft.plaf.basic.BasicStyledLabelUI;

/**
 * Styled label UI of the application.
 */
public class HSyntheticaStyledLabelUI extends BasicStyledLabelUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaStyledLabelUI();
    }
}
