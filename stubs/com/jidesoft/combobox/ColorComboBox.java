// Stand-in for JIDE's commercial combo box module: a colour combo box that also takes a colour from a colour chooser or typed as "r, g, b".
package com.jidesoft.combobox;

import java.awt.Color;

import javax.swing.JColorChooser;

public class ColorComboBox extends ColorExComboBox {
    private boolean m_invalidValueAllowed;

    public ColorComboBox() {
        super(PALETTE_COLOR_40);
    }

    /** Whether a value that is no colour (null, when no colour is chosen) may be selected. */
    public void setInvalidValueAllowed(boolean allowed) { m_invalidValueAllowed = allowed; }
    public boolean isInvalidValueAllowed() { return m_invalidValueAllowed; }

    @Override
    public void setSelectedItem(Object item) {
        if (item instanceof String) {
            item = parse((String) item);
        }
        if (item == null && !m_invalidValueAllowed) {
            return;
        }
        if (item instanceof Color && ((javax.swing.DefaultComboBoxModel<Color>) getModel()).getIndexOf((Color) item) < 0) {
            addItem((Color) item);
        }
        super.setSelectedItem(item);
    }

    private static Color parse(String text) {
        String[] parts = text.split("\\s*,\\s*");
        try {
            if (parts.length == 3) {
                return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
            }
            return Color.decode(text.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Lets the user pick any colour in a colour chooser. */
    public void showColorChooser() {
        Color color = JColorChooser.showDialog(this, "Choose a color", getSelectedColor());
        if (color != null) {
            setSelectedColor(color);
        }
    }
}
