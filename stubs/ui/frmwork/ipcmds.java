package ui.frmwork;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "ipcmds": IP commands, run as Tcl in the engine stand-in.
 */
public class ipcmds
{
    /** Refreshes the IP catalog entries whose repositories changed. */
    public static void updateStaleIPCatalog()
    {
        HostEngine.eval("update_ip_catalog -update_stale");
    }
}
