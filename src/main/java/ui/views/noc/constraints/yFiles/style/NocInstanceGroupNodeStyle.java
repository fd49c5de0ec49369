/*
 * Renders a container node as a rounded rectangle with the expanded-hierarchy fill and its name
 * drawn below the box. The border turns to the error color, with a thicker stroke, when an error
 * is shown. Each time a visual is created or updated, the style first recomputes the node's layout
 * from its contents through HyFilesUtils and writes it back to the graph. It then rebuilds the
 * visual's border path from that layout. The lookup override gives the node fixed scaled insets. A
 * name set through setNodeName reaches only visuals created afterwards, because updateVisual keeps
 * the name already stored in the visual.
 */
package ui.views.noc.constraints.yFiles.style;

import com.yworks.yfiles.geometry.GeneralPath;
import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.geometry.ISize;
import com.yworks.yfiles.geometry.InsetsD;
import com.yworks.yfiles.geometry.Matrix2D;
import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.styles.AbstractNodeStyle;
import com.yworks.yfiles.view.CanvasComponent;
import com.yworks.yfiles.view.GraphComponent;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.input.INodeInsetsProvider;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.annotation.Nonnull;

import org.apache.commons.lang.StringUtils;

import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.yfiles.graph.styles.HGroupInsetsProvider;
import ui.utils.yfiles.utils.HyFilesUtils;
import ui.views.systembuilder.graphutils.GraphColor;

/**
 * Стиль для отображения узла-контейнера.
 */
public class NocInstanceGroupNodeStyle extends AbstractNodeStyle {

    // текст названия
    private String m_name;
    // граница контейнера
    private final Color m_borderColor;
    // заливка контейнера
    private final Color m_groupNodeColor;
    // радиус для закругленных углов
    private static final int INNER_RADIUS = 3;
    // отступ границы
    private static final int INSET = 2;
    // показывать ли ошибку
    private final boolean m_showErrorBlock;

    /**
     * Создание стиля узла-контейнера.
     * @param name имя контейнера
     * @param showErrorBlock показывать ли ошибку
     */
    public NocInstanceGroupNodeStyle(String name, boolean showErrorBlock) {
        m_name = name;
        m_showErrorBlock = showErrorBlock;
        m_groupNodeColor = GraphColor.HIERARCHY_EXPANDED_FILL_COLOR;
        // The border color is chosen once here, so showing or hiding the error needs a new style
        // instance.
        if (showErrorBlock) {
            m_borderColor = GraphColor.ERROR_COLOR;
        } else {
            m_borderColor = GraphColor.CELL_BORDER_COLOR;
        }
    }

    public void setNodeName(String s) {
        m_name = s;
    }

    public String getNodeName() {
        return m_name;
    }

    @Override
    protected IVisual createVisual(IRenderContext context, INode node) {
        NocInstanceGroupNodeVisual tabVisual = new NocInstanceGroupNodeVisual(m_name, m_borderColor, m_groupNodeColor);
        // The layout is fitted before the visual reads it, so the border path matches the
        // recalculated bounds rather than the previous ones.
        setGroupNodeLayout(context, node);
        tabVisual.update(node.getLayout());
        return tabVisual;
    }

    protected IVisual updateVisual(IRenderContext context, IVisual visual, INode node) {
        // The cast expects a visual produced by createVisual of this style; any other visual type
        // throws ClassCastException.
        NocInstanceGroupNodeVisual tabVisual = (NocInstanceGroupNodeVisual) visual;
        setGroupNodeLayout(context, node);
        tabVisual.update(node.getLayout());
        return tabVisual;
    }

    /**
     * Расчет геометрии  для узла-контейнера в соответствии с его содержимым.
     */
    private void setGroupNodeLayout(IRenderContext context, INode node) {
        CanvasComponent component = context.getCanvasComponent();
        // Outside a GraphComponent there is no graph to write to, so the node keeps its current
        // layout.
        if (component instanceof GraphComponent) {
            IGraph graph = ((GraphComponent) component).getGraph();
            RectD rectD = HyFilesUtils.calculateBounds(graph, node);
            // This changes the node's geometry in the graph as part of rendering, so every repaint
            // re-fits the container to its contents.
            graph.setNodeLayout(node, rectD);
        }
    }

    protected GeneralPath getOutline(INode node) {
        GeneralPath path = HyFilesUtils.createOuterPath(node.getLayout(), HyFilesUtils.getNodeStringWidth(node));
        // The outer path is translated by the node's top-left corner, which puts the outline in
        // graph coordinates.
        path.transform(new Matrix2D(1.0d, 0.0d, 0.0d, 1.0d, node.getLayout().getX(), node.getLayout().getY()));
        return path;
    }

    /**
     * Переопределение для создания отступов внутри контейнера.
     */
    @Override
    protected Object lookup(@Nonnull INode node, @Nonnull Class aClass) {
        if (aClass == INodeInsetsProvider.class) {
            return new HGroupInsetsProvider() {
                @Override
                public InsetsD getInsets(INode item) {
                    // Three sides get a scaled 30 and the third argument a scaled 20. A new
                    // provider is created on every lookup.
                    return new InsetsD(SwingUtils.scaleSize(30.0F), SwingUtils.scaleSize(30.0F),
                            SwingUtils.scaleSize(20.0F), SwingUtils.scaleSize(30.0F));
                }

            };
        } else {
            return super.lookup(node, aClass);
        }
    }

    /**
     * Вспомогательный метод для формирования закругленных углов.
     */
    private static GeneralPath createBorderPath(ISize size) {
        final double w = size.getWidth();
        final double h = size.getHeight();
        // начальный отступ 5 = отступ границы 2 + радиус 3
        final GeneralPath path = new GeneralPath();
        path.moveTo(5.0, INSET);
        // Each corner is a quadratic curve whose control point is the corner itself. For a 100x50
        // size, the top edge runs from x=5 to x=95 and the first curve ends at (98,5).
        path.lineTo(w - INSET - INNER_RADIUS, INSET);
        path.quadTo(w - INSET, INSET, w - INSET, 5.0);
        path.lineTo(w - INSET, h - INSET - INNER_RADIUS);
        path.quadTo(w - INSET, h - INSET, w - INSET - INNER_RADIUS, h - INSET);
        path.lineTo(5.0, h - INSET);
        path.quadTo(INSET, h - INSET, INSET, h - INSET - INNER_RADIUS);
        path.lineTo(INSET, 5.0);
        path.quadTo(INSET, INSET, 5.0, INSET);
        path.close();
        return path;
    }

    /**
     * Визуал для отображения узла-контейнера.
     */
    private class NocInstanceGroupNodeVisual implements IVisual {

        /**
         * Under the identity matrix, updatePath copies the origin-based path unchanged; the node
         * position is applied later by translating the Graphics.
         */
        private static final Matrix2D IDENTITY = new Matrix2D();
        private static final float TEXT_POS_X = 20f;
        private static final float TEXT_POS_Y = 14f;
        private static final FontMetrics TEXT_FM = SwingUtils.getDefaultFontMetrics();
        private static final Font TEXT_FONT = new Font("Dialog", Font.PLAIN, 14);
        private SizeD m_size;
        private PointD m_location;
        private Path2D.Double m_borderPath;
        private Paint m_borderFill;
        private Paint m_backgroundFill;
        private String m_name;

        /**
         * Конструктор
         */
        public NocInstanceGroupNodeVisual(String name, Color borderColor, Color backgroundColor) {
            m_name = name;
            m_backgroundFill = backgroundColor;
            m_borderFill = borderColor;
            // This path object is kept and refilled by each update, so repeated layouts reuse it
            // instead of allocating.
            m_borderPath = new Path2D.Double();
        }

        /**
         * Расчет геометрии визуала.
         */
        void update(IRectangle layout) {
            // Location and size are stored separately because the border path is built at the
            // origin and paint translates to the location.
            m_location = layout.getTopLeft();
            m_size = layout.toSizeD();
            NocInstanceGroupNodeStyle.createBorderPath(m_size).updatePath(m_borderPath, IDENTITY);
        }

        /**
         * Отображение визуального элемента.
         */
        @Override
        public void paint(IRenderContext iRenderContext, Graphics2D g) {
            // Drawing goes to a copy of the Graphics, so translation, stroke, font and hints do
            // not leak to other visuals; the copy is disposed in finally.
            Graphics2D gfx = (Graphics2D) g.create();
            try {
                gfx.translate(m_location.getX(), m_location.getY());
                gfx.setPaint(m_backgroundFill);
                // The fill covers the path itself, so the area outside the rounded corners stays
                // unfilled.
                gfx.fill(m_borderPath);

                if (NocInstanceGroupNodeStyle.this.m_showErrorBlock) {
                    // The error border uses a stroke width of 3, whose outer half of 1.5 stays
                    // inside the 2-unit inset. Otherwise the current stroke of the Graphics is
                    // used.
                    gfx.setStroke(new BasicStroke(INSET + 1));
                }

                gfx.setPaint(m_borderFill);
                gfx.draw(m_borderPath);
                // A null or empty name skips all text drawing.
                if (!StringUtils.isEmpty(m_name)) {
                    gfx.setColor(HColorUtils.getAddressObjectTextColor());
                    gfx.setFont(TEXT_FONT);
                    gfx.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

                    // The name is centred. With width 200 and text width 80, extraX is 40 and the
                    // text starts at x=60. A name wider than the node is clamped to start at
                    // TEXT_POS_X.
                    float extraX = (float) Math.max(0, (m_size.width - Strings.getConservativeStringWidth(m_name, gfx.getFontMetrics())) / 2 - TEXT_POS_X);

                    // The baseline sits TEXT_POS_Y below the node's bottom edge, so the name
                    // appears under the box. With a height of 50 the baseline is at y=64.
                    float y = TEXT_POS_Y + (float) m_size.height;
                    gfx.drawString(m_name, TEXT_POS_X + extraX, y);
                }
            } finally {
                gfx.dispose();
            }
        }
    }
}
