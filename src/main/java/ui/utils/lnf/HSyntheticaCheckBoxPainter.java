/*
 * Paints check box squares and check marks for the Synthetica look and feel when
 * HSystem.upgradeLookAndFeel() is true, and otherwise defers to the base painter. It runs the same
 * text and icon layout Synth uses to find where the box belongs. It then draws the fill, the
 * border and the mark there, in that order. Each color is picked from the disabled, hover and
 * focused state flags.
 */
package ui.utils.lnf;

import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.swing.TristateCheckBox;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.CheckBoxPainter;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.plaf.synth.SynthContext;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.graphics.HGraphicsUtils;

/**
 * This class extends {@link CheckBoxPainter} of the Synthetica Look&Feel, It paints the checkbox with rectangle and
 * check mark. Currently only {@link #paintCheckBoxBackground(SynthContext, Graphics, int, int, int, int)} is
 * overridden.
 *
 * @see CheckBoxPainter CheckBoxPainter
 */
public class HSyntheticaCheckBoxPainter extends CheckBoxPainter {
    @Override
    public void paintCheckBoxBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // The early return happens before the antialiasing setup, so nothing needs restoring on
        // this path.
        if (!HSystem.upgradeLookAndFeel()) {
            super.paintCheckBoxBackground(sc, g, x, y, w, h);
            return;
        }
        // Antialiasing is switched on directly on the passed Graphics and restored at the end of
        // the method.
        Object o = JideSwingUtilities.setupShapeAntialiasing(g);
        AbstractButton b = (AbstractButton) sc.getComponent();
        Insets insets = b.getInsets();
        Rectangle viewRect = new Rectangle(x + insets.left, y + insets.top, w - insets.left - insets.right, h - insets.top - insets.bottom);
        Rectangle textRect = new Rectangle();
        Rectangle iconRect = new Rectangle();
        Icon icon = sc.getStyle().getIcon(sc, "CheckBox.icon");

        // Lays out with the CheckBox.icon so that iconRect lands exactly where the check box icon
        // would be painted.
        sc.getStyle().getGraphicsUtils(sc).layoutText(sc, g.getFontMetrics(), b.getText(), icon, b.getHorizontalAlignment(),
                b.getVerticalAlignment(), b.getHorizontalTextPosition(), b.getVerticalTextPosition(), viewRect, iconRect,
                textRect, b.getIconTextGap());
        // Keeps the box from starting above the top edge when the layout yields a negative y.
        iconRect.y = Math.max(iconRect.y, 0);

        SyntheticaState state = new SyntheticaState(sc.getComponentState());
        // The scaled border width is subtracted from the box size so the stroke stays inside
        // iconRect: a 16-pixel icon with a 1-pixel border gives a 15-pixel square.
        int borderWidth = SwingUtils.scaleSize(1.0f);
        boolean disabled = state.isSet(SyntheticaState.State.DISABLED);
        boolean hover = state.isSet(SyntheticaState.State.HOVER);
        // Focus counts only when the button asks for focus painting.
        boolean focused = state.isSet(SyntheticaState.State.FOCUSED) && b.isFocusPainted();
        // Mixed tristate boxes get no fill, border or mark from this method.
        boolean dontDrawCheckMark = b instanceof TristateCheckBox && ((TristateCheckBox) b).isMixed();

        // draw the background of check box
        if (disabled) {
            g.setColor(HColorUtils.getDisabledCheckBoxBackground());
        } else {
            g.setColor(HColorUtils.getCheckBoxDefaultBackGround());
        }
        if (!dontDrawCheckMark) {
            g.fillRect(iconRect.x, iconRect.y, iconRect.width - borderWidth, iconRect.height - borderWidth);
        }

        // draw border of check box
        ((Graphics2D) g).setStroke(HGraphicsUtils.createStroke(borderWidth));
        // Border priority is focus first, then disabled, then hover. Hover reuses the focus color.
        if (focused) {
            g.setColor(HColorUtils.getCheckBoxFocusColor());
        } else if (disabled) {
            g.setColor(HColorUtils.getDisabledCheckBoxBorderColor());
        } else if (hover) {
            g.setColor(HColorUtils.getCheckBoxFocusColor());
        } else {
            g.setColor(HColorUtils.getCheckBoxBorderColor());
        }
        if (!dontDrawCheckMark) {
            g.drawRect(iconRect.x, iconRect.y, iconRect.width - borderWidth, iconRect.height - borderWidth);
        }

        // draw check mark if check box is selected
        ((Graphics2D) g).setStroke(HGraphicsUtils.createScaledLineStroke(1));
        if (b.isSelected() && !dontDrawCheckMark) {
            // For the mark, disabled takes priority over hover or focus.
            if (disabled) {
                g.setColor(HColorUtils.getDisabledCheckBoxCheckMarkColor());
            } else if (hover || focused) {
                g.setColor(HColorUtils.getCheckBoxFocusColor());
            } else {
                g.setColor(HColorUtils.getCheckBoxCheckMarkColor());
            }
            HGraphicsUtils.drawCheckMark(g, iconRect.x, iconRect.y, iconRect.width - borderWidth, iconRect.height - borderWidth);
        }

        JideSwingUtilities.restoreShapeAntialiasing(g, o);
    }
}
