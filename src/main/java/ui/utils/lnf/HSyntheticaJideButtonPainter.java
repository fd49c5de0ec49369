/*
 * Paints JIDE button backgrounds for Synthetica. With HSystem.upgradeLookAndFeel() true, a button
 * is painted only while hovered, as a flat rounded rectangle. Otherwise the method picks an image
 * key from placement, size and toolbar context, with isToolBarButton feeding that choice. It then
 * reads the animation settings and draws the themed image through ImagePainter. paintSelectedMenu
 * paints nothing, so selected menus get no background from this painter.
 */
package ui.utils.lnf;

import com.jidesoft.plaf.synthetica.SyntheticaJidePainter;
import com.jidesoft.swing.JideSwingUtilities;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JToolBar;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * This class extends {@link SyntheticaJidePainter} class of the Synthetica JIDE Look&Feel. Currently only
 * {@link #paintButtonBackground(JComponent, SyntheticaState, String, int, Graphics, int, int, int, int)} and
 * {@link #paintSelectedMenu(JComponent, Graphics, Rectangle, int, int)} are overridden.
 *
 * @see SyntheticaJidePainter SyntheticaJidePainter
 */

public class HSyntheticaJideButtonPainter extends SyntheticaJidePainter {
    /**
     * A client property set to false opts the button out. Null or true falls back to whether the
     * direct parent is a JToolBar.
     */
    private boolean isToolBarButton(JComponent jcomponent) {
        Boolean useToolBarStyle = (Boolean) jcomponent.getClientProperty("Synthetica.useToolBarStyle");
        if (useToolBarStyle != null && !useToolBarStyle.booleanValue()) {
            return false;
        } else {
            return jcomponent.getParent() instanceof JToolBar;
        }
    }

    public void paintButtonBackground(JComponent c, SyntheticaState state, String placement, int orientation,
                                      Graphics g, int x, int y, int width, int height) {
        // States other than hover paint nothing and leave the button transparent.
        if (HSystem.upgradeLookAndFeel()) {
            // Only need to draw background when the button is hovered.
            if (state.isSet(SyntheticaState.State.HOVER)) {
                Color backgroundColor = HColorUtils.getTabCloseButtonHoverColor();
                g.setColor(backgroundColor);
                Object aaHint = JideSwingUtilities.setupShapeAntialiasing(g);
                // The corner arc is 4 pixels scaled by SwingUtils, the same radius the chooser
                // buttons use.
                int arc = SwingUtils.scaleSize(4.0f);
                g.fillRoundRect(x, y, width, height, arc, arc);
                JideSwingUtilities.restoreShapeAntialiasing(g, aaHint);
            }
        } else {
            // Selected is drawn as pressed. The state is copied first so the caller's object keeps
            // its SELECTED flag.
            if (state.isSet(SyntheticaState.State.SELECTED)) {
                state = new SyntheticaState(state.getState());
                state.resetState(SyntheticaState.State.SELECTED);
                state.setState(SyntheticaState.State.PRESSED);
            }
            // Placement becomes a key suffix: "top" gives "jideButton.border.top", while null or
            // empty gives "jideButton.border".
            String suffixDot = placement == null || placement.length() == 0 ? "" : "." + placement;
            UIKey key = new UIKey("jideButton.border" + suffixDot, state);
            // Buttons 12 pixels or smaller in either dimension use the 12x12 image set, and the
            // toolbar keys below then take the ".12x12" suffix too.
            if (width <= 12 || height <= 12) {
                key = new UIKey("jideButton.12x12.border", state);
                suffixDot = ".12x12";
            }

            Container container = c.getParent();
            // Insets are read from the border key as chosen before any toolbar override, and the
            // same object serves as both source and destination insets.
            Insets insets = (Insets) UIKey.findProperty(c, key.get(), "insets", true, 2);
            Insets dInsets = insets;
            // Toolbar buttons use the toolbar border image unless the theme asks for normal button
            // borders. The suffixed key falls back to the plain one when the theme does not define
            // it.
            if (isToolBarButton(c) && !SyntheticaLookAndFeel.getBoolean("Synthetica.toolBar.buttons.paintBorder", c)) {
                key = new UIKey("toolBar.button.border" + suffixDot, state);
                if (SyntheticaLookAndFeel.get(key.get(), c) == null) {
                    key = new UIKey("toolBar.button.border", state);
                }
            } else if (container != null && container.getParent() instanceof JToolBar && "ButtonBar".equals(container.getName())) {
                UIKey buttonBarKey = new UIKey("toolBar.buttonBar.button.border" + suffixDot, state);
                if (SyntheticaLookAndFeel.get(buttonBarKey.get(), c) != null) {
                    key = buttonBarKey;
                }
            }

            String imagePath = SyntheticaLookAndFeel.getString(key.get(), c);
            // After the image path is read, the key is reused as the "jideButton" prefix for the
            // animation settings.
            key = new UIKey("jideButton", state);
            // Without an image, or for a non-opaque button, no background is drawn.
            if (imagePath != null && SyntheticaLookAndFeel.isOpaque(c)) {
                // The defaults are 1 cycle, delay 50 and type 2. Default buttons use -1 cycles,
                // delay 70 and type 0, and hover uses type 1, with any theme value taking
                // precedence.
                int cycles = SyntheticaLookAndFeel.getInt(key.get("animation.cycles"), c, 1);
                int delay = SyntheticaLookAndFeel.getInt(key.get("animation.delay"), c, 50);
                int type = SyntheticaLookAndFeel.getInt(key.get("animation.type"), c, 2);
                if (state.isSet(SyntheticaState.State.DEFAULT)) {
                    cycles = SyntheticaLookAndFeel.getInt(key.get("animation.cycles"), c, -1);
                    delay = SyntheticaLookAndFeel.getInt(key.get("animation.delay"), c, 70);
                    type = SyntheticaLookAndFeel.getInt(key.get("animation.type"), c, 0);
                } else if (state.isSet(SyntheticaState.State.HOVER)) {
                    type = SyntheticaLookAndFeel.getInt(key.get("animation.type"), c, 1);
                }
                try {
                    ImagePainter imagePainter = new ImagePainter(c, cycles, delay, type, state.getState(), g, x, y,
                                                                 width, height, imagePath, insets, dInsets, 0, 0);
                    // The orientation is passed to the painter as the drawing angle.
                    imagePainter.setAngle(orientation);
                    imagePainter.draw();
                } catch (Exception e) {
                }
            }
        }
    }

    public void paintSelectedMenu(JComponent c, Graphics g, Rectangle rect, int orientation, int state) {
    }
}
