package ui.generic.dashboard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ui.generic.chart.HGenericChartPanel;
import ui.generic.protobuf.chart.HGenericChart;

/**
 * A dashboard given as a protobuf message: its charts in a grid of two columns, under a bar with
 * the dashboard's title and an Add Chart button (what adding does is up to the subclass).
 */
@SuppressWarnings("serial")
public class HGenericDashboardPanel extends JPanel
{
    private final JPanel m_chartsPanel = new JPanel(new GridLayout(0, 2, 6, 6));

    public HGenericDashboardPanel(HGenericChart.GenericDashboard dashboardData)
    {
        super(new BorderLayout());
        JPanel bar = new JPanel(new BorderLayout());
        if (dashboardData.hasTitle()) bar.add(new JLabel(dashboardData.getTitle()), BorderLayout.WEST);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        JButton addChart = new JButton("Add Chart");
        addChart.setName("Add Chart");
        addChart.addActionListener(e -> handleAddChart());
        buttons.add(addChart);
        bar.add(buttons, BorderLayout.EAST);
        add(bar, BorderLayout.NORTH);
        add(new JScrollPane(m_chartsPanel), BorderLayout.CENTER);
        setDashboard(dashboardData);
    }

    private void setDashboard(HGenericChart.GenericDashboard dashboardData)
    {
        for (HGenericChart.GenericChart chart : dashboardData.getChartsList())
        {
            m_chartsPanel.add(new HGenericChartPanel(chart, true));
        }
    }

    /** Called by the Add Chart button; the dashboard itself adds nothing. */
    protected void handleAddChart()
    {
    }
}
