package ui.utils.swing.panel.scroll;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * A panel for a scroll pane that follows the viewport's width (it only scrolls vertically, unless the
 * viewport is narrower than the panel's minimum width) and scrolls by a line of text.
 */
public class HScrollablePanel extends JPanel implements Scrollable {
    private static final int UNIT_INCREMENT = 16;

    public HScrollablePanel() {
        super();
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    @Override
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return UNIT_INCREMENT;
    }

    @Override
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        int size = orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
        return Math.max(UNIT_INCREMENT, size - UNIT_INCREMENT);
    }

    @Override
    public boolean getScrollableTracksViewportWidth() {
        if (getParent() instanceof JViewport) {
            return getParent().getWidth() >= getMinimumSize().width;
        }
        return true;
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
        if (getParent() instanceof JViewport) {
            return getParent().getHeight() > getPreferredSize().height;
        }
        return false;
    }
}
