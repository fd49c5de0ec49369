package ui.data.signal;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.data.RDISelectableType;
import ui.data.SelectableType;
import ui.data.common.HostEngine;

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
        Pattern p = Pattern.compile(Pattern.quote(getName()) + "\\[(\\d+)\\]");
        TreeMap<Integer, Signal> bits = new TreeMap<Integer, Signal>();
        for (HostEngine.Obj o : HostEngine.all("port"))
        {
            Matcher m = p.matcher(o.name);
            if (m.matches()) bits.put(Integer.valueOf(m.group(1)), new Signal(HostEngine.handleOf(o)));
        }
        return new ArrayList<Signal>(bits.values());
    }

    @Override
    public List<Signal> getSignals()
    {
        return getBits();
    }
}
