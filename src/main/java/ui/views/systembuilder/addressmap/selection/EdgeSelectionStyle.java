package ui.views.systembuilder.addressmap.selection;

import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.view.Pen;

import ui.views.systembuilder.graphutils.GraphColor;

/**
 * The mark of a selected edge in the address map: a thick line.
 */
public class EdgeSelectionStyle extends PolylineEdgeStyle
{
    public EdgeSelectionStyle()
    {
        setPen(new Pen(GraphColor.EDGE_SELECTION_COLOR, 3));
    }
}
