/*
 * Wraps an engine transceiver-group handle, linking upward to its analyzer core and downward to
 * its transceivers; each lookup asks the engine again and builds fresh wrappers.
 */
package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

/**
 * A group (quad) of transceivers ("hw_sio_gtgroup" objects; HW_SIO_IBERT property); its
 * transceivers are the "hw_sio_gt" objects whose HW_SIO_GTGROUP property names it.
 */
public class HardwareSioGtGroup extends ThinWrapper
{
    public HardwareSioGtGroup(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return labtoolsi.HardwareSioGtGroup_getName(m_cPtr);
    }

    public HardwareIbert getHardwareIbert()
    {
        long h = labtoolsi.HardwareSioGtGroup_getHardwareIbert(m_cPtr);
        // A 0 handle means the group has no core, returned as null.
        return h == 0 ? null : new HardwareIbert(h);
    }

    public List<HardwareSioGt> getGts()
    {
        List<HardwareSioGt> out = new ArrayList<HardwareSioGt>();
        for (long h : labtoolsi.HardwareSioGtGroup_getGts(m_cPtr)) out.add(new HardwareSioGt(h));
        return out;
    }

    public HardwareSioGtIter createHardwareSioGtIter()
    {
        // The iterator runs over what getGts returns at this moment.
        return new HardwareSioGtIter(getGts());
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
