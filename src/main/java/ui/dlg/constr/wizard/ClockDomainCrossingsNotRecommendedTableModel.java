package ui.dlg.constr.wizard;

import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;

/**
 * The clock domain crossing constraints that are not recommended (no synchronizer, or a
 * datapath-only maximum delay exists already).
 */
public class ClockDomainCrossingsNotRecommendedTableModel extends ClockDomainCrossingsTableModel {

    public ClockDomainCrossingsNotRecommendedTableModel(WizardConstrRegister register) {
        super(register);
    }

    @Override
    protected boolean accepts(SdcConstrI constr) {
        return !constr.isRecommended();
    }
}
