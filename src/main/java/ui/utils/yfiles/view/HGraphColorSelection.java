package ui.utils.yfiles.view;

import java.awt.Color;

import ui.views.systembuilder.graphutils.GraphColor;

/**
 * The colours the graph views mark selected and highlighted items with (they follow the theme).
 */
public class HGraphColorSelection {

    public Color getSelectionColor() {
        return GraphColor.EDGE_SELECTION_COLOR;
    }

    public Color getHighlightColor() {
        return GraphColor.NODE_HIGHLIGHT_COLOR;
    }
}
