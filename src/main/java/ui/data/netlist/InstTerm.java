package ui.data.netlist;

import ui.data.ahier.AHInstTerm;

/**
 * A pin of a cell of the logical netlist.
 */
public class InstTerm extends AHInstTerm
{
    public InstTerm(long cPtr)
    {
        super(cPtr);
    }
}
