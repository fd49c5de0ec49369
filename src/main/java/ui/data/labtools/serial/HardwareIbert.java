package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.List;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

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
        return labtoolsi.HardwareIbert_getName(m_cPtr);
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
        for (long h : labtoolsi.HardwareIbert_getGtGroups(m_cPtr)) out.add(new HardwareSioGtGroup(h));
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
