/*
 * System clock, reference clock, reset polarity and debug choices shared by all controllers; each
 * is stored unprefixed when the page is built, and the page is used only when a design is created.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * System and reference clocks and debug signals of the interface in the device.
 */
public class MigFPGAOptionsPage extends AbstractMigPage {

    public MigFPGAOptionsPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        addChoice(gp, 0, "System clock:", "SYSTEM_CLOCK", "Differential", "Single-Ended", "No Buffer");
        // Unlike the system clock, the reference clock has one more option, "Use System Clock";
        // Differential is still the default.
        addChoice(gp, 1, "Reference clock:", "REFERENCE_CLOCK", "Differential", "Single-Ended", "No Buffer", "Use System Clock");
        addChoice(gp, 2, "System reset polarity:", "RESET_POLARITY", "ACTIVE LOW", "ACTIVE HIGH");
        addChoice(gp, 3, "Debug signals:", "DEBUG_SIGNALS", "OFF", "ON");
    }
}
