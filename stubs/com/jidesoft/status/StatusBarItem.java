// Stand-in for JIDE's commercial status bar module: one named item of a status bar.
package com.jidesoft.status;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class StatusBarItem extends JPanel {
    private int m_preferredWidth = -1;

    public StatusBarItem() {
        this(null);
    }

    public StatusBarItem(String name) {
        super(new BorderLayout());
        setName(name);
        setOpaque(false);
    }

    /** A width of 0 or more replaces the width the item's content asks for. */
    public void setPreferredWidth(int width) {
        m_preferredWidth = width;
        revalidate();
    }

    public int getPreferredWidth() {
        return m_preferredWidth;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        if (m_preferredWidth >= 0) {
            d.width = m_preferredWidth;
        }
        return d;
    }
}
