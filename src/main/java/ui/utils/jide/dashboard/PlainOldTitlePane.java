package ui.utils.jide.dashboard;

import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * The plain strip at the right of a gadget's title that holds its buttons.
 */
public class PlainOldTitlePane extends JPanel {

    public PlainOldTitlePane() {
        super(new FlowLayout(FlowLayout.RIGHT, 1, 0));
        setOpaque(false);
    }

    /** Adds button at index (0 is the leftmost). */
    public void addButton(AbstractButton button, int index) {
        button.setFocusable(false);
        add(button, Math.min(Math.max(index, 0), getComponentCount()));
        revalidate();
        repaint();
    }
}
