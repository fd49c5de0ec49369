package ui.views.labtools.dashboard;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.views.ProgramDebugTab;
import ui.views.ProjectTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;

/** The dashboard of a debug core (an ILA) of the hardware manager, with the waveform of its captured data. */
public class HardwareDashboardView extends HInternalFrame {
    private final String m_ilaName;
    private final JLabel m_waveformLabel = new JLabel();
    private boolean m_waveformOpen;

    public HardwareDashboardView(ProjectTab tab, String ilaName) {
        super(PAViews.HARDWARE_DASHBOARD, tab);
        m_ilaName = ilaName;
        setTitle("Dashboard - " + ilaName);
        add(m_waveformLabel, BorderLayout.CENTER);
    }

    public String getIlaName() {
        return m_ilaName;
    }

    /** Opens the waveform of the ILA's captured data. */
    public void openWaveformViews() {
        if (CommandsProcessor.sharedInstance().execTclCommand("display_hw_ila_data [current_hw_ila_data -of_objects [get_hw_ilas " + TclArgs.quote(m_ilaName) + "]]") == 0) {
            m_waveformOpen = true;
            m_waveformLabel.setText("Waveform of " + m_ilaName);
        }
    }

    public boolean hasWaveform() {
        return m_waveformOpen;
    }

    /** Saves the configuration of the open waveform (the signals shown and their order). */
    public void saveWaveformConfig() {
        if (m_waveformOpen)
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
