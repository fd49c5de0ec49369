package ui.utils.swing.scroll;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.border.Border;

import ui.utils.swing.SwingUtils;

/**
 * The application's scroll pane: scrolls at a readable speed and can drop its border.
 */
public class HScrollPane extends JScrollPane {

    private boolean m_isIgnoreBorder = false;

    public HScrollPane() {
        this(null);
    }

    public HScrollPane(Component view) {
        this(view, VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    public HScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
        super(view, vsbPolicy, hsbPolicy);
        getVerticalScrollBar().setUnitIncrement(SwingUtils.scaleSize(16));
        getHorizontalScrollBar().setUnitIncrement(SwingUtils.scaleSize(16));
    }

    /** No border around the pane. */
    public void setEmptyBorder() {
        setBorder(SwingUtils.createEmptyBorder());
        setViewportBorder(null);
    }

    /** When set, borders given later (by the look and feel) are ignored and none is drawn. */
    public void setIgnoreBorder(boolean isIgnoreBorder) {
        m_isIgnoreBorder = isIgnoreBorder;
        if (isIgnoreBorder)
            super.setBorder(SwingUtils.createEmptyBorder());
    }

    @Override
    public void setBorder(Border border) {
        super.setBorder(m_isIgnoreBorder ? SwingUtils.createEmptyBorder() : border);
    }
}
