// Stand-in for the Synthetica look and feel: paints the parts the Synth styles leave to it, plainly.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthContext;

public class SyntheticaPainter {
    private static final SyntheticaPainter ms_instance = new SyntheticaPainter();

    public static SyntheticaPainter getInstance() {
        return ms_instance;
    }

    /** Fills the area with the component's background when it is opaque. */
    protected static void fillBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        JComponent c = sc.getComponent();
        if (c.isOpaque()) {
            g.setColor(c.getBackground());
            g.fillRect(x, y, w, h);
        }
    }

    /** Draws a short grip line across the middle of the divider. */
    public void paintSplitPaneDividerForeground(SynthContext sc, Graphics g, int x, int y, int w, int h, int orientation) {
        Color color = UIManager.getColor("controlShadow");
        g.setColor(color != null ? color : Color.GRAY);
        if (w > h) {
            g.drawLine(x + w / 2 - 10, y + h / 2, x + w / 2 + 10, y + h / 2);
        } else {
            g.drawLine(x + w / 2, y + h / 2 - 10, x + w / 2, y + h / 2 + 10);
        }
    }
}
