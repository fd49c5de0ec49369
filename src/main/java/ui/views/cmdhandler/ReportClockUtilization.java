/*
 * Command handler that opens the clock utilization report dialog once the design is synthesized or
 * implemented. run first passes the main window to TimingCommandHandler.checkForNonTimingMode and
 * stops if that returns false, then calls the base run and shows the single dialog held in
 * m_dialog. The dialog is made lazily and dropped on cleanup or on an event of type 247, so the
 * next run builds a fresh one.
 */
package ui.views.cmdhandler;

import javax.swing.SwingUtilities;

import ui.dlg.clock.ReportClockUtilizationDialog;
import ui.dlg.common.BaseDialogUtils;
import ui.frmwork.event.HEvent;
import ui.utils.HSystem;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.cmdhandler.timing.TimingCommandHandler;
import ui.views.task.DesignTask;

/*
 * @description clock utilization report command handler 
 */
public class ReportClockUtilization extends ProjectCommandHandler
{
    private ReportClockUtilizationDialog m_dialog = null;

    public ReportClockUtilization(ProjectTab tab)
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
        return m_projTab.getDesign().isSynthesized() || m_projTab.getDesign().isImplemented();
    }

    @Override
    public boolean canShowInTask(DesignTask task)
    {
        // Never offered from a design task, whatever the task.
        return false;
    }

    @Override
    public void run()
    {
        if (!TimingCommandHandler.checkForNonTimingMode(m_projTab.getMainWindow()))
            return;

        super.run();
        _run();
    }

    private void _run()
    {
        if (HSystem.isRobotRunningMode())
        {
            // In robot running mode the dialog is shown later on the Swing event thread rather
            // than inside this call.
            SwingUtilities.invokeLater(() -> getDialog().showDialog());
        }
        else
        {
            getDialog().showDialog();
        }
    }

    private ReportClockUtilizationDialog getDialog()
    {
        // A new dialog parented on m_fpTab replaces the held one whenever
        // BaseDialogUtils.isValidParent rejects it.
        if (!BaseDialogUtils.isValidParent(m_dialog))
        {
            m_dialog = new ReportClockUtilizationDialog(m_fpTab);
        }
        return m_dialog;
    }

    @Override
    public void handleEvent(HEvent event)
    {
        super.handleEvent(event);
        if (event.getType() == 247 && m_dialog != null)
        {
            m_dialog.cleanup();
            m_dialog = null;
        }
    }

    @Override
    public String getHandlerName()
    {
        return "ReportClockUtilization";
    }

    @Override
    public void cleanup()
    {
        if (m_dialog != null)
        {
            m_dialog.cleanup();
            m_dialog = null;
        }
        super.cleanup();
    }
}
