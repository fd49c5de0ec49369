/*
 * Parses the SVG at a URL with Batik, builds its graphics tree in a static bridge context, and
 * paints that tree into a new ARGB image of the requested size. The drawing is scaled uniformly to
 * fit when the document reports a positive size, and is painted unscaled otherwise.
 */
package ui.icon;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Dimension2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.svg.SVGDocument;

/**
 * Renders an SVG file into an image of a given size (with Batik).
 */
public class HSVGImageLoader {

    private HSVGImageLoader() {
    }

    /**
     * @return the SVG at the URL rendered into a width x height image, scaled to fit
     * @throws IOException if the file can't be read or parsed
     */
    public static Image loadSVG(URL url, int width, int height) throws IOException {
        String parser = XMLResourceDescriptor.getXMLParserClassName();
        SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(parser);
        SVGDocument doc = factory.createSVGDocument(url.toString());

        UserAgentAdapter agent = new UserAgentAdapter();
        BridgeContext ctx = new BridgeContext(agent, new DocumentLoader(agent));
        // STATIC tells Batik the document needs no scripting or animation support, so the tree is
        // built once for a single paint.
        ctx.setDynamicState(BridgeContext.STATIC);
        GraphicsNode node = new GVTBuilder().build(ctx, doc);
        // Read after the build, which is what fills in the document size.
        Dimension2D size = ctx.getDocumentSize();

        // BufferedImage rejects zero or negative sizes, so a requested width of 0 becomes 1.
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            // The smaller ratio keeps the aspect and fits both sides: a 100x100 document into
            // 32x16 gives min(0.32, 0.16) = 0.16, a 16x16 drawing at the top left.
            double scale = Math.min(w / size.getWidth(), h / size.getHeight());
            g.transform(AffineTransform.getScaleInstance(scale, scale));
        }
        node.paint(g);
        g.dispose();
        ctx.dispose();
        return image;
    }
}
