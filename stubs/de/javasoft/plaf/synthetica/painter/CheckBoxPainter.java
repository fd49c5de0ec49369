// Stand-in for the Synthetica look and feel: paints a check box plainly.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

public class CheckBoxPainter extends SyntheticaPainter {
    public void paintCheckBoxBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        fillBackground(sc, g, x, y, w, h);
    }

    public void paintCheckBoxBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }
}
