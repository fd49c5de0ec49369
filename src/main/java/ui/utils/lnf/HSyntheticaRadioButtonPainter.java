/*
 * Paints radio button circles from theme images for the Synthetica look and feel.
 * paintRadioButtonBackground picks the radioButton image, or its focused variant, and reads the
 * animation settings. It then runs the Synth text and icon layout to find the icon area and draws
 * the image centered there. A second pass overlays the theme's focus image when focus painting
 * applies. Nothing is drawn when the theme has no radio button image or the button has its own
 * icon.
 */
package ui.utils.lnf;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.RadioButtonPainter;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.plaf.synth.SynthContext;

/**
 * This class extends <code>RadioButtonPainter</code> class of the Synthetica Look&Feel. Currently, only
 * {@link #paintRadioButtonBackground(SynthContext, Graphics, int, int, int, int)} is overridden.
 *
 * @see RadioButtonPainter RadioButtonPainter
 */
public class HSyntheticaRadioButtonPainter extends RadioButtonPainter {

    public void paintRadioButtonBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        AbstractButton b = (AbstractButton) sc.getComponent();
        SyntheticaState state = new SyntheticaState(sc.getComponentState());
        // Returns early when the theme defines no radio button image or the button supplies its
        // own icon.
        if (SyntheticaLookAndFeel.get("Synthetica.radioButton.image", b) == null
                || b.getIcon() != null) {
            return;
        }

        // The key combines the "radioButton" prefix with the state, and property names are
        // appended to key.get().
        de.javasoft.plaf.synthetica.painter.UIKey key = new de.javasoft.plaf.synthetica.painter.UIKey("radioButton", state);
        // Zero insets are passed as both source and destination insets to both image painters.
        Insets sInsets = new Insets(0, 0, 0, 0);
        Insets dInsets = sInsets;
        Insets insets = b.getInsets();
        String imagePath = SyntheticaLookAndFeel.getString(key.get() + ".image", b);

        // The focused image applies only when the button holds keyboard focus and the theme
        // defines that image.
        if (b.hasFocus() && SyntheticaLookAndFeel.get(key.get() + ".focused.image", b) != null) {
            imagePath = SyntheticaLookAndFeel.getString(key.get() + ".focused.image", b);
        }

        // The defaults are 1 cycle, delay 50 and type 2, and theme values take precedence.
        int cycles = SyntheticaLookAndFeel.getInt(key.get() + ".animation.cycles", b, 1);
        int delay = SyntheticaLookAndFeel.getInt(key.get() + ".animation.delay", b, 50);
        int type = SyntheticaLookAndFeel.getInt(key.get() + ".animation.type", b, 2);

        // Hover and pressed both switch the default animation type to 1.
        if (state.isSet(SyntheticaState.State.HOVER) || state.isSet(SyntheticaState.State.PRESSED)) {
            type = SyntheticaLookAndFeel.getInt(key.get() + ".animation.type", b, 1);
        }

        Rectangle viewRect = new Rectangle(x + insets.left, y + insets.top, w - (insets.left + insets.right),
                h - (insets.top + insets.bottom));
        Rectangle textRect = new Rectangle();
        Rectangle iconRect = new Rectangle();
        Icon icon = sc.getStyle().getIcon(sc, "RadioButton.icon");

        // Null or empty text is replaced on the button itself with a single space before layout,
        // and the change remains after painting.
        if (b.getText() == null || b.getText().length() == 0) {
            b.setText(" ");
        }

        sc.getStyle()
                .getGraphicsUtils(sc)
                .layoutText(sc, g.getFontMetrics(), b.getText(), icon, b.getHorizontalAlignment(),
                        b.getVerticalAlignment(), b.getHorizontalTextPosition(), b.getVerticalTextPosition(), viewRect,
                        iconRect, textRect, b.getIconTextGap());
        // The image is drawn over iconRect, the area the layout reserved for RadioButton.icon.
        de.javasoft.plaf.synthetica.painter.ImagePainter imagePainter = new de.javasoft.plaf.synthetica.painter.ImagePainter(b, cycles, delay, type, state.getState(), g, iconRect.x,
                iconRect.y,
                iconRect.width, iconRect.height, imagePath, sInsets, dInsets, 0, 0);
        // A pressed button that has its own pressed icon skips the base image.
        if (!state.isSet(SyntheticaState.State.PRESSED) || b.getPressedIcon() == null) {
            imagePainter.drawCenter();
        }

        // The overlay requires the FOCUSED state, focus painting enabled and a configured focus
        // image.
        if (state.isSet(SyntheticaState.State.FOCUSED) &&
                b.isFocusPainted() &&
                SyntheticaLookAndFeel.get("Synthetica.radioButton.focus", b) != null) {

            String propertyKey = "focus.radioButton";
            String name = SyntheticaLookAndFeel.getStyleName(b);
            // Focus animation settings come from the "focus.radioButton" style properties, with
            // defaults of -1 cycles, delay 60 and type 3.
            cycles = SyntheticaLookAndFeel.getInt(propertyKey, "animation.cycles", name, true, -1);
            delay = SyntheticaLookAndFeel.getInt(propertyKey, "animation.delay", name, true, 60);
            type = SyntheticaLookAndFeel.getInt(propertyKey, "animation.type", name, true, 3);

            imagePath = SyntheticaLookAndFeel.getString("Synthetica.radioButton.focus", b);

            // While the button holds focus, its focused image, if defined, replaces the generic
            // focus image. This is the same image used for the base pass above.
            if (b.hasFocus() && SyntheticaLookAndFeel.get(key.get() + ".focused.image", b) != null) {
                imagePath = SyntheticaLookAndFeel.getString(key.get() + ".focused.image", b);
            }

            imagePainter = new de.javasoft.plaf.synthetica.painter.ImagePainter(b, "", cycles, delay, type, state.getState(), g, iconRect.x, iconRect.y,
                    iconRect.width, iconRect.height, imagePath, sInsets, dInsets, 0, 0);
            imagePainter.drawCenter();
        }
    }
}
