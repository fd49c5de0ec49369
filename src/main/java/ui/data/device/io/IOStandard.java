/*
 * Wraps an engine I/O standard handle, reading its name through the native interface and showing
 * it as the display text.
 */
package ui.data.device.io;

import ui.data.common.ThinWrapper;
import ui.data.device.devicei;

/**
 * An I/O standard of the device ("io_standard" objects).
 */
public class IOStandard extends ThinWrapper
{
    public IOStandard(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return devicei.IOStandard_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
