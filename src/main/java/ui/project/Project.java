/*
 * Wraps an engine project handle held in m_cPtr and answers each query by calling the engine or
 * reading a property through str and flag; the proxy keeps no state beyond the handle and the two
 * shared lists. Engine calls that return a pointer become new proxies, and a zero pointer gives
 * null wherever wrap or an explicit check is used. Listener and timer lists live in static maps
 * keyed by the handle, so every Project proxy built for the same engine project shares them. The
 * current synthesis and implementation runs fall back to the first run of their kind.
 */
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
import ui.data.common.ThinWrapper;
import ui.data.coregen.IPComponent;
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

    /**
     * These are the lists stored in the static maps for this handle, so a listener added through
     * one proxy is fired, and a timer registered through one is stopped, by any other proxy of the
     * same project.
     */
    private final List<HEventListener> m_listeners;
    private final List<HSwingTimer> m_timers;

    public Project(long cPtr)
    {
        super(cPtr);
        // computeIfAbsent on a ConcurrentHashMap makes each list at most once per handle, even
        // when proxies are built on several threads. Copy-on-write lists let fireEvent and
        // stopTimers iterate while entries are added or removed, without a
        // ConcurrentModificationException.
        m_listeners = ms_listeners.computeIfAbsent(cPtr, k -> new CopyOnWriteArrayList<HEventListener>());
        m_timers = ms_timers.computeIfAbsent(cPtr, k -> new CopyOnWriteArrayList<HSwingTimer>());
    }

    /** The engine's current project, or null when none is open. */
    public static Project getCurrentProject()
    {
        long ptr = projecti.Project_getCurrentProject();
        return ptr == 0 ? null : new Project(ptr);
    }

    /**
     * Shared helper for calls that return a pointer: 0 becomes null, and any other value is passed
     * to the constructor reference, as in wrap(ptr, FileSet::new).
     */
    private static <T> T wrap(long ptr, java.util.function.LongFunction<T> ctor)
    {
        return ptr == 0 ? null : ctor.apply(ptr);
    }

    public String getName()
    {
        return projecti.Project_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }

    // ---- files and folders ----
    public String getDirectoryName()
    {
        // An empty DIR property falls back to the JVM's working directory joined with the project
        // name, so user.dir /work and name p1 give /work/p1.
        String dir = str("DIR");
        return dir.isEmpty() ? new File(System.getProperty("user.dir"), getName()).getPath() : dir;
    }

    /**
     * Built from the directory rather than read from the engine: directory /work/p1 and name p1
     * give /work/p1/p1.xpr. getFilePath returns the same string.
     */
    public String getFileName() { return getDirectoryName() + File.separator + getName() + ".xpr"; }
    public String getFilePath() { return getFileName(); }
    public FileMgr getFileMgr() { return new FileMgr(projecti.Project_getFileMgr(m_cPtr)); }
    public FileSet getActiveCnsSet() { return wrap(projecti.Project_getActiveCnsSet(m_cPtr), FileSet::new); }
    public boolean hasSources() { return projecti.Project_hasSources(m_cPtr); }
    /** Output products can be made for IP sources that are not locked. */
    public boolean canGenerateOutputProducts(SrcFile file) { return file != null && !isReadOnly(); }

    // ---- part and board ----
    public DeviceInfo getPart() { String p = str("PART"); return p.isEmpty() ? null : DeviceInfo.forName(p); }
    /**
     * Returns an empty string instead of null when no part is set, so isNextgenVersal can call
     * startsWith on the result directly.
     */
    public String getPartNamePretty() { DeviceInfo p = getPart(); return p == null ? "" : p.getName(); }
    /**
     * A board takes precedence over the part. The result is a Board, a DeviceInfo or null, so
     * callers must check its type.
     */
    public Object getTargetDevice() { Board b = getBoard(); return b != null ? b : getPart(); }
    public Arch getArch() { DeviceInfo p = getPart(); return p == null ? null : p.getArch(); }
    public Board getBoard() { return wrap(projecti.Project_getBoard(m_cPtr), Board::new); }
    public boolean isEverest() { Arch a = getArch(); return a != null && a.isEverest(); }
    public boolean isNextgenVersal() { return isEverest() && getPartNamePretty().startsWith("xc2v"); }
    /**
     * Tests the device name from DeviceInfo, not the part name, and is false when no part is set.
     */
    public boolean isSpartanuplus() { DeviceInfo p = getPart(); return p != null && p.getDevice().startsWith("xcsu"); }

    /**
     * These three getters each read a property and substitute a fixed default when it is empty:
     * Verilog, Mixed and XSim.
     */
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
    /**
     * Needs the PR flow and either an Everest architecture or one that is8orNewer. A null
     * architecture makes the second test false rather than throwing.
     */
    public boolean isAbstractShellSupported() { return isPRFlow() && (isEverest() || getArch() != null && getArch().is8orNewer()); }
    public boolean isCheckpoint() { return str("DESIGN_MODE").equalsIgnoreCase("Checkpoint"); }
    public boolean isPinPlanningMode() { return str("DESIGN_MODE").equalsIgnoreCase("PinPlanning"); }
    public boolean isGateLevelMode() { return str("DESIGN_MODE").equalsIgnoreCase("GateLvl"); }
    /**
     * Unlike the other mode tests, an empty DESIGN_MODE counts as RTL mode.
     */
    public boolean isRTLMode() { String m = str("DESIGN_MODE"); return m.isEmpty() || m.equalsIgnoreCase("RTL"); }

    // ---- runs ----
    public ExpRunMgr getRunMgr() { return new ExpRunMgr(projecti.Project_getRunMgr(m_cPtr)); }
    /**
     * This manager getter and the ones below build a new proxy on every call.
     */
    public ui.data.systembuilder.RSBMgr getRSBMgr() { return new ui.data.systembuilder.RSBMgr(projecti.Project_getRSBMgr(m_cPtr)); }

    /** The project's runs, in the order they were made. */
    private List<ExpRun> getRuns()
    {
        List<ExpRun> out = new ArrayList<ExpRun>();
        for (long ptr : projecti.Project_getRuns(m_cPtr)) out.add(new ExpRun(ptr));
        return out;
    }

    /** The run the project names current, else its first run of that kind. */
    private ExpRun run(long current, boolean impl)
    {
        // A nonzero current handle wins. Otherwise the first run whose isImplementation equals
        // impl is used: with no current implementation run and runs synth_1, impl_1, impl_2, the
        // result is impl_1. Null when no run of that kind exists.
        if (current != 0) return new ExpRun(current);
        for (ExpRun x : getRuns())
        {
            if (x.isImplementation() == impl) return x;
        }
        return null;
    }

    public ExpRun getCurrSynthRun() { return run(projecti.Project_getCurrSynthRun(m_cPtr), false); }
    public ExpRun getCurrImplRun() { return run(projecti.Project_getCurrImplRun(m_cPtr), true); }
    public boolean isCurrSynthRunDone() { ExpRun r = getCurrSynthRun(); return r != null && r.isDone(); }
    /**
     * Compares with equals against newly built proxies, so the result depends on ExpRun equality
     * rather than object identity. A null run is never current.
     */
    public boolean isCurrentRun(ExpRun run) { return run != null && (run.equals(getCurrSynthRun()) || run.equals(getCurrImplRun())); }
    public boolean isSynthesisRunning() { ExpRun r = getCurrSynthRun(); return r != null && r.isRunning(); }
    public boolean isImplementationRunning() { ExpRun r = getCurrImplRun(); return r != null && r.isRunning(); }

    /** The active runs: the current synthesis and implementation runs, those that reports are added to. */
    public ArrayList<ExpRun> getActiveRuns()
    {
        ArrayList<ExpRun> out = new ArrayList<ExpRun>();
        // Puts the synthesis run first, then implementation, and skips nulls, so the list has
        // zero, one or two entries.
        for (ExpRun r : new ExpRun[] { getCurrSynthRun(), getCurrImplRun() }) if (r != null) out.add(r);
        return out;
    }

    /** The runs that are running or queued. */
    public ArrayList<ExpRun> getRunningRuns()
    {
        ArrayList<ExpRun> out = new ArrayList<ExpRun>();
        for (ExpRun r : getRuns())
        {
            // Queued runs count as running here. ProjStateHelper reads the status of the first
            // entry for its running text.
            if (r.isRunning() || r.isQueued()) out.add(r);
        }
        return out;
    }

    // ---- designs ----
    public Design getCurrentDesign() { return wrap(projecti.Project_getCurrentDesign(m_cPtr), Design::new); }
    public Design getEmptyDesign() { return new Design(projecti.Project_getEmptyDesign(m_cPtr)); }
    /**
     * Only the current design is considered, and only when Design.getType, which is derived from
     * its DESIGN_MODE text, says CHECKPOINT.
     */
    public Design getCheckpointDesign() { Design d = getCurrentDesign(); return d != null && d.getType() == Design.Type.CHECKPOINT ? d : null; }

    /** The open designs of the given type. */
    public Collection<Design> getDesign(Design.Type type)
    {
        List<Design> out = new ArrayList<Design>();
        for (long ptr : projecti.Project_getDesigns(m_cPtr))
        {
            Design d = new Design(ptr);
            // A null type keeps every open design. Otherwise the type is read from each design's
            // DESIGN_MODE, one property read per design.
            if (type == null || d.getType() == type) out.add(d);
        }
        return out;
    }

    public AHNetlist getNetlist(AHElement element) { return new AHNetlist(projecti.Project_getNetlist(m_cPtr)); }

    // ---- managers ----
    public IPMgr getIPMgr() { return new IPMgr(projecti.Project_getIPMgr(m_cPtr)); }
    public DebugCoreMgr getDebugCoreMgr(Object netlist) { return new DebugCoreMgr(projecti.Project_getDebugCoreMgr(m_cPtr)); }
    public DebugProbeManager getDebugProbeManager() { return new DebugProbeManager(projecti.Project_getDebugProbeManager(m_cPtr)); }
    public PartitionMgr getPartitionMgr() { return new PartitionMgr(projecti.Project_getPartitionMgr(m_cPtr)); }
    public NocViewMgr getNocViewMgr() { return new NocViewMgr(projecti.Project_getNocViewMgr(m_cPtr)); }
    /** The IP component that the project edits (a project that edits an IP). */
    public IPComponent getEditIPComponent() { return new IPComponent(projecti.Project_getEditIPComponent(m_cPtr), false); }

    public List<RSBSystem> getAllRSBSystem()
    {
        List<RSBSystem> out = new ArrayList<RSBSystem>();
        for (long ptr : projecti.Project_getAllRSBSystem(m_cPtr)) out.add(new RSBSystem(ptr));
        return out;
    }

    // ---- events and timers ----
    public void addEventListener(HEventListener l) { if (l != null && !m_listeners.contains(l)) m_listeners.add(l); }
    public void removeEventListener(HEventListener l) { m_listeners.remove(l); }
    /**
     * Runs on the caller's thread over a snapshot of the list, so a listener added during dispatch
     * is not called for this event. An exception thrown by a listener stops the remaining ones.
     */
    public void fireEvent(HEvent event) { for (HEventListener l : m_listeners) l.handleEvent(event); }
    /**
     * Null is ignored, but the same timer can be registered twice; unregisterTimer then removes
     * only one occurrence.
     */
    public void registerTimer(HSwingTimer timer) { if (timer != null) m_timers.add(timer); }
    public void unregisterTimer(HSwingTimer timer) { m_timers.remove(timer); }

    /** Stops the timers that views registered: the project is closing. */
    public void stopTimers()
    {
        // Stops each timer and then empties the shared list. The timers are then forgotten by
        // every proxy of the project, and a second call does nothing until new timers are
        // registered.
        for (HSwingTimer t : m_timers) t.stop();
        m_timers.clear();
    }
}
