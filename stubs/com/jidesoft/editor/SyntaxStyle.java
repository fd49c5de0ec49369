// Stand-in for JIDE's commercial code editor module: how one kind of token is drawn (colours, font style, effect).
package com.jidesoft.editor;

import java.awt.Color;
import java.awt.Font;

public class SyntaxStyle implements Cloneable {
    /** Effects drawn under a token. */
    public static final int EFFECT_NONE = 0;
    public static final int EFFECT_UNDERLINE = 1;
    public static final int EFFECT_WAVED = 2;
    public static final int EFFECT_STRIKE_THROUGH = 3;

    private Color m_foreground;
    private Color m_background;
    private int m_fontStyle = Font.PLAIN;
    private int m_effect = EFFECT_NONE;
    private Color m_effectColor;
    private Color m_stripeColor;

    public SyntaxStyle() {
    }

    public SyntaxStyle(Color foreground) {
        m_foreground = foreground;
    }

    public SyntaxStyle(Color foreground, int fontStyle) {
        m_foreground = foreground;
        m_fontStyle = fontStyle;
    }

    public SyntaxStyle(Color foreground, Color background) {
        m_foreground = foreground;
        m_background = background;
    }

    public SyntaxStyle(Color foreground, Color background, int fontStyle) {
        this(foreground, background);
        m_fontStyle = fontStyle;
    }

    public SyntaxStyle(Color foreground, boolean italic, boolean bold) {
        this(foreground, (italic ? Font.ITALIC : 0) | (bold ? Font.BOLD : 0));
    }

    public Color getForeground() { return m_foreground; }
    public void setForeground(Color c) { m_foreground = c; }
    public Color getBackground() { return m_background; }
    public void setBackground(Color c) { m_background = c; }
    public int getFontStyle() { return m_fontStyle; }
    public void setFontStyle(int style) { m_fontStyle = style; }
    public boolean isBold() { return (m_fontStyle & Font.BOLD) != 0; }
    public void setBold(boolean b) { m_fontStyle = b ? m_fontStyle | Font.BOLD : m_fontStyle & ~Font.BOLD; }
    public boolean isItalic() { return (m_fontStyle & Font.ITALIC) != 0; }
    public void setItalic(boolean b) { m_fontStyle = b ? m_fontStyle | Font.ITALIC : m_fontStyle & ~Font.ITALIC; }
    public int getEffect() { return m_effect; }
    public void setEffect(int effect) { m_effect = effect; }
    public Color getEffectColor() { return m_effectColor; }
    public void setEffectColor(Color c) { m_effectColor = c; }
    /** The colour of this style's mark in the marker stripe beside the text. */
    public Color getStripeColor() { return m_stripeColor; }
    public void setStripeColor(Color c) { m_stripeColor = c; }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
