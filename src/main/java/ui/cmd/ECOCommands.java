package ui.cmd;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.ahier.AHBus;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHInstTerm;
import ui.data.ahier.AHInstance;
import ui.data.ahier.AHNet;
import ui.data.ahier.AHTerminal;
import ui.data.common.TclAny;
import ui.data.device.io.IOStandard;
import ui.data.device.pkge.PackagePin;
import ui.data.netlist.InstTerm;
import ui.data.netlist.Net;
import ui.sdc.SdcCommands;

/**
 * Tcl commands of the engineering change order (ECO) flow: connecting and disconnecting nets,
 * punching nets to top ports, and incremental place and route, run through the commands processor.
 */
public class ECOCommands
{
    /** Stands for the power net (logic 1) as the target of a connection. */
    public static final Object POWER_PLACEHOLDER = "<const1>";
    /** Stands for the ground net (logic 0) as the target of a connection. */
    public static final Object GROUND_PLACEHOLDER = "<const0>";

    private ECOCommands()
    {
    }

    private static int exec(Floorplan fp, String cmd)
    {
        SdcCommands.setCurrentDesign(fp);
        return TclArgs.exec(cmd);
    }

    private static boolean isTarget(Object o)
    {
        return o instanceof AHNet || o instanceof AHBus || o == POWER_PLACEHOLDER || o == GROUND_PLACEHOLDER;
    }

    private static boolean isEndPoint(Object o)
    {
        return (o instanceof AHInstTerm || o instanceof AHTerminal) && o instanceof AHElement;
    }

    /** The net an end point is connected to, "" where none. */
    private static String netOf(Object endPoint)
    {
        TclAny o = Floorplan.objOf(endPoint);
        return o == null ? "" : o.getProperty("NET");
    }

    /** The nets, buses, placeholders, pins and ports among the inputs (collections are walked). */
    public static Set<Object> findConnectionElements(Object inputs)
    {
        Set<Object> out = new LinkedHashSet<Object>();
        if (inputs instanceof Collection)
        {
            for (Object o : (Collection<?>) inputs) out.addAll(findConnectionElements(o));
        }
        else if (isTarget(inputs) || isEndPoint(inputs))
        {
            out.add(inputs);
        }
        return out;
    }

    /**
     * The connections the inputs ask for: the unconnected pins and ports among them, under the one
     * net, bus or placeholder among them, or under null where there is none. Empty where nothing
     * can be connected (no free end point, or more than one target).
     */
    public static Map<Object, Set<AHElement>> getConnections(Floorplan fp, Object inputs)
    {
        Map<Object, Set<AHElement>> out = new LinkedHashMap<Object, Set<AHElement>>();
        Object target = null;
        int targets = 0;
        Set<AHElement> endPoints = new LinkedHashSet<AHElement>();
        for (Object o : findConnectionElements(inputs))
        {
            if (isTarget(o)) { target = o; targets++; }
            else if (netOf(o).isEmpty()) endPoints.add((AHElement) o);
        }
        if (targets <= 1 && !endPoints.isEmpty()) out.put(target, endPoints);
        return out;
    }

    private static String netName(Object target, AHInstance parent)
    {
        if (target == POWER_PLACEHOLDER || target == GROUND_PLACEHOLDER)
        {
            String scope = parent == null ? "" : Floorplan.nameOf(parent) + "/";
            return scope + target;
        }
        return Floorplan.nameOf(target);
    }

    /** Connects the end points to their nets (power and ground nets are made in the parent cell). */
    public static int connectNets(Floorplan fp, Map<Object, Set<AHElement>> connections, AHInstance parent)
    {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        SdcCommands.setCurrentDesign(fp);
        proc.startCommandGroup();
        int rc = 0;
        try
        {
            for (Map.Entry<Object, Set<AHElement>> e : connections.entrySet())
            {
                if (e.getKey() == null) continue;
                String net = netName(e.getKey(), parent);
                if (e.getKey() == POWER_PLACEHOLDER || e.getKey() == GROUND_PLACEHOLDER)
                    rc |= proc.execTclCommand("create_net " + TclArgs.quote(net));
                StringBuilder objs = new StringBuilder("[list");
                for (AHElement el : e.getValue()) objs.append(' ').append(TclArgs.quote(Floorplan.nameOf(el)));
                rc |= proc.execTclCommand("connect_net -hierarchical -net " + TclArgs.quote(net) + " -objects " + objs.append(']'));
            }
        }
        finally
        {
            proc.finishCommandGroup();
        }
        return rc;
    }

    /** Disconnects the selected pins and ports (and every end point of the selected nets) from their nets. */
    public static int disconnectNets(Floorplan fp, List<Selectable> objects)
    {
        StringBuilder objs = new StringBuilder("[list");
        for (Object o : objects) objs.append(' ').append(TclArgs.quote(Floorplan.nameOf(o)));
        return exec(fp, "disconnect_net -objects " + objs.append(']'));
    }

    /** Makes a top-level port for a net and connects it, placed on the pin with the I/O standard where given. */
    public static int punchNetToTopPort(Floorplan fp, String portName, AHNet net, PackagePin pin, IOStandard ioStandard)
    {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        SdcCommands.setCurrentDesign(fp);
        proc.startCommandGroup();
        try
        {
            int rc = proc.execTclCommand("create_port -direction OUT " + TclArgs.quote(portName));
            rc |= proc.execTclCommand("connect_net -hierarchical -net " + TclArgs.quote(Floorplan.nameOf(net)) + " -objects [get_ports " + TclArgs.quote(portName) + "]");
            if (pin != null) rc |= proc.execTclCommand("set_property PACKAGE_PIN " + TclArgs.quote(Floorplan.nameOf(pin)) + " [get_ports " + TclArgs.quote(portName) + "]");
            if (ioStandard != null) rc |= proc.execTclCommand("set_property IOSTANDARD " + TclArgs.quote(Floorplan.nameOf(ioStandard)) + " [get_ports " + TclArgs.quote(portName) + "]");
            return rc;
        }
        finally
        {
            proc.finishCommandGroup();
        }
    }

    public static int optDesign(Floorplan fp, String options)
    {
        return exec(fp, ("opt_design " + (options == null ? "" : options)).trim());
    }

    public static int placeDesign(Floorplan fp, String options)
    {
        return exec(fp, ("place_design " + (options == null ? "" : options)).trim());
    }

    /** Incremental placement; timing driven unless asked otherwise. */
    public static int placeDesign(Floorplan fp, String options, boolean timingDriven)
    {
        return placeDesign(fp, (options == null ? "" : options) + (timingDriven ? "" : " -no_timing_driven"));
    }

    public static int routeDesign(Floorplan fp)
    {
        return exec(fp, "route_design");
    }

    public static int routeDesign(Floorplan fp, String options, boolean timingDriven)
    {
        return exec(fp, ("route_design " + (options == null ? "" : options) + (timingDriven ? "" : " -no_timing_driven")).trim());
    }

    /** Routes the nets (power and ground nets with the engine's power net router). */
    public static int routeNets(Floorplan fp, List<Net> nets, boolean powerNets)
    {
        if (nets == null || nets.isEmpty()) return 0;
        return exec(fp, "route_design" + (powerNets ? " -physical_nets" : "") + " -nets " + TclArgs.getAll("get_nets", nets));
    }

    public static int routePin(Floorplan fp, InstTerm pin)
    {
        return exec(fp, "route_design -pins " + TclArgs.get("get_pins", pin));
    }

    /** Ends the changes: routes the nets they left unrouted. */
    public static int finalizeEco(Floorplan fp)
    {
        return exec(fp, "route_design -nets [get_nets -hierarchical -filter {ROUTE_STATUS != ROUTED}]");
    }
}
