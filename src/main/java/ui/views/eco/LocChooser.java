package ui.views.eco;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import ui.data.Floorplan;
import ui.data.device.pkge.PackagePin;
import ui.utils.swing.panel.HPanel;
import ui.views.FloorplanTab;

/**
 * Editable chooser of a package pin (a location) of the tab's device package: lists the free pins
 * (those no port is placed on), and takes a typed name too.
 */
public class LocChooser extends HPanel {

    private final JComboBox<String> m_comboBox;

    public LocChooser(FloorplanTab fpTab) {
        setLayout(new BorderLayout());
        List<String> names = new ArrayList<String>();
        Floorplan fp = fpTab.getFloorplan();
        for (PackagePin pin : fp.getDevicePackage().getPackagePins()) {
            if (fp.getSignals(pin).isEmpty()) {
                names.add(pin.getName());
            }
        }
        m_comboBox = new JComboBox<String>(names.toArray(new String[0]));
        m_comboBox.setEditable(true);
        add(m_comboBox, BorderLayout.CENTER);
    }

    /** The chosen or typed location, trimmed; "" when none. */
    public String getLoc() {
        Object item = m_comboBox.getEditor().getItem();
        return item == null ? "" : item.toString().trim();
    }
}
