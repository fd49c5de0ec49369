package ui.data.device.clock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The clock utilization metrics of each clock region (e.g. "X0Y1" -> "BUFGCE" -> 3) that a clock
 * utilization table shows on the device view; metrics of zero are left out while hidden.
 */
public class ClockRegionDistribution
{
    private final Map<String, Map<String, Integer>> m_metrics = new LinkedHashMap<String, Map<String, Integer>>();
    private boolean m_hideUnusedMetrics;

    public void setMetric(String clockRegion, String metric, int value)
    {
        m_metrics.computeIfAbsent(clockRegion, k -> new LinkedHashMap<String, Integer>()).put(metric, value);
    }

    /** The metrics of the clock region to show, in the order they were set. */
    public Map<String, Integer> getMetrics(String clockRegion)
    {
        Map<String, Integer> out = new LinkedHashMap<String, Integer>();
        Map<String, Integer> m = m_metrics.get(clockRegion);
        if (m != null) for (Map.Entry<String, Integer> e : m.entrySet()) if (!m_hideUnusedMetrics || e.getValue() != 0) out.put(e.getKey(), e.getValue());
        return out;
    }

    public boolean isHideUnusedMetrics()
    {
        return m_hideUnusedMetrics;
    }

    public void setHideUnusedMetrics(boolean hide)
    {
        m_hideUnusedMetrics = hide;
    }
}
