package ui.data.labtools;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import ui.data.common.HostEngine;

/*
 * Stand-in for the lab hardware that the hardware manager commands reach: a hardware server with
 * one JTAG cable (target) and a board behind it. The board's devices come from the system property
 * "lab.board.parts" (comma separated parts, default "xc7a35t"). It listens to the engine's commands
 * and keeps the state they set as engine objects: connect_hw_server, disconnect_hw_server,
 * open_hw_target, close_hw_target, program_hw_devices, create_hw_cfgmem.
 */
public final class LabHardware
{
    public static final String DEFAULT_SERVER = "localhost:3121";
    private static Consumer<String> ms_listener;

    private LabHardware()
    {
    }

    /** Starts listening to the engine's commands (once). */
    public static synchronized void install()
    {
        if (ms_listener != null) return;
        ms_listener = LabHardware::onCommand;
        HostEngine.addListener(ms_listener);
    }

    /** The command's words, with [get_x name] reduced to name and braces dropped. */
    private static List<String> words(String cmd)
    {
        List<String> out = new ArrayList<String>();
        String s = cmd.replace("{", "").replace("}", "")
            .replaceAll("\\[\\s*(?:get|current)_(?:hw_\\w+|cfgmem_parts)\\s*(?:-quiet\\s*)?([^\\[\\]]*)\\]", "$1")
            .replaceAll("\\[\\s*lindex\\s+(\\S+)\\s+\\d+\\s*\\]", "$1");
        for (String w : s.trim().split("\\s+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    private static String opt(List<String> w, String name)
    {
        int i = w.indexOf(name);
        return i >= 0 && i + 1 < w.size() ? w.get(i + 1) : null;
    }

    /** The first word after the command that is no option or option value. */
    private static String arg(List<String> w)
    {
        for (int i = 1; i < w.size(); i++)
        {
            if (w.get(i).startsWith("-")) { i++; continue; }
            return w.get(i);
        }
        return null;
    }

    private static HostEngine.Obj target(String name)
    {
        if (name == null) return realCurrent("hw_target");
        HostEngine.Obj t = HostEngine.find("hw_target", name);
        if (t != null && !t.str("HW_SERVER").isEmpty()) return t;
        for (HostEngine.Obj o : HostEngine.all("hw_target")) if (o.name.endsWith("/" + name)) return o;
        return null;
    }

    /** The current object of a hardware type; one the engine made from a short name maps to the full one. */
    static HostEngine.Obj realCurrent(String type)
    {
        HostEngine.Obj c = HostEngine.current(type);
        if (c == null || !type.equals("hw_target") || !c.str("HW_SERVER").isEmpty()) return c;
        for (HostEngine.Obj o : HostEngine.all("hw_target")) if (o.name.endsWith("/" + c.name)) return o;
        return null;
    }

    private static void put(HostEngine.Obj o, String key, Object value)
    {
        synchronized (HostEngine.class) { o.props.put(key, value); }
    }

    private static void onCommand(String cmd)
    {
        List<String> w = words(cmd);
        if (w.isEmpty()) return;
        switch (w.get(0))
        {
            case "connect_hw_server": connect(opt(w, "-url")); break;
            case "disconnect_hw_server": disconnect(arg(w)); break;
            case "open_hw_target": open(target(arg(w))); break;
            case "close_hw_target": close(target(arg(w))); break;
            case "program_hw_devices": program(arg(w)); break;
            case "create_hw_cfgmem": createCfgMem(opt(w, "-hw_device"), opt(w, "-mem_dev")); break;
            default: break;
        }
    }

    private static void connect(String url)
    {
        String server = url == null ? DEFAULT_SERVER : url;
        HostEngine.create("hw_server", server);
        HostEngine.setCurrent("hw_server", server);
        HostEngine.Obj t = HostEngine.create("hw_target", server + "/xilinx_tcf/Digilent/000000000001");
        put(t, "HW_SERVER", server);
        put(t, "IS_OPENED", "0");
        put(t, "TYPE", "jtag");
        HostEngine.setCurrent("hw_target", t.name);
    }

    private static void disconnect(String server)
    {
        HostEngine.Obj s = server == null ? HostEngine.current("hw_server") : HostEngine.find("hw_server", server);
        if (s == null) return;
        for (HostEngine.Obj t : HostEngine.all("hw_target")) if (s.name.equals(t.str("HW_SERVER"))) { close(t); HostEngine.delete("hw_target", t.name); }
        HostEngine.delete("hw_server", s.name);
    }

    private static void open(HostEngine.Obj t)
    {
        if (t == null) return;
        put(t, "IS_OPENED", "1");
        HostEngine.setCurrent("hw_target", t.name);
        String parts = System.getProperty("lab.board.parts", "xc7a35t");
        String first = null;
        int i = 0;
        for (String part : parts.split(","))
        {
            part = part.trim();
            if (part.isEmpty()) continue;
            HostEngine.Obj d = HostEngine.create("hw_device", part + "_" + i++);
            put(d, "PART", part);
            put(d, "HW_TARGET", t.name);
            if (first == null) first = d.name;
        }
        if (first != null) HostEngine.setCurrent("hw_device", first);
    }

    private static void close(HostEngine.Obj t)
    {
        if (t == null) return;
        put(t, "IS_OPENED", "0");
        // A closed target stays known; it is no longer the current one.
        if (HostEngine.current("hw_target") != null) HostEngine.setCurrent("hw_target", null);
        for (HostEngine.Obj d : HostEngine.all("hw_device"))
        {
            if (!t.name.equals(d.str("HW_TARGET"))) continue;
            for (String type : new String[] { "hw_ila", "hw_cfgmem", "hw_hbm", "hw_sysmon" })
                for (HostEngine.Obj o : HostEngine.all(type)) if (d.name.equals(o.str("HW_DEVICE"))) HostEngine.delete(type, o.name);
            HostEngine.delete("hw_device", d.name);
        }
    }

    /** Loads the device's programming file; with a probes file its ILA core appears. */
    private static void program(String device)
    {
        HostEngine.Obj d = device == null ? HostEngine.current("hw_device") : HostEngine.find("hw_device", device);
        if (d == null || d.str("PROGRAM.FILE").isEmpty()) return;
        put(d, "RECENT_BIT_FILE", d.str("PROGRAM.FILE"));
        if (!d.str("PROBES.FILE").isEmpty())
        {
            HostEngine.Obj ila = HostEngine.create("hw_ila", "hw_ila_1");
            put(ila, "HW_DEVICE", d.name);
            put(ila, "STATUS", "idle");
        }
    }

    private static void createCfgMem(String device, String memPart)
    {
        HostEngine.Obj d = device == null ? HostEngine.current("hw_device") : HostEngine.find("hw_device", device);
        if (d == null || memPart == null) return;
        HostEngine.Obj part = HostEngine.create("cfgmem_part", memPart);
        if (part.str("MEM_TYPE").isEmpty())
        {
            String n = memPart.toLowerCase();
            put(part, "MEM_TYPE", n.contains("emmc") ? "emmc" : n.contains("nand") ? "nand" : n.contains("bpi") || n.startsWith("28f") || n.startsWith("mt28") ? "bpi" : n.contains("qspi") ? "qspi" : "spi");
        }
        HostEngine.Obj m = HostEngine.create("hw_cfgmem", memPart);
        put(m, "HW_DEVICE", d.name);
        put(m, "CFGMEM_PART", memPart);
        HostEngine.setCurrent("hw_cfgmem", m.name);
    }
}
