package ui.utils.jide.hyperlink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.frmwork.resource.HResource;
import ui.utils.jide.popup.HPopup;
import ui.utils.swing.button.HHyperLinkButton;

/**
 * A hyperlink that opens, below itself, a popup with the details that its content supplies (built
 * afresh on each click).
 */
public class HHyperLinkPopup extends HHyperLinkButton {

    public HHyperLinkPopup(String text, HResource resource, final HPopup.HPopupContent content) {
        super(text, resource);
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HPopup popup = new HPopup(content, HHyperLinkPopup.this);
                popup.showPopup(0, getHeight(), HHyperLinkPopup.this);
            }
        });
    }
}
