package ui.pdm.view.treetable.model;

import java.awt.Component;

import javax.swing.JTable;

import ui.pdm.view.treetable.PdmGenericTreeTablePanel;
import ui.utils.Strings;
import ui.utils.jide.table.renderer.HTableCellRenderer;

/**
 * Renders a cell of a power design manager table: its value with the cell's suffix (e.g. a unit)
 * and its tooltip.
 */
public class PdmGenericTreeTableCellRenderer extends HTableCellRenderer {
    private final PdmGenericTreeTablePanel m_panel;
    private final PdmGenericTreeTableModel m_model;

    public PdmGenericTreeTableCellRenderer(PdmGenericTreeTablePanel panel, PdmGenericTreeTableModel model) {
        m_panel = panel;
        m_model = model;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        int modelRow = PdmGenericTreeTablePanel.getInnerModelRowIndex(table, row);
        int modelColumn = PdmGenericTreeTablePanel.getInnerModelColumnIndex(table, column);
        // The panel makes a new model on each update, so the current one is read from it.
        PdmGenericTreeTableModel model = m_panel.getTreeTableModel() instanceof PdmGenericTreeTableModel
                ? (PdmGenericTreeTableModel) m_panel.getTreeTableModel() : m_model;
        PdmGenericTreeTableRow rowData = model.getRowAt(modelRow);
        if (rowData != null && rowData.getCellData(modelColumn) != null) {
            String suffix = rowData.getCellData(modelColumn).getSuffix();
            if (Strings.isValid(suffix) && value != null)
                setText(getText() + " " + suffix);
        }
        setToolTipText(model.getCellTooltip(modelRow, modelColumn));
        return this;
    }

    public PdmGenericTreeTablePanel getPanel() {
        return m_panel;
    }
}
