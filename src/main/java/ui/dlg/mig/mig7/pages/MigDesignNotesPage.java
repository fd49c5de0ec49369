/*
 * Shows a fixed note before Finish; it keeps the base isInFlow, so it stays enabled in both the
 * create and the verify flow.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Last page: Finish generates the interface.
 */
public class MigDesignNotesPage extends AbstractMigPage {

    public MigDesignNotesPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected void addContent(GridPanel gp) {
        gp.createMultiLineLabel(0, 0, null, "Press Finish to generate the memory interface with the chosen options.", true);
    }
}
