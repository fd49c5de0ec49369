package ui.utils.jide;

import javax.swing.JPanel;

/**
 * HDualList.
 */
public class HDualList extends JPanel {
    /** Marks a split-pane divider that the painters leave unfilled. */
    public interface NoDivider {
    }
}
