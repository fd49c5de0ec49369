package ui.views.workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.data.labtools.HardwareIlaIter;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.serial.HardwareSioScan;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProgramDebugTab;
import ui.views.labtools.dashboard.HardwareDashboardView;
import ui.views.labtools.serial.svg.SioScanLegend;
import ui.views.texteditor.HCodeView;

/** The document area of the hardware manager (dashboards, target views). */
public class ProgramDebugWorkspace extends ProjectWorkspace {

    public ProgramDebugWorkspace(ProgramDebugTab tab) {
        super(tab);
    }

    /** @return the code view of the open trigger state machine (.tsm) file, or null */
    public HCodeView findTsmCodeView(File file) {
        if (file == null || !file.getName().toLowerCase().endsWith(".tsm")) {
            return null;
        }
        HCodeViewFrame frame = getCodeView(file);
        return (frame == null) ? null : frame.getCodeView();
    }

    /**
     * The scan's data as a map: rows separated by ';' or new lines, values by blanks, each cell
     * coloured on the legend's scale (1 red down to 1E-7 blue).
     */
    @SuppressWarnings("serial")
    private static final class ScanPlot extends javax.swing.JComponent {
        private final HardwareSioScan m_scan;

        ScanPlot(HardwareSioScan scan) {
            m_scan = scan;
        }

        @Override
        protected void paintComponent(java.awt.Graphics g) {
            String[] rows = m_scan.getScanData().trim().split("[;\\n]");
            for (int r = 0; r < rows.length; r++) {
                String[] cells = rows[r].trim().split("\\s+");
                for (int c = 0; c < cells.length; c++) {
                    double v;
                    try { v = Double.parseDouble(cells[c]); } catch (NumberFormatException ex) { continue; }
                    double exp = v <= 0 ? 7 : Math.max(0, Math.min(7, -Math.log10(v)));
                    g.setColor(java.awt.Color.getHSBColor((float) (0.66 * exp / 7), 1f, 1f));
                    int x0 = c * getWidth() / cells.length, y0 = r * getHeight() / rows.length;
                    g.fillRect(x0, y0, (c + 1) * getWidth() / cells.length - x0, (r + 1) * getHeight() / rows.length - y0);
                }
            }
        }
    }

    /** Shows the scan's plot with its description and legend as a document, once per scan. */
    public void addSioScanPlotView(HardwareSioScan scan) {
        HInternalFrame frame = findViewByTitle(scan.getName());
        if (frame == null) {
            frame = new HInternalFrame(null, m_projectTab);
            frame.setTitle(scan.getName());
            frame.add(new javax.swing.JLabel(scan.getDescription()), java.awt.BorderLayout.NORTH);
            frame.add(new ScanPlot(scan), java.awt.BorderLayout.CENTER);
            frame.add(new SioScanLegend(scan, "ber"), java.awt.BorderLayout.EAST);
            addView(frame);
        }
        activateView(frame);
    }

    /** @return the dashboards of the debug cores */
    public List<HardwareDashboardView> getHardwareDashboards() {
        List<HardwareDashboardView> views = new ArrayList<>();
        for (HInternalFrame frame : getAllViewsOfType(PAViews.HARDWARE_DASHBOARD)) {
            views.add((HardwareDashboardView) frame);
        }
        return views;
    }

    /** Opens a dashboard for each ILA core of the hardware that has none, with the waveform of its captured data. */
    public void openHardwareDashboards() {
        HardwareIlaIter ilas = HardwareManager.createIlaIter();
        while (ilas.hasNext()) {
            String name = ilas.next().getName();
            if (getHardwareDashboards().stream().noneMatch(view -> view.getIlaName().equals(name))) {
                HardwareDashboardView view = new HardwareDashboardView(m_projectTab, name);
                addView(view);
                view.openWaveformViews();
            }
        }
    }

    /** Saves the waveform configurations of the dashboards before their target closes. */
    public void saveHardwareDashboardWaveformsAndTsmFiles() {
        for (HardwareDashboardView view : getHardwareDashboards()) {
            view.saveWaveformConfig();
        }
    }
}
