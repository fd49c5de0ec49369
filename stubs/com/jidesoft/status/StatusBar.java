// Stand-in for JIDE's commercial status bar module: a bar of items in a row; "vary" items share the width the others leave.
package com.jidesoft.status;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class StatusBar extends JPanel {
    /** Constraint: the item keeps its preferred width. */
    public static final String FIX = "fix";
    /** Constraint: the item keeps its preferred width and follows its content. */
    public static final String FLEXIBLE = "flexible";
    /** Constraint: the item takes the width left over. */
    public static final String VARY = "vary";
    public static final String FILL = "fill";

    public StatusBar() {
        super();
        setLayout(new StatusBarLayout());
        setBorder(new EmptyBorder(1, 2, 1, 2));
    }

    /**
     * Takes the look and feel's status bar colour ("StatusBar.background") where it has one (as a
     * colour of its own, which synth looks paint), else the panels' colour.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        Color bg = UIManager.getColor("StatusBar.background");
        setBackground((bg != null) ? new Color(bg.getRGB(), true) : UIManager.getColor("Panel.background"));
    }

    /** @return the item of that name, or null */
    public Component getItemByName(String name) {
        for (Component c : getComponents()) {
            if (name != null && name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    private static class StatusBarLayout implements LayoutManager2 {
        private static final int GAP = 2;
        private final Map<Component, Object> m_constraints = new HashMap<>();

        public void addLayoutComponent(Component comp, Object constraints) { m_constraints.put(comp, constraints); }
        public void addLayoutComponent(String name, Component comp) { m_constraints.put(comp, name); }
        public void removeLayoutComponent(Component comp) { m_constraints.remove(comp); }
        public float getLayoutAlignmentX(Container target) { return 0.5f; }
        public float getLayoutAlignmentY(Container target) { return 0.5f; }
        public void invalidateLayout(Container target) { }
        public Dimension maximumLayoutSize(Container target) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }
        public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }

        private boolean varies(Component c) {
            Object k = m_constraints.get(c);
            return VARY.equals(k) || FILL.equals(k);
        }

        public Dimension preferredLayoutSize(Container parent) {
            Insets in = parent.getInsets();
            int w = 0, h = 0;
            for (Component c : parent.getComponents()) {
                if (c.isVisible()) {
                    Dimension d = c.getPreferredSize();
                    w += d.width + GAP;
                    h = Math.max(h, d.height);
                }
            }
            return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
        }

        public void layoutContainer(Container parent) {
            Insets in = parent.getInsets();
            int height = parent.getHeight() - in.top - in.bottom;
            int fixedWidth = 0, varyCount = 0;
            for (Component c : parent.getComponents()) {
                if (c.isVisible()) {
                    if (varies(c)) varyCount++;
                    else fixedWidth += c.getPreferredSize().width;
                    fixedWidth += GAP;
                }
            }
            int free = Math.max(0, parent.getWidth() - in.left - in.right - fixedWidth);
            int x = in.left;
            for (Component c : parent.getComponents()) {
                if (c.isVisible()) {
                    int w = varies(c) ? free / varyCount : c.getPreferredSize().width;
                    c.setBounds(x, in.top, w, height);
                    x += w + GAP;
                }
            }
        }
    }
}
