/*
 * Lists the proposed max delay, false path, bus skew and clock group constraints that report
 * themselves recommended. Its option columns are from, to, datapath_only and max. The
 * not-recommended subclass reverses accepts, so the two tables split these constraints between
 * them.
 */
package ui.dlg.constr.wizard;

import java.util.ArrayList;
import java.util.Arrays;

import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.XdcType;
import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;

/**
 * The recommended constraints of clock domain crossings (the crossings are safe).
 */
public class ClockDomainCrossingsTableModel extends AbstractConstraintsWizardTableModel {
    private static final String[] COLUMNS = { "from", "to", "datapath_only", "max" };

    public ClockDomainCrossingsTableModel(WizardConstrRegister register) {
        super(register);
    }

    @Override
    public ArrayList<XdcType> getXdcTypes() {
        // A fresh list is returned on each call, so callers may change it freely.
        return new ArrayList<>(Arrays.asList(XdcType.SET_MAX_DELAY, XdcType.SET_FALSE_PATH, XdcType.SET_BUS_SKEW,
                XdcType.SET_CLOCK_GROUPS));
    }

    @Override
    protected String[] getOptionColumns() {
        return COLUMNS;
    }

    @Override
    protected boolean accepts(SdcConstrI constr) {
        return constr.isRecommended();
    }
}
