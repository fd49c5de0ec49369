/*
 * Node highlight style that passes the PAHighlight to HNodeHighlightStyle and fixes the highlight
 * colour to NODE_HIGHLIGHT_COLOR.
 */
package ui.views.noc.constraints.yFiles.highlight;

import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.view.Pen;

import java.awt.Color;

import ui.data.PAHighlight;
import ui.utils.yfiles.graph.styles.HNodeHighlightStyle;
import ui.views.systembuilder.graphutils.GraphColor;

/**
 * Node highlight style for NoC nodes.
 *
 */
public class NocNodeHighlightStyle extends HNodeHighlightStyle {
	/**
	 * Default Constructor.
	 * @param highlight Related highlighted object.
	 */
    public NocNodeHighlightStyle(PAHighlight highlight) {
		super(highlight);
	}

    @Override
	protected Color getHighlightColor(INode node) {
    	// The node argument is ignored, so every node gets the same colour.
    	return GraphColor.NODE_HIGHLIGHT_COLOR;
    }
	
    @Override
	protected Pen getPen(Color c) {
		// Wraps the given colour in a new Pen with no other settings.
		return new Pen(c);
	}		
}
