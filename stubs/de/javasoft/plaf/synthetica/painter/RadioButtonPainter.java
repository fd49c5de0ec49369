// Stand-in for the Synthetica look and feel: paints a radio button plainly.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

public class RadioButtonPainter extends SyntheticaPainter {
    public void paintRadioButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        fillBackground(sc, g, x, y, w, h);
    }

    public void paintRadioButtonBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }
}
