/*
 * Builds legend entries for a tool bar: createLegendLabel pairs a name with a SwatchIcon, which
 * paints a square of the entry's colour with a dark grey outline.
 */
package ui.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

import ui.utils.swing.label.HLabel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.ProjectTab;

/**
 * Tool bar holding a legend: one label with a coloured square for each entry.
 */
public class HLegendBar extends HToolBar {

    /**
     * Side of the swatch in pixels; the painted square and the reported icon width and height all
     * use it.
     */
    private static final int SWATCH_SIZE = 10;

    public HLegendBar(String name, Icon icon, ProjectTab projTab) {
        super(name, icon, projTab);
    }

    /** A label with the name behind a square of the colour. */
    public static HLabel createLegendLabel(String name, Color color) {
        HLabel label = new HLabel(name, new SwatchIcon(color));
        label.setIconTextGap(4);
        return label;
    }

    private static class SwatchIcon implements Icon {
        private final Color m_color;

        SwatchIcon(Color color) {
            m_color = color;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            // A null colour paints a grey square instead of failing.
            g.setColor(m_color != null ? m_color : Color.GRAY);
            g.fillRect(x, y, SWATCH_SIZE, SWATCH_SIZE);
            g.setColor(Color.DARK_GRAY);
            // drawRect covers width plus one pixels, so SWATCH_SIZE - 1 keeps the outline inside
            // the filled square, from x to x + 9.
            g.drawRect(x, y, SWATCH_SIZE - 1, SWATCH_SIZE - 1);
        }

        @Override
        public int getIconWidth() {
            return SWATCH_SIZE;
        }

        @Override
        public int getIconHeight() {
            return SWATCH_SIZE;
        }
    }
}
