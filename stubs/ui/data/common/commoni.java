package ui.data.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the engine's JNI module "commoni": the engine's common objects as the Java side reaches
 * them (object properties, references to any Tcl object, task status, parameters, vectors, boards, tile rectangles),
 * answering from the engine stand-in's object store and handle table (HostEngine).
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

    // ---- ShortIntRectangle: a rectangle of tiles ("tile_rect": LOW_X, LOW_Y, HIGH_X, HIGH_Y) ----

    public static long new_ShortIntRectangle(int lowX, int lowY, int highX, int highY)
    {
        HostEngine.Obj o = HostEngine.create("tile_rect", lowX + "," + lowY + "," + highX + "," + highY);
        o.props.put("LOW_X", lowX);
        o.props.put("LOW_Y", lowY);
        o.props.put("HIGH_X", highX);
        o.props.put("HIGH_Y", highY);
        return HostEngine.handleOf(o);
    }

    /** A rectangle is kept as long as the engine keeps its tiles: nothing to free. */
    public static void delete_ShortIntRectangle(long cPtr)
    {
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

    // ---- TaskStatus: the progress and state of an engine task ----

    /** What a task reports. */
    private static final class TaskState
    {
        String m_name;
        String m_message = "";
        double m_percent;
        boolean m_determinate = true;
        int m_state = TaskStatus.INIT;
        boolean m_cancelRequested;
    }

    /** The states of engine objects (runs) that have a status of their own, read from their STATUS on first use. */
    private static final Map<Long, TaskState> ms_objectStates = new HashMap<Long, TaskState>();

    public static long new_TaskStatus(String name)
    {
        TaskState st = new TaskState();
        st.m_name = name;
        return HostEngine.put(st);
    }

    private static synchronized TaskState task(long cPtr)
    {
        TaskState st = HostEngine.get(cPtr, TaskState.class);
        if (st != null) return st;
        return ms_objectStates.computeIfAbsent(cPtr, h ->
        {
            TaskState t = new TaskState();
            HostEngine.Obj o = HostEngine.obj(h);
            if (o != null)
            {
                t.m_name = o.name;
                String s = o.str("STATUS");
                t.m_state = s.isEmpty() ? TaskStatus.INIT : s.contains("ERROR") || s.contains("fail") ? TaskStatus.FAILED
                    : s.contains("Complete") ? TaskStatus.DONE : TaskStatus.RUNNING;
            }
            return t;
        });
    }

    public static String TaskStatus_getName(long cPtr) { return task(cPtr).m_name; }
    public static int TaskStatus_getState(long cPtr) { return task(cPtr).m_state; }
    public static void TaskStatus_setState(long cPtr, int state) { task(cPtr).m_state = state; }
    public static double TaskStatus_getPercentComplete(long cPtr) { return task(cPtr).m_percent; }
    public static void TaskStatus_setPercentComplete(long cPtr, double percent) { task(cPtr).m_percent = percent; }
    public static String TaskStatus_getStatusMessage(long cPtr) { return task(cPtr).m_message; }

    /** A new message; a task not yet started is running from then on. */
    public static void TaskStatus_changeStatus(long cPtr, String message)
    {
        TaskState st = task(cPtr);
        st.m_message = message == null ? "" : message;
        if (st.m_state == TaskStatus.INIT) st.m_state = TaskStatus.RUNNING;
    }

    public static boolean TaskStatus_isDeterminate(long cPtr) { return task(cPtr).m_determinate; }
    public static void TaskStatus_setDeterminate(long cPtr, boolean determinate) { task(cPtr).m_determinate = determinate; }
    public static void TaskStatus_cancel(long cPtr) { task(cPtr).m_cancelRequested = true; }
    public static boolean TaskStatus_isCancelRequested(long cPtr) { return task(cPtr).m_cancelRequested; }

    // ---- ParamMgr: the engine's parameters (set_param / get_param) ----

    public static boolean ParamMgr_isParamExists(String name) { return HostEngine.hasParam(name); }

    /** The value of a parameter, "" where unknown. */
    public static String ParamMgr_getValueAsString(String name)
    {
        String v = HostEngine.param(name);
        return v == null ? "" : v;
    }

    /** Declares a parameter with its default value unless it is already known. */
    public static void ParamMgr_defineParam(String name, String value) { HostEngine.defineParam(name, value); }

    // ---- vectors: a java.util.List in the handle table, which the engine fills in place ----

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(long cPtr)
    {
        List<T> l = HostEngine.get(cPtr, List.class);
        return l == null ? new ArrayList<T>() : l;
    }

    private static String[] strings(long cPtr)
    {
        List<Object> l = list(cPtr);
        String[] out = new String[l.size()];
        for (int i = 0; i < out.length; i++) out[i] = l.get(i) == null ? null : l.get(i).toString();
        return out;
    }

    public static long new_StringVector() { return HostEngine.put(new ArrayList<String>()); }
    public static void delete_StringVector(long cPtr) { HostEngine.free(cPtr); }
    public static void StringVector_add(long cPtr, String s) { list(cPtr).add(s); }
    public static void StringVector_clear(long cPtr) { list(cPtr).clear(); }
    public static int StringVector_size(long cPtr) { return list(cPtr).size(); }
    public static String StringVector_get(long cPtr, int i) { return strings(cPtr)[i]; }
    public static String[] StringVector_toArray(long cPtr) { return strings(cPtr); }

    public static long new_StdStringVector() { return HostEngine.put(new ArrayList<String>()); }
    public static void delete_StdStringVector(long cPtr) { HostEngine.free(cPtr); }
    public static void StdStringVector_add(long cPtr, String s) { list(cPtr).add(s); }
    public static int StdStringVector_size(long cPtr) { return list(cPtr).size(); }
    public static String StdStringVector_get(long cPtr, int i) { return strings(cPtr)[i]; }
    public static String[] StdStringVector_toArray(long cPtr) { return strings(cPtr); }

    public static long new_IntVector() { return HostEngine.put(new ArrayList<Integer>()); }
    public static void delete_IntVector(long cPtr) { HostEngine.free(cPtr); }
    public static void IntVector_pushBack(long cPtr, int i) { list(cPtr).add(i); }
    public static int IntVector_size(long cPtr) { return list(cPtr).size(); }

    public static int[] IntVector_getAllInts(long cPtr)
    {
        List<Integer> l = list(cPtr);
        int[] out = new int[l.size()];
        for (int i = 0; i < out.length; i++) out[i] = l.get(i);
        return out;
    }

    public static long new_LongVector() { return HostEngine.put(new ArrayList<Long>()); }
    public static void delete_LongVector(long cPtr) { HostEngine.free(cPtr); }
    public static void LongVector_pushBack(long cPtr, long l) { list(cPtr).add(l); }

    /** A vector of board connections: pairs of the handles of a board's connector and of the component plugged into it. */
    public static long new_BoardConnectionPairVector() { return HostEngine.put(new ArrayList<long[]>()); }
    public static void delete_BoardConnectionPairVector(long cPtr) { HostEngine.free(cPtr); }
    public static void BoardConnectionPairVector_add(long cPtr, long source, long target) { list(cPtr).add(new long[] { source, target }); }

    // ---- boards ("board" objects of the board repositories) and their components ("board_component") ----

    public static String Board_getName(long cPtr)
    {
        HostEngine.Obj o = HostEngine.obj(cPtr);
        return o == null ? "" : o.name;
    }

    /** Every board of the board repositories and stores that the engine knows. */
    public static long[] Board_getAllBoards()
    {
        List<HostEngine.Obj> boards = HostEngine.all("board");
        long[] out = new long[boards.size()];
        for (int i = 0; i < out.length; i++) out[i] = HostEngine.handleOf(boards.get(i));
        return out;
    }

    public static String BoardComponent_getName(long cPtr)
    {
        return Board_getName(cPtr);
    }

    /** The board its BOARD property names, 0 where none. */
    public static long BoardComponent_getBoard(long cPtr)
    {
        return HostEngine.handleOf(HostEngine.find("board", HostEngine.prop(cPtr, "BOARD")));
    }
}
