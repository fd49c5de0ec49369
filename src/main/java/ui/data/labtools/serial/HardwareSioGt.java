/*
 * Wraps an engine transceiver handle and answers by walking upward, from transceiver to its group
 * and from group to its analyzer core, with null wherever a handle is 0.
 */
package ui.data.labtools.serial;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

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
        return labtoolsi.HardwareSioGt_getName(m_cPtr);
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
        long h = labtoolsi.HardwareSioGt_getGtGroup(m_cPtr);
        // A 0 handle means no group, so callers get null rather than a wrapper around nothing.
        return h == 0 ? null : new HardwareSioGtGroup(h);
    }

    public HardwareIbert getHardwareIbert()
    {
        HardwareSioGtGroup g = getGtGroup();
        return g == null ? null : g.getHardwareIbert();
    }

    public boolean isGTM()
    {
        // Example: GT_TYPE "gtm" upper-cases to "GTM" and returns true with no group lookup;
        // otherwise the core's GT_TYPE decides, and a missing group or core gives false.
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
