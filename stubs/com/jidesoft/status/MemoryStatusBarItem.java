// Stand-in for JIDE's commercial status bar module: shows the Java heap in use and offers a button that runs the garbage collector.
package com.jidesoft.status;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

public class MemoryStatusBarItem extends StatusBarItem {
    protected JPanel _buttonPanel;
    private final JProgressBar m_bar = new JProgressBar();
    private final JButton m_gcButton = new JButton();
    private ImageIcon m_gcIcon = createGcIcon();
    private final Timer m_timer = new Timer(2000, e -> updateMemory());

    public MemoryStatusBarItem() {
        super("Memory");
        m_bar.setStringPainted(true);
        add(m_bar, BorderLayout.CENTER);
        _buttonPanel = new JPanel(new BorderLayout());
        m_gcButton.setIcon(m_gcIcon);
        m_gcButton.setToolTipText("Run garbage collection");
        m_gcButton.setBorderPainted(false);
        m_gcButton.setContentAreaFilled(false);
        m_gcButton.addActionListener(e -> {
            System.gc();
            updateMemory();
        });
        _buttonPanel.add(m_gcButton, BorderLayout.CENTER);
        add(_buttonPanel, BorderLayout.EAST);
        updateMemory();
    }

    @Override
    public void addNotify() {
        super.addNotify();
        m_timer.start();
    }

    @Override
    public void removeNotify() {
        m_timer.stop();
        super.removeNotify();
    }

    private void updateMemory() {
        Runtime rt = Runtime.getRuntime();
        long total = rt.totalMemory() >> 20;
        long used = total - (rt.freeMemory() >> 20);
        m_bar.setMaximum((int) Math.max(1, total));
        m_bar.setValue((int) used);
        m_bar.setString(used + "M of " + total + "M");
    }

    public ImageIcon getGcIcon() {
        return m_gcIcon;
    }

    public void setGcIcon(ImageIcon icon) {
        m_gcIcon = icon;
        m_gcButton.setIcon(icon);
    }

    /** A small bin drawn in grey. */
    private static ImageIcon createGcIcon() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.DARK_GRAY);
        g.setStroke(new BasicStroke(1.2f));
        g.drawLine(3, 4, 13, 4);
        g.drawLine(6, 2, 10, 2);
        g.drawRect(4, 5, 8, 9);
        g.drawLine(7, 7, 7, 12);
        g.drawLine(9, 7, 9, 12);
        g.dispose();
        return new ImageIcon(image);
    }
}
