package ui.data.netlist;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "lhier": the engine's logical hierarchy containers.
 */
public class lhier
{
    /** The size of a vector kept as a java.util.List in the handle table. */
    public static int InstanceVector_size(long cPtr)
    {
        Object v = HostEngine.get(cPtr);
        return v instanceof java.util.List ? ((java.util.List<?>) v).size() : 0;
    }
}
