package ui.data.labtools.sysmon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jidesoft.chart.model.ChartPoint;

import ui.data.labtools.labtoolsi;

/**
 * The readings of a system monitor's sensors over time, for its charts: each sample() records the
 * current value of every sensor with the time (ms) it was taken; the temperature axis label follows
 * the monitor's TEMPERATURE_SCALE property (celsius, fahrenheit or kelvin).
 */
public class SysMonPlotManager
{
    private final HardwareSysMon m_sysMon;
    private final Map<String, List<double[]>> m_points = new HashMap<String, List<double[]>>();
    private String m_tempLabel = "Temperature (\u00b0C)";

    public SysMonPlotManager(HardwareSysMon sysMon)
    {
        m_sysMon = sysMon;
        updateTemperatureAxisLabel();
    }

    /** Records the current value of every sensor of the monitor. */
    public synchronized void sample()
    {
        long now = System.currentTimeMillis();
        for (HardwareSysMonSensor s : m_sysMon.getSensors())
        {
            try
            {
                double v = Double.parseDouble(s.getCurrentValue());
                m_points.computeIfAbsent(s.getName(), k -> new ArrayList<double[]>()).add(new double[] { now, v });
            }
            catch (NumberFormatException ex)
            {
            }
        }
    }

    /** The recorded points of the sensor (time, value), null where none. */
    public synchronized Collection<ChartPoint> getAllPoints(HardwareSysMonSensor sensor)
    {
        List<double[]> l = sensor == null ? null : m_points.get(sensor.getName());
        if (l == null) return null;
        List<ChartPoint> out = new ArrayList<ChartPoint>();
        for (double[] p : l) out.add(new ChartPoint(p[0], p[1]));
        return out;
    }

    /** The time of the sensor's first recorded point, 0 where none. */
    public synchronized long getMinTime(HardwareSysMonSensor sensor)
    {
        List<double[]> l = sensor == null ? null : m_points.get(sensor.getName());
        return l == null || l.isEmpty() ? 0 : (long) l.get(0)[0];
    }

    public synchronized String getTemperatureAxisLabel()
    {
        return m_tempLabel;
    }

    public synchronized void updateTemperatureAxisLabel()
    {
        String scale = m_sysMon == null ? "" : labtoolsi.SysMonPlotManager_getTemperatureScale(m_sysMon.getCPtr()).toLowerCase();
        if (scale.startsWith("f")) m_tempLabel = "Temperature (\u00b0F)";
        else if (scale.startsWith("k")) m_tempLabel = "Temperature (K)";
        else m_tempLabel = "Temperature (\u00b0C)";
    }
}
