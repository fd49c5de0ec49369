package ui.data.signal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ui.data.Floorplan;
import ui.data.common.ThinWrapper;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.ByteGroup;
import ui.data.device.pkge.PackagePin;

/**
 * The I/O ports of a netlist and their placement on package pins, answered from the engine's
 * "port", "bus_port" and "interface" objects and the ports' PACKAGE_PIN properties.
 */
public class SignalTree extends ThinWrapper
{
    public SignalTree(long cPtr)
    {
        super(cPtr);
    }

    /** The top-level scalar ports (no hierarchy separator in the name). */
    public List<Signal> getAllPorts()
    {
        List<Signal> out = new ArrayList<Signal>();
        for (long h : signali.SignalTree_getAllPorts(m_cPtr)) out.add(new Signal(h));
        return out;
    }

    /** The port, bus or group of the given name, else null. */
    public Object getSignal(String name)
    {
        if (name == null) return null;
        long h = signali.SignalTree_findPort(m_cPtr, name);
        if (h != 0) return new Signal(h);
        h = signali.SignalTree_findBusPort(m_cPtr, name);
        if (h != 0) return new SignalBus(h);
        h = signali.SignalTree_findInterface(m_cPtr, name);
        return h == 0 ? null : new SignalGroup(h);
    }

    /** The package pin the signal is placed on, else null. */
    public PackagePin getPackagePin(Floorplan fp, Signal sig)
    {
        return sig == null ? null : PackagePin.find(sig.getPackagePinName());
    }

    /** The byte group that holds every placed signal of the group, else null. */
    public ByteGroup getByteGroup(Floorplan fp, SignalGroup sg)
    {
        String bg = null;
        for (Signal s : sg.getSignals())
        {
            PackagePin pin = getPackagePin(fp, s);
            if (pin == null) continue;
            if (bg != null && !bg.equals(pin.getByteGroupName())) return null;
            bg = pin.getByteGroupName();
        }
        return bg == null ? null : ByteGroup.get(bg);
    }

    /**
     * The signals of a selection: a signal itself, a group's members, the signals placed on a pin,
     * byte group or bank, or those of each element of a collection. The list may be changed.
     */
    public Collection<Signal> getSignals(Floorplan fp, Object o)
    {
        Set<Signal> out = new LinkedHashSet<Signal>();
        if (o instanceof Signal) out.add((Signal) o);
        else if (o instanceof SignalGroup) out.addAll(((SignalGroup) o).getSignals());
        else if (o instanceof PackagePin || o instanceof ByteGroup || o instanceof IOBank)
        {
            Set<String> pins = new LinkedHashSet<String>();
            if (o instanceof PackagePin) pins.add(((PackagePin) o).getName());
            else for (PackagePin p : o instanceof ByteGroup ? ((ByteGroup) o).getPackagePins() : ((IOBank) o).getPackagePins()) pins.add(p.getName());
            for (Signal s : getAllPorts()) if (pins.contains(s.getPackagePinName())) out.add(s);
        }
        else if (o instanceof Collection) for (Object x : (Collection<?>) o) out.addAll(getSignals(fp, x));
        return new ArrayList<Signal>(out);
    }

    public boolean isProhibit(Floorplan fp, PackagePin pin)
    {
        return pin != null && pin.isProhibited();
    }

    /** The pins a signal may be placed on: every pin that is not prohibited. The list may be changed. */
    public List<PackagePin> getValidPackagePins(Floorplan fp, Signal sig)
    {
        List<PackagePin> out = new ArrayList<PackagePin>();
        for (long h : signali.SignalTree_getPackagePins(m_cPtr))
        {
            PackagePin p = new PackagePin(h);
            if (!isProhibit(fp, p)) out.add(p);
        }
        return out;
    }

    /** The signals that may be placed on a pin: every port, unless the pin is prohibited. */
    public List<Object> getValidSignals(Floorplan fp, PackagePin pin)
    {
        List<Object> out = new ArrayList<Object>();
        if (!isProhibit(fp, pin)) out.addAll(getAllPorts());
        return out;
    }

    /** The groups and buses that fit into the byte group's pins. */
    public List<Object> getValidSignalGroups(Floorplan fp, ByteGroup bg)
    {
        int n = bg.getPackagePins().size();
        List<Object> out = new ArrayList<Object>();
        for (long h : signali.SignalTree_getAllBusPorts(m_cPtr))
        {
            SignalBus b = new SignalBus(h);
            if (b.size() <= n) out.add(b);
        }
        for (long h : signali.SignalTree_getAllInterfaces(m_cPtr))
        {
            SignalGroup g = new SignalGroup(h);
            if (g.size() <= n) out.add(g);
        }
        return out;
    }
}
