package ui.data.coregen;

import java.io.File;

import ui.cmd.CommandsProcessor;
import ui.data.common.collection.StringIter;
import ui.data.common.collection.StringVector;
import ui.frmwork.cmd.CommandFailedException;

/**
 * Commands of the IP packager: build the Tcl command and hand it to the commands processor.
 */
public class MiscCommands
{
    private static String exec(String cmd) throws CommandFailedException
    {
        return CommandsProcessor.sharedInstance().execCommand(cmd);
    }

    private static String brace(String s)
    {
        return "{" + s + "}";
    }

    /** Whether a project archive (a .zip) lies beside the component file, to open as the IP's sources. */
    public static boolean hasSourceProjectArchive(String componentPath)
    {
        File dir = componentPath == null ? null : new File(componentPath).getAbsoluteFile().getParentFile();
        File[] zips = dir == null ? null : dir.listFiles((d, n) -> n.toLowerCase().endsWith(".zip"));
        return zips != null && zips.length > 0;
    }

    /** Opens the IP of a component file in a new editing project. */
    public static void editIpInProject(String componentPath, boolean upgrade, String projectName, String projectDir,
            boolean useArchive) throws CommandFailedException
    {
        exec("ipx::edit_ip_in_project -upgrade " + upgrade + " -name " + brace(projectName) + " -directory " + brace(projectDir)
                + (useArchive ? " -use_archive" : "") + " " + brace(componentPath));
    }

    /** Infers the port maps of a bus interface of the current core; a failure shows in the engine's messages. */
    public static void inferPortMaps(BusInterface bus)
    {
        CommandsProcessor.sharedInstance().execTclCommand("ipx::infer_port_maps [ipx::get_bus_interfaces " + brace(bus.getName()) + " -of_objects [ipx::current_core]]");
    }

    /** Infers one bus interface of the given definition from the ports; null where none was inferred. */
    public static BusInterface inferBusInterface(IPComponent component, IPPortVector ports, String busDefVlnv)
            throws CommandFailedException
    {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < ports.size(); i++) names.append(i > 0 ? " " : "").append(ports.get(i).getName());
        String name = exec("ipx::infer_bus_interface " + brace(names.toString()) + " " + busDefVlnv + " [ipx::current_core]").trim();
        return name.isEmpty() ? null : component.getBusInterface(name);
    }

    /** Infers the bus interfaces of the given definitions from the port names of the current core. */
    public static void inferBusInterfaces(IPComponent component, StringVector busDefVlnvs) throws CommandFailedException
    {
        StringBuilder vlnvs = new StringBuilder();
        for (StringIter it = busDefVlnvs.createIter(); it.hasNext();) vlnvs.append(vlnvs.length() > 0 ? " " : "").append(it.next());
        exec("ipx::infer_bus_interfaces " + brace(vlnvs.toString()) + " [ipx::current_core]");
    }
}
