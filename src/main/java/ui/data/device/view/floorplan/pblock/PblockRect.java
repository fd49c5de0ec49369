package ui.data.device.view.floorplan.pblock;

import ui.data.common.ThinWrapper;
import ui.data.device.devicei;

/**
 * A rectangle of a pblock ("pblock_rect" objects; PBLOCK names the pblock, RECT holds the tile
 * rectangle, IS_CLOCK_REGION tells that it was given as a clock region range).
 */
public class PblockRect extends ThinWrapper
{
    public PblockRect(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return devicei.PblockRect_getName(m_cPtr);
    }

    /** The tile rectangle. */
    public Object getRect()
    {
        return devicei.PblockRect_getRect(m_cPtr);
    }

    public boolean isClockRegion()
    {
        return flag("IS_CLOCK_REGION");
    }
}
