package ui.data.labtools.serial;

import ui.data.common.collection.StdStringVector;
import ui.data.labtools.labtoolsi;

/**
 * The transceiver whose eye slicer feeds the real-time plots, and the latest samples of it.
 */
public final class HardwareEyeSlicerManager
{
    private static HardwareSioGt ms_active;

    private HardwareEyeSlicerManager()
    {
    }

    public static synchronized void setActiveEyeSlicerChannel(HardwareSioGt gt)
    {
        ms_active = gt;
    }

    public static synchronized void deactiveEyeSlicerChannel()
    {
        ms_active = null;
    }

    /** The active channel's latest raw samples and signal-to-noise ratio; empty where none. */
    public static synchronized StdStringVector getPlotDataForActiveChannel()
    {
        StdStringVector data = new StdStringVector();
        if (ms_active != null) for (String s : labtoolsi.HardwareEyeSlicerManager_getPlotDataForActiveChannel(ms_active.getCPtr())) data.add(s);
        return data;
    }
}
