package ui.dlg.packager.utils;

import ui.dlg.common.ProgressDialog;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.PAUtils;
import ui.views.message.cmd.MsgLongTask;

/**
 * A packager command run under a progress dialog: the warnings and errors the command sends are
 * collected and shown when it ends.
 */
public abstract class PackagerMessageTask {

    /** The work of the command. */
    public abstract void packagerTask() throws CommandFailedException;

    /** @return the title of the progress and message dialogs */
    public String getTitle() {
        return "IP Packager";
    }

    /** Runs packagerTask and waits for it to end. */
    public void run() {
        MsgLongTask task = new MsgLongTask() {
            @Override
            public String getTaskTitle() {
                return getTitle();
            }

            @Override
            public String getTaskInitialMessage() {
                return "Running " + getTitle() + " command...";
            }

            @Override
            public void runTask() throws CommandFailedException {
                super.runTask();
                packagerTask();
            }
        };
        new ProgressDialog(PAUtils.getActiveMainWindow(), task).startLongTask();
    }
}
