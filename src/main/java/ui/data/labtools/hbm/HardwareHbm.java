package ui.data.labtools.hbm;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

/**
 * A high bandwidth memory core of a device ("hw_hbm" objects; HW_DEVICE, AMON_ON and
 * CURRENT_SAMPLE_IDX properties).
 */
public class HardwareHbm extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "HBM";

    public HardwareHbm(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareHbm_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    /** Whether the activity monitor is sampling. */
    public boolean isAMonOn()
    {
        return flag("AMON_ON");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
