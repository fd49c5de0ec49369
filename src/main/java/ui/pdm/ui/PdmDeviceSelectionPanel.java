package ui.pdm.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import ui.data.common.collection.StringVector;
import ui.dlg.common.gridpanel.GridPanel;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.frmwork.resource.PdmResource;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.text.HTextField;

/**
 * The device of a new project, chosen with the engine's device selection drop-downs (family, device...): each offers
 * the values that the choices before it leave, and the field below shows the device they name.
 */
public class PdmDeviceSelectionPanel extends GridPanel {
    private final PdmExecutive m_exec = PdmExecutive.sharedInstance();
    private final List<HComboBox<String>> m_dropDowns = new ArrayList<>();
    private final HTextField m_selectedDevice;
    private boolean m_filling;

    @SuppressWarnings("unchecked")
    public PdmDeviceSelectionPanel() {
        m_exec.resetDeviceSelectionDropDowns();
        StringVector labels = m_exec.getDeviceSelectionDropDownsList();
        for (int i = 0; i < labels.size(); i++) {
            int index = i;
            HComboBox<String> dropDown = createComboBox(0, i, labels.get(i) + ":", null, null, false, true);
            dropDown.addActionListener(e -> {
                if (!m_filling) {
                    m_exec.setDeviceSelectionDropDownCurrentValue(index, (String) dropDown.getSelectedItem());
                    fill(index + 1);
                }
            });
            m_dropDowns.add(dropDown);
        }
        m_selectedDevice = createTextField(0, labels.size(), "Selected device:", "",
                PdmResource.PdmDeviceSelectionPanel_SELECTED_DEVICE_TEXT_FIELD, false, true);
        fill(0);
    }

    /** Offers the values of the drop-down and of those after it, each on its first value. */
    private void fill(int index) {
        for (int i = index; i < m_dropDowns.size(); i++) {
            StringVector values = new StringVector();
            m_exec.getDeviceSelectionDropDownValues(i, values);
            m_filling = true;
            m_dropDowns.get(i).setModel(new DefaultComboBoxModel<>(values.toList().toArray(new String[0])));
            m_filling = false;
            if (!values.isEmpty())
                m_exec.setDeviceSelectionDropDownCurrentValue(i, values.get(0));
        }
        m_selectedDevice.setText(m_exec.getSelectedDeviceName());
        m_selectedDevice.setToolTipText(m_exec.getSelectedDeviceToolTip());
    }
}
