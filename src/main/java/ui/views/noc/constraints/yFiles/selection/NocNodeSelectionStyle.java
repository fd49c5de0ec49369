/*
 * Node selection highlight in the edge-selection color, using a scaled 3-unit pen passed to the
 * shared node selection base.
 */
package ui.views.noc.constraints.yFiles.selection;

import com.yworks.yfiles.view.Pen;

import ui.utils.swing.SwingUtils;
import ui.utils.yfiles.graph.styles.HNodeSelectionStyle;
import ui.views.systembuilder.graphutils.GraphColor;

public class NocNodeSelectionStyle extends HNodeSelectionStyle {
    public NocNodeSelectionStyle() {
        super(GraphColor.EDGE_SELECTION_COLOR, new Pen(GraphColor.EDGE_SELECTION_COLOR, SwingUtils.scaleSize(3.0F)));
    }
}
