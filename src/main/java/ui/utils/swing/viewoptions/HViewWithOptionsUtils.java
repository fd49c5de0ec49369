package ui.utils.swing.viewoptions;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import ui.utils.jide.table.HTable;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.scroll.HScrollPane;

/**
 * Helpers for the options beside a view.
 */
public final class HViewWithOptionsUtils {

    private HViewWithOptionsUtils() {
    }

    /**
     * A panel showing the table of the objects whose display the options set (their colours...).
     *
     * @param isScrollable put the table in a scroll pane (else with its header above it)
     * @param isAddBorder  frame the panel with the scroll pane border
     */
    public static JPanel createObjectsDisplayPanel(HTable table, boolean isScrollable, boolean isAddBorder) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        if (isScrollable) {
            HScrollPane scrollPane = new HScrollPane(table);
            panel.add(scrollPane, BorderLayout.CENTER);
        } else {
            if (table.getTableHeader() != null)
                panel.add(table.getTableHeader(), BorderLayout.NORTH);
            panel.add(table, BorderLayout.CENTER);
        }
        if (isAddBorder)
            panel.setBorder(HBorderUtils.createScrollPaneBorder());
        return panel;
    }
}
