package ui.data.ahier;

import ui.data.RDISelectableType;

/**
 * A cell of the netlist ("cell" objects); primitive where its IS_PRIMITIVE property is set.
 */
public class AHInstance extends AHElement
{
    public AHInstance(long cPtr)
    {
        super(cPtr, RDISelectableType.INSTANCE);
    }

    public boolean isPrimitive()
    {
        return flag("IS_PRIMITIVE");
    }
}
