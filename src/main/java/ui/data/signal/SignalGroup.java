/*
 * Wraps an engine group of ports placed together, fetching its name and members anew from the
 * engine on each call.
 */
package ui.data.signal;

import java.util.ArrayList;
import java.util.List;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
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
        return signali.SignalGroup_getName(m_cPtr);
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
        for (long h : signali.SignalGroup_getSignals(m_cPtr)) out.add(new Signal(h));
        return out;
    }

    public int size()
    {
        // Asks the engine for the full member list, and SignalBus overrides getSignals, so for a
        // bus this counts its bits.
        return getSignals().size();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
