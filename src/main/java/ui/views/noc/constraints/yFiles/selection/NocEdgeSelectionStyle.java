/*
 * Draws selected edges as polylines in the edge-selection color with a 2-unit pen scaled for the
 * screen. The nested renderer supplies that pen, and a new pen is created on each request.
 */
package ui.views.noc.constraints.yFiles.selection;

import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyleRenderer;
import com.yworks.yfiles.view.Pen;

import ui.utils.swing.SwingUtils;
import ui.views.systembuilder.graphutils.GraphColor;

public class NocEdgeSelectionStyle extends PolylineEdgeStyle {

    public NocEdgeSelectionStyle() {
        super(new EdgeStyleRenderer());
    }

    private static class EdgeStyleRenderer extends PolylineEdgeStyleRenderer {

        EdgeStyleRenderer() {
        }

        @Override
        protected Pen getPen() {
            return new Pen(GraphColor.EDGE_SELECTION_COLOR, SwingUtils.scaleSize(2.0F));
        }
    }
}
