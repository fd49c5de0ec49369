package ui.cmd.floorplan;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.data.Instance;
import ui.data.device.bel.PlaceLoc;
import ui.data.device.site.Site;
import ui.sdc.SdcCommands;

/**
 * Placement constraints of cells, handed to the engine through the commands processor.
 */
public class PconstSwigCommands
{
    private PconstSwigCommands()
    {
    }

    /**
     * Constrains the cell to the site (and the BEL of the place location, where given), fixed
     * where asked; returns the Tcl return code.
     */
    public static int createLocConstrain(Floorplan fp, Instance inst, Site site, PlaceLoc bel, boolean fixed)
    {
        SdcCommands.setCurrentDesign(fp);
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        String cell = TclArgs.get("get_cells", inst);
        int rc = proc.execTclCommand("set_property LOC " + TclArgs.quote(Floorplan.nameOf(site)) + " " + cell);
        if (rc == 0 && bel != null) rc = proc.execTclCommand("set_property BEL " + TclArgs.quote(Floorplan.nameOf(bel)) + " " + cell);
        if (rc == 0 && fixed) rc = proc.execTclCommand("set_property IS_LOC_FIXED 1 " + cell);
        return rc;
    }
}
