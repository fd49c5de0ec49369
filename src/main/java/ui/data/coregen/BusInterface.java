package ui.data.coregen;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;

/**
 * Proxy of a bus interface of the IP component that the packager edits.
 */
public class BusInterface extends BaseObject implements Selectable
{
    public BusInterface(long cPtr, boolean cMemoryOwn)
    {
        super(cPtr, cMemoryOwn);
    }

    @Override
    public String getName()
    {
        return packagerEngine.BusInterface_getName(getCPtr(this));
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.IP_BUS_INTERFACE;
    }
}
