// Stand-in for JIDE's commercial grid module: a sortable table over a TreeTableModel whose first column indents rows and expands them on a click.
package com.jidesoft.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class TreeTable extends SortableTable {
    private int m_indent = TreeTableCellRenderer.INDENT;
    private boolean m_showTreeLines;
    private boolean m_showsRootHandles = true;
    private boolean m_expandAllAllowed = true;
    private Icon m_expandedIcon;
    private Icon m_collapsedIcon;
    private boolean m_showLeafNodeTreeLines = true;
    private boolean m_selectParentRowWhenCollapsing;
    private boolean m_exportCollapsedRowsToExcel;
    private int m_dragExpandDelay = 500;
    private int m_leftMargin;
    private int m_checkBoxColumnIndex = -1;
    private boolean m_checkBoxColumnEnabled;

    public TreeTable() {
        super();
        installExpandListener();
    }

    public TreeTable(TableModel model) {
        super(model);
        installExpandListener();
    }

    /** @return the tree table model under the wrappers, or null */
    public TreeTableModel<?> getTreeTableModel() {
        TableModel m = TableModelWrapperUtils.getActualTableModel(getModel(), TreeTableModel.class);
        return (TreeTableModel<?>) m;
    }

    /** @return the row shown at a view row */
    public Row getRowAt(int row) {
        TreeTableModel<?> model = getTreeTableModel();
        if (model == null || row < 0) {
            return null;
        }
        return model.getRowAt(TableModelWrapperUtils.getActualRowAt(getModel(), convertRowIndexToModel(row), model));
    }

    /** @return the view row that shows the row, or -1 */
    public int getRowIndex(Row row) {
        TreeTableModel<?> model = getTreeTableModel();
        if (model == null) {
            return -1;
        }
        int index = TableModelWrapperUtils.getRowAt(getModel(), model.getRowIndex(row), model);
        return index >= 0 ? convertRowIndexToView(index) : -1;
    }

    public void setSelectedRow(Row row) {
        int index = getRowIndex(row);
        if (index >= 0) {
            getSelectionModel().setSelectionInterval(index, index);
            scrollRectToVisible(getCellRect(index, 0, true));
        } else {
            clearSelection();
        }
    }

    public void expandRow(int row, boolean expanded) {
        Row r = getRowAt(row);
        TreeTableModel<?> model = getTreeTableModel();
        if (model != null && r instanceof ExpandableRow) {
            Row selected = getSelectedRow() >= 0 ? getRowAt(getSelectedRow()) : null;
            model.expandRow((ExpandableRow) r, expanded);
            if (!expanded && m_selectParentRowWhenCollapsing && selected != null && selected != r && isUnder(selected, (ExpandableRow) r)) {
                setSelectedRow(r);
            }
        }
    }

    private static boolean isUnder(Row row, Expandable ancestor) {
        for (Expandable p = row instanceof Expandable ? ((Expandable) row).getParent() : null; p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        TableCellRenderer renderer = super.getCellRenderer(row, column);
        if (convertColumnIndexToModel(column) == 0 && !(renderer instanceof TreeTableCellRenderer)) {
            return new TreeTableCellRenderer(renderer);
        }
        return renderer;
    }

    /** The view index of the column that shows the tree (model column 0). */
    public int getExpandableColumnViewIndex() {
        return convertColumnIndexToView(0);
    }

    /** A new renderer of the tree column, drawing the expand handles around another renderer. */
    protected TableCellRenderer createCellRenderer() {
        return new TreeTableCellRenderer();
    }

    private void installExpandListener() {
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                if (row < 0 || column < 0 || toggleCheckBox(row, column) || convertColumnIndexToModel(column) != 0) {
                    return;
                }
                Row r = getRowAt(row);
                if (!(r instanceof ExpandableRow) || !((ExpandableRow) r).hasChildren()) {
                    return;
                }
                int x = e.getX() - getCellRect(row, column, false).x - m_leftMargin;
                int iconEnd = (((ExpandableRow) r).getLevel() + 1) * m_indent;
                if (x < iconEnd || e.getClickCount() == 2) {
                    expandRow(row, !((ExpandableRow) r).isExpanded());
                }
            }
        });
    }

    /** The width each level of the tree indents the first column by. */
    public int getIndent() { return m_indent; }
    public void setIndent(int indent) { m_indent = Math.max(0, indent); repaint(); }

    /** Whether dotted lines join the rows to their parents. */
    public boolean isShowTreeLines() { return m_showTreeLines; }
    public void setShowTreeLines(boolean b) { m_showTreeLines = b; repaint(); }

    /** Whether top-level rows show the expand/collapse mark. */
    public boolean getShowsRootHandles() { return m_showsRootHandles; }
    public void setShowsRootHandles(boolean b) { m_showsRootHandles = b; repaint(); }

    public Icon getExpandedIcon() { return m_expandedIcon; }
    public void setExpandedIcon(Icon icon) { m_expandedIcon = icon; repaint(); }
    public Icon getCollapsedIcon() { return m_collapsedIcon; }
    public void setCollapsedIcon(Icon icon) { m_collapsedIcon = icon; repaint(); }

    /** Whether expandAll may open every row at once (large trees turn it off). */
    public boolean isExpandAllAllowed() { return m_expandAllAllowed; }
    public void setExpandAllAllowed(boolean b) { m_expandAllAllowed = b; }

    public void expandAll() {
        TreeTableModel<?> model = getTreeTableModel();
        if (model != null && m_expandAllAllowed) {
            model.expandAll();
        }
    }

    public void collapseAll() {
        TreeTableModel<?> model = getTreeTableModel();
        if (model != null) {
            model.collapseAll();
        }
    }

    /** Expands the top-level rows, leaving their children as they are. */
    public void expandFirstLevel() {
        TreeTableModel<?> model = getTreeTableModel();
        if (model == null) {
            return;
        }
        java.util.List<Row> top = new java.util.ArrayList<>();
        for (Object r : model.getRows(true)) {
            if (r instanceof ExpandableRow && ((ExpandableRow) r).getLevel() == 0) {
                top.add((Row) r);
            }
        }
        for (Row r : top) {
            model.expandRow((ExpandableRow) r, true);
        }
    }

    /** Whether tree lines are drawn to rows without children too (with setShowTreeLines). */
    public boolean isShowLeafNodeTreeLines() { return m_showLeafNodeTreeLines; }
    public void setShowLeafNodeTreeLines(boolean b) { m_showLeafNodeTreeLines = b; repaint(); }

    /** Whether collapsing a row that holds the selected row selects the collapsed row. */
    public boolean isSelectParentRowWhenCollapsing() { return m_selectParentRowWhenCollapsing; }
    public void setSelectParentRowWhenCollapsing(boolean b) { m_selectParentRowWhenCollapsing = b; }

    /** Whether a spreadsheet export also writes the rows hidden under collapsed rows. */
    public boolean isExportCollapsedRowsToExcel() { return m_exportCollapsedRowsToExcel; }
    public void setExportCollapsedRowsToExcel(boolean b) { m_exportCollapsedRowsToExcel = b; }

    /** The time (ms) a drag rests over a collapsed row before it opens. */
    public int getDragExpandDelay() { return m_dragExpandDelay; }
    public void setDragExpandDelay(int delay) { m_dragExpandDelay = delay; }

    /** Space left of the tree in the first column. */
    public int getLeftMargin() { return m_leftMargin; }
    public void setLeftMargin(int margin) { m_leftMargin = Math.max(0, margin); repaint(); }

    /** The view column whose Boolean cells a click toggles, when enabled. */
    public int getCheckBoxColumnIndex() { return m_checkBoxColumnIndex; }
    public void setCheckBoxColumnIndex(int column) { m_checkBoxColumnIndex = column; }
    public boolean isCheckBoxColumnEnabled() { return m_checkBoxColumnEnabled; }
    public void setCheckBoxColumnEnabled(boolean b) { m_checkBoxColumnEnabled = b; }

    /** Toggles an editable Boolean cell of the check box column; @return whether it did */
    private boolean toggleCheckBox(int row, int column) {
        if (!m_checkBoxColumnEnabled || column != m_checkBoxColumnIndex || !isCellEditable(row, column)) {
            return false;
        }
        Object value = getValueAt(row, column);
        if (!(value instanceof Boolean)) {
            return false;
        }
        if (isEditing()) {
            getCellEditor().cancelCellEditing();
        }
        setValueAt(!((Boolean) value), row, column);
        return true;
    }
}
