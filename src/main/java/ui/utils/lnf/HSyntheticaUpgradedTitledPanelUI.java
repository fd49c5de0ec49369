/*
 * Gives each titled panel a new basic panel UI through createUI, the static factory Swing's UI
 * defaults call.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * UI of the upgraded titled panels.
 */
public class HSyntheticaUpgradedTitledPanelUI extends BasicPanelUI
{

    public static ComponentUI createUI( JComponent c )
    {
        return new HSyntheticaUpgradedTitledPanelUI();
    }
}
