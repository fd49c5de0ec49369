package ui.data.floorplan;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "floorplani": the floorplan objects of the engine ("floorplan"
 * objects named by their design) and the netlist and device objects they place, from the engine
 * stand-in's object store (HostEngine). Ports are placed on package pins by their PACKAGE_PIN property.
 */
public class floorplani
{
    /** The part of a floorplan: the engine object of type "part" its PART property names, 0 where none. */
    public static long Floorplan_getPart(long cPtr)
    {
        HostEngine.Obj part = HostEngine.find("part", HostEngine.prop(cPtr, "PART"));
        return part == null ? 0 : HostEngine.handleOf(part);
    }

    public static String Floorplan_getName(long cPtr)
    {
        HostEngine.Obj o = HostEngine.obj(cPtr);
        return o == null ? "" : o.name;
    }

    /** The floorplan's design: the one its DESIGN property names, else the one of its own name. */
    private static HostEngine.Obj design(long cPtr)
    {
        String d = HostEngine.prop(cPtr, "DESIGN");
        return HostEngine.find("design", d.isEmpty() ? Floorplan_getName(cPtr) : d);
    }

    public static long Floorplan_getDesign(long cPtr)
    {
        return HostEngine.handleOf(design(cPtr));
    }

    /** The project its PROJECT property names, else the current one. */
    public static long Floorplan_getProject(long cPtr)
    {
        HostEngine.Obj p = HostEngine.find("project", HostEngine.prop(cPtr, "PROJECT"));
        return HostEngine.handleOf(p != null ? p : HostEngine.current("project"));
    }

    /** The engine object kept for the floorplan under the type (made on first use). */
    private static long child(long cPtr, String type)
    {
        return HostEngine.handleOf(HostEngine.create(type, Floorplan_getName(cPtr)));
    }

    public static long Floorplan_getNetlist(long cPtr) { return child(cPtr, "netlist"); }
    public static long Floorplan_getConstraintsHandler(long cPtr) { return child(cPtr, "constraints_handler"); }
    public static long Floorplan_getPlaceApi(long cPtr) { return child(cPtr, "place_api"); }
    public static long Floorplan_getRouteApi(long cPtr) { return child(cPtr, "route_api"); }
    public static long Floorplan_getHIPConstrMgr(long cPtr) { return child(cPtr, "noc_hip_constr_mgr"); }

    /** The name of the design's part (PART), which the engine then knows as a "part" object. */
    static String partName(long cPtr)
    {
        HostEngine.Obj d = design(cPtr);
        String part = d == null ? "" : d.str("PART");
        if (!part.isEmpty()) HostEngine.create("part", part);
        return part;
    }

    public static long Floorplan_getDeviceModel(long cPtr) { return HostEngine.handleOf(HostEngine.create("device_model", partName(cPtr))); }
    public static long Floorplan_getDeviceOracle(long cPtr) { return HostEngine.handleOf(HostEngine.create("device_oracle", partName(cPtr))); }
    public static long Floorplan_getDevicePackage(long cPtr) { return HostEngine.handleOf(HostEngine.create("package", partName(cPtr))); }

    public static long Floorplan_findInstanceLH(long cPtr, String name) { return HostEngine.handleOf(HostEngine.find("cell", name)); }
    public static long Floorplan_findNetLH(long cPtr, String name) { return HostEngine.handleOf(HostEngine.find("net", name)); }

    /** The pins, then the ports, on the net. */
    public static long[] Floorplan_getConnectedPinsAndPorts(long cPtr, long netPtr)
    {
        HostEngine.Obj net = HostEngine.obj(netPtr);
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        for (String t : new String[] { "pin", "port" })
            for (HostEngine.Obj p : HostEngine.all(t))
                if (net != null && p.str("NET").equals(net.name)) out.add(p);
        return HostEngine.handles(out);
    }

    /** The package pins a port is placed on (its PACKAGE_PIN). */
    public static long[] Floorplan_getPackagePins(long cPtr, long objPtr)
    {
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        for (String pin : HostEngine.prop(objPtr, "PACKAGE_PIN").split("\\s+"))
        {
            HostEngine.Obj p = pin.isEmpty() ? null : HostEngine.find("package_pin", pin);
            if (p != null) out.add(p);
        }
        return HostEngine.handles(out);
    }

    /** The ports placed on a package pin, or the port itself. */
    public static long[] Floorplan_getSignals(long cPtr, long objPtr)
    {
        HostEngine.Obj o = HostEngine.obj(objPtr);
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        if (o != null && o.type.equals("port")) out.add(o);
        else if (o != null) for (HostEngine.Obj port : HostEngine.all("port"))
            if (port.str("PACKAGE_PIN").equals(o.name)) out.add(port);
        return HostEngine.handles(out);
    }

    /** The I/O standards of the device that every one of the ports can take (by their DIRECTION). */
    public static long[] Floorplan_getCompatibleIOStandards(long cPtr, long[] portPtrs)
    {
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        for (HostEngine.Obj std : HostEngine.all("io_standard"))
        {
            boolean ok = true;
            for (long h : portPtrs)
            {
                HostEngine.Obj port = HostEngine.obj(h);
                String dirs = std.str("DIRECTIONS");
                if (port != null && !dirs.isEmpty() && !dirs.contains(port.str("DIRECTION"))) ok = false;
            }
            if (ok) out.add(std);
        }
        return HostEngine.handles(out);
    }

    // ---- the floorplan of the project tabs (PAFloorplan) ----

    /** The folder constraints are exported to (EXPORT_DIR). */
    public static void PAFloorplan_setExportDir(long cPtr, String dir)
    {
        HostEngine.setProp(cPtr, "EXPORT_DIR", dir);
    }

    public static long PAFloorplan_getPblock(long cPtr, String name)
    {
        return HostEngine.handleOf(HostEngine.find("pblock", name));
    }

    /** The site grid types (numbers) that the device model of the design's part lists under the key. */
    private static int[] gridTypes(long cPtr, String key)
    {
        HostEngine.Obj dev = HostEngine.find("device_model", partName(cPtr));
        if (dev == null) return new int[0];
        List<Integer> out = new ArrayList<Integer>();
        for (String t : dev.str(key).split("\\s+"))
            if (t.matches("\\d+")) out.add(Integer.parseInt(t));
        return out.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The site grid types a pblock can range over on the device (SITE_GRID_TYPES of its device model). */
    public static int[] PAFloorplan_getDisplayableSiteGridTypes(long cPtr)
    {
        return gridTypes(cPtr, "SITE_GRID_TYPES");
    }

    /** The site grid types a new pblock range doesn't get unless asked for (those marked DEFAULT_OFF). */
    public static int[] PAFloorplan_getNotEnabledByDefaultSiteGridTypeSetBM(long cPtr)
    {
        return gridTypes(cPtr, "SITE_GRID_TYPES_DEFAULT_OFF");
    }
}
