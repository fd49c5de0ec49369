package ui.views.systembuilder.addressmap.highlight;

import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.view.Pen;

import ui.views.systembuilder.graphutils.GraphColor;

/**
 * The mark of the edge under the mouse in the address map: a thick line.
 */
public class EdgeHighlightStyle extends PolylineEdgeStyle
{
    public EdgeHighlightStyle()
    {
        setPen(new Pen(GraphColor.EDGE_HIGHLIGHT_COLOR, 3));
    }
}
