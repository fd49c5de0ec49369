/*
 * Paints the whole chart in one pass. First it reserves margins for the title, the axis titles,
 * the legend and the value labels. Then it gathers the x labels of all series into shared
 * categories and finds the value range. Last it draws the axes and labels, and each point as a
 * line vertex, a stacked segment or a grouped bar. yOf maps a value linearly from that range onto
 * the plot height.
 */
package ui.generic.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.UIManager;

import ui.generic.protobuf.chart.HGenericChart;
import ui.generic.protobuf.chart.HGenericChart.GenericChartEnums.ChartType;

/**
 * Draws a chart given as a protobuf message: bars (side by side, or stacked), or lines, over the
 * x labels of the points, with the title, axis titles and a legend of the series.
 */
@SuppressWarnings("serial")
public class HGenericChartPanel extends JPanel
{
    private static final int PAD = 8;
    private static final Color[] SERIES_COLORS = { new Color(0x4A88C8), new Color(0xE08030), new Color(0x58A858),
            new Color(0xC84848), new Color(0x8868B8), new Color(0x48A8A8) };

    private final HGenericChart.GenericChart m_chart;
    private final boolean m_isShowTitle;

    public HGenericChartPanel(HGenericChart.GenericChart chart, boolean isShowTitle)
    {
        m_chart = chart;
        m_isShowTitle = isShowTitle;
        setOpaque(true);
        setPreferredSize(new Dimension(400, 260));
        if (chart.hasTitle()) setName(chart.getTitle());
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // Drawing happens on a copy of the Graphics, so antialiasing, rotation and stroke do not
        // leak to the caller; the copy is disposed on both the early and the normal exit.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color fg = UIManager.getColor("Label.foreground");
        g2.setColor(fg == null ? Color.BLACK : fg);
        FontMetrics fm = g2.getFontMetrics();
        int lh = fm.getHeight();

        int top = PAD, left = PAD, bottom = getHeight() - PAD, right = getWidth() - PAD;
        if (m_isShowTitle && m_chart.hasTitle())
        {
            String t = m_chart.getTitle();
            g2.drawString(t, (getWidth() - fm.stringWidth(t)) / 2, top + fm.getAscent());
            top += lh + PAD / 2;
        }
        if (m_chart.hasXAxisTitle())
        {
            String t = m_chart.getXAxisTitle();
            g2.drawString(t, (getWidth() - fm.stringWidth(t)) / 2, bottom - fm.getDescent());
            bottom -= lh;
        }
        if (m_chart.hasYAxisTitle())
        {
            Graphics2D gy = (Graphics2D) g2.create();
            gy.rotate(-Math.PI / 2);
            String t = m_chart.getYAxisTitle();
            // After rotating by -90 degrees, an x of -(top+bottom+width)/2 puts the text's start
            // at device y (top+bottom+width)/2, so the upward-running title is centred between top
            // and bottom, with its baseline at left plus the ascent.
            gy.drawString(t, -(top + bottom + fm.stringWidth(t)) / 2, left + fm.getAscent());
            gy.dispose();
            left += lh;
        }

        // Categories in the order they first appear; values per series and category.
        List<HGenericChart.GenericChartSeries> series = m_chart.getSeriesList();
        Map<String, Integer> categories = new LinkedHashMap<>();
        for (HGenericChart.GenericChartSeries s : series)
        {
            for (HGenericChart.GenericBarChartPoint p : s.getBarPointsList())
            {
                // Each new label takes the current map size as its index, which keeps first-seen
                // order across series; series A with Q1, Q2 and series B with Q2, Q3 give Q1=0,
                // Q2=1, Q3=2.
                categories.putIfAbsent(p.getXLabel(), categories.size());
            }
        }
        boolean stacked = m_chart.getType() == ChartType.STACKED_BAR;
        boolean line = m_chart.getType() == ChartType.LINE;
        // Both bounds start at 0, so the range always includes zero. In stacked mode max follows
        // the running sum of each category, while min still uses single values.
        double max = 0, min = 0;
        double[] stackSum = new double[categories.size()];
        for (HGenericChart.GenericChartSeries s : series)
        {
            for (HGenericChart.GenericBarChartPoint p : s.getBarPointsList())
            {
                int c = categories.get(p.getXLabel());
                if (stacked) stackSum[c] += p.getY();
                max = Math.max(max, stacked ? stackSum[c] : p.getY());
                min = Math.min(min, p.getY());
            }
        }
        // Widening an empty range keeps yOf from dividing by zero; all-zero data gives the scale 0
        // to 1.
        if (max == min) max = min + 1;

        // Legend on the right, one line a series.
        int legendWidth = 0;
        for (HGenericChart.GenericChartSeries s : series)
        {
            legendWidth = Math.max(legendWidth, fm.stringWidth(s.getTitle()) + 16);
        }
        // The legend and its reserved width appear only with more than one series; a single series
        // uses the full width.
        if (series.size() > 1)
        {
            right -= legendWidth + PAD;
            for (int i = 0; i < series.size(); i++)
            {
                int y = top + i * lh;
                g2.setColor(SERIES_COLORS[i % SERIES_COLORS.length]);
                g2.fillRect(right + PAD, y + 2, 10, lh - 4);
                g2.setColor(fg == null ? Color.BLACK : fg);
                g2.drawString(series.get(i).getTitle(), right + PAD + 14, y + fm.getAscent());
            }
        }

        String maxLabel = format(max);
        left += fm.stringWidth(maxLabel) + 4;
        bottom -= lh;
        // When the margins leave no plot area, nothing further is drawn.
        if (right <= left || bottom <= top) { g2.dispose(); return; }
        // Axes, with the top value and zero.
        g2.drawLine(left, top, left, bottom);
        g2.drawLine(left, bottom, right, bottom);
        g2.drawString(maxLabel, left - fm.stringWidth(maxLabel) - 4, top + fm.getAscent());
        // zeroY is the baseline of grouped bars, so negative values extend downward from zero
        // rather than from the bottom axis.
        int zeroY = yOf(0, min, max, top, bottom);
        g2.drawString(format(min), left - fm.stringWidth(format(min)) - 4, bottom);

        int n = Math.max(1, categories.size());
        double slot = (double) (right - left) / n;
        List<String> names = new ArrayList<>(categories.keySet());
        for (int c = 0; c < names.size(); c++)
        {
            String label = names.get(c);
            // Each label is centred in its category slot of width (right-left)/n.
            int x = (int) (left + c * slot + (slot - fm.stringWidth(label)) / 2);
            g2.drawString(label, x, bottom + fm.getAscent());
        }

        double[] base = new double[categories.size()];
        int nSeries = Math.max(1, series.size());
        for (int si = 0; si < series.size(); si++)
        {
            Color seriesColor = SERIES_COLORS[si % SERIES_COLORS.length];
            int prevX = -1, prevY = -1;
            for (HGenericChart.GenericBarChartPoint p : series.get(si).getBarPointsList())
            {
                int c = categories.get(p.getXLabel());
                // Per-point colours apply only when there is one series; with several, the series
                // colour keeps the legend meaningful.
                g2.setColor(p.hasColor() && series.size() == 1 ? new Color(p.getColor()) : seriesColor);
                if (line)
                {
                    int x = (int) (left + c * slot + slot / 2);
                    int y = yOf(p.getY(), min, max, top, bottom);
                    g2.fillOval(x - 3, y - 3, 6, 6);
                    g2.setStroke(new BasicStroke(2f));
                    // Line points are joined in the order the series lists them, not in category
                    // order.
                    if (prevX >= 0) g2.drawLine(prevX, prevY, x, y);
                    prevX = x;
                    prevY = y;
                }
                else if (stacked)
                {
                    // base[c] accumulates, in series order, what earlier series stacked on the
                    // category, so each segment starts where the previous one ended; a negative
                    // value draws a segment back down.
                    int y0 = yOf(base[c], min, max, top, bottom);
                    int y1 = yOf(base[c] + p.getY(), min, max, top, bottom);
                    base[c] += p.getY();
                    int x = (int) (left + c * slot + slot * 0.15);
                    g2.fillRect(x, Math.min(y0, y1), (int) (slot * 0.7), Math.abs(y0 - y1));
                }
                else
                {
                    // The bars of a category share 80% of its slot. With a slot of 100 and 2
                    // series, w is 40, so series 0 starts at offset 10 and series 1 at offset 50.
                    double w = slot * 0.8 / nSeries;
                    int x = (int) (left + c * slot + slot * 0.1 + si * w);
                    int y = yOf(p.getY(), min, max, top, bottom);
                    g2.fillRect(x, Math.min(y, zeroY), Math.max(1, (int) w - 1), Math.abs(zeroY - y));
                }
            }
        }
        g2.dispose();
    }

    private static int yOf(double v, double min, double max, int top, int bottom)
    {
        // With min 0, max 10, top 20 and bottom 220, a value of 5 maps to 220 - 0.5*200 = 120.
        return (int) Math.round(bottom - (v - min) / (max - min) * (bottom - top));
    }

    private static String format(double v)
    {
        // Whole values print without decimals (3.0 gives "3"); other values print with two (2.5
        // gives "2.50").
        return v == Math.rint(v) ? Long.toString((long) v) : String.format("%.2f", v);
    }
}
