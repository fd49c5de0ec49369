package ui.data.ahier;

import ui.data.RDISelectableType;

/**
 * A port of a cellview ("port" objects).
 */
public class AHTerminal extends AHElement
{
    public AHTerminal(long cPtr)
    {
        super(cPtr, RDISelectableType.PORT);
    }

    protected AHTerminal(long cPtr, RDISelectableType type)
    {
        super(cPtr, type);
    }
}
