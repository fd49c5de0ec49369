package ui.data.device.arch;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.device.model.DeviceFamily;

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
        for (DeviceFamily f : DeviceFamily.values()) out.add(new Arch(HostEngine.handleOf(HostEngine.create("arch", f.name()))));
        return out;
    }
}
