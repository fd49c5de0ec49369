package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.List;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A serial I/O analyzer core in a device ("hw_sio_ibert" objects; GT_TYPE property); its groups
 * are the "hw_sio_gtgroup" objects whose HW_SIO_IBERT property names it.
 */
public class HardwareIbert extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "IBERT";

    public HardwareIbert(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    /** Whether the core drives GTM (PAM4) transceivers. */
    public boolean isGTM()
    {
        return str("GT_TYPE").toUpperCase().startsWith("GTM");
    }

    public List<HardwareSioGtGroup> getGtGroups()
    {
        List<HardwareSioGtGroup> out = new ArrayList<HardwareSioGtGroup>();
        for (HostEngine.Obj o : HostEngine.all("hw_sio_gtgroup"))
            if (getName().equals(o.str("HW_SIO_IBERT"))) out.add(new HardwareSioGtGroup(HostEngine.handleOf(o)));
        return out;
    }

    public HardwareSioGtGroupIter createHardwareSioGtGroupIter()
    {
        return new HardwareSioGtGroupIter(getGtGroups());
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
