/*
 * Draws a port's selection highlight as a filled rectangle in the edge-selection color, outlined
 * with a scaled 3-unit pen. The bounds come from the port's own style renderer, widened by the pen
 * thickness. updateVisual keeps the earlier ShapeVisual unless the old visual is of another kind
 * or the bounds differ. In both of those cases it builds a new visual.
 */
package ui.views.noc.constraints.yFiles.selection;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.view.ICanvasContext;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.Pen;
import com.yworks.yfiles.view.ShapeVisual;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import ui.utils.swing.SwingUtils;
import ui.utils.yfiles.graph.styles.HPortSelectionStyle;
import ui.utils.yfiles.view.HGraphColorSelection;
import ui.views.systembuilder.graphutils.GraphColor;

/**
 * Стиль для отображения выделенного порта.
 */
public class NocPortSelectionStyle extends HPortSelectionStyle {

    private final Pen m_pen;
    private final Color m_fill;

    public NocPortSelectionStyle() {
        super(new HGraphColorSelection(), GraphColor.EDGE_SELECTION_COLOR);
        m_pen = new Pen(GraphColor.EDGE_SELECTION_COLOR, SwingUtils.scaleSize(3.0F));
        m_fill = GraphColor.EDGE_SELECTION_COLOR;
    }

    @Override
    protected IVisual createVisual(IRenderContext context, IPort port) {
        RectD layout = getBounds(context, port);
        return getVisual(m_fill, m_pen, layout);
    }

    @Override
    protected IVisual updateVisual(IRenderContext context, IVisual oldVisual, IPort port) {
        ShapeVisual nodeVisual;
        if (oldVisual instanceof ShapeVisual) {
            nodeVisual = (ShapeVisual) oldVisual;
        } else {
            // Any visual not made as a ShapeVisual is replaced wholesale instead of being adapted.
            return createVisual(context, port);
        }
        RectD b = getBounds(context, port);
        if (!b.equals(nodeVisual.getShape())) {
            nodeVisual = getVisual(m_fill, m_pen, b);
        }

        return nodeVisual;
    }

    private ShapeVisual getVisual(Color fill, Pen pen, RectD l) {
        Rectangle2D.Double el = new Rectangle2D.Double(l.getX(), l.getY(), l.getWidth(), l.getHeight());
        return new ShapeVisual(el, pen, fill);
    }
    
    @Override
    // увеличиваем ширину на толщину кисти, чтобы не затирало контур под самым портом
    protected RectD getBounds(ICanvasContext context, IPort port) {
        RectD bounds = port.getStyle().getRenderer().getBoundsProvider(port, port.getStyle()).getBounds(context);
        // Half the thickness is taken from each side so the box stays centred. With an unscaled
        // thickness of 3 and port bounds of 4x8 at (10,20), the result is 7x11 at (8.5,18.5).
        return new RectD(bounds.x - getThickness() / 2.0, bounds.y  - getThickness() / 2.0,
                bounds.width + getThickness(), bounds.height + getThickness());
    }
    
    /**
     * Uses the same scaled value as the pen width, so the bounds grow by exactly one stroke width.
     */
    private int getThickness() {
        return SwingUtils.scaleSize(3.0F);
    }
}
