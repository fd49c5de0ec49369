/*
 * Presents a utilization summary's resources as a horizontal bar chart and as a table.
 * ResourceChartModel turns each resource into a ResourceBar, adding a chart category and a point
 * whose x is the used percent, and tracks the highest percent. buildToolTip goes back from a chart
 * point through its category's ResourceBar to the usage. ResourceTableModel reads the summary row
 * by row, and createTable puts the table and its header in a bordered panel. A null summary gives
 * an empty chart model, a zero-row table and no tooltip.
 */
package ui.views.summary.utilization.gadget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

import com.jidesoft.chart.model.ChartCategory;
import com.jidesoft.chart.model.ChartPoint;
import com.jidesoft.chart.model.Chartable;
import com.jidesoft.chart.model.DefaultChartModel;
import com.jidesoft.chart.model.Highlight;
import com.jidesoft.chart.model.RealPosition;
import com.jidesoft.range.CategoryRange;

import ui.frmwork.resource.HResource;
import ui.utils.collection.couples.Pair;
import ui.utils.jide.table.HTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.views.summary.utilization.protobuf.ProjectSummaryUtilization.ResourceUsage;
import ui.views.summary.utilization.protobuf.ProjectSummaryUtilization.UtilizationSummary;

/**
 * The resource usage of a utilization summary as a bar chart (one horizontal bar a resource, its
 * length the used share in percent) and as a table.
 */
public final class ResourceUsageGadget
{
    /** The height of a bar and the gap between bars, in pixels. */
    public static final int BARHEIGHT = 12;
    public static final int BARGAP = 6;

    /**
     * Bar colours, reused in turn: the ninth resource (index 8) gets the first colour again.
     */
    private static final Color[] ms_colors = {
        new Color(0x4F81BD), new Color(0xC0504D), new Color(0x9BBB59), new Color(0x8064A2),
        new Color(0x4BACC6), new Color(0xF79646), new Color(0x2C4D75), new Color(0x772C2A) };

    /**
     * The private constructor keeps the class from being instantiated; everything is reached
     * statically.
     */
    private ResourceUsageGadget()
    {
    }

    /** One resource of the summary: its bar's category, colour and highlight. */
    public static class ResourceBar
    {
        private final ResourceUsage m_usage;
        private final Color m_color;
        private final Highlight m_highlight;

        public ResourceBar(ResourceUsage usage, int index)
        {
            m_usage = usage;
            // The index modulo the palette size picks the colour, so any number of resources stays
            // in range.
            m_color = ms_colors[index % ms_colors.length];
            m_highlight = new Highlight(usage.getName());
        }

        public ResourceUsage getUsage() { return m_usage; }
        public Color getColor() { return m_color; }
        public Highlight getHighlight() { return m_highlight; }

        @Override
        public String toString()
        {
            return m_usage.getName();
        }
    }

    /** The bars of the summary: x the used percent, y the resource's category. */
    public static class ResourceChartModel extends DefaultChartModel
    {
        /**
         * Categories in the order the summary lists its resources, for use as the chart's y range.
         */
        private final CategoryRange<ResourceBar> m_ranges = new CategoryRange<ResourceBar>();
        /**
         * Starts at 0.0, so with no resources, or only non-positive percents, the highest ratio
         * stays 0.
         */
        private double m_highestRatio;

        public ResourceChartModel(UtilizationSummary summary)
        {
            super("Utilization");
            // The null check sits in the loop condition, so a null summary leaves the model empty
            // instead of throwing.
            for (int i = 0; summary != null && i < summary.getResourceCount(); i++)
            {
                ResourceBar bar = new ResourceBar(summary.getResource(i), i);
                ChartCategory<ResourceBar> category = new ChartCategory<ResourceBar>(bar.toString(), bar);
                m_ranges.add(category);
                addPoint(new ChartPoint(new RealPosition(bar.getUsage().getPercent()), category, bar.getHighlight()));
                // Running maximum: percents 40, 85 and 12 leave 85.
                m_highestRatio = Math.max(m_highestRatio, bar.getUsage().getPercent());
            }
        }

        public CategoryRange<ResourceBar> getRanges() { return m_ranges; }
        public double getHighestRatio() { return m_highestRatio; }
    }

    /** The resources of the summary a row each: name, used, available and used percent. */
    public static class ResourceTableModel extends AbstractTableModel
    {
        private final UtilizationSummary m_summary;
        private final String[] m_columns;

        public ResourceTableModel(UtilizationSummary summary, boolean isImpl)
        {
            m_summary = summary;
            // The second header depends on isImpl: Utilization for implementation, Estimation
            // otherwise.
            m_columns = new String[] { "Resource", isImpl ? "Utilization" : "Estimation", "Available",
                                       "Utilization %" };
        }

        @Override public int getRowCount() { return m_summary == null ? 0 : m_summary.getResourceCount(); }
        @Override public int getColumnCount() { return m_columns.length; }
        @Override public String getColumnName(int column) { return m_columns[column]; }

        @Override
        public Class<?> getColumnClass(int column)
        {
            return column == 0 ? String.class : Float.class;
        }

        @Override
        public Object getValueAt(int row, int column)
        {
            // getRowCount is 0 for a null summary, so rows are requested only while m_summary is
            // set.
            ResourceUsage u = m_summary.getResource(row);
            switch (column)
            {
                case 0: return u.getName();
                case 1: return u.getUsed();
                case 2: return u.getAvailable();
                // Column 3, and any higher index, falls through to the percent.
                default: return u.getPercent();
            }
        }
    }

    /** The usage details of the resource under the point, or null where there is no point. */
    public static Component buildToolTip(Chartable point, UtilizationSummary summary, boolean isImpl)
    {
        // Anything other than a ChartPoint, or a missing summary, gives no tooltip.
        if (!(point instanceof ChartPoint) || summary == null) return null;
        Object y = point.getY();
        // The y value must be a category holding a ResourceBar, as ResourceChartModel builds it;
        // any other point gives no tooltip.
        if (!(y instanceof ChartCategory) || !(((ChartCategory<?>) y).getValue() instanceof ResourceBar)) return null;
        ResourceUsage u = ((ResourceBar) ((ChartCategory<?>) y).getValue()).getUsage();
        // The numbers come from the bar's own usage; the summary argument is only checked for
        // null. For example, used 300 of 1000 at 30.0 reads "Used: 300 of 1000 (30.0%)".
        JLabel label = new JLabel("<html><b>" + u.getName() + "</b><br>" + (isImpl ? "Used: " : "Estimated: ")
                                  + u.getUsed() + " of " + u.getAvailable() + " (" + u.getPercent() + "%)</html>");
        label.setBorder(SwingUtils.createEmptyBorder(3, 3, 3, 3));
        return label;
    }

    /** The table of the model in a bordered panel. */
    public static Pair<JPanel, HTable> createTable(ResourceTableModel model, HResource resource)
    {
        HTable table = new HTable(model, resource);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setBorder(HBorderUtils.createLineBorder());
        // The header is added on its own at the top, since the table sits directly in the panel
        // rather than in a scroll pane.
        panel.add(table.getTableHeader(), BorderLayout.NORTH);
        panel.add(table, BorderLayout.CENTER);
        // Returns both, so a caller can place the panel and still reach the table.
        return new Pair<JPanel, HTable>(panel, table);
    }
}
