package ui.utils.swing.text;

import com.jidesoft.swing.DefaultOverlayable;

import ui.frmwork.resource.HResource;

/**
 * A text field that can show overlay components (hints, error marks) over itself; getOverlayable()
 * is what gets added to the layout.
 */
public class HOverlayableTextField extends HTextField {

    private DefaultOverlayable m_overlayable;

    public HOverlayableTextField(HResource resource) {
        super(resource);
    }

    /** The wrapper that shows this field with its overlays. */
    public DefaultOverlayable getOverlayable() {
        if (m_overlayable == null)
            m_overlayable = new DefaultOverlayable(this);
        return m_overlayable;
    }
}
