package ui.utils.yfiles.graph.styles;

import com.yworks.yfiles.graph.styles.ShapeNodeStyleRenderer;

/**
 * The renderer of {@link HShapeNodeStyle}: draws the node's shape with the style's pen and paint.
 */
public class HShapeNodeStyleRenderer extends ShapeNodeStyleRenderer {
}
