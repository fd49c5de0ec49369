/*
 * Command handler that shows the DFX summary report dialog, reusing one dialog until
 * BaseDialogUtils.isValidParent rejects it.
 */
package ui.views.cmdhandler;

import javax.swing.SwingUtilities;

import ui.data.reports.ReportDfxSummaryApi;
import ui.dlg.common.BaseDialogUtils;
import ui.dlg.dfxSummary.ReportDfxSummaryDialog;
import ui.utils.HSystem;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

public class ReportDfxSummary extends ProjectCommandHandler
{
    private ReportDfxSummaryDialog m_dialog;

    public ReportDfxSummary(ProjectTab tab)
    {
        super(tab);
    }

    @Override
    public boolean canRun()
    {
        return canShow();
    }

    @Override
    public boolean canShow()
    {
        // Shown only when the DFX summary report is enabled, the project is Everest, the design is
        // synthesized or implemented, and the floorplan is in a DFX flow. The checks run in that
        // order and stop at the first false.
        return
            HSystem.enableDfxSummaryReport()
          && m_project.isEverest()
          && (m_projTab.getDesign().isSynthesized() || m_projTab.getDesign().isImplemented())
          && ReportDfxSummaryApi.isDfxFlow(m_projTab.getFloorplan());
    }
    
    @Override
    public String getHandlerName()
    {
        return "ReportDfxSummary";
    }

    @Override
    protected void run()
    {
        if (HSystem.isRobotRunningMode())
        {
            // Robot running mode defers showing the dialog to the Swing event thread.
            SwingUtilities.invokeLater(() -> getDialog().showDialog());
        }
        else
        {
            getDialog().showDialog();
        }
    }

    private ReportDfxSummaryDialog getDialog()
    {
        if (!BaseDialogUtils.isValidParent(m_dialog))
        {
            m_dialog = new ReportDfxSummaryDialog(m_fpTab);
        }
        return m_dialog;
    }
}
