package ui.utils.swing.border;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;

/**
 * A border whose title is a component (a label with extras). install(panel) adds the title
 * component to the panel and keeps it at the top of the border.
 */
public class HLabelTitledBorder extends AbstractBorder {

    private final JComponent m_titleComponent;

    public HLabelTitledBorder(JComponent titleComponent) {
        m_titleComponent = titleComponent;
    }

    /** Puts the title component on panel and this border around it. */
    public void install(JComponent panel) {
        panel.setBorder(this);
        panel.add(m_titleComponent);
        LayoutManager lm = panel.getLayout();
        if (lm != null)
            lm.removeLayoutComponent(m_titleComponent);
    }

    public JComponent getTitleComponent() {
        return m_titleComponent;
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.set(m_titleComponent.getPreferredSize().height, 0, 0, 0);
        return insets;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Dimension d = m_titleComponent.getPreferredSize();
        if (!m_titleComponent.getBounds().equals(new java.awt.Rectangle(x, y, width, d.height))) {
            m_titleComponent.setBounds(x, y, width, d.height);
            m_titleComponent.validate();
        }
    }
}
