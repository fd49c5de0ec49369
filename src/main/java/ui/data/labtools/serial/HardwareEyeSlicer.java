package ui.data.labtools.serial;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * The eye slicer of a transceiver, as an update event hands it over ("hw_sio_eyeslicer" objects;
 * HW_SIO_GT, RAW_DATA and SNR properties).
 */
public class HardwareEyeSlicer extends ThinWrapper
{
    public HardwareEyeSlicer(long cPtr)
    {
        super(cPtr);
    }

    public HardwareSioGt getGT()
    {
        HostEngine.Obj o = HostEngine.find("hw_sio_gt", str("HW_SIO_GT"));
        return o == null ? null : new HardwareSioGt(HostEngine.handleOf(o));
    }
}
