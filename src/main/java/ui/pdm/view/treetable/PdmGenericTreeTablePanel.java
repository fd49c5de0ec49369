/*
 * Adapts the generic table panel to one table of a section, with its own table and model types,
 * and makes itself the active panel when its table gains focus. Going out, each cell override the
 * panel keeps becomes a cell packet with uid, row, column and typed value under the table's index.
 * Coming in, each engine cell is written into every row with a matching data row index, and its
 * override is dropped by cell uid. One full data change is fired at the end. toValue and fromValue
 * map Java values to the protobuf value and back.
 */
package ui.pdm.view.treetable;

import java.awt.event.FocusEvent;
import java.util.Map;

import javax.swing.JTable;

import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableModelWrapperUtils;

import ui.frmwork.resource.HResource;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.pdm.protobuf.PDM;
import ui.pdm.util.PdmUtils;
import ui.pdm.view.treetable.model.PdmGenericTreeTableModel;
import ui.pdm.view.treetable.model.PdmGenericTreeTableRow;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.table.generic.HGenericSwingTreeTable;
import ui.utils.swing.table.generic.model.HGenericCellOverrideData;

/**
 * The panel of one table of a section: its edited cells go to the engine and the cells the engine
 * changed come back into it.
 */
public class PdmGenericTreeTablePanel extends ui.utils.swing.table.generic.HGenericTreeTablePanel {

    public PdmGenericTreeTablePanel(PdmGenericTreeTableView view, MainDockableBarHolder mainWindow,
            HGenericTreeTable.GenericTreeTable treeTableData, boolean hasScrollPane, HResource resource) {
        super(view, mainWindow, treeTableData, hasScrollPane, resource);
    }

    /** @return the row of the innermost model that the view row shows */
    public static int getInnerModelRowIndex(JTable table, int viewRow) {
        // Unwraps sorting and filtering so the result is the row in the base model, not the
        // displayed row.
        return HTableUtils.getInnerModelRow(table, viewRow);
    }

    /** @return the column of the innermost model that the view column shows */
    public static int getInnerModelColumnIndex(JTable table, int viewColumn) {
        // Maps the view column to the model column first, since columns may be reordered, then
        // unwraps the JIDE model wrappers.
        return TableModelWrapperUtils.getActualColumnAt(table.getModel(), table.convertColumnIndexToModel(viewColumn));
    }

    @Override
    protected SortableTable createTable() {
        // The table is stored in the inherited field as well as returned.
        m_treeTable = new PdmGenericTreeTable(getResource(), this);
        return m_treeTable;
    }

    @Override
    protected void createTableModel() {
        // Built on the panel's current table data.
        m_treeTableModel = new PdmGenericTreeTableModel(this, m_treeTableData);
    }

    @Override
    protected void processFocusGainedEvent(HGenericSwingTreeTable table, FocusEvent e) {
        // Focus on this table makes it the active panel that PdmUtils uses for the section uid,
        // table index and selected rows.
        PdmUtils.setActiveTreeTablePanel(this);
    }

    /** @return the cells edited in this table, for the engine */
    public PDM.PdmTablePacket populateOutgoingToEngineProtobuf() {
        PDM.PdmTablePacket.Builder table = PDM.PdmTablePacket.newBuilder().setTableIndex(getTreeTableData().getTableIndex());
        for (Map.Entry<Long, Object> entry : getCellValueOverrideHashMap().entrySet()) {
            // Only HGenericCellOverrideData entries are sent, and any other map value is skipped.
            if (!(entry.getValue() instanceof HGenericCellOverrideData))
                continue;
            HGenericCellOverrideData data = (HGenericCellOverrideData) entry.getValue();
            table.addCells(PDM.PdmCellPacket.newBuilder().setCellUid(entry.getKey()).setRowIndex(data.getRowIndex())
                    .setColIndex(data.getColIndex()).setValue(toValue(data.getValue())));
        }
        return table.build();
    }

    /** Takes the cell values the engine sent into the rows of this table. */
    public void populateIncomingFromEngineProtobuf(PDM.PdmTablePacket tablePacket) {
        for (PDM.PdmCellPacket cell : tablePacket.getCellsList()) {
            // Applies the cell to every row with a matching row index, not just the first one.
            for (Object row : getTreeTableModel().getRows(true)) {
                if (row instanceof PdmGenericTreeTableRow
                        && ((PdmGenericTreeTableRow) row).getRowData().getRowIndex() == cell.getRowIndex()) {
                    HGenericCellOverrideData data = new HGenericCellOverrideData();
                    data.setRowIndex(cell.getRowIndex());
                    data.setColIndex(cell.getColIndex());
                    data.setValue(fromValue(cell.getValue()));
                    ((PdmGenericTreeTableRow) row).saveCellValueOverrideDataIntoTableModel(data);
                }
            }
            // The override is removed even when no row matched, so the cell is not sent again with
            // the next handshake.
            getCellValueOverrideHashMap().remove(cell.getCellUid());
        }
        // Fires a single event after all cells instead of one event per cell.
        getTreeTableModel().fireTableDataChanged();
    }

    private static HGenericTreeTable.GenericTreeTableValue toValue(Object value) {
        HGenericTreeTable.GenericTreeTableValue.Builder b = HGenericTreeTable.GenericTreeTableValue.newBuilder();
        // Checks Float, then Integer, then Boolean. Any other non-null value, such as a Double
        // 1.5, goes as its string "1.5", and null leaves the value unset.
        if (value instanceof Float)
            b.setFloatVal((Float) value);
        else if (value instanceof Integer)
            b.setSintVal((Integer) value);
        else if (value instanceof Boolean)
            b.setBoolVal((Boolean) value);
        else if (value != null)
            b.setStrVal(value.toString());
        return b.build();
    }

    private static Object fromValue(HGenericTreeTable.GenericTreeTableValue value) {
        // Returns the first field that is set, checked in the order float, sint, bool, string, and
        // null when none is set.
        if (value.hasFloatVal())
            return value.getFloatVal();
        if (value.hasSintVal())
            return value.getSintVal();
        if (value.hasBoolVal())
            return value.getBoolVal();
        return value.hasStrVal() ? value.getStrVal() : null;
    }
}
