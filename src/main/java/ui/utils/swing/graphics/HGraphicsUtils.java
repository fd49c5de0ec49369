package ui.utils.swing.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;

import ui.utils.swing.SwingUtils;

/**
 * Drawing helpers: strokes, arrows, check marks and dashed lines.
 */
public final class HGraphicsUtils {

    private HGraphicsUtils() {
    }

    public static Stroke createStroke(int width) {
        return new BasicStroke(width);
    }

    /** A line stroke of the given width, scaled with the display. */
    public static Stroke createScaledLineStroke(int width) {
        return new BasicStroke(Math.max(1, SwingUtils.scaleSize(width)));
    }

    public static void drawLine(Graphics2D g, Point from, Point to) {
        g.drawLine(from.x, from.y, to.x, to.y);
    }

    /** A line dashed 2 on, 2 off. */
    public static void drawDashLine(Graphics g, int x1, int y1, int x2, int y2) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 2f, 2f }, 0f));
        g2.drawLine(x1, y1, x2, y2);
        g2.dispose();
    }

    /** A check mark inside the box (x, y, width, height) in the current colour. */
    public static void drawCheckMark(Graphics g, int x, int y, int width, int height) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke(new BasicStroke(Math.max(1.5f, width / 8f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        int x1 = x + width / 5, y1 = y + height / 2;
        int x2 = x + width * 2 / 5, y2 = y + height * 3 / 4;
        int x3 = x + width * 4 / 5, y3 = y + height / 4;
        g2.drawPolyline(new int[] { x1, x2, x3 }, new int[] { y1, y2, y3 }, 3);
        g2.dispose();
    }

    /** A downward triangle centred in r, filled or outlined. */
    public static void drawArrowDown(Graphics g, Rectangle r, Color color, boolean isFilled) {
        int w = Math.min(r.width, r.height * 2) / 2;
        int cx = r.x + r.width / 2, cy = r.y + r.height / 2;
        Polygon p = new Polygon(new int[] { cx - w / 2, cx + w / 2, cx }, new int[] { cy - w / 4, cy - w / 4, cy + w / 4 }, 3);
        Color old = g.getColor();
        g.setColor(color);
        if (isFilled)
            g.fillPolygon(p);
        else
            g.drawPolygon(p);
        g.setColor(old);
    }
}
