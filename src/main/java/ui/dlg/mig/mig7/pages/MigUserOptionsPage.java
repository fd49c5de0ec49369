/*
 * Makes the first choices of the wizard: the flow, the component name, the number of controllers
 * and the HDL interface. The flow buttons write the data's create-design flag, which the isInFlow
 * of most other pages reads. Component name is bound to the data through addText. The controller
 * count and interface are handed to the wizard through setNoOfCtrls and setHdlInterface rather
 * than written here.
 */
package ui.dlg.mig.mig7.pages;

import javax.swing.ButtonGroup;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.radiobutton.HRadioButton;

/**
 * Chooses the flow (create a design, or verify pin changes of an existing one), the component
 * name, the number of controllers and the HDL interface.
 */
public class MigUserOptionsPage extends AbstractMigPage {

    private HRadioButton m_createDesignRB;

    public MigUserOptionsPage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    /** True for a new design; also before the page was shown. */
    public boolean isCreateDesignSelected() {
        return m_createDesignRB == null || m_createDesignRB.isSelected();
    }

    @Override
    protected void addContent(GridPanel gp) {
        ButtonGroup group = new ButtonGroup();
        // Both buttons start from the stored flag, so the page rebuilt after a reset shows the
        // earlier flow.
        m_createDesignRB = gp.createRadioButton(0, 0, "Create Design", null, group, true, getData().isCreateDesign(), true);
        HRadioButton reuseRB = gp.createRadioButton(0, 1, "Verify Pin Changes and Update Design", null, group, true, !getData().isCreateDesign(), true);
        m_createDesignRB.addActionListener(e -> getData().setCreateDesign(true));
        reuseRB.addActionListener(e -> getData().setCreateDesign(false));
        addText(gp, 2, "Component name:", "COMPONENT_NAME", "mig_7series_0");
        final HComboBox ctrls = gp.createStringComboBox(0, 3, "Number of controllers:", null, new String[] { "1", "2", "3", "4", "5", "6", "7", "8" }, false, true);
        ctrls.setSelectedItem(String.valueOf(getData().getNumOfCtrls()));
        // Every item is a digit string from 1 to 8, so parsing succeeds; choosing "3" calls
        // setNoOfCtrls(3).
        ctrls.addActionListener(e -> m_wizard.setNoOfCtrls(Integer.parseInt(String.valueOf(ctrls.getSelectedItem()))));
        final HCheckBox axi = gp.createCheckBox(0, 4, "AXI4 Interface", "AXI".equalsIgnoreCase(getData().getHdlInterface()), null, true, true);
        // Checked maps to "AXI" and unchecked to "NATIVE"; other pages compare getHdlInterface
        // with "AXI", ignoring case.
        axi.addActionListener(e -> m_wizard.setHdlInterface(axi.isSelected() ? "AXI" : "NATIVE"));
    }
}
