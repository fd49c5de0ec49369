package ui.views.labtools.dashboard.common;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Holds the margin chart of a memory controller for one frequency and rank; subclasses pick the
 * chart (initChart) by pico/tap mode and alignment.
 */
@SuppressWarnings({ "serial", "rawtypes" })
public abstract class MemChartPanel extends JPanel
{
    protected MemDashboardHolder m_memDashboardHolder;
    protected MemBaseChart m_memChart;
    protected int m_topIdx;
    protected int m_rankIdx;
    protected boolean m_leftAligned;
    protected boolean m_isReadMode;
    protected boolean m_isPicoMode;

    public MemChartPanel(MemDashboardHolder dashboardHolder, int freqIdx, int rankIdx, boolean isLeftAligned, boolean isReadMode, boolean isPico)
    {
        super(new BorderLayout());
        m_memDashboardHolder = dashboardHolder;
        m_topIdx = freqIdx;
        m_rankIdx = rankIdx;
        m_leftAligned = isLeftAligned;
        m_isReadMode = isReadMode;
        m_isPicoMode = isPico;
        initChart();
        updateChartNicely();
    }

    /** Makes m_memChart and shows it (initScrollableView). */
    protected abstract void initChart();

    /** Fills the chart with its rows and puts it in a scroll pane in the middle. */
    protected void initScrollableView()
    {
        m_memChart._createModels();
        JScrollPane scroll = new JScrollPane(m_memChart);
        scroll.setBorder(null);
        add(scroll, BorderLayout.CENTER);
    }

    /** Zooms the chart to its first rows. */
    public void updateChartNicely()
    {
        if (m_memChart != null) m_memChart.zoomNicely();
    }

    /** A short dashed line of the colour, as the legend shows a crosshair. */
    protected JPanel getDottedLinePanel(final Color color)
    {
        JPanel panel = new JPanel()
        {
            @Override
            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                Graphics2D g2 = (Graphics2D) g.create();
                g2.setColor(color);
                g2.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 0, new float[] { 5, 5 }, 0));
                g2.drawLine(2, getHeight() / 2, getWidth() - 2, getHeight() / 2);
                g2.dispose();
            }
        };
        panel.setOpaque(false);
        panel.setPreferredSize(new Dimension(30, 12));
        return panel;
    }
}
