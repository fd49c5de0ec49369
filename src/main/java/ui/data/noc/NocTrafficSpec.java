package ui.data.noc;

import ui.data.common.ThinWrapper;

/**
 * Proxy of the engine's NoC traffic specification of the design; the engine owns it.
 */
public class NocTrafficSpec extends ThinWrapper
{
    public NocTrafficSpec(long cPtr)
    {
        super(cPtr);
    }
}
