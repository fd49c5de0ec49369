package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthToolTipUI;

/**
 * Tool tip UI used for every tool tip; the basic one stays under HOverlapToolTipUI.
 */
public class HSynthToolTipUI extends SynthToolTipUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSynthToolTipUI();
    }
}
