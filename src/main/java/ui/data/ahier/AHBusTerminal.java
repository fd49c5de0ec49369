package ui.data.ahier;

import ui.data.RDISelectableType;

/**
 * A bus port of a cellview ("bus_port" objects); its bits are the ports "name[i]".
 */
public class AHBusTerminal extends AHTerminal
{
    public AHBusTerminal(long cPtr)
    {
        super(cPtr, RDISelectableType.BUS_PORT);
    }
}
