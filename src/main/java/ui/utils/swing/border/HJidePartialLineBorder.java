package ui.utils.swing.border;

import com.jidesoft.swing.PartialLineBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import ui.utils.swing.color.HColorUtils;

/**
 * A line on some sides of a component, in a colour asked of a provider each time it paints so
 * it follows the look and feel.
 */
public class HJidePartialLineBorder extends PartialLineBorder {

    private final HColorUtils.ColorProvider m_colorProvider;

    /** sides: SwingConstants NORTH/SOUTH/EAST/WEST flags or ALL as PartialSide reads them. */
    public HJidePartialLineBorder(HColorUtils.ColorProvider colorProvider, int thickness, int sides) {
        super(colorProvider.getColor(), thickness, sides);
        m_colorProvider = colorProvider;
    }

    @Override
    public Color getLineColor() {
        return m_colorProvider.getColor();
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        lineColor = m_colorProvider.getColor();
        super.paintBorder(c, g, x, y, width, height);
    }
}
