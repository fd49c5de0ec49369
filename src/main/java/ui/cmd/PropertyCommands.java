package ui.cmd;

import ui.data.Instance;
import ui.data.TclPropertyGuard;
import ui.data.common.AttrMap;
import ui.project.Design;

/**
 * Reads and sets the properties of netlist objects through the commands processor.
 */
public class PropertyCommands
{
    private PropertyCommands()
    {
    }

    /** The properties of an instance of the design; empty where the engine is busy. */
    public static AttrMap getAttrs(Design design, Instance instance)
    {
        try
        {
            return new TclPropertyGuard(design).getProperties(instance == null ? null : instance.getTclAny());
        }
        catch (TclPropertyGuard.CannotChangeContext ex)
        {
            return new AttrMap();
        }
    }

    /**
     * Sets a string property of an instance (srcInfo tells where the old value was set; the engine
     * records where the new one is). Returns the Tcl return code.
     */
    public static int setStringAttr(Design design, Instance instance, String name, String value, String srcInfo)
    {
        if (design != null) CommandsProcessor.sharedInstance().execDontEchoTclCommand("current_design " + TclArgs.quote(design.getName()));
        return TclArgs.exec("set_property " + name + " " + TclArgs.quote(value) + " " + TclArgs.get("get_cells", instance));
    }
}
