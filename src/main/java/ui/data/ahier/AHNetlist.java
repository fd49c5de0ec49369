package ui.data.ahier;

import ui.data.common.ThinWrapper;
import ui.data.netlist.lhier;

/**
 * Proxy of the engine's AHNetlist object.
 */
public class AHNetlist extends ThinWrapper
{
    public AHNetlist(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return lhier.AHNetlist_getName(m_cPtr);
    }

    /** The view of the top cell (TOP property, else the netlist's name). */
    public AHCellview getTopViewAH()
    {
        return new AHCellview(lhier.AHNetlist_getTopViewAH(m_cPtr));
    }

    /** The view that holds the element: its parent cell's view, or the top view. */
    public AHCellview getParentCellview(AHElement elem)
    {
        return new AHCellview(lhier.AHNetlist_getParentCellview(m_cPtr, elem == null ? 0 : elem.getCPtr()));
    }

    /** The hierarchical name of an element of this netlist. */
    public String getHierName(AHElement elem)
    {
        return elem == null ? "" : elem.getHierName();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
