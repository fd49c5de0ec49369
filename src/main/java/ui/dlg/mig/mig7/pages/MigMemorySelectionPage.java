/*
 * Offers one memory-type choice per controller, with three types when the HDL interface is AXI and
 * six otherwise. The number of rows follows getNumOfCtrls at the time the content is built.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Chooses the memory type of each controller.
 */
public class MigMemorySelectionPage extends AbstractMigPage {

    public MigMemorySelectionPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        String[] types = "AXI".equalsIgnoreCase(getData().getHdlInterface())
                ? new String[] { "DDR3 SDRAM", "DDR2 SDRAM", "LPDDR2 SDRAM" }
                : new String[] { "DDR3 SDRAM", "DDR2 SDRAM", "LPDDR2 SDRAM", "QDR II+ SRAM", "RLDRAM II", "RLDRAM 3" };
        for (int i = 0; i < getData().getNumOfCtrls(); i++) {
            // The key is built here; this page has no controller, so key() adds nothing, and
            // controller 2 stores C2_MEMORY_TYPE, the key a controller-2 page gets from
            // key("MEMORY_TYPE").
            addChoice(gp, i, "Controller " + i + " memory type:", "C" + i + "_MEMORY_TYPE", types);
        }
    }
}
