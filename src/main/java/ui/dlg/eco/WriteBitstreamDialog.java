/*
 * Builds and runs either write_bitstream or write_device_image from the chosen file, the overwrite
 * flag and extra options. Which command is used, the file extension and the info text are all
 * fixed at construction from the dialog title.
 */
package ui.dlg.eco;

import java.awt.Component;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;

/**
 * Writes the programming file of the changed design: a bitstream (write_bitstream) or, when the
 * title asks for a device image, a device image (write_device_image).
 */
public class WriteBitstreamDialog extends BaseMsgDialog {
    private final FloorplanTab m_fpTab;
    private final boolean m_deviceImage;
    private HFileChooserPanel m_fileChooser;
    private HCheckBox m_forceCB;
    private HTextField m_optionsTF;

    public WriteBitstreamDialog(Component parent, FloorplanTab fpTab, String title) {
        // Without an explicit parent, the tab's top-level frame owns the dialog.
        super(parent != null ? parent : fpTab.getTopLevelFrame(), title);
        m_fpTab = fpTab;
        // The mode is decided by a substring of the title. A caller's title text therefore chooses
        // the command, the extension and the file filter.
        m_deviceImage = title.contains("Device Image");
        init();
    }

    @Override
    protected String getInfoText() {
        return m_deviceImage ? "Write the device image of the design to the file." : "Write the bitstream of the design to the file.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        String ext = m_deviceImage ? "pdi" : "bit";
        // The default file name is the project name plus the extension, for example "top.pdi" for
        // project "top" in device-image mode. Without a project it falls back to "design.bit" or
        // "design.pdi". The chooser is limited to that single extension.
        m_fileChooser = new HFileChooserPanel(this, getTitle(), m_fpTab.getProject() != null ? m_fpTab.getProject().getName() + "." + ext : "design." + ext,
            m_deviceImage ? "Device Image Files" : "Bitstream Files", true, new String[] { ext }, (HResource) null);
        p.createLabel(0, 0, "File:", m_fileChooser, (HResource) null);
        p.addComponent(1, 0, m_fileChooser, true);
        // Overwriting is on by default, which adds -force unless the user clears it.
        m_forceCB = p.createCheckBox(0, 1, "Overwrite an existing file", true, (HResource) null, true, true);
        m_optionsTF = p.createTextField(0, 2, "Options:", "", (HResource) null, true, true);
        return p;
    }

    @Override
    public void onOK() {
        StringBuilder cmd = new StringBuilder(m_deviceImage ? "write_device_image" : "write_bitstream");
        if (m_forceCB.isSelected())
            cmd.append(" -force");
        // Empty options add nothing, so the command never contains a double space.
        if (!m_optionsTF.getText().trim().isEmpty())
            cmd.append(' ').append(m_optionsTF.getText().trim());
        // The file always goes last, quoted, after the flags and options. Backslashes become
        // forward slashes first, so C:\out\top.bit is passed as C:/out/top.bit.
        cmd.append(' ').append(TclArgs.quote(m_fileChooser.getFileNameText().replace('\\', '/')));
        CommandsProcessor.sharedInstance().execTclCommand(cmd.toString());
        // The dialog closes only after the command has been issued.
        super.onOK();
    }
}
