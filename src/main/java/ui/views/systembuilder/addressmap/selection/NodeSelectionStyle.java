package ui.views.systembuilder.addressmap.selection;

import java.awt.Color;

import com.yworks.yfiles.graph.styles.ShapeNodeStyle;
import com.yworks.yfiles.view.Pen;

import ui.views.systembuilder.graphutils.GraphColor;

/**
 * The mark of a selected node in the address map: an unfilled outline.
 */
public class NodeSelectionStyle extends ShapeNodeStyle
{
    public NodeSelectionStyle()
    {
        setPaint(new Color(0, 0, 0, 0));
        setPen(new Pen(GraphColor.EDGE_SELECTION_COLOR, 3));
    }
}
