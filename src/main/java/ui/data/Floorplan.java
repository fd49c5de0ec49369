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
import ui.data.common.TclAny;
import ui.data.common.TclObject;
import ui.data.common.ThinWrapper;
import ui.data.device.io.IOStandard;
import ui.data.device.model.DeviceModel;
import ui.data.device.model.DeviceOracle;
import ui.data.device.pkge.DevicePackage;
import ui.data.device.pkge.PackagePin;
import ui.data.device.view.fed.RouteApi;
import ui.data.device.view.floorplan.ConstraintsHandler;
import ui.data.floorplan.floorplani;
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
        return floorplani.Floorplan_getName(m_cPtr);
    }

    public Design getDesign()
    {
        long d = floorplani.Floorplan_getDesign(m_cPtr);
        return d == 0 ? null : new Design(d);
    }

    public Project getProject()
    {
        long p = floorplani.Floorplan_getProject(m_cPtr);
        return p == 0 ? null : new Project(p);
    }

    public Netlist getNetlist() { return new Netlist(floorplani.Floorplan_getNetlist(m_cPtr)); }
    public SelectionMgr getSelectionMgr() { Design d = getDesign(); return d == null ? null : d.getSelection(); }
    public DeviceModel getDeviceModel() { return new DeviceModel(floorplani.Floorplan_getDeviceModel(m_cPtr)); }
    public DeviceOracle getDeviceOracle() { return new DeviceOracle(floorplani.Floorplan_getDeviceOracle(m_cPtr)); }
    public DevicePackage getDevicePackage() { return new DevicePackage(floorplani.Floorplan_getDevicePackage(m_cPtr)); }
    /** The managers of each floorplan (by the engine object they stand for), made once. */
    private static final java.util.Map<Long, Object> ms_managers = new java.util.concurrent.ConcurrentHashMap<Long, Object>();

    private static <T> T manager(long handle, Class<T> cls, java.util.function.LongFunction<T> make)
    {
        return cls.cast(ms_managers.computeIfAbsent(handle, make::apply));
    }

    public ConstraintsHandler getConstraintsHandler() { return manager(floorplani.Floorplan_getConstraintsHandler(m_cPtr), ConstraintsHandler.class, h -> new ConstraintsHandler()); }
    public PlaceApi getPlaceApi() { return manager(floorplani.Floorplan_getPlaceApi(m_cPtr), PlaceApi.class, h -> new PlaceApi()); }
    public RouteApi getRouteApi() { return manager(floorplani.Floorplan_getRouteApi(m_cPtr), RouteApi.class, RouteApi::new); }
    public NocHipConstrMgr getHIPConstrMgr() { return manager(floorplani.Floorplan_getHIPConstrMgr(m_cPtr), NocHipConstrMgr.class, h -> new NocHipConstrMgr()); }

    /** The NoC solution no longer matches the NoC constraints (set until the NoC is solved again). */
    public boolean isNocSolutionStale() { return flag("NOC_SOLUTION_STALE"); }

    // ---- netlist objects ----
    /** The engine object behind a proxy (a Tcl object, or a proxy holding its handle), or null. */
    public static TclAny objOf(Object element)
    {
        TclAny any = element instanceof TclObject ? ((TclObject) element).getTclAny()
            : element instanceof ThinWrapper ? new TclAny(((ThinWrapper) element).getCPtr()) : null;
        return any == null || any.getType().isEmpty() ? null : any;
    }

    /** The hierarchical name of a netlist object. */
    public static String nameOf(Object element)
    {
        TclAny o = objOf(element);
        if (o != null) return o.getName();
        return element instanceof Selectable ? ((Selectable) element).getHierName() : String.valueOf(element);
    }

    public String getHierNameLH(Object element)
    {
        return element == null ? null : nameOf(element);
    }

    public AHInstance findInstanceLH(String name)
    {
        long h = floorplani.Floorplan_findInstanceLH(m_cPtr, name);
        return h == 0 ? null : new AHInstance(h);
    }

    public AHNet findNetLH(String name)
    {
        long h = floorplani.Floorplan_findNetLH(m_cPtr, name);
        return h == 0 ? null : new AHNet(h);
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
            TclAny o = objOf(s);
            if (o == null) continue;
            String type = o.getType();
            if ((type.equals("pin") || type.equals("port")) && s instanceof AHElement) out.add((AHElement) s);
            else if (type.equals("net"))
                for (long h : floorplani.Floorplan_getConnectedPinsAndPorts(m_cPtr, o.getObjectPtr()))
                {
                    out.add(new TclAny(h).getType().equals("pin") ? new AHInstTerm(h) : new AHTerminal(h));
                }
        }
        return out;
    }

    public boolean isDontTouch(TclObject obj)
    {
        TclAny o = objOf(obj);
        return o != null && (o.getProperty("DONT_TOUCH").equals("1") || o.getProperty("DONT_TOUCH").equalsIgnoreCase("true"));
    }

    /** Sets the DONT_TOUCH property through the engine; false where the command fails. */
    public boolean setDontTouch(TclObject obj, boolean dontTouch)
    {
        TclAny o = objOf(obj);
        if (o == null) return false;
        String cmd = "set_property DONT_TOUCH " + dontTouch + " [get_" + o.getType() + "s " + TclArgs.quote(o.getName()) + "]";
        return CommandsProcessor.sharedInstance().execTclCommand(cmd) == 0;
    }

    /** True where none of the objects is DONT_TOUCH; else adds a message for each one that is. */
    public boolean assertCanTouch(Object element, List<String> messages)
    {
        TclAny o = objOf(element);
        if (o == null || !(o.getProperty("DONT_TOUCH").equals("1") || o.getProperty("DONT_TOUCH").equalsIgnoreCase("true"))) return true;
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
        TclAny o = objOf(signal);
        if (o == null) return out;
        for (long h : floorplani.Floorplan_getPackagePins(m_cPtr, o.getObjectPtr())) out.add(new PackagePin(h));
        return out;
    }

    /** The ports placed on a package pin, or the port itself. */
    public Collection<Signal> getSignals(Object obj)
    {
        List<Signal> out = new ArrayList<Signal>();
        TclAny o = objOf(obj);
        if (o == null) return out;
        for (long h : floorplani.Floorplan_getSignals(m_cPtr, o.getObjectPtr())) out.add(new Signal(h));
        return out;
    }

    /** The I/O standards of the device that every one of the ports can take (by their DIRECTION). */
    public List<IOStandard> getCompatibleIOStandards(Collection<Signal> signals)
    {
        List<IOStandard> out = new ArrayList<IOStandard>();
        long[] ports = new long[signals.size()];
        int i = 0;
        for (Signal s : signals)
        {
            TclAny port = objOf(s);
            ports[i++] = port == null ? 0 : port.getObjectPtr();
        }
        for (long h : floorplani.Floorplan_getCompatibleIOStandards(m_cPtr, ports)) out.add(new IOStandard(h));
        return out;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
