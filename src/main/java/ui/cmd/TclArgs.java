package ui.cmd;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.data.common.collection.StringList;

/**
 * Quoting of the arguments of the Tcl commands that the *Commands classes build.
 */
public final class TclArgs
{
    private TclArgs()
    {
    }

    /** A word as Tcl reads it literally: braced where it holds spaces or special characters. */
    public static String quote(String s)
    {
        if (s == null || s.isEmpty()) return "{}";
        if (s.matches("[\\w./:@+-]+")) return s;
        if (s.endsWith("\\") || s.contains("\\\n")) return s.replaceAll("[^\\w./:@+-]", "\\\\$0").replace("\n", "n");
        return "{" + s + "}";
    }

    /** A Tcl list of the words. */
    public static String list(Collection<?> items)
    {
        StringBuilder sb = new StringBuilder("[list");
        for (Object o : items) sb.append(' ').append(quote(String.valueOf(o)));
        return sb.append(']').toString();
    }

    /** A reference to an engine object by its getter command: [get_cells {top/u1}]. */
    public static String get(String getter, Object obj)
    {
        return "[" + getter + " " + quote(ui.data.Floorplan.nameOf(obj)) + "]";
    }

    /** A reference to several engine objects by their getter command. */
    public static String getAll(String getter, Collection<?> objs)
    {
        StringBuilder sb = new StringBuilder("[").append(getter).append(" [list");
        for (Object o : objs) sb.append(' ').append(quote(ui.data.Floorplan.nameOf(o)));
        return sb.append("]]").toString();
    }

    /** Runs an echoed command; returns the Tcl return code. */
    public static int exec(String cmd)
    {
        return CommandsProcessor.sharedInstance().execTclCommand(cmd);
    }

    /** The names that a query (get_cells ...) answers, none where it fails; run without an echo. */
    public static List<String> names(String query)
    {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        return proc.execDontEchoTclCommand(query) == 0 ? StringList.parse(proc.getResult()) : new StringList();
    }

    /** The properties of an object (a word naming it) as report_property lists them, none where it fails. */
    public static Map<String, String> properties(String object)
    {
        Map<String, String> props = new LinkedHashMap<String, String>();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        if (proc.execDontEchoTclCommand("report_property " + object) != 0) return props;
        for (String line : proc.getResult().split("\n"))
        {
            String[] keyValue = line.trim().split("\\s+", 2);
            if (!keyValue[0].isEmpty()) props.putIfAbsent(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return props;
    }
}
