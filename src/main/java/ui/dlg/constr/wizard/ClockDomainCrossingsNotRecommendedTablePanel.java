package ui.dlg.constr.wizard;

import ui.views.FloorplanTab;

/**
 * The table of the clock domain crossing constraints that are not recommended.
 */
public class ClockDomainCrossingsNotRecommendedTablePanel extends ClockDomainCrossingsTablePanel {

    public ClockDomainCrossingsNotRecommendedTablePanel(TimingConstraintsWizard wizard, FloorplanTab floorplanTab,
            AbstractConstraintsTableModel model) {
        super(wizard, floorplanTab, model);
    }
}
