/*
 * Gives each popup menu a new Synth popup menu UI through createUI, the static factory Swing's UI
 * defaults call.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthPopupMenuUI;

/**
 * Popup menu UI of the application.
 */
public class HSyntheticaPopupMenuUI extends SynthPopupMenuUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaPopupMenuUI();
    }
}
