package ui.dlg.option;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import ui.data.experiment.ExpStrategy;

/**
 * Chooses the strategy of a run among the strategies of its flow.
 */
public class StrategyTreeComboBox extends JComboBox<ExpStrategy> {

    /** Offers the strategies and selects the one of the given name (the first when none has it). */
    public void setStrategies(List<ExpStrategy> strategies, String selectedName) {
        DefaultComboBoxModel<ExpStrategy> model = new DefaultComboBoxModel<>();
        ExpStrategy selected = null;
        for (ExpStrategy s : strategies) {
            model.addElement(s);
            if (s.getName().equals(selectedName)) selected = s;
        }
        setModel(model);
        if (selected != null) setSelectedItem(selected);
    }

    public ExpStrategy getSelectedStrategy() {
        return (ExpStrategy) getSelectedItem();
    }
}
