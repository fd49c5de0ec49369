package ui.data.ahier;

import ui.data.common.ThinWrapper;
import ui.data.netlist.lhier;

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
        return lhier.AHCellview_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
