// Stand-in for JIDE's commercial marker module: the markers of one document; their offsets move with its edits.
package com.jidesoft.marker;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

public class MarkerModel {
    private final Document m_document;
    private final List<Marker> m_markers = new ArrayList<>();
    private final List<ChangeListener> m_listeners = new ArrayList<>();

    public MarkerModel(Document document) {
        m_document = document;
    }

    public Document getDocument() {
        return m_document;
    }

    /**
     * Marks [startOffset, endOffset) of the document; offsets outside it are clamped.
     * @param type Marker.TYPE_ERROR, TYPE_WARNING, TYPE_INFO or TYPE_NOTE
     */
    public Marker addMarker(int startOffset, int endOffset, int type, String toolTipText) {
        int length = m_document.getLength();
        int start = Math.max(0, Math.min(startOffset, length));
        int end = Math.max(start, Math.min(endOffset, length));
        Marker marker;
        try {
            marker = new Marker(m_document.createPosition(start), m_document.createPosition(end), type, toolTipText);
        } catch (BadLocationException e) {
            throw new IllegalArgumentException(e);
        }
        m_markers.add(marker);
        fireChanged();
        return marker;
    }

    public void removeMarker(Marker marker) {
        if (m_markers.remove(marker)) {
            fireChanged();
        }
    }

    public void clearMarkers() {
        if (!m_markers.isEmpty()) {
            m_markers.clear();
            fireChanged();
        }
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(m_markers);
    }

    public int getMarkerCount() {
        return m_markers.size();
    }

    public void addChangeListener(ChangeListener l) { m_listeners.add(l); }
    public void removeChangeListener(ChangeListener l) { m_listeners.remove(l); }

    private void fireChanged() {
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<>(m_listeners)) {
            l.stateChanged(e);
        }
    }
}
