package ui.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHInstTerm;
import ui.data.ahier.AHInstance;
import ui.data.ahier.AHNet;
import ui.data.ahier.AHTerminal;
import ui.data.common.HostEngine;
import ui.data.common.TclObject;
import ui.data.common.ThinWrapper;
import ui.data.device.io.IOStandard;
import ui.data.device.model.DeviceInfo;
import ui.data.device.model.DeviceModel;
import ui.data.device.model.DeviceOracle;
import ui.data.device.pkge.DevicePackage;
import ui.data.device.pkge.PackagePin;
import ui.data.device.view.fed.RouteApi;
import ui.data.device.view.floorplan.ConstraintsHandler;
import ui.data.noc.NocHipConstrMgr;
import ui.data.place.PlaceApi;
import ui.data.signal.Signal;
import ui.project.Design;
import ui.project.Project;

/**
 * The floorplan of an open design ("floorplan" objects named by their design): its design,
 * project, netlist, device and package, and the netlist objects ("cell", "net", "port", "pin",
 * "package_pin" objects) it places. Ports are placed on package pins by their PACKAGE_PIN property.
 */
public class Floorplan extends ThinWrapper
{
    public Floorplan(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public Design getDesign()
    {
        HostEngine.Obj d = HostEngine.find("design", str("DESIGN").isEmpty() ? getName() : str("DESIGN"));
        return d == null ? null : new Design(HostEngine.handleOf(d));
    }

    public Project getProject()
    {
        HostEngine.Obj p = HostEngine.find("project", str("PROJECT"));
        if (p == null) p = HostEngine.current("project");
        return p == null ? null : new Project(HostEngine.handleOf(p));
    }

    /** The engine object kept for this floorplan under the type (made on first use). */
    private long child(String type)
    {
        return HostEngine.handleOf(HostEngine.create(type, getName()));
    }

    private String partName()
    {
        Design d = getDesign();
        DeviceInfo p = d == null ? null : d.getPart();
        return p == null ? "" : p.getName();
    }

    public Netlist getNetlist() { return new Netlist(child("netlist")); }
    public SelectionMgr getSelectionMgr() { Design d = getDesign(); return d == null ? null : d.getSelection(); }
    public DeviceModel getDeviceModel() { return new DeviceModel(HostEngine.handleOf(HostEngine.create("device_model", partName()))); }
    public DeviceOracle getDeviceOracle() { return new DeviceOracle(HostEngine.handleOf(HostEngine.create("device_oracle", partName()))); }
    public DevicePackage getDevicePackage() { return new DevicePackage(HostEngine.handleOf(HostEngine.create("package", partName()))); }
    /** The managers of each floorplan (by the engine object they stand for), made once. */
    private static final java.util.Map<Long, Object> ms_managers = new java.util.concurrent.ConcurrentHashMap<Long, Object>();

    private <T> T manager(String type, Class<T> cls, java.util.function.LongFunction<T> make)
    {
        return cls.cast(ms_managers.computeIfAbsent(child(type), make::apply));
    }

    public ConstraintsHandler getConstraintsHandler() { return manager("constraints_handler", ConstraintsHandler.class, h -> new ConstraintsHandler()); }
    public PlaceApi getPlaceApi() { return manager("place_api", PlaceApi.class, h -> new PlaceApi()); }
    public RouteApi getRouteApi() { return manager("route_api", RouteApi.class, RouteApi::new); }
    public NocHipConstrMgr getHIPConstrMgr() { return manager("noc_hip_constr_mgr", NocHipConstrMgr.class, h -> new NocHipConstrMgr()); }

    /** The NoC solution no longer matches the NoC constraints (set until the NoC is solved again). */
    public boolean isNocSolutionStale() { return flag("NOC_SOLUTION_STALE"); }

    // ---- netlist objects ----
    /** The engine object behind a proxy (a Tcl object, or a proxy holding its handle), or null. */
    public static HostEngine.Obj objOf(Object element)
    {
        if (element instanceof TclObject) return ((TclObject) element).getTclAny().getObject();
        return element instanceof ThinWrapper ? HostEngine.obj(((ThinWrapper) element).getCPtr()) : null;
    }

    /** The hierarchical name of a netlist object. */
    public static String nameOf(Object element)
    {
        HostEngine.Obj o = objOf(element);
        if (o != null) return o.name;
        return element instanceof Selectable ? ((Selectable) element).getHierName() : String.valueOf(element);
    }

    public String getHierNameLH(Object element)
    {
        return element == null ? null : nameOf(element);
    }

    public AHInstance findInstanceLH(String name)
    {
        HostEngine.Obj o = HostEngine.find("cell", name);
        return o == null ? null : new AHInstance(HostEngine.handleOf(o));
    }

    public AHNet findNetLH(String name)
    {
        HostEngine.Obj o = HostEngine.find("net", name);
        return o == null ? null : new AHNet(HostEngine.handleOf(o));
    }

    /** The selected objects of the class. */
    public static <T> List<T> filterByType(Floorplan fp, List<Selectable> selection, Class<T> cls)
    {
        List<T> out = new ArrayList<T>();
        if (selection != null) for (Selectable s : selection) if (cls.isInstance(s)) out.add(cls.cast(s));
        return out;
    }

    /** The pins and ports among the objects, and those on the selected nets. */
    public List<AHElement> getConnectedPinsAndPorts(List<Selectable> selection)
    {
        List<AHElement> out = new ArrayList<AHElement>();
        for (Selectable s : selection)
        {
            HostEngine.Obj o = objOf(s);
            if (o == null) continue;
            if ((o.type.equals("pin") || o.type.equals("port")) && s instanceof AHElement) out.add((AHElement) s);
            else if (o.type.equals("net"))
                for (String t : new String[] { "pin", "port" })
                    for (HostEngine.Obj p : HostEngine.all(t))
                        if (p.str("NET").equals(o.name))
                        {
                            out.add(t.equals("pin") ? new AHInstTerm(HostEngine.handleOf(p)) : new AHTerminal(HostEngine.handleOf(p)));
                        }
        }
        return out;
    }

    public boolean isDontTouch(TclObject obj)
    {
        HostEngine.Obj o = objOf(obj);
        return o != null && (o.str("DONT_TOUCH").equals("1") || o.str("DONT_TOUCH").equalsIgnoreCase("true"));
    }

    /** Sets the DONT_TOUCH property through the engine; false where the command fails. */
    public boolean setDontTouch(TclObject obj, boolean dontTouch)
    {
        HostEngine.Obj o = objOf(obj);
        if (o == null) return false;
        String cmd = "set_property DONT_TOUCH " + dontTouch + " [get_" + o.type + "s " + TclArgs.quote(o.name) + "]";
        return CommandsProcessor.sharedInstance().execTclCommand(cmd) == 0;
    }

    /** True where none of the objects is DONT_TOUCH; else adds a message for each one that is. */
    public boolean assertCanTouch(Object element, List<String> messages)
    {
        HostEngine.Obj o = objOf(element);
        if (o == null || !(o.str("DONT_TOUCH").equals("1") || o.str("DONT_TOUCH").equalsIgnoreCase("true"))) return true;
        messages.add("'" + nameOf(element) + "' has the DONT_TOUCH property set.");
        return false;
    }

    public boolean assertCanTouch(List<?> elements, List<String> messages)
    {
        boolean ok = true;
        for (Object e : elements) ok &= assertCanTouch(e, messages);
        return ok;
    }

    // ---- I/O placement ----
    /** The package pins a port is placed on (its PACKAGE_PIN). */
    public Collection<PackagePin> getPackagePins(Object signal)
    {
        List<PackagePin> out = new ArrayList<PackagePin>();
        HostEngine.Obj o = objOf(signal);
        if (o == null) return out;
        for (String pin : o.str("PACKAGE_PIN").split("\\s+"))
        {
            HostEngine.Obj p = pin.isEmpty() ? null : HostEngine.find("package_pin", pin);
            if (p != null) out.add(new PackagePin(HostEngine.handleOf(p)));
        }
        return out;
    }

    /** The ports placed on a package pin, or the port itself. */
    public Collection<Signal> getSignals(Object obj)
    {
        List<Signal> out = new ArrayList<Signal>();
        HostEngine.Obj o = objOf(obj);
        if (o == null) return out;
        if (o.type.equals("port")) out.add(new Signal(HostEngine.handleOf(o)));
        else for (HostEngine.Obj port : HostEngine.all("port"))
            if (port.str("PACKAGE_PIN").equals(o.name)) out.add(new Signal(HostEngine.handleOf(port)));
        return out;
    }

    /** The I/O standards of the device that every one of the ports can take (by their DIRECTION). */
    public List<IOStandard> getCompatibleIOStandards(Collection<Signal> signals)
    {
        List<IOStandard> out = new ArrayList<IOStandard>();
        for (HostEngine.Obj std : HostEngine.all("io_standard"))
        {
            boolean ok = true;
            for (Signal s : signals)
            {
                HostEngine.Obj port = objOf(s);
                String dirs = std.str("DIRECTIONS");
                if (port != null && !dirs.isEmpty() && !dirs.contains(port.str("DIRECTION"))) ok = false;
            }
            if (ok) out.add(new IOStandard(HostEngine.handleOf(std)));
        }
        return out;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
