package ui.utils.jide;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

import com.jidesoft.plaf.LookAndFeelFactory;

import ui.icon.HIcon;
import ui.utils.swing.panel.HIconMultilinePanel;
import ui.utils.swing.tabbedpane.HTabbedPane;

/**
 * Helpers around the JIDE components: their set-up for the look and feel, and the small info,
 * warning and bullet texts that dialogs and wizard pages show.
 */
public final class HJideUtils {

    private HJideUtils() {
    }

    /** Installs the JIDE components' defaults into the current look and feel. */
    public static void init() {
        LookAndFeelFactory.installJideExtension();
    }

    /** Lays the tabbed pane out again after a tab was added, so the new tab shows at once. */
    public static void tabAdded(HTabbedPane pane, String title) {
        pane.revalidate();
        pane.repaint();
    }

    /** A multiline text with the information icon before it. */
    public static HIconMultilinePanel createInfoLabel(String text) {
        return new HIconMultilinePanel(HIcon.INFORMATION.getSmallIcon(), text);
    }

    /** A multiline text with the warning icon before it. */
    public static HIconMultilinePanel createWarningLabel(String text) {
        return new HIconMultilinePanel(HIcon.WARNING.getSmallIcon(), text);
    }

    /** An info text (or a component) of a page. */
    public static JPanel createInfo(String text) {
        return createInfoLabel(text);
    }

    public static JPanel createInfo(Object o) {
        return o instanceof Component ? wrap((Component) o) : createInfoLabel(o == null ? "" : o.toString());
    }

    /** A multiline text (or a component) after a bullet. */
    public static JPanel createBulletLabel(String text) {
        return new HIconMultilinePanel(new BulletIcon(), text);
    }

    public static JPanel createBulletLabel(Object o) {
        if (o instanceof Component) {
            JPanel panel = wrap((Component) o);
            panel.add(new javax.swing.JLabel(new BulletIcon()), BorderLayout.BEFORE_LINE_BEGINS);
            return panel;
        }
        return createBulletLabel(o == null ? "" : o.toString());
    }

    private static JPanel wrap(Component c) {
        JPanel panel = new JPanel(new BorderLayout(3, 5));
        panel.setOpaque(false);
        panel.add(c, BorderLayout.CENTER);
        return panel;
    }

    /** The band at the left of a wizard's completion page. */
    public static JComponent getWizardLogoPane() {
        JPanel pane = new JPanel();
        Color bg = UIManager.getColor("Panel.background");
        pane.setBackground(bg == null ? Color.LIGHT_GRAY : bg.darker());
        pane.setPreferredSize(new Dimension(ui.utils.swing.SwingUtils.scaleSize(160), 0));
        return pane;
    }

    /**
     * Lays the component out again whenever its width changes, so wrapped multiline texts get
     * the height their new width needs and aren't cut off.
     */
    public static void preventMultilineCutoff(JComponent component) {
        component.addComponentListener(new ComponentAdapter() {
            private int m_width = -1;

            @Override
            public void componentResized(ComponentEvent e) {
                if (component.getWidth() != m_width) {
                    m_width = component.getWidth();
                    component.revalidate();
                }
            }
        });
    }

    /** A 10 px round bullet in the text colour. */
    private static class BulletIcon implements Icon {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(c != null ? c.getForeground() : Color.BLACK);
            g2.fillOval(x + 3, y + 3, 4, 4);
            g2.dispose();
        }

        @Override
        public int getIconWidth() {
            return 10;
        }

        @Override
        public int getIconHeight() {
            return 10;
        }
    }
}
