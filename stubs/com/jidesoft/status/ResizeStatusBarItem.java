// Stand-in for JIDE's commercial status bar module: the grip at the right end of a status bar that resizes the window.
package com.jidesoft.status;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class ResizeStatusBarItem extends StatusBarItem {
    public ResizeStatusBarItem() {
        super("Resize");
        JComponent grip = new JComponent() {
            @Override
            protected void paintComponent(Graphics g) {
                g.setColor(Color.GRAY);
                int w = getWidth(), h = getHeight();
                for (int i = 4; i <= 12; i += 4) {
                    g.drawLine(w - i, h - 2, w - 2, h - i);
                }
            }
        };
        grip.setPreferredSize(new Dimension(14, 14));
        grip.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
        MouseAdapter drag = new MouseAdapter() {
            private Point m_start;
            private Dimension m_size;

            @Override
            public void mousePressed(MouseEvent e) {
                Window w = SwingUtilities.getWindowAncestor(ResizeStatusBarItem.this);
                m_start = e.getLocationOnScreen();
                m_size = w != null ? w.getSize() : null;
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                Window w = SwingUtilities.getWindowAncestor(ResizeStatusBarItem.this);
                if (w != null && m_size != null) {
                    Point p = e.getLocationOnScreen();
                    w.setSize(Math.max(100, m_size.width + p.x - m_start.x), Math.max(60, m_size.height + p.y - m_start.y));
                    w.validate();
                }
            }
        };
        grip.addMouseListener(drag);
        grip.addMouseMotionListener(drag);
        add(grip);
    }
}
