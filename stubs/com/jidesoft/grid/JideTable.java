// Stand-in for JIDE's commercial grid module: a JTable that styles cells from its model (StyleModel) and from customizeRendererComponent.
package com.jidesoft.grid;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class JideTable extends JTable {
    private int m_clickCountToStart = -1;
    private boolean m_autoStartCellEditing = true;
    private boolean m_autoSelectTextWhenStartsEditing;
    private boolean m_alwaysRequestFocusForEditor;
    private int m_editorAutoCompletionMode;
    private Boolean m_underlayPainted;
    private boolean m_respectRenderPreferredHeight;
    private boolean m_alwaysCalculateCellRect;
    private boolean m_compareCurrentSelection;
    private int[] m_hiddenColumns = new int[0];
    private final java.util.Map<Integer, javax.swing.table.TableColumn> m_hiddenTableColumns = new java.util.HashMap<>();

    public JideTable() {
        super();
    }

    public JideTable(TableModel model) {
        super(model);
    }

    public JideTable(TableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
    }

    public JideTable(Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
    }

    private TableStyleProvider m_tableStyleProvider;

    /** The provider of the cells' styles, applied before the model's; null for none. */
    public void setTableStyleProvider(TableStyleProvider provider) {
        m_tableStyleProvider = provider;
        repaint();
    }

    /** @return a style for the cell (view indexes); never null */
    public CellStyle getCellStyleAt(int row, int column) {
        CellStyle style = new CellStyle();
        if (m_tableStyleProvider != null) {
            style.merge(m_tableStyleProvider.getCellStyleAt(this, row, column));
        }
        TableModel model = getModel();
        int modelRow = convertRowIndexToModel(row);
        int modelColumn = convertColumnIndexToModel(column);
        while (model != null) {
            if (model instanceof StyleModel && ((StyleModel) model).isCellStyleOn()) {
                style.merge(((StyleModel) model).getCellStyleAt(modelRow, modelColumn));
                break;
            }
            if (!(model instanceof TableModelWrapper)) {
                break;
            }
            if (model instanceof RowTableModelWrapper) {
                modelRow = ((RowTableModelWrapper) model).getActualRowAt(modelRow);
            }
            model = ((TableModelWrapper) model).getActualModel();
        }
        return style;
    }

    /** Puts the cell style on the renderer component; subclasses change the style first. */
    protected void customizeRendererComponent(int row, int column, Component component, CellStyle cellStyle) {
        if (cellStyle != null) {
            cellStyle.applyTo(component, isCellSelected(row, column));
        }
    }


    /**
     * Paints under the renderer of a cell (view indexes), which is then drawn transparent; this
     * paints the renderer's background. Subclasses paint more on top.
     */
    public void paintCellUnderlay(Graphics g, Component comp, int row, int col, Rectangle cellRect) {
        if (comp != null && comp.getBackground() != null) {
            g.setColor(comp.getBackground());
            g.fillRect(cellRect.x, cellRect.y, cellRect.width, cellRect.height);
        }
    }

    /** Underlays are painted only where a subclass paints its own. */
    private boolean isUnderlayPainted() {
        if (m_underlayPainted == null) {
            try {
                m_underlayPainted = getClass().getMethod("paintCellUnderlay", Graphics.class, Component.class, int.class, int.class,
                        Rectangle.class).getDeclaringClass() != JideTable.class;
            } catch (NoSuchMethodException e) {
                m_underlayPainted = false;
            }
        }
        return m_underlayPainted;
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (isUnderlayPainted() && getRowCount() > 0 && getColumnCount() > 0) {
            if (isOpaque()) {
                g.setColor(getBackground());
                g.fillRect(0, 0, getWidth(), getHeight());
            }
            Rectangle clip = g.getClipBounds() != null ? g.getClipBounds() : new Rectangle(getSize());
            int r0 = Math.max(0, rowAtPoint(clip.getLocation()));
            int r1 = rowAtPoint(new Point(clip.x, clip.y + clip.height - 1));
            r1 = r1 < 0 ? getRowCount() - 1 : r1;
            for (int row = r0; row <= r1; row++) {
                for (int col = 0; col < getColumnCount(); col++) {
                    Rectangle rect = getCellRect(row, col, true);
                    if (rect.intersects(clip) && !(isEditing() && row == getEditingRow() && col == getEditingColumn())) {
                        Component comp = prepareRenderer(getCellRenderer(row, col), row, col);
                        paintCellUnderlay(g, comp, row, col, rect);
                    }
                }
            }
            // the background is painted above; the UI paints the cells (transparent) and grid on top
            Graphics cells = g.create();
            try {
                getUI().paint(cells, this);
            } finally {
                cells.dispose();
            }
            return;
        }
        super.paintComponent(g);
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        customizeRendererComponent(row, column, c, getCellStyleAt(row, column));
        if (isUnderlayPainted() && c instanceof JComponent) {
            ((JComponent) c).setOpaque(false);
        }
        if (m_respectRenderPreferredHeight && c.getPreferredSize().height > getRowHeight(row)) {
            int height = c.getPreferredSize().height;
            SwingUtilities.invokeLater(() -> {
                if (row < getRowCount() && getRowHeight(row) < height) {
                    setRowHeight(row, height);
                }
            });
        }
        return c;
    }

    /** Whether rows grow to the preferred height of their renderers. */
    public boolean isRespectRenderPreferredHeight() { return m_respectRenderPreferredHeight; }
    public void setRespectRenderPreferredHeight(boolean b) { m_respectRenderPreferredHeight = b; repaint(); }

    /** Cell rectangles are computed for every cell, never taken from a cache (rows of several heights). */
    public void alwaysCalculateCellRect() { m_alwaysCalculateCellRect = true; }
    public boolean isAlwaysCalculateCellRect() { return m_alwaysCalculateCellRect; }

    /** Whether a selection change is announced only when the selection differs from the one before. */
    public boolean isCompareCurrentSelection() { return m_compareCurrentSelection; }
    public void setCompareCurrentSelection(boolean b) { m_compareCurrentSelection = b; }

    @Override
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        if (m_compareCurrentSelection && !toggle && !extend && getSelectedRowCount() == 1 && getSelectedRow() == rowIndex
                && getSelectedColumnCount() <= 1 && (getSelectedColumn() == columnIndex || !getColumnSelectionAllowed())) {
            return;
        }
        super.changeSelection(rowIndex, columnIndex, toggle, extend);
    }

    /** Hides the columns of these model indexes (shows those hidden before that are not listed). */
    public void setHiddenColumns(int[] modelColumns) {
        m_hiddenColumns = modelColumns != null ? modelColumns.clone() : new int[0];
        applyHiddenColumns();
    }

    public int[] getHiddenColumns() { return m_hiddenColumns.clone(); }

    private void applyHiddenColumns() {
        java.util.Set<Integer> hide = new java.util.HashSet<>();
        for (int c : m_hiddenColumns) {
            hide.add(c);
        }
        for (Integer c : new java.util.ArrayList<>(m_hiddenTableColumns.keySet())) {
            if (!hide.contains(c)) {
                addColumn(m_hiddenTableColumns.remove(c));
            }
        }
        for (int i = getColumnModel().getColumnCount() - 1; i >= 0; i--) {
            javax.swing.table.TableColumn column = getColumnModel().getColumn(i);
            if (hide.contains(column.getModelIndex())) {
                m_hiddenTableColumns.put(column.getModelIndex(), column);
                removeColumn(column);
            }
        }
    }

    @Override
    public void createDefaultColumnsFromModel() {
        super.createDefaultColumnsFromModel();
        for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
            javax.swing.table.TableColumn column = getColumnModel().getColumn(i);
            TableCellRenderer renderer = createTableColumnCellRenderer(column.getModelIndex());
            if (renderer != null) {
                column.setCellRenderer(renderer);
            }
        }
        if (m_hiddenTableColumns != null) {
            m_hiddenTableColumns.clear();
            applyHiddenColumns();
        }
    }

    /** The renderer a new column of the model column gets; null keeps the table's default. */
    public TableCellRenderer createTableColumnCellRenderer(int column) {
        return null;
    }

    /** The editor of the model column: the table's default editor for its class. */
    public TableCellEditor createTableColumnCellEditor(int column) {
        return column >= 0 && column < getModel().getColumnCount() ? getDefaultEditor(getModel().getColumnClass(column)) : null;
    }

    // -- editing

    /** The number of clicks that start editing a cell; -1 leaves it to each editor. */
    public void setClickCountToStart(int count) { m_clickCountToStart = count; }
    public int getClickCountToStart() { return m_clickCountToStart; }
    /** Whether typing in a cell starts editing it. */
    public void setAutoStartCellEditing(boolean b) { m_autoStartCellEditing = b; }
    public boolean isAutoStartCellEditing() { return m_autoStartCellEditing; }
    public void setAutoSelectTextWhenStartsEditing(boolean b) { m_autoSelectTextWhenStartsEditing = b; }
    public boolean isAutoSelectTextWhenStartsEditing() { return m_autoSelectTextWhenStartsEditing; }
    public void setAlwaysRequestFocusForEditor(boolean b) { m_alwaysRequestFocusForEditor = b; }
    public boolean isAlwaysRequestFocusForEditor() { return m_alwaysRequestFocusForEditor; }
    /** How editors complete typed text (0: not at all); kept for the editors that ask. */
    public void setEditorAutoCompletionMode(int mode) { m_editorAutoCompletionMode = mode; }
    public int getEditorAutoCompletionMode() { return m_editorAutoCompletionMode; }

    /** @return whether ks may start editing the lead cell when typed */
    protected boolean isAutoStartCellEditingKey(KeyStroke ks) {
        int mods = ks.getModifiers() & (InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK
                | InputEvent.CTRL_MASK | InputEvent.ALT_MASK | InputEvent.META_MASK);
        return mods == 0 && !isNavigationKey(ks) && ks.getKeyCode() != KeyEvent.VK_F2;
    }

    /** @return whether ks moves between cells rather than editing one */
    protected boolean isNavigationKey(KeyStroke ks) {
        switch (ks.getKeyCode()) {
            case KeyEvent.VK_TAB: case KeyEvent.VK_ENTER: case KeyEvent.VK_ESCAPE:
            case KeyEvent.VK_HOME: case KeyEvent.VK_END: case KeyEvent.VK_PAGE_UP: case KeyEvent.VK_PAGE_DOWN:
                return true;
            default:
                return false;
        }
    }

    /** @return whether the key event types into a cell (a printable character) */
    protected boolean isValidCellEditingKey(KeyEvent keyEvent) {
        char c = keyEvent.getKeyChar();
        return c != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(c);
    }

    @Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        if (!isEditing() && condition == WHEN_ANCESTOR_OF_FOCUSED_COMPONENT) {
            boolean start = m_autoStartCellEditing && isAutoStartCellEditingKey(ks) && isValidCellEditingKey(e);
            putClientProperty("JTable.autoStartsEdit", start);
        }
        return super.processKeyBinding(ks, e, condition, pressed);
    }

    @Override
    public boolean editCellAt(int row, int column, EventObject e) {
        if (e instanceof MouseEvent && m_clickCountToStart > 0) {
            if (((MouseEvent) e).getClickCount() < m_clickCountToStart) {
                return false;
            }
            TableCellEditor editor = row >= 0 && column >= 0 && row < getRowCount() && column < getColumnCount() ? getCellEditor(row, column) : null;
            if (editor instanceof DefaultCellEditor) {
                ((DefaultCellEditor) editor).setClickCountToStart(m_clickCountToStart);
            }
        }
        boolean editing = super.editCellAt(row, column, e);
        if (editing) {
            Component editor = getEditorComponent();
            if (m_alwaysRequestFocusForEditor && editor != null) {
                editor.requestFocusInWindow();
            }
            if (m_autoSelectTextWhenStartsEditing && editor instanceof JTextComponent) {
                SwingUtilities.invokeLater(((JTextComponent) editor)::selectAll);
            }
        }
        return editing;
    }
}
