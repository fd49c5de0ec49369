package ui.data.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Pattern;

/*
 * Stand-in for the engine (the host program with its Tcl shell) that the JNI modules reach.
 * Plain but stateful: a handle table from native pointer to Java object, an object store filled by
 * the Tcl commands that reach it (create_X / get_Xs / delete_X / set_property / get_property /
 * current_X / set) and a log of every command with listeners. Procedures and
 * the commands it knows beside these are HostTcl's; an unknown command fails.
 */
public final class HostEngine
{
    /** An engine object: its type, name and properties. */
    public static final class Obj
    {
        public final String type;
        public final String name;
        /** Found whatever the case of the name, as the engine's property access; kept in the case first given. */
        public final Map<String, Object> props = new java.util.TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
        public final List<Long> children = new ArrayList<Long>();
        public Obj(String type, String name) { this.type = type; this.name = name; }
        public String str(String key) { Object v = props.get(key); return v == null ? "" : v.toString(); }
        public String toString() { return name; }
    }

    private static final Map<Long, Object> ms_handles = new HashMap<Long, Object>();
    private static long ms_nextHandle = 0x1000;
    private static final Map<String, Map<String, Obj>> ms_objects = new LinkedHashMap<String, Map<String, Obj>>();
    private static final Map<String, String> ms_current = new HashMap<String, String>();
    static final Map<String, String> ms_vars = new LinkedHashMap<String, String>();
    private static final Map<String, String> ms_params = new LinkedHashMap<String, String>();
    private static final List<String> ms_log = new CopyOnWriteArrayList<String>();
    private static final List<Consumer<String>> ms_listeners = new CopyOnWriteArrayList<Consumer<String>>();
    private static String ms_result = "";
    /** The names that get_X commands handed on in the command that runs, with their types: such a name is an object of those types alone. */
    private static Map<String, Set<String>> ms_typed = new HashMap<String, Set<String>>();
    /** The project whose objects the store holds, and the objects of the other open projects, kept aside until theirs is current. */
    private static String ms_storeProject;
    private static final Map<String, List<Obj>> ms_parked = new HashMap<String, List<Obj>>();
    /** The options that take no value: a word after them is a name. */
    private static final Set<String> FLAGS = new HashSet<String>(Arrays.asList("norecurse", "force", "quiet", "verbose",
        "hierarchical", "hier", "simset", "constrset", "blockset", "regexp", "nocase", "delete", "all"));
    /** The engine's own objects, which no project holds: parts and devices, catalogues, stores, strategies, the lab's hardware. */
    private static final Pattern ENGINE_OWN = Pattern.compile("project|part|arch|device_model|device_oracle|package|package_pin|site|iobank"
        + "|io_standard|byte_group|chip|tile_rect|board|ipdef|busdef|noc_component_type|strategy|report_strategy|flow_step|xstore|xitem"
        + "|report_spec"
        + "|cfgmem_part|wave_config|hw_.*");

    private HostEngine() { }

    // ---- handle table ----
    public static synchronized long put(Object o)
    {
        if (o == null) return 0;
        long h = ms_nextHandle;
        ms_nextHandle += 8;
        ms_handles.put(h, o);
        return h;
    }
    public static synchronized Object get(long h) { return ms_handles.get(h); }
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long h, Class<T> cls)
    {
        Object o = ms_handles.get(h);
        return cls.isInstance(o) ? (T) o : null;
    }
    public static synchronized void free(long h) { ms_handles.remove(h); }
    /** The handle of an object already in the table, or a new one. */
    public static synchronized long handleOf(Object o)
    {
        if (o == null) return 0;
        for (Map.Entry<Long, Object> e : ms_handles.entrySet()) if (e.getValue() == o) return e.getKey();
        return put(o);
    }

    // ---- object store ----
    public static synchronized Obj obj(long h) { Object o = ms_handles.get(h); return o instanceof Obj ? (Obj) o : null; }
    public static synchronized Obj find(String type, String name)
    {
        Map<String, Obj> m = ms_objects.get(type);
        return m == null ? null : m.get(name);
    }
    public static synchronized Obj create(String type, String name)
    {
        Map<String, Obj> m = ms_objects.computeIfAbsent(type, k -> new LinkedHashMap<String, Obj>());
        Obj o = m.get(name);
        if (o == null) { o = new Obj(type, name); m.put(name, o); put(o); if (type.equals("package") && !name.isEmpty()) PartPackage.fill(); }
        if (type.equals("part") && !family(name).isEmpty()) o.props.putIfAbsent("FAMILY", family(name));
        return o;
    }
    public static synchronized List<Obj> all(String type)
    {
        Map<String, Obj> m = ms_objects.get(type);
        return m == null ? Collections.<Obj>emptyList() : new ArrayList<Obj>(m.values());
    }
    public static synchronized boolean delete(String type, String name)
    {
        Map<String, Obj> m = ms_objects.get(type);
        Obj o = m == null ? null : m.remove(name);
        if (o == null) return false;
        ms_handles.values().remove(o);
        if (name.equals(ms_current.get(type))) ms_current.remove(type);
        return true;
    }
    public static synchronized Obj current(String type)
    {
        String n = ms_current.get(type);
        return n == null ? null : find(type, n);
    }
    /** The current project's source set: its SRCSET, or sources_1 where unset; null without a project. */
    public static synchronized String srcSet()
    {
        Obj p = current("project");
        return p == null ? null : p.str("SRCSET").isEmpty() ? "sources_1" : p.str("SRCSET");
    }
    public static synchronized void setCurrent(String type, String name) { if (name == null) ms_current.remove(type); else ms_current.put(type, name); }
    /** The name of the object behind a handle, "" where there is none. */
    public static String name(long h) { Obj o = obj(h); return o == null ? "" : o.name; }
    /** The handles of the objects. */
    public static long[] handles(List<Obj> objs) { return objs.stream().mapToLong(HostEngine::handleOf).toArray(); }
    /** The handles of the objects of the type whose property key names the object behind the handle. */
    public static long[] naming(String type, String key, long h) { String n = name(h); return all(type).stream().filter(o -> n.equals(o.str(key))).mapToLong(HostEngine::handleOf).toArray(); }
    /** A string property of the object behind a handle, "" where unset. */
    public static String prop(long h, String key) { Obj o = obj(h); return o == null ? "" : o.str(key); }
    public static void setProp(long h, String key, Object value) { Obj o = obj(h); if (o != null) synchronized (HostEngine.class) { o.props.put(key, value); } }
    public static synchronized String var(String name) { return ms_vars.get(name); }

    // ---- parameters (set_param / get_param) ----
    /** Declares a parameter with its default value unless it is already known. */
    public static synchronized void defineParam(String name, String value) { ms_params.putIfAbsent(name.toLowerCase(), value); }
    public static synchronized boolean hasParam(String name) { return ms_params.containsKey(name.toLowerCase()); }
    /** The value of a parameter, null where unknown. */
    public static synchronized String param(String name) { return ms_params.get(name.toLowerCase()); }

    // ---- Tcl ----
    /** The part of a project made or opened without one. */
    public static final String DEFAULT_PART = "xc7vx485tffg1157-1";

    public static void addListener(Consumer<String> l) { ms_listeners.add(l); }
    public static void removeListener(Consumer<String> l) { ms_listeners.remove(l); }
    public static List<String> getLog() { return Collections.unmodifiableList(ms_log); }
    public static synchronized String getResult() { return ms_result; }

    /** Runs a Tcl command line; returns 0 on success, 1 on error (message in getResult()). */
    public static int eval(String cmd)
    {
        if (cmd == null) cmd = "";
        ms_log.add(cmd);
        // a listener that can't carry out the command refuses it: the command fails with its message
        String refused = null;
        try { for (Consumer<String> l : ms_listeners) l.accept(cmd); } catch (IllegalArgumentException ex) { refused = ex.getMessage(); }
        int rc = 0;
        synchronized (HostEngine.class)
        {
            Map<String, Set<String>> outer = ms_typed;
            ms_typed = new HashMap<String, Set<String>>();
            try
            {
                if (refused != null) throw new IllegalArgumentException(refused);
                String res = "";
                for (String line : splitCommands(cmd)) res = run(line);
                ms_result = res;
            }
            catch (IllegalArgumentException ex)
            {
                ms_result = ex.getMessage();
                HostEvents.error(ms_result);
                rc = 1;
            }
            finally { ms_typed = outer; }
        }
        // the program hears of what the command did once it is done; the commands it runs then leave this one's result
        String result = getResult();
        HostEvents.flush();
        synchronized (HostEngine.class) { ms_result = result; }
        return rc;
    }

    static List<String> splitCommands(String script)
    {
        List<String> out = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        int depth = 0;
        boolean quoted = false;
        for (char c : script.toCharArray())
        {
            if (c == '{' || c == '[') depth++;
            if (c == '}' || c == ']') depth--;
            if (c == '"' && depth <= 0) quoted = !quoted;
            if ((c == '\n' || c == ';') && depth <= 0 && !quoted) { out.add(cur.toString()); cur.setLength(0); }
            else cur.append(c);
        }
        out.add(cur.toString());
        return out;
    }

    static List<String> words(String line)
    {
        List<String> w = new ArrayList<String>();
        int i = 0, n = line.length();
        while (i < n)
        {
            char c = line.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            StringBuilder sb = new StringBuilder();
            if (c == '{')
            {
                int d = 1; i++;
                while (i < n && d > 0) { char x = line.charAt(i++); if (x == '{') d++; else if (x == '}') d--; if (d > 0) sb.append(x); }
            }
            else if (c == '"')
            {
                i++;
                while (i < n && line.charAt(i) != '"') sb.append(line.charAt(i++));
                i++;
                w.add(subst(sb.toString()));
                continue;
            }
            else
            {
                int d = 0;
                while (i < n && (d > 0 || !Character.isWhitespace(line.charAt(i))))
                {
                    char x = line.charAt(i++);
                    if (x == '[') d++; else if (x == ']') d--;
                    sb.append(x);
                }
                w.add(subst(sb.toString()));
                continue;
            }
            w.add(sb.toString());
        }
        return w;
    }

    /** Substitutes [command] and $var in a word. */
    private static String subst(String s)
    {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '[')
            {
                int d = 1, j = i + 1;
                while (j < s.length() && d > 0) { if (s.charAt(j) == '[') d++; else if (s.charAt(j) == ']') d--; j++; }
                out.append(run(s.substring(i + 1, j - 1)));
                i = j - 1;
            }
            else if (c == '$')
            {
                int j = i + 1;
                while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == ':')) j++;
                String v = ms_vars.get(s.substring(i + 1, j));
                out.append(v == null ? "" : v);
                i = j - 1;
            }
            else out.append(c);
        }
        return out.toString();
    }

    private static String join(List<String> l)
    {
        StringBuilder sb = new StringBuilder();
        for (String s : l) { if (sb.length() > 0) sb.append(' '); sb.append(s.isEmpty() || s.contains(" ") ? "{" + s + "}" : s); }
        return sb.toString();
    }

    private static boolean isList(String s) { return s.split("\\s+").length > 1; }

    /** An option's name: a dash and no number (-0.250 is a value). */
    private static boolean isOption(String word) { return word.startsWith("-") && word.length() > 1 && !Character.isDigit(word.charAt(1)); }

    static String run(String line)
    {
        useStore(ms_current.get("project"));
        List<String> w = words(line.trim());
        if (w.isEmpty() || w.get(0).startsWith("#")) return "";
        String c = w.get(0);
        List<String> args = w.subList(1, w.size());
        if (HostTcl.isProc(c)) return HostTcl.call(c, args);
        List<String> names = new ArrayList<String>();
        Map<String, String> opts = new LinkedHashMap<String, String>();
        for (int i = 0; i < args.size(); i++)
        {
            String a = args.get(i);
            if (isOption(a))
            {
                boolean hasValue = !FLAGS.contains(a.substring(1)) && i + 1 < args.size() && !isOption(args.get(i + 1));
                opts.put(a.substring(1), hasValue ? args.get(++i) : "1");
            }
            else names.add(a);
        }
        if (c.equals("set"))
        {
            if (args.size() > 1) ms_vars.put(args.get(0), args.get(1));
            else if (args.isEmpty() || !ms_vars.containsKey(args.get(0))) throw new IllegalArgumentException("can't read variable");
            return ms_vars.get(args.get(0));
        }
        if (c.equals("set_param"))
        {
            if (names.size() < 2) throw new IllegalArgumentException("ERROR: set_param needs a name and a value");
            ms_params.put(names.get(0).toLowerCase(), names.get(1));
            return "";
        }
        if (c.equals("get_param"))
        {
            if (names.isEmpty() || !ms_params.containsKey(names.get(0).toLowerCase())) throw new IllegalArgumentException("ERROR: unknown parameter '" + (names.isEmpty() ? "" : names.get(0)) + "'");
            return ms_params.get(names.get(0).toLowerCase());
        }
        if (c.equals("unset")) { for (String a : args) ms_vars.remove(a); return ""; }
        if (c.equals("list")) return join(args);
        if (c.equals("puts") || c.equals("return")) return args.isEmpty() ? "" : args.get(args.size() - 1);
        if (c.equals("version")) return "Version 1.0";
        if (c.equals("set_property") && opts.containsKey("dict"))
        {
            List<String> kv = words(opts.get("dict"));
            for (String o : names) for (Obj x : resolve(o))
                for (int i = 0; i + 1 < kv.size(); i += 2) putProp(x, kv.get(i), kv.get(i + 1));
            return "";
        }
        if (c.equals("set_property"))
        {
            if (names.size() < 3) throw new IllegalArgumentException("ERROR: set_property needs a name, a value and objects");
            for (String o : names.subList(2, names.size())) for (Obj x : resolve(o)) putProp(x, names.get(0), names.get(1));
            return "";
        }
        if (c.equals("reset_property"))
        {
            if (names.size() < 2) throw new IllegalArgumentException("ERROR: reset_property needs a name and objects");
            for (String o : names.subList(1, names.size())) for (Obj x : resolve(o)) x.props.remove(names.get(0).toUpperCase());
            return "";
        }
        if (c.equals("get_property"))
        {
            if (names.size() < 2) throw new IllegalArgumentException("ERROR: get_property needs a name and an object");
            List<Obj> os = resolve(names.get(1));
            if (!os.isEmpty() && os.get(0).type.equals("ip")) ui.customizerjni.HACGCModelData.of(os.get(0)); // an IP has its CONFIG.* parameters
            return os.isEmpty() ? "" : os.get(0).str(names.get(0).toUpperCase());
        }
        if (c.equals("report_clock_utilization") && opts.containsKey("name"))
        {
            // a named report is kept as a result of the current design, whose floorplan is told of it
            Obj r = create("rcu_result", opts.get("name")), fp = find("floorplan", ms_current.getOrDefault("design", ""));
            r.props.put("COMMAND", line);
            if (fp != null)
            {
                long reports = new ui.data.common.collection.StringVector(Collections.singletonList(r.name)).getCPtr(), fpHandle = handleOf(fp);
                javax.swing.SwingUtilities.invokeLater(() -> ui.frmwork.HTclEventBroker.sharedInstance().fireTclEvent(new ui.frmwork.event.HTclEvent(
                    ui.frmwork.event.RDITclEventType.CLOCK_UTILIZATION_RESULT_GENERATED, new ui.data.PAFloorplan(fpHandle), false, 0, reports)));
            }
            return "";
        }
        if (c.equals("report_ssn"))
        {
            // the results (no noise model): a row for each port placed on a package pin and for each bank, with its placed ports
            Obj r = create("ssn_results", opts.containsKey("name") ? opts.get("name") : "ssn_1");
            r.props.put("COLUMNS", "Name\tBank\tI/O Standard\tPlaced Ports");
            Map<String, Integer> perBank = new HashMap<String, Integer>();
            for (Obj port : all("port"))
            {
                Obj pin = find("package_pin", port.str("PACKAGE_PIN"));
                if (pin == null) continue;
                perBank.merge(pin.str("BANK"), 1, Integer::sum);
                r.props.put("ROW_" + port.name, port.name + "\t" + pin.str("BANK") + "\t" + port.str("IOSTANDARD") + "\t");
            }
            for (Map.Entry<String, Integer> e : perBank.entrySet()) r.props.put("ROW_BANK_" + e.getKey(), e.getKey() + "\t" + e.getKey() + "\t\t" + e.getValue());
            r.props.put("SUMMARY", "<html>" + perBank.values().stream().mapToInt(Integer::intValue).sum() + " placed ports in " + perBank.size() + " banks analyzed.</html>");
            r.props.put("MESSAGE_COUNT", "0");
            return r.name;
        }
        if (c.equals("select_objects") || c.equals("unselect_objects"))
        {
            // the engine's selection, which the program's command handlers read
            List<Obj> objects = new ArrayList<Obj>();
            for (String n : names) objects.addAll(resolve(n));
            HostEvents.select(objects, c.equals("unselect_objects"), c.equals("unselect_objects") && names.isEmpty());
            return "";
        }
        if (c.equals("launch_runs") || c.equals("reset_runs"))
        {
            List<Obj> runs = new ArrayList<Obj>();
            for (String n : names) for (Obj o : resolve(n)) if (o.type.equals("run")) runs.add(o);
            if (runs.isEmpty()) throw new IllegalArgumentException("ERROR: no runs to " + (c.equals("launch_runs") ? "launch" : "reset"));
            for (Obj run : runs)
                if (c.equals("reset_runs")) resetRun(run, opts.containsKey("prev_step"));
                else launchRun(run, opts.get("to_step"), opts.containsKey("next_step"));
            return "";
        }
        if (c.equals("launch_simulation"))
        {
            // the design sources and the simulation set's own are compiled: the set keeps the path of its compile log, in the
            // project's folder; the program hears of the launch (its log monitor lets go of the old log) and of the new log,
            // which lists them once written
            String simset = opts.containsKey("simset") && !names.isEmpty() ? names.get(0) : "sim_1"; // -simset takes no value of its own
            Obj set = find("fileset", simset), project = current("project");
            if (set == null || project == null) throw new IllegalArgumentException("ERROR: no simulation set '" + simset + "'");
            java.io.File dir = project.str("DIR").isEmpty() ? null : new java.io.File(project.str("DIR"));
            java.io.File log = new java.io.File(new java.io.File(new java.io.File(dir, project.name + ".sim"), set.name), "compile.log");
            StringBuilder text = new StringBuilder();
            for (Obj f : all("file")) if (f.str("FILESET").matches("sources_1|" + Pattern.quote(set.name))) text.append("Compiling ").append(f.name).append('\n');
            log.getAbsoluteFile().getParentFile().mkdirs();
            log.delete();
            set.props.put("COMPILE_LOG", log.getAbsolutePath());
            long h = handleOf(set);
            javax.swing.SwingUtilities.invokeLater(() -> {
                ui.frmwork.HTclEventBroker.sharedInstance().fireTclEvent(new ui.frmwork.event.HTclEvent(ui.frmwork.event.RDITclEventType.RESET_SIM, null, true, h, h));
                ui.frmwork.HTclEventBroker.sharedInstance().fireTclEvent(new ui.frmwork.event.HTclEvent(
                    ui.frmwork.event.RDITclEventType.LAUNCH_SIM_LOG, new ui.data.design.FileSet(h), false, h, h));
                try { java.nio.file.Files.write(log.toPath(), text.append("Compiled ").append(set.name).append('\n').toString().getBytes()); }
                catch (java.io.IOException ex) { HostEvents.error("cannot write the compile log '" + log + "'"); }
            });
            return "";
        }
        if (c.equals("report_utilization"))
        {
            // the cells of the design by the cell they refer to, printed, or written to the file (at its end with -append)
            // and kept as a result of the design by its name
            Obj design = current("design");
            if (design == null) throw new IllegalArgumentException("ERROR: no open design");
            Map<String, Object> counts = utilization(design.name);
            String report = reportText(counts);
            if (opts.containsKey("file")) write(new java.io.File(opts.get("file")), report, opts.containsKey("append"));
            if (opts.containsKey("name")) create("util_result", opts.get("name")).props.putAll(counts);
            return opts.containsKey("file") || opts.containsKey("name") ? "" : report.trim();
        }
        if (c.equals("vsi::project_summary"))
        {
            // the current project's settings that are set, {key} {value} each, then the heading of its contexts, with no list
            // (the stand-in keeps none)
            Obj p = current("project");
            if (p == null) throw new IllegalArgumentException("ERROR: no open project");
            Obj sources = find("fileset", srcSet());
            String[] settings = { "Project name", p.name, "Project location", p.str("DIR"), "Product family", family(p.str("PART")),
                "Project part", p.str("PART"), "Top module name", sources == null ? "" : sources.str("TOP"), "Target language", p.str("TARGET_LANGUAGE") };
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < settings.length; i += 2) if (!settings[i + 1].isEmpty()) sb.append('{').append(settings[i]).append("} {").append(settings[i + 1]).append("} ");
            return sb.append("Contexts").toString();
        }
        if (c.equals("report_property"))
        {
            StringBuilder sb = new StringBuilder();
            for (String o : names) for (Obj x : resolve(o)) for (Map.Entry<String, Object> e : x.props.entrySet()) sb.append(e.getKey()).append(' ').append(e.getValue()).append('\n');
            return sb.toString();
        }
        if (c.equals("add_files") || c.equals("import_files") || c.equals("read_verilog") || c.equals("read_vhdl") || c.equals("read_xdc"))
        {
            String set = opts.containsKey("fileset") ? opts.get("fileset") : c.equals("read_xdc") ? "constrs_1" : "sources_1";
            create("fileset", set);
            List<String> out = new ArrayList<String>();
            for (String n : names) for (String f : words(n))
            {
                if (f.isEmpty()) continue;
                String path = new java.io.File(f).getAbsoluteFile().toPath().normalize().toString();
                Obj o = create("file", path);
                o.props.put("FILESET", set);
                if (c.equals("import_files")) o.props.put("IMPORTED_FROM", path);
                out.add(path);
            }
            return join(out);
        }
        if (c.equals("connect_net") || c.equals("disconnect_net"))
        {
            String objs = opts.containsKey("objects") ? opts.get("objects") : "";
            for (Obj o : resolve(objs.trim()))
                if (c.equals("connect_net") && opts.containsKey("net")) o.props.put("NET", opts.get("net")); else o.props.remove("NET");
            return "";
        }
        if (c.equals("disconnect_bd_net"))
        {
            // the pins and ports given leave the net: their NET names it no more
            for (String n : names.subList(Math.min(1, names.size()), names.size())) for (Obj o : resolve(n))
                if (!names.isEmpty() && o.str("NET").equals(names.get(0))) o.props.remove("NET");
            return "";
        }
        if (c.equals("resize_pblock") && !names.isEmpty())
        {
            Obj pb = find("pblock", names.get(0));
            if (pb == null) throw new IllegalArgumentException("ERROR: no pblock '" + names.get(0) + "'");
            resizePblock(pb, opts);
            return "";
        }
        if (c.equals("move_files"))
        {
            for (String n : names) for (Obj o : resolve(n)) if (opts.containsKey("fileset")) o.props.put("FILESET", opts.get("fileset"));
            return "";
        }
        if (c.equals("create_fileset") && !names.isEmpty())
        {
            Obj o = create("fileset", names.get(0));
            o.props.put("FILESET_TYPE", opts.containsKey("simset") ? "SimulationSrcs" : opts.containsKey("constrset") ? "Constrs" : opts.containsKey("blockset") ? "BlockSrcs" : "DesignSrcs");
            return o.name;
        }
        if (c.equals("open_run") || c.equals("link_design") || c.equals("synth_design") && !opts.containsKey("lint"))
        {
            // an opened design: a run's results, a linked netlist, an elaborated (-rtl) or synthesized RTL design
            Obj run = c.equals("open_run") ? find("run", names.isEmpty() ? "" : names.get(0)) : null;
            if (c.equals("open_run") && run == null) throw new IllegalArgumentException("ERROR: no run '" + (names.isEmpty() ? "" : names.get(0)) + "'");
            boolean impl = run != null && (!run.str("PARENT_RUN").isEmpty() || run.str("FLOW").toLowerCase().contains("implementation"));
            String mode = run != null ? (impl ? "Implemented" : "Synthesized") : c.equals("link_design") ? "Netlist" : opts.containsKey("rtl") ? "RTL" : "Synthesized";
            String name = opts.containsKey("name") ? opts.get("name") : run != null ? run.name : c.equals("link_design") ? "netlist_1" : mode.equals("RTL") ? "rtl_1" : "synth_1";
            Obj d = create("design", name), project = current("project");
            d.props.put("DESIGN_MODE", mode);
            putDesignDefaults(d);
            d.props.put("PART", opts.containsKey("part") ? opts.get("part") : project == null ? "" : project.str("PART"));
            if (!d.str("PART").isEmpty()) create("package", d.str("PART")); // the package of the design's part, with its pins
            ms_current.put("design", name);
            return name;
        }
        if (c.equals("ipx::edit_ip_in_project") && !names.isEmpty())
        {
            // a new project (with its sources and runs) edits the IP of the component file; its core is the current one
            Obj p = create("project", opts.getOrDefault("name", "edit_ip"));
            p.props.put("DIR", opts.getOrDefault("directory", ""));
            p.props.put("PART", DEFAULT_PART);
            p.props.put("IS_EDIT_IP", "1");
            ms_current.put("project", p.name);
            useStore(p.name);
            ms_current.put("ipx_component", create("ipx_component", new java.io.File(names.get(0)).getName()).name);
            openProject(p, true);
            return p.name;
        }
        if (c.equals("open_hw_manager"))
        {
            // the hardware manager works on a program and debug design of its own (not the current design)
            create("design", "hw_manager").props.put("DESIGN_MODE", "ProgramDebug");
            return "hw_manager";
        }
        if (c.equals("add_wave"))
        {
            // the objects named (the hardware probes...) join the waveform configuration (-into, else the current one), each once
            Obj config = find("wave_config", opts.containsKey("into") ? opts.get("into") : ms_current.getOrDefault("wave_config", ""));
            if (config == null) throw new IllegalArgumentException("ERROR: no wave_config to add to");
            Set<String> objects = new java.util.LinkedHashSet<String>(words(config.str("WAVE_OBJECTS")));
            for (String n : names) for (Obj o : resolve(n)) objects.add(o.name);
            config.props.put("WAVE_OBJECTS", join(new ArrayList<String>(objects)));
            return "";
        }
        if (c.equals("write_checkpoint") && !names.isEmpty())
        {
            // the open design's properties and its netlist and constraint objects, in the plain form of the project file
            if (current("design") == null) throw new IllegalArgumentException("ERROR: no open design");
            List<Obj> held = projectObjects();
            held.removeIf(x -> !x.type.matches("cell|net|pin|port|pblock|clock"));
            store(new java.io.File(names.get(0)), current("design"), held, "checkpoint");
            return "";
        }
        if (c.matches("(un)?(mark|highlight)_objects|get_(marked|highlighted)_objects"))
        {
            List<Obj> objects = new ArrayList<Obj>();
            for (String n : names) objects.addAll(resolve(n));
            return HostMarks.run(c, objects, !names.isEmpty(), opts);
        }
        if (c.startsWith("xhub::") || c.startsWith("tclapp::")) return AppStore.run(c, names, opts);
        if (c.endsWith("assign_bd_address")) return ui.data.systembuilder.BdAddresses.run(c, opts);
        if (c.equals("create_report_config")) return ui.data.experiment.RunStrategies.createReportConfig(opts);
        if (c.equals("generate_reports"))
        {
            // the report of each configuration named whose step has completed
            for (String n : names) for (Obj o : resolve(n))
                if (o.type.equals("report_config") && prop(handleOf(find("run_step", stepOf(o))), "STATUS").equals("Complete"))
                    ui.data.experiment.RunStrategies.writeReport(o);
            return "";
        }
        if (c.equals("write_xdc") && !args.isEmpty())
        {
            // the constraints held, as XDC commands, to the file (the last word): the ports' pins and I/O standards, the
            // clocks, the pblocks with their ranges
            StringBuilder xdc = new StringBuilder();
            for (Obj port : all("port")) for (String key : new String[] { "PACKAGE_PIN", "IOSTANDARD" })
                if (!port.str(key).isEmpty()) xdc.append("set_property ").append(key).append(' ').append(port.str(key)).append(" [get_ports ").append(port.name).append("]\n");
            for (Obj clock : all("clock"))
                xdc.append("create_clock -period ").append(clock.str("PERIOD")).append(" -name ").append(clock.str("NAME").isEmpty() ? clock.name : clock.str("NAME"))
                    .append(clock.str("WAVEFORM").isEmpty() ? "" : " -waveform {" + clock.str("WAVEFORM") + "}")
                    .append(find("port", clock.name) == null ? "" : " [get_ports " + clock.name + "]").append('\n');
            for (Obj pb : all("pblock")) xdc.append("create_pblock ").append(pb.name).append('\n')
                .append(pb.str("GRID_RANGES").isEmpty() ? "" : "resize_pblock [get_pblocks " + pb.name + "] -add {" + pb.str("GRID_RANGES") + "}\n");
            write(new java.io.File(args.get(args.size() - 1)), xdc.toString(), false);
            return "";
        }
        if (c.equals("ipx::current_core")) return ms_current.getOrDefault("ipx_component", ""); // the core of the project that edits an IP
        if (c.startsWith("ipx::infer_bus_interface")) return ui.data.coregen.BusDefinitions.infer(c, names);
        int us = c.indexOf('_');
        if (us > 0)
        {
            String verb = c.substring(0, us), type = c.substring(us + 1);
            String single = type.endsWith("s") ? type.substring(0, type.length() - 1) : type;
            if (verb.equals("create") && names.isEmpty() && opts.containsKey("name")) names.add(opts.remove("name"));
            if (verb.equals("create") && "project".equals(type) && opts.containsKey("part")) checkPart(opts.get("part"));
            if (verb.equals("create") && !names.isEmpty())
            {
                Obj o = create(type, names.get(0));
                for (Map.Entry<String, String> e : opts.entrySet()) o.props.put(e.getKey().toUpperCase(), e.getValue());
                ms_current.put(type, o.name);
                if ("design".equals(type)) putDesignDefaults(o);
                if ("run".equals(type)) makeRun(o, current("project"));
                configEvent(ui.frmwork.event.RDITclEventType.PR_PARTITION_CONFIG_NEW, o);
                if ("project".equals(type))
                {
                    // a new project lies in the folder given after its name and has the default part unless -part names one
                    useStore(o.name);
                    if (names.size() > 1) o.props.putIfAbsent("DIR", new java.io.File(names.get(1)).getAbsoluteFile().toPath().normalize().toString());
                    o.props.putIfAbsent("PART", DEFAULT_PART);
                    openProject(o, true);
                    saveProject(o);
                }
                if ("bd_design".equals(type)) create("design", o.name).props.put("BD_DESIGN", o.name); // the design of the block design
                // a run's summary of its results is named by the file it is written to, as the engine writes it
                if (type.matches("(timing|power|drc|util)_summary")) store(new java.io.File(o.name), o, Collections.<Obj>emptyList(), type.replace('_', ' '));
                return o.name;
            }
            if ((verb.equals("delete") || verb.equals("remove")) && !names.isEmpty())
            {
                for (String n : names) for (Obj o : resolve(n)) { configEvent(ui.frmwork.event.RDITclEventType.PR_PARTITION_CONFIG_DELETE, o); delete(o.type, o.name); }
                return "";
            }
            if ((verb.equals("get") || verb.equals("ipx::get")) && type.endsWith("s"))
            {
                List<String> out = new ArrayList<String>();
                List<Obj> pool = new ArrayList<Obj>(all(single));
                if (single.equals("bd_pin")) pool.addAll(all("bd_port")); // a port is a pin of the design's top level
                for (Obj o : pool)
                {
                    boolean match = names.isEmpty();
                    for (String p : names) for (String q : p.split("\\s+")) match |= glob(q, o.name);
                    if (match && opts.containsKey("filter")) match = filter(opts.get("filter"), o);
                    if (match) { out.add(o.name); ms_typed.computeIfAbsent(o.name, k -> new HashSet<String>()).add(o.type); }
                }
                return join(out);
            }
            if (verb.equals("current"))
            {
                if (!names.isEmpty())
                {
                    if (find(type, names.get(0)) == null) throw new IllegalArgumentException("ERROR: no " + type + " '" + names.get(0) + "'");
                    ms_current.put(type, names.get(0));
                }
                String n = ms_current.get(type);
                if (n == null && "fileset".equals(type)) n = srcSet(); // the project's source set, which its file manager reads too
                if (n == null && !opts.containsKey("quiet")) throw new IllegalArgumentException("ERROR: no current " + type);
                return n == null ? "" : n;
            }
            if (verb.equals("open") && !names.isEmpty() && !type.equals("hw_target")) // the lab stand-in opens and closes the targets it keeps
            {
                if (type.matches("project|checkpoint") && !new java.io.File(names.get(0)).isFile()) throw new IllegalArgumentException("ERROR: no " + type + " file '" + names.get(0) + "'");
                String stem = new java.io.File(names.get(0)).getName().replaceFirst("\\.[^.]*$", "");
                Obj p = "checkpoint".equals(type) ? create("project", stem) : null;
                if (p != null)
                {
                    // a checkpoint project in memory holds it
                    p.props.put("DESIGN_MODE", "Checkpoint");
                    p.props.put("IN_MEMORY", "1");
                    ms_current.put("project", p.name);
                    useStore(p.name);
                }
                Obj o = create(type, stem);
                o.props.put("FILE", names.get(0));
                if (p != null)
                {
                    // the design that write_checkpoint wrote, with its objects, opens again, of mode Checkpoint with its file
                    Obj d = create("design", o.name);
                    load(names.get(0), d, "checkpoint");
                    d.props.put("DESIGN_MODE", "Checkpoint");
                    d.props.put("FILE", names.get(0));
                    p.props.put("PART", d.props.getOrDefault("PART", DEFAULT_PART));
                    ms_current.put("design", d.name);
                    openProject(p, true);
                }
                if ("project".equals(type))
                {
                    // the project's properties and objects as the project file keeps them; its folder is the file's
                    useStore(o.name);
                    load(names.get(0), o, "project file");
                    o.props.put("DIR", new java.io.File(names.get(0)).getAbsoluteFile().toPath().normalize().getParent().toString());
                    o.props.putIfAbsent("PART", DEFAULT_PART);
                    openProject(o, false);
                }
                ms_current.put(type, o.name);
                if ("bd_design".equals(type)) create("design", o.name).props.put("BD_DESIGN", o.name);
                return o.name;
            }
            if (verb.equals("close") && type.equals("hw_target")) { ms_current.remove(type); return ""; } // the lab stand-in closed it; its words read, it is current no more
            if (verb.equals("close"))
            {
                Obj o = opts.containsKey(type) ? find(type, opts.get(type)) : !names.isEmpty() ? find(type, names.get(0)) : current(type);
                if (o != null && "project".equals(type))
                {
                    // the program hears of it before the project goes; its objects leave the engine, and its file keeps them
                    ui.frmwork.HTclEventBroker.sharedInstance().fireTclEvent(new ui.frmwork.event.HTclEvent(
                        ui.frmwork.event.RDITclEventType.PROJECT_CLOSE, null, true, 0, handleOf(o)));
                    useStore(o.name);
                    saveProject(o);
                    for (Obj x : projectObjects()) delete(x.type, x.name);
                }
                if (o != null) delete(type, o.name);
                return "";
            }
        }
        return HostTcl.other(c, args);
    }

    /**
     * A project made or opened has its design sources, constraints and simulation sets, its first synthesis run and
     * the implementation run under it, both on the project's part with the default strategy (not started in a new
     * project; a checkpoint project has none); the program hears of it.
     */
    private static void openProject(Obj project, boolean made)
    {
        create("fileset", "sources_1").props.put("FILESET_TYPE", "DesignSrcs");
        create("fileset", "constrs_1").props.put("FILESET_TYPE", "Constrs");
        create("fileset", "sim_1").props.put("FILESET_TYPE", "SimulationSrcs");
        for (String[] r : project.str("DESIGN_MODE").equals("Checkpoint") ? new String[0][]
            : new String[][] { { "synth_1", "Synthesis", "" }, { "impl_1", "Implementation", "synth_1" } })
        {
            Obj run = create("run", r[0]);
            run.props.put("FLOW", r[1]);
            run.props.remove("PART"); // it takes the project's
            if (!r[2].isEmpty()) run.props.put("PARENT_RUN", r[2]);
            if (made) for (Obj step : all("run_step")) if (step.name.startsWith(run.name + "/")) delete("run_step", step.name);
            if (made) run.props.remove("CURRENT_STEP");
            if (made) run.props.remove("STATUS");
            makeRun(run, project);
        }
        HostEvents.fire(ui.frmwork.event.RDITclEventType.PROJECT_NEW, null, false, project);
    }

    /**
     * The store holds the objects of the project (none: it stays as it is); those of the project it held are kept aside
     * while that one is open (objects made before any project join the first).
     */
    private static synchronized void useStore(String project)
    {
        if (project == null || project.equals(ms_storeProject)) return;
        if (ms_storeProject != null && find("project", ms_storeProject) != null)
        {
            List<Obj> held = projectObjects();
            for (Obj x : held) ms_objects.get(x.type).remove(x.name);
            ms_parked.put(ms_storeProject, held);
        }
        for (Obj x : ms_parked.getOrDefault(project, Collections.<Obj>emptyList())) ms_objects.computeIfAbsent(x.type, k -> new LinkedHashMap<String, Obj>()).put(x.name, x);
        ms_parked.remove(project);
        ms_storeProject = project;
    }

    /** The objects that the project holds: all but the engine's own. */
    private static synchronized List<Obj> projectObjects()
    {
        List<Obj> out = new ArrayList<Obj>();
        for (Map.Entry<String, Map<String, Obj>> e : ms_objects.entrySet()) if (!ENGINE_OWN.matcher(e.getKey()).matches()) out.addAll(e.getValue().values());
        return out;
    }

    /**
     * Writes the project file (NAME.xpr in the project's folder) with the project's properties and its objects
     * (OBJECT.i: type and name, OBJECT.i.KEY: a property) but its open designs, which open again from its runs; a
     * project in memory has none.
     */
    private static void saveProject(Obj project)
    {
        if (project.str("DIR").isEmpty()) return;
        List<Obj> held = projectObjects();
        held.removeIf(x -> x.type.equals("design"));
        store(new java.io.File(project.str("DIR"), project.name + ".xpr"), project, held, "project file");
    }

    /** Writes the object's properties and the objects it holds (OBJECT.i: type and name, OBJECT.i.KEY: a property) to a plain file. */
    private static void store(java.io.File file, Obj head, List<Obj> held, String what)
    {
        java.util.Properties saved = new java.util.Properties();
        head.props.forEach((k, v) -> saved.put(k, String.valueOf(v)));
        for (int i = 0; i < held.size(); i++)
        {
            saved.put("OBJECT." + i, held.get(i).type + "\t" + held.get(i).name);
            for (Map.Entry<String, Object> e : held.get(i).props.entrySet()) saved.put("OBJECT." + i + "." + e.getKey(), String.valueOf(e.getValue()));
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (java.io.Writer out = new java.io.FileWriter(file)) { saved.store(out, what + " of the engine stand-in"); }
        catch (java.io.IOException ex) { throw new IllegalArgumentException("ERROR: cannot write the " + what + " '" + file + "'"); }
    }

    /** Reads a file that store wrote: its properties into the object, and the objects it holds, in the order they were written. */
    private static void load(String file, Obj into, String what)
    {
        java.util.Properties saved = new java.util.Properties();
        try (java.io.Reader in = new java.io.FileReader(file)) { saved.load(in); }
        catch (java.io.IOException ex) { throw new IllegalArgumentException("ERROR: cannot read the " + what + " '" + file + "'"); }
        saved.forEach((k, v) -> { if (!k.toString().startsWith("OBJECT.")) into.props.put(k.toString(), v); });
        for (int i = 0; saved.containsKey("OBJECT." + i); i++)
        {
            String[] id = saved.getProperty("OBJECT." + i).split("\t", 2);
            Obj x = create(id[0], id[1]);
            String prefix = "OBJECT." + i + ".";
            for (String k : saved.stringPropertyNames()) if (k.startsWith(prefix)) x.props.put(k.substring(prefix.length()), saved.getProperty(k));
        }
    }

    /** The run's folder, which its log and reports are written to: its DIRECTORY, else NAME.runs/RUN in the project's folder (kept as its DIRECTORY). */
    public static java.io.File runDir(Obj run)
    {
        Obj project = current("project");
        String dir = project == null || project.str("DIR").isEmpty() ? null : project.str("DIR");
        run.props.putIfAbsent("DIRECTORY", new java.io.File(new java.io.File(dir, (project == null ? "" : project.name) + ".runs"), run.name).getAbsolutePath());
        return new java.io.File(run.str("DIRECTORY"));
    }

    /** The cells of the design by the cell they refer to, after its name and the counts of its cells and primitives. */
    public static Map<String, Object> utilization(String design)
    {
        Map<String, Object> counts = new LinkedHashMap<String, Object>();
        counts.put("DESIGN", design);
        List<Obj> cells = all("cell");
        counts.put("CELLS", cells.size());
        counts.put("PRIMITIVES", cells.stream().filter(x -> x.str("IS_PRIMITIVE").matches("(?i)1|true")).count());
        for (Obj cell : cells) if (!cell.str("REF_NAME").isEmpty()) counts.merge(cell.str("REF_NAME"), 1, (a, b) -> (Integer) a + 1);
        return counts;
    }

    /** The text of a report of the counts: a line "KEY: VALUE" each, as report_utilization writes them. */
    public static String reportText(Map<String, Object> counts)
    {
        StringBuilder text = new StringBuilder();
        counts.forEach((k, v) -> text.append(k).append(": ").append(v).append('\n'));
        return text.toString();
    }

    /** Writes the text to the file (at its end with append), making its folder. */
    public static void write(java.io.File file, String text, boolean append)
    {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (java.io.Writer out = new java.io.FileWriter(file, append)) { out.write(text); }
        catch (java.io.IOException ex) { throw new IllegalArgumentException("ERROR: cannot write '" + file + "'"); }
    }

    /** The steps of a run's flow; an implementation run goes on to the step it is asked to, e.g. write_bitstream. */
    private static List<String> steps(Obj run, String toStep)
    {
        boolean impl = !run.str("PARENT_RUN").isEmpty() || run.str("FLOW").toLowerCase().contains("implementation");
        List<String> steps = new ArrayList<String>(impl ? Arrays.asList("opt_design", "place_design", "route_design") : Arrays.asList("synth_design"));
        if (impl && toStep != null && !steps.contains(toStep)) steps.add(toStep);
        return steps;
    }

    /**
     * Runs the steps of a run from the one after its last completed step, up to the step asked for (the next one, or the
     * end of its flow); a parent run that is not complete runs first. Each step completes, and the program hears of it.
     */
    private static void launchRun(Obj run, String toStep, boolean nextStep)
    {
        Obj parent = find("run", run.str("PARENT_RUN"));
        if (parent != null && !parent.str("STATUS").contains("Complete")) launchRun(parent, null, false);
        List<String> steps = steps(run, toStep);
        int from = run.str("STATUS").contains("Complete") ? steps.indexOf(run.str("CURRENT_STEP")) + 1 : 0;
        int to = nextStep ? from : toStep != null && steps.contains(toStep) ? steps.indexOf(toStep) : steps.size() - 1;
        HostEvents.run(ui.frmwork.event.RDITclEventType.RUN_LAUNCH, run);
        StringBuilder log = new StringBuilder();
        for (int i = from; i <= to && i < steps.size(); i++)
        {
            Obj step = create("run_step", run.name + "/" + steps.get(i));
            step.props.put("STATUS", "Complete");
            run.props.put("CURRENT_STEP", steps.get(i));
            run.props.put("STATUS", steps.get(i) + " Complete!");
            run.props.put("PROGRESS", (100 * (i + 1) / steps.size()) + "%");
            log.append(steps.get(i)).append(" completed\n");
            for (Obj config : all("report_config")) if (stepOf(config).equals(step.name)) ui.data.experiment.RunStrategies.writeReport(config);
            HostEvents.run(ui.frmwork.event.RDITclEventType.RUN_STEP_COMPLETED, step);
        }
        write(new java.io.File(runDir(run), "runme.log"), log.toString(), from > 0); // the run's log, after that of the steps before
        run.props.remove("NEEDS_REFRESH");
        HostEvents.run(ui.frmwork.event.RDITclEventType.RUN_MODIFY, run);
    }

    /**
     * Resets a run to not started, or with prevStep its last completed step only: the steps reset lose their reports and
     * their lines of the run's log.
     */
    private static void resetRun(Obj run, boolean prevStep)
    {
        List<String> done = new ArrayList<String>(), reset = new ArrayList<String>();
        for (Obj step : all("run_step")) if (step.name.startsWith(run.name + "/") && !step.str("STATUS").isEmpty()) done.add(step.name);
        int keep = prevStep ? Math.max(0, done.size() - 1) : 0;
        while (done.size() > keep)
        {
            String step = done.remove(done.size() - 1);
            reset.add(step.substring(run.name.length() + 1));
            find("run_step", step).props.remove("STATUS");
            for (Obj config : all("report_config")) if (stepOf(config).equals(step)) delete("report", config.name);
        }
        java.io.File log = new java.io.File(runDir(run), "runme.log");
        StringBuilder kept = new StringBuilder();
        if (log.exists())
            try { for (String line : java.nio.file.Files.readAllLines(log.toPath())) if (!reset.contains(line.split(" ")[0])) kept.append(line).append('\n'); }
            catch (java.io.IOException ex) { throw new IllegalArgumentException("ERROR: cannot read '" + log + "'"); }
        if (kept.length() == 0 || done.isEmpty()) log.delete(); else write(log, kept.toString(), false);
        String last = done.isEmpty() ? "" : done.get(done.size() - 1).substring(run.name.length() + 1);
        run.props.put("STATUS", last.isEmpty() ? "Not started" : last + " Complete!");
        if (last.isEmpty()) run.props.remove("CURRENT_STEP"); else run.props.put("CURRENT_STEP", last);
        run.props.put("PROGRESS", last.isEmpty() ? "0%" : run.str("PROGRESS"));
        HostEvents.run(ui.frmwork.event.RDITclEventType.RUN_RESET, run);
        HostEvents.run(ui.frmwork.event.RDITclEventType.RUN_MODIFY, run);
    }

    /** Sets a property; an IP's CONFIG.* parameter goes through its customizer, which checks the value and may refuse it. */
    private static void putProp(Obj x, String key, String value)
    {
        if (x.type.equals("project") && key.equalsIgnoreCase("PART")) checkPart(value);
        if (x.type.equals("ip") && key.regionMatches(true, 0, "CONFIG.", 0, 7)) ui.customizerjni.HACGCModelData.setConfig(x, key.substring("CONFIG.".length()), value);
        else x.props.put(key, value);
        configEvent(ui.frmwork.event.RDITclEventType.PR_PARTITION_CONFIG_CHANGE, x);
        // the project's part and target language, and the top of a source set: the program's summary hears of them
        if (x.type.equals("project") && key.matches("(?i)PART|TARGET_LANGUAGE"))
            HostEvents.changed(key.equalsIgnoreCase("PART") ? ui.frmwork.event.RDITclEventType.PART_MODIFIED : ui.frmwork.event.RDITclEventType.PROJECT_CHANGE, new ui.project.Project(handleOf(x)), x);
        if (x.type.equals("fileset") && key.equalsIgnoreCase("TOP"))
            HostEvents.changed(ui.frmwork.event.RDITclEventType.FILE_SET_OPTIONS_CHANGE, new ui.data.design.FileSet(handleOf(x)), x);
    }

    /** The program hears of a partial reconfiguration configuration made, changed or deleted. */
    private static void configEvent(ui.frmwork.event.RDITclEventType type, Obj o)
    {
        if (o.type.equals("pr_configuration")) HostEvents.fire(type, null, false, o);
    }

    /** What a request of the pblock operations (stubs/native/pblockops.c) asks: a move "DX DY", a resize its rectangle "X1 Y1 X2 Y2". */
    private static native String pblockRequest(long request);

    /**
     * Changes the pblock's GRID_RANGES: the resize request's rectangle becomes its site ranges (one for each site type
     * it had, SLICE where none), then the move request moves its site ranges (clock region and SLR ranges stay).
     */
    private static void resizePblock(Obj pb, Map<String, String> opts)
    {
        NativeStubs.load();
        String ranges = pb.str("GRID_RANGES");
        String[] resize = opts.containsKey("resize_request") ? pblockRequest(Long.parseLong(opts.get("resize_request"))).split(" ") : new String[0];
        if (resize.length == 4)
        {
            Set<String> types = new java.util.LinkedHashSet<String>();
            for (java.util.regex.Matcher m = SITE.matcher(ranges); m.find();) if (!m.group(1).matches("CLOCKREGION|SLR")) types.add(m.group(1));
            if (types.isEmpty()) types.add("SLICE");
            StringBuilder sb = new StringBuilder();
            for (String t : types) sb.append(' ').append(t).append("_X").append(resize[0]).append('Y').append(resize[1])
                .append(':').append(t).append("_X").append(resize[2]).append('Y').append(resize[3]);
            ranges = sb.toString().trim();
        }
        String[] move = opts.containsKey("move_request") ? pblockRequest(Long.parseLong(opts.get("move_request"))).split(" ") : new String[0];
        if (move.length == 2)
        {
            StringBuffer sb = new StringBuffer();
            java.util.regex.Matcher m = SITE.matcher(ranges);
            while (m.find())
                m.appendReplacement(sb, m.group(1).matches("CLOCKREGION|SLR") ? m.group() : m.group(1) + "_X" + Math.max(0, Integer.parseInt(m.group(2))
                    + Integer.parseInt(move[0])) + "Y" + Math.max(0, Integer.parseInt(m.group(3)) + Integer.parseInt(move[1])));
            ranges = m.appendTail(sb).toString();
        }
        pb.props.put("GRID_RANGES", ranges);
    }
    private static final Pattern SITE = Pattern.compile("(\\w+?)_X(\\d+)Y(\\d+)");

    /** A run made: on the project's part unless it names its own, not started unless it says otherwise, with its design spec and its flow's steps. */
    private static void makeRun(Obj run, Obj project)
    {
        if (project != null) run.props.putIfAbsent("PART", project.str("PART"));
        keepDesignSpec(run);
        run.props.putIfAbsent("STATUS", "Not started");
        for (String step : steps(run, null)) create("run_step", run.name + "/" + step);
    }

    /** Keeps the run's design spec: what the run was made with (-configuration...), with its strategy's options. */
    private static void keepDesignSpec(Obj run)
    {
        ui.data.experiment.RunStrategies.apply(run);
        create("design_spec", run.name).props.putAll(run.props);
    }

    /** The device configuration (bitstream) settings of a design, at their defaults. */
    private static void putDesignDefaults(Obj o)
    {
        String[] defaults = { "BITSTREAM.GENERAL.COMPRESS", "FALSE", "BITSTREAM.GENERAL.CRC", "ENABLE",
            "BITSTREAM.CONFIG.CONFIGRATE", "3", "BITSTREAM.CONFIG.PERSIST", "NO", "BITSTREAM.CONFIG.SPI_BUSWIDTH", "NONE",
            "BITSTREAM.CONFIG.USERID", "0xFFFFFFFF", "BITSTREAM.STARTUP.DONE_CYCLE", "4", "BITSTREAM.READBACK.SECURITY", "NONE",
            "BITSTREAM.ENCRYPTION.ENCRYPT", "NO", "CONFIG_MODE", "", "CONFIG_VOLTAGE", "", "CFGBVS", "" };
        for (int i = 0; i + 1 < defaults.length; i += 2) o.props.putIfAbsent(defaults[i], defaults[i + 1]);
    }

    /** The run step (run/step) that a report configuration adds its report to. */
    private static String stepOf(Obj config)
    {
        return config.str("RUN") + "/" + config.str("RUN_STEP");
    }

    /** Refuses a part of no family that the engine knows: such a part is none. */
    private static void checkPart(String part)
    {
        if (family(part).isEmpty() && (find("part", part) == null || find("part", part).str("FAMILY").isEmpty()))
            throw new IllegalArgumentException("ERROR: part '" + part + "' not found");
    }

    /** The family of a part, from the start of its name (an automotive or defense grade part is of its base family). */
    private static String family(String part)
    {
        String p = part.toLowerCase().replaceFirst("^x[aq]", "xc");
        String[][] families = { { "xc7a", "artix7" }, { "xc7k", "kintex7" }, { "xc7v", "virtex7" }, { "xc7s", "spartan7" }, { "xc7z", "zynq" },
            { "xczu", "zynquplus" }, { "xck2", "zynquplus" }, { "xcau", "artixuplus" }, { "xcku\\d+p", "kintexuplus" }, { "xcku", "kintexu" },
            { "xcvu\\d+p", "virtexuplus" }, { "xcvu", "virtexu" }, { "xcv", "versal" }, { "xc2v", "versal" } };
        for (String[] f : families) if (p.matches(f[0] + ".*")) return f[1];
        return "";
    }

    private static List<Obj> resolve(String ref)
    {
        List<Obj> out = new ArrayList<Obj>();
        for (String n : words(ref))
            for (Map<String, Obj> m : ms_objects.values()) { Obj o = m.get(n); if (o != null && ms_typed.getOrDefault(n, Collections.singleton(o.type)).contains(o.type)) out.add(o); }
        return out;
    }

    private static boolean filter(String f, Obj o)
    {
        java.util.regex.Matcher m = Pattern.compile("(\\w+)\\s*(==|!=)\\s*\"?([^\"\\s]*)\"?").matcher(f);
        // a bare property name keeps the objects where it is true
        if (!m.find()) return !f.trim().matches("\\w+") || o.str(f.trim().toUpperCase()).matches("(?i)1|true");
        boolean eq = o.str(m.group(1).toUpperCase()).equalsIgnoreCase(m.group(3));
        return m.group(2).equals("==") ? eq : !eq;
    }

    private static boolean glob(String pattern, String s)
    {
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toCharArray())
            re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        return s.matches(re.toString());
    }
}
