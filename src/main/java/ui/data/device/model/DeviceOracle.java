package ui.data.device.model;

import ui.data.common.ThinWrapper;
import ui.data.device.devicei;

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
        return devicei.DeviceOracle_getName(m_cPtr);
    }
}
