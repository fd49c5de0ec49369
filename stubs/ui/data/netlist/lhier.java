package ui.data.netlist;

import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "lhier": the engine's logical hierarchy (netlists, cell views and the
 * netlist elements named by their hierarchical names, "u1/u2/n3") and its containers, from the engine
 * stand-in's object store (HostEngine).
 */
public class lhier
{
    /** The size of a vector kept as a java.util.List in the handle table. */
    public static int InstanceVector_size(long cPtr)
    {
        Object v = HostEngine.get(cPtr);
        return v instanceof java.util.List ? ((java.util.List<?>) v).size() : 0;
    }

    public static String AHNetlist_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String AHCellview_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String AHElement_getHierName(long cPtr) { return HostEngine.name(cPtr); }

    /** The view of the top cell ("cellview" objects named by the cell; the top one by TOP, else the netlist's name). */
    public static long AHNetlist_getTopViewAH(long cPtr)
    {
        String top = HostEngine.prop(cPtr, "TOP");
        return HostEngine.handleOf(HostEngine.create("cellview", top.isEmpty() ? HostEngine.name(cPtr) : top));
    }

    /** The view that holds the element: its parent cell's view (the prefix of its name), or the top view. */
    public static long AHNetlist_getParentCellview(long cPtr, long elemPtr)
    {
        String n = HostEngine.name(elemPtr);
        int i = n.lastIndexOf('/');
        return i < 0 ? AHNetlist_getTopViewAH(cPtr) : HostEngine.handleOf(HostEngine.create("cellview", n.substring(0, i)));
    }

    /** The element of the type and name, 0 where none. */
    public static long AHElement_wrap(String type, String name)
    {
        return HostEngine.handleOf(HostEngine.find(type, name));
    }

    /** The names of the objects of the given type that are bits "base[i]", sorted by index. */
    public static String[] AHBus_bits(String type, String base)
    {
        Pattern p = Pattern.compile(Pattern.quote(base) + "\\[(\\d+)\\]");
        TreeMap<Integer, String> sorted = new TreeMap<Integer, String>();
        for (HostEngine.Obj o : HostEngine.all(type))
        {
            Matcher m = p.matcher(o.name);
            if (m.matches()) sorted.put(Integer.valueOf(m.group(1)), o.name);
        }
        return sorted.values().toArray(new String[0]);
    }

    /** The tree of the design's I/O ports (signals), kept per netlist. */
    public static long Netlist_getSignalTree(long cPtr)
    {
        return HostEngine.handleOf(HostEngine.create("signal_tree", HostEngine.name(cPtr)));
    }

    /** The element lies inside a secure (encrypted) cell, one whose IS_SECURE is set. */
    public static boolean Netlist_isHideSecureElement(long cPtr, long elemPtr)
    {
        String e = HostEngine.name(elemPtr);
        for (HostEngine.Obj cell : HostEngine.all("cell"))
            if ((cell.str("IS_SECURE").equals("1") || cell.str("IS_SECURE").equalsIgnoreCase("true")) && e.startsWith(cell.name + "/")) return true;
        return false;
    }
}
