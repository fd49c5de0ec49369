package ui.data;

import java.util.Map;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.common.Attr;
import ui.data.common.AttrMap;
import ui.data.common.AttrSpec;
import ui.data.common.HostEngine;
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.project.Design;

/**
 * Reads the Tcl properties of engine objects in the context of a design: the design is made the
 * engine's current one for the read, which can't be done while a Tcl command runs.
 */
public class TclPropertyGuard
{
    /** The engine is busy with a command, so the current design can't be switched for the read. */
    public static class CannotChangeContext extends Exception
    {
        private static final long serialVersionUID = 1L;

        public CannotChangeContext(String message)
        {
            super(message);
        }
    }

    private final Design m_design;

    public TclPropertyGuard(Design design)
    {
        m_design = design;
    }

    private HostEngine.Obj enter(TclAny any) throws CannotChangeContext
    {
        if (CommandsProcessor.sharedInstance().isBusy()) throw new CannotChangeContext("A Tcl command is running");
        if (m_design != null && !m_design.isActive() && !m_design.getName().isEmpty()) HostEngine.setCurrent("design", m_design.getName());
        return any == null ? null : any.getObject();
    }

    private static Attr attr(HostEngine.Obj o, String name)
    {
        Object v = o.props.get(name.toUpperCase());
        if (v == null) return null;
        return new Attr(AttrSpec.infer(name, v.toString()).getAttrType(), v.toString(), o.str(name.toUpperCase() + ".SOURCE"));
    }

    /** The property of the object, or null where it has none of that name. */
    public Attr getProperty(TclAny any, String name) throws CannotChangeContext
    {
        HostEngine.Obj o = enter(any);
        return o == null ? null : attr(o, name);
    }

    public Attr getProperty(TclObject obj, String name) throws CannotChangeContext
    {
        return getProperty(obj == null ? null : obj.getTclAny(), name);
    }

    /** All properties of the object. */
    public AttrMap getProperties(TclAny any) throws CannotChangeContext
    {
        HostEngine.Obj o = enter(any);
        AttrMap map = new AttrMap();
        if (o == null) return map;
        for (Map.Entry<String, Object> e : o.props.entrySet())
            if (!e.getKey().endsWith(".SOURCE")) map.registerAttr(e.getKey(), attr(o, e.getKey()));
        return map;
    }

    public AttrMap getProperties(TclObject obj) throws CannotChangeContext
    {
        return getProperties(obj == null ? null : obj.getTclAny());
    }

    /** The object as the engine's Tcl names it: [get_cells {top/u1}]. */
    private static String ref(TclObject obj)
    {
        HostEngine.Obj o = obj == null ? null : obj.getTclAny().getObject();
        if (o == null) throw new IllegalArgumentException("The object is no longer in the design");
        return "[get_" + o.type + "s " + TclArgs.quote(o.name) + "]";
    }

    private void run(String cmd)
    {
        if (m_design != null && !m_design.getName().isEmpty())
            CommandsProcessor.sharedInstance().execDontEchoTclCommand("current_design " + TclArgs.quote(m_design.getName()));
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        if (proc.execTclCommand(cmd) != 0) throw new IllegalStateException(proc.getResult());
    }

    /** Sets a property of the object through the engine; throws with the engine's message where it refuses. */
    public void setProperty(TclObject obj, String name, Object value)
    {
        run("set_property " + name + " " + TclArgs.quote(value == null ? "" : value.toString()) + " " + ref(obj));
    }

    /** Puts a property of the object back to its default; throws with the engine's message where it refuses. */
    public void resetProperty(TclObject obj, String name)
    {
        run("reset_property " + name + " " + ref(obj));
    }

    /** The spec of a property of the object, or null where it has none of that name. */
    public AttrSpec getAttrSpec(TclObject obj, String name) throws CannotChangeContext
    {
        HostEngine.Obj o = enter(obj == null ? null : obj.getTclAny());
        Object v = o == null ? null : o.props.get(name.toUpperCase());
        return v == null ? null : AttrSpec.infer(name, v.toString());
    }
}
