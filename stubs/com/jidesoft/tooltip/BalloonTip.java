// Stand-in for JIDE's commercial tooltip module: shows a content component in a popup drawn as a balloon pointing at its owner.
package com.jidesoft.tooltip;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import com.jidesoft.popup.JidePopup;
import com.jidesoft.tooltip.shapes.RoundedRectangularBalloonShape;

public class BalloonTip {
    public enum Type { TOOLTIP, BALLOON }

    private final Component m_content;
    private BalloonShape m_shape = new RoundedRectangularBalloonShape();
    private ShadowStyle m_shadowStyle;
    private Type m_type = Type.BALLOON;
    private Color m_foreground = Color.GRAY;
    private Color m_background;
    private JidePopup m_popup;

    public BalloonTip(Component content) {
        m_content = content;
    }

    public Component getContent() { return m_content; }
    public BalloonShape getBalloonShape() { return m_shape; }
    public void setBalloonShape(BalloonShape shape) { m_shape = shape; }
    public ShadowStyle getShadowStyle() { return m_shadowStyle; }
    public void setShadowStyle(ShadowStyle style) { m_shadowStyle = style; }
    public Type getType() { return m_type; }
    public void setType(Type type) { m_type = type; }
    public Color getForeground() { return m_foreground; }
    public void setForeground(Color color) { m_foreground = color; }
    public Color getBackground() { return m_background; }
    public void setBackground(Color color) { m_background = color; }

    /** @return the size of the balloon: the content's preferred size and the shape around it */
    public java.awt.Dimension getPreferredSize() {
        java.awt.Dimension d = m_content.getPreferredSize();
        Insets in = m_shape.getInsets(d);
        return new java.awt.Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
    }

    /** @return the popup that will hold the balloon */
    protected JidePopup createPopup() {
        JidePopup popup = new JidePopup();
        popup.setTransient(true);
        return popup;
    }

    /** Shows the balloon with its top left corner at (x, y) of the owner. */
    public void show(Component owner, int x, int y) {
        hide();
        m_popup = createPopup();
        m_popup.getContentPane().setLayout(new BorderLayout());
        m_popup.getContentPane().add(new BalloonPanel(), BorderLayout.CENTER);
        m_popup.setOwner(owner);
        m_popup.showPopup(x, y, owner);
    }

    public void hide() {
        if (m_popup != null) {
            m_popup.hidePopupImmediately();
            m_popup = null;
        }
    }

    public boolean isVisible() {
        return m_popup != null && m_popup.isPopupVisible();
    }

    /** Lays the content inside the shape's insets and draws the outline around it. */
    private class BalloonPanel extends JPanel {
        BalloonPanel() {
            super(new BorderLayout());
            setOpaque(false);
            Insets in = m_shape.getInsets(m_content.getPreferredSize());
            setBorder(BorderFactory.createEmptyBorder(in.top, in.left, in.bottom, in.right));
            add(m_content, BorderLayout.CENTER);
        }

        @Override
        protected void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            Shape outline = m_shape.createOutline(m_content.getSize().width > 0 ? m_content.getSize() : m_content.getPreferredSize());
            g2.setColor(m_background != null ? m_background : m_content.getBackground());
            g2.fill(outline);
            g2.setColor(m_foreground);
            g2.draw(outline);
            g2.dispose();
        }
    }
}
