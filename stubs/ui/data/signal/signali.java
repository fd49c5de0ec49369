package ui.data.signal;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "signali" (the I/O ports of a netlist as the I/O planning
 * views see them): answers from the engine stand-in's (ui.data.common.HostEngine) "port", "bus_port"
 * and "interface" objects and the "package_pin" objects; several objects cross as an array of handles.
 */
public class signali
{
    private static long handle(String type, String name)
    {
        return HostEngine.handleOf(HostEngine.find(type, name));
    }

    public static String Signal_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String SignalGroup_getName(long cPtr) { return HostEngine.name(cPtr); }

    /** The member ports of a group (PORTS property: the port names). */
    public static long[] SignalGroup_getSignals(long cPtr)
    {
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        for (String n : HostEngine.prop(cPtr, "PORTS").trim().split("\\s+"))
        {
            HostEngine.Obj o = n.isEmpty() ? null : HostEngine.find("port", n);
            if (o != null) out.add(o);
        }
        return HostEngine.handles(out);
    }

    /** The bits of a bus: the ports "name[i]" in index order. */
    public static long[] SignalBus_getBits(long cPtr)
    {
        Pattern p = Pattern.compile(Pattern.quote(HostEngine.name(cPtr)) + "\\[(\\d+)\\]");
        TreeMap<Integer, HostEngine.Obj> bits = new TreeMap<Integer, HostEngine.Obj>();
        for (HostEngine.Obj o : HostEngine.all("port"))
        {
            Matcher m = p.matcher(o.name);
            if (m.matches()) bits.put(Integer.valueOf(m.group(1)), o);
        }
        return HostEngine.handles(new ArrayList<HostEngine.Obj>(bits.values()));
    }

    /** The top-level scalar ports (no hierarchy separator in the name). */
    public static long[] SignalTree_getAllPorts(long cPtr)
    {
        List<HostEngine.Obj> ports = HostEngine.all("port");
        ports.removeIf(o -> o.name.indexOf('/') >= 0);
        return HostEngine.handles(ports);
    }

    public static long SignalTree_findPort(long cPtr, String name) { return handle("port", name); }
    public static long SignalTree_findBusPort(long cPtr, String name) { return handle("bus_port", name); }
    public static long SignalTree_findInterface(long cPtr, String name) { return handle("interface", name); }

    /** The package pins of the device. */
    public static long[] SignalTree_getPackagePins(long cPtr)
    {
        return HostEngine.handles(HostEngine.all("package_pin"));
    }

    public static long[] SignalTree_getAllBusPorts(long cPtr)
    {
        return HostEngine.handles(HostEngine.all("bus_port"));
    }

    public static long[] SignalTree_getAllInterfaces(long cPtr)
    {
        return HostEngine.handles(HostEngine.all("interface"));
    }
}
