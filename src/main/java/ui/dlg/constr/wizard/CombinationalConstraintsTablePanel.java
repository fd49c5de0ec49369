package ui.dlg.constr.wizard;

import ui.views.FloorplanTab;

/**
 * The table of the input and output delays of the combinational paths.
 */
public class CombinationalConstraintsTablePanel extends ConstraintsTablePanel {

    public CombinationalConstraintsTablePanel(TimingConstraintsWizard wizard, FloorplanTab floorplanTab, AbstractConstraintsTableModel model) {
        super(wizard, floorplanTab, model);
    }
}
