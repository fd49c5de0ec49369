package ui.texteditor.lsp4v;

import com.jidesoft.marker.MarkerArea;

/**
 * Paints the marker eye of a code editor (the summary of its markers beside the scroll bar) and
 * gives its tooltip. Language-aware editors override it.
 */
public class CodeEditorMarkerEyePainter
{
    /** @return the tooltip of the marker area the eye belongs to */
    public String getToolTipText(MarkerArea markerArea)
    {
        return markerArea == null ? null : markerArea.getToolTipText();
    }
}
