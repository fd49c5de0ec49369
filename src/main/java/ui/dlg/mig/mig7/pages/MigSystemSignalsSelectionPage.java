/*
 * Three text fields name the pins of sys_clk, clk_ref and sys_rst, each empty by default and
 * stored unprefixed; the base isInFlow keeps the page in both flows.
 */
package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Places the system clock, reference clock and reset on package pins.
 */
public class MigSystemSignalsSelectionPage extends AbstractMigPage {

    public MigSystemSignalsSelectionPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected void addContent(GridPanel gp) {
        addText(gp, 0, "sys_clk pin:", "SYS_CLK_PIN", "");
        addText(gp, 1, "clk_ref pin:", "CLK_REF_PIN", "");
        addText(gp, 2, "sys_rst pin:", "SYS_RST_PIN", "");
    }
}
