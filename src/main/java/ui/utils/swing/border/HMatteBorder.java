package ui.utils.swing.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.MatteBorder;

import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * A matte border with scaled sides. Its colour comes from getMatteColor(), which subclasses may
 * override so the colour follows the look and feel.
 */
public class HMatteBorder extends MatteBorder {

    private final HColorUtils.ColorProvider m_colorProvider;

    public HMatteBorder(int top, int left, int bottom, int right, Color color) {
        super(SwingUtils.scaleSize(top), SwingUtils.scaleSize(left), SwingUtils.scaleSize(bottom), SwingUtils.scaleSize(right), color);
        m_colorProvider = null;
    }

    public HMatteBorder(int top, int left, int bottom, int right, HColorUtils.ColorProvider colorProvider) {
        super(SwingUtils.scaleSize(top), SwingUtils.scaleSize(left), SwingUtils.scaleSize(bottom), SwingUtils.scaleSize(right), colorProvider.getColor());
        m_colorProvider = colorProvider;
    }

    /** The colour to paint with; asked again on every paint. */
    @Override
    public Color getMatteColor() {
        return m_colorProvider != null ? m_colorProvider.getColor() : super.getMatteColor();
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        color = getMatteColor();
        super.paintBorder(c, g, x, y, width, height);
    }
}
