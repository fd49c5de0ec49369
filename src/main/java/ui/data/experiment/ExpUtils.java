package ui.data.experiment;

import java.util.ArrayList;
import java.util.List;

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
        long cPtr = xperimenti.ExpUtils_getClusterConfig(name);
        return cPtr == 0 ? null : new ExpClusterConfig(cPtr);
    }

    /** No cluster configuration has the name (names are compared without case). */
    public static boolean isUniqueClusterName(String name)
    {
        return xperimenti.ExpUtils_isUniqueClusterName(name);
    }

    /** The strategies that runs can be launched with. */
    public static List<ExpStrategy> getStrategies()
    {
        List<ExpStrategy> out = new ArrayList<ExpStrategy>();
        for (long cPtr : xperimenti.ExpUtils_getStrategies()) out.add(new ExpStrategy(cPtr));
        return out;
    }
}
