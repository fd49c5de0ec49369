/*
 * Stops running SIO scans or sweeps picked in the project tab's selection. canRun enables the
 * command once any selected scan or sweep reports isRunning. run then lets the first such object,
 * in selection order, decide which kind to stop. A scan leads to stopping only that one scan. A
 * sweep leads to stopping every running sweep in the selection. Either way, a task that cannot be
 * cancelled calls the matching LabtoolsCommands stop method under a ProgressDialog.
 */
package ui.views.cmdhandler.labtools.serial;

import java.util.Collection;

import ui.cmd.LabtoolsCommands;
import ui.data.Selectable;
import ui.data.common.TaskStatus;
import ui.data.labtools.serial.HardwareSioScan;
import ui.data.labtools.serial.HardwareSioScanVector;
import ui.data.labtools.serial.HardwareSioSweep;
import ui.data.labtools.serial.HardwareSioSweepVector;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.message.cmd.MsgLongTask;

public class StopSioSweepOrScan extends ProjectCommandHandler
{
    public StopSioSweepOrScan(ProjectTab projTab)
    {
        super(projTab);
    }

    @Override
    public boolean canRun()
    {
        Collection<Selectable> selList = m_projTab.getSelectionMgr().getAllSelectedObjects();
        for (Selectable sel : selList)
        {
            if ((sel instanceof HardwareSioSweep && ((HardwareSioSweep) sel).isRunning()) ||
                    (sel instanceof HardwareSioScan && ((HardwareSioScan)sel).isRunning()))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canShow()
    {
        return true;
    }

    @Override
    public void run()
    {
        Collection<Selectable> selList = m_projTab.getSelectionMgr().getAllSelectedObjects();
        // Only the first running match decides whether this run stops a scan or sweeps; e.g. with
        // [idle sweep, running scan, running sweep] the running scan wins and the running sweep is
        // left alone.
        Selectable firstScanOrSweep = null;
        for (Selectable sel : selList)
        {
            if ((sel instanceof HardwareSioSweep && ((HardwareSioSweep) sel).isRunning()) ||
                    (sel instanceof HardwareSioScan && ((HardwareSioScan)sel).isRunning()))
            {
                firstScanOrSweep = sel;
                break;
            }
        }

        if (firstScanOrSweep != null)
        {
            if (firstScanOrSweep instanceof HardwareSioScan)
            {
                // Scans are stopped one at a time: only the first running scan goes into the
                // vector, even when more running scans are selected.
                HardwareSioScanVector vec = new HardwareSioScanVector();
                vec.pushBack((HardwareSioScan)firstScanOrSweep);
                if (vec.size() > 0)
                {
                    LongTask task = new StopSioScanTask(vec);
                    ProgressDialog dlg = new ProgressDialog(m_mainWindow, task);
                    m_projTab.getSioScansView().setOpenScanPlot(true);
                    dlg.startLongTask();
                }
            }
            else
            {
                HardwareSioSweepVector vec = new HardwareSioSweepVector();
                // Sweeps are gathered across the whole selection, so every running sweep is
                // stopped together, while selected scans are ignored on this path.
                for (Selectable sel : selList)
                {
                    if (sel instanceof HardwareSioSweep && ((HardwareSioSweep) sel).isRunning())
                    {
                        vec.pushBack((HardwareSioSweep)sel);
                    }
                }
                if (vec.size() > 0)
                {
                    LongTask task = new StopSioSweepTask(vec);
                    ProgressDialog dlg = new ProgressDialog(m_mainWindow, task);
                    m_projTab.getSioScansView().setOpenScanPlot(true);
                    dlg.startLongTask();
                }
            }
        }

    }

    @Override
    public String getHandlerName()
    {
        return "StopSioSweepOrScan";
    }

    /**
     * Wraps LabtoolsCommands.stopScans for the ProgressDialog; the task cannot be cancelled and
     * reports itself as determinate through isIndeterminate.
     */
    private static class StopSioScanTask extends MsgLongTask
    {
        static final String m_status = "Stopping scan...";
        private HardwareSioScanVector m_vec;
        public StopSioScanTask(HardwareSioScanVector vec)
        {
            m_vec = vec;
        }

        @Override
        public String getTaskTitle()
        {
            return "Stop Scan";
        }
        @Override
        public String getTaskInitialMessage()
        {
            return m_status;
        }
        @Override
        public boolean canCancelTask()
        {
            return false;
        }

        @Override
        public void runTask() throws CommandFailedException
        {
            TaskStatus ts = new TaskStatus(m_status);
            ts.setDeterminate(false);
            LabtoolsCommands.stopScans(m_vec);
        }

        @Override
        public boolean isIndeterminate()
        {
            return false;
        }

    }

    /**
     * Same shape as StopSioScanTask, but hands the collected sweeps to
     * LabtoolsCommands.stopSweeps.
     */
    private static class StopSioSweepTask extends MsgLongTask
    {
        static final String m_status = "Stopping sweep...";
        private HardwareSioSweepVector m_vec;
        public StopSioSweepTask(HardwareSioSweepVector vec)
        {
            m_vec = vec;
        }

        @Override
        public String getTaskTitle()
        {
            return "Stop Sweep";
        }

        @Override
        public String getTaskInitialMessage()
        {
            return m_status;
        }

        @Override
        public boolean canCancelTask()
        {
            return false;
        }

        @Override
        public void runTask() throws CommandFailedException
        {
            TaskStatus ts = new TaskStatus(m_status);
            ts.setDeterminate(false);
            LabtoolsCommands.stopSweeps(m_vec);
        }

        @Override
        public boolean isIndeterminate()
        {
            return false;
        }

    }

}
