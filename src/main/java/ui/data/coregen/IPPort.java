package ui.data.coregen;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;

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
        HostEngine.Obj o = HostEngine.obj(getCPtr(this));
        return o == null ? "" : o.name;
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.IP_PORT;
    }
}
