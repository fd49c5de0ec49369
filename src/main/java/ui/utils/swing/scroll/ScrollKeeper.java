package ui.utils.swing.scroll;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * Keeps the scroll position of a scroll pane over a refill of its view: saveScroll() before the view is
 * emptied, restoreScroll() once it is filled again.
 */
public class ScrollKeeper {
    private final JComponent m_view;
    private final JScrollPane m_scrollPane;
    private final boolean m_keepHorizontal;
    private Point m_savedPosition;

    /**
     * @param keepHorizontal also keep the horizontal position (else it goes back to the left edge)
     */
    public ScrollKeeper(JComponent view, JScrollPane scrollPane, boolean keepHorizontal) {
        m_view = view;
        m_scrollPane = scrollPane;
        m_keepHorizontal = keepHorizontal;
    }

    /** Remembers the current scroll position. */
    public void saveScroll() {
        JViewport viewport = m_scrollPane.getViewport();
        m_savedPosition = viewport != null ? viewport.getViewPosition() : null;
    }

    /**
     * Scrolls back to the saved position, clipped to the view's new size.
     * @param immediately true to scroll now; false to wait until the refilled view is laid out
     */
    public void restoreScroll(boolean immediately) {
        final Point pos = m_savedPosition;
        if (pos == null) {
            return;
        }
        Runnable r = new Runnable() {
            public void run() {
                JViewport viewport = m_scrollPane.getViewport();
                if (viewport == null || viewport.getView() == null) {
                    return;
                }
                viewport.getView().validate();
                int maxX = Math.max(0, viewport.getViewSize().width - viewport.getExtentSize().width);
                int maxY = Math.max(0, viewport.getViewSize().height - viewport.getExtentSize().height);
                int x = m_keepHorizontal ? Math.min(pos.x, maxX) : 0;
                int y = Math.min(pos.y, maxY);
                viewport.setViewPosition(new Point(x, y));
            }
        };
        if (immediately) {
            r.run();
        } else {
            m_view.revalidate();
            SwingUtilities.invokeLater(r);
        }
    }
}
