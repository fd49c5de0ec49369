/*
 * Describes one way the bitstream reaches the device and renders it as HTML text and as a two-box
 * diagram. The diagram has the FPGA on the left and the source on the right, joined by a data line
 * marked with the bus width and the clock direction. A one-off image and a live Swing component
 * share one painting routine, so both always look the same. Instances are made only inside this
 * package, from the fixed table of the mode manager.
 */
package ui.data.device.config;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * A configuration mode of the device: how the bitstream reaches it (JTAG, a serial or parallel
 * flash the device reads itself, or a host that writes it). Named as the design's CONFIG_MODE
 * property takes it; draws its connection diagram.
 */
public class ConfigMode
{
    private final String m_name;
    private final String m_prettyName;
    private final String m_source;
    private final int m_width;
    private final boolean m_master;

    ConfigMode(String name, String prettyName, String source, int width, boolean master)
    {
        m_name = name;
        m_prettyName = prettyName;
        m_source = source;
        m_width = width;
        m_master = master;
    }

    public String getName()
    {
        return m_name;
    }

    public String getPrettyName()
    {
        return m_prettyName;
    }

    public boolean isJtag()
    {
        return m_name.equals("JTAG");
    }

    /** The description of the mode, in HTML. */
    public String getImageText()
    {
        // The master flag chooses which side owns the clock; Master SPI x4 gives "The device
        // drives the configuration clock and reads the bitstream from the SPI flash", then " over
        // a 4-bit data bus.".
        String who = m_master ? "The device drives the configuration clock and reads the bitstream from the " + m_source
                              : "The " + m_source + " drives the configuration clock and writes the bitstream into the device";
        return "<html><body><b>" + m_prettyName + "</b><p>" + who + " over a " + m_width + "-bit data bus.</p></body></html>";
    }

    /** The connection diagram drawn into an image of the rectangle's size. */
    public Image createImage(Rectangle2D r)
    {
        // Sizes are floored at one pixel, since BufferedImage rejects a zero width or height, for
        // example from an empty rectangle.
        int w = Math.max(1, (int) r.getWidth()), h = Math.max(1, (int) r.getHeight());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        paintDiagram(g, w, h);
        // The image keeps what was drawn after its graphics context is released.
        g.dispose();
        return img;
    }

    private void paintDiagram(Graphics2D g, int w, int h)
    {
        // Both boxes are 30% of the width and half the height, centred vertically; at w=400 they
        // are 120 wide, at x=40 and x=240, leaving an 80-pixel gap for the bus line.
        int bw = w * 3 / 10, bh = h / 2, y = h / 4;
        int fx = w / 10, sx = w - w / 10 - bw;
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(8, h / 16)));
        g.setColor(new Color(220, 230, 245));
        g.fillRect(fx, y, bw, bh);
        g.fillRect(sx, y, bw, bh);
        g.setColor(Color.DARK_GRAY);
        g.setStroke(new BasicStroke(Math.max(1f, h / 100f)));
        g.drawRect(fx, y, bw, bh);
        g.drawRect(sx, y, bw, bh);
        g.drawString("FPGA", fx + bw / 8, y + bh / 2);
        // Longer source names are cut to ten characters so they stay inside the box, so "dual SPI
        // flash" shows as "dual SPI f".
        g.drawString(m_source.length() > 10 ? m_source.substring(0, 10) : m_source, sx + bw / 8, y + bh / 2);
        int ly = y + bh / 2;
        g.drawLine(fx + bw, ly, sx, ly);
        int mid = (fx + bw + sx) / 2;
        // A short slash across the bus line, labelled just above it, marks the bus width in the
        // usual schematic way.
        g.drawLine(mid - 5, ly + 5, mid + 5, ly - 5);
        g.drawString(String.valueOf(m_width), mid - 4, ly - 8);
        // The arrow points away from whichever side drives the clock: right for a master mode,
        // left for a slave mode.
        String clk = m_master ? "CCLK \u2192" : "\u2190 CCLK";
        g.drawString(clk, fx + bw + 4, ly + bh / 4);
    }

    /** A component showing the connection diagram at its size. */
    public JComponent createSVGComponent()
    {
        JComponent c = new JComponent()
        {
            @Override
            protected void paintComponent(Graphics g)
            {
                // The diagram is repainted at the component's current size on every paint, so it
                // follows resizing, unlike the fixed-size image.
                paintDiagram((Graphics2D) g, getWidth(), getHeight());
            }
        };
        c.setPreferredSize(new Dimension(400, 300));
        return c;
    }

    @Override
    public String toString()
    {
        return m_prettyName;
    }
}
