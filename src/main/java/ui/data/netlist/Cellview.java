package ui.data.netlist;

import ui.data.ahier.AHCellview;

/**
 * A cellview of the logical netlist.
 */
public class Cellview extends AHCellview
{
    public Cellview(long cPtr)
    {
        super(cPtr);
    }
}
