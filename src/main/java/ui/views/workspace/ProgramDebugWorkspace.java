package ui.views.workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProgramDebugTab;
import ui.views.labtools.dashboard.HardwareDashboardView;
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

    /** @return the dashboards of the debug cores */
    public List<HardwareDashboardView> getHardwareDashboards() {
        List<HardwareDashboardView> views = new ArrayList<>();
        for (HInternalFrame frame : getAllViewsOfType(PAViews.HARDWARE_DASHBOARD)) {
            views.add((HardwareDashboardView) frame);
        }
        return views;
    }

    /** Saves the waveform configurations of the dashboards before their target closes. */
    public void saveHardwareDashboardWaveformsAndTsmFiles() {
        for (HardwareDashboardView view : getHardwareDashboards()) {
            view.saveWaveformConfig();
        }
    }
}
