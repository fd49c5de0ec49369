package ui.data.ahier;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    /** The view of the top cell (TOP property, else the netlist's name). */
    public AHCellview getTopViewAH()
    {
        String top = str("TOP").isEmpty() ? getName() : str("TOP");
        return new AHCellview(HostEngine.handleOf(HostEngine.create("cellview", top)));
    }

    /** The view that holds the element: its parent cell's view, or the top view. */
    public AHCellview getParentCellview(AHElement elem)
    {
        String parent = elem == null ? "" : elem.getParentName();
        return parent.isEmpty() ? getTopViewAH() : new AHCellview(HostEngine.handleOf(HostEngine.create("cellview", parent)));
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
