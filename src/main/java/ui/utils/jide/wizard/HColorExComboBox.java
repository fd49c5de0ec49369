/*
 * Color combo box whose color icon width follows the renderer's height. Under the upgraded look
 * and feel it also widens by a scaled 100 pixels while the icon is visible.
 * customizeRendererComponent installs the custom icon once, before the superclass renders, and the
 * icon recomputes its width on each paint.
 */
package ui.utils.jide.wizard;

import com.jidesoft.combobox.ColorExComboBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;

public class HColorExComboBox extends ColorExComboBox {

    public HColorExComboBox() {
        super();
    }

    public HColorExComboBox(int palette) {
        super(palette);
    }

    @Override
    public void customizeRendererComponent(Component rendererComponent,
            Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (rendererComponent instanceof JLabel) {
            // make sure the color icon is sensitive to the label height
            if (_colorIcon == null) {
                // Created once and only for JLabel renderers; later calls reuse it.
                _colorIcon = new HColorIcon();
            }
        }
        super.customizeRendererComponent(rendererComponent, value, index,
                isSelected, cellHasFocus);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension preferredSize = super.getPreferredSize();
        if (isColorIconVisible() && HSystem.upgradeLookAndFeel()) {
            preferredSize.width += SwingUtils.scaleSize(100.0F);
        }
        return preferredSize;
    }

    public class HColorIcon extends ColorExComboBox.ColorIcon {

        private int m_widthOverride;

        public HColorIcon() {
            super(HColorExComboBox.this);
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            if (isColorIconVisible()) {
                int height = c.getHeight();
                int padding = (height > 18) ? 2 : 1;
                // golden ratio
                double ratio = 1.618;
                // The width is the height times 1.618 when the color value text is shown,
                // otherwise the full renderer width, less padding on both sides: height 20 gives
                // padding 2 and (int) 32.36 = 32, so 28.
                m_widthOverride = isColorValueVisible() ? (int) (height * ratio)
                        : c.getWidth();
                m_widthOverride -= 2 * padding;
            }
            super.paintIcon(c, g, x, y);
        }

        @Override
        public int getIconWidth() {
            // m_widthOverride is 0 until the first paint and then holds the last painted value, so
            // the width never falls below the superclass's.
            return Math.max(super.getIconWidth(), m_widthOverride);
        }
    }

}
