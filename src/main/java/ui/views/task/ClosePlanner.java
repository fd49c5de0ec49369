package ui.views.task;

import java.util.List;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.views.ProjectTab;

/** Closes the designs of the current task before the main tab switches to another task. */
public class ClosePlanner {
    private final PlanAheadTab m_planAheadTab;

    public ClosePlanner(PlanAheadTab planAheadTab) {
        m_planAheadTab = planAheadTab;
    }

    /**
     * Ask to save the current task's changed designs, close them and their tabs, and show the task.
     * Nothing changes when the user cancels.
     */
    public void closeBeforeSwitchingPlanner(DesignTask task) {
        List<ProjectTab> tabs = m_planAheadTab.getTaskView(m_planAheadTab.getTask()).getProjectTabs();
        if (!new SaveProjectUtils(m_planAheadTab).checkSave("opening '" + task.getDesignName() + "'", tabs)) {
            return;
        }
        for (ProjectTab tab : tabs) {
            if (tab.getDesign() != null) {
                CommandsProcessor.sharedInstance().execTclCommand("close_design -design "
                    + TclArgs.quote(tab.getDesign().getName()));
            }
            m_planAheadTab.removeProjectTab(tab);
        }
        m_planAheadTab.viewTask(task);
    }
}
