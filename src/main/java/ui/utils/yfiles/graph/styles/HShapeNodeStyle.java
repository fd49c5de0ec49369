package ui.utils.yfiles.graph.styles;

import com.yworks.yfiles.graph.styles.ShapeNodeStyle;

/**
 * The shape node style of the graph views, drawn by an {@link HShapeNodeStyleRenderer}.
 */
public class HShapeNodeStyle extends ShapeNodeStyle {

    private final HShapeNodeStyleRenderer m_renderer;

    public HShapeNodeStyle() {
        this(new HShapeNodeStyleRenderer());
    }

    public HShapeNodeStyle(HShapeNodeStyleRenderer renderer) {
        super(renderer);
        m_renderer = renderer;
    }

    public HShapeNodeStyleRenderer getHRenderer() {
        return m_renderer;
    }
}
