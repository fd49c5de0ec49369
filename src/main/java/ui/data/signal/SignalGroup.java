package ui.data.signal;

import java.util.ArrayList;
import java.util.List;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A group of I/O ports placed together ("interface" objects; PORTS property: the port names).
 */
public class SignalGroup extends ThinWrapper implements Selectable
{
    public SignalGroup(long cPtr)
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
        return RDISelectableType.IP_BUS_INTERFACE;
    }

    /** The member signals. */
    public List<Signal> getSignals()
    {
        List<Signal> out = new ArrayList<Signal>();
        for (String n : str("PORTS").trim().split("\\s+"))
        {
            HostEngine.Obj o = n.isEmpty() ? null : HostEngine.find("port", n);
            if (o != null) out.add(new Signal(HostEngine.handleOf(o)));
        }
        return out;
    }

    public int size()
    {
        return getSignals().size();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
