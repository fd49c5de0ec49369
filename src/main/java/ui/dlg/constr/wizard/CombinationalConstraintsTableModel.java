package ui.dlg.constr.wizard;

import java.util.ArrayList;
import java.util.Arrays;

import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.XdcType;
import ui.data.timing.constr.sdc.wizard.MetaSetCombinationalConstraintConstr;
import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;

/**
 * The input and output delays of the combinational paths between ports, relative to the virtual
 * clock.
 */
public class CombinationalConstraintsTableModel extends AbstractConstraintsWizardTableModel {
    private static final String[] COLUMNS = { SdcConstrI.OBJECTS, "max", "clock" };

    public CombinationalConstraintsTableModel(WizardConstrRegister register) {
        super(register);
    }

    @Override
    public ArrayList<XdcType> getXdcTypes() {
        return new ArrayList<>(Arrays.asList(XdcType.SET_INPUT_DELAY, XdcType.SET_OUTPUT_DELAY));
    }

    @Override
    protected String[] getOptionColumns() {
        return COLUMNS;
    }

    /** The virtual clock itself is set by the period field above the table. */
    @Override
    protected boolean accepts(SdcConstrI constr) {
        return !(constr instanceof MetaSetCombinationalConstraintConstr);
    }
}
