package ui.data.device.view.floorplan;

import ui.data.common.ThinWrapper;
import ui.data.device.devicei;
import ui.data.device.bel.PlaceLoc;
import ui.data.netlist.Terminal;

/**
 * The placement constraints of an open design: which cells and ports are fixed (IS_LOC_FIXED /
 * FIXED properties) and where a cell may be placed (a free site whose TYPE suits the cell's
 * SITE_TYPE property, where the cell names one).
 */
public class ConstraintsHandler
{
    public ConstraintsHandler()
    {
    }

    /** Whether the port's placement is fixed by the user. */
    public boolean isFixed(Terminal port)
    {
        return port != null && devicei.ConstraintsHandler_isFixed(port.getCPtr());
    }

    /**
     * Whether the cell (a proxy of a "cell" object) may be placed at the location: the site exists,
     * suits it and holds no other cell.
     */
    public boolean canPlace(ThinWrapper cell, PlaceLoc loc)
    {
        return cell != null && loc != null && loc.getSite() != null && devicei.ConstraintsHandler_canPlace(cell.getCPtr(), loc.getSite().getCPtr());
    }
}
