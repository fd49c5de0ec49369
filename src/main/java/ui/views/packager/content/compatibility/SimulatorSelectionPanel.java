/*
 * Lets the user pick which unsupported simulators the packaged IP supports after all.
 * createActionContent builds one check box per simulator id, keyed in m_boxes in list order, and
 * onOK reads those boxes. Checked simulators are added to the table model by their pretty name.
 * The unchecked ids are written back as the component's unsupported list, but only when at least
 * one box was checked.
 */
package ui.views.packager.content.compatibility;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.packager.generated.IPComponentProperties;
import ui.dlg.packager.utils.engine.TransformUtils;
import ui.views.packager.IpPackagerView;
import ui.views.packager.tables.SimulatorSupportTable;
import ui.views.simulation.util.SimulationUtils;

/**
 * Adds simulators back to the ones the packaged IP supports: a check box for each unsupported
 * simulator; the checked ones go to the table and leave the component's unsupported list.
 */
public class SimulatorSelectionPanel extends BaseMsgDialog {

    private final IpPackagerView m_packagerView;
    private final SimulatorSupportTable.TableModel m_tableModel;
    private final ArrayList<String> m_unsupported;
    /**
     * A LinkedHashMap keeps the list order, so the unsupported list written back keeps its
     * original order.
     */
    private final Map<String, JCheckBox> m_boxes = new LinkedHashMap<>();

    public SimulatorSelectionPanel(IpPackagerView packagerView, SimulatorSupportTable.TableModel tableModel,
            ArrayList<String> unsupportedSimulators) {
        super(packagerView, "Add Simulators", OptionType.OK_CANCEL_OPTION);
        m_packagerView = packagerView;
        m_tableModel = tableModel;
        m_unsupported = unsupportedSimulators;
        // The fields are assigned before init, so anything it builds from them sees them set.
        init();
    }

    @Override
    protected String getInfoText() {
        return "Select the simulators that the IP supports.";
    }

    @Override
    protected Component createNavigationContent() {
        // Returning null means the dialog has no navigation part.
        return null;
    }

    @Override
    protected Component createActionContent() {
        JPanel panel = new JPanel(new GridLayout(0, 1));
        for (String sim : m_unsupported) {
            // The box shows the pretty name, while the map key stays the raw simulator id.
            JCheckBox box = new JCheckBox(SimulationUtils.SimulatorMap.getPrettyName(sim));
            m_boxes.put(sim, box);
            panel.add(box);
        }
        return panel;
    }

    @Override
    public void onOK() {
        ArrayList<String> stillUnsupported = new ArrayList<>();
        for (Map.Entry<String, JCheckBox> e : m_boxes.entrySet()) {
            if (e.getValue().isSelected()) {
                // The table receives the pretty name, but the component list below stores raw ids.
                m_tableModel.add(SimulationUtils.SimulatorMap.getPrettyName(e.getKey()));
            } else {
                stillUnsupported.add(e.getKey());
            }
        }
        // Each box goes either to the table or to the new list, so the sizes differ exactly when a
        // box was checked. For example, 3 unsupported with 1 checked gives 2 ≠ 3, so the list is
        // written.
        if (stillUnsupported.size() != m_unsupported.size()) {
            IPComponentProperties.setUnsupportedSimulators(m_packagerView.getCurrentComponent(),
                    TransformUtils.listToVector(stillUnsupported));
            // Fired only after the additions above, so the table redraws with the added
            // simulators.
            m_tableModel.fireTableDataChanged();
        }
        super.onOK();
    }
}
