package ui.dlg.design;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ui.dlg.common.BaseDialog;
import ui.frmwork.UserPreferences;
import ui.views.message.cmd.CmdMsgListener;
import ui.views.task.PlanAheadTab;

/**
 * Shows the messages a command sent (errors, critical warnings, warnings). With a user preference
 * the user can turn the dialog off; it then does not show again until the preference is reset.
 */
public class AnyCmdMsgDialog extends BaseDialog {
    private final String m_userPreference;
    private final JCheckBox m_dontShowCB = new JCheckBox("Don't show this dialog again");

    /**
     * @param userPreference the preference that turns the dialog off, or null for none
     * @param title the command the messages come from
     */
    public AnyCmdMsgDialog(JFrame parent, PlanAheadTab tab, String userPreference, CmdMsgListener msgListener, String title) {
        super(parent, title, OptionType.OK_OPTION);
        m_userPreference = userPreference;
        StringBuilder text = new StringBuilder();
        for (CmdMsgListener.CmdMsg msg : msgListener.getMessages())
            text.append('[').append(msg.getType()).append("] ").append(msg.getText()).append('\n');
        JTextArea area = new JTextArea(text.toString(), 12, 70);
        area.setEditable(false);
        JPanel content = new JPanel(new BorderLayout());
        content.add(new JScrollPane(area), BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        if (userPreference != null)
            south.add(m_dontShowCB, BorderLayout.WEST);
        south.add(createReplyPanel(), BorderLayout.EAST);
        content.add(south, BorderLayout.SOUTH);
        setContentPane(content);
    }

    @Override
    public void showDialog() {
        if (m_userPreference == null || UserPreferences.sharedInstance().getPreference(m_userPreference, true))
            super.showDialog();
    }

    @Override
    public void onOK() {
        if (m_userPreference != null && m_dontShowCB.isSelected())
            UserPreferences.sharedInstance().setPreference(m_userPreference, false);
        super.onOK();
    }
}
