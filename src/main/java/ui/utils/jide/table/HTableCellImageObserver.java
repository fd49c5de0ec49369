package ui.utils.jide.table;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * Repaints the table cells that show an animated image (a running gif) each time the image
 * advances a frame.
 */
public class HTableCellImageObserver implements ImageObserver {

    private final ImageIcon m_icon;
    private final Map<Long, Object> m_cells = new ConcurrentHashMap<>();
    private JTable m_table;

    public HTableCellImageObserver(ImageIcon icon) {
        m_icon = icon;
    }

    private static long key(int column, int row) {
        return ((long) row << 32) | (column & 0xffffffffL);
    }

    /** Animates the icon in the cell of the table. */
    public void set(ImageIcon icon, JTable table, int row, int column) {
        m_table = table;
        m_cells.put(key(column, row), Boolean.TRUE);
        icon.setImageObserver(this);
    }

    /** Stops animating the cell. */
    public void remove(int column, int row) {
        m_cells.remove(key(column, row));
    }

    /** Stops animating every cell. */
    public void clear() {
        m_cells.clear();
        if (m_icon != null)
            m_icon.setImageObserver(null);
    }

    @Override
    public boolean imageUpdate(Image img, int flags, int x, int y, int width, int height) {
        if ((flags & (FRAMEBITS | ALLBITS)) != 0 && m_table != null && m_table.isShowing()) {
            for (Long k : m_cells.keySet()) {
                int row = (int) (k >> 32);
                int column = (int) (long) k;
                if (row < m_table.getRowCount() && column < m_table.getColumnCount()) {
                    Rectangle r = m_table.getCellRect(row, column, false);
                    m_table.repaint(r);
                }
            }
        }
        return (flags & (ALLBITS | ABORT)) == 0;
    }
}
