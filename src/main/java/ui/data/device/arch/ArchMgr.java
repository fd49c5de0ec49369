/*
 * Hands out one shared instance, created on first use under the class lock.
 */
package ui.data.device.arch;

import java.util.ArrayList;
import java.util.List;

import ui.data.device.archi;

/**
 * The architectures the engine supports: one per device family.
 */
public class ArchMgr
{
    private static ArchMgr ms_global;

    public static synchronized ArchMgr getGlobal()
    {
        if (ms_global == null) ms_global = new ArchMgr();
        return ms_global;
    }

    public List<Arch> getArchitectures()
    {
        List<Arch> out = new ArrayList<Arch>();
        // Each call asks the engine again and wraps every handle in a new Arch.
        for (long h : archi.ArchMgr_getArchitectures()) out.add(new Arch(h));
        return out;
    }
}
