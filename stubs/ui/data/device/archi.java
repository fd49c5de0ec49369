package ui.data.device;

import ui.data.common.HostEngine;
import ui.data.device.model.DeviceFamily;

/*
 * Stand-in for the engine's JNI module "archi" (device architecture): the architectures (the engine
 * stand-in's "arch" objects, one per device family) and the site grid types of a device, numbered
 * from 0, GRID_UNKNOWN being one past the last real type.
 */
public class archi
{
    /** The site grid types the stand-in knows, in engine order. */
    static final String[] SITE_GRID_TYPES = { "GRID_SLICE", "GRID_DSP", "GRID_RAMB18", "GRID_RAMB36", "GRID_URAM", "GRID_IOB",
            "GRID_CLOCK", "GRID_GT" };

    /** The name of a site grid type, without its GRID_ prefix (e.g. "SLICE"). */
    public static String SiteGridType_getName(int type)
    {
        return type >= 0 && type < SITE_GRID_TYPES.length ? SITE_GRID_TYPES[type].substring(5) : "UNKNOWN";
    }

    public static int get_SiteGridType_GRID_SLICE()
    {
        return 0;
    }

    public static int get_SiteGridType_GRID_UNKNOWN()
    {
        return SITE_GRID_TYPES.length;
    }

    /** The architectures the engine supports: one per device family. */
    public static long[] ArchMgr_getArchitectures()
    {
        long[] out = new long[DeviceFamily.values().length];
        for (DeviceFamily f : DeviceFamily.values()) out[f.ordinal()] = HostEngine.handleOf(HostEngine.create("arch", f.name()));
        return out;
    }

    public static String Arch_getName(long cPtr)
    {
        HostEngine.Obj o = HostEngine.obj(cPtr);
        return o == null ? "" : o.name;
    }
}
