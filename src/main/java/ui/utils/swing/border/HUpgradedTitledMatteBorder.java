/*
 * Paints a title band filled with the table header background, draws the line border, then paints
 * the title label on top of the band. Without a title, only the border is painted, over the whole
 * area.
 */
package ui.utils.swing.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.border.Border;

import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * A compound border composed of a decorated titled border and a line matte
 * border which makes up a title border in the upgraded look.
 */
public class HUpgradedTitledMatteBorder extends HPartialLineBorder {

    public HUpgradedTitledMatteBorder(String title) {
        // super(title) leaves no indent and no line, so setBorder swaps the empty border for the
        // line border.
        super(title);
        Border line
            = new HJidePartialLineBorder(HColorUtils::getSyntheticaTitledBorderColor,
                                         SwingUtils.scaleSize(1.0f), 1);
        setBorder(line);
    }

    @Override
    protected Border getTitleInsets () {
        return SwingUtils.createEmptyBorder(10, 12, 10, 5);
    }

    protected Color getBackground() {
        return HColorUtils.getSyntheticaTableHeaderBackground();
    }


    @Override
    public void paintBorder(Component comp, Graphics g, int x, int y, int width, int height) {
        Border border = getBorder();
        String title = getTitle();
        if ((title != null) && !title.isEmpty()) {
            JLabel label = getLabel();
            Dimension labelSize = label.getPreferredSize();
            Insets insets;
            if (border != null) {
                insets = border.getBorderInsets(comp);
            }
            else {
                insets = new Insets(0, 0, 0, 0);
            }

            int heightAdjustment = 0;
            int edge = 0;

            int borderX = x + edge;
            int borderY = y + edge;
            int borderW = width - edge - edge;
            int borderH = height - edge - edge;

            int labelY = y;
            int labelH = labelSize.height;


            // Zeroed side insets put the label at x, and because edge and heightAdjustment are 0,
            // the steps below reduce to borderY = y + labelH and borderH = height - labelH.
            insets.left = 0;
            insets.right = 0;

            borderY += labelH - edge + heightAdjustment;
            borderH -= (labelH - edge);
            labelY += heightAdjustment;
            insets.left = insets.left + edge + 0;
            insets.right = insets.right + edge + 0;

            int labelX = x;
            int labelW = width - insets.left - insets.right;
            // Caps the label at its preferred width: a width of 200 with a preferred width of 120
            // gives a label width of 120.
            if (labelW > labelSize.width) labelW = labelSize.width;
            labelX += insets.left;

            g.setColor(getBackground());
            // This fills the title band behind the label. Its height is borderY - y, which equals the
            // label height.
            g.fillRect (x, y, width, borderY - y);

            if (border != null) {
                // The line is painted twice, once below the band and once from y, and both use
                // borderH, for example 70 when the height is 100 and labelH is 30.
                border.paintBorder (comp, g, borderX, borderY, borderW, borderH);
                border.paintBorder (comp, g, borderX, y, borderW, borderH);
            }
            // The translation lets the label paint at its own origin, and it is undone after
            // painting so later painting keeps the original coordinates.
            g.translate(labelX, labelY);
            label.setSize(labelW, labelH);
            label.paint(g);
            g.translate(-labelX, -labelY);
        } else if (border != null) {
            border.paintBorder(comp, g, x, y, width, height);
        }
    }
}
