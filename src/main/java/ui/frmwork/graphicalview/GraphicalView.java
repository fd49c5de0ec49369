package ui.frmwork.graphicalview;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Parts shared by the graphical views (charts, device and schematic views).
 */
public final class GraphicalView
{
    private GraphicalView()
    {
    }

    /** Listens to the pans of a graphical view. */
    public interface PanListener
    {
        void panStarted(GraphicalViewPanEvent e);

        void panChanged(GraphicalViewPanEvent e);

        void panFinished(GraphicalViewPanEvent e);
    }

    /**
     * A transparent layer over a whole window that extends the pointer's cursor: it draws a
     * vertical line through the pointer across the component under it. The view puts it in its
     * window's drag layer and registers it as the window's component listener so that it keeps
     * the window's size. It takes no mouse events.
     */
    public static class CursorExtension extends JComponent implements ComponentListener
    {
        private Point m_position;

        public CursorExtension()
        {
            setOpaque(false);
        }

        /** @param position the pointer in this layer's parent's coordinates, or null when outside */
        public void setPosition(Point position)
        {
            m_position = position;
        }

        @Override
        public boolean contains(int x, int y)
        {
            return false;
        }

        @Override
        protected void paintComponent(Graphics g)
        {
            Container parent = getParent();
            if (m_position == null || parent == null) return;
            Point p = SwingUtilities.convertPoint(parent, m_position, this);
            Rectangle span = spanAt(parent, m_position);
            if (span == null || !new Rectangle(0, 0, getWidth(), getHeight()).contains(p)) return;
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setColor(new Color(128, 128, 128, 160));
            g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 3f, 3f }, 0f));
            g2.drawLine(p.x, span.y, p.x, span.y + span.height);
            g2.dispose();
        }

        /** The bounds (in this layer) of the component under the point, other than the layers. */
        private Rectangle spanAt(Container parent, Point pos)
        {
            Container content = parent instanceof JLayeredPane lp && lp.getParent() instanceof JRootPane rp
                    ? rp.getContentPane() : parent;
            Point cp = SwingUtilities.convertPoint(parent, pos, content);
            Component c = SwingUtilities.getDeepestComponentAt(content, cp.x, cp.y);
            if (c == null || c == this) return null;
            Rectangle r = ((c instanceof JComponent jc) ? jc.getVisibleRect() : new Rectangle(c.getSize()));
            return SwingUtilities.convertRectangle(c, r, this);
        }

        @Override
        public void componentResized(ComponentEvent e)
        {
            setBounds(new Rectangle(e.getComponent().getSize()));
        }

        @Override
        public void componentMoved(ComponentEvent e)
        {
        }

        @Override
        public void componentShown(ComponentEvent e)
        {
        }

        @Override
        public void componentHidden(ComponentEvent e)
        {
        }
    }
}
