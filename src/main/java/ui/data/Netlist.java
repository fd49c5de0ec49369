package ui.data;

import ui.data.ahier.AHElement;
import ui.data.ahier.AHInstance;
import ui.data.ahier.AHNetlist;
import ui.data.common.HostEngine;
import ui.data.signal.SignalTree;

/**
 * The netlist of an open design ("netlist" objects named by their design): an RTL (elaborated)
 * or gate netlist, its I/O signal tree, and the secure (encrypted) cells it hides.
 */
public class Netlist extends AHNetlist
{
    public Netlist(long cPtr)
    {
        super(cPtr);
    }

    /** An elaborated RTL netlist rather than a synthesized gate netlist. */
    public boolean isRTL()
    {
        return flag("IS_RTL");
    }

    /** The tree of the design's I/O ports (signals), kept by the engine per netlist. */
    public SignalTree getSignalTree()
    {
        return new SignalTree(HostEngine.handleOf(HostEngine.create("signal_tree", getName())));
    }

    /** The hierarchical name of an instance, as the engine names the cell. */
    public String getHierName(AHInstance instance)
    {
        return Floorplan.nameOf(instance);
    }

    /** The element lies inside a secure (encrypted) cell whose contents are hidden. */
    public boolean isHideSecureElement(AHElement element)
    {
        HostEngine.Obj e = Floorplan.objOf(element);
        if (e == null) return false;
        for (HostEngine.Obj cell : HostEngine.all("cell"))
            if ((cell.str("IS_SECURE").equals("1") || cell.str("IS_SECURE").equalsIgnoreCase("true")) && e.name.startsWith(cell.name + "/")) return true;
        return false;
    }
}
