package ui.views.eco;

import java.awt.BorderLayout;
import java.util.Collections;

import javax.swing.JComboBox;

import ui.data.device.io.IOStandard;
import ui.data.signal.Signal;
import ui.utils.swing.panel.HPanel;
import ui.views.FloorplanTab;

/**
 * Editable chooser of an I/O standard of the tab's device: lists the device's standards, and takes a
 * typed name too.
 */
public class IOStdChooser extends HPanel {

    private final JComboBox<String> m_comboBox = new JComboBox<String>();

    public IOStdChooser(FloorplanTab fpTab) {
        setLayout(new BorderLayout());
        for (IOStandard std : fpTab.getFloorplan().getCompatibleIOStandards(Collections.<Signal>emptyList())) {
            m_comboBox.addItem(std.getName());
        }
        m_comboBox.setEditable(true);
        add(m_comboBox, BorderLayout.CENTER);
    }

    /** The chosen or typed I/O standard, trimmed; "" when none. */
    public String getIOStd() {
        Object item = m_comboBox.getEditor().getItem();
        return item == null ? "" : item.toString().trim();
    }
}
