package ui.data.labtools.serial;

import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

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
        long h = labtoolsi.HardwareEyeSlicer_getGT(m_cPtr);
        return h == 0 ? null : new HardwareSioGt(h);
    }
}
