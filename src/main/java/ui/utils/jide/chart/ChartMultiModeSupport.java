/*
 * Attaches one mouse listener and one paint overlay to a ChartView and keeps the drag and
 * tip-window state they share. A left press records m_dragStart, and each drag updates m_dragEnd
 * and repaints, so the overlay draws the rubber band from dragRectangle. The release turns that
 * rectangle into data ranges through toDataX and toDataY and zooms after saving undo info. Mouse
 * moves update the status line and show the nearest point's values in a popup. cleanup hides the
 * popup and takes the listener off the chart.
 */
package ui.utils.jide.chart;

import com.jidesoft.chart.model.Chartable;
import com.jidesoft.range.Range;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

import com.jidesoft.chart.Chart;

/**
 * The mouse modes of a ChartView: resting the mouse on a point shows its values in a tip window; dragging
 * a rectangle zooms to it (the zoom can be undone); a double click goes back to the full ranges; the popup
 * trigger opens the chart's menu; every move updates the view's status.
 */
public class ChartMultiModeSupport {
    /**
     * The smallest drag, in pixels on each side, that counts as a zoom rectangle, so a plain click
     * never zooms.
     */
    private static final int MIN_DRAG = 5;
    /**
     * The pixel distance within which nearestPoint picks a data point for the tip.
     */
    private static final int TIP_DISTANCE = 8;

    private ChartView m_chart;
    /**
     * Both drag points are null outside a left-button drag, and m_dragEnd stays null until the
     * mouse actually moves.
     */
    private Point m_dragStart;
    private Point m_dragEnd;
    private Popup m_tipWindow;
    private final MouseAdapter m_mouse;
    private final Chart.Overlay m_rubberBand;

    public ChartMultiModeSupport(ChartView chart) {
        m_chart = chart;
        m_mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                hideTipWindow();
                // The popup trigger is tested on both press and release, because platforms differ
                // on which of the two events carries it.
                if (e.isPopupTrigger()) {
                    m_chart.showPopupMenu(e);
                } else if (SwingUtilities.isLeftMouseButton(e)) {
                    m_dragStart = e.getPoint();
                    m_dragEnd = null;
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    m_chart.showPopupMenu(e);
                    return;
                }
                // A press and release with no drag in between leaves m_dragEnd null, so nothing is
                // zoomed; this holds, for example, for each click of a double click.
                if (m_dragStart != null && m_dragEnd != null)
                    zoomToRectangle(dragRectangle());
                m_dragStart = null;
                m_dragEnd = null;
                // This repaint removes the rubber band, now that both points are null.
                m_chart.repaint();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (m_dragStart != null) {
                    m_dragEnd = e.getPoint();
                    m_chart.repaint();
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    // Undo info is saved before the zoom, so an undo returns to the ranges shown
                    // before the double click.
                    m_chart.saveUndoInfo();
                    m_chart.zoomToFit();
                }
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                m_chart.updateStatusInfo(e);
                showTipWindow(e.getPoint());
            }

            @Override
            public void mouseExited(MouseEvent e) {
                hideTipWindow();
            }
        };
        chart.addMouseListener(m_mouse);
        chart.addMouseMotionListener(m_mouse);
        m_rubberBand = new Chart.Overlay() {
            @Override
            public void paintOverlay(Chart c, Graphics2D g) {
                Rectangle r = dragRectangle();
                if (r == null)
                    return;
                g.setColor(new Color(100, 150, 255, 50));
                g.fill(r);
                g.setColor(new Color(100, 150, 255));
                g.setStroke(new BasicStroke(1f));
                g.draw(r);
            }
        };
        chart.addOverlay(m_rubberBand);
    }

    private Rectangle dragRectangle() {
        if (m_dragStart == null || m_dragEnd == null)
            return null;
        // Starting from a zero-size rectangle at the start point and growing it to take in the end
        // point gives a positive width and height whichever way the drag went. For example, a drag
        // from (120, 90) to (50, 40) gives x 50, y 40, width 70 and height 50. Both sides must
        // reach MIN_DRAG, and the result is then clipped to the plot area, which can leave it
        // empty.
        Rectangle r = new Rectangle(m_dragStart);
        r.add(m_dragEnd);
        return r.width >= MIN_DRAG && r.height >= MIN_DRAG ? r.intersection(m_chart.getPlotArea()) : null;
    }

    /** The data value at pixel x of the plot area. */
    private double toDataX(int px) {
        Rectangle plot = m_chart.getPlotArea();
        Range<?> r = m_chart.getXAxis().getRange();
        // Without an axis range, the chart's full range is used instead.
        double min = r != null ? r.minimum() : m_chart.getFullXAxisMin().doubleValue();
        double max = r != null ? r.maximum() : m_chart.getFullXAxisMax().doubleValue();
        // A linear map from pixels to data; Math.max keeps a zero-width plot from dividing by
        // zero. With plot.x 40, width 200 and a range of 0 to 100, pixel 90 gives 0 + 50 * 100 /
        // 200 = 25.
        return min + (px - plot.x) * (max - min) / Math.max(1, plot.width);
    }

    /** The data value at pixel y of the plot area. */
    private double toDataY(int py) {
        Rectangle plot = m_chart.getPlotArea();
        Range<?> r = m_chart.getYAxis().getRange();
        double min = r != null ? r.minimum() : m_chart.getFullYAxisMin().doubleValue();
        double max = r != null ? r.maximum() : m_chart.getFullYAxisMax().doubleValue();
        // Pixel y grows downward, so it is measured up from the plot's bottom edge. With plot.y
        // 10, height 100, a range of 0 to 50 and pixel 60, the result is (110 - 60) * 50 / 100 =
        // 25.
        return min + (plot.y + plot.height - py) * (max - min) / Math.max(1, plot.height);
    }

    private void zoomToRectangle(Rectangle r) {
        // An empty rectangle, such as one clipped away entirely outside the plot, zooms nothing
        // and leaves no undo entry.
        if (r == null || r.isEmpty())
            return;
        double x0 = toDataX(r.x);
        double x1 = toDataX(r.x + r.width);
        // The rectangle's bottom edge maps to the smaller y value, so both ranges run from low to
        // high.
        double y0 = toDataY(r.y + r.height);
        double y1 = toDataY(r.y);
        m_chart.saveUndoInfo();
        m_chart.zoomRange(m_chart.createXAxisRange(x0, x1), m_chart.createYAxisRange(y0, y1));
    }

    private void showTipWindow(Point p) {
        // The old tip is hidden first, so at most one tip window exists at a time.
        hideTipWindow();
        Chartable point = m_chart.nearestPoint(p, TIP_DISTANCE);
        if (point == null || point.getX() == null || point.getY() == null)
            return;
        JToolTip tip = m_chart.createToolTip();
        tip.setTipText("(" + format(point.getX().position()) + ", " + format(point.getY().position()) + ")");
        // The tip sits 12 pixels to the right of and below the pointer. PopupFactory needs screen
        // coordinates, hence the conversion.
        Point screen = new Point(p.x + 12, p.y + 12);
        SwingUtilities.convertPointToScreen(screen, m_chart);
        m_tipWindow = PopupFactory.getSharedInstance().getPopup(m_chart, tip, screen.x, screen.y);
        m_tipWindow.show();
    }

    private static String format(double d) {
        // Whole numbers print without decimals and others with three: 3.0 gives "3" and 2.5 gives
        // "2.500".
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.3f", d);
    }

    /** Hides the tip window if it shows. */
    public void hideTipWindow() {
        if (m_tipWindow != null) {
            m_tipWindow.hide();
            m_tipWindow = null;
        }
    }

    public void cleanup() {
        // The tip is hidden before the listeners are removed, since mouseExited can no longer hide
        // it once they are gone.
        hideTipWindow();
        if (m_chart != null) {
            m_chart.removeMouseListener(m_mouse);
            m_chart.removeMouseMotionListener(m_mouse);
        }
    }
}
