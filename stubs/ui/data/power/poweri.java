package ui.data.power;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module of power estimation ("poweri"): the estimates ("power_result"
 * objects), the rows of their details tables ("power_item" objects) and the power summaries kept for
 * report files ("power_summary" objects) are the engine objects that Tcl commands make
 * (ui.data.common.HostEngine).
 */
public class poweri
{
    /** The current estimate (current_power_result), else the one made last; 0 where there is none. */
    public static long PowerApi_getCurrentPowerEstimation()
    {
        HostEngine.Obj result = HostEngine.current("power_result");
        List<HostEngine.Obj> all = HostEngine.all("power_result");
        return HostEngine.handleOf(result != null || all.isEmpty() ? result : all.get(all.size() - 1));
    }

    /** The encoded summary kept for the power report file (PB property), "" where none. */
    public static String PowerApi_getPowerSummaryGPB(String fileName)
    {
        HostEngine.Obj o = fileName == null ? null : HostEngine.find("power_summary", fileName);
        return o == null ? "" : o.str("PB");
    }

    public static String PowerEstimation_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    public static String PowerItem_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The rows whose PARENT is the given row ("" for the top rows), of the given kind (POWER_TYPE) where one is given. */
    public static long[] PowerItemVectorIter_childrenOf(String parent, String powerType)
    {
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        for (HostEngine.Obj o : HostEngine.all("power_item"))
            if (o.str("PARENT").equals(parent) && (powerType == null || o.str("POWER_TYPE").equals(powerType))) out.add(o);
        return out.stream().mapToLong(HostEngine::handleOf).toArray();
    }
}
