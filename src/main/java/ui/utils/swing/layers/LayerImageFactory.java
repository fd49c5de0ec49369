package ui.utils.swing.layers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * Small icons for the layers of a view's options: a swatch of a layer's colour (or of "no colour"), or the
 * layer's shape filled and outlined in its paints.
 */
public final class LayerImageFactory {
    /** Stands for a layer without colour; its swatch is empty and crossed out. */
    public static final Object NO_COLOR = new Object() {
        @Override
        public String toString() {
            return "NO_COLOR";
        }
    };

    private static final int SIZE = 12;
    private static final Map<Paint, Icon> ms_swatches = new HashMap<Paint, Icon>();
    private static Icon ms_noColorSwatch;

    private LayerImageFactory() {
    }

    /** The swatch of a paint; anything else (NO_COLOR, null) gives the "no colour" swatch. */
    public static Icon getColorSwatch(Object o) {
        if (o instanceof Paint)
            return getColorSwatch((Paint) o);
        if (ms_noColorSwatch == null)
            ms_noColorSwatch = new SwatchIcon(null);
        return ms_noColorSwatch;
    }

    public static Icon getColorSwatch(Paint p) {
        if (p == null)
            return getColorSwatch((Object) null);
        Icon icon = ms_swatches.get(p);
        if (icon == null) {
            icon = new SwatchIcon(p);
            ms_swatches.put(p, icon);
        }
        return icon;
    }

    /** The shape scaled into the icon, filled with fillPaint and outlined with strokePaint (either may be null). */
    public static Icon getShapeIcon(final Shape shape, final Paint fillPaint, final Paint strokePaint) {
        return new Icon() {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
                if (shape == null)
                    return;
                Graphics2D g2 = (Graphics2D) g.create();
                try {
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    Rectangle2D b = shape.getBounds2D();
                    double scale = (SIZE - 2) / Math.max(1e-9, Math.max(b.getWidth(), b.getHeight()));
                    AffineTransform t = new AffineTransform();
                    t.translate(x + 1 + (SIZE - 2 - b.getWidth() * scale) / 2, y + 1 + (SIZE - 2 - b.getHeight() * scale) / 2);
                    t.scale(scale, scale);
                    t.translate(-b.getX(), -b.getY());
                    Shape s = t.createTransformedShape(shape);
                    if (fillPaint != null) {
                        g2.setPaint(fillPaint);
                        g2.fill(s);
                    }
                    if (strokePaint != null) {
                        g2.setPaint(strokePaint);
                        g2.setStroke(new BasicStroke(1f));
                        g2.draw(s);
                    }
                } finally {
                    g2.dispose();
                }
            }

            @Override
            public int getIconWidth() {
                return SIZE;
            }

            @Override
            public int getIconHeight() {
                return SIZE;
            }
        };
    }

    /** A square of a paint with a dark outline; a null paint draws an empty square crossed in red. */
    private static class SwatchIcon implements Icon {
        private final Paint m_paint;

        SwatchIcon(Paint paint) {
            m_paint = paint;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                if (m_paint != null) {
                    g2.setPaint(m_paint);
                    g2.fillRect(x, y, SIZE - 1, SIZE - 1);
                } else {
                    g2.setColor(Color.WHITE);
                    g2.fillRect(x, y, SIZE - 1, SIZE - 1);
                    g2.setColor(Color.RED);
                    g2.drawLine(x + 1, y + SIZE - 2, x + SIZE - 2, y + 1);
                }
                g2.setColor(Color.DARK_GRAY);
                g2.drawRect(x, y, SIZE - 1, SIZE - 1);
            } finally {
                g2.dispose();
            }
        }

        @Override
        public int getIconWidth() {
            return SIZE;
        }

        @Override
        public int getIconHeight() {
            return SIZE;
        }
    }
}
