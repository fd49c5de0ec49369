package ui.data.coregen;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.collection.StringVector;

/**
 * Proxy of the IP component that the packager edits (an engine object of type "ipx_component").
 */
public class IPComponent extends BaseObject
{
    public IPComponent(long cPtr, boolean cMemoryOwn)
    {
        super(cPtr, cMemoryOwn);
    }

    @Override
    public String getName()
    {
        return packagerEngine.IPComponent_getName(getCPtr(this));
    }

    /** Fills the vector with the simulators the IP doesn't support (its UNSUPPORTED_SIMULATORS property). */
    public void getUnsupportedSimulators(StringVector out)
    {
        packagerEngine.IPComponent_getUnsupportedSimulators(getCPtr(this), out.getCPtr());
    }

    /** The bus interfaces of the component. */
    public List<BusInterface> getBusInterfaces()
    {
        List<BusInterface> out = new ArrayList<BusInterface>();
        for (long h : packagerEngine.IPComponent_getBusInterfaces(getCPtr(this))) out.add(new BusInterface(h, false));
        return out;
    }

    /** The bus interface of the component with that name, or null. */
    public BusInterface getBusInterface(String name)
    {
        long h = packagerEngine.IPComponent_getBusInterface(getCPtr(this), name);
        return h == 0 ? null : new BusInterface(h, false);
    }
}
