/*
 * Keeps generated-file records, NoC connection maps and QoS parameter sets as Java objects in
 * HostEngine's handle table, each reached through a long handle; the helper o throws
 * IllegalStateException where a handle holds no object of the expected class. A connection map
 * ties each connection name to the handle of a Qos record: adding one makes a fresh record, an
 * update stores a copy of the record given, and removal frees the record's handle. Deserializing
 * splits the text into words, with braces grouping nested text, and takes only the keys in KEYS,
 * in any case; the bandwidth, average-burst and PHASES values must be non-negative integers, so "a
 * {READ_BW 10} b {PHASES x}" stores connection a and then fails on b. The IP catalog and IP
 * instance queries read engine objects of types ipdef, busdef and ip, and their properties, and
 * the bus definitions are made before they are listed.
 */
package ui.data.coregen;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCModelData;
import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "coregenCommon": generated files of an IP and the NoC
 * connections with their quality-of-service parameters, kept in the host stand-in's handle table;
 * the IP catalog (engine objects "ipdef" and "busdef") and the IP instances ("ip", as Tcl create_ip
 * makes) answer from the engine stand-in's objects.
 */
public class coregenCommon
{
    static final class GenFile
    {
        String dir = "", path = "";
        long type;
    }

    /** QoS parameters of one NoC connection, by name (READ_BW, WRITE_BW, PHASES ...). */
    static final class Qos
    {
        final Map<String, String> values = new LinkedHashMap<String, String>();

        Qos()
        {
            for (String k : KEYS) values.put(k, "");
        }

        String get(String k) { String v = values.get(k); return v == null ? "" : v; }
    }

    static final String[] KEYS = { "READ_BW", "WRITE_BW", "PHASES", "READ_AVG_BURST", "WRITE_AVG_BURST", "EXCL_GROUP",
            "SEP_ROUTE_GROUP", "HIGH_PRIORITY_ROUTING", "SOC_BOOT", "MULTI_PHASE", "WRITE_ORDER_CONTROL" };

    private static <T> T o(long h, Class<T> c)
    {
        T t = HostEngine.get(h, c);
        if (t == null) throw new IllegalStateException("no " + c.getSimpleName() + " behind handle " + h);
        return t;
    }

    // ---- generated files ----
    public static long new_GeneratedFile__SWIG_0() { return HostEngine.put(new GenFile()); }
    public static long new_GeneratedFile__SWIG_1(String dir, String path) { GenFile g = new GenFile(); g.dir = dir; g.path = path; return HostEngine.put(g); }
    public static long new_GeneratedFile__SWIG_2(long other) { GenFile g = new GenFile(); GenFile s = HostEngine.get(other, GenFile.class); if (s != null) { g.dir = s.dir; g.path = s.path; g.type = s.type; } return HostEngine.put(g); }
    public static void delete_GeneratedFile(long h) { HostEngine.free(h); }
    public static long GeneratedFile_assign(long h, long other) { GenFile g = o(h, GenFile.class), s = o(other, GenFile.class); g.dir = s.dir; g.path = s.path; g.type = s.type; return h; }
    public static boolean GeneratedFile_equal(long h, long other) { GenFile a = o(h, GenFile.class), b = HostEngine.get(other, GenFile.class); return b != null && a.dir.equals(b.dir) && a.path.equals(b.path); }
    public static boolean GeneratedFile_notEqual(long h, long other) { return !GeneratedFile_equal(h, other); }

    /** The path; resolved, a relative path is read against the file's directory. */
    public static String GeneratedFile_getFilePath(long h, boolean resolve)
    {
        GenFile g = o(h, GenFile.class);
        return resolve && !g.dir.isEmpty() && !new File(g.path).isAbsolute() ? new File(g.dir, g.path).getPath() : g.path;
    }

    /** The file's type, named by its extension. */
    public static long GeneratedFile_getFileType(long h)
    {
        GenFile g = o(h, GenFile.class);
        if (g.type == 0)
        {
            int dot = g.path.lastIndexOf('.');
            g.type = HostEngine.put(dot < 0 ? "" : g.path.substring(dot + 1));
        }
        return g.type;
    }

    public static String GeneratedFile_getDisplayName(long h) { return new File(o(h, GenFile.class).path).getName(); }

    // ---- NoC connections ----
    @SuppressWarnings("unchecked")
    private static Map<String, Long> conns(long h) { return o(h, LinkedHashMap.class); }

    public static long new_HACGNocConnections() { return HostEngine.put(new LinkedHashMap<String, Long>()); }
    public static void delete_HACGNocConnections(long h) { HostEngine.free(h); }
    public static boolean HACGNocConnections_hasConnection(long h, String n) { return conns(h).containsKey(n); }
    public static long HACGNocConnections_getQosParams(long h, String n) { Long q = conns(h).get(n); return q == null ? 0 : q; }
    public static int HACGNocConnections_getNumConnections(long h) { return conns(h).size(); }
    public static long HACGNocConnections_createConnParamsIter(long h) { return HostEngine.put(new ArrayList<Map.Entry<String, Long>>(conns(h).entrySet()).iterator()); }
    public static void HACGNocConnections_addConnection(long h, String n) { if (!conns(h).containsKey(n)) conns(h).put(n, HostEngine.put(new Qos())); }
    public static void HACGNocConnections_addOrUpdateConnection(long h, String n, long q)
    {
        Qos src = HostEngine.get(q, Qos.class);
        Qos copy = new Qos();
        if (src != null) copy.values.putAll(src.values);
        conns(h).put(n, HostEngine.put(copy));
    }
    public static void HACGNocConnections_removeConnection(long h, String n) { Long q = conns(h).remove(n); if (q != null) HostEngine.free(q); }

    /** The out argument is a Java string, which the engine can't fill: nothing comes back. */
    public static void HACGNocConnections_getTclString(long h, String out) { }
    public static boolean HACGNocConnections_serialize(long h, String out) { return true; }
    public static boolean HACGNocConnections_deserialize__SWIG_0(long h, String data) { return HACGNocConnections_deserializeImpl(h, data, "", false); }
    public static boolean HACGNocConnections_deserialize__SWIG_1(long h, String data, String err) { return HACGNocConnections_deserializeImpl(h, data, err, false); }

    /** Reads "conn {KEY value KEY value} conn {...}"; false on a malformed entry (skipped with continueOnError). */
    public static boolean HACGNocConnections_deserializeImpl(long h, String data, String err, boolean continueOnError)
    {
        boolean ok = true;
        List<String> w = words(data);
        for (int i = 0; i + 1 < w.size(); i += 2)
        {
            Qos q = new Qos();
            if (!read(q, w.get(i + 1))) { ok = false; if (!continueOnError) return false; continue; }
            conns(h).put(w.get(i), HostEngine.put(q));
        }
        return ok && w.size() % 2 == 0;
    }

    private static List<String> words(String s)
    {
        List<String> out = new ArrayList<String>();
        if (s == null) return out;
        int i = 0, n = s.length();
        while (i < n)
        {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            StringBuilder b = new StringBuilder();
            if (c == '{')
            {
                int d = 1; i++;
                while (i < n && d > 0) { char x = s.charAt(i++); if (x == '{') d++; else if (x == '}') d--; if (d > 0) b.append(x); }
            }
            else while (i < n && !Character.isWhitespace(s.charAt(i))) b.append(s.charAt(i++));
            out.add(b.toString());
        }
        return out;
    }

    private static boolean read(Qos q, String s)
    {
        List<String> w = words(s);
        if (w.size() % 2 != 0) return false;
        for (int i = 0; i < w.size(); i += 2)
        {
            String k = w.get(i).toUpperCase();
            if (!q.values.containsKey(k) || !valid(k, w.get(i + 1))) return false;
            q.values.put(k, w.get(i + 1));
        }
        return true;
    }

    private static boolean valid(String k, String v)
    {
        if (k.endsWith("_BW") || k.endsWith("_AVG_BURST") || k.equals("PHASES"))
        {
            try { return Integer.parseInt(v.trim()) >= 0; } catch (NumberFormatException ex) { return false; }
        }
        return true;
    }

    private static int num(String v) { try { return Integer.parseInt(v.trim()); } catch (NumberFormatException ex) { return 0; } }

    // ---- QoS parameters ----
    public static long new_HACGNocQosParams__SWIG_0() { return HostEngine.put(new Qos()); }
    public static long new_HACGNocQosParams__SWIG_1(String rd, String wr) { Qos q = new Qos(); q.values.put("READ_BW", rd); q.values.put("WRITE_BW", wr); return HostEngine.put(q); }
    public static long new_HACGNocQosParams__SWIG_2(long other) { Qos q = new Qos(); Qos s = HostEngine.get(other, Qos.class); if (s != null) q.values.putAll(s.values); return HostEngine.put(q); }
    public static void delete_HACGNocQosParams(long h) { HostEngine.free(h); }
    public static long HACGNocQosParams_assign(long h, long other) { o(h, Qos.class).values.putAll(o(other, Qos.class).values); return h; }
    public static boolean HACGNocQosParams_isValidParamValue(long h, String k, String v) { return k != null && new Qos().values.containsKey(k.toUpperCase()) && valid(k.toUpperCase(), v); }
    public static String HACGNocQosParams_getReadBandWidth(long h) { return o(h, Qos.class).get("READ_BW"); }
    public static String HACGNocQosParams_getWriteBandWidth(long h) { return o(h, Qos.class).get("WRITE_BW"); }
    public static String HACGNocQosParams_getPhases(long h) { return o(h, Qos.class).get("PHASES"); }
    public static String HACGNocQosParams_getReadAvgBurst(long h) { return o(h, Qos.class).get("READ_AVG_BURST"); }
    public static String HACGNocQosParams_getWriteAvgBurst(long h) { return o(h, Qos.class).get("WRITE_AVG_BURST"); }
    public static String HACGNocQosParams_getExclusiveGroup(long h) { return o(h, Qos.class).get("EXCL_GROUP"); }
    public static String HACGNocQosParams_getSeparateRoutingGroup(long h) { return o(h, Qos.class).get("SEP_ROUTE_GROUP"); }
    public static String HACGNocQosParams_getHighPriorityRouting(long h) { return o(h, Qos.class).get("HIGH_PRIORITY_ROUTING"); }
    public static String HACGNocQosParams_getSocBoot(long h) { return o(h, Qos.class).get("SOC_BOOT"); }
    public static String HACGNocQosParams_getMultiPhase(long h) { return o(h, Qos.class).get("MULTI_PHASE"); }
    public static String HACGNocQosParams_getWriteOrderControl(long h) { return o(h, Qos.class).get("WRITE_ORDER_CONTROL"); }
    public static int HACGNocQosParams_intReadBandWidth(long h) { return num(HACGNocQosParams_getReadBandWidth(h)); }
    public static int HACGNocQosParams_intWriteBandWidth(long h) { return num(HACGNocQosParams_getWriteBandWidth(h)); }
    public static int HACGNocQosParams_intReadAvgBurst(long h) { return num(HACGNocQosParams_getReadAvgBurst(h)); }
    public static int HACGNocQosParams_intWriteAvgBurst(long h) { return num(HACGNocQosParams_getWriteAvgBurst(h)); }
    public static void HACGNocQosParams_setPhases(long h, String s) { o(h, Qos.class).values.put("PHASES", s); }
    public static boolean HACGNocQosParams_serialize(long h, String out) { return true; }
    public static boolean HACGNocQosParams_deserialize__SWIG_0(long h, String in) { return read(o(h, Qos.class), in); }
    public static boolean HACGNocQosParams_deserialize__SWIG_1(long h, String in, String err) { return read(o(h, Qos.class), in); }
    public static boolean HACGNocQosParams_deserializeImpl(long h, String in, String err, boolean continueOnError) { return read(o(h, Qos.class), in) || continueOnError; }

    // ---- the IP catalog and the IP instances ----
    /** The display name; the VLNV's name part, else the engine object's name. */
    public static String IPData_getName(long h)
    {
        String n = HostEngine.prop(h, "DISPLAY_NAME");
        if (!n.isEmpty()) return n;
        String[] vlnv = HostEngine.prop(h, "VLNV").split(":");
        return vlnv.length >= 3 ? vlnv[2] : HostEngine.name(h);
    }

    public static String IPMgr_getName(long h) { return HostEngine.name(h); }
    public static void IPMgr_setCatalogLoaded(long h, boolean loaded) { HostEngine.setProp(h, "CATALOG_LOADED", loaded ? "1" : "0"); }
    public static long[] IPMgr_getAllBusDef(long h) { BusDefinitions.define(); return HostEngine.handles(HostEngine.all("busdef")); }

    /** The IP definition with that vendor:library:name:version, 0 where there is none. */
    public static long IPMgr_findIpDataByVlnv(long h, String vlnv)
    {
        for (HostEngine.Obj o : HostEngine.all("ipdef")) if (o.name.equals(vlnv) || o.str("VLNV").equals(vlnv)) return HostEngine.handleOf(o);
        return 0;
    }

    /** The catalog data of the IP that an IP source file (name.xci) customizes: its definition, else the IP itself; 0 where unknown. */
    public static long IPMgr_getIPDataForIP(long h, long file)
    {
        HostEngine.Obj ip = HostEngine.find("ip", new File(HostEngine.name(file)).getName().replaceFirst("\\.[^.]*$", ""));
        if (ip == null) return 0;
        long def = IPMgr_findIpDataByVlnv(h, ip.str("VLNV"));
        return def != 0 ? def : HostEngine.handleOf(ip);
    }

    /** The IP instance of that name, 0 where there is none. */
    public static long IPMgr_getIPInst(long h, String name) { HostEngine.Obj o = HostEngine.find("ip", name); return o == null ? 0 : HostEngine.handleOf(o); }

    public static String IPXCatalogInterface_getName(long h) { return HostEngine.name(h); }
    public static String IPInst_getName(long h) { return HostEngine.name(h); }

    /** The IP's catalog data is the same engine object; 0 where the handle holds no IP. */
    public static long IPInst_getIPData(long h) { return HostEngine.obj(h) == null ? 0 : h; }

    /**
     * The customizer of the IP: built from the XML description that the IP's CUSTOMIZER_XML
     * property names, or else from its CONFIG.* properties; 0 where the handle holds no IP.
     */
    public static long IPInst_getCustomizer(long h)
    {
        HostEngine.Obj o = HostEngine.obj(h);
        return o == null ? 0 : HACGCCustomizer.getCPtr(HACGCModelData.of(o).customizer());
    }

    /** Fills the vector (a list of strings behind its handle) with name, value, name, value ... of the IP's CONFIG.* properties. */
    @SuppressWarnings("unchecked")
    public static void IPInst_getConfigParams(long h, long vec)
    {
        HostEngine.Obj o = HostEngine.obj(h);
        List<String> out = HostEngine.get(vec, List.class);
        if (o == null || out == null) return;
        for (Map.Entry<String, Object> e : o.props.entrySet())
        {
            if (!e.getKey().startsWith("CONFIG.")) continue;
            out.add(e.getKey().substring("CONFIG.".length()));
            out.add(String.valueOf(e.getValue()));
        }
    }

    public static String AbstractionDefinitionPortsPort_getName(long h) { return HostEngine.name(h); }

    /** The logical ports of the definition: the engine object's children. */
    public static long[] AbstractionDefinition_getAllPort(long h)
    {
        HostEngine.Obj o = HostEngine.obj(h);
        if (o == null) return new long[0];
        List<Long> ports = new ArrayList<Long>(o.children);
        long[] out = new long[ports.size()];
        for (int i = 0; i < out.length; i++) out[i] = ports.get(i);
        return out;
    }

    public static String RepoItem_getName(long h) { return HostEngine.name(h); }
}
