package ui.data.labtools.serial;

import ui.data.common.HostEngine;

/**
 * The serial I/O scans and sweeps of the open hardware.
 */
public final class HardwareSioManager
{
    private HardwareSioManager()
    {
    }

    public static boolean areAnyScansRunning()
    {
        for (HostEngine.Obj o : HostEngine.all("hw_sio_scan"))
            if (new HardwareSioScan(HostEngine.handleOf(o)).isRunning()) return true;
        return false;
    }
}
