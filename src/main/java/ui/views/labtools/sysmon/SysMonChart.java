package ui.views.labtools.sysmon;

import java.util.List;

import com.jidesoft.chart.model.ChartPoint;
import com.jidesoft.chart.style.ChartStyle;

import ui.MainWindow;
import ui.data.labtools.sysmon.HardwareSysMon;
import ui.data.labtools.sysmon.HardwareSysMonSensor;
import ui.views.labtools.dashboard.sysmon.SysMonView;

/**
 * The chart of a system monitor view: one line a sensor, temperature on the left axis and
 * voltages on the right, over the tracker time. The monitor and chart that the plot commands act
 * on are kept as the current ones.
 */
@SuppressWarnings("serial")
public class SysMonChart extends SysMonBaseChart
{
    private static final java.awt.Color[] COLORS = { java.awt.Color.ORANGE, java.awt.Color.CYAN, java.awt.Color.GREEN,
        java.awt.Color.MAGENTA, java.awt.Color.YELLOW, java.awt.Color.PINK };

    private static HardwareSysMon ms_currentSysMon;
    private static SysMonChart ms_currentChart;

    public SysMonChart(MainWindow mainWindow, SysMonView view)
    {
        super(mainWindow, view);
        setSysMon(view.getSysMon());
        // every further sensor gets its line too
        for (int i = 1; i < m_sysMon.getSensors().size(); i++) createChartModel(m_view.getNextSensorIdx());
    }

    public static void setCurrentSysmon(HardwareSysMon sysMon)
    {
        ms_currentSysMon = sysMon;
    }

    public static HardwareSysMon getCurrentSysmon()
    {
        return ms_currentSysMon;
    }

    public static void setCurrentSysMonChart(SysMonChart chart)
    {
        ms_currentChart = chart;
    }

    public static SysMonChart getCurrentSysMonChart()
    {
        return ms_currentChart;
    }

    public SysMonView getView()
    {
        return m_view;
    }

    /** Adds a line for the sensor at idxSensor of the monitor, when there is one. */
    @Override
    protected void createChartModel(int idxSensor)
    {
        List<HardwareSysMonSensor> sensors = m_sysMon.getSensors();
        if (idxSensor < 0 || idxSensor >= sensors.size()) return;
        m_lastOne = new SysMonChartModel(sensors.get(idxSensor));
        ChartStyle style = new ChartStyle(COLORS[getModelCount() % COLORS.length], false, true);
        addModel(m_lastOne, style);
        m_modelNum++;
        updateLegend();
    }

    /** Adds the sensors' current values at the present time and updates the axes. */
    public void addSamples()
    {
        long now = System.currentTimeMillis();
        for (com.jidesoft.chart.model.ChartModel model : getModels())
        {
            if (!(model instanceof SysMonChartModel)) continue;
            try
            {
                ((SysMonChartModel) model).addPoint(new ChartPoint(now, getYValue((SysMonChartModel) model)));
            }
            catch (NumberFormatException ex)
            {
            }
        }
        updatePlot();
        repaint();
    }

    @Override
    protected void updateLegend()
    {
        repaint();
    }
}
