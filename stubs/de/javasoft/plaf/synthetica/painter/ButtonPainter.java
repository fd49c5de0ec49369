// Stand-in for the Synthetica look and feel: paints a button plainly.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

public class ButtonPainter extends SyntheticaPainter {
    public void paintButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        fillBackground(sc, g, x, y, w, h);
    }

    public void paintButtonBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }
}
