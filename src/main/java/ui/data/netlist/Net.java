package ui.data.netlist;

import ui.data.ahier.AHNet;

/**
 * A net of the logical netlist.
 */
public class Net extends AHNet
{
    public Net(long cPtr)
    {
        super(cPtr);
    }
}
