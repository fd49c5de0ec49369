// Stand-in for JIDE's commercial code editor module: a text editor with syntax colouring, markers, line numbers and the editor's settings, on a JTextPane.
package com.jidesoft.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Segment;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

import com.jidesoft.editor.action.DefaultInputHandler;
import com.jidesoft.editor.caret.CaretModel;
import com.jidesoft.editor.tokenmarker.Token;
import com.jidesoft.editor.tokenmarker.TokenMarker;
import com.jidesoft.marker.Marker;
import com.jidesoft.marker.MarkerModel;

/**
 * Imitates a code editor by putting a JTextPane in a scroll pane, with a line-number row header
 * and a marker model whose markers are drawn as waved underlines. Each insert or removal queues a
 * single restyle on the event thread, starting from the earliest changed line; the restyle runs
 * the token marker over every line from there and sets character attributes from the style schema.
 * Line queries go through the document's root element, one element per line. In overwrite mode,
 * typing one character replaces the next one on the line. Several colour and display settings are
 * only stored here and are never read.
 */
public class CodeEditor extends JPanel {
    public static final String PROPERTY_OVERWRITE_ENABLED = "overwriteEnabled";
    public static final String PROPERTY_EDITABLE = "editable";

    private final EditorPane m_pane = new EditorPane();
    private final JScrollPane m_scroll = new JScrollPane(m_pane);
    private final LineNumberMargin m_lineNumbers = new LineNumberMargin();
    private final CaretModel m_caretModel = new CaretModel(m_pane);
    private final MarkerModel m_markerModel = new MarkerModel(m_pane.getDocument());
    private SyntaxStyleSchema m_styles = new SyntaxStyleSchema();
    private TokenMarker m_tokenMarker;
    private DefaultInputHandler m_inputHandler;

    private Color m_lineHighlightColor = new Color(255, 255, 215);
    private Color m_highlightColor = Color.YELLOW;
    private Color m_bracketHighlightColor;
    private Color m_specialCharactersColor;
    private Color m_matchingWordHighlightColor;
    private boolean m_lineHighlightVisible = true;
    private boolean m_lineNumberVisible;
    private boolean m_codeFoldingEnabled;
    private boolean m_matchingWordsVisible;
    private boolean m_bracketHighlightVisible;
    private boolean m_specialCharactersVisible;
    private boolean m_blockCaret;
    private boolean m_paintInvalid;
    private boolean m_overwriteEnabled;
    private int m_tabSize = 4;
    private int m_electricScroll;
    private boolean m_restylePending;
    private int m_restyleFrom = Integer.MAX_VALUE;

    public CodeEditor() {
        super(new BorderLayout());
        m_pane.setFont(new Font("Monospaced", Font.PLAIN, 12));
        m_pane.setSelectionColor(new Color(160, 179, 240));
        add(m_scroll, BorderLayout.CENTER);
        m_pane.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { changed(e); }
            public void removeUpdate(DocumentEvent e) { changed(e); }
            public void changedUpdate(DocumentEvent e) { }
        });
        m_pane.addCaretListener(e -> m_pane.repaint());
        m_markerModel.addChangeListener(e -> updateMarkerHighlights());
        setInputHandler(new DefaultInputHandler());
        applyTabSize();
    }

    // -- text

    public void setText(String text) {
        m_markerModel.clearMarkers();
        m_pane.setText(text);
    }

    public String getText() { return m_pane.getText(); }
    public Document getDocument() { return m_pane.getDocument(); }
    public String getSelectedText() { return m_pane.getSelectedText(); }

    public void setEditable(boolean editable) {
        boolean old = m_pane.isEditable();
        m_pane.setEditable(editable);
        firePropertyChange(PROPERTY_EDITABLE, old, editable);
    }

    public boolean isEditable() { return m_pane.isEditable(); }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        // the look and feel's panel font is not the text's font
        if (m_pane != null && font != null && !(font instanceof javax.swing.plaf.UIResource)) {
            m_pane.setFont(font);
            m_lineNumbers.setFont(font);
            applyTabSize();
            m_lineNumbers.revalidate();
        }
    }

    @Override
    public void requestFocus() { m_pane.requestFocus(); }
    @Override
    public boolean requestFocusInWindow() { return m_pane.requestFocusInWindow(); }

    // -- lines

    private Element root() { return m_pane.getDocument().getDefaultRootElement(); }

    public int getLineCount() { return root().getElementCount(); }

    public int getLineOfOffset(int offset) { return root().getElementIndex(offset); }

    public int getLineStartOffset(int line) {
        return line < 0 || line >= getLineCount() ? -1 : root().getElement(line).getStartOffset();
    }

    /** @return the offset just past the line's last character, before its line break */
    public int getLineEndOffset(int line) {
        if (line < 0 || line >= getLineCount()) {
            return -1;
        }
        return Math.min(root().getElement(line).getEndOffset() - 1, m_pane.getDocument().getLength());
    }

    /** @return the text of line without its line break, or null when there is no such line */
    public String getLineText(int line) {
        int start = getLineStartOffset(line);
        if (start < 0) {
            return null;
        }
        try {
            return m_pane.getDocument().getText(start, getLineEndOffset(line) - start);
        } catch (BadLocationException e) {
            return null;
        }
    }

    public int getLineHeight() {
        return m_pane.getFontMetrics(m_pane.getFont()).getHeight();
    }

    /** @return the first line that is visible at the top */
    public int getFirstLine() {
        return m_scroll.getViewport().getViewPosition().y / Math.max(1, getLineHeight());
    }

    /** Scrolls so that line is at the top, as far as the text allows. */
    public void setFirstLine(int line) {
        m_pane.revalidate();
        m_scroll.validate();
        int y = Math.max(0, line) * getLineHeight();
        int maxY = Math.max(0, m_pane.getPreferredSize().height - m_scroll.getViewport().getExtentSize().height);
        m_scroll.getViewport().setViewPosition(new Point(m_scroll.getViewport().getViewPosition().x, Math.min(y, maxY)));
    }

    public int getVisibleLineCount() {
        return m_scroll.getViewport().getExtentSize().height / Math.max(1, getLineHeight());
    }

    public JScrollBar getVerticalScrollBar() { return m_scroll.getVerticalScrollBar(); }
    public JScrollBar getHorizontalScrollBar() { return m_scroll.getHorizontalScrollBar(); }

    // -- caret

    public CaretModel getCaretModel() { return m_caretModel; }
    public int getCaretPosition() { return m_pane.getCaretPosition(); }
    public void setCaretPosition(int offset) { m_pane.setCaretPosition(offset); }
    public void addCaretListener(CaretListener l) { m_pane.addCaretListener(l); }
    public void removeCaretListener(CaretListener l) { m_pane.removeCaretListener(l); }

    /** Moves the caret to the start of the text; select keeps the text passed over selected. */
    public void moveToDocumentStart(boolean select) {
        if (select) {
            m_pane.moveCaretPosition(0);
        } else {
            m_pane.setCaretPosition(0);
        }
    }

    public void moveToDocumentEnd(boolean select) {
        int end = m_pane.getDocument().getLength();
        if (select) {
            m_pane.moveCaretPosition(end);
        } else {
            m_pane.setCaretPosition(end);
        }
    }

    public void select(int start, int end) { m_pane.select(start, end); }

    public boolean isOverwriteEnabled() { return m_overwriteEnabled; }

    public void setOverwriteEnabled(boolean overwrite) {
        boolean old = m_overwriteEnabled;
        m_overwriteEnabled = overwrite;
        firePropertyChange(PROPERTY_OVERWRITE_ENABLED, old, overwrite);
    }

    /** @return the code editor that fired evt, or null */
    public static CodeEditor getCodeEditor(PropertyChangeEvent evt) {
        Object source = evt == null ? null : evt.getSource();
        if (source instanceof CodeEditor) {
            return (CodeEditor) source;
        }
        return source instanceof JComponent
                ? (CodeEditor) SwingUtilities.getAncestorOfClass(CodeEditor.class, (JComponent) source) : null;
    }

    // -- painting, colours and settings

    /** @return the component that paints the text (its foreground and background are the text's) */
    public JTextPane getPainter() { return m_pane; }

    public Color getCaretColor() { return m_pane.getCaretColor(); }
    public void setCaretColor(Color c) { m_pane.setCaretColor(c); }
    public Color getSelectionColor() { return m_pane.getSelectionColor(); }
    public void setSelectionColor(Color c) { m_pane.setSelectionColor(c); }
    public Color getLineHighlightColor() { return m_lineHighlightColor; }
    public void setLineHighlightColor(Color c) { m_lineHighlightColor = c; m_pane.repaint(); }
    public boolean isLineHighlightVisible() { return m_lineHighlightVisible; }
    public void setLineHighlightVisible(boolean b) { m_lineHighlightVisible = b; m_pane.repaint(); }
    /** The colour of found text. */
    public Color getHighlightColor() { return m_highlightColor; }
    public void setHighlightColor(Color c) { m_highlightColor = c; }
    public Color getBracketHighlightColor() { return m_bracketHighlightColor; }
    public void setBracketHighlightColor(Color c) { m_bracketHighlightColor = c; }
    /**
     * In this stub the flag is only stored and no matching bracket is ever painted, while JIDE's
     * editor highlights the matching bracket when it is set.
     */
    public boolean isBracketHighlightVisible() { return m_bracketHighlightVisible; }
    public void setBracketHighlightVisible(boolean b) { m_bracketHighlightVisible = b; }
    public Color getSpecialCharactersColor() { return m_specialCharactersColor; }
    public void setSpecialCharactersColor(Color c) { m_specialCharactersColor = c; }
    public boolean isSpecialCharactersVisible() { return m_specialCharactersVisible; }
    public void setSpecialCharactersVisible(boolean b) { m_specialCharactersVisible = b; }
    public Color getMatchingWordHighlightColor() { return m_matchingWordHighlightColor; }
    public void setMatchingWordHighlightColor(Color c) { m_matchingWordHighlightColor = c; }
    public boolean isMatchingWordsVisible() { return m_matchingWordsVisible; }
    public void setMatchingWordsVisible(boolean b) { m_matchingWordsVisible = b; }
    /**
     * In this stub the flag is only stored and no text is ever folded, whereas JIDE's editor folds
     * code when it is enabled.
     */
    public boolean isCodeFoldingEnabled() { return m_codeFoldingEnabled; }
    public void setCodeFoldingEnabled(boolean b) { m_codeFoldingEnabled = b; }
    public boolean isBlockCaret() { return m_blockCaret; }
    public void setBlockCaret(boolean b) { m_blockCaret = b; }
    public boolean isPaintInvalid() { return m_paintInvalid; }
    public void setPaintInvalid(boolean b) { m_paintInvalid = b; }
    public int getElectricScroll() { return m_electricScroll; }
    public void setElectricScroll(int lines) { m_electricScroll = lines; }

    public boolean isCaretVisible() { return m_pane.getCaret().isVisible(); }
    public void setCaretVisible(boolean b) { m_pane.getCaret().setVisible(b); }
    public boolean isCaretBlinks() { return m_pane.getCaret().getBlinkRate() > 0; }
    public void setCaretBlinks(boolean b) { m_pane.getCaret().setBlinkRate(b ? 500 : 0); }

    public boolean isLineNumberVisible() { return m_lineNumberVisible; }

    public void setLineNumberVisible(boolean visible) {
        m_lineNumberVisible = visible;
        m_scroll.setRowHeaderView(visible ? m_lineNumbers : null);
    }

    public int getTabSize() { return m_tabSize; }

    public void setTabSize(int size) {
        m_tabSize = Math.max(1, size);
        applyTabSize();
    }

    private void applyTabSize() {
        int width = m_pane.getFontMetrics(m_pane.getFont()).charWidth(' ') * m_tabSize;
        TabStop[] stops = new TabStop[100];
        for (int i = 0; i < stops.length; i++) {
            stops[i] = new TabStop((i + 1) * width);
        }
        SimpleAttributeSet attrs = new SimpleAttributeSet();
        StyleConstants.setTabSet(attrs, new TabSet(stops));
        StyledDocument doc = m_pane.getStyledDocument();
        doc.setParagraphAttributes(0, doc.getLength() + 1, attrs, false);
    }

    public DefaultInputHandler getInputHandler() { return m_inputHandler; }

    public void setInputHandler(DefaultInputHandler handler) {
        if (m_inputHandler != null) {
            m_inputHandler.uninstall(this);
        }
        m_inputHandler = handler;
        if (handler != null) {
            handler.install(this);
        }
    }

    // -- syntax colouring

    public SyntaxStyleSchema getStyles() { return m_styles; }

    public void setStyles(SyntaxStyleSchema styles) {
        m_styles = styles != null ? styles : new SyntaxStyleSchema();
        scheduleRestyle(0);
    }

    public TokenMarker getTokenMarker() { return m_tokenMarker; }

    public void setTokenMarker(TokenMarker marker) {
        m_tokenMarker = marker;
        scheduleRestyle(0);
    }

    public MarkerModel getMarkerModel() { return m_markerModel; }

    private void changed(DocumentEvent e) {
        scheduleRestyle(getLineOfOffset(e.getOffset()));
        m_lineNumbers.revalidate();
        m_lineNumbers.repaint();
    }

    /** Colours again the lines from line on, once the current edit is over. */
    private void scheduleRestyle(int line) {
        m_restyleFrom = Math.min(m_restyleFrom, line);
        if (!m_restylePending) {
            m_restylePending = true;
            SwingUtilities.invokeLater(() -> {
                m_restylePending = false;
                int from = m_restyleFrom;
                m_restyleFrom = Integer.MAX_VALUE;
                restyle(from);
            });
        }
    }

    private void restyle(int firstLine) {
        StyledDocument doc = m_pane.getStyledDocument();
        if (m_tokenMarker == null) {
            return;
        }
        Segment segment = new Segment();
        for (int line = Math.max(0, firstLine); line < getLineCount(); line++) {
            int start = getLineStartOffset(line);
            try {
                doc.getText(start, getLineEndOffset(line) - start, segment);
            } catch (BadLocationException e) {
                return;
            }
            List<Token> tokens = m_tokenMarker.markTokens(segment, line);
            int offset = start;
            for (Token token : tokens) {
                doc.setCharacterAttributes(offset, token.length, attributesOf(m_styles.getStyle(token.id)), true);
                offset += token.length;
            }
        }
    }

    private static SimpleAttributeSet attributesOf(SyntaxStyle style) {
        SimpleAttributeSet attrs = new SimpleAttributeSet();
        if (style != null) {
            if (style.getForeground() != null) {
                StyleConstants.setForeground(attrs, style.getForeground());
            }
            if (style.getBackground() != null) {
                StyleConstants.setBackground(attrs, style.getBackground());
            }
            StyleConstants.setBold(attrs, style.isBold());
            StyleConstants.setItalic(attrs, style.isItalic());
            StyleConstants.setUnderline(attrs, style.getEffect() == SyntaxStyle.EFFECT_UNDERLINE
                    || style.getEffect() == SyntaxStyle.EFFECT_WAVED);
            StyleConstants.setStrikeThrough(attrs, style.getEffect() == SyntaxStyle.EFFECT_STRIKE_THROUGH);
        }
        return attrs;
    }

    // -- markers

    /** @return the colour markers of type are drawn with */
    public static Color getMarkerColor(int type) {
        switch (type) {
            case Marker.TYPE_ERROR: return new Color(230, 50, 50);
            case Marker.TYPE_WARNING: return new Color(230, 160, 0);
            case Marker.TYPE_INFO: return new Color(60, 120, 220);
            default: return new Color(90, 160, 90);
        }
    }

    private void updateMarkerHighlights() {
        Highlighter highlighter = m_pane.getHighlighter();
        for (Highlighter.Highlight h : highlighter.getHighlights()) {
            if (h.getPainter() instanceof WavePainter) {
                highlighter.removeHighlight(h);
            }
        }
        for (Marker marker : m_markerModel.getMarkers()) {
            try {
                highlighter.addHighlight(marker.getStartOffset(), marker.getEndOffset(), new WavePainter(getMarkerColor(marker.getType())));
            } catch (BadLocationException e) {
                // a marker outside the text is not drawn
            }
        }
        m_pane.repaint();
    }

    /** Draws a waved line under marked text. */
    private static class WavePainter extends DefaultHighlighter.DefaultHighlightPainter {
        WavePainter(Color color) {
            super(color);
        }

        @Override
        public Shape paintLayer(Graphics g, int p0, int p1, Shape bounds, JTextComponent c, javax.swing.text.View view) {
            Rectangle r;
            try {
                Shape s = view.modelToView(p0, javax.swing.text.Position.Bias.Forward, p1, javax.swing.text.Position.Bias.Backward, bounds);
                r = s.getBounds();
            } catch (BadLocationException e) {
                return null;
            }
            g.setColor(getColor());
            int y = r.y + r.height - 2;
            for (int x = r.x; x < r.x + r.width; x += 4) {
                g.drawLine(x, y, x + 2, y - 2);
                g.drawLine(x + 2, y - 2, x + 4, y);
            }
            return r;
        }
    }

    /** The text: paints the caret line's highlight, types over text in overwrite mode, no wrapping. */
    private class EditorPane extends JTextPane {
        EditorPane() {
            setOpaque(false);
        }

        @Override
        public boolean getScrollableTracksViewportWidth() {
            return getParent() == null || getUI().getPreferredSize(this).width <= getParent().getSize().width;
        }

        @Override
        public void replaceSelection(String content) {
            if (m_overwriteEnabled && getSelectionStart() == getSelectionEnd() && content != null && content.length() == 1) {
                int end = getLineEndOffset(getLineOfOffset(getCaretPosition()));
                if (getCaretPosition() < end) {
                    moveCaretPosition(getCaretPosition() + 1);
                }
            }
            super.replaceSelection(content);
        }

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            if (m_lineHighlightVisible && m_lineHighlightColor != null) {
                try {
                    Rectangle r = modelToView(getCaretPosition());
                    if (r != null) {
                        g.setColor(m_lineHighlightColor);
                        g.fillRect(0, r.y, getWidth(), r.height);
                    }
                } catch (BadLocationException e) {
                    // no caret line to highlight
                }
            }
            super.paintComponent(g);
        }
    }

    /** The row header that shows the line numbers. */
    private class LineNumberMargin extends JComponent {
        @Override
        public Dimension getPreferredSize() {
            FontMetrics fm = getFontMetrics(m_pane.getFont());
            int digits = Math.max(3, String.valueOf(getLineCount()).length());
            return new Dimension(fm.charWidth('0') * digits + 10, m_pane.getPreferredSize().height);
        }

        @Override
        protected void paintComponent(Graphics g) {
            Rectangle clip = g.getClipBounds();
            g.setColor(m_pane.getBackground());
            g.fillRect(clip.x, clip.y, clip.width, clip.height);
            g.setFont(m_pane.getFont());
            g.setColor(Color.GRAY);
            FontMetrics fm = g.getFontMetrics();
            int height = getLineHeight();
            int first = clip.y / Math.max(1, height);
            int last = Math.min(getLineCount() - 1, (clip.y + clip.height) / Math.max(1, height));
            for (int line = first; line <= last; line++) {
                try {
                    Rectangle r = m_pane.modelToView(getLineStartOffset(line));
                    if (r != null) {
                        String text = String.valueOf(line + 1);
                        g.drawString(text, getWidth() - 5 - fm.stringWidth(text), r.y + fm.getAscent());
                    }
                } catch (BadLocationException e) {
                    return;
                }
            }
        }
    }
}
