package ui.data.device.view.floorplan.pblock;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    /** The tile rectangle. */
    public Object getRect()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? null : o.props.get("RECT");
    }

    public boolean isClockRegion()
    {
        return flag("IS_CLOCK_REGION");
    }
}
