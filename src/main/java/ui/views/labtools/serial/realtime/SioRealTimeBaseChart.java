/*
 * An abstract real-time chart of one transceiver. The super constructor runs _init, which builds
 * the style, the ranges and the axes. The constructor then stores its arguments, has the subclass
 * create the model, and registers that model with the manager's points DB. When the DB changes,
 * the model reloads and calls updateChart, which asks the subclass's updateMinMax for the new x
 * extent and pushes it to the axis. stopPlotting detaches the model from the DB again.
 */
package ui.views.labtools.serial.realtime;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.math.BigDecimal;

import com.jidesoft.chart.annotation.AutoPositionedLabel;
import com.jidesoft.chart.axis.NumericAxis;
import com.jidesoft.chart.model.ChartModel;
import com.jidesoft.chart.style.ChartStyle;
import com.jidesoft.range.NumericRange;
import com.jidesoft.range.Range;

import ui.MainWindow;
import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.SioRealTimePlotsManager;
import ui.frmwork.graphicalview.GraphicalViewPanEvent;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;
import ui.views.HInternalFrame;
import ui.views.labtools.serial.realtime.gadget.SioRealTimePlotPanel;

/**
 * A real-time chart of one transceiver: its model listens to the transceiver's points DB, and
 * after each update the x range follows the samples (updateMinMax of the subclass).
 */
@SuppressWarnings("serial")
public abstract class SioRealTimeBaseChart extends ui.utils.jide.chart.ChartView
{
    /**
     * Static and not final, so every chart of every transceiver uses this one y-axis label.
     */
    protected static String Y_AXIS_LABEL = SioRealTimePlotsManager.Y_AXIS_AMP_LABEL;

    // Set in _init(), which the super constructor runs: no field initializers here.
    protected SioRealTimePlotPanel m_owner;
    protected SioRealTimePlotsManager m_plotsManager;
    protected HardwareSioGt m_gt;
    protected String m_key;
    protected SioRealTimeChartModel m_model;
    protected ChartStyle m_cStyle;
    protected NumericRange m_xRange;
    protected NumericRange m_yRange;
    protected NumericAxis m_xAxis;
    protected NumericAxis m_yAxis;
    protected int m_minX;
    protected int m_maxX;
    /**
     * _init never assigns this, so it starts at the int default of 0, and the y range runs 0..100.
     */
    protected int m_minY;
    protected int m_maxY;

    public SioRealTimeBaseChart(SioRealTimePlotPanel owner, MainWindow mainWindow, SioRealTimePlotsManager realTimePlotsManager,
            String key, HardwareSioGt gt, HResource resource)
    {
        super(mainWindow, key, resource);
        m_owner = owner;
        m_plotsManager = realTimePlotsManager;
        m_key = key;
        m_gt = gt;
        // The key and transceiver must already be stored here, because the subclass factory reads
        // them; RawChart, for one, builds its model from m_key and m_gt.
        m_model = createRealTimeChartModel();
        // The action is set before the model is registered, so that even the first DB update
        // adjusts the ranges.
        m_model.setUpdateAction(this::updateChart);
        // m_cStyle is not null here because _init already built it during the super call.
        addModel(m_model, m_cStyle);
        // Without a manager or a transceiver there is no listener, so the chart stays empty.
        if (m_plotsManager != null && m_gt != null) m_plotsManager.addDBListener(m_gt, m_model.getName(), m_model);
    }

    @Override
    protected void _init()
    {
        // Runs inside the super constructor, before the body of this class's constructor has run.
        m_cStyle = new ChartStyle(HColorUtils.getChartTickColor(), true, false);
        m_minX = -1;
        // getDelta(0) rounds 0 up to 100, so an empty chart spans x from -1 to 100.
        m_maxX = SioRealTimeUtils.getDelta(0).getFirst();
        m_maxY = 100;
        m_xRange = new NumericRange(m_minX, m_maxX);
        m_yRange = new NumericRange(m_minY, m_maxY);
        m_xAxis = new NumericAxis((Range) m_xRange);
        m_xAxis.setLabel(new AutoPositionedLabel(getxAxisLabel()));
        setXAxis(m_xAxis);
        m_yAxis = new NumericAxis((Range) m_yRange);
        m_yAxis.setLabel(new AutoPositionedLabel(Y_AXIS_LABEL));
        setYAxis(m_yAxis);
    }

    protected abstract String getxAxisLabel();

    public abstract SioRealTimeChartModel createRealTimeChartModel();

    /** The most points the chart shows. */
    protected abstract int getMaxPointsCount();

    /** Sets m_minX and m_maxX from the DB; returns the sample count. */
    protected abstract int updateMinMax();

    /** Back to the empty ranges. */
    public void resetMinMax()
    {
        // Gives the same extents as _init: x from -1 to 100 and y from 0 to 100. Only the x range
        // object and the x axis are pushed here; the y fields reach the chart through
        // getFullYAxisMin and getFullYAxisMax.
        m_minX = -1;
        m_maxX = SioRealTimeUtils.getDelta(0).getFirst();
        m_minY = 0;
        m_maxY = 100;
        m_xRange.setMin(m_minX);
        m_xRange.setMax(m_maxX);
        m_xAxis.setRange((Range) m_xRange);
    }

    /** Follows the points of the model: the x range from updateMinMax. */
    public void updateChart()
    {
        // Only the fields it sets matter here; the sample count it returns is not used.
        updateMinMax();
        m_xRange.setMax(m_maxX);
        m_xRange.setMin(m_minX);
        m_xAxis.setRange((Range) m_xRange);
        repaint();
    }

    public boolean hasData()
    {
        // Answers false before a model exists and while the model has no points.
        return m_model != null && m_model.getPointCount() > 0;
    }

    public void updateColors()
    {
        // The background follows the upgraded look and feel when there is one, and is black
        // otherwise.
        setChartBackground(HSystem.upgradeLookAndFeel() ? HColorUtils.getDefaultPanelBackground() : java.awt.Color.BLACK);
        // Skips the line color while no style has been built.
        if (m_cStyle != null) m_cStyle.setLineColor(HColorUtils.getChartTickColor());
    }

    /** Stops listening to the DB. */
    public void stopPlotting()
    {
        // The DB is looked up anew; when the manager has no DB for the transceiver, nothing is
        // removed.
        if (m_plotsManager != null && m_plotsManager.getPointsDB(m_gt) != null) m_plotsManager.getPointsDB(m_gt).removeListener(m_model);
    }

    /**
     * Zooming and panning build plain numeric ranges from the bounds they are given.
     */
    @Override
    public Range<?> createXAxisRange(double min, double max) { return new NumericRange(min, max); }

    @Override
    public Range<?> createYAxisRange(double min, double max) { return new NumericRange(min, max); }

    /**
     * Answering null for both axes means there is never a selection range to show.
     */
    @Override
    public Range<?> getXAxisSelectionRange() { return null; }

    @Override
    public Range<?> getYAxisSelectionRange() { return null; }

    /**
     * The full extents come straight from the int fields. After a reset they give -1..100 on x and
     * 0..100 on y.
     */
    @Override
    public BigDecimal getFullXAxisMin() { return BigDecimal.valueOf(m_minX); }

    @Override
    public BigDecimal getFullXAxisMax() { return BigDecimal.valueOf(m_maxX); }

    @Override
    public BigDecimal getFullYAxisMin() { return BigDecimal.valueOf(m_minY); }

    @Override
    public BigDecimal getFullYAxisMax() { return BigDecimal.valueOf(m_maxY); }

    /**
     * No point ever counts as hit, and the mouse, popup-menu and pan hooks below do nothing, so
     * the chart does not react to the mouse.
     */
    @Override
    public boolean containsChartable(Point2D topLeft, Point2D bottomRight, ChartModel model, int index) { return false; }

    @Override
    public void updateStatusInfo(MouseEvent e) { }

    @Override
    public void showPopupMenu(MouseEvent e) { }

    @Override
    public HInternalFrame getView() { return null; }

    @Override
    public void panStarted(GraphicalViewPanEvent e) { }

    @Override
    public void panChanged(GraphicalViewPanEvent e) { }

    @Override
    public void panFinished(GraphicalViewPanEvent e) { }
}
