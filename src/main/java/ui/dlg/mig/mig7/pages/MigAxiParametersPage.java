/*
 * Holds three AXI parameters of one controller, stored under that controller's keys by addChoice
 * and addText. The page is in the flow only when a design is created, and its fields are greyed
 * out unless the HDL interface is AXI.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Parameters of the AXI slave interface of one controller; they apply with the AXI interface only.
 */
public class MigAxiParametersPage extends AbstractMigPage {

    public MigAxiParametersPage(MigWizard wizard, int ctrl, String title) {
        super(wizard, ctrl, title);
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        addChoice(gp, 0, "Data width:", "AXI_DATA_WIDTH", "512", "256", "128", "64", "32");
        addChoice(gp, 1, "Arbitration scheme:", "ARBITRATION", "RD_PRI_REG", "TDM", "ROUND_ROBIN", "WRITE_PRIORITY", "READ_PRIORITY");
        addText(gp, 2, "ID width:", "AXI_ID_WIDTH", "4");
        boolean axi = "AXI".equalsIgnoreCase(getData().getHdlInterface());
        // Disables each direct child of the grid, captions included, when the interface is not
        // AXI; addChoice and addText have already written the values, so they stay in the data
        // either way.
        for (java.awt.Component c : gp.getComponents()) {
            c.setEnabled(axi);
        }
    }
}
