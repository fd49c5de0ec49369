// Stand-in for JIDE's commercial marker module: the stripe beside a code editor that shows where its markers are; a click goes to one.
package com.jidesoft.marker;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComponent;

import com.jidesoft.editor.CodeEditor;

public class MarkerArea extends JComponent {
    private static final int MARK_HEIGHT = 3;
    private final CodeEditor m_editor;

    public MarkerArea(CodeEditor editor) {
        m_editor = editor;
        editor.getMarkerModel().addChangeListener(e -> {
            updateToolTip();
            repaint();
        });
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                Marker marker = markerAt(e.getY());
                if (marker != null) {
                    m_editor.setCaretPosition(marker.getStartOffset());
                    m_editor.requestFocus();
                }
            }
        });
        updateToolTip();
    }

    public CodeEditor getCodeEditor() { return m_editor; }
    public MarkerModel getMarkerModel() { return m_editor.getMarkerModel(); }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(12, 0);
    }

    /** The tooltip sums the markers up, e.g. "1 error, 2 warnings". */
    private void updateToolTip() {
        int[] counts = new int[4];
        for (Marker m : getMarkerModel().getMarkers()) {
            counts[Math.max(0, Math.min(3, m.getType()))]++;
        }
        String[] names = { "error", "warning", "info", "note" };
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                sb.append(sb.length() > 0 ? ", " : "").append(counts[i]).append(' ').append(names[i]).append(counts[i] > 1 ? "s" : "");
            }
        }
        setToolTipText(sb.length() > 0 ? sb.toString() : "No problems");
    }

    private int yOf(Marker m) {
        int lines = Math.max(1, m_editor.getLineCount());
        return (int) ((long) m_editor.getLineOfOffset(m.getStartOffset()) * (getHeight() - MARK_HEIGHT) / lines);
    }

    private Marker markerAt(int y) {
        for (Marker m : getMarkerModel().getMarkers()) {
            int my = yOf(m);
            if (y >= my - 1 && y <= my + MARK_HEIGHT + 1) {
                return m;
            }
        }
        return null;
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        Marker m = markerAt(e.getY());
        return m != null && m.getToolTipText() != null ? m.getToolTipText() : getToolTipText();
    }

    @Override
    protected void paintComponent(Graphics g) {
        List<Marker> markers = getMarkerModel().getMarkers();
        for (Marker m : markers) {
            g.setColor(CodeEditor.getMarkerColor(m.getType()));
            g.fillRect(2, yOf(m), getWidth() - 4, MARK_HEIGHT);
        }
    }
}
