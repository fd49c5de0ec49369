/*
 * Shows the device package's pins in a three-column table and lets the user change which ports sit
 * on each pin. The inner panel loads the pin list once, when the view is made, and that list backs
 * both the selection lookup and the table model. The model reads each pin's name, bank and placed
 * ports from the floorplan whenever a cell is drawn. An edit in the Ports cell goes through
 * PackageCellHelpers.prepForPlacement, then either places the chosen port or unplaces the pin's
 * ports.
 */
package ui.views.device;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

import ui.cmd.CommandsProcessor;
import ui.cmd.floorplan.PortSwigCommands;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.device.pkge.PackagePin;
import ui.data.signal.Signal;
import ui.dlg.common.PASelectableTablePanel;
import ui.utils.swing.HOptionPane;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;

/**
 * The package pins view of a floorplan tab: the package pins of the device with their bank and
 * the ports placed on them. The ports of a pin are edited in the table with the editor of
 * PackageCellHelpers.
 */
public class PackagePinsView extends HInternalFrame {

    private static final String[] COLUMNS = { "Name", "Bank", "Ports" };

    private final FloorplanTab m_fpTab;

    public PackagePinsView(FloorplanTab tab) {
        super(PAViews.PACKAGE_PINS, tab);
        m_fpTab = tab;
        add(new PinsTablePanel(), BorderLayout.CENTER);
    }

    private class PinsTablePanel extends PASelectableTablePanel {

        private final List<PackagePin> m_pins = new ArrayList<>();

        PinsTablePanel() {
            super(m_fpTab, true, null);
            initTable(m_fpTab.getFloorplan().getDevicePackage().getPackagePins().iterator());
        }

        @Override
        protected void initSelectableTable(Iterator<? extends Object> objIter) {
            m_pins.clear();
            // Every object from the iterator is cast to PackagePin, so an iterator of any other
            // type fails here with a ClassCastException.
            objIter.forEachRemaining(o -> m_pins.add((PackagePin) o));
            setModel(new PinsModel());
            // Index 2 is the Ports column of COLUMNS; reordering COLUMNS means changing this index
            // and the one in isCellEditable too.
            m_table.getColumnModel().getColumn(2).setCellEditor(new PackageCellHelpers.PortsIntelliHintsEditor(m_fpTab));
        }

        @Override
        public Selectable getObject(int actualRow) {
            // A row outside the list, such as -1 when no row applies, gives null rather than an
            // exception.
            return actualRow >= 0 && actualRow < m_pins.size() ? m_pins.get(actualRow) : null;
        }

        private class PinsModel extends AbstractTableModel {

            @Override
            public int getRowCount() {
                return m_pins.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMNS.length;
            }

            @Override
            public String getColumnName(int column) {
                return COLUMNS[column];
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return column == 2;
            }

            @Override
            public Object getValueAt(int row, int column) {
                PackagePin pin = m_pins.get(row);
                if (column == 0) {
                    return pin.getName();
                }
                // Column 1 is the bank and every other column the ports, joined by spaces: a pin
                // holding ports a and b shows "a b".
                return column == 1 ? pin.getBankName() : m_fpTab.getFloorplan().getSignals(pin).stream().map(Signal::getName).collect(Collectors.joining(" "));
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                PackagePin pin = m_pins.get(row);
                Floorplan fp = m_fpTab.getFloorplan();
                PortSwigCommands cmds = new PortSwigCommands();
                try {
                    // A Signal result is placed on the pin, null unplaces every port on it, and
                    // any other object leaves the pin as it was.
                    Object port = PackageCellHelpers.prepForPlacement(m_table, fp, value, pin);
                    if (port instanceof Signal) {
                        cmds.placePort(fp, (Signal) port, pin);
                    }
                    else if (port == null) {
                        cmds.unplacePorts(fp, fp.getSignals(pin));
                    }
                }
                catch (IllegalStateException e) {
                    // no message: nothing to do or the user declined
                    if (e.getMessage() != null) {
                        // Only an exception that carries a message is shown to the user.
                        HOptionPane.showMessageDialog(m_table, e.getMessage(), "Placing on " + pin, JOptionPane.ERROR_MESSAGE);
                    }
                }
                finally {
                    // closes the group that prepForPlacement leaves open after unplacing
                    CommandsProcessor.sharedInstance().finishCommandGroup();
                }
                // Every row is refreshed, not only the edited one, so another pin's Ports cell
                // that changed with this command is redrawn too.
                fireTableRowsUpdated(0, getRowCount() - 1);
            }
        }
    }
}
