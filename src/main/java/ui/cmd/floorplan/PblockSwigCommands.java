package ui.cmd.floorplan;

import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.pblock.PblockMoveRequest;
import ui.data.pblock.PblockResizeRequest;
import ui.sdc.SdcCommands;

/**
 * Pblock changes of the device view's move agent, handed to the engine: the engine reads the
 * resize and move requests (native objects) through their handles and writes the resulting
 * resize_pblock command.
 */
public class PblockSwigCommands
{
    private PblockSwigCommands()
    {
    }

    /** Applies the resize and then the move request to the pblock (either may be empty); returns the Tcl return code. */
    public static int updatePblock(Floorplan fp, Pblock pblock, PblockResizeRequest resize, PblockMoveRequest move, boolean echo)
    {
        boolean noResize = resize == null || resize.isEmpty();
        boolean noMove = move == null || move.isEmpty();
        if (noResize && noMove) return 0;
        SdcCommands.setCurrentDesign(fp);
        StringBuilder cmd = new StringBuilder("resize_pblock ").append(TclArgs.get("get_pblocks", pblock));
        if (!noResize) cmd.append(" -resize_request ").append(resize.getCPtr());
        if (!noMove) cmd.append(" -move_request ").append(move.getCPtr());
        ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
        return echo ? proc.execTclCommand(cmd.toString()) : proc.execDontEchoTclCommand(cmd.toString());
    }
}
