/*
 * Welcome text only: one multi-line label, no parameters, and the base isInFlow, so both flows
 * show it.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * First page of the memory interface wizard: what the wizard makes.
 */
public class MigWelcomePage extends AbstractMigPage {

    public MigWelcomePage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected void addContent(GridPanel gp) {
        gp.createMultiLineLabel(0, 0, null, "This wizard generates a memory interface: one or more memory controllers with their physical layer, "
                + "for the memory parts you choose, placed on the banks or pins you select.", true);
    }
}
