package ui.data.ahier;

import ui.data.RDISelectableType;

/**
 * A pin of a cell ("pin" objects, named "cell/pin").
 */
public class AHInstTerm extends AHElement
{
    public AHInstTerm(long cPtr)
    {
        super(cPtr, RDISelectableType.INST_TERM);
    }

    protected AHInstTerm(long cPtr, RDISelectableType type)
    {
        super(cPtr, type);
    }

    /** The hierarchical name of the pin in netlist. */
    public String getHierName(AHNetlist netlist)
    {
        return netlist.getHierName(this);
    }
}
