/*
 * Draws a selected port as a square outline centred on its location. getBounds gives the square,
 * and createVisual outlines it with a scaled 2-unit pen. The colour is either the one passed in
 * or, when that is null, the colour scheme's selection colour. updateVisual rebuilds the visual
 * instead of reusing the old one.
 */
package ui.utils.yfiles.graph.styles;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.styles.AbstractPortStyle;
import com.yworks.yfiles.view.ICanvasContext;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.Pen;
import com.yworks.yfiles.view.ShapeVisual;

import ui.utils.swing.SwingUtils;
import ui.utils.yfiles.view.HGraphColorSelection;

/**
 * Marks a selected port: a small square around it in the colour (the selection colour of the
 * colour scheme when none is given).
 */
public class HPortSelectionStyle extends AbstractPortStyle {

    private final HGraphColorSelection m_colors;
    private final Color m_color;

    public HPortSelectionStyle(HGraphColorSelection colors, Color color) {
        // A null scheme is replaced by a default one, so getColor never dereferences null.
        m_colors = colors == null ? new HGraphColorSelection() : colors;
        m_color = color;
    }

    protected Color getColor() {
        // The scheme's colour is read again on each draw, while an explicit colour always takes
        // precedence.
        return m_color != null ? m_color : m_colors.getSelectionColor();
    }

    @Override
    protected IVisual createVisual(IRenderContext context, IPort port) {
        RectD b = getBounds(context, port);
        return new ShapeVisual(new Rectangle2D.Double(b.getX(), b.getY(), b.getWidth(), b.getHeight()),
                new Pen(getColor(), SwingUtils.scaleSize(2.0F)), null);
    }

    @Override
    protected IVisual updateVisual(IRenderContext context, IVisual oldVisual, IPort port) {
        // The square moves with the port because it is rebuilt from the port's current location.
        return createVisual(context, port);
    }

    /** A square of a scaled 8 around the port's location. */
    @Override
    protected RectD getBounds(ICanvasContext context, IPort port) {
        PointD p = port.getLocation();
        double size = SwingUtils.scaleSize(8.0F);
        // Half the size is subtracted on each axis to centre the square; for example, if scaleSize
        // returns 8, a port at (100,50) gets RectD(96,46,8,8).
        return new RectD(p.getX() - size / 2, p.getY() - size / 2, size, size);
    }
}
