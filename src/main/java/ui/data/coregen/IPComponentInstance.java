package ui.data.coregen;

import ui.data.common.ThinWrapper;

/**
 * Proxy of the engine's description of a customized IP instance (its ports and parameters) that
 * the IP symbol view draws.
 */
public class IPComponentInstance extends ThinWrapper
{
    public IPComponentInstance(long cPtr)
    {
        super(cPtr);
    }

    public static long getCPtr(IPComponentInstance obj)
    {
        return obj == null ? 0 : obj.m_cPtr;
    }
}
