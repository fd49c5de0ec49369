/*
 * Asks for a description and a user name, then creates waivers for a list of WaiverCommand objects
 * in a long task. onOK refuses an empty description with a message and keeps the dialog open.
 * Otherwise it closes the dialog and starts a MsgLongTask under a ProgressDialog, which executes
 * each command's text in list order. Commands without a type get the dialog's type first, and the
 * optional listener is told the task's end state.
 */
package ui.dlg.waiver;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ui.cmd.CommandsProcessor;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;
import ui.views.message.cmd.MsgLongTask;

/**
 * Creates waivers for the chosen violations: asks for a description (and the user's name) and
 * runs one create_waiver command per violation in a long task.
 */
public class CreateWaiverDialog extends BaseMsgDialog {

    private final ProjectTab m_projTab;
    private final WaiverCommand.WaiverType m_type;
    private final ArrayList<WaiverCommand> m_commands;
    private final LongTask.TaskListener m_listener;
    /**
     * Starts with the user.name system property, or an empty field where that isn't set; the user
     * can change it.
     */
    private final HTextField m_user = new HTextField(System.getProperty("user.name", ""), null);
    private final JTextArea m_description = new JTextArea(4, 40);

    public CreateWaiverDialog(ProjectTab projTab, WaiverCommand.WaiverType type, ArrayList<WaiverCommand> commands,
            LongTask.TaskListener listener) {
        super(projTab.getTopLevelFrame(), "Create Waiver", OptionType.OK_CANCEL_OPTION);
        m_projTab = projTab;
        m_type = type;
        m_commands = commands;
        m_listener = listener;
        init();
    }

    @Override
    protected String getInfoText() {
        // A null type is left out of the text: with 3 commands and no type it reads Create waivers
        // for the 3 selected violation(s).
        return "Create " + (m_type != null ? m_type.name() + " " : "") + "waivers for the " + m_commands.size()
                + " selected violation(s).";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        JPanel fields = new JPanel(new BorderLayout(4, 4));
        JPanel user = new JPanel(new BorderLayout(4, 4));
        user.add(new JLabel("User:"), BorderLayout.WEST);
        user.add(m_user, BorderLayout.CENTER);
        fields.add(user, BorderLayout.NORTH);
        fields.add(new JLabel("Description:"), BorderLayout.WEST);
        m_description.setLineWrap(true);
        fields.add(new JScrollPane(m_description), BorderLayout.CENTER);
        return fields;
    }

    @Override
    public void onOK() {
        // The values are read into final locals before the dialog closes, and the task uses these
        // copies.
        final String description = m_description.getText().trim();
        if (!Strings.isValid(description)) {
            // The dialog stays open so a description can be added.
            HOptionPane.showMessageDialog(this, "Enter a description of the waiver.", getTitle(), 2);
            return;
        }
        final String user = m_user.getText().trim();
        super.onOK();
        MsgLongTask task = new MsgLongTask() {
            @Override
            public String getTaskTitle() {
                return "Create Waiver";
            }

            @Override
            public String getTaskInitialMessage() {
                return "Creating waivers...";
            }

            @Override
            public void runTask() throws CommandFailedException {
                super.runTask();
                for (WaiverCommand command : m_commands) {
                    // A command's own type is kept; m_type only fills an unset one, and this
                    // changes the command objects the caller passed in.
                    if (command.getType() == null) {
                        command.setType(m_type);
                    }
                    CommandsProcessor.sharedInstance().execCommand(command.getCommand(description, user));
                }
            }

            @Override
            public void endTask(int state) {
                super.endTask(state);
                // The listener is optional and is called after the task's own end handling.
                if (m_listener != null) {
                    m_listener.taskEnded(state);
                }
            }
        };
        // The task runs under a progress dialog on the tab's frame, after this dialog has closed.
        new ProgressDialog(m_projTab.getTopLevelFrame(), task).startLongTask();
    }
}
