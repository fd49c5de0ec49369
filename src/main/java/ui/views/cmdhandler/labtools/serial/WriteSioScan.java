/*
 * Writes the data of one SIO scan to a CSV file chosen by the user. The handler takes its scan
 * from the constructor or else from the first scan in the project tab's selection. It refuses to
 * act while any scan is running or when the scan has no data, and otherwise shows WriteScanDialog
 * to pick the file. Only after that dialog reports OK does it start WriteSioScanTask under a
 * ProgressDialog, which passes the scan and file name to LabtoolsCommands.writeScan.
 */
package ui.views.cmdhandler.labtools.serial;

import java.awt.Component;
import java.io.File;
import java.util.Collection;

import javax.swing.JOptionPane;

import ui.cmd.LabtoolsCommands;
import ui.data.Selectable;
import ui.data.labtools.serial.HardwareSioManager;
import ui.data.labtools.serial.HardwareSioScan;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.LongTask;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandFailedException;
import ui.resource.PAResourceTtoZ;
import ui.utils.file.HFileUtils;
import ui.utils.file.HFileView;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.labtools.serial.HardwareSioUtils;
import ui.views.message.cmd.MsgLongTask;

public class WriteSioScan extends ProjectCommandHandler
{
    /**
     * Scan supplied by the second constructor; when null, run falls back to the selection.
     */
    private HardwareSioScan m_scan = null;
    public WriteSioScan(ProjectTab projTab)
    {
        super(projTab);
    }

    public WriteSioScan(ProjectTab projTab, HardwareSioScan scan)
    {
        this(projTab);
        m_scan = scan;
    }

    @Override
    public boolean canShow()
    {
        return true;
    }

    @Override
    protected boolean canRun()
    {
        return !HardwareSioManager.areAnyScansRunning() &&
                (m_scan != null || HardwareSioUtils.selectionContainsScans(m_projTab.getSelectionMgr()));
    }

    @Override
    protected void run()
    {
        // run repeats the running check from canRun, so a call arriving while a scan is running
        // shows a warning rather than writing.
        if (HardwareSioManager.areAnyScansRunning())
        {
            HardwareSioUtils.displayScanInProgressWarning(m_projTab);
            return;
        }

        HardwareSioScan firstScan = m_scan;
        if (firstScan == null)
        {
            Collection<Selectable> selList =
                    m_projTab.getSelectionMgr().getAllSelectedObjects();
            // The loop keeps only the first HardwareSioScan it meets; later selected scans are
            // ignored.
            for (Selectable sel : selList)
            {
                if (sel instanceof HardwareSioScan)
                {
                    HardwareSioScan scan = (HardwareSioScan)sel;
                    if (firstScan == null)
                    {
                        firstScan = scan;
                    }
                }
            }
        }

        if (firstScan != null)
        {
            // A scan without data stops here with a warning, before any dialog is shown.
            if (!firstScan.hasScanData())
            {
                String title = "No Scan Data for " +
                        firstScan.getDescription();
                HOptionPane.showMessageDialog(
                        m_projTab.getTopLevelFrame(),
                        "The scan does not have any data to write.",
                        title,
                        JOptionPane.WARNING_MESSAGE);
                return;
            }

            WriteScanDialog scanDlg = new WriteScanDialog(m_projTab, firstScan);
            scanDlg.showDialog();
            // The task starts only when the dialog reports OK, and it uses the file name that onOK
            // accepted.
            if (scanDlg.isOK())
            {
                LongTask task = new WriteSioScanTask(firstScan,
                        scanDlg.getFileName());
                ProgressDialog dlg = new ProgressDialog(m_mainWindow, task);
                dlg.startLongTask();
            }
        }
    }

    @Override
    public String getHandlerName()
    {
        return "WriteSioScan";
    }

    /**
     * Dialog showing the scan name and a file chooser for the CSV target; getFileName is
     * meaningful only after onOK has accepted a file.
     */
    private static class WriteScanDialog extends BaseMsgDialog
    {
        private ProjectTab m_projTab;
        private HardwareSioScan m_scan;
        private HFileChooserPanel m_locationChooser;
        private String m_fileName;

        public WriteScanDialog(ProjectTab projTab, HardwareSioScan scan)
        {
            super(projTab.getMainWindow(),
                    PACommandNames.WRITE_SIO_SCAN.getCaption(true));
            m_projTab = projTab;
            m_scan = scan;
            createPanels();
            setPreferredWidth(SwingUtils.scaleSize(550.0F));
        }

        @Override
        protected String getInfoText()
        {
            return "Write scan data to a file.";
        }

        @Override
        protected Component createNavigationContent()
        {
            return null;
        }

        @Override
        protected Component createActionContent()
        {
            GridPanel gp = new GridPanel();
            int gridy = 0;
            gp.createTextField(0, gridy++, "Scan: ",
                    m_scan.getName(),
                    PAResourceTtoZ.WriteSioScan_SCAN, false, true);

            HLabel label = new HLabel("Scan data file:");
            m_locationChooser = new HFileChooserPanel(m_projTab.getMainWindow(),
                    "Select a scan data file", defaultFileName(), "CSV Files", true,
                    HFileView.getCsvExtensions(), PAResourceTtoZ.WriteSioScan_CHOOSE_SCAN_DATA_FILE);
            m_locationChooser.setPath(defaultFileName());
            label.setLabelFor(m_locationChooser);
            label.setDisplayedMnemonic('F');
            gp.addComponent(0, gridy, label, false);
            gp.addComponent(1, gridy, m_locationChooser, true);

            return gp;
        }

        public String getFileName()
        {
            return m_fileName;
        }

        @Override
        public void onOK()
        {
            // The file is accepted when a name was given and the file either does not exist yet or
            // is writable; otherwise an error naming the file, when there is a name, is shown and
            // super.onOK is not called, leaving the dialog unconfirmed.
            m_fileName = m_locationChooser.getFileName();
            File file  = m_fileName != null ? new File(m_fileName) : null;
            if (file != null &&
               (!file.exists() || HFileUtils.isWritable(file)))
            {
                super.onOK();
            }
            else
            {
                String fileNotWritableMsg = "Unable to write the scan data file";
                if (m_fileName != null)
                {
                    fileNotWritableMsg += " '" + m_fileName + "'";
                }
                fileNotWritableMsg += ".";
                HOptionPane.showMessageDialog(
                        m_projTab.getTopLevelFrame(),
                        fileNotWritableMsg,
                        "Unable to Write Scan Data",
                        JOptionPane.ERROR_MESSAGE);
            }
        }
        /**
         * Builds the default name from the scan name with every space turned into an underscore,
         * e.g. "Scan 1" becomes "Scan_1.csv".
         */
        private String defaultFileName()
        {
            return m_scan.getName().replaceAll(" ", "_") + ".csv";
        }
    }

    /**
     * Long task that cannot be cancelled; runTask hands the scan and chosen file name to
     * LabtoolsCommands.writeScan and lets its CommandFailedException propagate.
     */
    private static class WriteSioScanTask extends MsgLongTask
    {
        private HardwareSioScan m_scan;
        private String m_fileName;

        public WriteSioScanTask(HardwareSioScan scan, String fileName)
        {
            m_fileName = fileName;
            m_scan = scan;
        }

        @Override
        public String getTaskTitle()
        {
            return PACommandNames.WRITE_SIO_SCAN.getCaption(true);
        }

        @Override
        public String getTaskInitialMessage()
        {
            return "Writing scan data...";
        }

        @Override
        public boolean canCancelTask()
        {
            return false;
        }

        @Override
        public void runTask() throws CommandFailedException
        {
            LabtoolsCommands.writeScan(m_scan, m_fileName);
        }
    }
}
