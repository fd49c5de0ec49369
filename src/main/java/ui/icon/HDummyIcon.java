package ui.icon;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An empty square icon that keeps room for an icon (e.g. to align rows with and without icons).
 */
public class HDummyIcon implements Icon {

    private final int m_size;

    public HDummyIcon(int size) {
        m_size = size;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // nothing to paint
    }

    @Override
    public int getIconWidth() {
        return m_size;
    }

    @Override
    public int getIconHeight() {
        return m_size;
    }
}
