/*
 * Dialog that asks for an alias name for a System Monitor sensor. The caller can preset the text
 * with setDefaultLibName, show it with showDialog and read the result with getAliasName. onOK
 * refuses names that Strings.isLegalObjectName rejects.
 */
package ui.views.cmdhandler.labtools.sysmon;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceQtoS;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

public class SetSensorAliasDialog extends BaseMsgDialog
{
    private HTextField m_aliasName;
    
    private static final String TITLE = "Set Sensor Alias";
            

    public SetSensorAliasDialog(ProjectTab projTab)
    {
        super(projTab.getTopLevelFrame(), TITLE);
        init();
    }

    @Override
    protected String getInfoText()
    {
        return "Set the alias name for selected System Monitor Sensor.";
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        GridPanel panel = getBorderedPanel("Set Sensor Alias To");
        panel.createLabel(0, 0, "Alias name: ");
        m_aliasName = new HTextField(
                PAResourceQtoS.SetSensorAliasDialog_ALIAS_NAME);
        panel.addComponent(1, 0, m_aliasName, true);
        return panel;
    }

    @Override
    public void onOK()
    {
        // An illegal name shows an error and returns without calling super.onOK, so the dialog is
        // not confirmed and the user can correct the text.
        String txt = m_aliasName.getText();
        if (!Strings.isLegalObjectName(txt))
        {
            String msg = "Please specify a valid alias name";
            HOptionPane.showMessageDialog(this, msg, TITLE,
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        super.onOK();
    }

    @Override
    public void showDialog()
    {
        // invokeLater queues the focus request on the event thread, so it runs after showDialog
        // has begun displaying the dialog, when the field can take focus.
        SwingUtilities.invokeLater(() -> {m_aliasName.requestFocus();});
        super.showDialog();
    }

    public void setDefaultLibName(String name)
    {
        m_aliasName.setText(name);
    }

    public String getAliasName()
    {
        return m_aliasName.getText();
    }
}
