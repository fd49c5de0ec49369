package ui.data.coregen;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;

/**
 * Proxy of a port of the IP component that the packager edits.
 */
public class IPPort extends BaseObject implements Selectable
{
    public IPPort(long cPtr, boolean cMemoryOwn)
    {
        super(cPtr, cMemoryOwn);
    }

    @Override
    public String getName()
    {
        return packagerEngine.IPPort_getName(getCPtr(this));
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.IP_PORT;
    }
}
