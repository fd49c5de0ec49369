package ui.data.labtools.serial;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A transceiver ("hw_sio_gt" objects; HW_SIO_GTGROUP and GT_TYPE properties).
 */
public class HardwareSioGt extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "GT";

    public HardwareSioGt(long cPtr)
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

    /** The name that Tcl commands take for the transceiver. */
    public String getHandle()
    {
        return getName();
    }

    public HardwareSioGtGroup getGtGroup()
    {
        HostEngine.Obj o = HostEngine.find("hw_sio_gtgroup", str("HW_SIO_GTGROUP"));
        return o == null ? null : new HardwareSioGtGroup(HostEngine.handleOf(o));
    }

    public HardwareIbert getHardwareIbert()
    {
        HardwareSioGtGroup g = getGtGroup();
        return g == null ? null : g.getHardwareIbert();
    }

    public boolean isGTM()
    {
        if (str("GT_TYPE").toUpperCase().startsWith("GTM")) return true;
        HardwareIbert ibert = getHardwareIbert();
        return ibert != null && ibert.isGTM();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
