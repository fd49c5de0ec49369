package ui.utils.svg;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.StringReader;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGLocatable;
import org.w3c.dom.svg.SVGRect;

/**
 * Helpers for SVG documents shown in batik canvases.
 */
public class SVGUtils {

    private SVGUtils() {
    }

    /**
     * Parses SVG text into a document for the canvas; relative references resolve against the
     * canvas's current document URI.
     */
    public static SVGDocument createSVGDocument(JSVGCanvas canvas, String xml) throws IOException {
        SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(XMLResourceDescriptor.getXMLParserClassName());
        String uri = (canvas != null && canvas.getURI() != null) ? canvas.getURI() : "file:/svg-data.svg";
        return factory.createSVGDocument(uri, new StringReader(xml == null ? "" : xml));
    }

    /**
     * The bounding box of an element in its user space: the rendered box once the canvas has built
     * the document, else the x, y, width and height attributes. Null when neither is known.
     */
    public static Rectangle2D getBBox(Element element) {
        if (element == null) {
            return null;
        }
        if (element instanceof SVGLocatable) {
            try {
                SVGRect r = ((SVGLocatable) element).getBBox();
                if (r != null) {
                    return new Rectangle2D.Float(r.getX(), r.getY(), r.getWidth(), r.getHeight());
                }
            } catch (RuntimeException e) {
                // not built yet: fall back to the attributes
            }
        }
        try {
            return new Rectangle2D.Float(parse(element.getAttribute("x")), parse(element.getAttribute("y")),
                    Float.parseFloat(element.getAttribute("width")), Float.parseFloat(element.getAttribute("height")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static float parse(String s) {
        return (s == null || s.isEmpty()) ? 0f : Float.parseFloat(s);
    }
}
