package ui.data.noc;

import ui.data.common.ThinWrapper;

/**
 * Proxy of the engine's NoC device of the part: its switches, ports and sites; the engine owns it.
 */
public class NocDevice extends ThinWrapper
{
    public NocDevice(long cPtr)
    {
        super(cPtr);
    }

    /** The model of the device's NoC; the stand-in's device object holds it. */
    public NocModel getNocModel()
    {
        return new NocModel(m_cPtr);
    }
}
