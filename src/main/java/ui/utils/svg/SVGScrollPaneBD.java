package ui.utils.svg;

import org.apache.batik.swing.JSVGScrollPane;

/**
 * The scroll pane of an {@link SVGCanvasBD}.
 */
public class SVGScrollPaneBD extends JSVGScrollPane {

    public SVGScrollPaneBD(SVGCanvasBD canvas) {
        super(canvas);
    }

    @Override
    public SVGCanvasBD getCanvas() {
        return (SVGCanvasBD) super.getCanvas();
    }

    /**
     * Removes the horizontal and vertical scroll bars: the diagram is moved with the canvas's zoom
     * and pan only.
     */
    public void removeAxisProps() {
        if (horizontalPanel != null) {
            remove(horizontalPanel);
        }
        if (vertical != null) {
            remove(vertical);
        }
        revalidate();
    }
}
