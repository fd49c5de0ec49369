package ui.views.workspace.texteditor;

import java.awt.Color;
import java.awt.Font;

import com.jidesoft.editor.SyntaxStyle;

/**
 * A syntax style of the program's code editors: a plain text style, or the style of marked text
 * (notes, syntax messages) with the colour of its stripe beside the scroll bar.
 */
public class HSyntaxStyle extends SyntaxStyle {

    /** The style of marked text: its background, its text colour and the colour of its stripe. */
    public HSyntaxStyle(Color background, Color foreground, Color stripeColor) {
        super(foreground, background, Font.PLAIN);
        setStripeColor(stripeColor);
    }

    /** A plain text style: the text colour and a Font style (Font.BOLD, Font.ITALIC...). */
    public HSyntaxStyle(Color foreground, int fontStyle) {
        super(foreground, fontStyle);
    }
}
