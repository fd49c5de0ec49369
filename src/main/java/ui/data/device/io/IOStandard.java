package ui.data.device.io;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
