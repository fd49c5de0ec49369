package ui.data.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/*
 * Part of the engine stand-in (HostEngine): the Tcl procedures that `proc` defines (an IP's own procedures: a
 * button's, a chart table's, a transceiver widget's function) and `source` runs from a file, `info commands`, and the
 * engine's commands that the stand-in knows but keeps nothing for (some are carried out by the parts of the stand-in
 * that listen to the commands: the lab hardware, the block model). Any other command is refused, as the engine's
 * shell refuses it.
 */
final class HostTcl
{
    /** The commands the stand-in knows by name: those HostEngine runs itself, then those it runs plainly. */
    private static final Set<String> KNOWN = new TreeSet<String>(Arrays.asList("set", "unset", "list", "puts", "return", "version",
        "set_param", "get_param", "set_property", "reset_property", "get_property", "report_property", "report_clock_utilization",
        "report_ssn", "report_utilization", "select_objects", "unselect_objects", "launch_runs", "reset_runs", "add_files",
        "import_files", "read_verilog", "read_vhdl", "read_xdc", "connect_net", "disconnect_net", "move_files", "open_run",
        "link_design", "synth_design", "ipx::edit_ip_in_project", "open_hw_manager", "proc", "info", "help", "concat", "source",
        "startgroup", "endgroup", "update_ip_catalog", "generate_target", "make_wrapper", "open_example_template",
        "opt_design", "place_design", "route_design", "write_checkpoint", "write_bitstream", "write_device_image", "write_xdc",
        "report_timing", "report_design_analysis", "report_dfx_summary", "generate_reports", "launch_simulation", "save_constraints",
        "create_report_config",
        "set_input_delay", "set_output_delay", "set_max_delay", "set_false_path", "set_bus_skew", "set_clock_groups", "set_delay_model",
        "resize_pblock", "mark_objects", "unmark_objects", "highlight_objects", "unhighlight_objects", "all_fanin", "all_fanout", "show_schematic",
        "show_dataflow_paths", "read_schematic", "write_schematic", "unassign_bd_address", "vsi::project_summary",
        "validate_noc", "run_noc_compiler", "assign_bd_address", "disconnect_bd_net", "disconnect_bd_intf_net",
        "ipx::current_core", "ipx::infer_bus_interface", "ipx::infer_bus_interfaces", "ipx::infer_port_maps",
        "xhub::get_xstores", "xhub::get_xitems", "xhub::refresh_catalog", "tclapp::list_apps", "vsi::generate_merged_yaml",
        "connect_hw_server", "disconnect_hw_server", "refresh_hw_server", "open_hw_target", "close_hw_target",
        "refresh_hw_device", "program_hw_devices", "boot_hw_device", "program_hw_cfgmem", "readback_hw_cfgmem",
        "run_hw_sio_scan", "stop_hw_sio_scan", "stop_hw_sio_sweep", "write_hw_sio_scan", "write_hw_svf",
        "display_hw_ila_data", "run_hw_ila", "add_wave", "save_wave_config", "set_default_probes_program_files"));
    /** The procedures: name to its argument list and body. */
    private static final Map<String, String[]> ms_procs = new LinkedHashMap<String, String[]>();

    private HostTcl()
    {
    }

    static synchronized boolean isProc(String name)
    {
        return ms_procs.containsKey(name);
    }

    /**
     * Runs a procedure: its arguments are variables while its body runs (a missing one takes its default, "args" takes
     * the rest); the result is that of its return, else of its last command.
     */
    static String call(String name, List<String> values)
    {
        String[] proc;
        synchronized (HostTcl.class) { proc = ms_procs.get(name); }
        List<String> formals = HostEngine.words(proc[0]);
        Map<String, String> saved = new LinkedHashMap<String, String>();
        for (int i = 0; i < formals.size(); i++)
        {
            List<String> formal = HostEngine.words(formals.get(i));
            boolean rest = formal.get(0).equals("args") && i == formals.size() - 1;
            String value = rest ? join(values.subList(Math.min(i, values.size()), values.size())) : i < values.size() ? values.get(i)
                : formal.size() > 1 ? formal.get(1) : null;
            if (value == null || i == formals.size() - 1 && !rest && values.size() > formals.size())
                throw new IllegalArgumentException("wrong # args: should be \"" + name + " " + proc[0] + "\"");
            saved.put(formal.get(0), HostEngine.ms_vars.put(formal.get(0), value));
        }
        if (formals.isEmpty() && !values.isEmpty()) throw new IllegalArgumentException("wrong # args: should be \"" + name + "\"");
        try
        {
            return script(proc[1]);
        }
        finally
        {
            for (Map.Entry<String, String> e : saved.entrySet())
                if (e.getValue() == null) HostEngine.ms_vars.remove(e.getKey()); else HostEngine.ms_vars.put(e.getKey(), e.getValue());
        }
    }

    /** Runs the commands of a script in turn; the result is that of its return, else of its last command. */
    private static String script(String body)
    {
        String result = "";
        for (String line : HostEngine.splitCommands(body))
        {
            result = HostEngine.run(line);
            if (line.trim().matches("return(\\s.*)?")) break;
        }
        return result;
    }

    /** A command HostEngine has no rule of its own for: proc, info commands, concat, source, a known command (""), else an error. */
    static String other(String command, List<String> args)
    {
        if (command.equals("proc"))
        {
            if (args.size() != 3) throw new IllegalArgumentException("wrong # args: should be \"proc name args body\"");
            synchronized (HostTcl.class) { ms_procs.put(args.get(0), new String[] { args.get(1), args.get(2) }); }
            return "";
        }
        if (command.equals("info") && !args.isEmpty() && args.get(0).equals("commands"))
        {
            // the commands whose name matches the pattern (a glob), procedures first
            String regex = java.util.regex.Pattern.quote(args.size() > 1 ? args.get(1) : "*").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q");
            List<String> out = new ArrayList<String>();
            synchronized (HostTcl.class) { for (String n : ms_procs.keySet()) if (n.matches(regex)) out.add(n); }
            for (String n : KNOWN) if (n.matches(regex) && !out.contains(n)) out.add(n);
            return join(out);
        }
        if (command.equals("concat")) return String.join(" ", args).trim();
        if (command.equals("source") && !args.isEmpty())
        {
            // the script of the file (its last word; -notrace and the like go before it)
            try { return script(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args.get(args.size() - 1))))); }
            catch (java.io.IOException ex) { throw new IllegalArgumentException("couldn't read file \"" + args.get(args.size() - 1) + "\": no such file or directory"); }
        }
        if (KNOWN.contains(command)) return "";
        throw new IllegalArgumentException("invalid command name \"" + command + "\"");
    }

    private static String join(List<String> words)
    {
        StringBuilder b = new StringBuilder();
        for (String w : words) b.append(b.length() > 0 ? " " : "").append(w.isEmpty() || w.contains(" ") ? "{" + w + "}" : w);
        return b.toString();
    }
}
