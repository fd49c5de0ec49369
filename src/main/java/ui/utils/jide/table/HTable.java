package ui.utils.jide.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import com.jidesoft.grid.IFilterableTableModel;
import com.jidesoft.grid.QuickTableFilterField;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.FilterableTableModel;
import com.jidesoft.grid.TableModelWrapper;
import com.jidesoft.grid.TableModelWrapperUtils;

import ui.dlg.common.Filterable;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.generic.util.builder.HGenericTableBuilderUtils;
import ui.resource.utils.HResourceUtils;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.HToolTipUtils;

/**
 * The application's table: sortable by its column headers, with a filter field, columns sized to
 * their contents, and a column layout kept in the user's preferences. It carries a resource
 * (its name and tooltip).
 */
public class HTable extends SortableTable implements iResourceComponent, Filterable, GenericGuiProtobufComponent<HGenericTreeTable.GenericTreeTable.Builder> {

    private HResource m_resource;
    private boolean m_isDontRecordEditTableEvent = true;
    private boolean m_isShowNegativeValuesInRed = false;
    private QuickTableFilterField m_filterField;
    private HTableUtils.ColumnPreferenceKeeper m_preferenceKeeper;

    public HTable(HResource resource) {
        super();
        setResource(resource);
    }

    public HTable(TableModel model, HResource resource) {
        super(model);
        setResource(resource);
    }

    public void setResource(HResource resource) {
        m_resource = resource;
        if (resource != null) {
            setName(resource.getEnumName());
            setToolTipText(HToolTipUtils.processToolTipText(HResourceUtils.getDescription(resource)));
        }
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    /** Lets every column be sorted by a click on its header. */
    public void setSortable() {
        setSortable(true);
    }

    @Override
    public void setSortable(boolean sortable) {
        super.setSortable(sortable);
        if (!sortable)
            unsort();
    }

    /** The comparator of the rows' values when sorting; null for the natural order. */
    protected Comparator createRowComparator() {
        return null;
    }

    /** The filtering model among the table's model wrappers, or null. */
    public IFilterableTableModel getFilterableTableModel() {
        TableModel model = TableModelWrapperUtils.getActualTableModel(getModel(), IFilterableTableModel.class);
        return model instanceof IFilterableTableModel ? (IFilterableTableModel) model : null;
    }

    /** The row of the innermost model that the view row shows. */
    public int mapRow(int viewRow) {
        return TableModelWrapperUtils.getActualRowAt(getModel(), viewRow);
    }

    /** The view row that shows the row of the innermost model. */
    public int getSortedRowAt(int actualRow) {
        return TableModelWrapperUtils.getRowAt(getModel(), actualRow);
    }

    /** The row of the innermost model shown at view row (through sorting and filtering), or -1. */
    public int getActualRowAt(int row) {
        if (row < 0 || row >= getRowCount())
            return -1;
        return TableModelWrapperUtils.getActualRowAt(getModel(), convertRowIndexToModel(row));
    }

    /** Sizes every column to its header and cells. */
    public void sizeAllColumns() {
        HTableUtils.sizeAllColumns(this);
        autoResized();
    }

    /** Called after the columns were sized to their contents. */
    public void autoResized() {
    }

    /** Selects the row alone. */
    public void setSelectedRow(int row) {
        if (row < 0 || row >= getRowCount()) {
            clearSelection();
            return;
        }
        getSelectionModel().setSelectionInterval(row, row);
    }

    /** Selects the rows alone. */
    public void setSelectedRows(List<Integer> rows) {
        HTableUtils.selectRows(this, rows);
    }

    /** Rows, columns and cells can no longer be selected; cells stay editable. */
    public void disableSelection() {
        clearSelection();
        setRowSelectionAllowed(false);
        setColumnSelectionAllowed(false);
    }

    public void scrollRowToVisible(int row) {
        if (row >= 0 && row < getRowCount()) {
            Rectangle r = getCellRect(row, 0, true);
            r.x = getVisibleRect().x;
            scrollRectToVisible(r);
        }
    }

    /**
     * A right click on a row that isn't selected makes it the selection, so a popup menu acts on
     * the row under the mouse.
     */
    public void adjustActiveSelection(MouseEvent event) {
        int row = rowAtPoint(event.getPoint());
        if (row < 0) {
            clearSelection();
            return;
        }
        ListSelectionModel selection = getSelectionModel();
        if (!selection.isSelectedIndex(row))
            selection.setSelectionInterval(row, row);
        int column = columnAtPoint(event.getPoint());
        if (column >= 0 && getColumnSelectionAllowed())
            getColumnModel().getSelectionModel().setSelectionInterval(column, column);
    }

    /** While set, edits made through editor buttons aren't recorded as replayable events. */
    public void setDontRecordEditTableEvent(boolean dontRecord) {
        m_isDontRecordEditTableEvent = dontRecord;
    }

    public boolean isDontRecordEditTableEvent() {
        return m_isDontRecordEditTableEvent;
    }

    /** Starts editing the cell (view row and column) as a user's click would, when recordable. */
    public void processCellEditingSTREvent(int row, int column) {
        if (m_isDontRecordEditTableEvent)
            return;
        if (row >= 0 && row < getRowCount() && column >= 0 && column < getColumnCount()) {
            setSelectedRow(row);
            scrollRowToVisible(row);
        }
    }

    /** The key under which the column layout is kept; by default the table's name. */
    public String getTableColumnPreferenceKey() {
        return getName();
    }

    public HTableUtils.ColumnPreferenceKeeper getTableColumnPreferenceKeeper() {
        if (m_preferenceKeeper == null)
            m_preferenceKeeper = new HTableUtils.ColumnPreferenceKeeper(this, this::getTableColumnPreferenceKey);
        return m_preferenceKeeper;
    }

    public boolean hasTableColumnPreference() {
        return getTableColumnPreferenceKeeper().hasTableColumnPreference();
    }

    /** Shows negative numbers in red (in rows that aren't selected). */
    public void setShowNegativeValuesInRed(boolean show) {
        m_isShowNegativeValuesInRed = show;
        repaint();
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        if (m_isShowNegativeValuesInRed && !isCellSelected(row, column)) {
            Object value = getValueAt(row, column);
            if (value instanceof Number && ((Number) value).doubleValue() < 0)
                c.setForeground(Color.RED);
        }
        return c;
    }

    // Filterable: the filter field's display model sits under the sorting wrapper

    /** The filter field whose text filters the table's rows. */
    @Override
    public QuickTableFilterField getFilterField() {
        if (m_filterField == null) {
            TableModel actual = TableModelWrapperUtils.getActualTableModel(getModel());
            m_filterField = new QuickTableFilterField();
            setModel(actual);
        }
        return m_filterField;
    }

    @Override
    public void setModel(TableModel model) {
        if (m_filterField != null && model != null && !(model instanceof TableModelWrapper)) {
            m_filterField.setTableModel(model);
            model = m_filterField.getDisplayTableModel();
        }
        super.setModel(model);
    }

    @Override
    public void setFiltersApplied(boolean applied) {
        FilterableTableModel model = (FilterableTableModel) TableModelWrapperUtils.getActualTableModel(getModel(), FilterableTableModel.class);
        if (model == null)
            return;
        if (applied && m_filterField != null)
            model.setSearchText(m_filterField.getSearchingText(), m_filterField.isCaseSensitive());
        else
            model.clearFilters();
    }

    /** The number of rows that the filter lets through. */
    @Override
    public int getMatchCount() {
        return getRowCount();
    }

    @Override
    public void searchTextChanged(PropertyChangeEvent evt) {
        revalidate();
        repaint();
    }

    @Override
    public void fromGenericGuiProtobufMessage(HGenericTreeTable.GenericTreeTable.Builder builder) {
        // the table is built by its owner; nothing is read back
    }

    @Override
    public HGenericTreeTable.GenericTreeTable.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        return HGenericTableBuilderUtils.createTable(ownerUid, ownerHashCode, this, null);
    }
}
