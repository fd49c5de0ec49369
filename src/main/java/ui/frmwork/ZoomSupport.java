package ui.frmwork;

/**
 * A view that can zoom; the zoom commands call it.
 */
public interface ZoomSupport {

    boolean canZoom();

    boolean canZoomIn();

    boolean canZoomOut();

    void zoomIn();

    void zoomOut();

    void zoomFit();

    void zoomArea();
}
