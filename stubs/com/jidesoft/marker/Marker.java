// Stand-in for JIDE's commercial marker module: a marked range of a document (an error, warning or note) with its tooltip.
package com.jidesoft.marker;

import javax.swing.text.Position;

public class Marker {
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_WARNING = 1;
    public static final int TYPE_INFO = 2;
    public static final int TYPE_NOTE = 3;

    private final Position m_start;
    private final Position m_end;
    private final int m_type;
    private final String m_toolTipText;

    Marker(Position start, Position end, int type, String toolTipText) {
        m_start = start;
        m_end = end;
        m_type = type;
        m_toolTipText = toolTipText;
    }

    /** Offsets follow the edits of the document. */
    public int getStartOffset() { return m_start.getOffset(); }
    public int getEndOffset() { return m_end.getOffset(); }
    public int getType() { return m_type; }
    public String getToolTipText() { return m_toolTipText; }
}
