/*
 * Shows fixed text that points to the board layout guidelines; it stores no parameter and keeps
 * the base isInFlow, so it is enabled in both flows.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Tells of the board layout rules for the interface.
 */
public class MigPcbInformationPage extends AbstractMigPage {

    public MigPcbInformationPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected void addContent(GridPanel gp) {
        gp.createMultiLineLabel(0, 0, null, "Follow the board layout guidelines of the memory interface user guide for trace lengths, "
                + "termination and decoupling of the memory signals.", true);
    }
}
