package ui.data.experiment;

import ui.data.common.HostEngine;

/**
 * Lookups of the run settings shared by all projects.
 */
public final class ExpUtils
{
    private ExpUtils()
    {
    }

    /** The cluster configuration of the name, or null. */
    public static ExpClusterConfig getClusterConfig(String name)
    {
        HostEngine.Obj o = HostEngine.find("cluster_configuration", name);
        return o == null ? null : new ExpClusterConfig(HostEngine.handleOf(o));
    }

    /** No cluster configuration has the name (names are compared without case). */
    public static boolean isUniqueClusterName(String name)
    {
        for (HostEngine.Obj o : HostEngine.all("cluster_configuration")) if (o.name.equalsIgnoreCase(name.trim())) return false;
        return true;
    }
}
