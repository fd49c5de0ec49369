package ui.data.labtools.pcie;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.data.common.ThinWrapper;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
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
