/*
 * Two termination choices for the device, stored unprefixed because one page serves all
 * controllers. The page is used only when creating a design, and 50 Ohms and OFF are the defaults
 * when nothing is stored.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Termination options of the interface in the device.
 */
public class MigExtendedFPGAOptionsPage extends AbstractMigPage {

    public MigExtendedFPGAOptionsPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        addChoice(gp, 0, "Internal termination impedance:", "INTERNAL_VREF_TERMINATION", "50 Ohms", "60 Ohms", "40 Ohms", "Disable");
        addChoice(gp, 1, "DCI cascade:", "DCI_CASCADE", "OFF", "ON");
    }
}
