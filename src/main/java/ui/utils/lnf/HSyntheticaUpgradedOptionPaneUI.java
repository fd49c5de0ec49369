package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthOptionPaneUI;

/**
 * Option pane UI of the upgraded look.
 */
public class HSyntheticaUpgradedOptionPaneUI extends SynthOptionPaneUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaUpgradedOptionPaneUI();
    }
}
