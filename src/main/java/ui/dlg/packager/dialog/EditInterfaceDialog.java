/*
 * Shows a name field and a description field for one bus interface. On OK it turns the edits into
 * Tcl set_property commands, runs them through the shared CommandsProcessor, and then lets the
 * base dialog close. The interface is addressed by its original name within the current core.
 */
package ui.dlg.packager.dialog;

import java.awt.Component;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.coregen.BusInterface;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.text.HTextField;
import ui.views.packager.IpPackagerView;

/** Edits a bus interface of the packaged IP: its name and description. */
public class EditInterfaceDialog extends BaseMsgDialog {
    private final BusInterface m_busInterface;
    private HTextField m_nameTF;
    private HTextField m_descriptionTF;

    public EditInterfaceDialog(IpPackagerView packagerView, BusInterface busInterface) {
        super(packagerView, "Edit Interface");
        m_busInterface = busInterface;
        init();
    }

    @Override
    protected String getInfoText() {
        return "Edit the interface inferred from the selected ports.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        m_nameTF = p.createTextField(0, 0, "Name:", m_busInterface.getName(), (HResource) null, true, true);
        // The description starts empty, so a description is sent only when the user types one.
        m_descriptionTF = p.createTextField(0, 1, "Description:", "", (HResource) null, true, true);
        return p;
    }

    @Override
    public void onOK() {
        // The expression is built once from the original name, so both commands below address the
        // same interface.
        String intf = "[ipx::get_bus_interfaces " + TclArgs.quote(m_busInterface.getName()) + " -of_objects [ipx::current_core]]";
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        // The description is set before the rename because the expression still looks the
        // interface up by its old name. Renaming first would leave the second lookup with nothing
        // to match.
        if (!m_descriptionTF.getText().trim().isEmpty())
            cp.execTclCommand("set_property description " + TclArgs.quote(m_descriptionTF.getText().trim()) + " " + intf);
        // A name that trims to the original sends no rename.
        if (!m_nameTF.getText().trim().equals(m_busInterface.getName()))
            cp.execTclCommand("set_property name " + TclArgs.quote(m_nameTF.getText().trim()) + " " + intf);
        super.onOK();
    }
}
