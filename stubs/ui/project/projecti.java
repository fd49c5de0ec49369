package ui.project;

import ui.data.blockmodel.BlockModelEngine;
import ui.data.common.HostEngine;
import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "projecti": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted.
 */
public class projecti
{
    public static String HAPRDesignSpec_getConfiguration(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("Configuration"));
    }

    public static long HAPRDesignSpec_getConstrsSet(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("ConstrsSet"));
    }

    public static String HAPRDesignSpec_getDcpFile(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("DcpFile"));
    }

    public static int HAPRDesignSpec_getDisplayType(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("DisplayType"));
    }

    public static long HAPRDesignSpec_getImplRun(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("ImplRun"));
    }

    public static long HAPRDesignSpec_getPart(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("Part"));
    }

    public static long HAPRDesignSpec_getSrcSet(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("SrcSet"));
    }

    public static long HAPRDesignSpec_getSynthNetlistSpec(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("SynthNetlistSpec"));
    }

    public static int HAPRDesignSpec_getType(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("Type"));
    }

    /** The block model of the current design, else of the project (see BlockModelEngine). */
    public static long HAPRNoCViewMgr_getBlockModel__SWIG_0(long cPtr, boolean a1)
    {
        HostEngine.Obj owner = HostEngine.current("design");
        return BlockModelEngine.topBlock(owner != null ? owner : HostEngine.current("project"));
    }

    public static long HAPRNoCViewMgr_getBlockModel__SWIG_1(long cPtr, long a1)
    {
        return JniState.num(cPtr, JniState.key("BlockModel", a1));
    }

    public static long HAPRNoCViewMgr_getNoCDevice(long cPtr, boolean a1)
    {
        return JniState.num(cPtr, JniState.key("NoCDevice", a1));
    }

    public static long HAPRNoCViewMgr_getNoCModel(long cPtr, boolean a1)
    {
        return JniState.num(cPtr, JniState.key("NoCModel", a1));
    }

    public static long HAPRNoCViewMgr_getNocCompRes(long cPtr, boolean a1)
    {
        return JniState.num(cPtr, JniState.key("NocCompRes", a1));
    }

    public static String HAPRNoCViewMgr_getNocDeviceModelName(long cPtr, boolean a1)
    {
        return JniState.str(cPtr, JniState.key("NocDeviceModelName", a1));
    }

    public static long HAPRNoCViewMgr_getPart(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("Part"));
    }

    public static long HAPRNoCViewMgr_getTrafficSpec(long cPtr, boolean a1)
    {
        return JniState.num(cPtr, JniState.key("TrafficSpec", a1));
    }

    /** Whether the NoC was validated after its last edit (see BlockModelEngine). */
    public static boolean HAPRNoCViewMgr_isDesignValidated(long cPtr, boolean a1)
    {
        return BlockModelEngine.isValidated();
    }

    public static boolean HAPRNoCViewMgr_isNeedsBlockModel(long cPtr, boolean a1)
    {
        return JniState.bool(cPtr, JniState.key("isNeedsBlockModel", a1));
    }

    public static boolean HAPRNoCViewMgr_needToInvokeNoc(long cPtr, boolean a1)
    {
        JniState.action(cPtr, "needToInvokeNoc", a1);
        return false;
    }

    public static void getTclAnyNocConnection(long a0, long a1)
    {
        JniState.action(JniState.module("projecti"), "getTclAnyNocConnection", a0, a1);
    }

    public static void getTclAnyNocInterface(long a0, long a1)
    {
        JniState.action(JniState.module("projecti"), "getTclAnyNocInterface", a0, a1);
    }
}
