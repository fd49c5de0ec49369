package ui.data;

import ui.data.ahier.AHInstance;

/**
 * A cell of a design's netlist as the placement and property dialogs use it ("cell" objects named
 * by their hierarchical name): a netlist instance with its library cell.
 */
public class Instance extends AHInstance
{
    public Instance(long cPtr)
    {
        super(cPtr);
    }

    /** The library cell of the instance (its REF_NAME), e.g. LUT4. */
    public String getCellName()
    {
        return str("REF_NAME");
    }
}
