/*
 * Builds a new ShapeVisual for each render of a selected node from the node's layout rectangle.
 * The stored colour and pen are fixed at construction, and updateVisual simply repeats
 * createVisual.
 */
package ui.utils.yfiles.graph.styles;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.styles.AbstractNodeStyle;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.Pen;
import com.yworks.yfiles.view.ShapeVisual;

/**
 * Marks a selected node: its bounds outlined with the pen over a faint fill of the colour.
 */
public class HNodeSelectionStyle extends AbstractNodeStyle {

    private final Color m_color;
    private final Pen m_pen;

    public HNodeSelectionStyle(Color color, Pen pen) {
        m_color = color;
        m_pen = pen;
    }

    @Override
    protected IVisual createVisual(IRenderContext context, INode node) {
        IRectangle l = node.getLayout();
        // An alpha of 40 out of 255 keeps the node readable; for example, (0,0,255) becomes the
        // fill (0,0,255,40). A null colour gives no fill, only the outline.
        Color fill = m_color == null ? null : new Color(m_color.getRed(), m_color.getGreen(), m_color.getBlue(), 40);
        return new ShapeVisual(new Rectangle2D.Double(l.getX(), l.getY(), l.getWidth(), l.getHeight()), m_pen, fill);
    }

    @Override
    protected IVisual updateVisual(IRenderContext context, IVisual oldVisual, INode node) {
        // A new visual on each update follows the node's current layout.
        return createVisual(context, node);
    }
}
