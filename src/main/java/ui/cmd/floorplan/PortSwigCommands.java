package ui.cmd.floorplan;

import java.util.Collection;

import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.data.device.pkge.PackagePin;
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

    /** Places the port on the package pin; returns the Tcl return code. */
    public int placePort(Floorplan fp, Signal port, PackagePin pin)
    {
        SdcCommands.setCurrentDesign(fp);
        return TclArgs.exec("set_property PACKAGE_PIN " + TclArgs.quote(pin.getName()) + " " + TclArgs.get("get_ports", port));
    }

    /** Sets the I/O standard of the port; returns the Tcl return code. */
    public int setIOStandard(Floorplan fp, Signal port, String ioStandard)
    {
        SdcCommands.setCurrentDesign(fp);
        return TclArgs.exec("set_property IOSTANDARD " + TclArgs.quote(ioStandard) + " " + TclArgs.get("get_ports", port));
    }
}
