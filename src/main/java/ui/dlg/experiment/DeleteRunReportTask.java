/*
 * Deletes report configurations as a long task. The constructor keeps only the ExpReportConfig
 * items from the selection. runTask then issues one delete_report_configs command per
 * configuration, each naming its target through a get_report_configs expression.
 */
package ui.dlg.experiment;

import java.util.ArrayList;
import java.util.List;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Selectable;
import ui.data.experiment.report.ExpReportConfig;
import ui.frmwork.cmd.CommandFailedException;
import ui.views.message.cmd.MsgLongTask;

/**
 * Long task that removes report configurations from their runs.
 */
public class DeleteRunReportTask extends MsgLongTask {

    private final List<ExpReportConfig> m_configs = new ArrayList<>();

    public DeleteRunReportTask(ArrayList<Selectable> reports) {
        // Other selectables, such as written reports, are dropped here. A selection with no
        // configurations makes runTask issue no command.
        for (Selectable s : reports) {
            if (s instanceof ExpReportConfig) {
                m_configs.add((ExpReportConfig) s);
            }
        }
    }

    @Override
    public String getTaskTitle() {
        return "Delete Run Report";
    }

    @Override
    public String getTaskInitialMessage() {
        return "Deleting run reports...";
    }

    @Override
    public void runTask() throws CommandFailedException {
        super.runTask();
        for (ExpReportConfig config : m_configs) {
            // Issues one command per configuration, in selection order, instead of a single
            // combined command.
            CommandsProcessor.sharedInstance().execCommand("delete_report_configs " + TclArgs.get("get_report_configs", config));
        }
    }
}
