package ui.cmd;

import java.util.List;

import ui.data.Floorplan;
import ui.data.design.SrcFile;
import ui.data.systembuilder.RSBAddrSegment;
import ui.data.systembuilder.RSBInterfaceConnection;
import ui.data.systembuilder.RSBNet;
import ui.data.systembuilder.RSBReposBlock;
import ui.data.systembuilder.RSBSystem;
import ui.project.Project;

/**
 * Tcl commands of the block designs (systems): opening them, disconnecting nets and interface
 * connections, and the address segments of the address editor, run through the commands
 * processor in the block design's context. Each returns the Tcl return code.
 */
public class RSBCommands
{
    private RSBCommands()
    {
    }

    /** Makes the project and the block design the engine's current ones. */
    public static int setCurrentDesign(Project project, RSBSystem system)
    {
        if (project != null) ProjectCommands.setCurrentProject(project);
        if (system == null) return 0;
        return CommandsProcessor.sharedInstance().execDontEchoTclCommand("current_bd_design " + TclArgs.quote(system.getName()));
    }

    private static int exec(Project project, RSBSystem system, String cmd)
    {
        setCurrentDesign(project, system);
        return TclArgs.exec(cmd);
    }

    public static int openRSBDesign(Project project, SrcFile bdFile)
    {
        if (project != null) ProjectCommands.setCurrentProject(project);
        return TclArgs.exec("open_bd_design " + TclArgs.quote(bdFile.getFullPath()));
    }

    /** Opens the block design a scoped block (a block of a block design kept as its own design) holds. */
    public static int openScopedBlockDesign(Project project, RSBReposBlock block)
    {
        if (project != null) ProjectCommands.setCurrentProject(project);
        return TclArgs.exec("open_bd_design -scoped " + TclArgs.get("get_bd_cells", block));
    }

    public static int disconnectNet(Project project, RSBSystem system, RSBNet net, List<?> ports)
    {
        return exec(project, system, "disconnect_bd_net " + TclArgs.get("get_bd_nets", net) + " " + TclArgs.getAll("get_bd_pins", ports));
    }

    public static int disconnectIntfConnection(Project project, RSBSystem system, RSBInterfaceConnection conn, List<?> interfaces)
    {
        return exec(project, system, "disconnect_bd_intf_net " + TclArgs.get("get_bd_intf_nets", conn) + " " + TclArgs.getAll("get_bd_intf_pins", interfaces));
    }

    // ---- address segments ----
    /** Assigns an address to each unassigned segment of the design, or unassigns them all. */
    public static int assignAddresses(Project project, RSBSystem system, boolean assign)
    {
        return exec(project, system, assign ? "assign_bd_address" : "unassign_bd_address");
    }

    private static int setSegments(Project project, RSBSystem system, String property, List<?> segments, String value)
    {
        return exec(project, system, "set_property " + property + " " + TclArgs.quote(value) + " " + TclArgs.getAll("get_bd_addr_segs", segments));
    }

    public static int setSegmentBase(Project project, RSBSystem system, RSBAddrSegment segment, String value)
    {
        return exec(project, system, "set_property OFFSET " + TclArgs.quote(value) + " " + TclArgs.get("get_bd_addr_segs", segment));
    }

    public static int setSegmentBaseForGroup(Project project, RSBSystem system, List<RSBAddrSegment> segments, String value)
    {
        return setSegments(project, system, "OFFSET", segments, value);
    }

    public static int setSegmentRange(Project project, RSBSystem system, RSBAddrSegment segment, String value)
    {
        return exec(project, system, "set_property RANGE " + TclArgs.quote(value) + " " + TclArgs.get("get_bd_addr_segs", segment));
    }

    public static int setSegmentRangeForGroup(Project project, RSBSystem system, List<RSBAddrSegment> segments, String value)
    {
        return setSegments(project, system, "RANGE", segments, value);
    }

    /** Sets the base of a master segment and of the same slave segment seen by every other master. */
    public static int setSegmentBaseForAllSlaves(Project project, RSBSystem system, RSBAddrSegment segment, String value)
    {
        String name = Floorplan.nameOf(segment);
        String slave = name.substring(name.lastIndexOf('/') + 1);
        return exec(project, system, "set_property OFFSET " + TclArgs.quote(value) + " [get_bd_addr_segs -filter {NAME == " + slave + "}]");
    }

    public static int setSegmentBaseForAllSlavesForGroup(Project project, RSBSystem system, List<RSBAddrSegment> segments, String value)
    {
        int rc = 0;
        for (RSBAddrSegment s : segments) rc |= setSegmentBaseForAllSlaves(project, system, s, value);
        return rc;
    }

    /** Locks (or unlocks) the segments: the value is the lock type. */
    public static int setLockTypes(Project project, RSBSystem system, List<RSBAddrSegment> segments, String value)
    {
        return setSegments(project, system, "LOCK", segments, value);
    }
}
