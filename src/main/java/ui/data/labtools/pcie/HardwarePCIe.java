package ui.data.labtools.pcie;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

/**
 * A PCIe debug core of a device ("hw_pcie" objects); its link state and trace are properties that
 * the dashboard reads through the Tcl property guard.
 */
public class HardwarePCIe extends ThinWrapper implements Selectable, TclObject
{
    public static final SelectableType TYPE = () -> "PCIe";

    public HardwarePCIe(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwarePCIe_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    /** The engine object as a Tcl value. */
    @Override
    public TclAny getTclAny()
    {
        return new TclAny(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
