package ui.data.experiment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HEventMgr;
import ui.project.Project;

/**
 * Tells the views of a project about its runs: after a command that changes run states
 * (launch_runs, reset_runs, wait_on_run) its listeners get an event of type 156, after one that
 * adds or removes runs (create_run, delete_runs) one of type 165.
 */
public class ExpMgr
{
    public static final int RUN_STATUS_CHANGED = 156;
    public static final int RUNS_CHANGED = 165;

    private static ExpMgr ms_sharedInstance;

    private final Map<String, HEventMgr> m_listeners = new ConcurrentHashMap<String, HEventMgr>();

    private ExpMgr()
    {
        xperimenti.ExpMgr_addCommandListener(this::commandRun);
    }

    public static synchronized ExpMgr sharedInstance()
    {
        if (ms_sharedInstance == null) ms_sharedInstance = new ExpMgr();
        return ms_sharedInstance;
    }

    public void addEventListener(Project project, HEventListener l)
    {
        if (project != null) m_listeners.computeIfAbsent(project.getName(), k -> new HEventMgr()).addListener(l);
    }

    public void removeEventListener(Project project, HEventListener l)
    {
        HEventMgr mgr = project == null ? null : m_listeners.get(project.getName());
        if (mgr != null) mgr.removeListener(l);
    }

    private void commandRun(String cmd)
    {
        String name = cmd.trim().split("\\s+", 2)[0];
        int type;
        if (name.equals("launch_runs") || name.equals("reset_runs") || name.equals("reset_run") || name.equals("wait_on_run")) type = RUN_STATUS_CHANGED;
        else if (name.equals("create_run") || name.equals("delete_runs")) type = RUNS_CHANGED;
        else return;
        Project project = Project.getCurrentProject();
        HEventMgr mgr = project == null ? null : m_listeners.get(project.getName());
        if (mgr == null) return;
        HEvent event = new HEvent(type, this, project);
        // The engine tells its listeners before it runs the command: the views hear of it once it has run.
        SwingUtilities.invokeLater(() -> mgr.fireEvent(event));
    }
}
