package ui.menu;

import java.util.ArrayList;
import java.util.Collection;

import ui.cmd.CommandsProcessor;
import ui.data.experiment.ExpNode;
import ui.data.experiment.run.ExpRun;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.RDICommands;
import ui.views.BaseTab;

/**
 * The commands on the runs chosen in the runs view, and when each can run: launching and
 * resetting go to the engine as Tcl on the chosen runs; importing results, viewing reports and
 * editing options are the tab's commands, on one run.
 */
public class ExpRunMenu extends PABaseMenu
{
    private final Collection<ExpRun> m_runs;
    /** Group (out-of-context root) nodes chosen besides the runs. */
    private final Collection<ExpNode> m_groupNodes;

    public ExpRunMenu(BaseTab tab, Collection<ExpRun> runs)
    {
        this(tab, new ArrayList<>(), runs);
    }

    public ExpRunMenu(BaseTab tab, Collection<ExpNode> groupNodes, Collection<ExpRun> runs)
    {
        super(tab, runs);
        m_runs = runs;
        m_groupNodes = groupNodes;
    }

    private boolean isAnyBusy()
    {
        for (ExpRun run : m_runs)
        {
            if (run.isRunning() || run.isQueued()) return true;
        }
        return false;
    }

    /** @return the one run chosen (and no group), or null */
    private ExpRun getSingleRun()
    {
        return (m_runs.size() == 1 && m_groupNodes.isEmpty()) ? m_runs.iterator().next() : null;
    }

    private boolean canRun(CommandName cmd)
    {
        CommandHandler handler = m_tab == null ? null : m_tab.findCommand(cmd);
        return handler != null && handler.canRunCommand();
    }

    private void run(CommandName cmd)
    {
        CommandHandler handler = m_tab == null ? null : m_tab.findCommand(cmd);
        if (handler != null) handler.runCommand();
    }

    /** The runs' names as a Tcl list. */
    private String runNames()
    {
        StringBuilder sb = new StringBuilder("[get_runs {");
        for (ExpRun run : m_runs)
        {
            sb.append(' ').append('{').append(run.getName()).append('}');
        }
        return sb.append(" }]").toString();
    }

    public boolean isEnableResetRuns()
    {
        return !m_runs.isEmpty() && !isAnyBusy();
    }

    public boolean isEnableImportRun()
    {
        ExpRun run = getSingleRun();
        return run != null && run.isDone() && canRun(RDICommands.IMPORT_RESULTS);
    }

    public boolean isEnableViewReports()
    {
        ExpRun run = getSingleRun();
        return run != null && (run.isDone() || run.isFailed()) && canRun(RDICommands.VIEW_REPORTS);
    }

    public boolean isEnableEditOptions()
    {
        ExpRun run = getSingleRun();
        return run != null && !run.isRunning() && !run.isQueued() && canRun(RDICommands.EDIT_OPTIONS);
    }

    public boolean isEnableLaunchRuns()
    {
        return !m_runs.isEmpty() && !isAnyBusy();
    }

    /** A run that is done has no next step. */
    public boolean isEnableLaunchNextStep()
    {
        if (!isEnableLaunchRuns()) return false;
        for (ExpRun run : m_runs)
        {
            if (run.isDone()) return false;
        }
        return true;
    }

    /** Every run must have completed a step to go back from. */
    public boolean isEnableResetToPrevStep()
    {
        if (m_runs.isEmpty() || isAnyBusy()) return false;
        for (ExpRun run : m_runs)
        {
            if (run.getLatestStep() == null) return false;
        }
        return true;
    }

    public void importRun()
    {
        run(RDICommands.IMPORT_RESULTS);
    }

    public void viewReports()
    {
        run(RDICommands.VIEW_REPORTS);
    }

    public void editOptions()
    {
        run(RDICommands.EDIT_OPTIONS);
    }

    /** @param isNextStep true to run only the next step of each run */
    public void launchRuns(boolean isNextStep)
    {
        if (m_runs.isEmpty()) return;
        CommandsProcessor.sharedInstance().execTclCommand("launch_runs " + (isNextStep ? "-next_step " : "") + runNames());
    }

    public void launchNextStep()
    {
        launchRuns(true);
    }

    public void resetToPrevStep()
    {
        if (m_runs.isEmpty()) return;
        CommandsProcessor.sharedInstance().execTclCommand("reset_runs -prev_step " + runNames());
    }
}
