package ui.data.systembuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's address assignment of block designs: assign_bd_address and unassign_bd_address on the
 * segments ("bd_addr_seg" objects) of the current block design's networks. Assigning gives each segment without an
 * offset that maps a slave interface, and isn't excluded, the next free offset of its network, aligned to its range
 * (64K where it has none); unassigning clears the offsets and ranges; -export_to_file writes the segments' names,
 * offsets and ranges as CSV, and -import_from_file sets them again from such a file.
 */
public final class BdAddresses
{
    private BdAddresses()
    {
    }

    /** Runs an assign_bd_address or unassign_bd_address command with its options. */
    public static String run(String command, Map<String, String> opts)
    {
        List<HostEngine.Obj> segments = segments();
        try
        {
            if (opts.containsKey("export_to_file"))
            {
                StringBuilder csv = new StringBuilder("Segment,Offset,Range\n");
                for (HostEngine.Obj s : segments) csv.append(s.name).append(',').append(s.str("OFFSET")).append(',').append(s.str("RANGE")).append('\n');
                Files.write(Paths.get(opts.get("export_to_file")), csv.toString().getBytes(StandardCharsets.UTF_8));
            }
            else if (opts.containsKey("import_from_file"))
            {
                for (String line : Files.readAllLines(Paths.get(opts.get("import_from_file")), StandardCharsets.UTF_8))
                {
                    String[] fields = line.split(",", -1);
                    for (HostEngine.Obj s : segments)
                    {
                        if (fields.length != 3 || !s.name.equals(fields[0])) continue;
                        s.props.put("OFFSET", fields[1]);
                        s.props.put("RANGE", fields[2]);
                    }
                }
            }
            else if (command.startsWith("unassign"))
            {
                for (HostEngine.Obj s : segments) { s.props.remove("OFFSET"); s.props.remove("RANGE"); }
            }
            else assign(segments);
        }
        catch (IOException ex)
        {
            throw new IllegalArgumentException("ERROR: " + command + ": " + ex.getMessage());
        }
        return "";
    }

    /** The segments of the current block design's networks. */
    private static List<HostEngine.Obj> segments()
    {
        HostEngine.Obj design = HostEngine.current("bd_design");
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        if (design == null) return out;
        Set<String> networks = new HashSet<String>();
        for (HostEngine.Obj n : HostEngine.all("bd_addr_network")) if (design.name.equals(n.str("BD_DESIGN"))) networks.add(n.name);
        for (HostEngine.Obj s : HostEngine.all("bd_addr_seg")) if (networks.contains(s.str("NETWORK"))) out.add(s);
        return out;
    }

    /** Each segment to assign gets the first offset past the network's assigned ones that is a multiple of its range. */
    private static void assign(List<HostEngine.Obj> segments)
    {
        Map<String, Long> next = new HashMap<String, Long>();
        for (HostEngine.Obj s : segments)
            if (!s.str("OFFSET").isEmpty()) next.merge(s.str("NETWORK"), Long.decode(s.str("OFFSET")) + size(s.str("RANGE")), Math::max);
        for (HostEngine.Obj s : segments)
        {
            if (!s.str("OFFSET").isEmpty() || s.str("SLAVE_INTERFACE").isEmpty() || s.str("EXCLUDED").equals("1")) continue;
            if (s.str("RANGE").isEmpty()) s.props.put("RANGE", "64K");
            long size = size(s.str("RANGE")), at = (next.getOrDefault(s.str("NETWORK"), 0L) + size - 1) / size * size;
            s.props.put("OFFSET", String.format("0x%08X", at));
            next.put(s.str("NETWORK"), at + size);
        }
    }

    /** The bytes of a range: a number with a K, M or G suffix ("64K"), or a plain number of bytes. */
    private static long size(String range)
    {
        String r = range.trim().toUpperCase();
        if (r.isEmpty()) return 0;
        int shift = r.endsWith("K") ? 10 : r.endsWith("M") ? 20 : r.endsWith("G") ? 30 : 0;
        return Long.decode(shift == 0 ? r : r.substring(0, r.length() - 1)) << shift;
    }
}
