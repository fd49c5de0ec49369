package ui.data.labtools;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;

/**
 * An ILA debug core in a hardware device ("hw_ila" objects; HW_DEVICE and STATUS properties).
 */
public class HardwareIla extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "ILA";

    public HardwareIla(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareIla_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    /** Busy while armed or capturing (STATUS other than idle). */
    public boolean isBusy()
    {
        String s = str("STATUS");
        return !s.isEmpty() && !s.equalsIgnoreCase("idle");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
