package ui.data.partition;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module of partial reconfiguration ("partitioni"): the configurations
 * ("pr_configuration" objects), reconfigurable modules ("reconfig_module" objects) and file sets are
 * the engine objects that Tcl commands make (ui.data.common.HostEngine).
 */
public class partitioni
{
    /** The module's file set (the file set of the module's name), or 0. */
    public static long PReconfigModule_getFileSet(long cPtr)
    {
        return HostEngine.obj(cPtr) == null ? 0 : HostEngine.handleOf(HostEngine.find("fileset", HostEngine.name(cPtr)));
    }

    /** The module that the configuration's PARTITIONS ("cell:module ...") put in the partition cell, or 0. */
    public static long PartitionConfig_getReconfigModule(long cPtr, String cell)
    {
        for (String pair : HostEngine.prop(cPtr, "PARTITIONS").trim().split("\\s+"))
        {
            int i = pair.lastIndexOf(':');
            if (i > 0 && pair.substring(0, i).equals(cell)) return HostEngine.handleOf(HostEngine.find("reconfig_module", pair.substring(i + 1)));
        }
        return 0;
    }

    /** The current configuration (current_pr_configuration), or 0. */
    public static long PartitionMgr_getCurrentPRconfig(long cPtr)
    {
        return HostEngine.handleOf(HostEngine.current("pr_configuration"));
    }

    /** The file sets of the project. */
    public static long[] PartitionMgr_getFileSets(long cPtr)
    {
        return HostEngine.all("fileset").stream().mapToLong(HostEngine::handleOf).toArray();
    }

    public static String PartitionMgr_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }
}
