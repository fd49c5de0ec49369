// Stand-in for JIDE's Synthetica painter: the JIDE theme painter used under the Synthetica look and feel.
package com.jidesoft.plaf.synthetica;

import java.awt.Graphics;

import javax.swing.JComponent;

import com.jidesoft.plaf.basic.BasicPainter;

import de.javasoft.plaf.synthetica.SyntheticaState;

public class SyntheticaJidePainter extends BasicPainter {
    /** Fills a hovered, pressed or selected button with the component's background. */
    public void paintButtonBackground(JComponent c, SyntheticaState state, String placement, int orientation,
            Graphics g, int x, int y, int width, int height) {
        if (state.isSet(SyntheticaState.State.HOVER) || state.isSet(SyntheticaState.State.PRESSED)
                || state.isSet(SyntheticaState.State.SELECTED)) {
            g.setColor(c.getBackground().darker());
            g.fillRect(x, y, width, height);
        }
    }
}
