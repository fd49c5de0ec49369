/*
 * Shows an OK/Cancel message as soon as the object is constructed, and calls onOK only when the
 * user confirms. onOK does nothing here, so any action on confirmation must come from an override.
 */
package ui.dlg.eco;

import java.awt.Component;

import javax.swing.JOptionPane;

import ui.utils.swing.HOptionPane;

public class ECOFinalizeDialog {

    //--------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------
    
    public ECOFinalizeDialog(Component parent) {
        // The prompt is shown from within the constructor, so creating the object is enough to ask
        // the user.
        showDialog(parent);
    }
    
    private void showDialog(Component parent) {

        String msg = "Finalize ECO reviews changes and addresses any illegal placements. This \n" +
                     "step can be skipped if the Place Design process has already been completed.";
        String title = "Finalize ECO";
        int rc = HOptionPane.showOptionDialog(parent, msg, title, JOptionPane.OK_CANCEL_OPTION, 
                                              JOptionPane.PLAIN_MESSAGE, null, null, null);
        // Any other result, such as Cancel, leaves onOK uncalled.
        if (rc == JOptionPane.OK_OPTION) {
            onOK();
        }
    }

    //--------------------------------------------------------------------------------
    // Callbacks 
    //--------------------------------------------------------------------------------
    
    public void onOK() {
    }
}
