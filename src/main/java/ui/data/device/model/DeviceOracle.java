package ui.data.device.model;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * The engine's answers about the device of an open design ("device" objects).
 */
public class DeviceOracle extends ThinWrapper
{
    public DeviceOracle(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }
}
