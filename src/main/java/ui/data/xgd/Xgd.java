package ui.data.xgd;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A drawing in the XGD graphics format: the ids of the layer definitions it uses and the graphics
 * settings of the layer being drawn.
 */
public class Xgd
{
    /** The settings of the layer being drawn, applied to a graphics context. */
    public static class GraphicsMgr
    {
        private Color m_frameColor;
        private Color m_fillColor;
        private Composite m_fillComposite;
        private Stroke m_stroke;

        public void setFrameColor(Color c) { m_frameColor = c; }
        public void setFillColor(Color c) { m_fillColor = c; }
        public void setFillComposite(Composite c) { m_fillComposite = c; }
        public void setStroke(Stroke s) { m_stroke = s; }
        public Color getFrameColor() { return m_frameColor; }
        public Color getFillColor() { return m_fillColor; }
        public Composite getFillComposite() { return m_fillComposite; }
        public Stroke getStroke() { return m_stroke; }

        /** Prepares g for filling a shape of the layer. */
        public void applyFill(Graphics2D g)
        {
            if (m_fillComposite != null) g.setComposite(m_fillComposite);
            if (m_fillColor != null) g.setColor(m_fillColor);
        }

        /** Prepares g for drawing the outline of a shape of the layer. */
        public void applyFrame(Graphics2D g)
        {
            if (m_stroke != null) g.setStroke(m_stroke);
            if (m_frameColor != null) g.setColor(m_frameColor);
        }
    }

    public final GraphicsMgr m_mgr = new GraphicsMgr();
    /** The ids of the layer definitions the drawing uses. */
    public final Set<Short> m_usedLayerDefs = new LinkedHashSet<Short>();
    /** Screen pixels per drawing unit, which line widths follow. */
    public float m_lineScale = 1f;
}
