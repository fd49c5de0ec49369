package ui.data.labtools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import ui.data.common.HostEngine;
import ui.data.common.HostEvents;
import ui.frmwork.event.RDITclEventType;

/*
 * Stand-in for the lab hardware that the hardware manager commands reach: a hardware server with
 * one JTAG cable (target) and a board behind it. The board's devices come from the system property
 * "lab.board.parts" (comma separated parts, default "xc7a35t"). It listens to the engine's commands
 * and keeps the state they set as engine objects: connect_hw_server (with the flash memory parts
 * the server knows), disconnect_hw_server,
 * open_hw_target (each device with its system monitor, the first also with a PCIe, DDRMC, HBM
 * core and a transceiver; without a connected server it fails), close_hw_target (its ILAs go with their probes, which
 * leave the waveform configurations), delete_hw_probe (the probes leave them too), program_hw_devices,
 * create_hw_cfgmem and delete_hw_cfgmem (the device's PROGRAM.HW_CFGMEM), display_hw_ila_data (the captured data of the ILA named in it
 * becomes the current waveform configuration), set_property on an eye slicer (its samples go to the real-time plots)
 * or a system monitor, run_hw_sio_scan (the scan of the transceiver, made when missing, gets its bit error rates),
 * write_hw_sio_scan, and the virtual SVF targets with the devices added to them (create_hw_target,
 * create_hw_device). The program hears of a changed server, target, device, configuration memory or probe by the
 * engine's hardware events. A command that can't act fails with its message.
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
            case "open_hw_target": open(arg(w)); break;
            case "close_hw_target": close(target(arg(w))); break;
            case "delete_hw_probe": for (String probe : w.subList(1, w.size())) deleteProbe(probe); break;
            case "program_hw_devices": program(arg(w)); break;
            case "create_hw_cfgmem": createCfgMem(opt(w, "-hw_device"), opt(w, "-mem_dev") != null ? opt(w, "-mem_dev") : arg(w)); break;
            case "delete_hw_cfgmem": deleteCfgMem(arg(w)); break;
            case "create_hw_target": createSvfTarget(arg(w)); break;
            case "set_property":
                eyeSlicerSamples(w.get(w.size() - 1));
                sysMonProperty(w.get(w.size() - 1));
                break;
            case "create_hw_device": createSvfDevice(opt(w, "-part"), target(arg(w))); break;
            case "run_hw_sio_scan": runScan(arg(w)); break;
            case "write_hw_sio_scan": writeScan(cmd); break;
            case "display_hw_ila_data": displayIlaData(cmd); break;
            default: break;
        }
        // the program hears of a changed server, target or device once the command is done
        if (w.get(0).matches("(dis)?connect_hw_server|(open|close)_hw_target|program_hw_devices|create_hw_(target|device|cfgmem|probe)|delete_hw_(cfgmem|probe)s?"))
            HostEvents.fire(w.get(0).equals("disconnect_hw_server") ? RDITclEventType.HW_SERVER_CLOSE : RDITclEventType.HW_DEVICE_UPDATE, null, false, null);
    }

    private static void connect(String url)
    {
        String server = url == null ? DEFAULT_SERVER : url;
        HostEngine.create("hw_server", server);
        HostEngine.setCurrent("hw_server", server);
        HostEngine.Obj t = HostEngine.create("hw_target", server + "/jtag_tcf/cable/000000000001");
        put(t, "HW_SERVER", server);
        put(t, "IS_OPENED", "0");
        put(t, "TYPE", "jtag");
        HostEngine.setCurrent("hw_target", t.name);
        createCfgMemParts();
    }

    /** The flash memory parts the server knows: name, type, size in Mb, register-select pins. */
    private static void createCfgMemParts()
    {
        String[][] parts = { { "mt25ql256-spi-x1_x2_x4", "spi", "256", "" }, { "s25fl128sxxxxxx0-spi-x1_x2_x4", "spi", "128", "" },
            { "mt25qu02g-qspi-x4-dual_parallel", "qspi", "2048", "" }, { "mt28gu01gaax1e-bpi-x16", "bpi", "1024", "NONE 25:24" } };
        for (String[] p : parts)
        {
            HostEngine.Obj o = HostEngine.create("cfgmem_part", p[0]);
            put(o, "MEM_TYPE", p[1]);
            put(o, "SIZE", p[2]);
            if (!p[3].isEmpty()) put(o, "COMPATIBLE_RS_PINS", p[3]);
        }
    }

    private static void disconnect(String server)
    {
        HostEngine.Obj s = server == null ? HostEngine.current("hw_server") : HostEngine.find("hw_server", server);
        if (s == null) return;
        for (HostEngine.Obj t : HostEngine.all("hw_target")) if (s.name.equals(t.str("HW_SERVER"))) { close(t); HostEngine.delete("hw_target", t.name); }
        HostEngine.delete("hw_server", s.name);
    }

    /** Opens the named target of the connected server, else the current one; without either the command fails. */
    private static void open(String name)
    {
        if (HostEngine.current("hw_server") == null) throw new IllegalArgumentException("ERROR: open_hw_target: no hw_server is connected; connect_hw_server first");
        HostEngine.Obj t = target(name);
        if (t == null) throw new IllegalArgumentException(name == null ? "ERROR: open_hw_target: no current hw_target; name the target to open" : "ERROR: open_hw_target: no hw_target '" + name + "'");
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
            createSysMon(d);
            if (first == null) first = d.name;
        }
        if (first == null) return;
        HostEngine.setCurrent("hw_device", first);
        // the first device's debug cores that the dashboards and real-time plots show
        for (String type : new String[] { "hw_pcie", "hw_ddrmc", "hw_hbm", "hw_sio_gt" })
            put(HostEngine.create(type, first + "/" + type.substring(3).toUpperCase() + "_0"), "HW_DEVICE", first);
    }

    /** The device's system monitor: a temperature and two supply sensors with their readings. */
    private static void createSysMon(HostEngine.Obj d)
    {
        HostEngine.Obj m = HostEngine.create("hw_sysmon", d.name + "/SYSMON");
        put(m, "HW_DEVICE", d.name);
        put(m, "REFRESH_RATE_MS", "1000");
        String[][] sensors = { { "TEMPERATURE", "temperature", "45.0" }, { "VCCINT", "voltage", "0.85" }, { "VCCAUX", "voltage", "1.8" } };
        for (String[] s : sensors)
        {
            HostEngine.Obj o = HostEngine.create("hw_sysmon_sensor", m.name + "/" + s[0]);
            put(o, "HW_SYSMON", m.name);
            put(o, "TYPE", s[1]);
            put(o, "VALUE", s[2]);
        }
    }

    /** New samples set on an eye slicer reach the real-time plots once the engine has taken them. */
    private static void eyeSlicerSamples(String name)
    {
        final HostEngine.Obj slicer = HostEngine.find("hw_sio_eyeslicer", name);
        if (slicer == null) return;
        javax.swing.SwingUtilities.invokeLater(() -> ui.frmwork.HTclEventBroker.sharedInstance().fireTclEvent(
            new ui.frmwork.event.HTclEvent(ui.frmwork.event.RDITclEventType.HW_SIO_EYE_SLICER, null, false, 0, HostEngine.handleOf(slicer))));
    }

    /** A property set on a system monitor (its REFRESH_RATE_MS...) reaches its views once the engine has taken it. */
    private static void sysMonProperty(String name)
    {
        HostEngine.Obj sysMon = HostEngine.find("hw_sysmon", name);
        if (sysMon != null) HostEvents.fire(RDITclEventType.PROPERTY_SET, null, false, sysMon);
    }

    /**
     * Runs a scan of the current device's transceiver, keeping the properties set on it before: a
     * 2D eye of bit error rates (rows of voltage offsets, columns of time offsets), lowest in the
     * eye's middle and 1 at its edges.
     */
    private static void runScan(String name)
    {
        HostEngine.Obj d = realCurrent("hw_device");
        if (name == null || d == null) return;
        HostEngine.Obj scan = HostEngine.create("hw_sio_scan", name);
        put(scan, "HW_DEVICE", d.name);
        if (scan.str("DESCRIPTION").isEmpty()) put(scan, "DESCRIPTION", name);
        StringBuilder data = new StringBuilder();
        for (int y = -4; y <= 4; y++)
        {
            for (int x = -8; x <= 8; x++)
                data.append(String.format(java.util.Locale.ROOT, "%.1e ", Math.pow(10, -7 * (1 - Math.max(Math.abs(x) / 8.0, Math.abs(y) / 4.0)))));
            data.append('\n');
        }
        put(scan, "SCAN_DATA", data.toString());
        put(scan, "STATUS", "Done");
    }

    /**
     * Writes the scan's data to the file (write_hw_sio_scan [-force] FILE SCAN): its name and description, then a row of
     * bit error rates a line. An existing file is written over with -force alone.
     */
    private static void writeScan(String cmd)
    {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("write_hw_sio_scan\\s+(?:\\{([^}]*)\\}|(\\S+))\\s+(.*)")
            .matcher(cmd.replaceAll("\\s-(force|quiet|verbose)\\b", ""));
        if (!m.find()) throw new IllegalArgumentException("ERROR: write_hw_sio_scan: a file and a hw_sio_scan are needed");
        String file = m.group(1) != null ? m.group(1) : m.group(2), name = arg(words("x " + m.group(3)));
        HostEngine.Obj scan = name == null ? null : HostEngine.find("hw_sio_scan", name);
        if (scan == null) throw new IllegalArgumentException("ERROR: write_hw_sio_scan: no hw_sio_scan '" + (name == null ? "" : name) + "'");
        if (new java.io.File(file).exists() && !cmd.matches("(?s).*\\s-force\\b.*"))
            throw new IllegalArgumentException("ERROR: write_hw_sio_scan: the file '" + file + "' exists; -force writes over it");
        StringBuilder csv = new StringBuilder("Scan Name," + scan.name + "\nDescription," + scan.str("DESCRIPTION") + "\n");
        for (String row : scan.str("SCAN_DATA").split("\n")) csv.append(row.trim().replaceAll("\\s+", ",")).append('\n');
        try
        {
            java.nio.file.Files.write(java.nio.file.Paths.get(file), csv.toString().getBytes());
        }
        catch (java.io.IOException ex)
        {
            throw new IllegalArgumentException("ERROR: write_hw_sio_scan: cannot write '" + file + "': " + ex.getMessage());
        }
    }

    /** A virtual target of the current server, open at once, whose device chain the SVF file is written for. */
    private static void createSvfTarget(String name)
    {
        HostEngine.Obj s = HostEngine.current("hw_server");
        if (s == null || name == null) return;
        HostEngine.Obj t = HostEngine.create("hw_target", s.name + "/" + name);
        put(t, "HW_SERVER", s.name);
        put(t, "TYPE", "svf");
        put(t, "IS_OPENED", "1");
    }

    /** Appends a device of the part to the chain of a virtual target. */
    private static void createSvfDevice(String part, HostEngine.Obj t)
    {
        if (part == null || t == null) return;
        HostEngine.Obj d = HostEngine.create("hw_device", part + "_" + HostEngine.all("hw_device").size());
        put(d, "PART", part);
        put(d, "HW_TARGET", t.name);
    }

    private static void close(HostEngine.Obj t)
    {
        if (t == null) return;
        put(t, "IS_OPENED", "0");
        // A closed target stays known; the engine makes it no longer the current one once it has read the command's words.
        for (HostEngine.Obj d : HostEngine.all("hw_device"))
        {
            if (!t.name.equals(d.str("HW_TARGET"))) continue;
            for (HostEngine.Obj ila : HostEngine.all("hw_ila"))
                if (d.name.equals(ila.str("HW_DEVICE"))) for (HostEngine.Obj p : HostEngine.all("hw_probe")) if (ila.name.equals(p.str("HW_ILA"))) deleteProbe(p.name);
            for (String type : new String[] { "hw_ila", "hw_cfgmem", "hw_hbm", "hw_sysmon", "hw_pcie", "hw_ddrmc", "hw_sio_gt", "hw_sio_scan" })
                for (HostEngine.Obj o : HostEngine.all(type)) if (d.name.equals(o.str("HW_DEVICE"))) HostEngine.delete(type, o.name);
            for (HostEngine.Obj o : HostEngine.all("hw_sysmon_sensor")) if (o.name.startsWith(d.name + "/")) HostEngine.delete("hw_sysmon_sensor", o.name);
            HostEngine.delete("hw_device", d.name);
        }
    }

    /** A deleted probe leaves the waveform configurations that hold it. */
    private static void deleteProbe(String probe)
    {
        HostEngine.delete("hw_probe", probe);
        for (HostEngine.Obj config : HostEngine.all("wave_config"))
        {
            List<String> objects = new ArrayList<String>(Arrays.asList(config.str("WAVE_OBJECTS").split("\\s+")));
            if (objects.remove(probe)) put(config, "WAVE_OBJECTS", String.join(" ", objects));
        }
    }

    /** Loads the device's programming file; with a probes file its ILA core appears with its captured data. */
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
            // its captured data, empty until a trigger
            put(HostEngine.create("hw_ila_data", "hw_ila_data_1"), "HW_ILA", ila.name);
            HostEngine.setCurrent("hw_ila_data", "hw_ila_data_1");
        }
    }

    /** The captured data of the ILA named in the command shows in a waveform configuration of its own, the current one. */
    private static void displayIlaData(String cmd)
    {
        for (String word : cmd.replaceAll("[\\[\\]{}]", " ").trim().split("\\s+"))
        {
            HostEngine.Obj ila = HostEngine.find("hw_ila", word);
            if (ila != null)
            {
                HostEngine.Obj config = HostEngine.create("wave_config", ila.name + "_data");
                put(config, "HW_ILA", ila.name);
                HostEngine.setCurrent("wave_config", config.name);
            }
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
        put(d, "PROGRAM.HW_CFGMEM", m.name);
        HostEngine.setCurrent("hw_cfgmem", m.name);
    }

    /** A deleted configuration memory is its device's no more. */
    private static void deleteCfgMem(String memory)
    {
        for (HostEngine.Obj d : HostEngine.all("hw_device"))
            if (d.str("PROGRAM.HW_CFGMEM").equals(memory)) synchronized (HostEngine.class) { d.props.remove("PROGRAM.HW_CFGMEM"); }
    }
}
