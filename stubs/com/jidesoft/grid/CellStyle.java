// Stand-in for JIDE's commercial grid module: colours, font, alignment, icon and text to put on a rendered cell.
package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class CellStyle {
    private Color m_foreground;
    private Color m_background;
    private Font m_font;
    private int m_fontStyle = -1;
    private int m_horizontalAlignment = -1;
    private int m_verticalAlignment = -1;
    private Icon m_icon;
    private String m_text;
    private Border m_border;
    private String m_toolTipText;

    public Color getForeground() { return m_foreground; }
    public void setForeground(Color c) { m_foreground = c; }
    public Color getBackground() { return m_background; }
    public void setBackground(Color c) { m_background = c; }
    public Font getFont() { return m_font; }
    public void setFont(Font f) { m_font = f; }
    public int getFontStyle() { return m_fontStyle; }
    public void setFontStyle(int style) { m_fontStyle = style; }
    public int getHorizontalAlignment() { return m_horizontalAlignment; }
    public void setHorizontalAlignment(int a) { m_horizontalAlignment = a; }
    public int getVerticalAlignment() { return m_verticalAlignment; }
    public void setVerticalAlignment(int a) { m_verticalAlignment = a; }
    public Icon getIcon() { return m_icon; }
    public void setIcon(Icon icon) { m_icon = icon; }
    public String getText() { return m_text; }
    public void setText(String text) { m_text = text; }
    public Border getBorder() { return m_border; }
    public void setBorder(Border border) { m_border = border; }
    public String getToolTipText() { return m_toolTipText; }
    public void setToolTipText(String text) { m_toolTipText = text; }

    /** Copies the values set on other over this one. */
    public void merge(CellStyle other) {
        if (other == null) {
            return;
        }
        if (other.m_foreground != null) m_foreground = other.m_foreground;
        if (other.m_background != null) m_background = other.m_background;
        if (other.m_font != null) m_font = other.m_font;
        if (other.m_fontStyle != -1) m_fontStyle = other.m_fontStyle;
        if (other.m_horizontalAlignment != -1) m_horizontalAlignment = other.m_horizontalAlignment;
        if (other.m_verticalAlignment != -1) m_verticalAlignment = other.m_verticalAlignment;
        if (other.m_icon != null) m_icon = other.m_icon;
        if (other.m_text != null) m_text = other.m_text;
        if (other.m_border != null) m_border = other.m_border;
        if (other.m_toolTipText != null) m_toolTipText = other.m_toolTipText;
    }

    /** Puts the values that are set on the renderer component. */
    public void applyTo(Component c, boolean selected) {
        if (!selected && m_foreground != null) c.setForeground(m_foreground);
        if (!selected && m_background != null) c.setBackground(m_background);
        if (m_font != null) c.setFont(m_font);
        if (m_fontStyle != -1 && c.getFont() != null) c.setFont(c.getFont().deriveFont(m_fontStyle));
        if (c instanceof JLabel) {
            JLabel label = (JLabel) c;
            if (m_horizontalAlignment != -1) label.setHorizontalAlignment(m_horizontalAlignment);
            if (m_verticalAlignment != -1) label.setVerticalAlignment(m_verticalAlignment);
            if (m_icon != null) label.setIcon(m_icon);
            if (m_text != null) label.setText(m_text);
        }
        if (c instanceof JComponent) {
            if (m_border != null) ((JComponent) c).setBorder(m_border);
            if (m_toolTipText != null) ((JComponent) c).setToolTipText(m_toolTipText);
        }
    }
}
