package ui.views.systembuilder.addrpath.style;

import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.styles.AbstractNodeStyle;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.geom.AffineTransform;

import ui.views.systembuilder.graphutils.GraphColor;

/**
 * Paints each node as a triangle pointing right, filled and outlined. The default colors are read
 * from GraphColor when the style is created, so a later refreshColors does not change styles that
 * already exist.
 */
public class TriangleNodeStyle extends AbstractNodeStyle {

   private Color m_borderColor = GraphColor.CELL_BORDER_COLOR;

   private Color m_fillColor = GraphColor.CELL_FILL_COLOR;

   /**
     * Returns the border color used to paint the triangle node
     */
   public Color getBorderColor() {
     return m_borderColor;
   }

   /**
     * Sets the border color used to paint the triangle node
     */
   public void setBorderColor(Color value) { m_borderColor = value; }

   /**
     * Returns the fill color used to paint the triangle node
     */
   public Color getFillColor() {
     return m_fillColor;
   }

   /**
     * Sets the fill color used to paint the triangle node
     */
   public void setFillColor(Color value) { m_fillColor = value; }

   /**
    * Creates the visual of the triangle node.
    * @return a new instance of a node visual
    */
    protected IVisual createVisual(IRenderContext context, INode node) {
       // The node layout at this moment fixes the size of the triangle.
       return new TriangleVisual(node.getLayout());
   }


   /**
     * Actual implementation of the triangle node visual
     First a triangle polygon is created without any scaling and translation
     */
   public class TriangleVisual implements IVisual {
     private IRectangle m_layout;
     private Polygon m_polygon;

     /**
      * Colors are not copied into the visual. paint reads the enclosing style's current fill and
      * border colors each time, so the setters take effect on the next repaint.
      */
     public TriangleVisual(IRectangle layout)
     {
       m_layout = layout;
       // Vertices in node-local coordinates are (0,0), (width, height/2) and (0,height), truncated
       // to int. For example, 30x15 gives (0,0), (30,7), (0,15). The move to the node's position
       // happens in paint.
       m_polygon = new Polygon(
             new int[] {
                     0,
                     (int) (0 + m_layout.getWidth()),
                     0
             },
             new int[] {
                     0,
                     (int) (m_layout.getHeight() / 2),
                     (int) (m_layout.getHeight())
             },
             3
             );
     }

     /**
       * Paints the node visual.
       */
     public void paint(IRenderContext context, Graphics2D oldPaintContext) {
       Graphics2D g = (Graphics2D)oldPaintContext.create();
       Paint oldPaint = g.getPaint();
       AffineTransform oldTransform = g.getTransform();
       try {
         // Create a translation that translates the polygon to the right location
         g.transform(AffineTransform.getTranslateInstance(m_layout.getX(), m_layout.getY()));

         // Fill first, so the outline drawn next stays on top of the fill.
         g.setPaint(m_fillColor);
         g.fill(m_polygon);
         g.setColor(m_borderColor);
         g.draw(m_polygon);
       } finally {
         // Restore the paint and transform objects
         g.setPaint(oldPaint);
         g.setTransform(oldTransform);
         g.dispose();
       }
     }
   }
}
