package ui.data.ahier;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * The view of a cell's contents ("cellview" objects named by the cell's hierarchical name; the top
 * view by the netlist's name).
 */
public class AHCellview extends ThinWrapper
{
    public AHCellview(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
