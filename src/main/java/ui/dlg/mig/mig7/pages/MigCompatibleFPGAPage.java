/*
 * Collects a space-separated list of pin-compatible devices into COMPATIBLE_DEVICES, empty by
 * default and unprefixed, since this page has no controller; it is used only in the create flow.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Names the devices whose pins the memory interface must also fit.
 */
public class MigCompatibleFPGAPage extends AbstractMigPage {

    public MigCompatibleFPGAPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        addText(gp, 0, "Pin compatible devices (space separated):", "COMPATIBLE_DEVICES", "");
    }
}
