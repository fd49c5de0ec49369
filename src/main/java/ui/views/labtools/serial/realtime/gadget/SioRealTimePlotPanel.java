/*
 * Holds one chart: the signal-to-noise chart for the SNR key, and a raw-sample chart otherwise.
 * Resetting clears the transceiver's points DB and the chart's ranges; stopping detaches the chart
 * from the DB.
 */
package ui.views.labtools.serial.realtime.gadget;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.SioRealTimeChartPointDB;
import ui.data.labtools.serial.SioRealTimePlotsManager;
import ui.views.ProjectTab;
import ui.views.labtools.serial.realtime.SioRealTimeBaseChart;
import ui.views.labtools.serial.realtime.SioRealTimeChartModel;
import ui.views.labtools.serial.realtime.SioRealTimeSNRChart;

/**
 * The chart of one real-time gadget: the signal-to-noise chart, or the raw amplitude samples for
 * the slicer eye and histogram gadgets.
 */
@SuppressWarnings("serial")
public class SioRealTimePlotPanel extends JPanel
{
    private final SioRealTimePlotsManager m_plotsMgr;
    private final HardwareSioGt m_gt;
    private final SioRealTimeBaseChart m_chart;

    public SioRealTimePlotPanel(ProjectTab tab, SioRealTimePlotsManager plotsMgr, HardwareSioGt gt, String key)
    {
        super(new BorderLayout());
        m_plotsMgr = plotsMgr;
        m_gt = gt;
        // The key alone picks the chart. Any key that is not the SNR type, whether histogram or
        // slicer eye, gets the raw samples.
        m_chart = SioRealTimePlotGadget.isSNRType(key)
                ? new SioRealTimeSNRChart(this, tab.getMainWindow(), plotsMgr, gt)
                : new RawChart(this, tab, plotsMgr, gt, key);
        add(m_chart, BorderLayout.CENTER);
    }

    public boolean hasData()
    {
        return m_chart.hasData();
    }

    /** Drops the samples taken so far and starts the ranges over. */
    public void resetChartPlot()
    {
        // No manager, or no DB for the transceiver, means there are no samples to drop.
        SioRealTimeChartPointDB db = m_plotsMgr == null ? null : m_plotsMgr.getPointsDB(m_gt);
        if (db != null) db.reset();
        // The ranges are reset even when there was no DB to clear.
        m_chart.resetMinMax();
    }

    public void stopPlotting()
    {
        m_chart.stopPlotting();
    }

    /** The latest amplitude samples, x the sample index. */
    private static final class RawChart extends SioRealTimeBaseChart
    {
        RawChart(SioRealTimePlotPanel owner, ProjectTab tab, SioRealTimePlotsManager mgr, HardwareSioGt gt, String key)
        {
            // A histogram key gets the histogram resource, and any other key gets the slicer
            // eye's.
            super(owner, tab.getMainWindow(), mgr, key, gt, SioRealTimePlotGadget.isHistogramType(key)
                    ? SioRealTimePlotGadget.GadgetType.HISTOGRAM.getResource() : SioRealTimePlotGadget.GadgetType.SLICER_EYE.getResource());
        }

        @Override
        protected String getxAxisLabel()
        {
            return SioRealTimePlotsManager.X_AXIS_SAMPLE_LABEL;
        }

        @Override
        public SioRealTimeChartModel createRealTimeChartModel()
        {
            // The model is named by the gadget key, so the DB listener is registered under that
            // key.
            return new SioRealTimeChartModel(m_key, m_gt, m_resource);
        }

        @Override
        protected int getMaxPointsCount()
        {
            // Caps the chart at 1000 points.
            return 1000;
        }

        @Override
        protected int updateMinMax()
        {
            int count = m_model.getPointCount();
            m_minX = -1;
            // x spans from -1 to the point count, e.g. 500 points give -1..500. An empty model
            // still gives -1..1, so the range never collapses.
            m_maxX = Math.max(count, 1);
            return count;
        }
    }
}
