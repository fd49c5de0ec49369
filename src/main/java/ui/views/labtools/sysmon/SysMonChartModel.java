/*
 * Keeps one sensor's samples as chart points and tells whether that sensor is a temperature
 * sensor, which decides its axis.
 */
package ui.views.labtools.sysmon;

import com.jidesoft.chart.model.ChartPoint;
import com.jidesoft.chart.model.DefaultChartModel;

import ui.data.labtools.sysmon.HardwareSysMonSensor;
import ui.data.labtools.sysmon.HardwareSysMonTemperature;

/**
 * The samples of one system monitor sensor: x the time in milliseconds, y the value.
 */
public class SysMonChartModel extends DefaultChartModel
{
    private final HardwareSysMonSensor m_sensor;

    public SysMonChartModel(HardwareSysMonSensor sensor)
    {
        super(sensor.getName());
        m_sensor = sensor;
    }

    public HardwareSysMonSensor getSensor()
    {
        return m_sensor;
    }

    public boolean isTemperatureSensorModel()
    {
        // A sensor counts as temperature either by its type or by its own flag.
        return m_sensor instanceof HardwareSysMonTemperature || m_sensor.isTemperature();
    }

    @Override
    public ChartPoint getPoint(int index)
    {
        // The cast expects each stored point to be a ChartPoint, which is what
        // SysMonChart.addSamples adds.
        return (ChartPoint) super.getPoint(index);
    }
}
