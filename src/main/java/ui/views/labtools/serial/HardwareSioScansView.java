package ui.views.labtools.serial;

import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;

/** The serial I/O scans of the hardware manager; remembers whether a stopped scan opens its plot. */
public class HardwareSioScansView extends HInternalFrame {
    private boolean m_openScanPlot;

    public HardwareSioScansView(ProjectTab tab) {
        super(PAViews.HARDWARE_SIO_SCANS, tab);
    }

    /** @param open true to open the plot of a scan once it stops */
    public void setOpenScanPlot(boolean open) {
        m_openScanPlot = open;
    }

    public boolean isOpenScanPlot() {
        return m_openScanPlot;
    }
}
