// Stand-in for the Synthetica look and feel: draws a theme image from the class path, stretched or centred.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImagePainter {
    private final Component m_component;
    private final Graphics m_g;
    private final int m_x;
    private final int m_y;
    private final int m_w;
    private final int m_h;
    private final String m_imagePath;
    private int m_angle = 0;

    public ImagePainter(Component c, int cycles, int delay, int type, int state, Graphics g, int x, int y, int w, int h,
            String imagePath, Insets sInsets, Insets dInsets, int xPolicy, int yPolicy) {
        this(c, "", cycles, delay, type, state, g, x, y, w, h, imagePath, sInsets, dInsets, xPolicy, yPolicy);
    }

    /**
     * This stub keeps only the component, graphics, area and image path and ignores the id,
     * animation, state, insets and policy arguments; Synthetica itself uses the insets to keep
     * image borders unscaled and the policies to choose tiling or stretching.
     */
    public ImagePainter(Component c, String id, int cycles, int delay, int type, int state, Graphics g, int x, int y, int w, int h,
            String imagePath, Insets sInsets, Insets dInsets, int xPolicy, int yPolicy) {
        m_component = c;
        m_g = g;
        m_x = x;
        m_y = y;
        m_w = w;
        m_h = h;
        m_imagePath = imagePath;
    }

    public void setAngle(int angle) {
        m_angle = angle;
    }

    private Image loadImage() {
        if (m_imagePath == null) {
            return null;
        }
        URL url = ImagePainter.class.getResource(m_imagePath.startsWith("/") ? m_imagePath : "/" + m_imagePath);
        return url != null ? new ImageIcon(url).getImage() : null;
    }

    /** Draws the image stretched over the area. */
    public void draw() {
        Image image = loadImage();
        if (image != null) {
            Graphics2D g2 = (Graphics2D) m_g.create();
            if (m_angle != 0) {
                g2.rotate(Math.toRadians(m_angle), m_x + m_w / 2.0, m_y + m_h / 2.0);
            }
            g2.drawImage(image, m_x, m_y, m_w, m_h, m_component);
            g2.dispose();
        }
    }

    /** Draws the image at its own size in the middle of the area. */
    public void drawCenter() {
        Image image = loadImage();
        if (image != null) {
            int iw = image.getWidth(m_component);
            int ih = image.getHeight(m_component);
            m_g.drawImage(image, m_x + (m_w - iw) / 2, m_y + (m_h - ih) / 2, m_component);
        }
    }
}
