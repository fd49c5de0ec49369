package ui.data;

import ui.data.ahier.AHElement;
import ui.data.ahier.AHInstance;
import ui.data.ahier.AHNetlist;
import ui.data.common.TclAny;
import ui.data.netlist.lhier;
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
        return new SignalTree(lhier.Netlist_getSignalTree(m_cPtr));
    }

    /** The hierarchical name of an instance, as the engine names the cell. */
    public String getHierName(AHInstance instance)
    {
        return Floorplan.nameOf(instance);
    }

    /** The element lies inside a secure (encrypted) cell whose contents are hidden. */
    public boolean isHideSecureElement(AHElement element)
    {
        TclAny e = Floorplan.objOf(element);
        return e != null && lhier.Netlist_isHideSecureElement(m_cPtr, e.getObjectPtr());
    }
}
