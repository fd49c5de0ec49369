package ui.data.device.view.floorplan;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;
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
        return port != null && (HostEngine.prop(port.getCPtr(), "IS_LOC_FIXED").equals("1") || HostEngine.prop(port.getCPtr(), "FIXED").equals("1"));
    }

    /**
     * Whether the cell (a proxy of a "cell" object) may be placed at the location: the site exists,
     * suits it and holds no other cell.
     */
    public boolean canPlace(ThinWrapper cell, PlaceLoc loc)
    {
        HostEngine.Obj c = cell == null ? null : HostEngine.obj(cell.getCPtr());
        if (c == null || !c.type.equals("cell") || loc == null || loc.getSite() == null || loc.getSite().getName().isEmpty()) return false;
        String need = c.str("SITE_TYPE");
        if (!need.isEmpty() && !need.equalsIgnoreCase(loc.getSite().getSiteType())) return false;
        for (HostEngine.Obj o : HostEngine.all("cell"))
            if (o != c && loc.getSite().getName().equals(o.str("LOC"))) return false;
        return true;
    }
}
