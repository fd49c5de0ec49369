/*
 * Draws a highlighted node as a rectangle outline at its layout, with no fill. createVisual takes
 * its colour and pen from two protected hooks, so subclasses can change them. updateVisual keeps
 * no cached state and simply rebuilds the visual. The stored highlight is kept only so
 * getPAHighlight can return it.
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

import ui.data.PAHighlight;
import ui.utils.swing.SwingUtils;
import ui.views.systembuilder.graphutils.GraphColor;

/**
 * Marks a highlighted node: its bounds outlined with a pen of the highlight colour.
 */
public class HNodeHighlightStyle extends AbstractNodeStyle {

    private final PAHighlight m_highlight;

    public HNodeHighlightStyle(PAHighlight highlight) {
        m_highlight = highlight;
    }

    public PAHighlight getPAHighlight() {
        return m_highlight;
    }

    /** The colour the node is highlighted in. */
    protected Color getHighlightColor(INode node) {
        // Every node gets the same colour; the node argument is there for overriding subclasses.
        return GraphColor.NODE_HIGHLIGHT_COLOR;
    }

    /** The pen of the outline. */
    protected Pen getPen(Color c) {
        // The 3-unit width goes through scaleSize, the same scaling the other marks use.
        return new Pen(c, SwingUtils.scaleSize(3.0F));
    }

    @Override
    protected IVisual createVisual(IRenderContext context, INode node) {
        IRectangle l = node.getLayout();
        // The null paint leaves the node visible beneath its outline.
        return new ShapeVisual(new Rectangle2D.Double(l.getX(), l.getY(), l.getWidth(), l.getHeight()),
                getPen(getHighlightColor(node)), null);
    }

    @Override
    protected IVisual updateVisual(IRenderContext context, IVisual oldVisual, INode node) {
        // Rebuilding, instead of reusing oldVisual, keeps the outline in step with a moved or
        // resized node.
        return createVisual(context, node);
    }
}
