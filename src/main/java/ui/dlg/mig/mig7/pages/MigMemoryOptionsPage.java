/*
 * Input clock period, burst type, driver impedance and on-die termination of one controller, each
 * written under its "C<n>_" key when the page is built; only the create flow shows it.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Input clock, burst type and drive options of the memory of one controller.
 */
public class MigMemoryOptionsPage extends AbstractMigPage {

    public MigMemoryOptionsPage(MigWizard wizard, int ctrl, String title) {
        super(wizard, ctrl, title);
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        addText(gp, 0, "Input clock period (ps):", "INPUT_CLOCK_PERIOD", "5000");
        addChoice(gp, 1, "Read burst type:", "BURST_TYPE", "Sequential", "Interleaved");
        addChoice(gp, 2, "Output driver impedance:", "OUTPUT_DRV", "RZQ/7", "RZQ/6");
        // With nothing stored, RZQ/4, the first value, is the default.
        addChoice(gp, 3, "On die termination:", "RTT_NOM", "RZQ/4", "RZQ/6", "RZQ/8", "Disabled");
    }
}
