/*
 * Reads the configuration's current option string at construction and shows it in one text field.
 * On OK it writes the field back with set_property. The read and the write both go through
 * getReportRef, so they address the same object. Subclasses can supply another title through the
 * protected constructor and retarget both by overriding getReportRef.
 */
package ui.dlg.experiment;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Selectable;
import ui.data.experiment.run.ExpRun;
import ui.dlg.common.BaseMsgDialog;
import ui.views.ProjectTab;

/**
 * Edits the options of a report configuration of a run (its OPTIONS.MORE_OPTIONS property, the
 * options added to the report command); OK sets them.
 */
public class EditRunReportOptionsDialog extends BaseMsgDialog {

    protected final ExpRun m_run;
    protected final Selectable m_report;
    protected final JTextField m_optionsTF = new JTextField(40);

    public EditRunReportOptionsDialog(ProjectTab tab, ExpRun run, Selectable report) {
        this(tab, run, report, "Edit Report Options");
    }

    protected EditRunReportOptionsDialog(ProjectTab tab, ExpRun run, Selectable report, String title) {
        super(tab.getTopLevelFrame(), title, OptionType.OK_CANCEL_OPTION);
        m_run = run;
        m_report = report;
        // The query runs without echo. A nonzero return code leaves the field empty instead of
        // failing.
        if (CommandsProcessor.sharedInstance().execDontEchoTclCommand("get_property OPTIONS.MORE_OPTIONS " + getReportRef()) == 0) {
            m_optionsTF.setText(CommandsProcessor.sharedInstance().getResult());
        }
        init();
    }

    protected String getReportRef() {
        // The Tcl expression that selects the report configuration, used by both the get and the
        // set.
        return TclArgs.get("get_report_configs", m_report);
    }

    @Override
    protected String getInfoText() {
        return "Options of report '" + m_report.getName() + "' of run '" + m_run.getName() + "'.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        JPanel panel = new JPanel(new BorderLayout(4, 4));
        panel.add(new JLabel("More options:"), BorderLayout.WEST);
        panel.add(m_optionsTF, BorderLayout.CENTER);
        return panel;
    }

    @Override
    public void onOK() {
        // The dialog closes first. The trimmed text is then quoted as one argument, so options
        // holding spaces stay a single property value.
        super.onOK();
        TclArgs.exec("set_property OPTIONS.MORE_OPTIONS " + TclArgs.quote(m_optionsTF.getText().trim()) + " " + getReportRef());
    }
}
