package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The samples of one transceiver's eye slicer for the real-time charts: the latest raw amplitude
 * samples and a window of the last MAX_SNR_SAMPLES signal-to-noise values, with the charts listening.
 */
public class SioRealTimeChartPointDB
{
    public static final int MAX_SNR_SAMPLES = 1000;

    private final HardwareSioGt m_gt;
    private final List<SioRealTimeChartUpdateListener> m_listeners = new CopyOnWriteArrayList<SioRealTimeChartUpdateListener>();
    private final List<Double> m_raw = new ArrayList<Double>();
    private final List<Double> m_snr = new ArrayList<Double>();
    private int m_snrCount;

    public SioRealTimeChartPointDB(HardwareSioGt gt)
    {
        m_gt = gt;
    }

    public HardwareSioGt getGt()
    {
        return m_gt;
    }

    public void addListener(SioRealTimeChartUpdateListener l)
    {
        if (l != null && !m_listeners.contains(l)) m_listeners.add(l);
    }

    public void removeListener(SioRealTimeChartUpdateListener l)
    {
        m_listeners.remove(l);
    }

    public SioRealTimeChartUpdateListener getListener(String name)
    {
        for (SioRealTimeChartUpdateListener l : m_listeners) if (l.getName().equals(name)) return l;
        return null;
    }

    private static List<Double> parse(String s)
    {
        List<Double> out = new ArrayList<Double>();
        for (String t : s == null ? new String[0] : s.trim().split("[\\s,;]+"))
        {
            try { if (!t.isEmpty()) out.add(Double.valueOf(t)); } catch (NumberFormatException ex) { }
        }
        return out;
    }

    /** Takes one update: raw holds the amplitude samples, snr the new signal-to-noise values. */
    public void addData(String raw, String snr)
    {
        synchronized (this)
        {
            List<Double> r = parse(raw);
            if (!r.isEmpty()) { m_raw.clear(); m_raw.addAll(r); }
            for (Double d : parse(snr))
            {
                m_snr.add(d);
                m_snrCount++;
                if (m_snr.size() > MAX_SNR_SAMPLES) m_snr.remove(0);
            }
        }
        fire();
    }

    public synchronized List<Double> getRawData()
    {
        return new ArrayList<Double>(m_raw);
    }

    /** The kept signal-to-noise values, the first at index getMinSnrSampleIdx(). */
    public synchronized List<Double> getSnrData()
    {
        return new ArrayList<Double>(m_snr);
    }

    /** The number of signal-to-noise values taken since the last reset. */
    public synchronized int getSnrDataCount()
    {
        return m_snrCount;
    }

    /** The sample index of the oldest kept value, -1 where none. */
    public synchronized int getMinSnrSampleIdx()
    {
        return m_snr.isEmpty() ? -1 : m_snrCount - m_snr.size();
    }

    /** The sample index of the newest value, -1 where none. */
    public synchronized int getMaxSnrSampleIdx()
    {
        return m_snrCount - 1;
    }

    public void reset()
    {
        synchronized (this)
        {
            m_raw.clear();
            m_snr.clear();
            m_snrCount = 0;
        }
        fire();
    }

    /** Drops the samples and the listeners. */
    public synchronized void cleanup()
    {
        m_raw.clear();
        m_snr.clear();
        m_snrCount = 0;
        m_listeners.clear();
    }

    private void fire()
    {
        for (SioRealTimeChartUpdateListener l : m_listeners) l.pointsChanged(this);
    }
}
