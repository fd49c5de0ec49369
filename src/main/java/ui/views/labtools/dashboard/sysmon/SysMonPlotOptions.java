/*
 * Builds a side options panel for a system monitor plot with two groups of radio buttons, one for
 * JTAG scan rate and one for plot track time, each button paired with a command looked up on the
 * project tab. A click on any button sets SysMonChart's static current monitor and chart to the
 * values last passed to updateInfo, then runs the paired command. updateScanRate moves the scan
 * selection to match a rate in milliseconds from outside, with the scan listener detached during
 * the change. enabledButtons refreshes each button's enabled state from its command's
 * canRunCommand. All buttons must exist before the grid panel is built and before listeners
 * attach, and init keeps that order.
 */
package ui.views.labtools.dashboard.sysmon;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

import ui.data.labtools.sysmon.HardwareSysMon;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.PACommandNames;
import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceQtoS;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.swing.HDashTitle;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.layers.OptionsView;
import ui.utils.swing.layers.OptionsViewSplitPane;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.panel.titled.TitledHPanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.ProjectTab;
import ui.views.labtools.sysmon.SysMonChart;

public class SysMonPlotOptions extends OptionsView {
    private static final String TITLE = "Plot Settings";

    /**
     * Each command is fetched once by name in createScanRateButtons and kept beside its button; it
     * decides the button's enabled state and is run when that button is clicked.
     */
    private CommandHandler m_scan1sCmd;
    private CommandHandler m_scan5sCmd;
    private CommandHandler m_scan10sCmd;
    private CommandHandler m_scan30sCmd;
    private CommandHandler m_scan1mCmd;
    private CommandHandler m_scanManualCmd;
    private HRadioButton m_scan1sRB;
    private HRadioButton m_scan5sRB;
    private HRadioButton m_scan10sRB;
    private HRadioButton m_scan30sRB;
    private HRadioButton m_scan1mRB;
    private HRadioButton m_scanManualRB;

    private CommandHandler m_track1mCmd;
    private CommandHandler m_track5mCmd;
    private CommandHandler m_track10mCmd;
    private CommandHandler m_track20mCmd;
    private HRadioButton m_track1mRB;
    private HRadioButton m_track5mRB;
    private HRadioButton m_track10mRB;
    private HRadioButton m_track20mRB;

    /**
     * One listener per group. The field must hold the exact instance that was added, because
     * uninstallButtonListeners removes whatever object the field holds at that moment.
     */
    private RadioButtonListener m_lScanRate;
    private RadioButtonListener m_lTrackTime;

    /**
     * Each group keeps one selection; the 1s scan and 1m track buttons start selected.
     */
    private ButtonGroup m_grpScan;
    private ButtonGroup m_grpTracker;

    /**
     * Set by updateInfo and cleared by cleanup; both are null until updateInfo runs, and that null
     * is what a click would pass on to SysMonChart.
     */
    private HardwareSysMon m_sysMon;
    private SysMonChart m_chart;

    public SysMonPlotOptions(OptionsViewSplitPane parent, ProjectTab tab) {
        super(parent, tab, TITLE);
        init();
        setPreferredSize(SwingUtils.scaleSize(160, 500));
    }

    /**
     * Order matters: the create methods fill the button fields that createOptionsGridPanel adds to
     * panels and that installButtonListeners attaches to, so moving either call earlier would hit
     * null fields.
     */
    private void init() {
        createScanRateButtons();
        createTrackerTimeButtons();

        HScrollPane scrollPane = new HScrollPane(createOptionsGridPanel());
        scrollPane.setBorder(SwingUtils.createEmptyBorder(0, 0, 0, 0));
        setContent(scrollPane);

        JPanel rightPanel = createOptionsButtonPanel(false);
        HDashTitle titlePanel = new HDashTitle(TITLE);
        titlePanel.addRightComponent(rightPanel);

        add(titlePanel, BorderLayout.NORTH);

        installButtonListeners();
    }

    private void installButtonListeners() {
        installButtonListeners(true, true);
    }

    /**
     * Each call creates a fresh listener and overwrites the field, so every install must follow an
     * uninstall with the same flags, or the older listener stays on the buttons with no reference
     * left to remove it.
     */
    private void installButtonListeners(boolean bScanRate, boolean bTrackTime) {
        if(bScanRate){
            m_lScanRate = new RadioButtonListener();
            m_scan1sRB.addActionListener(m_lScanRate);
            m_scan5sRB.addActionListener(m_lScanRate);
            m_scan10sRB.addActionListener(m_lScanRate);
            m_scan30sRB.addActionListener(m_lScanRate);
            m_scan1mRB.addActionListener(m_lScanRate);
            m_scanManualRB.addActionListener(m_lScanRate);
        }

        if(bTrackTime){
            m_lTrackTime = new RadioButtonListener();
            m_track1mRB.addActionListener(m_lTrackTime);
            m_track5mRB.addActionListener(m_lTrackTime);
            m_track10mRB.addActionListener(m_lTrackTime);
            m_track20mRB.addActionListener(m_lTrackTime);
        }
    }

    /**
     * Removes only the instance now stored in the fields; the boolean flags let the scan group be
     * detached without touching the track group.
     */
    private void uninstallButtonListeners(boolean bScanRate, boolean bTrackTime) {
        if(bScanRate){
            m_scan1sRB.removeActionListener(m_lScanRate);
            m_scan5sRB.removeActionListener(m_lScanRate);
            m_scan10sRB.removeActionListener(m_lScanRate);
            m_scan30sRB.removeActionListener(m_lScanRate);
            m_scan1mRB.removeActionListener(m_lScanRate);
            m_scanManualRB.removeActionListener(m_lScanRate);
        }

        if(bTrackTime){
            m_track1mRB.removeActionListener(m_lTrackTime);
            m_track5mRB.removeActionListener(m_lTrackTime);
            m_track10mRB.removeActionListener(m_lTrackTime);
            m_track20mRB.removeActionListener(m_lTrackTime);
        }
    }

    /**
     * The tip string is passed as the button's name argument; the same resource constant
     * SysMonPlotOptions_1M is reused by the 1m tracker button below.
     */
    private void createScanRateButtons(){
        m_scan1sCmd = m_tab.findCommand(PACommandNames.SET_1S_JTAG_SCAN_RATE);
        m_scan5sCmd = m_tab.findCommand(PACommandNames.SET_5S_JTAG_SCAN_RATE);
        m_scan10sCmd = m_tab.findCommand(PACommandNames.SET_10S_JTAG_SCAN_RATE);
        m_scan30sCmd = m_tab.findCommand(PACommandNames.SET_30S_JTAG_SCAN_RATE);
        m_scan1mCmd = m_tab.findCommand(PACommandNames.SET_1M_JTAG_SCAN_RATE);
        m_scanManualCmd = m_tab.findCommand(PACommandNames.SET_MANUAL_JTAG_SCAN);

        m_grpScan = new ButtonGroup();
        String tip = "1s";
        m_scan1sRB = createButton(tip, m_grpScan, true, PAResourceQtoS.SysMonPlotOptions_1S, m_scan1sCmd);
        tip = "5s";
        m_scan5sRB = createButton(tip, m_grpScan, false, PAResourceQtoS.SysMonPlotOptions_5S, m_scan5sCmd);
        tip = "10s";
        m_scan10sRB = createButton(tip, m_grpScan, false, PAResourceQtoS.SysMonPlotOptions_10S, m_scan10sCmd);
        tip = "30s";
        m_scan30sRB = createButton(tip, m_grpScan, false, PAResourceQtoS.SysMonPlotOptions_30S, m_scan30sCmd);
        tip = "1m";
        m_scan1mRB = createButton(tip, m_grpScan, false, PAResourceQtoS.SysMonPlotOptions_1M, m_scan1mCmd);
        tip = "Manual";
        m_scanManualRB = createButton(tip, m_grpScan, false, PAResourceQtoS.SysMonPlotOptions_MANUAL, m_scanManualCmd);
    }

    private void createTrackerTimeButtons() {
        m_track1mCmd = m_tab.findCommand(PACommandNames.SET_1M_TRACKER_TIME);
        m_track5mCmd = m_tab.findCommand(PACommandNames.SET_5M_TRACKER_TIME);
        m_track10mCmd = m_tab.findCommand(PACommandNames.SET_10M_TRACKER_TIME);
        m_track20mCmd = m_tab.findCommand(PACommandNames.SET_20M_TRACKER_TIME);

        m_grpTracker = new ButtonGroup();
        String tip = "1m";
        m_track1mRB = createButton(tip, m_grpTracker, true, PAResourceQtoS.SysMonPlotOptions_1M, m_track1mCmd);
        tip = "5m";
        m_track5mRB = createButton(tip, m_grpTracker, false, PAResourceQtoS.SysMonPlotOptions_5M, m_track5mCmd);
        tip = "10m";
        m_track10mRB = createButton(tip, m_grpTracker, false, PAResourceQtoS.SysMonPlotOptions_10M, m_track10mCmd);
        tip = "20m";
        m_track20mRB = createButton(tip, m_grpTracker, false, PAResourceQtoS.SysMonPlotOptions_20M, m_track20mCmd);
    }

    /**
     * Enabled state is fixed from canRunCommand at creation; later changes come only through
     * enabledButtons. cmd must be non-null, or this throws.
     */
    private HRadioButton createButton(String name, ButtonGroup grpBtn, boolean isSelected, HResource resource, CommandHandler cmd) {
        HRadioButton button = new HRadioButton(name, grpBtn, isSelected, resource);
        button.setEnabled(cmd.canRunCommand());
        return button;
    }

    private GridPanel createOptionsGridPanel() {
        // Under the upgraded look and feel the grid gets a 10-pixel left inset; otherwise it uses
        // GridPanel's default construction.
        GridPanel gp = HSystem.upgradeLookAndFeel()
                // add custom border for new L&F
                ? new GridPanel(SwingUtils.createEmptyBorder(0, 10, 0, 0), GridPanel.DEFAULT_INSETS)
                : new GridPanel();

        int gridy = 0;

        // The dark-mode checkbox exists only under the upgraded look and feel. Its listener writes
        // the checkbox state to the shared user preferences on every click. gridy is
        // post-incremented for each added component, so rows stack in the order added.
        if (HSystem.upgradeLookAndFeel()) {
            HCheckBox checkBox = new HCheckBox(
                    "Always use dark mode",
                    "USE_SYSMON_PLOT_DARK_MODE_ALWAYS",
                    false,
                    (HResource) null
            );
            checkBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    UserPreferences.sharedInstance()
                            .setUseSysmonPlotInDarkMode(checkBox.isSelected());
                }
            });
            gp.addComponent(0, gridy++, checkBox, true);
        }

        // JTAG Scan Rate panel
        HResourceUtils.ms_tipUseCaption = "System Monitor scan rate settings.";
        JPanel panel = new HPanel(new VerticalLayout());
        panel.add(m_scan1sRB);
        panel.add(m_scan5sRB);
        panel.add(m_scan10sRB);
        panel.add(m_scan30sRB);
        panel.add(m_scan1mRB);
        panel.add(m_scanManualRB);

        // The scan panel is 160 high under the upgraded look and feel and 150 otherwise, scaled
        // for the display.
        panel.setPreferredSize(SwingUtils.scaleSize(100, HSystem.upgradeLookAndFeel() ? 160 : 150));

        TitledHPanel titledHPanel;
        if (HSystem.upgradeLookAndFeel()) {
            titledHPanel = new TitledHPanel(
                    "JTAG Scan Rate",
                    panel,
                    false,
                    false
            );
        } else {
            titledHPanel = new TitledHPanel(
                    "JTAG Scan Rate",
                    panel
            );
        }
        gp.addComponent(0, gridy++, titledHPanel, true);

        // Tracker Time panel
        panel = new HPanel(new VerticalLayout());
        panel.add(m_track1mRB);
        panel.add(m_track5mRB);
        panel.add(m_track10mRB);
        panel.add(m_track20mRB);

        // The track panel holds four buttons against six in the scan panel, so its scaled height
        // stays at 120 in both modes.
        panel.setPreferredSize(SwingUtils.scaleSize(100, 120));

        TitledHPanel trackTimePanel;
        if (HSystem.upgradeLookAndFeel()) {
            trackTimePanel = new TitledHPanel(
                    "Plot Track Time",
                    panel,
                    false,
                    false
            );
        } else {
            trackTimePanel = new TitledHPanel(
                    "Plot Track Time",
                    panel
            );
        }
        gp.addComponent(0, gridy++, trackTimePanel, true);

        return gp;
    }

    /**
     * scanRate is in milliseconds, and 0 means manual. When the button for an exact rate is
     * already selected, the method returns without touching listeners.
     */
    public void updateScanRate(int scanRate) {
        if(scanRate == 0 && m_scanManualRB.isSelected()){
            return;
        }
        if(scanRate == 1000 && m_scan1sRB.isSelected()){
            return;
        }
        if(scanRate == 5000 && m_scan5sRB.isSelected()){
            return;
        }
        if(scanRate == 10000 && m_scan10sRB.isSelected()){
            return;
        }
        if(scanRate == 30000 && m_scan30sRB.isSelected()){
            return;
        }
        if(scanRate == 60000 && m_scan1mRB.isSelected()){
            return;
        }

        // Only the scan listener is detached while the selection changes and is reattached
        // afterward; the track listener stays in place.
        uninstallButtonListeners(true, false);

        // Rates round up to the next bucket. For example, 7000 fails the 0, 1000 and 5000 tests
        // and lands on 10s. A negative rate selects 1s, and a rate above 60000 matches no branch,
        // so the selection stays as it was.
        if(scanRate == 0){
            m_scanManualRB.setSelected(true);
        } else if(scanRate <= 1000) {
            m_scan1sRB.setSelected(true);
        } else if (scanRate <= 5000) {
            m_scan5sRB.setSelected(true);
        } else if (scanRate <= 10000) {
            m_scan10sRB.setSelected(true);
        } else if (scanRate <= 30000) {
            m_scan30sRB.setSelected(true);
        } else if (scanRate <= 60000) {
            m_scan1mRB.setSelected(true);
        }

        installButtonListeners(true, false);
    }

    /**
     * Returns early if the buttons were never built. The constructor creates every button
     * together, so checking the 1s button stands for all ten.
     */
    public void enabledButtons() {
        if(m_scan1sRB == null){
            return;
        }

        // Each button takes the current canRunCommand result of its own command. The ten buttons
        // are refreshed together every time this runs.
        m_scan1sRB.setEnabled(m_scan1sCmd.canRunCommand());
        m_scan5sRB.setEnabled(m_scan5sCmd.canRunCommand());
        m_scan10sRB.setEnabled(m_scan10sCmd.canRunCommand());
        m_scan30sRB.setEnabled(m_scan30sCmd.canRunCommand());
        m_scan1mRB.setEnabled(m_scan1mCmd.canRunCommand());
        m_scanManualRB.setEnabled(m_scanManualCmd.canRunCommand());

        m_track1mRB.setEnabled(m_track1mCmd.canRunCommand());
        m_track5mRB.setEnabled(m_track5mCmd.canRunCommand());
        m_track10mRB.setEnabled(m_track10mCmd.canRunCommand());
        m_track20mRB.setEnabled(m_track20mCmd.canRunCommand());
    }

    /**
     * Drops only the monitor and chart references. The buttons, commands and listeners remain, so
     * a later click passes null to SysMonChart.
     */
    @Override
    public void cleanup() {
        m_sysMon = null;
        m_chart = null;
    }

    /**
     * Stores the pair that later clicks hand to SysMonChart, then refreshes every button's enabled
     * state from its command.
     */
    public void updateInfo(HardwareSysMon sysmon, SysMonChart chart) {
        m_sysMon = sysmon;
        m_chart = chart;
        enabledButtons();
    }

    /**
     * One class serves both groups. It finds the clicked button by comparing the event source with
     * each button field through equals, and a source that matches none runs nothing.
     */
    private class RadioButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // The static current monitor and chart are set before every command, track-time ones
            // included, using the values from the latest updateInfo.
            SysMonChart.setCurrentSysmon(m_sysMon);
            SysMonChart.setCurrentSysMonChart(m_chart);

            Object obj = e.getSource();
            if(obj.equals(m_scan1sRB)){
                m_scan1sCmd.runCommand();
            } else if(obj.equals(m_scan5sRB)){
                m_scan5sCmd.runCommand();
            } else if(obj.equals(m_scan10sRB)){
                m_scan10sCmd.runCommand();
            } else if(obj.equals(m_scan30sRB)){
                m_scan30sCmd.runCommand();
            } else if(obj.equals(m_scan1mRB)){
                m_scan1mCmd.runCommand();
            } else if(obj.equals(m_scanManualRB)){
                m_scanManualCmd.runCommand();
            } else if(obj.equals(m_track1mRB)){
                m_track1mCmd.runCommand();
            } else if(obj.equals(m_track5mRB)){
                m_track5mCmd.runCommand();
            } else if(obj.equals(m_track10mRB)){
                m_track10mCmd.runCommand();
            } else if(obj.equals(m_track20mRB)){
                m_track20mCmd.runCommand();
            }
        }
    }
}
