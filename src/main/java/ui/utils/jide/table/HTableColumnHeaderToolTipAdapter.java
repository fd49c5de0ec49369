/*
 * Shows each header column's own tooltip by tracking which column the mouse is over, and changes
 * the header's tooltip only when that column changes. Tips are kept per TableColumn. A column
 * without a tip, or a point where no column lies, clears the tooltip. Only mouse events from a
 * JTableHeader are handled.
 */
package ui.utils.jide.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Shows a tooltip of its own for each column header that has one, as the mouse moves over the
 * header.
 */
public class HTableColumnHeaderToolTipAdapter extends MouseMotionAdapter {

    private final Map<TableColumn, String> m_tips = new HashMap<>();
    /**
     * The column last found under the mouse, or null before the first move or where no column
     * lies.
     */
    private TableColumn m_current;

    public void setToolTipText(TableColumn column, String tip) {
        if (tip == null)
            m_tips.remove(column);
        else
            m_tips.put(column, tip);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (!(e.getSource() instanceof JTableHeader))
            return;
        JTableHeader header = (JTableHeader) e.getSource();
        TableColumnModel columns = header.getColumnModel();
        int index = columns.getColumnIndexAtX(e.getX());
        TableColumn column = index >= 0 ? columns.getColumn(index) : null;
        // Comparing with the last column keeps the tooltip from being reset on every mouse move
        // within one column.
        if (column != m_current) {
            header.setToolTipText(column == null ? null : m_tips.get(column));
            m_current = column;
        }
    }
}
