// Stand-in for JIDE's commercial status bar module: a status bar item that shows a text (and icon).
package com.jidesoft.status;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class LabelStatusBarItem extends StatusBarItem {
    private JLabel m_label;

    public LabelStatusBarItem() {
        this(null);
    }

    public LabelStatusBarItem(String name) {
        super(name);
        m_label = new JLabel();
        m_label.setBorder(new EmptyBorder(0, 4, 0, 4));
        m_label.setForeground(getForeground());
        add(m_label, BorderLayout.CENTER);
    }

    public JLabel getComponent() { return m_label; }

    public void setText(String text) {
        m_label.setText(text);
    }

    public String getText() {
        return m_label.getText();
    }

    public void setIcon(Icon icon) { m_label.setIcon(icon); }
    public Icon getIcon() { return m_label.getIcon(); }

    /** @param alignment a SwingConstants horizontal alignment (LEFT, CENTER, RIGHT...) */
    public void setAlignment(int alignment) { m_label.setHorizontalAlignment(alignment); }
    public int getAlignment() { return m_label.getHorizontalAlignment(); }

    @Override
    public void setToolTipText(String text) {
        super.setToolTipText(text);
        if (m_label != null) m_label.setToolTipText(text);
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        if (m_label != null) m_label.setFont(font);
    }

    @Override
    public void setForeground(Color fg) {
        super.setForeground(fg);
        if (m_label != null) m_label.setForeground(fg);
    }
}
