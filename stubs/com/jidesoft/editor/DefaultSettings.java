// Stand-in for JIDE's commercial code editor module: a bundle of code editor settings (font, colours, caret, styles) that can be put on editors.
package com.jidesoft.editor;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import com.jidesoft.editor.action.DefaultInputHandler;

/**
 * Holds code editor settings and puts them on an editor when initializeCodeEditor is called. The
 * font, the styles, the caret, selection and line-highlight colours and the input handler are put
 * on the editor only when they are non-null; the other values are always put. The font, the styles
 * and those three colours announce changes to listeners through one PropertyChangeSupport, and the
 * other setters fire nothing.
 */
public class DefaultSettings {
    private final PropertyChangeSupport m_support = new PropertyChangeSupport(this);
    private Font m_font;
    private SyntaxStyleSchema m_styles;
    private boolean m_blockCaret;
    private boolean m_caretVisible = true;
    private boolean m_caretBlinks = true;
    private int m_electricScroll;
    private Color m_caretColor;
    private Color m_selectionColor;
    private Color m_lineHighlightColor;
    private boolean m_lineHighlightVisible;
    private Color m_bracketHighlightColor;
    private boolean m_bracketHighlightVisible;
    private Color m_specialCharactersColor;
    private boolean m_specialCharactersVisible;
    private boolean m_paintInvalid;
    private int m_tabSize = 4;
    private DefaultInputHandler m_inputHandler;

    public DefaultSettings() {
    }

    /** Puts these settings on editor; settings that were never given are left as the editor has them. */
    public void initializeCodeEditor(CodeEditor editor) {
        if (m_font != null) editor.setFont(m_font);
        if (m_styles != null) editor.setStyles(m_styles);
        editor.setBlockCaret(m_blockCaret);
        editor.setCaretVisible(m_caretVisible);
        editor.setCaretBlinks(m_caretBlinks);
        editor.setElectricScroll(m_electricScroll);
        if (m_caretColor != null) editor.setCaretColor(m_caretColor);
        if (m_selectionColor != null) editor.setSelectionColor(m_selectionColor);
        if (m_lineHighlightColor != null) editor.setLineHighlightColor(m_lineHighlightColor);
        editor.setLineHighlightVisible(m_lineHighlightVisible);
        editor.setBracketHighlightColor(m_bracketHighlightColor);
        editor.setBracketHighlightVisible(m_bracketHighlightVisible);
        editor.setSpecialCharactersColor(m_specialCharactersColor);
        editor.setSpecialCharactersVisible(m_specialCharactersVisible);
        editor.setPaintInvalid(m_paintInvalid);
        editor.setTabSize(m_tabSize);
        if (m_inputHandler != null) editor.setInputHandler(m_inputHandler);
    }

    public Font getFont() { return m_font; }
    public void setFont(Font font) { Font old = m_font; m_font = font; firePropertyChange("font", old, font); }
    public SyntaxStyleSchema getStyles() { return m_styles; }
    public void setStyles(SyntaxStyleSchema styles) { SyntaxStyleSchema old = m_styles; m_styles = styles; firePropertyChange("styles", old, styles); }
    public boolean isBlockCaret() { return m_blockCaret; }
    public void setBlockCaret(boolean b) { m_blockCaret = b; }
    public boolean isCaretVisible() { return m_caretVisible; }
    public void setCaretVisible(boolean b) { m_caretVisible = b; }
    public boolean isCaretBlinks() { return m_caretBlinks; }
    public void setCaretBlinks(boolean b) { m_caretBlinks = b; }
    public int getElectricScroll() { return m_electricScroll; }
    public void setElectricScroll(int lines) { m_electricScroll = lines; }
    public Color getCaretColor() { return m_caretColor; }
    public void setCaretColor(Color c) { Color old = m_caretColor; m_caretColor = c; firePropertyChange("caretColor", old, c); }
    public Color getSelectionColor() { return m_selectionColor; }
    public void setSelectionColor(Color c) { Color old = m_selectionColor; m_selectionColor = c; firePropertyChange("selectionColor", old, c); }
    public Color getLineHighlightColor() { return m_lineHighlightColor; }
    public void setLineHighlightColor(Color c) { Color old = m_lineHighlightColor; m_lineHighlightColor = c; firePropertyChange("lineHighlightColor", old, c); }
    public boolean isLineHighlightVisible() { return m_lineHighlightVisible; }
    public void setLineHighlightVisible(boolean b) { m_lineHighlightVisible = b; }
    public Color getBracketHighlightColor() { return m_bracketHighlightColor; }
    public void setBracketHighlightColor(Color c) { m_bracketHighlightColor = c; }
    public boolean isBracketHighlightVisible() { return m_bracketHighlightVisible; }
    public void setBracketHighlightVisible(boolean b) { m_bracketHighlightVisible = b; }
    public Color getSpecialCharactersColor() { return m_specialCharactersColor; }
    public void setSpecialCharactersColor(Color c) { m_specialCharactersColor = c; }
    public boolean isSpecialCharactersVisible() { return m_specialCharactersVisible; }
    public void setSpecialCharactersVisible(boolean b) { m_specialCharactersVisible = b; }
    public boolean isPaintInvalid() { return m_paintInvalid; }
    public void setPaintInvalid(boolean b) { m_paintInvalid = b; }
    public int getTabSize() { return m_tabSize; }
    public void setTabSize(int size) { m_tabSize = size; }
    public DefaultInputHandler getInputHandler() { return m_inputHandler; }
    public void setInputHandler(DefaultInputHandler handler) { m_inputHandler = handler; }

    public void addPropertyChangeListener(PropertyChangeListener l) { m_support.addPropertyChangeListener(l); }
    public void removePropertyChangeListener(PropertyChangeListener l) { m_support.removePropertyChangeListener(l); }

    protected void firePropertyChange(String name, Object oldValue, Object newValue) {
        m_support.firePropertyChange(name, oldValue, newValue);
    }
}
