package ui.data;

import java.util.Arrays;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.common.Attr;
import ui.data.common.AttrMap;
import ui.data.common.AttrSpec;
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.data.common.commoni;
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

    private TclAny enter(TclAny any) throws CannotChangeContext
    {
        if (CommandsProcessor.sharedInstance().isBusy()) throw new CannotChangeContext("A Tcl command is running");
        if (m_design != null && !m_design.isActive() && !m_design.getName().isEmpty()) commoni.TclPropertyGuard_enter(m_design.getName());
        return any == null || any.getType().isEmpty() ? null : any;
    }

    private static Attr attr(TclAny o, String name)
    {
        if (!Arrays.asList(o.getPropertyNames()).contains(name.toUpperCase())) return null;
        String v = o.getProperty(name.toUpperCase());
        return new Attr(AttrSpec.infer(name, v).getAttrType(), v, o.getProperty(name.toUpperCase() + ".SOURCE"));
    }

    /** The property of the object, or null where it has none of that name. */
    public Attr getProperty(TclAny any, String name) throws CannotChangeContext
    {
        TclAny o = enter(any);
        return o == null ? null : attr(o, name);
    }

    public Attr getProperty(TclObject obj, String name) throws CannotChangeContext
    {
        return getProperty(obj == null ? null : obj.getTclAny(), name);
    }

    /** All properties of the object. */
    public AttrMap getProperties(TclAny any) throws CannotChangeContext
    {
        TclAny o = enter(any);
        AttrMap map = new AttrMap();
        if (o == null) return map;
        for (String name : o.getPropertyNames())
            if (!name.endsWith(".SOURCE")) map.registerAttr(name, attr(o, name));
        return map;
    }

    public AttrMap getProperties(TclObject obj) throws CannotChangeContext
    {
        return getProperties(obj == null ? null : obj.getTclAny());
    }

    /** The object as the engine's Tcl names it: [get_cells {top/u1}]. */
    private static String ref(TclObject obj)
    {
        TclAny o = obj == null ? null : obj.getTclAny();
        if (o == null || o.getType().isEmpty()) throw new IllegalArgumentException("The object is no longer in the design");
        return "[get_" + o.getType() + "s " + TclArgs.quote(o.getName()) + "]";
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
        TclAny o = enter(obj == null ? null : obj.getTclAny());
        Attr a = o == null ? null : attr(o, name);
        return a == null ? null : AttrSpec.infer(name, a.getStringVal());
    }
}
