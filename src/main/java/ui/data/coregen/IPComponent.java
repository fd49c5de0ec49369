package ui.data.coregen;

import ui.data.common.HostEngine;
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
        HostEngine.Obj o = HostEngine.obj(getCPtr(this));
        return o == null ? "" : o.name;
    }

    /** Fills the vector with the simulators the IP doesn't support (its UNSUPPORTED_SIMULATORS property). */
    public void getUnsupportedSimulators(StringVector out)
    {
        for (String s : HostEngine.prop(getCPtr(this), "UNSUPPORTED_SIMULATORS").trim().split("\\s+"))
            if (!s.isEmpty()) out.pushBack(s);
    }
}
