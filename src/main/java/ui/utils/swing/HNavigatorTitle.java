package ui.utils.swing;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.utils.swing.color.HColorUtils;

/**
 * The bold title above a navigator (the tree that picks the page shown beside it), with a line below.
 */
public class HNavigatorTitle extends JPanel {

    public HNavigatorTitle(String title) {
        super(new BorderLayout());
        setOpaque(false);
        JLabel label = new JLabel(title);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setBorder(SwingUtils.createEmptyBorder(4, 6, 4, 6));
        add(label, BorderLayout.CENTER);
        setBorder(SwingUtils.createMatteBorder(0, 0, 1, 0, HColorUtils.getTaskBorderColor()));
    }
}
