package ui.data.signal;

import java.util.ArrayList;
import java.util.List;

import ui.data.RDISelectableType;
import ui.data.SelectableType;

/**
 * A bus of I/O ports ("bus_port" objects); its bits are the ports "name[i]" in index order.
 */
public class SignalBus extends SignalGroup
{
    public SignalBus(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.BUS_PORT;
    }

    public List<Signal> getBits()
    {
        List<Signal> bits = new ArrayList<Signal>();
        for (long h : signali.SignalBus_getBits(m_cPtr)) bits.add(new Signal(h));
        return bits;
    }

    @Override
    public List<Signal> getSignals()
    {
        return getBits();
    }
}
