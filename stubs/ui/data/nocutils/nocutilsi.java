package ui.data.nocutils;

import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "nocutilsi": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted. The NoC's components, their types and the traffic
 * instances answer from the engine stand-in's objects (ui.data.common.HostEngine: "noc_component",
 * "noc_component_type", "noc_traffic_inst", with the netlist's "cell" and the device's "site").
 */
public class nocutilsi
{
    public static void NOCExecutive_getGraphicsFileByteArray(long cPtr, byte[] a1, int a2)
    {
        JniState.copyBytes(cPtr, "GraphicsFile", a1, a2);
    }

    public static long NOCExecutive_getGraphicsFileSize(long cPtr)
    {
        return JniState.bytes(cPtr, "GraphicsFile").length;
    }

    /** The path of the NoC's layer definitions file (the LayerDefFileLocation set on the module), "" where none. */
    public static String NOCExecutive_getLayerDefFileLocation()
    {
        return JniState.str(JniState.module("nocutilsi"), "LayerDefFileLocation");
    }

    public static void NOCExecutive_setNocXgdFileLocation(long cPtr, long a1, String a2)
    {
        JniState.set(cPtr, JniState.key("NocXgdFileLocation", a1), a2);
    }

    public static void delete_NOCExecutive(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static long new_NOCExecutive()
    {
        return JniState.create("NOCExecutive");
    }

    private static long find(String type, String name)
    {
        HostEngine.Obj o = name.isEmpty() ? null : HostEngine.find(type, name);
        return o == null ? 0 : HostEngine.handleOf(o);
    }

    public static String NocComponent_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The component's type (its TYPE names it), 0 where the engine knows none. */
    public static long NocComponent_getType(long cPtr)
    {
        return find("noc_component_type", HostEngine.prop(cPtr, "TYPE"));
    }

    public static String NocComponentTypeDef_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The component the NoC compiler gave the traffic instance (its COMPONENT), 0 where none. */
    public static long NocConfig_getComponentForInst(long cPtr, long inst)
    {
        return find("noc_component", HostEngine.prop(inst, "COMPONENT"));
    }

    /** The components of the NoC, in the engine's order. */
    public static long[] NocModel_getComponents(long cPtr)
    {
        List<HostEngine.Obj> all = HostEngine.all("noc_component");
        long[] out = new long[all.size()];
        for (int i = 0; i < out.length; i++) out[i] = HostEngine.handleOf(all.get(i));
        return out;
    }

    public static String NocTrafficInst_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The type of component the traffic instance needs (its TYPE names it), 0 where the engine knows none. */
    public static long NocTrafficInst_getType(long cPtr)
    {
        return find("noc_component_type", HostEngine.prop(cPtr, "TYPE"));
    }

    /** The netlist cell of the traffic instance, 0 where none. */
    public static long NocHipConstrMgr_getInstance(String instanceName)
    {
        return find("cell", instanceName);
    }

    /** The site the cell of the traffic instance is constrained to (its LOC), 0 where it is not placed by one. */
    public static long NocHipConstrMgr_getFixedSite(String instanceName)
    {
        return find("site", HostEngine.prop(NocHipConstrMgr_getInstance(instanceName), "LOC"));
    }

    /** The NoC component occupying the site, 0 where none. */
    public static long NocHipConstrMgr_getNocComponent(long site)
    {
        for (HostEngine.Obj o : HostEngine.all("noc_component"))
            if (o.str("SITE").equals(HostEngine.name(site))) return HostEngine.handleOf(o);
        return 0;
    }

    /** The site the component occupies (its SITE), 0 where none. */
    public static long NocHipConstrMgr_getSite(long component)
    {
        return find("site", HostEngine.prop(component, "SITE"));
    }
}
