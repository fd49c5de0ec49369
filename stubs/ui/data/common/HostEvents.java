package ui.data.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongFunction;

import javax.swing.SwingUtilities;

import ui.MainWindow;
import ui.PlanAhead;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.msgmgr.messagemanageri;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.message.MsgInstance;
import ui.project.Project;
import ui.views.ProjectTab;

/*
 * Stand-in for what the engine tells the program of the commands it runs: the Tcl events about projects, runs
 * and hardware, the selection that the command handlers read, and the error message of a failing command.
 * The notices of a command are queued while it runs and handed on once it is done, on the thread that ran it.
 */
public final class HostEvents
{
    /** The notices of the command that the thread runs. */
    private static final ThreadLocal<List<Runnable>> ms_pending = ThreadLocal.withInitial(ArrayList::new);
    /** The program's proxy of each engine type that the views select. */
    private static final Map<String, LongFunction<Selectable>> ms_proxies = new HashMap<String, LongFunction<Selectable>>();
    static
    {
        ms_proxies.put("file", ui.data.design.SrcFile::new);
        ms_proxies.put("fileset", ui.data.design.FileSet::new);
        ms_proxies.put("run", ui.data.experiment.run.ExpRun::new);
        ms_proxies.put("cell", ui.data.Instance::new);
        ms_proxies.put("net", ui.data.netlist.Net::new);
        ms_proxies.put("pin", ui.data.netlist.InstTerm::new);
        ms_proxies.put("port", ui.data.netlist.Terminal::new);
        ms_proxies.put("bd_cell", ui.data.systembuilder.RSBBlock::new);
        ms_proxies.put("hw_device", ui.data.labtools.HardwareDevice::new);
        ms_proxies.put("hw_target", ui.data.labtools.HardwareTarget::new);
        ms_proxies.put("hw_ila", ui.data.labtools.HardwareIla::new);
        ms_proxies.put("hw_probe", ui.data.chipscope.DebugProbe::new);
        ms_proxies.put("hw_cfgmem", ui.data.labtools.vdp.HardwareCfgMem::new);
        ms_proxies.put("hw_sio_scan", ui.data.labtools.serial.HardwareSioScan::new);
        ms_proxies.put("bd_port", ui.data.systembuilder.RSBBasePort::new);
        ms_proxies.put("package_pin", ui.data.device.pkge.PackagePin::new);
        ms_proxies.put("iobank", ui.data.device.io.IOBank::new);
        ms_proxies.put("site", ui.data.device.site.Site::new);
    }

    private HostEvents()
    {
    }

    private static void queue(Runnable notice)
    {
        ms_pending.get().add(notice);
    }

    /** Hands on the notices of the command that the thread ran. */
    static void flush()
    {
        List<Runnable> notices = new ArrayList<Runnable>(ms_pending.get());
        ms_pending.get().clear();
        for (Runnable notice : notices) notice.run();
    }

    /** A Tcl event whose data is the engine object (none: null). */
    public static void fire(RDITclEventType type, Object source, boolean before, HostEngine.Obj data)
    {
        long handle = HostEngine.handleOf(data);
        queue(() -> HTclEventBroker.sharedInstance().fireTclEvent(new HTclEvent(type, source, before, 0, handle)));
    }

    /** A change of the object's settings, told to the listeners of its proxy (the source), the object's handle the event's key. */
    static void changed(RDITclEventType type, Object source, HostEngine.Obj o)
    {
        long handle = HostEngine.handleOf(o);
        queue(() -> HTclEventBroker.sharedInstance().fireTclEvent(new HTclEvent(type, source, false, handle, handle)));
    }

    /** A run event, told to the listeners of the current project. */
    static void run(RDITclEventType type, HostEngine.Obj run)
    {
        HostEngine.Obj project = HostEngine.current("project");
        fire(type, project == null ? null : new Project(HostEngine.handleOf(project)), false, run);
    }

    /**
     * The selection of the current project's tab becomes the objects that the program has a proxy of; with
     * remove, they leave it (all of them where none is named).
     */
    static void select(List<HostEngine.Obj> objects, boolean remove, boolean all)
    {
        List<Selectable> proxies = new ArrayList<Selectable>();
        for (HostEngine.Obj o : objects)
        {
            LongFunction<Selectable> proxy = ms_proxies.get(o.type);
            if (proxy != null) proxies.add(proxy.apply(HostEngine.handleOf(o)));
        }
        HostEngine.Obj project = HostEngine.current("project");
        Runnable change = () ->
        {
            MainWindow window = project == null ? null : PlanAhead.sharedInstance().getMainWindow(new Project(HostEngine.handleOf(project)));
            ProjectTab tab = window != null ? window.getActiveProjectTab() : PlanAhead.sharedInstance().getActiveProjectTab();
            if (tab == null) return;
            SelectionMgr selection = tab.getSelectionMgr();
            List<Selectable> kept = new ArrayList<Selectable>(selection.getSelectionList());
            if (all) kept.clear();
            else kept.removeAll(proxies);
            selection.replace((remove ? kept : proxies).iterator(), tab);
        };
        queue(() -> { if (SwingUtilities.isEventDispatchThread()) change.run(); else SwingUtilities.invokeLater(change); });
    }

    /** The error of a failing command, as a message of the engine's message manager. */
    static void error(String message)
    {
        String text = message.startsWith("ERROR: ") ? message.substring("ERROR: ".length()) : message;
        messagemanageri.sendMessage__SWIG_0(new MsgInstance(MsgInstance.MsgType.ERROR, "", text).getCPtr());
    }
}
