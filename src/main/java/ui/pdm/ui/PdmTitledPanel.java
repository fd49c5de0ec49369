package ui.pdm.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import ui.pdm.view.treetable.PdmGenericTreeTableView;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;

/**
 * A table (or chart) of a section under a title bar; the bar's buttons search the table, expand or
 * collapse all its rows and switch between the table and its chart.
 */
public class PdmTitledPanel extends HPanel {
    private final PdmGenericTreeTableView m_view;
    private final String m_sectionName;
    private final String m_title;

    /**
     * @param view                     the view of the table, or null for a chart
     * @param content                  what the panel shows under the title bar
     * @param isShowTitleBar           true to show the title bar
     * @param hasCollapseExpandButtons true for the expand all and collapse all buttons
     * @param hasChartButton           true for the button that shows the section's chart
     * @param isChart                  true when the content is a chart
     * @param hasSearchButton          true for the button that shows the table's search bar
     */
    public PdmTitledPanel(PdmGenericTreeTableView view, String sectionName, String title, String tooltip,
            JComponent content, boolean isShowTitleBar, boolean hasCollapseExpandButtons, boolean hasChartButton,
            boolean isChart, boolean hasSearchButton) {
        super(new BorderLayout());
        m_view = view;
        m_sectionName = sectionName;
        m_title = title;

        JPanel bar = new JPanel(new BorderLayout());
        HLabel titleLabel = new HLabel(title);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
        titleLabel.setBorder(SwingUtils.createEmptyBorder(7, 1, 7, 13));
        titleLabel.setToolTipText(tooltip);
        bar.add(titleLabel, BorderLayout.WEST);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        buttons.setOpaque(false);
        if (hasSearchButton && !isChart) {
            JToggleButton search = new JToggleButton("Search");
            search.setToolTipText("Show the search bar of the table");
            search.addActionListener(e -> processSearchButtonSelection(search.isSelected()));
            buttons.add(search);
        }
        if (hasCollapseExpandButtons && view != null) {
            JButton expand = new JButton("+");
            expand.setToolTipText("Expand all");
            expand.addActionListener(e -> view.processExpandAllEvent());
            buttons.add(expand);
            JButton collapse = new JButton("-");
            collapse.setToolTipText("Collapse all");
            collapse.addActionListener(e -> view.processCollapseAllEvent());
            buttons.add(collapse);
        }
        if (hasChartButton && view != null) {
            JToggleButton chart = new JToggleButton("Chart");
            chart.setToolTipText("Show the chart of the section");
            chart.addActionListener(e -> {
                if (view.getTableChartTabbedPane() != null && view.getTableChartTabbedPane().getTabCount() > 1)
                    view.getTableChartTabbedPane().setSelectedIndex(chart.isSelected() ? 1 : 0);
            });
            buttons.add(chart);
        }
        bar.add(buttons, BorderLayout.EAST);
        bar.setVisible(isShowTitleBar);

        add(bar, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
    }

    /** Called when the search button is pressed or released. */
    protected void processSearchButtonSelection(boolean isSelected) {
    }

    public PdmGenericTreeTableView getView() {
        return m_view;
    }

    public String getTitle() {
        return m_title;
    }

    /** @return the title of the panel's tab: the section's name and the title */
    public String getTabTitle() {
        return Strings.isValid(m_sectionName) ? m_sectionName + " - " + m_title : m_title;
    }
}
