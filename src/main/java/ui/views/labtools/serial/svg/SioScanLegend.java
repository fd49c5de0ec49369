package ui.views.labtools.serial.svg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.apache.batik.swing.JSVGCanvas;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGRectElement;
import org.w3c.dom.svg.SVGTextElement;

import ui.data.labtools.serial.HardwareSioScan;
import ui.utils.HSystem;
import ui.utils.svg.SVGUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * Component to display the legend on right side of the svg component.
 * The svg text labels are hidden and painted by this component instead.
 */
@SuppressWarnings("serial")
public class SioScanLegend extends JComponent {

    /**
     * Shared by every legend instance: 10 pixels on each side, which paint() uses to offset labels
     * and erase the bottom edge.
     */
    private static Insets INSETS = new Insets(10, 10, 10, 10); 
    private HardwareSioScan m_scan ;
    private String m_key;
    private JSVGCanvas m_canvas ;
    private JLabel m_template = new JLabel();

    public SioScanLegend(HardwareSioScan scan, String key) {
        m_scan = scan;
        m_key = key; 
        m_canvas = new JSVGCanvas();
        
        // Posting a resize event each time the hierarchy changes makes the canvas re-fit itself to
        // the size its parent gives it.
        addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                // Force the JSVGCanvas to accept its size from its parent
                ComponentEvent ce = new ComponentEvent(m_canvas, ComponentEvent.COMPONENT_RESIZED);
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(ce);
            }
        });
        
        setLayout(new BorderLayout());
        add(m_canvas);
        update(); 
    }
 
    
    /**
     * If loading fails, the canvas keeps whatever document it had, and the preferred size below
     * follows that.
     */
    public void update() {
        try {
            String xml = m_scan.getSVGLegendData(m_key);
            SVGDocument doc = SVGUtils.createSVGDocument(m_canvas, xml);
            Element root = doc.getDocumentElement();
            // Set the SVG document coordinate system values (see the W3C SVG spec...)
            root.setAttribute("viewBox", "0 0 300 1000");
            root.setAttribute("preserveAspectRatio", "none");
            
            NodeList nodes = doc.getElementsByTagName("text");
            for (int i = 0; i < nodes.getLength(); i++) {
                assert nodes.item(i) instanceof SVGTextElement;
                SVGTextElement txt = (SVGTextElement) nodes.item(i);
                // The SVG text is hidden because paint() draws each label with a JLabel instead.
                txt.setAttribute("visibility", "hidden");
            }

            m_canvas.setDocumentState(3);
            m_canvas.setSVGDocument(doc);
        }
        catch (Exception e) { 
        }

        // 100 x 100 when a document is loaded, otherwise 0 x 0 so an empty legend takes no space.
        Dimension dim = m_canvas.getSVGDocument() != null ? new Dimension(100, 100) : new Dimension();
        setPreferredSize(dim);

    }

    @Override
    public Insets getInsets() {
        return INSETS;
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (m_canvas.getGraphicsNode() == null) {
            return;
        }
        // Any zoom or pan is undone so the view box transform maps document units straight to
        // canvas pixels.
        if (!m_canvas.getRenderingTransform().equals(m_canvas.getInitialTransform())) {
            m_canvas.resetRenderingTransform();
        }

        Graphics2D g2 = (Graphics2D) g;
        AffineTransform tx = g2.getTransform();
        Insets insets = getInsets();
        AffineTransform vbt = m_canvas.getViewBoxTransform();

        SVGDocument doc = m_canvas.getSVGDocument();
        NodeList rectNodes = doc.getElementsByTagName("rect");
        NodeList textNodes = doc.getElementsByTagName("text");

        if (HSystem.upgradeLookAndFeel()) {
            // make sure that background color for this component is same as other components
            // so that changes in this component is seen as a "part of" the SC/DC charts.
            g.setColor(getBackground());
            g2.fillRect(m_canvas.getWidth() - -insets.left - 55, 0, m_template.getWidth() + insets.right + 2,
                    m_canvas.getHeight() + insets.bottom);
            m_template.setForeground(HColorUtils.getLabelForeground());
            g2.setColor(HColorUtils.getLabelForeground());
        }
        // Text element i is the label for rect element i, so the document must list them in the
        // same order and have at least as many texts as rects.
        for (int i = 0; i < rectNodes.getLength(); i++) {
            SVGRectElement rct = (SVGRectElement) rectNodes.item(i);

            Rectangle2D r = SVGUtils.getBBox(rct);
            if (r != null) {
                float y;
                try {
                    // The rect's own y attribute replaces the box's y; a missing or unparsable
                    // value becomes 0.
                    y = Float.parseFloat(rct.getAttribute("y"));
                }
                catch (Exception e) {
                    y = 0;
                }

                // use the rect's "y" attribute as the vertical position
                r = new Rectangle2D.Double(r.getX(), y, r.getWidth(), r.getHeight());
                // transform the shape from the svg doc to the current scale factor of the svg canvas
                // and then use the bounding box for the new shape
                r = vbt.createTransformedShape(r).getBounds2D();

                SVGTextElement txt = (SVGTextElement) textNodes.item(i);
                m_template.setText(txt.getTextContent());
                m_template.setSize(m_template.getPreferredSize());
                // A label is drawn only if the scaled rect is at least as tall as the label. For
                // example, a 30 pixel rect with a 16 pixel label is drawn 7 pixels below the
                // rect's top, to the right of the rect.
                if (r.getHeight() >= m_template.getHeight()) {
                    AffineTransform at = new AffineTransform(tx);
                    at.translate(insets.left + r.getX() + r.getWidth(), insets.top + r.getY()
                            + (r.getHeight() - m_template.getHeight()) / 2);
                    g2.setTransform(at);

                    m_template.paint(g2);
                    // Restores the caller's transform so the next label is positioned from the
                    // same origin.
                    g2.setTransform(tx);
                }
            }
        }

        g.setColor(getBackground()); // color of bottom inset
        g.fillRect(0, getHeight() - insets.bottom, getWidth(), insets.bottom); // erase old text
    }

}
