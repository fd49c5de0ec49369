// Stand-in for the engine's block model builder: fills the native block model (stubs/native/blockmodel.c) from the engine's objects.
package ui.data.blockmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.data.common.HostEngine;
import ui.data.common.HostEvents;
import ui.data.common.NativeStubs;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.RDITclEventType;

/**
 * Builds the block model that blockmodeli answers from, out of the engine stand-in's objects:
 * "bd_cell" objects are the blocks below the top (hierarchical names "a/b", VLNV, MODULE, IS_STUB,
 * IS_DFX), "noc_interface" objects named "block/name" their NoC interfaces (MODE, PROTOCOL, LOCATION,
 * DEST_ID, APERTURES "base:range ..."), "noc_connection" objects named "block/name" their connections
 * (SOURCE and TARGET interface paths, IS_PRIMARY); other properties become parameters. The model is
 * validated where validate_noc, validate_bd_design or run_noc_compiler ran after the last edit of such objects (the
 * engine then fires VALIDATE_DESIGN before and after). It is built again when engine commands ran since the last build.
 * The NoC solution of each open design (its floorplan's NOC_SOLUTION_STALE) is out of date from an edit of the NoC until
 * run_noc_compiler solves it again; the engine tells of each edit (BLOCK_MODEL_STALE) and each compile
 * (NOC_COMPILE_FINISHED).
 */
public final class BlockModelEngine
{
    static
    {
        NativeStubs.load();
        // the engine tells of a validation before it runs and after it ran, and of a NoC edit or compile once it ran
        HostEngine.addListener(cmd -> {
            String c = cmd.trim();
            boolean compile = c.startsWith("run_noc_compiler");
            if (compile || c.startsWith("validate_noc") || c.startsWith("validate_bd_design"))
            {
                HTclEventBroker.sharedInstance().fireTclEvent(new HTclEvent(RDITclEventType.VALIDATE_DESIGN, null, true, 0, 0));
                HostEvents.fire(RDITclEventType.VALIDATE_DESIGN, null, false, null);
            }
            if (compile || isEdit(c) && c.contains("noc_"))
            {
                for (HostEngine.Obj floorplan : HostEngine.all("floorplan"))
                    HostEngine.setProp(HostEngine.handleOf(floorplan), "NOC_SOLUTION_STALE", compile ? "0" : "1");
                HostEvents.fire(compile ? RDITclEventType.NOC_COMPILE_FINISHED : RDITclEventType.BLOCK_MODEL_STALE, null, false, null);
            }
        });
    }

    private static long ms_top;
    private static HostEngine.Obj ms_owner;
    private static int ms_builtAt = -1;

    private BlockModelEngine()
    {
    }

    static native long createBlock(long parent, String instanceName, String moduleName, String vlnv);
    static native void setBlockFlags(long block, boolean validated, boolean stub, boolean dfx);
    static native long createNocInterface(long block, String name, int protocol, int mode, String location, int destId);
    static native long createNocConnection(long block, String name, String sourcePath, String targetPath, boolean primary);
    static native void addParameter(long owner, String name, String value);
    static native void addAperture(long intf, long base, long range);
    static native void deleteModel(long top);
    static native int encodeMode(String mode);
    static native int encodeProtocol(String protocol);

    /**
     * The handle of the top block of the model of the design (or project), 0 where the engine holds no
     * NoC interface or the native library is missing.
     */
    public static synchronized long topBlock(HostEngine.Obj owner)
    {
        if (owner == null || HostEngine.all("noc_interface").isEmpty()) return 0;
        int logSize = HostEngine.getLog().size();
        if (owner == ms_owner && logSize == ms_builtAt) return ms_top;
        try
        {
            if (ms_top != 0) deleteModel(ms_top);
            ms_top = build(owner);
            ms_owner = owner;
            ms_builtAt = logSize;
        }
        catch (UnsatisfiedLinkError ex)
        {
            ms_top = 0;
        }
        return ms_top;
    }

    private static long build(HostEngine.Obj owner)
    {
        boolean validated = isValidated();
        String top = owner.str("TOP");
        long topBlock = createBlock(0, "", top.isEmpty() ? owner.name : top, "");
        setBlockFlags(topBlock, validated, false, false);
        Map<String, Long> blocks = new HashMap<String, Long>();
        blocks.put("", topBlock);
        for (HostEngine.Obj cell : HostEngine.all("bd_cell")) block(blocks, cell.name, validated);
        for (HostEngine.Obj o : HostEngine.all("noc_interface"))
        {
            long intf = createNocInterface(block(blocks, parentOf(o.name), validated), leafOf(o.name), encodeProtocol(o.str("PROTOCOL")),
                encodeMode(o.str("MODE")), o.str("LOCATION"), o.str("DEST_ID").isEmpty() ? -1 : Integer.parseInt(o.str("DEST_ID").trim()));
            for (String aperture : o.str("APERTURES").trim().split("\\s+"))
            {
                int colon = aperture.indexOf(':');
                if (colon > 0) addAperture(intf, Long.decode(aperture.substring(0, colon)), Long.decode(aperture.substring(colon + 1)));
            }
            parameters(intf, o, "MODE", "PROTOCOL", "LOCATION", "DEST_ID", "APERTURES");
        }
        for (HostEngine.Obj o : HostEngine.all("noc_connection"))
        {
            String primary = o.str("IS_PRIMARY");
            long conn = createNocConnection(block(blocks, parentOf(o.name), validated), leafOf(o.name), o.str("SOURCE"), o.str("TARGET"),
                primary.isEmpty() || primary.equals("1") || primary.equalsIgnoreCase("true"));
            parameters(conn, o, "SOURCE", "TARGET", "IS_PRIMARY");
        }
        return topBlock;
    }

    /** The block of the path, made with the blocks above it where missing. */
    private static long block(Map<String, Long> blocks, String path, boolean validated)
    {
        Long h = blocks.get(path);
        if (h != null) return h;
        HostEngine.Obj cell = HostEngine.find("bd_cell", path);
        String vlnv = cell == null ? "" : cell.str("VLNV");
        String module = cell == null ? "" : cell.str("MODULE");
        if (module.isEmpty()) module = vlnv.split(":").length > 2 ? vlnv.split(":")[2] : leafOf(path);
        long b = createBlock(block(blocks, parentOf(path), validated), leafOf(path), module, vlnv);
        setBlockFlags(b, validated, cell != null && flag(cell, "IS_STUB"), cell != null && flag(cell, "IS_DFX"));
        blocks.put(path, b);
        return b;
    }

    private static void parameters(long owner, HostEngine.Obj o, String... skip)
    {
        List<String> known = new ArrayList<String>(List.of(skip));
        for (Map.Entry<String, Object> e : o.props.entrySet())
            if (!known.contains(e.getKey())) addParameter(owner, e.getKey(), String.valueOf(e.getValue()));
    }

    /** Whether validate_noc, validate_bd_design or run_noc_compiler ran after the last command that edited blocks or the NoC. */
    public static boolean isValidated()
    {
        return ranSinceEdit("validate_noc", "validate_bd_design", "run_noc_compiler");
    }

    /** Whether one of the commands ran after the last command that edited blocks or the NoC. */
    public static boolean ranSinceEdit(String... commands)
    {
        List<String> log = HostEngine.getLog();
        for (int i = log.size() - 1; i >= 0; i--)
        {
            String cmd = log.get(i).trim();
            for (String c : commands) if (cmd.startsWith(c)) return true;
            if (isEdit(cmd) && (cmd.contains("noc_") || cmd.contains("bd_"))) return false;
        }
        return false;
    }

    private static boolean isEdit(String cmd)
    {
        return cmd.matches("(create|delete|remove|set_property|connect|disconnect)_?\\S*\\s.*");
    }

    private static boolean flag(HostEngine.Obj o, String key)
    {
        return o.str(key).equals("1") || o.str(key).equalsIgnoreCase("true");
    }

    private static String parentOf(String path)
    {
        int i = path.lastIndexOf('/');
        return i < 0 ? "" : path.substring(0, i);
    }

    private static String leafOf(String path)
    {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
