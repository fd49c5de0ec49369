/*
 * Paints a round button itself instead of through the look and feel. The constructor turns off the
 * standard content, border and focus painting. It fills each colour pair a subclass left null from
 * the background, then installs a mouse listener whose over and pressed flags trigger repaints.
 * paintComponent reads those flags with the enabled and selected state to choose a flat colour or
 * a vertical gradient for the oval, an outline colour, and the enabled or disabled icon, which it
 * centres. Subclasses set their colours before init returns, either in updateUI or in init.
 */
package ui.utils.swing.button;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.UIManager;

import ui.frmwork.resource.HResource;

/**
 * A round button: an oval shaded from a light to a dark colour (one pair for normal, rolled over and
 * pressed), outlined, with its icon in the middle. Subclasses may set any colour field; a null one falls
 * back to the pair of its state.
 */
public class HRoundButton extends HButton {
    // No initializers: a subclass's updateUI, run from the JButton constructor, may set these first.
    protected Color m_backgroundColor;
    /**
     * The background captured at construction, which is also the flat fill while the button is
     * disabled; when it is null a disabled button gets no fill.
     */
    protected Color m_originalBackground;
    protected Color m_borderColor;
    protected Color m_selectedColor;
    protected Color m_selectedBorderColor;
    protected Color m_rolloverColor;
    protected Color m_rolloverBorderColor;
    protected Color m_defaultLt;
    protected Color m_defaultDk;
    protected Color m_pressedLt;
    protected Color m_pressedDk;
    protected Color m_rolloverLt;
    protected Color m_rolloverDk;
    /**
     * Set only by the mouse listener, not by the button model; paintComponent reads them to pick
     * colours.
     */
    protected boolean m_over;
    protected boolean m_pressed;
    protected boolean m_rolloverShow;
    /**
     * The outline is drawn when this is true or when the mouse is over the button.
     */
    protected boolean m_drawBorder;

    public HRoundButton(Icon icon, HResource resource) {
        super(icon, null, resource);
        setContentAreaFilled(false);
        setBorderPainted(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
        // A value a subclass set during construction is kept; otherwise the current background is
        // taken.
        if (m_originalBackground == null)
            m_originalBackground = getBackground();
        // Every pair left null derives from this base. With a base of 128 per channel, brighter
        // gives 182 and darker 89, so normal shades 182 to 128, rollover white to 182, and pressed
        // 128 to 89.
        Color base = m_originalBackground != null ? m_originalBackground : Color.LIGHT_GRAY;
        if (m_defaultLt == null)
            m_defaultLt = base.brighter();
        if (m_defaultDk == null)
            m_defaultDk = base;
        if (m_rolloverLt == null)
            m_rolloverLt = Color.WHITE;
        if (m_rolloverDk == null)
            m_rolloverDk = base.brighter();
        if (m_pressedLt == null)
            m_pressedLt = base;
        if (m_pressedDk == null)
            m_pressedDk = base.darker();
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                m_over = true;
                repaint();
            }

            @Override
            public void mouseExited(MouseEvent e) {
                // Leaving also clears the pressed flag, so dragging out of the button drops the
                // pressed look while the mouse button is still held.
                m_over = false;
                m_pressed = false;
                repaint();
            }

            @Override
            public void mousePressed(MouseEvent e) {
                m_pressed = true;
                repaint();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                m_pressed = false;
                repaint();
            }
        });
        // Runs after every default colour is filled, so an override of init may replace any of
        // them.
        init();
    }

    /** Called at the end of the constructor: subclasses set their colours and border here. */
    protected void init() {
        setDrawBorder(true);
    }

    /** Whether the outline is drawn when the mouse is not over the button. */
    public void setDrawBorder(boolean drawBorder) {
        m_drawBorder = drawBorder;
        repaint();
    }

    /** The colour of the outline. */
    protected Color getBorderColor() {
        Color c = UIManager.getColor("Button.shadow");
        return c != null ? c : Color.GRAY;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // A copy, so the antialiasing hint and the paint do not leak into the caller's Graphics;
        // the finally block disposes it.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Without a margin a one-pixel inset is used.
            Insets m = getMargin() != null ? getMargin() : new Insets(1, 1, 1, 1);
            int x = m.left;
            int y = m.top;
            // The extra pixel taken off width and height keeps drawOval's outline, which reaches
            // one pixel past the size, inside the component. A 24 by 24 button with margin 1 gets
            // an oval at (1,1) sized 21 by 21, whose outline ends at pixel 22.
            int w = getWidth() - m.left - m.right - 1;
            int h = getHeight() - m.top - m.bottom - 1;
            Color lt;
            Color dk;
            // The first match wins: disabled, then pressed or selected, then rolled over, then
            // plain. In each of the last three, a solid colour set by a subclass beats its
            // gradient pair.
            if (!isEnabled()) {
                lt = dk = m_originalBackground;
            } else if ((m_pressed || isSelected()) && m_selectedColor != null) {
                lt = dk = m_selectedColor;
            } else if (m_pressed || isSelected()) {
                lt = m_pressedLt;
                dk = m_pressedDk;
            } else if (m_over && m_rolloverColor != null) {
                lt = dk = m_rolloverColor;
            } else if (m_over) {
                lt = m_rolloverLt;
                dk = m_rolloverDk;
            } else if (m_backgroundColor != null) {
                lt = dk = m_backgroundColor;
            } else {
                lt = m_defaultLt;
                dk = m_defaultDk;
            }
            // A null colour, such as a missing original background while disabled, skips the fill
            // and leaves only the outline and icon.
            if (lt != null && dk != null) {
                // The gradient runs vertically, light at the oval's top edge and dark at its
                // bottom edge.
                g2.setPaint(new GradientPaint(0, y, lt, 0, y + h, dk));
                g2.fillOval(x, y, w, h);
            }
            Color border = m_borderColor != null ? m_borderColor : getBorderColor();
            // A selected border beats a rollover border, and the rollover border applies only
            // while enabled.
            if (isSelected() && m_selectedBorderColor != null)
                border = m_selectedBorderColor;
            else if (isEnabled() && m_over && m_rolloverBorderColor != null)
                border = m_rolloverBorderColor;
            // Mouse-over shows the outline even when drawing is off, so setDrawBorder(false) hides
            // it only at rest.
            if (m_drawBorder || m_over) {
                g2.setColor(border);
                g2.drawOval(x, y, w, h);
            }
            Icon icon = isEnabled() ? getIcon() : getDisabledIcon();
            if (icon != null)
                icon.paintIcon(this, g2, x + (w - icon.getIconWidth()) / 2 + 1, y + (h - icon.getIconHeight()) / 2 + 1);
        } finally {
            g2.dispose();
        }
    }
}
