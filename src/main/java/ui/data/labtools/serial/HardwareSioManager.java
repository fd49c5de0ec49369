package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.List;

import ui.data.labtools.labtoolsi;

/**
 * The serial I/O scans and sweeps of the open hardware.
 */
public final class HardwareSioManager
{
    private HardwareSioManager()
    {
    }

    /** The scans of the open hardware. */
    public static List<HardwareSioScan> getScans()
    {
        List<HardwareSioScan> out = new ArrayList<HardwareSioScan>();
        for (long h : labtoolsi.HardwareSioManager_getScans()) out.add(new HardwareSioScan(h));
        return out;
    }

    public static boolean areAnyScansRunning()
    {
        for (HardwareSioScan scan : getScans()) if (scan.isRunning()) return true;
        return false;
    }
}
