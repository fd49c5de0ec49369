package ui.data.netlist;

import ui.data.ahier.AHTerminal;

/**
 * A port of the logical netlist.
 */
public class Terminal extends AHTerminal
{
    public Terminal(long cPtr)
    {
        super(cPtr);
    }
}
