package ui.cmd.floorplan;

import java.util.Collection;

import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.data.signal.Signal;
import ui.sdc.SdcCommands;

/**
 * I/O port placement commands of the package and I/O views, run through the commands processor.
 */
public class PortSwigCommands
{
    /** Removes the package pin placement of the ports; returns the Tcl return code. */
    public int unplacePorts(Floorplan fp, Collection<Signal> ports)
    {
        if (ports == null || ports.isEmpty()) return 0;
        SdcCommands.setCurrentDesign(fp);
        return TclArgs.exec("set_property PACKAGE_PIN {} " + TclArgs.getAll("get_ports", ports));
    }
}
