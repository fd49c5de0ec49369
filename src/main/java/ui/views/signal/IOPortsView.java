/*
 * Lists every top-level port of the tab's netlist in a four-column table. The name comes from the
 * port itself and the other columns come from the port's engine properties. The inner panel fills
 * its port list from the iterator given to initTable, installs the model and then attaches editors
 * to the pin and I/O standard columns. An edit to the I/O standard column sets the standard, and
 * an edit to the pin column places or unplaces the port through PortSwigCommands. After either
 * edit, every row is marked updated.
 */
package ui.views.signal;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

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
 * The I/O ports view of a floorplan tab: the top-level ports of the opened design with their
 * direction, package pin and I/O standard. The pin and the I/O standard are edited in the table
 * with the editors of SignalCellHelpers.
 */
public class IOPortsView extends HInternalFrame {

    /**
     * COLUMNS and PORT_PROPERTIES are matched by index, so a new column needs an entry in both;
     * column 0 has no property because it shows the port's name.
     */
    private static final String[] COLUMNS = { "Name", "Direction", "Package Pin", "I/O Std" };
    private static final String[] PORT_PROPERTIES = { null, "DIRECTION", "PACKAGE_PIN", "IOSTANDARD" };

    private final FloorplanTab m_fpTab;

    public IOPortsView(FloorplanTab tab) {
        super(PAViews.IO_PORTS, tab);
        m_fpTab = tab;
        add(new PortsTablePanel(), BorderLayout.CENTER);
    }

    private class PortsTablePanel extends PASelectableTablePanel {

        private final List<Signal> m_ports = new ArrayList<>();

        PortsTablePanel() {
            super(m_fpTab, true, null);
            // The port list is read once here, so ports added to the design later do not appear.
            initTable(m_fpTab.getFloorplan().getNetlist().getSignalTree().getAllPorts().iterator());
        }

        @Override
        protected void initSelectableTable(Iterator<? extends Object> objIter) {
            // The list is cleared first so that a repeated initTable does not duplicate rows.
            // Every object is cast to Signal, so the iterator must yield only signals.
            m_ports.clear();
            objIter.forEachRemaining(o -> m_ports.add((Signal) o));
            setModel(new PortsModel());
            m_table.getColumnModel().getColumn(2).setCellEditor(new SignalCellHelpers.LocsIntelliHintsEditor(m_fpTab));
            m_table.getColumnModel().getColumn(3).setCellEditor(new SignalCellHelpers.IOStdEditor(m_fpTab));
        }

        @Override
        public Selectable getObject(int actualRow) {
            // A row out of range, including -1, gives null instead of throwing.
            return actualRow >= 0 && actualRow < m_ports.size() ? m_ports.get(actualRow) : null;
        }

        private class PortsModel extends AbstractTableModel {

            @Override
            public int getRowCount() {
                return m_ports.size();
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
                // Only Package Pin (2) and I/O Std (3) can be edited; the name and direction
                // columns are read-only.
                return column >= 2;
            }

            @Override
            public Object getValueAt(int row, int column) {
                Signal port = m_ports.get(row);
                // Other columns read the property named for the column from the port's engine
                // object; for example, column 1 reads DIRECTION.
                return column == 0 ? port.getName() : Floorplan.objOf(port).getProperty(PORT_PROPERTIES[column]);
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                Signal port = m_ports.get(row);
                Floorplan fp = m_fpTab.getFloorplan();
                PortSwigCommands cmds = new PortSwigCommands();
                // The I/O standard is set from the value's text. Any other edit, which can only be
                // column 2 given isCellEditable, goes through placement.
                if (column == 3) {
                    cmds.setIOStandard(fp, port, String.valueOf(value));
                }
                else try {
                    // prepForPlacement turns the typed value into a pin. A PackagePin places the
                    // port, and any other result unplaces it.
                    Object pin = SignalCellHelpers.prepForPlacement(m_table, fp, value, port);
                    if (pin instanceof PackagePin) {
                        cmds.placePort(fp, port, (PackagePin) pin);
                    }
                    else {
                        cmds.unplacePorts(fp, Collections.singletonList(port));
                    }
                }
                catch (IllegalStateException e) {
                    // no message: nothing to do or the user declined
                    if (e.getMessage() != null) {
                        // The message of the exception is shown as an error, titled with the port.
                        HOptionPane.showMessageDialog(m_table, e.getMessage(), "Placing " + port, JOptionPane.ERROR_MESSAGE);
                    }
                }
                finally {
                    // closes the group that prepForPlacement leaves open after unplacing
                    CommandsProcessor.sharedInstance().finishCommandGroup();
                }
                // Marks the whole range from row 0 to the last row updated, not just the edited
                // row, so every row reads its values again.
                fireTableRowsUpdated(0, getRowCount() - 1);
            }
        }
    }
}
