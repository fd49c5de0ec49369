package ui.data.systembuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "systembuilderi": the block designs' objects (designs, blocks,
 * pins, ports, nets, address networks, segments, spaces and paths), answering from the engine
 * stand-in's objects (ui.data.common.HostEngine: "bd_*" objects and their properties). Objects cross
 * as handles, 0 for none.
 */
public class systembuilderi
{
    private static long find(String type, String name)
    {
        HostEngine.Obj o = HostEngine.find(type, name);
        return o == null ? 0 : HostEngine.handleOf(o);
    }

    private static long[] handles(List<Long> list)
    {
        long[] out = new long[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    private static long[] grouped(String type, long network, String group)
    {
        List<Long> out = new ArrayList<Long>();
        for (long h : HostEngine.naming(type, "NETWORK", network)) if (group.equals(HostEngine.prop(h, "GROUP_NAME"))) out.add(h);
        return handles(out);
    }

    /** The block of the given name: a cell, else a design as its root block. */
    private static long block(String name)
    {
        long h = find("bd_cell", name);
        return h != 0 ? h : find("bd_design", name);
    }

    public static String RSBAddrNetwork_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The segments of the network in the same group as the master segment; none where it has no group. */
    public static long[] RSBAddrNetwork_getGroupedAssignments(long cPtr, long master)
    {
        String group = HostEngine.prop(master, "GROUP_NAME");
        return group.isEmpty() ? new long[0] : grouped("bd_addr_seg", cPtr, group);
    }

    public static long[] RSBAddrNetwork_getSegments(long cPtr)
    {
        return HostEngine.naming("bd_addr_seg", "NETWORK", cPtr);
    }

    public static long[] RSBAddrNetwork_getGroupedAddressSpaces(long cPtr, String group)
    {
        return group == null ? new long[0] : grouped("bd_addr_space", cPtr, group);
    }

    public static String RSBAddrNetworkMgr_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The networks of the design; internal ones ("IS_INTERNAL") only where asked for. */
    public static long[] RSBAddrNetworkMgr_getAddrNetworks(long cPtr, boolean withInternal)
    {
        List<Long> out = new ArrayList<Long>();
        for (long h : HostEngine.naming("bd_addr_network", "BD_DESIGN", cPtr))
            if (withInternal || !HostEngine.prop(h, "IS_INTERNAL").equals("1")) out.add(h);
        return handles(out);
    }

    /** Whether a segment of the design belongs to an equivalence group. */
    public static boolean RSBAddrNetworkMgr_hasAddressGroups(long cPtr)
    {
        Set<String> networks = new HashSet<String>();
        for (long h : RSBAddrNetworkMgr_getAddrNetworks(cPtr, true)) networks.add(HostEngine.name(h));
        for (HostEngine.Obj o : HostEngine.all("bd_addr_seg"))
            if (networks.contains(o.str("NETWORK")) && !o.str("GROUP_NAME").isEmpty()) return true;
        return false;
    }

    public static String RSBAddrPath_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    public static long RSBAddrPath_getNetwork(long cPtr)
    {
        return find("bd_addr_network", HostEngine.prop(cPtr, "NETWORK"));
    }

    public static long RSBAddrPath_getMasterSegment(long cPtr)
    {
        return find("bd_addr_seg", HostEngine.prop(cPtr, "MASTER_SEGMENT"));
    }

    public static String RSBAddrSegment_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The interface pin of a block that the segment maps (SLAVE_INTERFACE). */
    public static long RSBAddrSegment_getSlaveInterface(long cPtr)
    {
        return find("bd_intf_pin", HostEngine.prop(cPtr, "SLAVE_INTERFACE"));
    }

    /** The address path that starts at the segment. */
    public static long RSBAddrSegment_getAddressPath(long cPtr)
    {
        long[] paths = HostEngine.naming("bd_addr_path", "MASTER_SEGMENT", cPtr);
        return paths.length == 0 ? 0 : paths[0];
    }

    public static String RSBAddrSpace_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    public static String RSBBaseInterface_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    public static long RSBBaseInterface_getInterfaceConnection(long cPtr)
    {
        return find("bd_intf_net", HostEngine.prop(cPtr, "INTF_NET"));
    }

    public static String RSBBasePort_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The net on the port (NET). */
    public static long RSBBasePort_getFirstNet(long cPtr)
    {
        return find("bd_net", HostEngine.prop(cPtr, "NET"));
    }

    public static String RSBBlock_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    public static long RSBBlockInterface_getParent(long cPtr)
    {
        return block(HostEngine.prop(cPtr, "PARENT"));
    }

    /** Seen from inside a hierarchical block, the pin is the external interface of the same name. */
    public static long RSBBlockInterface_getAssocExternalInterface(long cPtr)
    {
        return find("bd_intf_port", HostEngine.name(cPtr));
    }

    public static long RSBBlockPort_getParent(long cPtr)
    {
        return block(HostEngine.prop(cPtr, "PARENT"));
    }

    /** Seen from inside a hierarchical block, the pin is the external port of the same name. */
    public static long RSBBlockPort_getAssociatedExternalPort(long cPtr)
    {
        return find("bd_port", HostEngine.name(cPtr));
    }

    public static String RSBDesign_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The design itself is the root level; a hierarchical block's inside is not. */
    public static boolean RSBDesign_isRoot(long cPtr)
    {
        HostEngine.Obj o = HostEngine.obj(cPtr);
        return o != null && o.type.equals("bd_design");
    }

    /**
     * The cells of a level: those of a design outside any hierarchy, those of a hierarchical block one level inside
     * it (named "block/cell").
     */
    public static long[] RSBDesign_getBlocks(long cPtr)
    {
        HostEngine.Obj level = HostEngine.obj(cPtr);
        String prefix = level == null || level.type.equals("bd_design") ? "" : level.name + "/";
        List<Long> out = new ArrayList<Long>();
        for (HostEngine.Obj o : HostEngine.all("bd_cell"))
            if (o.name.startsWith(prefix) && o.name.indexOf('/', prefix.length()) < 0) out.add(HostEngine.handleOf(o));
        return handles(out);
    }

    /** The ports of a level: a design's external ports, a hierarchical block's pins (PARENT). */
    public static long[] RSBDesign_getPorts(long cPtr)
    {
        HostEngine.Obj level = HostEngine.obj(cPtr);
        if (level != null && level.type.equals("bd_design")) return handles(HostEngine.all("bd_port").stream().map(HostEngine::handleOf).toList());
        return HostEngine.naming("bd_pin", "PARENT", cPtr);
    }

    /** A cell made with -type hier. */
    public static boolean RSBBlock_isHierarchical(long cPtr)
    {
        return HostEngine.prop(cPtr, "TYPE").equalsIgnoreCase("hier");
    }

    public static String RSBInterfaceConnection_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** Fills the vector (a list of strings behind its handle) with the sources whose module references are out of date. */
    @SuppressWarnings("unchecked")
    public static boolean RSBMgr_hasUpgradeableModuleRefs(long cPtr, long reason)
    {
        List<String> names = HostEngine.get(reason, List.class);
        boolean found = false;
        for (HostEngine.Obj o : HostEngine.all("file"))
        {
            if (o.str("IS_STALE_MODULE_REF").equals("1"))
            {
                if (names != null) names.add(o.name);
                found = true;
            }
        }
        return found;
    }

    public static String RSBNet_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The block's scoped design where it is open (SCOPED_BD). */
    public static long RSBReposBlock_getOpenScopedBDSystem(long cPtr)
    {
        return find("bd_design", HostEngine.prop(cPtr, "SCOPED_BD"));
    }

    public static String RSBSystem_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** A net may be removed unless it lies inside an IP (IS_LOCKED); no reasons are given. */
    public static boolean RSBSystem_canDelete__SWIG_0(long cPtr, long net, long reasons)
    {
        return !HostEngine.prop(net, "IS_LOCKED").equals("1");
    }

    /** A connection may be removed unless it lies inside an IP (IS_LOCKED); no reasons are given. */
    public static boolean RSBSystem_canDelete__SWIG_1(long cPtr, long conn, long reasons)
    {
        return !HostEngine.prop(conn, "IS_LOCKED").equals("1");
    }
}
