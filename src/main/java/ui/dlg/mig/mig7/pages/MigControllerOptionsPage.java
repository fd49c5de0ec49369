/*
 * Edits the clock period, memory part, data width and ordering of one controller, each written
 * under that controller's "C<n>_" key as the field is made; only the create flow uses the page.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Clock period, memory part and data width of one controller.
 */
public class MigControllerOptionsPage extends AbstractMigPage {

    public MigControllerOptionsPage(MigWizard wizard, int ctrl, String title) {
        super(wizard, ctrl, title);
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        addText(gp, 0, "Clock period (ps):", "CLOCK_PERIOD", "2500");
        addText(gp, 1, "Memory part:", "MEMORY_PART", "MT41J128M16XX-125");
        // With no stored width, the first value, 64, is selected and written.
        addChoice(gp, 2, "Data width:", "DATA_WIDTH", "64", "72", "32", "16", "8");
        addChoice(gp, 3, "Ordering:", "ORDERING", "Normal", "Strict");
    }
}
