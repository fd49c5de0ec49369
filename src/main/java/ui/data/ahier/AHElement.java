package ui.data.ahier;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.data.common.ThinWrapper;
import ui.data.netlist.lhier;

/**
 * An element of a hierarchical netlist (cell, net, pin, port, bus): an engine object named by its
 * hierarchical name ("u1/u2/n3"); the parent is the cell of the name's prefix.
 */
public class AHElement extends ThinWrapper implements Selectable, TclObject
{
    private final RDISelectableType m_type;

    protected AHElement(long cPtr, RDISelectableType type)
    {
        super(cPtr);
        m_type = type;
    }

    /** The hierarchical name of the element. */
    @Override
    public String getHierName()
    {
        return lhier.AHElement_getHierName(m_cPtr);
    }

    /** The leaf name of the element. */
    @Override
    public String getName()
    {
        String n = getHierName();
        return n.substring(n.lastIndexOf('/') + 1);
    }

    /** The hierarchical name of the parent cell, "" at the top. */
    public String getParentName()
    {
        String n = getHierName();
        int i = n.lastIndexOf('/');
        return i < 0 ? "" : n.substring(0, i);
    }

    @Override
    public SelectableType getObjectType()
    {
        return m_type;
    }

    /** The engine object as a Tcl value. */
    @Override
    public TclAny getTclAny()
    {
        return new TclAny(m_cPtr);
    }

    /** The engine object of the given type and name wrapped by the class the type maps to, else null. */
    public static AHElement wrap(String type, String name)
    {
        long h = lhier.AHElement_wrap(type, name);
        if (h == 0) return null;
        switch (type)
        {
            case "cell": return new AHInstance(h);
            case "net": return new ui.data.netlist.Net(h);
            case "pin": return new ui.data.netlist.InstTerm(h);
            case "port": return new ui.data.netlist.Terminal(h);
            case "bus": return new AHBus(h);
            case "bus_pin": return new AHBusInstTerm(h);
            case "bus_port": return new AHBusTerminal(h);
            default: return null;
        }
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
