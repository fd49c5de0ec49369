package ui.project;

import ui.data.experiment.run.ExpRun;

/**
 * The state of a project's design runs in one line (the "bling" shown beside the project's name):
 * running, out of date, failed or complete, read from the current synthesis and implementation runs.
 */
public class ProjStateHelper
{
    private final Project m_project;
    private String m_bling = "";
    private boolean m_running;
    private boolean m_stale;
    private boolean m_failed;
    private boolean m_done;

    public ProjStateHelper(Project project)
    {
        m_project = project;
    }

    /** Reads the state of the runs again. */
    public void updateBlingString()
    {
        ExpRun synth = m_project.getCurrSynthRun();
        ExpRun impl = m_project.getCurrImplRun();
        ExpRun last = impl != null && !impl.getStatus().isEmpty() && !impl.getStatus().contains("Not started") ? impl : synth;
        String what = last == impl && impl != null ? "Implementation" : "Synthesis";
        m_running = !m_project.getRunningRuns().isEmpty();
        m_stale = !m_running && last != null && last.isStale();
        m_failed = !m_running && last != null && last.isFailed();
        m_done = !m_running && last != null && last.isDone();
        if (m_running) m_bling = "Running " + m_project.getRunningRuns().get(0).getStatus().replaceFirst("^Running\\s*", "");
        else if (m_stale) m_bling = what + " Out-of-date";
        else if (m_failed) m_bling = what + " Failed";
        else if (m_done) m_bling = what + " Complete";
        else m_bling = "Ready";
    }

    public String getBlingString() { return m_bling; }
    public boolean isRunning() { return m_running; }
    public boolean isStale() { return m_stale; }
    public boolean isFailed() { return m_failed; }
    public boolean isDone() { return m_done; }
}
