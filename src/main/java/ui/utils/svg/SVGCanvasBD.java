package ui.utils.svg;

import java.awt.event.MouseWheelEvent;
import java.awt.geom.AffineTransform;

import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.swing.svg.SVGUserAgent;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.resource.utils.HResourceUtils;

/**
 * An SVG canvas for block diagrams with stepwise zoom: from the whole diagram fitted in the view
 * (zoom 1) up to {@link #MAX_ZOOM} times that. Ctrl + mouse wheel zooms at the mouse.
 */
public class SVGCanvasBD extends JSVGCanvas implements iResourceComponent {

    /** The largest zoom, relative to the fitted diagram. */
    public static final double MAX_ZOOM = 8.0;
    /** The factor of one zoom step. */
    public static final double ZOOM_STEP = 1.25;

    private final HResource m_resource;

    public SVGCanvasBD(HResource resource, SVGUserAgent ua, boolean eventsEnabled, boolean selectableText) {
        super(ua, eventsEnabled, selectableText);
        m_resource = resource;
        if (resource != null) {
            setName(resource.getKey());
            setToolTipText(HResourceUtils.getDescription(resource));
        }
        addMouseWheelListener((MouseWheelEvent e) -> {
            if (e.isControlDown()) {
                zoomAt(e.getWheelRotation() < 0 ? ZOOM_STEP : 1 / ZOOM_STEP, e.getX(), e.getY());
                e.consume();
            }
        });
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    /** The current zoom relative to the fitted diagram. */
    public double getZoom() {
        AffineTransform at = getRenderingTransform();
        return at == null ? 1.0 : Math.sqrt(Math.abs(at.getDeterminant()));
    }

    public boolean canZoomIn() {
        return getZoom() < MAX_ZOOM - 1e-6;
    }

    public boolean canZoomOut() {
        return getZoom() > 1.0 + 1e-6;
    }

    public void zoomIn() {
        zoomAt(ZOOM_STEP, getWidth() / 2.0, getHeight() / 2.0);
    }

    public void zoomOut() {
        zoomAt(1 / ZOOM_STEP, getWidth() / 2.0, getHeight() / 2.0);
    }

    /** Shows the whole diagram fitted in the view. */
    public void zoomFit() {
        resetRenderingTransform();
    }

    /** Zooms by the factor about the point (x, y) of the view, kept within 1 .. MAX_ZOOM. */
    private void zoomAt(double factor, double x, double y) {
        double zoom = getZoom();
        double target = Math.max(1.0, Math.min(MAX_ZOOM, zoom * factor));
        if (target <= 1.0 + 1e-6) {
            zoomFit();
            return;
        }
        double f = target / zoom;
        AffineTransform at = AffineTransform.getTranslateInstance(x, y);
        at.scale(f, f);
        at.translate(-x, -y);
        AffineTransform current = getRenderingTransform();
        if (current != null) {
            at.concatenate(current);
        }
        setRenderingTransform(at);
    }
}
