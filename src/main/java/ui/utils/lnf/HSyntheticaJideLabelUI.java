/*
 * Creates a separate basic JIDE label UI for each component through createUI, the static factory
 * Swing calls.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import com.jidesoft.plaf.basic.BasicJideLabelUI;

/**
 * JIDE label UI of the application.
 */
public class HSyntheticaJideLabelUI extends BasicJideLabelUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaJideLabelUI();
    }
}
