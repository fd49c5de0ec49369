package ui.project;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ui.data.Board;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHNetlist;
import ui.data.chipscope.DebugCoreMgr;
import ui.data.chipscope.DebugProbeManager;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;
import ui.data.coregen.IPMgr;
import ui.data.design.FileMgr;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.data.device.arch.Arch;
import ui.data.device.model.DeviceInfo;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunMgr;
import ui.data.partition.PartitionMgr;
import ui.data.systembuilder.RSBSystem;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.utils.time.HSwingTimer;

/**
 * A project open in the engine ("project" objects made by create_project / open_project): its
 * part, board, runs, file sets, designs and modes. Answers from the engine's object and its
 * properties; views listen to it for project events, and register their timers with it so that
 * closing the project stops them.
 */
public class Project extends ThinWrapper
{
    /** Listeners and timers per engine project, shared by all proxies of it. */
    private static final java.util.Map<Long, List<HEventListener>> ms_listeners = new java.util.concurrent.ConcurrentHashMap<Long, List<HEventListener>>();
    private static final java.util.Map<Long, List<HSwingTimer>> ms_timers = new java.util.concurrent.ConcurrentHashMap<Long, List<HSwingTimer>>();

    private final List<HEventListener> m_listeners;
    private final List<HSwingTimer> m_timers;

    public Project(long cPtr)
    {
        super(cPtr);
        m_listeners = ms_listeners.computeIfAbsent(cPtr, k -> new CopyOnWriteArrayList<HEventListener>());
        m_timers = ms_timers.computeIfAbsent(cPtr, k -> new CopyOnWriteArrayList<HSwingTimer>());
    }

    /** The engine's current project, or null when none is open. */
    public static Project getCurrentProject()
    {
        HostEngine.Obj o = HostEngine.current("project");
        return o == null ? null : new Project(HostEngine.handleOf(o));
    }

    private HostEngine.Obj obj()
    {
        return HostEngine.obj(m_cPtr);
    }

    private static <T> T wrap(String type, String name, java.util.function.LongFunction<T> ctor)
    {
        if (name == null || name.isEmpty()) return null;
        HostEngine.Obj o = HostEngine.find(type, name);
        return o == null ? null : ctor.apply(HostEngine.handleOf(o));
    }

    private <T> T child(String type, java.util.function.LongFunction<T> ctor)
    {
        return ctor.apply(HostEngine.handleOf(HostEngine.create(type, getName())));
    }

    public String getName()
    {
        HostEngine.Obj o = obj();
        return o == null ? "" : o.name;
    }

    @Override
    public String toString()
    {
        return getName();
    }

    // ---- files and folders ----
    public String getDirectoryName()
    {
        String dir = str("DIR");
        return dir.isEmpty() ? new File(System.getProperty("user.dir"), getName()).getPath() : dir;
    }

    public String getFileName() { return getDirectoryName() + File.separator + getName() + ".xpr"; }
    public String getFilePath() { return getFileName(); }
    public FileMgr getFileMgr() { return child("file_mgr", FileMgr::new); }
    public FileSet getActiveCnsSet() { return wrap("fileset", str("CONSTRSET").isEmpty() ? "constrs_1" : str("CONSTRSET"), FileSet::new); }
    public boolean hasSources() { return !HostEngine.all("file").isEmpty(); }
    /** Output products can be made for IP sources that are not locked. */
    public boolean canGenerateOutputProducts(SrcFile file) { return file != null && !isReadOnly(); }

    // ---- part and board ----
    public DeviceInfo getPart() { String p = str("PART"); return p.isEmpty() ? null : DeviceInfo.forName(p); }
    public String getPartNamePretty() { DeviceInfo p = getPart(); return p == null ? "" : p.getName(); }
    public Object getTargetDevice() { Board b = getBoard(); return b != null ? b : getPart(); }
    public Arch getArch() { DeviceInfo p = getPart(); return p == null ? null : p.getArch(); }
    public Board getBoard() { return wrap("board", str("BOARD_PART"), Board::new); }
    public boolean isEverest() { Arch a = getArch(); return a != null && a.isEverest(); }
    public boolean isNextgenVersal() { return isEverest() && getPartNamePretty().startsWith("xc2v"); }
    public boolean isSpartanuplus() { DeviceInfo p = getPart(); return p != null && p.getDevice().startsWith("xcsu"); }

    public String getTargetLanguage() { String l = str("TARGET_LANGUAGE"); return l.isEmpty() ? "Verilog" : l; }
    public String getTargetSimulationLanguage() { String l = str("SIMULATOR_LANGUAGE"); return l.isEmpty() ? "Mixed" : l; }
    public String getTargetSimulator() { String s = str("TARGET_SIMULATOR"); return s.isEmpty() ? "XSim" : s; }

    // ---- modes ----
    public boolean isDiskless() { return flag("IS_DISKLESS") || str("DIR").isEmpty() && flag("IN_MEMORY"); }
    public boolean isIPOnly() { return flag("IS_IP_ONLY"); }
    public boolean isRTLKernelOnly() { return flag("IS_RTL_KERNEL"); }
    public boolean isEditIP() { return flag("IS_EDIT_IP"); }
    public boolean isExample() { return flag("IS_EXAMPLE"); }
    public boolean isReadOnly() { return flag("IS_READONLY"); }
    public boolean isScratchMode() { return flag("IS_SCRATCH"); }
    public boolean isPRFlow() { return flag("PR_FLOW"); }
    public boolean isAbstractShellSupported() { return isPRFlow() && (isEverest() || getArch() != null && getArch().is8orNewer()); }
    public boolean isCheckpoint() { return str("DESIGN_MODE").equalsIgnoreCase("Checkpoint"); }
    public boolean isPinPlanningMode() { return str("DESIGN_MODE").equalsIgnoreCase("PinPlanning"); }
    public boolean isGateLevelMode() { return str("DESIGN_MODE").equalsIgnoreCase("GateLvl"); }
    public boolean isRTLMode() { String m = str("DESIGN_MODE"); return m.isEmpty() || m.equalsIgnoreCase("RTL"); }

    // ---- runs ----
    public ExpRunMgr getRunMgr() { return child("run_mgr", ExpRunMgr::new); }
    public ui.data.systembuilder.RSBMgr getRSBMgr() { return child("rsb_mgr", ui.data.systembuilder.RSBMgr::new); }

    private ExpRun run(String prop, boolean impl)
    {
        ExpRun r = wrap("run", str(prop), ExpRun::new);
        if (r != null) return r;
        for (HostEngine.Obj o : HostEngine.all("run"))
        {
            ExpRun x = new ExpRun(HostEngine.handleOf(o));
            if (x.isImplementation() == impl) return x;
        }
        return null;
    }

    public ExpRun getCurrSynthRun() { return run("CURRENT_SYNTH_RUN", false); }
    public ExpRun getCurrImplRun() { return run("CURRENT_IMPL_RUN", true); }
    public boolean isCurrSynthRunDone() { ExpRun r = getCurrSynthRun(); return r != null && r.isDone(); }
    public boolean isCurrentRun(ExpRun run) { return run != null && (run.equals(getCurrSynthRun()) || run.equals(getCurrImplRun())); }
    public boolean isSynthesisRunning() { ExpRun r = getCurrSynthRun(); return r != null && r.isRunning(); }
    public boolean isImplementationRunning() { ExpRun r = getCurrImplRun(); return r != null && r.isRunning(); }

    /** The runs that are running or queued. */
    public ArrayList<ExpRun> getActiveRuns()
    {
        ArrayList<ExpRun> out = new ArrayList<ExpRun>();
        for (HostEngine.Obj o : HostEngine.all("run"))
        {
            ExpRun r = new ExpRun(HostEngine.handleOf(o));
            if (r.isRunning() || r.isQueued()) out.add(r);
        }
        return out;
    }

    // ---- designs ----
    public Design getCurrentDesign() { HostEngine.Obj o = HostEngine.current("design"); return o == null ? null : new Design(HostEngine.handleOf(o)); }
    public Design getEmptyDesign() { return new Design(HostEngine.handleOf(HostEngine.create("design", getName() + "_empty"))); }
    public Design getCheckpointDesign() { Design d = getCurrentDesign(); return d != null && d.getType() == Design.Type.CHECKPOINT ? d : null; }

    /** The open designs of the given type. */
    public Collection<Design> getDesign(Design.Type type)
    {
        List<Design> out = new ArrayList<Design>();
        for (HostEngine.Obj o : HostEngine.all("design"))
        {
            Design d = new Design(HostEngine.handleOf(o));
            if (type == null || d.getType() == type) out.add(d);
        }
        return out;
    }

    public AHNetlist getNetlist(AHElement element) { return child("netlist", AHNetlist::new); }

    // ---- managers ----
    public IPMgr getIPMgr() { return child("ip_mgr", IPMgr::new); }
    public DebugCoreMgr getDebugCoreMgr(Object netlist) { return child("debug_core_mgr", DebugCoreMgr::new); }
    public DebugProbeManager getDebugProbeManager() { return child("debug_probe_mgr", DebugProbeManager::new); }
    public PartitionMgr getPartitionMgr() { return child("partition_mgr", PartitionMgr::new); }
    public NocViewMgr getNocViewMgr() { return child("noc_view_mgr", NocViewMgr::new); }

    public List<RSBSystem> getAllRSBSystem()
    {
        List<RSBSystem> out = new ArrayList<RSBSystem>();
        for (HostEngine.Obj o : HostEngine.all("bd_design")) out.add(new RSBSystem(HostEngine.handleOf(o)));
        return out;
    }

    // ---- events and timers ----
    public void addEventListener(HEventListener l) { if (l != null && !m_listeners.contains(l)) m_listeners.add(l); }
    public void removeEventListener(HEventListener l) { m_listeners.remove(l); }
    public void fireEvent(HEvent event) { for (HEventListener l : m_listeners) l.handleEvent(event); }
    public void registerTimer(HSwingTimer timer) { if (timer != null) m_timers.add(timer); }
    public void unregisterTimer(HSwingTimer timer) { m_timers.remove(timer); }

    /** Stops the timers that views registered: the project is closing. */
    public void stopTimers()
    {
        for (HSwingTimer t : m_timers) t.stop();
        m_timers.clear();
    }
}
