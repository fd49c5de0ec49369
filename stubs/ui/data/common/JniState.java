package ui.data.common;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/*
 * Stand-in for the engine's objects behind the plain JNI modules (waveform, power design manager,
 * lint, messages, runs ...): each object is a bag of named values in the host stand-in's handle
 * table. Setters store, getters answer what was stored (or a default), actions count their calls,
 * and byte-array getters hand out the bytes stored under their name.
 */
public final class JniState
{
    /** One engine object: its class and its values. */
    public static final class Rec
    {
        public final String cls;
        public final Map<String, Object> values = new LinkedHashMap<String, Object>();

        Rec(String cls) { this.cls = cls; }
    }

    private static final Map<String, Rec> ms_modules = new HashMap<String, Rec>();
    private static final Map<String, Integer> ms_constants = new HashMap<String, Integer>();

    private JniState() { }

    /** A new engine object of a class, its constructor arguments stored as arg0, arg1 ... */
    public static long create(String cls, Object... args)
    {
        Rec r = new Rec(cls);
        for (int i = 0; i < args.length; i++) r.values.put("arg" + i, args[i]);
        return HostEngine.put(r);
    }

    public static void delete(long h) { HostEngine.free(h); }

    /** The module-level object of a module (for its functions that take no object). */
    public static synchronized long module(String name)
    {
        Rec r = ms_modules.get(name);
        if (r == null) { r = new Rec(name); ms_modules.put(name, r); }
        return HostEngine.handleOf(r);
    }

    /** A stable small number for an enumerator or constant of the engine, by its name. */
    public static synchronized int constant(String group, String name)
    {
        String key = group + "::" + name;
        Integer v = ms_constants.get(key);
        if (v == null)
        {
            int n = 0;
            for (String k : ms_constants.keySet()) if (k.startsWith(group + "::")) n++;
            ms_constants.put(key, v = n);
        }
        return v;
    }

    /** State kept for handles whose table entry is another kind of object (or none). */
    private static final Map<Long, Rec> ms_side = new HashMap<Long, Rec>();

    /**
     * The values of the object behind a handle: a Rec's own, an engine object's properties (so
     * the modules answer what Tcl set on it), else a side record kept for that handle.
     */
    private static Map<String, Object> values(long h)
    {
        Object o = HostEngine.get(h);
        if (o instanceof Rec) return ((Rec) o).values;
        if (o instanceof HostEngine.Obj) return ((HostEngine.Obj) o).props;
        return ms_side.computeIfAbsent(h, k -> new Rec("handle")).values;
    }

    /** "DcpFile" -> "DCP_FILE", as engine object properties are named. */
    private static String property(String key)
    {
        return key.replaceAll("(?<=[a-z0-9])(?=[A-Z])", "_").toUpperCase();
    }

    /** A key made of a name and the arguments that select among its values. */
    public static String key(String name, Object... sel)
    {
        StringBuilder b = new StringBuilder(name);
        for (Object o : sel) b.append('|').append(o);
        return b.toString();
    }

    public static synchronized void set(long h, String key, Object v)
    {
        Object o = HostEngine.get(h);
        values(h).put(o instanceof HostEngine.Obj ? property(key) : key, v);
    }

    public static synchronized Object get(long h, String key)
    {
        Map<String, Object> m = values(h);
        Object v = m.get(key);
        return v != null ? v : m.get(property(key));
    }

    public static String str(long h, String key) { Object v = get(h, key); return v == null ? "" : v.toString(); }

    public static boolean bool(long h, String key)
    {
        Object v = get(h, key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).longValue() != 0;
        return v != null && (v.toString().equals("1") || v.toString().equalsIgnoreCase("true"));
    }

    public static long num(long h, String key)
    {
        Object v = get(h, key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        if (v instanceof HostEngine.Obj) return HostEngine.handleOf(v);
        try { return v == null ? 0 : Long.parseLong(v.toString().trim()); }
        catch (NumberFormatException ex)
        {
            // a name: the handle of the engine object of that type and name ("Part" -> type "part")
            HostEngine.Obj o = HostEngine.find(property(key.split("\\|")[0]).toLowerCase(), v.toString().trim());
            return o == null ? 0 : HostEngine.handleOf(o);
        }
    }

    public static double real(long h, String key)
    {
        Object v = get(h, key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try { return v == null ? 0 : Double.parseDouble(v.toString().trim()); } catch (NumberFormatException ex) { return 0; }
    }

    /** Counts a call of an action and keeps its last arguments; returns the new count. */
    public static synchronized long action(long h, String name, Object... args)
    {
        Map<String, Object> m = HostEngine.get(h) instanceof HostEngine.Obj ? ms_side.computeIfAbsent(h, k -> new Rec("handle")).values : values(h);
        Object c = m.get("#" + name);
        long n = (c instanceof Number ? ((Number) c).longValue() : 0) + 1;
        m.put("#" + name, n);
        m.put(name + "#args", args);
        return n;
    }

    /** The bytes stored under a name (none where nothing was stored). */
    public static byte[] bytes(long h, String key)
    {
        Object v = get(h, key);
        if (v instanceof byte[]) return (byte[]) v;
        return v == null ? new byte[0] : v.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Copies the bytes stored under a name into the caller's buffer. */
    public static void copyBytes(long h, String key, byte[] buf, int size)
    {
        byte[] b = bytes(h, key);
        System.arraycopy(b, 0, buf, 0, Math.min(Math.min(size, buf.length), b.length));
    }

    // ---- vectors and iterators ----

    /** An iterator over a snapshot of items; next() steps to the next one, which key()/val() then read. */
    static final class Iter
    {
        final java.util.List<Object> items;
        int pos = -1;

        Iter(java.util.Collection<?> c) { items = new java.util.ArrayList<Object>(c); }
    }

    /** A new, empty vector (a java.util.List in the handle table). */
    public static long vector()
    {
        return HostEngine.put(new java.util.ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    public static synchronized void push(long vec, Object item)
    {
        Object v = HostEngine.get(vec);
        if (v instanceof java.util.List) ((java.util.List<Object>) v).add(item);
    }

    /** An iterator over a vector handle, or over the list or map an object keeps under a name. */
    public static synchronized long iter(long h, String key)
    {
        Object v = HostEngine.get(h);
        if (v instanceof HostEngine.Obj)
        {
            // an engine object: its children of the named type (all where no type is named)
            java.util.List<Long> kids = new java.util.ArrayList<Long>();
            for (long c : ((HostEngine.Obj) v).children)
            {
                HostEngine.Obj k = HostEngine.obj(c);
                if (key.isEmpty() || (k != null && k.type.equalsIgnoreCase(property(key)))) kids.add(c);
            }
            Object listed = get(h, key);
            v = listed instanceof java.util.Collection || listed instanceof Map ? listed : kids;
        }
        else if (!(v instanceof java.util.Collection)) v = get(h, key);
        if (v instanceof Map) v = ((Map<?, ?>) v).entrySet();
        return HostEngine.put(new Iter(v instanceof java.util.Collection ? (java.util.Collection<?>) v : java.util.Collections.emptyList()));
    }

    public static synchronized boolean iterHasNext(long it)
    {
        Iter i = HostEngine.get(it, Iter.class);
        return i != null && i.pos + 1 < i.items.size();
    }

    /** Steps to the next item and returns it as a handle (0 where there is none). */
    public static synchronized long iterNext(long it)
    {
        Iter i = HostEngine.get(it, Iter.class);
        if (i == null || i.pos + 1 >= i.items.size()) return 0;
        Object o = i.items.get(++i.pos);
        if (o instanceof Map.Entry) o = ((Map.Entry<?, ?>) o).getValue();
        return o instanceof Number ? ((Number) o).longValue() : HostEngine.handleOf(o);
    }

    public static synchronized String iterKey(long it)
    {
        Iter i = HostEngine.get(it, Iter.class);
        Object o = i == null || i.pos < 0 || i.pos >= i.items.size() ? null : i.items.get(i.pos);
        return o instanceof Map.Entry ? String.valueOf(((Map.Entry<?, ?>) o).getKey()) : o == null ? "" : o.toString();
    }

    public static synchronized long iterVal(long it)
    {
        Iter i = HostEngine.get(it, Iter.class);
        Object o = i == null || i.pos < 0 || i.pos >= i.items.size() ? null : i.items.get(i.pos);
        if (o instanceof Map.Entry) o = ((Map.Entry<?, ?>) o).getValue();
        return o instanceof Number ? ((Number) o).longValue() : o == null ? 0 : HostEngine.handleOf(o);
    }
}
