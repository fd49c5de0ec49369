/*
 * Polyline edge style whose renderer draws with EDGE_HIGHLIGHT_COLOR, used as the highlight look
 * for NoC connection edges.
 */
package ui.views.noc.constraints.yFiles.highlight;

import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyleRenderer;
import com.yworks.yfiles.view.Pen;

import ui.views.systembuilder.graphutils.GraphColor;

/**
 * Edge highlight style for NoC Connections.
 *
 */
public class NocEdgeHighlightStyle extends PolylineEdgeStyle {
    public NocEdgeHighlightStyle(){
        super(new EdgeStyleRenderer());
    }

    private static class EdgeStyleRenderer extends PolylineEdgeStyleRenderer{
        /**
         * Returns a new Pen on every call, always in EDGE_HIGHLIGHT_COLOR.
         */
        protected Pen getPen() {
            return new Pen(GraphColor.EDGE_HIGHLIGHT_COLOR);
        }
    }
}
