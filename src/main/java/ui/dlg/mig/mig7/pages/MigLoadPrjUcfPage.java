package ui.dlg.mig.mig7.pages;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Names the project file and the constraints of a design to verify and update.
 */
public class MigLoadPrjUcfPage extends AbstractMigPage {

    public MigLoadPrjUcfPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected boolean isInFlow() {
        return !getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        addText(gp, 0, "Project file (mig.prj):", "PRJ_FILE", "");
        addText(gp, 1, "Constraints file:", "UCF_FILE", "");
    }
}
