package ui.views.labtools.serial;

import static ui.views.SelectableTree.node;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import ui.data.labtools.serial.HardwareSioManager;
import ui.data.labtools.serial.HardwareSioScan;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.SelectableTree;

/**
 * The serial I/O scans of the hardware manager, whose selected ones are the tab's selection (read again after each
 * scan command); remembers whether a stopped scan opens its plot.
 */
public class HardwareSioScansView extends HInternalFrame {
    private boolean m_openScanPlot;

    public HardwareSioScansView(ProjectTab tab) {
        super(PAViews.HARDWARE_SIO_SCANS, tab);
        SelectableTree scans = new SelectableTree(tab::getSelectionMgr);
        add(new JScrollPane(scans), BorderLayout.CENTER);
        scans.loadAfter(".*hw_sio_scan.*", () -> {
            DefaultMutableTreeNode root = scans.clear();
            for (HardwareSioScan scan : HardwareSioManager.getScans()) {
                node(root, scan);
            }
            scans.reload();
        });
    }

    /** @param open true to open the plot of a scan once it stops */
    public void setOpenScanPlot(boolean open) {
        m_openScanPlot = open;
    }

    public boolean isOpenScanPlot() {
        return m_openScanPlot;
    }
}
