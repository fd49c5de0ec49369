// Stand-in for JIDE's commercial combo box module: a combo box of colours from a palette, each shown as a swatch and its value.
package com.jidesoft.combobox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

public class ColorExComboBox extends JComboBox<Color> {
    /** The 16 basic colours. */
    public static final int PALETTE_COLOR_16 = 0;
    /** 40 colours: shades of the basic hues. */
    public static final int PALETTE_COLOR_40 = 1;

    protected Icon _colorIcon;
    private boolean m_colorIconVisible = true;
    private boolean m_colorValueVisible = true;

    public ColorExComboBox() {
        this(PALETTE_COLOR_16);
    }

    public ColorExComboBox(int palette) {
        super(createPalette(palette));
        setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                customizeRendererComponent(c, value, index, isSelected, cellHasFocus);
                return c;
            }
        });
    }

    private static Color[] createPalette(int palette) {
        Color[] basic = { Color.BLACK, Color.DARK_GRAY, Color.GRAY, Color.LIGHT_GRAY, Color.WHITE, Color.RED,
            new Color(128, 0, 0), Color.ORANGE, Color.YELLOW, new Color(128, 128, 0), Color.GREEN, new Color(0, 128, 0),
            Color.CYAN, Color.BLUE, new Color(0, 0, 128), Color.MAGENTA };
        if (palette != PALETTE_COLOR_40) {
            return basic;
        }
        Color[] colors = new Color[40];
        float[] hues = { 0f, 0.08f, 0.16f, 0.33f, 0.5f, 0.66f, 0.75f, 0.9f };
        float[][] sb = { { 1f, 0.5f }, { 1f, 0.8f }, { 0.8f, 1f }, { 0.4f, 1f }, { 0f, 0f } };
        for (int row = 0; row < 5; row++) {
            for (int h = 0; h < 8; h++) {
                colors[row * 8 + h] = row == 4 ? Color.getHSBColor(0f, 0f, h / 7f)
                        : Color.getHSBColor(hues[h], sb[row][0], sb[row][1]);
            }
        }
        return colors;
    }

    /** Puts the colour swatch and the colour's value on the renderer of a row. */
    public void customizeRendererComponent(Component rendererComponent, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (rendererComponent instanceof JLabel) {
            JLabel label = (JLabel) rendererComponent;
            if (_colorIcon == null) {
                _colorIcon = new ColorIcon(this);
            }
            ((ColorIcon) _colorIcon).setColor(value instanceof Color ? (Color) value : null);
            label.setIcon(m_colorIconVisible ? _colorIcon : null);
            label.setText(m_colorValueVisible ? colorText(value) : null);
        }
    }

    private static String colorText(Object value) {
        if (!(value instanceof Color)) {
            return value == null ? "" : value.toString();
        }
        Color c = (Color) value;
        return c.getRed() + ", " + c.getGreen() + ", " + c.getBlue();
    }

    public boolean isColorIconVisible() { return m_colorIconVisible; }
    public void setColorIconVisible(boolean b) { m_colorIconVisible = b; repaint(); }
    public boolean isColorValueVisible() { return m_colorValueVisible; }
    public void setColorValueVisible(boolean b) { m_colorValueVisible = b; repaint(); }

    public Color getSelectedColor() { return (Color) getSelectedItem(); }

    /** Selects color, adding it to the list when the palette lacks it. */
    public void setSelectedColor(Color color) {
        if (color != null && ((javax.swing.DefaultComboBoxModel<Color>) getModel()).getIndexOf(color) < 0) {
            addItem(color);
        }
        setSelectedItem(color);
    }

    /** The swatch of a colour row. */
    public static class ColorIcon implements Icon {
        private final ColorExComboBox m_comboBox;
        private Color m_color;

        public ColorIcon(ColorExComboBox comboBox) {
            m_comboBox = comboBox;
        }

        public void setColor(Color color) { m_color = color; }
        public Color getColor() { return m_color; }
        public ColorExComboBox getComboBox() { return m_comboBox; }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            int h = getIconHeight();
            if (m_color != null) {
                g.setColor(m_color);
                g.fillRect(x, y, getIconWidth(), h);
            }
            g.setColor(Color.GRAY);
            g.drawRect(x, y, getIconWidth() - 1, h - 1);
        }

        public int getIconWidth() { return 24; }
        public int getIconHeight() { return 12; }
    }
}
