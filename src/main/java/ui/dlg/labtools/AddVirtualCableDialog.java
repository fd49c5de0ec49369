/*
 * Collects a host and a port for the server. It rejects bad input without closing the dialog, and
 * the caller reads the trimmed values through the getters.
 */
package ui.dlg.labtools;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JOptionPane;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

/** Asks the host and port of a virtual cable (XVC) server to open as a hardware target. */
public class AddVirtualCableDialog extends BaseMsgDialog {
    private HTextField m_hostTF;
    private HTextField m_portTF;

    public AddVirtualCableDialog(Window parent, ProjectTab tab) {
        // Without a parent window, the tab's top-level frame owns the dialog.
        super(parent != null ? parent : tab.getTopLevelFrame(), "Add Virtual Cable");
        init();
    }

    @Override
    protected String getInfoText() {
        return "Enter the host name and port of the virtual cable server.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        m_hostTF = p.createTextField(0, 0, "Host name:", "localhost", (HResource) null, true, true);
        // The fields start filled with localhost and port 2542.
        m_portTF = p.createTextField(0, 1, "Port:", "2542", (HResource) null, true, true);
        return p;
    }

    @Override
    public void onOK() {
        String port = getPort();
        // The pattern allows at most five digits, so parseInt cannot overflow. For example,
        // "70000" passes the pattern but is above 65535 and is rejected, while "2542" passes.
        if (getHost().isEmpty() || !port.matches("\\d{1,5}") || Integer.parseInt(port) > 65535) {
            JOptionPane.showMessageDialog(this, "Enter a host name and a port number (0-65535).", getTitle(), JOptionPane.ERROR_MESSAGE);
            // Returning here skips super.onOK, so the dialog stays open and the user can correct
            // the input.
            return;
        }
        super.onOK();
    }

    public String getHost() {
        return m_hostTF.getText().trim();
    }

    public String getPort() {
        return m_portTF.getText().trim();
    }
}
