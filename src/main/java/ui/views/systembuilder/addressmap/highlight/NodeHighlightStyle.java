package ui.views.systembuilder.addressmap.highlight;

import java.awt.Color;

import com.yworks.yfiles.graph.styles.ShapeNodeStyle;
import com.yworks.yfiles.view.Pen;

import ui.data.PAHighlight;
import ui.views.systembuilder.graphutils.GraphColor;

/**
 * The mark of the node under the mouse in the address map: an unfilled outline.
 */
public class NodeHighlightStyle extends ShapeNodeStyle
{
    public NodeHighlightStyle(PAHighlight highlight)
    {
        setPaint(new Color(0, 0, 0, 0));
        setPen(new Pen(GraphColor.NODE_HIGHLIGHT_COLOR, 3));
    }
}
