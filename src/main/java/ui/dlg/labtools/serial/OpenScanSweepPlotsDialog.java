/*
 * Lets the user pick hardware serial I/O scans and opens a plot view for each chosen scan in the
 * program debug workspace. The selection panel is built in createActionContent and kept in a
 * field, so onOK can read the chosen scans from it. If more than 10 scans are chosen, onOK asks
 * the user to confirm before going on. After the base OK handling runs, at most the first 10 scans
 * are plotted.
 */
package ui.dlg.labtools.serial;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ui.data.labtools.serial.HardwareSioScan;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.labtools.LabtoolsMsgDialog;
import ui.utils.PAUtils;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.views.ProgramDebugTab;
import ui.views.ProjectTab;
import ui.views.workspace.ProgramDebugWorkspace;

public class OpenScanSweepPlotsDialog extends LabtoolsMsgDialog {
    private ProjectTab m_projTab;
    protected ScanSweepSelectionsPanel m_selectionsPanel;

    public OpenScanSweepPlotsDialog(ProjectTab projTab) {
        super(PAUtils.getActiveMainWindow(), (String)null, "Open Scan or Sweep Plots");

        m_projTab = projTab;
        init();
    }    

    @Override
    protected String getInfoText() {
        return "Open selected scan plots.";
    }
    
    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        JPanel panel = new JPanel(new BorderLayout());

        GridPanel gp = new GridPanel(false);
        panel.add (gp, BorderLayout.NORTH);
        
        // scans
        m_selectionsPanel = new ScanSweepSelectionsPanel(m_projTab);
        String tip = "Scans";
        m_selectionsPanel.setBorder(SwingUtils.addTopPadding(SwingUtils.createTitledBorderNoIndent(tip)));
        panel.add (m_selectionsPanel, BorderLayout.CENTER);
        return panel;
    }
    
    @Override
    public boolean checkBackgroundProgressBar() {
        return false; 
    }
    
    @Override
    public void onOK() {
        Collection<HardwareSioScan> scans = m_selectionsPanel.getSelectedScans(); 

        // Choosing 12 scans, for example, shows a warning; if the user does not press OK, the
        // method returns before super.onOK, so the base OK handling does not run.
        if (scans.size() > 10) {
            String msg = ' ' + "You selected more than 10 scans to be open. Only first 10 selected scans will be opened.";
            int r = HOptionPane.showConfirmDialog(this, msg, "Open Scans", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
            if (r != JOptionPane.OK_OPTION) return;
        }
        
        super.onOK();

        ProgramDebugTab debugtab = m_projTab.getPlanAheadTab().getProgramDebugTab();
        // Without a debug tab the base OK handling has already run, but no plots are added.
        if (debugtab != null) {
            ProgramDebugWorkspace workspace = debugtab.getWorkspace();
            int idx = 0;
            for (HardwareSioScan scan : scans) {
                // only plot 10 scans max
                if(++idx <= 10) {
                    workspace.addSioScanPlotView(scan);
                } else {
                    break;
                }
            }
        }
    }
}
