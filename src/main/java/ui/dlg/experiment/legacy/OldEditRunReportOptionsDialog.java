package ui.dlg.experiment.legacy;

import ui.data.Selectable;
import ui.data.experiment.run.ExpRun;
import ui.dlg.experiment.EditRunReportOptionsDialog;
import ui.views.ProjectTab;

/**
 * The report options dialog of the old style (without pretty report names).
 */
public class OldEditRunReportOptionsDialog extends EditRunReportOptionsDialog {

    public OldEditRunReportOptionsDialog(ProjectTab tab, ExpRun run, Selectable report) {
        super(tab, run, report, "Edit Run Report Options");
    }
}
