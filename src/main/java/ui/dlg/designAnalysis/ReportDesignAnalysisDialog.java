/*
 * Asks for a results name and free-form extra options in two text fields. On OK it builds and runs
 * a report_design_analysis Tcl command, then closes.
 */
package ui.dlg.designAnalysis;

import java.awt.Component;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;

/** Asks the results name and options of report_design_analysis and runs it on OK. */
public class ReportDesignAnalysisDialog extends BaseMsgDialog {
    private HTextField m_nameTF;
    private HTextField m_optionsTF;

    public ReportDesignAnalysisDialog(FloorplanTab fpTab) {
        super(fpTab != null ? fpTab.getTopLevelFrame() : null, "Report Design Analysis");
        init();
    }

    @Override
    protected String getInfoText() {
        return "Report the timing, complexity and congestion characteristics of the design.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        // The results name starts as design_analysis_1.
        m_nameTF = p.createTextField(0, 0, "Results name:", "design_analysis_1", (HResource) null, true, true);
        m_optionsTF = p.createTextField(0, 1, "Options:", "", (HResource) null, true, true);
        return p;
    }

    @Override
    public void onOK() {
        // The name is quoted as one argument, while the options are appended as typed so they can
        // hold several switches. With empty options the trailing space is removed by trim.
        String cmd = "report_design_analysis -name " + TclArgs.quote(m_nameTF.getText().trim()) + " " + m_optionsTF.getText().trim();
        // The command runs before the dialog closes; its result is not checked.
        CommandsProcessor.sharedInstance().execTclCommand(cmd.trim());
        super.onOK();
    }
}
