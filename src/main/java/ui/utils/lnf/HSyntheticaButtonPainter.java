/*
 * Paints button backgrounds for the Synthetica look and feel, switching to a flat, rounded style
 * when HSystem.upgradeLookAndFeel() is true and otherwise keeping the library's own painting.
 * paintButtonBackground routes each button: buttons without an icon go to
 * paintBackgroundInRoundStyle, HMoreButton icon buttons go to paintMoreButtonBackground, and other
 * icon buttons go to the superclass. Both private painters draw on a copy of the Graphics with
 * shape antialiasing switched on. They then restore the hint and dispose the copy, so the caller's
 * context is left unchanged. paintButtonBorder draws nothing, so no border is added around either
 * style.
 */
package ui.utils.lnf;

import com.jidesoft.swing.JideSwingUtilities;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.ButtonPainter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.plaf.synth.SynthContext;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HMoreButton;
import ui.utils.swing.color.HColorUtils;

/**
 * This class extends <code>ButtonPainter</code> class of the Synthetica Look&Feel. You can find the following methods
 * overridden.
 * <ul>
 *     <li>{@link #paintButtonBackground(SynthContext, Graphics, int, int, int, int)}</li>
 *     <li>{@link #paintButtonBorder(SynthContext, Graphics, int, int, int, int)}</li>
 * </ul>
 *
 * @see ButtonPainter ButtonPainter
 */
public class HSyntheticaButtonPainter extends ButtonPainter {

    @Override
    public void paintButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // The component must be an AbstractButton, since the cast fails for anything else.
        AbstractButton b = (AbstractButton) sc.getComponent();
        // With the upgraded look off, every button keeps the base background, whatever its icon.
        if (HSystem.upgradeLookAndFeel()) {
            // A non-null icon marks an icon button, and among these only HMoreButton gets custom
            // painting.
            if (b.getIcon() != null) {
                if (b instanceof HMoreButton moreButton) {
                    SyntheticaState state = new SyntheticaState(sc.getComponentState());
                    paintMoreButtonBackground(g, moreButton, state);
                } else {
                    super.paintButtonBackground(sc, g, x, y, w, h);
                }
            } else {
                // SyntheticaState wraps the Synth state bits so that flags such as DEFAULT and
                // FOCUSED can be tested by name.
                SyntheticaState state = new SyntheticaState(sc.getComponentState());
                paintBackgroundInRoundStyle(g, b, state);
            }
        } else {
            super.paintButtonBackground(sc, g, x, y, w, h);
        }
    }

    /**
     * Paints nothing, so any outline comes only from the background painting above.
     */
    public void paintButtonBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * Primary buttons (DEFAULT state) are filled and secondary buttons are only outlined, with
     * colors chosen by enabled, rollover and pressed state. The arcs equal the height, so the ends
     * are semicircles: a 25-pixel-high button gives height 24 and arc 24, a radius of 12.
     */
    private void paintBackgroundInRoundStyle(Graphics g, AbstractButton b, SyntheticaState state) {
        ButtonModel model = b.getModel();
        boolean isDefault = state.isSet(SyntheticaState.State.DEFAULT);
        // These are one less than the size because drawRoundRect strokes one pixel past width and
        // height. The fills add that pixel back to cover the full bounds.
        int width = b.getWidth() - 1;
        int height = b.getHeight() - 1;
        int arcWidth = height;
        int arcHeight = height;
        // A copy is used so that color and antialiasing changes don't reach the caller, and it is
        // disposed at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        Object aaHint = JideSwingUtilities.setupShapeAntialiasing(g2d);
        // Disabled buttons get no hover, pressed or focus variants.
        if (!model.isEnabled()) {
            if (isDefault) {
                // draw disabled primary button
                Color c = HColorUtils.getButtonColorPrimaryDisabled();
                g2d.setColor(c);
                g2d.fillRoundRect(0, 0, width + 1, height + 1, arcWidth, arcHeight);
            } else {
                // draw disabled secondary button
                Color c = HColorUtils.getButtonBorderColorSecondaryDisabled();
                g2d.setColor(c);
                g2d.drawRoundRect(0, 0, width, height, arcWidth, arcHeight);
            }
        } else {
            // Pressed is handled like rollover, so a held button keeps the hover color.
            if (model.isRollover() || model.isPressed()) {
                // draw the (primary or secondary) hovered or pressed rounded rect button
                if (isDefault) {
                    Color c = HColorUtils.getButtonColorPrimaryHover();
                    g2d.setColor(c);
                    g2d.fillRoundRect(0, 0, width + 1, height + 1, arcWidth, arcHeight);
                } else {
                    Color c = HColorUtils.getButtonBorderColorSecondaryHover();
                    g2d.setColor(c);
                    g2d.drawRoundRect(0, 0, width, height, arcWidth, arcHeight);
                }
            } else {
                if (isDefault) {
                    Color c = HColorUtils.getButtonColorPrimary();
                    g2d.setColor(c);
                    g2d.fillRoundRect(0, 0, width + 1, height + 1, arcWidth, arcHeight);
                } else {
                    Color c = HColorUtils.getButtonBorderColorSecondary();
                    g2d.setColor(c);
                    g2d.drawRoundRect(0, 0, width, height, arcWidth, arcHeight);
                }
            }
            // The focus ring is drawn over the fill or outline, and only for enabled buttons that
            // allow focus painting. The Synth FOCUSED flag also counts when the button does not
            // hold focus itself.
            if (b.hasFocus() || state.isSet(SyntheticaState.State.FOCUSED)) {
                if (b.isFocusPainted()) {
                    paintFocus(g2d, b, state, width, height, arcWidth, arcHeight);
                }
            }
        }
        // The hint is restored before the copy is disposed, matching the setup call above.
        JideSwingUtilities.restoreShapeAntialiasing(g2d, aaHint);
        g2d.dispose();
    }

    /**
     * Redraws the same rounded outline in a focus color chosen by primary or secondary role. On a
     * secondary button this replaces the outline color at the same pixels.
     */
    private void paintFocus(Graphics2D g2d, AbstractButton b, SyntheticaState state, int width, int height, int arcWidth, int arcHeight) {
        Color c = state.isSet(SyntheticaState.State.DEFAULT) ? HColorUtils.getButtonColorPrimaryFocus() :
                HColorUtils.getButtonColorSecondaryFocus();
        g2d.setColor(c);
        g2d.drawRoundRect(0, 0, width, height, arcWidth, arcHeight);
    }

    /**
     * Paints only when the button belongs to a chooser and otherwise leaves the area unpainted.
     * Corners use a 4-pixel arc scaled by SwingUtils.
     */
    private void paintMoreButtonBackground(Graphics g, HMoreButton moreButton, SyntheticaState state) {
        ButtonModel model = moreButton.getModel();
        int width = moreButton.getWidth() - 1;
        int height = moreButton.getHeight() - 1;
        int arcWidth = SwingUtils.scaleSize(4.0f);
        int arcHeight = SwingUtils.scaleSize(4.0f);
        Graphics2D g2d = (Graphics2D) g.create();
        Object aaHint = JideSwingUtilities.setupShapeAntialiasing(g2d);
        if (moreButton.isPartOfChooser()) {
            // Whether the chooser's field is editable selects the hover border and fill colors.
            boolean isChooserEditable = moreButton.getChooserField().isEditable();
            if (model.isRollover() || model.isPressed()) {
                Color borderColor = HColorUtils.getMoreIconHoverBorderColor(isChooserEditable);
                // The whole button is first filled with the field's background so it blends into
                // the text field.
                Color fillColor = HColorUtils.getTextfieldBackgroundColor(moreButton.getChooserField());
                g2d.setColor(fillColor);
                g2d.fillRoundRect(0, 0, width + 1, height + 1, arcWidth, arcHeight);
                fillColor = HColorUtils.getMoreIconHoverColor(isChooserEditable);
                g2d.setColor(fillColor);
                // The highlight is inset 3 pixels on each side: a 21-pixel-wide button gives width
                // 20, so the inner rectangle spans x 3 to 17.
                g2d.fillRoundRect(3, 3, width - 6, height - 6, arcWidth, arcHeight);
                g2d.setColor(borderColor);
                g2d.drawRoundRect(3, 3, width - 6, height - 6, arcWidth, arcHeight);
            } else {
                // The idle state only matches the field background and shows no highlight.
                Color fillColor = HColorUtils.getTextfieldBackgroundColor(moreButton.getChooserField());
                g2d.setColor(fillColor);
                g2d.fillRoundRect(0, 0, width + 1, height + 1, arcWidth, arcHeight);
            }
        }
        JideSwingUtilities.restoreShapeAntialiasing(g2d, aaHint);
        g2d.dispose();
    }
}
