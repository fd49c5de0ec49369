package ui.data.labtools.hbm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ui.data.labtools.labtoolsi;

/**
 * The activity monitor samples of an HBM core: the index of the latest sample (the core's
 * CURRENT_SAMPLE_IDX property) and how many samples the dashboard shows, with listeners told when
 * that number changes.
 */
public class HbmAMonManager
{
    public static final int DEFAULT_MAX_DISPLAY_SAMPLE_COUNT = 100;

    private final HardwareHbm m_hbm;
    private int m_maxDisplaySampleCount = DEFAULT_MAX_DISPLAY_SAMPLE_COUNT;
    private final List<HbmMaxSampleCountListener> m_listeners = new CopyOnWriteArrayList<HbmMaxSampleCountListener>();

    public HbmAMonManager(HardwareHbm hbm)
    {
        m_hbm = hbm;
    }

    public int getCurrentSampleIdx()
    {
        return labtoolsi.HbmAMonManager_getCurrentSampleIdx(m_hbm.getCPtr());
    }

    public int getHbmMaxDisplaySampleCount()
    {
        return m_maxDisplaySampleCount;
    }

    public void setHbmMaxDisplaySampleCount(int count)
    {
        m_maxDisplaySampleCount = count;
        for (HbmMaxSampleCountListener l : m_listeners) l.updateMaxDisplaySampleCount(count);
    }

    public void addMaxSampleCountListener(HbmMaxSampleCountListener l)
    {
        m_listeners.add(l);
    }

    public void removeMaxSampleCountListener(HbmMaxSampleCountListener l)
    {
        m_listeners.remove(l);
    }
}
