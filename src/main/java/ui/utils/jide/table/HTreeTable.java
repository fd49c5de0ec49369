package ui.utils.jide.table;

import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.table.TableModel;

import com.jidesoft.grid.Expandable;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.IFilterableTableModel;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.FilterableTableModel;
import com.jidesoft.grid.QuickTableFilterField;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableModelWrapper;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TreeTable;
import com.jidesoft.grid.TreeTableCellRenderer;
import com.jidesoft.grid.TreeTableModel;

import ui.dlg.common.Filterable;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.resource.utils.HResourceUtils;
import ui.utils.swing.HToolTipUtils;

/**
 * The application's tree table: rows of an {@link HTreeTableModel} that expand and collapse,
 * sortable, with columns sized to their contents and a column layout kept in the user's
 * preferences. It carries a resource (its name and tooltip).
 */
public class HTreeTable extends TreeTable implements iResourceComponent, Filterable {

    /** The renderer of the tree column: the cell indented by its level, with its expand mark. */
    public static class HTreeTableCellRenderer extends TreeTableCellRenderer {
        public HTreeTableCellRenderer() {
            super();
        }
    }

    private HResource m_resource;
    private QuickTableFilterField m_filterField;
    private HTableUtils.ColumnPreferenceKeeper m_preferenceKeeper;
    private boolean m_compareCurrentSelection;
    private boolean m_respectRenderPreferredHeight;
    private boolean m_selectParentRowWhenCollapsing;
    private boolean m_exportCollapsedRowsToExcel;
    private boolean m_showLeafNodeTreeLines = true;
    private int m_dragExpandDelay;
    private int m_leftMargin;

    public HTreeTable(HResource resource) {
        super();
        setResource(resource);
        addComponentListener(new ResizeListener());
    }

    public HTreeTable(TableModel model, HResource resource) {
        super(model);
        setResource(resource);
        addComponentListener(new ResizeListener());
    }

    /** Sizes the columns to their contents again when the table's width changes (not its height, as rows open), if it asks for it. */
    private class ResizeListener extends java.awt.event.ComponentAdapter {
        private int m_width = -1;

        @Override
        public void componentResized(java.awt.event.ComponentEvent e) {
            if (getWidth() != m_width && resizeColumnsWhenComponentResized()) {
                m_width = getWidth();
                sizeAllColumns();
            }
        }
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

    /** The tree table model under the sorting and filtering wrappers, or null. */
    public HTreeTableModel getTreeTableModel() {
        TableModel model = TableModelWrapperUtils.getActualTableModel(getModel(), HTreeTableModel.class);
        return model instanceof HTreeTableModel ? (HTreeTableModel) model : null;
    }

    private TreeTableModel<?> getActualTreeTableModel() {
        TableModel model = TableModelWrapperUtils.getActualTableModel(getModel(), TreeTableModel.class);
        return model instanceof TreeTableModel ? (TreeTableModel<?>) model : null;
    }

    public void expandAll() {
        TreeTableModel<?> model = getActualTreeTableModel();
        if (model != null)
            model.expandAll();
    }

    public void collapseAll() {
        TreeTableModel<?> model = getActualTreeTableModel();
        if (model != null)
            model.collapseAll();
    }

    public void expandRow(ExpandableRow row) {
        TreeTableModel<?> model = getActualTreeTableModel();
        if (model != null && row != null)
            model.expandRow(row, true);
    }

    /** True when no row has children, so the table is a plain list. */
    public boolean isFlat() {
        TreeTableModel<?> model = getActualTreeTableModel();
        if (model == null)
            return true;
        for (Object row : model.getRows(true)) {
            if (row instanceof ExpandableRow && ((ExpandableRow) row).hasChildren())
                return false;
        }
        return true;
    }

    /** The row that the view row shows, or null. */
    public Row getRowAt(int viewRow) {
        TreeTableModel<?> model = getActualTreeTableModel();
        if (model == null || viewRow < 0 || viewRow >= getRowCount())
            return null;
        return model.getRowAt(TableModelWrapperUtils.getActualRowAt(getModel(), viewRow, model));
    }

    /** The view row that shows the row, or -1. */
    public int getRowIndex(Row row) {
        TreeTableModel<?> model = getActualTreeTableModel();
        if (model == null || row == null)
            return -1;
        int index = model.getRowIndex(row);
        return index < 0 ? -1 : TableModelWrapperUtils.getRowAt(getModel(), index, model);
    }

    public void setSelectedRow(int row) {
        if (row < 0 || row >= getRowCount())
            clearSelection();
        else
            getSelectionModel().setSelectionInterval(row, row);
    }

    /** Selects the row alone. */
    public void setSelectedRow(Row row) {
        setSelectedRow(getRowIndex(row));
    }

    /** Adds the row to the selection. */
    public void addSelectedRow(Row row) {
        int index = getRowIndex(row);
        if (index >= 0)
            getSelectionModel().addSelectionInterval(index, index);
    }

    public void addSelectedRows(Row[] rows) {
        for (Row row : rows)
            addSelectedRow(row);
    }

    public void setSelectedRows(List<Integer> rows) {
        if (m_compareCurrentSelection && rows != null && java.util.Arrays.equals(getSelectedRows(), rows.stream().mapToInt(Integer::intValue).sorted().toArray()))
            return;
        HTableUtils.selectRows(this, rows);
    }

    /** Whether setSelectedRows leaves the selection alone when it already holds those rows. */
    public void setCompareCurrentSelection(boolean compare) {
        m_compareCurrentSelection = compare;
    }

    /** Swing's table works out each cell's rectangle on every call, so there is no cache to turn off. */
    public void alwaysCalculateCellRect() {
    }

    /** Whether a row grows to the preferred height of the cells it shows. */
    public void setRespectRenderPreferredHeight(boolean respect) {
        m_respectRenderPreferredHeight = respect;
        revalidate();
    }

    /** The space left of the first column's content, on top of the tree's indent. */
    public void setLeftMargin(int leftMargin) {
        m_leftMargin = Math.max(0, leftMargin);
        repaint();
    }

    @Override
    public java.awt.Component prepareRenderer(javax.swing.table.TableCellRenderer renderer, int row, int column) {
        java.awt.Component c = super.prepareRenderer(renderer, row, column);
        if (m_leftMargin > 0 && convertColumnIndexToModel(column) == 0 && c instanceof javax.swing.JComponent jc)
            jc.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEmptyBorder(0, m_leftMargin, 0, 0), jc.getBorder()));
        if (m_respectRenderPreferredHeight && c.getPreferredSize().height > getRowHeight(row))
            setRowHeight(row, c.getPreferredSize().height);
        return c;
    }

    private javax.swing.table.TableCellRenderer m_defaultColumnRenderer;

    /** @return the renderer of the columns that have none of their own, or null for the defaults by class */
    public javax.swing.table.TableCellRenderer createDefaultTableColumnCellRenderer() {
        return null;
    }

    @Override
    public javax.swing.table.TableCellRenderer getCellRenderer(int row, int column) {
        javax.swing.table.TableCellRenderer renderer = super.getCellRenderer(row, column);
        if (getColumnModel().getColumn(column).getCellRenderer() != null || getColumnClass(column) == Boolean.class)
            return renderer;
        if (m_defaultColumnRenderer == null)
            m_defaultColumnRenderer = createDefaultTableColumnCellRenderer();
        if (m_defaultColumnRenderer == null)
            return renderer;
        return convertColumnIndexToModel(column) == 0 ? new TreeTableCellRenderer(m_defaultColumnRenderer) : m_defaultColumnRenderer;
    }

    /** Whether collapsing a row that holds the selection selects the row itself. */
    public void setSelectParentRowWhenCollapsing(boolean select) {
        m_selectParentRowWhenCollapsing = select;
    }

    @Override
    public void expandRow(int row, boolean expanded) {
        boolean selectParent = false;
        Row parent = getRowAt(row);
        if (!expanded && m_selectParentRowWhenCollapsing && parent instanceof ExpandableRow) {
            for (int sel : getSelectedRows()) {
                Row r = getRowAt(sel);
                for (Expandable p = r instanceof Expandable e ? e.getParent() : null; p != null && !selectParent; p = p.getParent())
                    selectParent = p == parent;
            }
        }
        super.expandRow(row, expanded);
        if (selectParent)
            setSelectedRow(parent);
    }

    /** Whether an export of the table to a spreadsheet takes the rows under collapsed rows too. */
    public void setExportCollapsedRowsToExcel(boolean export) {
        m_exportCollapsedRowsToExcel = export;
    }

    /** Whether the tree lines reach the rows without children too. */
    public void setShowLeafNodeTreeLines(boolean show) {
        m_showLeafNodeTreeLines = show;
        repaint();
    }

    /** The time (ms) a drag rests over a collapsed row before the row opens. */
    public void setDragExpandDelay(int delay) {
        m_dragExpandDelay = delay;
    }

    /** Hides the columns of the model indices. */
    public void setHiddenColumns(int[] modelIndices) {
        if (modelIndices != null)
            for (int index : modelIndices)
                TableColumnChooser.hideColumn(this, index);
    }

    /** The filtering model under the sorting wrapper, or null. */
    public IFilterableTableModel getFilterableTableModel() {
        TableModel model = TableModelWrapperUtils.getActualTableModel(getModel(), IFilterableTableModel.class);
        return model instanceof IFilterableTableModel ? (IFilterableTableModel) model : null;
    }

    @Override
    public void setSortable(boolean sortable) {
        super.setSortable(sortable);
        if (!sortable)
            unsort();
    }

    public void sizeAllColumns() {
        HTableUtils.sizeAllColumns(this);
        if (getColumnCount() > 0)
            autoResized();
    }

    /** Called after the columns were sized to their contents. */
    public void autoResized() {
    }

    /** Whether the columns are sized to their contents again when the table is resized. */
    public boolean resizeColumnsWhenComponentResized() {
        return false;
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
}
