package ui.data.coregen;

import java.util.List;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's bus definitions ("busdef" objects with their VLNV, their logical ports as children with the
 * direction a master drives them) and for the packager's inference of bus interfaces: ipx::infer_bus_interface(s) gives
 * the component an interface ("bus_interface" with BUS_TYPE_VLNV) of each definition named.
 */
public final class BusDefinitions
{
    /** Each definition: its VLNV, then its logical ports with the master's direction. */
    private static final String[][] DEFINITIONS = {
        { "std:bus:memory_mapped:1.0", "ADDR:out", "WDATA:out", "WE:out", "RDATA:in" },
        { "std:bus:stream:1.0", "TDATA:out", "TVALID:out", "TREADY:in" },
        { "std:signal:clock:1.0", "CLK:out" } };

    private BusDefinitions()
    {
    }

    /** The definitions, made on first use. */
    static void define()
    {
        if (HostEngine.find("busdef", DEFINITIONS[0][0]) != null) return;
        for (String[] d : DEFINITIONS)
        {
            HostEngine.Obj def = HostEngine.create("busdef", d[0]);
            def.props.put("VLNV", d[0]);
            for (int i = 1; i < d.length; i++)
            {
                HostEngine.Obj port = HostEngine.create("busdef_port", d[i].substring(0, d[i].indexOf(':')));
                port.props.put("MASTER_DIRECTION", d[i].substring(d[i].indexOf(':') + 1));
                def.children.add(HostEngine.handleOf(port));
            }
        }
    }

    /**
     * ipx::infer_bus_interface {ports} vlnv core: one interface, named by the ports' common prefix (the definition's name
     * where they share none); ipx::infer_bus_interfaces {vlnvs} core: one interface a definition, named by it. The result
     * is the names of the interfaces made.
     */
    public static String infer(String command, List<String> names)
    {
        define();
        boolean one = command.equals("ipx::infer_bus_interface");
        StringBuilder out = new StringBuilder();
        for (String vlnv : (one ? names.size() > 1 ? names.get(1) : "" : names.isEmpty() ? "" : names.get(0)).trim().split("\\s+"))
        {
            if (vlnv.isEmpty()) continue;
            if (HostEngine.all("busdef").stream().noneMatch(d -> d.str("VLNV").equals(vlnv)))
                throw new IllegalArgumentException("ERROR: no bus definition '" + vlnv + "'");
            String name = one ? prefix(names.get(0).trim().split("\\s+")) : "";
            if (name.isEmpty()) name = new VLNV(vlnv).getName();
            HostEngine.create("bus_interface", name).props.put("BUS_TYPE_VLNV", vlnv);
            out.append(out.length() > 0 ? " " : "").append(name);
        }
        return out.toString();
    }

    /** The part before the last '_' that all the port names share, "" where there is none. */
    private static String prefix(String[] ports)
    {
        String p = ports[0].contains("_") ? ports[0].substring(0, ports[0].lastIndexOf('_')) : "";
        for (String port : ports) while (!p.isEmpty() && !port.startsWith(p + "_")) p = p.contains("_") ? p.substring(0, p.lastIndexOf('_')) : "";
        return p;
    }
}
