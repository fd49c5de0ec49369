package ui.views.timing.common;

import ui.cmd.CommandsProcessor;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.swing.combobox.HComboBox;

/**
 * The settings of the timing engine that timing reports use: how interconnect delays are
 * estimated. A change is set in the engine at once (set_delay_model).
 */
public class TimerSettingsPanel extends GridPanel {
    private static final String[] INTERCONNECT = { "estimated", "actual", "none" };

    public TimerSettingsPanel() {
        super(false);
        HComboBox combo = createComboBox(0, 0, "Interconnect:", null, java.util.Arrays.asList(INTERCONNECT).iterator(), false, true);
        combo.addActionListener(e -> CommandsProcessor.sharedInstance()
                .execTclCommand("set_delay_model -interconnect " + combo.getSelectedItem()));
    }
}
