package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Places the memory signals of one controller on package pins, one signal and pin a line.
 */
public class MigPinSelectionPage extends AbstractMigPage {

    public MigPinSelectionPage(MigWizard wizard, int ctrl, String title) {
        super(wizard, ctrl, title);
    }

    @Override
    protected boolean isInFlow() {
        return !getData().isCreateDesign() || !getData().isBankSelection();
    }

    @Override
    protected void addContent(GridPanel gp) {
        addText(gp, 0, "Pin assignment (signal pin; ...):", "PIN_ASSIGNMENT", "");
    }
}
