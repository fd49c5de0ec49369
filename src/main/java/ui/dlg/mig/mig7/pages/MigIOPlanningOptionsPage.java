/*
 * Two radio buttons in one group pick bank-based or pin-by-pin placement and write the data's
 * bank-selection flag. MigBankSelectionPage and MigPinSelectionPage read that flag in isInFlow, so
 * this choice decides which of them Next visits.
 */
package ui.dlg.mig.mig7.pages;

import javax.swing.ButtonGroup;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;
import ui.utils.swing.radiobutton.HRadioButton;

/**
 * Chooses how the memory is placed: by banks (the pins follow) or by single pins.
 */
public class MigIOPlanningOptionsPage extends AbstractMigPage {

    public MigIOPlanningOptionsPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign();
    }

    @Override
    protected void addContent(GridPanel gp) {
        ButtonGroup group = new ButtonGroup();
        // Each button starts from the stored flag, so the page rebuilt after a reset shows the
        // earlier choice.
        HRadioButton bankRB = gp.createRadioButton(0, 0, "Pin Selection by Banks", null, group, true, getData().isBankSelection(), true);
        HRadioButton pinRB = gp.createRadioButton(0, 1, "Fixed Pin Out: pins chosen one by one", null, group, true, !getData().isBankSelection(), true);
        // The flag changes only on a click; building the page writes nothing.
        bankRB.addActionListener(e -> getData().setBankSelection(true));
        pinRB.addActionListener(e -> getData().setBankSelection(false));
    }
}
