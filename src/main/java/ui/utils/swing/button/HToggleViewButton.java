/*
 * Draws a toggle button whose label is rotated a quarter turn to read bottom to top, and sizes it
 * so the text runs along its height. The action supplies the text and the state. paintComponent
 * fills the background from the model's selected, pressed and rollover state, then draws the
 * rotated string.
 */
package ui.utils.swing.button;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.UIManager;

import ui.frmwork.resource.HResource;

/**
 * The tall narrow toggle button at the side of a view that shows or hides a panel: its text runs
 * bottom to top.
 */
public class HToggleViewButton extends HToggleButton {
    private static final int PADDING = 6;

    public HToggleViewButton(Action action, HResource resource) {
        super(resource);
        setAction(action);
        setFocusable(false);
    }

    @Override
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        FontMetrics fm = getFontMetrics(getFont());
        String text = getText() != null ? getText() : "";
        // Width and height swap their usual roles. A font height of 16 and a text width of 60 give
        // 28 by 84, and with no text the height is 24.
        return new Dimension(fm.getHeight() + 2 * PADDING, fm.stringWidth(text) + 4 * PADDING);
    }

    @Override
    protected void paintComponent(Graphics g) {
        String text = getText();
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            // Selected or pressed takes the look and feel's toggle select colour, or else a darker
            // background; rollover brightens the background.
            if (isContentAreaFilled()) {
                Color bg = getBackground() != null ? getBackground() : Color.LIGHT_GRAY;
                if (getModel().isSelected() || getModel().isPressed()) {
                    Color select = UIManager.getColor("ToggleButton.select");
                    bg = select != null ? select : bg.darker();
                } else if (getModel().isRollover()) {
                    bg = bg.brighter();
                }
                g2.setColor(bg);
                g2.fillRect(0, 0, getWidth(), getHeight());
            }
            // This return still runs the finally block, so the copy is disposed.
            if (text == null || text.isEmpty())
                return;
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setFont(getFont());
            Color fg = isEnabled() ? getForeground() : UIManager.getColor("Button.disabledText");
            g2.setColor(fg != null ? fg : Color.GRAY);
            FontMetrics fm = g2.getFontMetrics();
            int textWidth = fm.stringWidth(text);
            // rotate a quarter turn anticlockwise about the centre: the text reads bottom to top
            g2.translate(getWidth() / 2.0, getHeight() / 2.0);
            g2.rotate(-Math.PI / 2);
            // After the quarter turn, x runs up the button and y across it. So -textWidth/2
            // centres the text along the height, and a baseline at half of ascent minus descent
            // centres the glyphs across the width.
            g2.drawString(text, -textWidth / 2, (fm.getAscent() - fm.getDescent()) / 2);
        } finally {
            g2.dispose();
        }
    }
}
