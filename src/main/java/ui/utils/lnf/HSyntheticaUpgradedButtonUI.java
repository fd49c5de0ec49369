package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthButtonUI;

/**
 * Button UI of the upgraded look; the Synth button painting with the application's painter keys.
 */
public class HSyntheticaUpgradedButtonUI extends SynthButtonUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaUpgradedButtonUI();
    }
}
