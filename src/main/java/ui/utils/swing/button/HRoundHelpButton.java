package ui.utils.swing.button;

import java.awt.Insets;

import javax.swing.Icon;

import ui.frmwork.resource.HResource;

/**
 * The round button that opens help, showing the help icon.
 */
public class HRoundHelpButton extends HRoundButton {

    public HRoundHelpButton(Icon icon, HResource resource) {
        super(icon, resource);
        setMargin(new Insets(1, 1, 1, 1));
        setToolTipText(getToolTipText() != null ? getToolTipText() : "Help");
    }
}
