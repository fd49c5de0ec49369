package ui.project;

import java.util.List;

import ui.data.blockmodel.BlockModelEngine;
import ui.data.common.HostEngine;
import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "projecti": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted. Projects and designs answer from the engine stand-in's
 * objects ("project", "design" and the objects they name; ui.data.common.HostEngine).
 */
public class projecti
{
    /** The object of the type named by a property of the object, 0 where it names none. */
    private static long named(long cPtr, String type, String key)
    {
        String name = HostEngine.prop(cPtr, key);
        return name.isEmpty() ? 0 : HostEngine.handleOf(HostEngine.find(type, name));
    }

    /** The project's manager (or other part) of the type, made on first use. */
    private static long child(long cPtr, String type)
    {
        return HostEngine.handleOf(HostEngine.create(type, HostEngine.name(cPtr)));
    }

    /** The constraints set named by the object's CONSTRSET, else constrs_1. */
    private static long constrSet(long cPtr)
    {
        String set = HostEngine.prop(cPtr, "CONSTRSET");
        return HostEngine.handleOf(HostEngine.find("fileset", set.isEmpty() ? "constrs_1" : set));
    }

    // ---- Project ----
    public static long Project_getCurrentProject() { return HostEngine.handleOf(HostEngine.current("project")); }
    public static String Project_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static long Project_getFileMgr(long cPtr) { return child(cPtr, "file_mgr"); }
    public static long Project_getActiveCnsSet(long cPtr) { return constrSet(cPtr); }
    public static boolean Project_hasSources(long cPtr) { return !HostEngine.all("file").isEmpty(); }
    public static long Project_getBoard(long cPtr) { return named(cPtr, "board", "BOARD_PART"); }
    public static long Project_getRunMgr(long cPtr) { return child(cPtr, "run_mgr"); }
    public static long Project_getRSBMgr(long cPtr) { return child(cPtr, "rsb_mgr"); }
    public static long[] Project_getRuns(long cPtr) { return HostEngine.handles(HostEngine.all("run")); }
    public static long Project_getCurrSynthRun(long cPtr) { return named(cPtr, "run", "CURRENT_SYNTH_RUN"); }
    public static long Project_getCurrImplRun(long cPtr) { return named(cPtr, "run", "CURRENT_IMPL_RUN"); }
    public static long Project_getCurrentDesign(long cPtr) { return HostEngine.handleOf(HostEngine.current("design")); }
    public static long Project_getEmptyDesign(long cPtr) { return HostEngine.handleOf(HostEngine.create("design", HostEngine.name(cPtr) + "_empty")); }
    public static long[] Project_getDesigns(long cPtr) { return HostEngine.handles(HostEngine.all("design")); }
    public static long Project_getNetlist(long cPtr) { return child(cPtr, "netlist"); }
    public static long Project_getIPMgr(long cPtr) { return child(cPtr, "ip_mgr"); }
    public static long Project_getDebugCoreMgr(long cPtr) { return child(cPtr, "debug_core_mgr"); }
    public static long Project_getDebugProbeManager(long cPtr) { return child(cPtr, "debug_probe_mgr"); }
    public static long Project_getPartitionMgr(long cPtr) { return child(cPtr, "partition_mgr"); }
    public static long Project_getNocViewMgr(long cPtr) { return child(cPtr, "noc_view_mgr"); }
    /** The IP packager's current component (ipx::open_core / ipx::package_project). */
    public static long Project_getEditIPComponent(long cPtr) { return HostEngine.handleOf(HostEngine.current("ipx_component")); }
    public static long[] Project_getAllRSBSystem(long cPtr) { return HostEngine.handles(HostEngine.all("bd_design")); }

    // ---- Design ----
    /** The part of a checkpoint ("checkpoint" objects named by the file's base name), "" where unknown. */
    public static String Design_getPartFromDcp(String dcpFile)
    {
        HostEngine.Obj o = HostEngine.find("checkpoint", new java.io.File(dcpFile).getName().replaceFirst("\\.dcp$", ""));
        return o == null ? "" : o.str("PART");
    }

    public static long Design_find(String name) { return HostEngine.handleOf(HostEngine.find("design", name)); }
    public static String Design_getName(long cPtr) { return HostEngine.name(cPtr); }

    public static boolean Design_isActive(long cPtr)
    {
        HostEngine.Obj cur = HostEngine.current("design");
        return cur != null && cur == HostEngine.obj(cPtr);
    }

    public static long Design_getSystem(long cPtr) { return HostEngine.handleOf(HostEngine.find("bd_design", HostEngine.prop(cPtr, "BD_DESIGN"))); }
    public static long Design_getHierarchicalBlock(long cPtr, String path) { return HostEngine.handleOf(HostEngine.find("bd_cell", path)); }
    /** The top block of the design's block model (see BlockModelEngine). */
    public static long Design_getTopLevelBlockModel(long cPtr) { return BlockModelEngine.topBlock(HostEngine.obj(cPtr)); }
    public static long Design_getFloorplan(long cPtr) { return HostEngine.handleOf(HostEngine.create("floorplan", HostEngine.name(cPtr))); }
    public static long Design_getConstrSet(long cPtr) { return constrSet(cPtr); }
    public static void Design_clearNeedToSaveDesign(long cPtr) { HostEngine.setProp(cPtr, "NEEDS_SAVE", "0"); }
    public static void Design_clearNetlistChangedFlag(long cPtr) { HostEngine.setProp(cPtr, "NETLIST_CHANGED", "0"); }

    // ---- DesignSpec, NocViewMgr ----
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

    /** Whether the NoC compiler has not run since the last edit of the blocks or the NoC (see BlockModelEngine). */
    public static boolean HAPRNoCViewMgr_needToInvokeNoc(long cPtr, boolean a1)
    {
        return !BlockModelEngine.ranSinceEdit("run_noc_compiler");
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
