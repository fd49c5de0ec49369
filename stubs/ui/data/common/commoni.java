package ui.data.common;

import java.util.ArrayList;

/*
 * Stand-in for the engine's JNI module "commoni": the engine's common objects as the Java side reaches
 * them (object properties, references to any Tcl object), answering from the engine stand-in's object
 * store and handle table (HostEngine).
 */
public class commoni
{
    /** A property of the engine object behind the handle, "" where unset. */
    public static String ThinWrapper_str(long cPtr, String key)
    {
        return HostEngine.prop(cPtr, key);
    }

    /** Makes the design the current one, to read properties in its context (no Tcl command runs). */
    public static void TclPropertyGuard_enter(String designName)
    {
        HostEngine.setCurrent("design", designName);
    }

    // ---- TclAny: a reference to any Tcl-visible object ----

    /** The engine side of an empty reference: the handle of the object it is filled in with (0 while empty). */
    private static final class TclAnyRef
    {
        long m_objPtr;
    }

    /** A new reference; one made for an object is that object's own handle, an empty one a slot to fill in. */
    public static long new_TclAny(long objPtr)
    {
        return objPtr != 0 ? objPtr : HostEngine.put(new TclAnyRef());
    }

    public static void delete_TclAny(long cPtr)
    {
        if (HostEngine.get(cPtr, TclAnyRef.class) != null) HostEngine.free(cPtr);
    }

    /** The handle of the object referred to, 0 while empty. */
    public static long TclAny_getObjectPtr(long cPtr)
    {
        TclAnyRef r = HostEngine.get(cPtr, TclAnyRef.class);
        return r == null ? cPtr : r.m_objPtr;
    }

    private static HostEngine.Obj object(long cPtr)
    {
        return HostEngine.obj(TclAny_getObjectPtr(cPtr));
    }

    /** The Tcl type of the object referred to ("cell", "net" ...), "" where it refers to none. */
    public static String TclAny_getType(long cPtr)
    {
        HostEngine.Obj o = object(cPtr);
        return o == null ? "" : o.type;
    }

    public static String TclAny_getName(long cPtr)
    {
        HostEngine.Obj o = object(cPtr);
        return o == null ? "" : o.name;
    }

    public static String TclAny_getProperty(long cPtr, String name)
    {
        HostEngine.Obj o = object(cPtr);
        return o == null ? "" : o.str(name);
    }

    /** The names of the properties the object has. */
    public static String[] TclAny_getPropertyNames(long cPtr)
    {
        HostEngine.Obj o = object(cPtr);
        if (o == null) return new String[0];
        synchronized (HostEngine.class) { return new ArrayList<String>(o.props.keySet()).toArray(new String[0]); }
    }
}
