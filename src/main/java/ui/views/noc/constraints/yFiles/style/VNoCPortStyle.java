/*
 * Draws a virtual interface port as a small filled rectangle centred on the port's location and
 * colored by the interface's mode. createVisual and updateVisual both resolve the location from
 * the port's location parameter and move a PortVisual's frame there. getBounds reports the same
 * centre with the fixed 4x8 size.
 */
package ui.views.noc.constraints.yFiles.style;

import com.yworks.yfiles.geometry.IPoint;
import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.portlocationmodels.IPortLocationModelParameter;
import com.yworks.yfiles.graph.styles.AbstractPortStyle;
import com.yworks.yfiles.view.ICanvasContext;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.Pen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

import javax.annotation.Nonnull;

import ui.utils.swing.SwingUtils;
import ui.views.noc.constraints.yFiles.model.ProxyNocInterface;
import ui.views.systembuilder.graphutils.GraphColor;

/**
 * Стиль для отображения виртуального интерфейса.
 */
public class VNoCPortStyle extends AbstractPortStyle {

    private static final double WIDTH = 4.0;
    private static final double HEIGHT = 8.0;
    private Color m_color;

    public VNoCPortStyle(ProxyNocInterface nocInterface) {
        if (nocInterface != null) {
            // Only VNMU and VNSU set a color; any other mode, or a null interface, leaves m_color
            // null.
            switch (nocInterface.getNocMode()) {
                case VNMU:
                    m_color = GraphColor.VIRTUAL_NOC_MASTER_COLOR;
                    break;
                case VNSU:
                    m_color = GraphColor.VIRTUAL_NOC_SLAVE_COLOR;
                    break;
            }
        }
    }

    @Override
    protected IVisual createVisual(@Nonnull IRenderContext context, @Nonnull IPort port) {
        PortVisual visual = new PortVisual();
        visual.update(getLocation(port));
        return visual;
    }

    @Override
    protected IVisual updateVisual(@Nonnull IRenderContext context, @Nonnull IVisual oldVisual, @Nonnull IPort port) {
        // Expects a PortVisual made by this style and only moves its frame, so the visual keeps
        // the pen it was created with.
        PortVisual visual = (PortVisual) oldVisual;
        visual.update(getLocation(port));
        return visual;
    }

    @Override
    protected RectD getBounds(@Nonnull ICanvasContext context, @Nonnull IPort port) {
        return RectD.fromCenter(getLocation(port).toPointD(), new SizeD(WIDTH, HEIGHT));
    }

    private static PointD getLocation(IPort port) {
        IPortLocationModelParameter param = port.getLocationParameter();
        // The parameter's own model resolves the absolute point, so any location model assigned to
        // the port works here.
        return param.getModel().getLocation(port, param);
    }

    /**
     * Визуальное отображение прямоугольника.
     */
    private class PortVisual implements IVisual {

        /**
         * The pen is created with each visual and takes the style's color at that moment.
         */
        private final Pen BORDER_PEN = new Pen(m_color, SwingUtils.scaleSize(5.0F));
        private final RectangularShape shape;

        public PortVisual() {
            this.shape = new Rectangle2D.Double();
        }

        public void update(IPoint location) {
            // Centres the frame on the location: at (100,40) it spans x from 98 to 102 and y from
            // 36 to 44.
            this.shape.setFrame(location.getX() - (WIDTH / 2), location.getY() - (HEIGHT / 2), WIDTH, HEIGHT);
        }

        @Override
        public void paint(IRenderContext context, Graphics2D g) {
            Paint oldPaint = g.getPaint();
            // Paint and stroke are saved and restored because this draws on the shared Graphics
            // directly, and committing the pen replaces both.
            Stroke oldStroke = g.getStroke();
            try {
                this.BORDER_PEN.commit(g);
                g.draw(this.shape);
                // Drawing and filling both use the pen's paint, so the port appears as one solid
                // block.
                g.fill(this.shape);
            } finally {
                g.setPaint(oldPaint);
                g.setStroke(oldStroke);
            }
        }
    }
}
