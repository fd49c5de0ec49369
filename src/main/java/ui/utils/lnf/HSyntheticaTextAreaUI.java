/*
 * Gives each text area a new Synth text area UI through createUI, the static factory Swing's UI
 * defaults call.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthTextAreaUI;

/**
 * Text area UI of the application.
 */
public class HSyntheticaTextAreaUI extends SynthTextAreaUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaTextAreaUI();
    }
}
