package ui.data.chipscope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "chipscopei" (the debug cores inserted in a netlist and the
 * debug probes of the hardware): answers from the objects of the engine stand-in
 * (ui.data.common.HostEngine) and their properties; several objects cross as an array of handles.
 */
public class chipscopei
{
    public static String DebugCoreMgr_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String DebugProbe_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String DebugProbeManager_getName(long cPtr) { return HostEngine.name(cPtr); }

    /** Whether a debug core may be changed by the user (IS_EDITABLE unset or true). */
    public static boolean DebugCoreMgr_hasEditableCores(long cPtr)
    {
        for (HostEngine.Obj o : HostEngine.all("debug_core")) if (!o.str("IS_EDITABLE").equals("0") && !o.str("IS_EDITABLE").equalsIgnoreCase("false")) return true;
        return false;
    }

    /** Whether nets are marked for debug (MARK_DEBUG) that no debug core probes yet (PROBED_NETS of the cores). */
    public static boolean DebugCoreMgr_needSetupDebug(long cPtr)
    {
        Set<String> probed = new HashSet<String>();
        for (HostEngine.Obj c : HostEngine.all("debug_core")) probed.addAll(Arrays.asList(c.str("PROBED_NETS").trim().split("\\s+")));
        for (HostEngine.Obj n : HostEngine.all("net")) if ((n.str("MARK_DEBUG").equals("1") || n.str("MARK_DEBUG").equalsIgnoreCase("true")) && !probed.contains(n.name)) return true;
        return false;
    }

    /** The debug probes of the open hardware ("hw_probe" objects). */
    public static long[] DebugProbeManager_getProbeList(long cPtr)
    {
        return HostEngine.all("hw_probe").stream().mapToLong(HostEngine::handleOf).toArray();
    }
}
