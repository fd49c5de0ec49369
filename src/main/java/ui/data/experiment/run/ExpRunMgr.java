package ui.data.experiment.run;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ui.data.common.ThinWrapper;
import ui.data.experiment.ExpGraph;
import ui.data.experiment.xperimenti;
import ui.views.task.PlanAheadTab;

/**
 * Proxy of the engine's ExpRunMgr object.
 */
public class ExpRunMgr extends ThinWrapper
{
    /** Gives the runs a view shows (the design runs view), which the run graph is then made of. */
    public interface RunGetter
    {
        Collection<ExpRun> getAllRuns();

        /** Reads the runs again. */
        void reload();
    }

    /** The run getter of each run manager, shared by all its proxies. */
    private static final Map<Long, RunGetter> ms_getters = new ConcurrentHashMap<Long, RunGetter>();

    public ExpRunMgr(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return xperimenti.ExpRunMgr_getName(m_cPtr);
    }

    /** Sets (or, with null, clears) the view that gives the runs. */
    public void setRunGetter(RunGetter getter)
    {
        if (getter == null) ms_getters.remove(m_cPtr); else ms_getters.put(m_cPtr, getter);
    }

    /** All runs of the project. */
    public List<ExpRun> getAllRuns()
    {
        List<ExpRun> out = new ArrayList<ExpRun>();
        for (long cPtr : xperimenti.ExpRunMgr_getAllRuns(m_cPtr)) out.add(new ExpRun(cPtr));
        return out;
    }

    /** The runs of the lists (any may be null) once each: the runs to reset before a launch. */
    @SafeVarargs
    public final ArrayList<ExpRun> getFailedStaleRuns(Collection<ExpRun>... lists)
    {
        ArrayList<ExpRun> out = new ArrayList<ExpRun>();
        for (Collection<ExpRun> l : lists) if (l != null) for (ExpRun r : l) if (!out.contains(r)) out.add(r);
        return out;
    }

    /**
     * Where the run's design refers to modules of block designs that have changed, asks whether
     * to update them first: 0 where they are to be updated, 1 where not (or none are stale).
     */
    public int checkForStaleModuleReference(java.awt.Component parent, ExpRun run)
    {
        if (!xperimenti.ExpRunMgr_hasStaleModuleReference(m_cPtr)) return 1;
        int answer = javax.swing.JOptionPane.showConfirmDialog(parent, "The design refers to modules that are out of date. Update them before launching "
            + (run == null ? "the run" : run.getName()) + "?", "Out-of-date Module References", javax.swing.JOptionPane.YES_NO_OPTION);
        return answer == javax.swing.JOptionPane.YES_OPTION ? 0 : 1;
    }

    /**
     * Where runs above the run are out of date, asks whether to reset and rerun them first.
     * @return -1 where none is out of date (no question), else the JOptionPane answer
     */
    public int checkStaleParentRun(java.awt.Component parent, ExpRun run)
    {
        ArrayList<ExpRun> stale = run == null ? new ArrayList<ExpRun>() : run.getStaleParentRuns();
        if (stale.isEmpty()) return -1;
        return javax.swing.JOptionPane.showConfirmDialog(parent, "The runs " + stale + " that " + run.getName()
            + " depends on are out of date. Reset and rerun them?", "Out-of-date Runs", javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
    }

    /** The project has an out-of-context run (of an IP or a block). */
    public boolean hasOOCRun()
    {
        for (ExpRun r : getAllRuns()) if (r.isOOCRun()) return true;
        return false;
    }

    /**
     * The graph of the runs (each run under its parent run): the runs of the design runs view
     * where asked and a view gives them, else all runs.
     */
    public ExpGraph getExpGraph(PlanAheadTab tab, boolean fromDesignRunsView)
    {
        RunGetter getter = ms_getters.get(m_cPtr);
        return new ExpGraph(fromDesignRunsView && getter != null ? new ArrayList<ExpRun>(getter.getAllRuns()) : getAllRuns());
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
