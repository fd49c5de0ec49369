package ui.frmwork.graphicalview;

import java.awt.Point;
import java.util.EventObject;

/**
 * A pan (drag of the view's content) in a graphical view: where it started and where the pointer
 * is now.
 */
public class GraphicalViewPanEvent extends EventObject
{
    private final Point m_start;
    private final Point m_current;

    public GraphicalViewPanEvent(Object source, Point start, Point current)
    {
        super(source);
        m_start = start;
        m_current = current;
    }

    public Point getStart()
    {
        return m_start;
    }

    public Point getCurrent()
    {
        return m_current;
    }

    public int getDeltaX()
    {
        return m_current.x - m_start.x;
    }

    public int getDeltaY()
    {
        return m_current.y - m_start.y;
    }
}
