package ui.data.noc;

import ui.data.common.ThinWrapper;
import ui.data.nocutils.nocutilsi;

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
        long h = nocutilsi.NocConfig_getComponentForInst(m_cPtr, inst.getCPtr());
        return h == 0 ? null : new NocComponent(h);
    }
}
