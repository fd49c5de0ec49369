package ui.views.labtools.dashboard;

import java.awt.BorderLayout;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.labtools.HardwareManager;
import ui.views.ProgramDebugTab;
import ui.views.ProjectTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.waveform.WaveformView;

/** The dashboard of a debug core (an ILA) of the hardware manager, with the waveform of its captured data. */
public class HardwareDashboardView extends HInternalFrame {
    private final String m_ilaName;
    private WaveformView m_waveform;

    public HardwareDashboardView(ProjectTab tab, String ilaName) {
        super(PAViews.HARDWARE_DASHBOARD, tab);
        m_ilaName = ilaName;
        setTitle("Dashboard - " + ilaName);
    }

    public String getIlaName() {
        return m_ilaName;
    }

    /** Opens the waveform of the ILA's captured data: the engine's waveform configuration that shows it. */
    public void openWaveformViews() {
        if (m_waveform == null && CommandsProcessor.sharedInstance().execTclCommand("display_hw_ila_data [current_hw_ila_data -of_objects [get_hw_ilas " + TclArgs.quote(m_ilaName) + "]]") == 0
                && HardwareManager.getCurrentWaveConfig() != 0) {
            m_waveform = new WaveformView(HardwareManager.getCurrentWaveConfig());
            add(m_waveform, BorderLayout.CENTER);
            revalidate();
        }
    }

    public boolean hasWaveform() {
        return m_waveform != null;
    }

    @Override
    public void cleanup() {
        if (m_waveform != null) {
            m_waveform.cleanup();
        }
        super.cleanup();
    }

    /** Saves the configuration of the open waveform (the signals shown and their order). */
    public void saveWaveformConfig() {
        if (m_waveform != null)
            CommandsProcessor.sharedInstance().execTclCommand("save_wave_config [current_wave_config]");
    }

    /** @return true when a dashboard of the tab's hardware manager shows a waveform */
    public static boolean haveWaveformsToSave(ProjectTab tab) {
        ProgramDebugTab debugTab = tab instanceof ProgramDebugTab ? (ProgramDebugTab) tab : tab.getPlanAheadTab().getProgramDebugTab();
        if (debugTab == null || debugTab.getWorkspace() == null)
            return false;
        for (HardwareDashboardView view : debugTab.getWorkspace().getHardwareDashboards()) {
            if (view.hasWaveform())
                return true;
        }
        return false;
    }
}
