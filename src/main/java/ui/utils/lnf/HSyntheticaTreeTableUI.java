/*
 * Gives each tree table a new Synth table UI through createUI, the static factory Swing's UI
 * defaults call.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthTableUI;

/**
 * Tree table UI of the application.
 */
public class HSyntheticaTreeTableUI extends SynthTableUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaTreeTableUI();
    }
}
