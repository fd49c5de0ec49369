/*
 * Models IP files, file facets and the packaged component through long handles into HostEngine's
 * table. Most IPFile_ functions resolve their handle through f, which throws IllegalStateException
 * when the handle holds no IPFileData. Copying and assigning duplicate the types list rather than
 * sharing it. Equality compares only name, library name and types, and an unknown other handle
 * compares unequal. Facet handles are created on first request, one per name, and cached in a
 * synchronized static map that the setters overwrite. Component, port and bus-interface queries
 * read HostEngine objects by name and property.
 */
package ui.data.coregen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "packagerEngine" (the IP packager's object model): IP files
 * and the shared file facets, kept in the host stand-in's handle table; the component, its ports
 * and bus interfaces answer from the engine stand-in's objects.
 */
public class packagerEngine
{
    /** An IP file of the packager. */
    static final class IPFileData
    {
        String name = "", description = "", cellName = "", libraryName = "xil_defaultlib", xguiVersion = "";
        boolean isInternal, isInclude, netlistSimulation;
        final List<String> types = new ArrayList<String>();
        long parent;

        IPFileData copy()
        {
            IPFileData d = new IPFileData();
            d.assign(this);
            return d;
        }

        void assign(IPFileData o)
        {
            name = o.name; description = o.description; cellName = o.cellName; libraryName = o.libraryName; xguiVersion = o.xguiVersion;
            isInternal = o.isInternal; isInclude = o.isInclude; netlistSimulation = o.netlistSimulation; parent = o.parent;
            types.clear();
            types.addAll(o.types);
        }

        boolean same(IPFileData o)
        {
            return o != null && name.equals(o.name) && libraryName.equals(o.libraryName) && types.equals(o.types);
        }
    }

    /** The packager's object kinds (getPackagerObjectType). */
    public static final int PACKAGER_OBJECT_FILE = 4;

    private static final Map<String, Long> ms_facets = new HashMap<String, Long>();

    private static IPFileData f(long h)
    {
        IPFileData d = HostEngine.get(h, IPFileData.class);
        if (d == null) throw new IllegalStateException("no IP file behind handle " + h);
        return d;
    }

    @SuppressWarnings("unchecked")
    private static List<String> strings(long h)
    {
        Object o = HostEngine.get(h);
        return o instanceof List ? (List<String>) o : new ArrayList<String>();
    }

    public static long new_IPFile__SWIG_0() { return HostEngine.put(new IPFileData()); }
    public static long new_IPFile__SWIG_1(String name) { IPFileData d = new IPFileData(); d.name = name; return HostEngine.put(d); }
    public static long new_IPFile__SWIG_2(long other) { return HostEngine.put(f(other).copy()); }
    public static void delete_IPFile(long h) { HostEngine.free(h); }
    public static long IPFile_SWIGUpcast(long h) { return h; }
    public static long IPFile_assign(long h, long other) { f(h).assign(f(other)); return h; }
    public static boolean IPFile_equal(long h, long other) { return f(h).same(HostEngine.get(other, IPFileData.class)); }
    public static boolean IPFile_notEqual(long h, long other) { return !IPFile_equal(h, other); }
    public static int IPFile_getPackagerObjectType(long h) { return PACKAGER_OBJECT_FILE; }
    public static long IPFile_getParentObj(long h) { return f(h).parent; }
    public static String IPFile_getName(long h) { return f(h).name; }
    public static void IPFile_setName(long h, String s) { f(h).name = s; }
    public static String IPFile_getLibraryName(long h) { return f(h).libraryName; }
    public static String IPFile_getType__SWIG_0(long h, int i) { List<String> t = f(h).types; return i >= 0 && i < t.size() ? t.get(i) : ""; }
    public static void IPFile_getType__SWIG_1(long h, long vec) { strings(vec).addAll(f(h).types); }
    public static long IPFile_getTypeRef(long h) { return HostEngine.handleOf(f(h).types); }
    public static void IPFile_setType(long h, long vec) { List<String> t = f(h).types; List<String> n = new ArrayList<String>(strings(vec)); t.clear(); t.addAll(n); }
    public static String IPFile_getDescription(long h) { return f(h).description; }
    public static void IPFile_setDescription(long h, String s) { f(h).description = s; }
    public static boolean IPFile_getIsInternal(long h) { return f(h).isInternal; }
    public static boolean IPFile_getIsInclude(long h) { return f(h).isInclude; }
    public static boolean IPFile_getNetlistSimulation(long h) { return f(h).netlistSimulation; }
    public static String IPFile_getCellName(long h) { return f(h).cellName; }
    public static void IPFile_setCellName(long h, String s) { f(h).cellName = s; }
    public static String IPFile_getXguiVersion(long h) { return f(h).xguiVersion; }

    // ---- file facets: one shared object per facet name ----
    public static long new_FileFacets() { return HostEngine.put(new HashMap<String, String>()); }
    public static void delete_FileFacets(long h) { HostEngine.free(h); }
    public static long FileFacets_SWIGUpcast(long h) { return h; }

    private static synchronized long facet(String name)
    {
        Long h = ms_facets.get(name);
        if (h == null) ms_facets.put(name, h = HostEngine.put(name));
        return h;
    }

    private static synchronized void setFacet(String name, long h) { ms_facets.put(name, h); }

    public static long get_FileFacets_CLASS() { return facet("CLASS"); }
    public static long get_FileFacets_DEPENDENCY() { return facet("DEPENDENCY"); }
    public static long get_FileFacets_DESCRIPTION() { return facet("DESCRIPTION"); }
    public static long get_FileFacets_EXISTENCE() { return facet("EXISTENCE"); }
    public static long get_FileFacets_EXPORTED_NAMES() { return facet("EXPORTED_NAMES"); }
    public static long get_FileFacets_FILE_GROUP_NAME() { return facet("FILE_GROUP_NAME"); }
    public static long get_FileFacets_IS_INCLUDE() { return facet("IS_INCLUDE"); }
    public static long get_FileFacets_IS_INTERNAL() { return facet("IS_INTERNAL"); }
    public static long get_FileFacets_NAME() { return facet("NAME"); }
    public static long get_FileFacets_NETLIST_SIMULATION() { return facet("NETLIST_SIMULATION"); }
    public static long get_FileFacets_PROCESSING_ORDER() { return facet("PROCESSING_ORDER"); }
    public static long get_FileFacets_SCOPED_TO_CELLS() { return facet("SCOPED_TO_CELLS"); }
    public static long get_FileFacets_SCOPED_TO_REF() { return facet("SCOPED_TO_REF"); }
    public static long get_FileFacets_TYPE() { return facet("TYPE"); }
    public static long get_FileFacets_USED_IN() { return facet("USED_IN"); }
    public static long get_FileFacets_USED_IN_CONSTANT() { return facet("USED_IN_CONSTANT"); }
    public static long get_FileFacets_XGUI_VERSION() { return facet("XGUI_VERSION"); }
    public static void set_FileFacets_CLASS(long h) { setFacet("CLASS", h); }
    public static void set_FileFacets_DESCRIPTION(long h) { setFacet("DESCRIPTION", h); }
    public static void set_FileFacets_EXISTENCE(long h) { setFacet("EXISTENCE", h); }
    public static void set_FileFacets_NAME(long h) { setFacet("NAME", h); }
    public static void set_FileFacets_TYPE(long h) { setFacet("TYPE", h); }

    // ---- the component that the packager edits ("ipx_component"), its ports and bus interfaces ----
    public static String FileFacet_toString(long h) { return String.valueOf(HostEngine.get(h)); }
    public static String IPComponent_getName(long h) { return HostEngine.name(h); }
    public static String IPPort_getName(long h) { return HostEngine.name(h); }
    public static String BusInterface_getName(long h) { return HostEngine.name(h); }

    /** Fills the vector (a list of strings behind its handle) with the simulators the IP doesn't support (UNSUPPORTED_SIMULATORS). */
    public static void IPComponent_getUnsupportedSimulators(long h, long vec)
    {
        for (String s : HostEngine.prop(h, "UNSUPPORTED_SIMULATORS").trim().split("\\s+")) if (!s.isEmpty()) strings(vec).add(s);
    }

    /** The bus interfaces of the component. */
    public static long[] IPComponent_getBusInterfaces(long h) { return HostEngine.all("bus_interface").stream().mapToLong(HostEngine::handleOf).toArray(); }

    /** The bus interface of that name, 0 where there is none. */
    public static long IPComponent_getBusInterface(long h, String name) { HostEngine.Obj o = HostEngine.find("bus_interface", name); return o == null ? 0 : HostEngine.handleOf(o); }
}
