/*
 * Builds a two-field form for a results name and extra options and turns them into a
 * report_clock_utilization Tcl command on OK. It runs the command through the shared command
 * processor, closes the dialog, then opens the floorplan tab's clock utilization view.
 */
package ui.dlg.clock;

import java.awt.Component;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;

/** Asks the results name and options of report_clock_utilization and runs it on OK. */
public class ReportClockUtilizationDialog extends BaseMsgDialog {
    private final FloorplanTab m_fpTab;
    private HTextField m_nameTF;
    private HTextField m_optionsTF;

    public ReportClockUtilizationDialog(FloorplanTab fpTab) {
        // Without a floorplan tab the dialog has no owner window, and OK then only runs the
        // command.
        super(fpTab != null ? fpTab.getTopLevelFrame() : null, "Report Clock Utilization");
        m_fpTab = fpTab;
        init();
    }

    @Override
    protected String getInfoText() {
        return "Report the clock resources the design uses and the loads of each clock net.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        m_nameTF = p.createTextField(0, 0, "Results name:", "clock_utilization_1", (HResource) null, true, true);
        m_optionsTF = p.createTextField(0, 1, "Options:", "", (HResource) null, true, true);
        return p;
    }

    @Override
    public void onOK() {
        // The name is quoted while the options are passed as typed; with empty options the outer
        // trim drops the trailing space left after the name.
        String cmd = "report_clock_utilization -name " + TclArgs.quote(m_nameTF.getText().trim()) + " " + m_optionsTF.getText().trim();
        CommandsProcessor.sharedInstance().execTclCommand(cmd.trim());
        // Closes the dialog as accepted before the clock utilization view is opened.
        super.onOK();
        if (m_fpTab != null)
            m_fpTab.showClockUtilizationView();
    }
}
