/*
 * A titled panel whose content can be collapsed. One mouse listener is shared by the arrow label
 * and, when the UI has a title bar, the bar itself. A click flips the state through setCollapsed,
 * which swaps the arrow's glyph and hides or shows the content container.
 */
package ui.utils.swing.panel.titled;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;

import ui.utils.swing.SwingUtils;

/**
 * A titled panel with an arrow before its title; clicking the title bar shows or hides the content.
 */
public class HCollapsibleArrowTitledPanel extends HTitledPanel {

    private static final String EXPANDED = "\u25BE";
    private static final String COLLAPSED = "\u25B8";

    private final JLabel m_arrow;
    private boolean m_isCollapsed = false;

    public HCollapsibleArrowTitledPanel(String title, JComponent content) {
        // No border line and a bold title.
        super(title, content, false, true);
        m_arrow = new JLabel(EXPANDED);
        m_arrow.setBorder(SwingUtils.createEmptyBorder(0, 4, 0, 2));
        setLeftDecoration(m_arrow);
        MouseAdapter toggle = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                setCollapsed(!m_isCollapsed);
            }
        };
        m_arrow.addMouseListener(toggle);
        // The title bar exists only once a UI is installed; without it, only clicks on the arrow
        // toggle.
        Container bar = getUI() != null ? getUI().getTitleBar() : null;
        if (bar != null) {
            bar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            bar.addMouseListener(toggle);
        }
    }

    public void setCollapsed(boolean isCollapsed) {
        m_isCollapsed = isCollapsed;
        m_arrow.setText(isCollapsed ? COLLAPSED : EXPANDED);
        // With no content container, only the arrow changes.
        if (getContentContainer() != null)
            getContentContainer().setVisible(!isCollapsed);
        // Revalidating lets the layout give up or regain the hidden content's space.
        revalidate();
        repaint();
    }
}
