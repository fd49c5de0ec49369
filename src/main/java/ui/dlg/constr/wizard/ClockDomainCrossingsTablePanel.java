package ui.dlg.constr.wizard;

import ui.views.FloorplanTab;

/**
 * The table of the recommended clock domain crossing constraints.
 */
public class ClockDomainCrossingsTablePanel extends ConstraintsTablePanel {

    public ClockDomainCrossingsTablePanel(TimingConstraintsWizard wizard, FloorplanTab floorplanTab, AbstractConstraintsTableModel model) {
        super(wizard, floorplanTab, model);
    }
}
