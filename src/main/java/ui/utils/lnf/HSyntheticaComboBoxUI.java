/*
 * Hands each combo box a new Synth combo box UI through createUI, the static factory Swing's UI
 * defaults call.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthComboBoxUI;

/**
 * Combo box UI of the application.
 */
public class HSyntheticaComboBoxUI extends SynthComboBoxUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaComboBoxUI();
    }
}
