package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public HardwareIbert getHardwareIbert()
    {
        HostEngine.Obj o = HostEngine.find("hw_sio_ibert", str("HW_SIO_IBERT"));
        return o == null ? null : new HardwareIbert(HostEngine.handleOf(o));
    }

    public List<HardwareSioGt> getGts()
    {
        List<HardwareSioGt> out = new ArrayList<HardwareSioGt>();
        for (HostEngine.Obj o : HostEngine.all("hw_sio_gt"))
            if (getName().equals(o.str("HW_SIO_GTGROUP"))) out.add(new HardwareSioGt(HostEngine.handleOf(o)));
        return out;
    }

    public HardwareSioGtIter createHardwareSioGtIter()
    {
        return new HardwareSioGtIter(getGts());
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
