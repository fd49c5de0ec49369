package ui.data.noc;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * Proxy of the engine's NoC compile result (where each traffic instance was placed); the engine owns it.
 */
public class NocConfig extends ThinWrapper
{
    public NocConfig(long cPtr)
    {
        super(cPtr);
    }

    /** The component the NoC compiler gave the traffic instance (its COMPONENT), or null. */
    public NocComponent getComponentForInst(NocTrafficInst inst)
    {
        HostEngine.Obj o = HostEngine.find("noc_component", HostEngine.prop(inst.getCPtr(), "COMPONENT"));
        return o == null ? null : new NocComponent(HostEngine.handleOf(o));
    }
}
