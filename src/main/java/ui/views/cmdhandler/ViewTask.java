/*
 * Switches a planner tab to one DesignTask, the one fixed when the handler is built. canRun allows
 * the switch at once if that task's view already has an active project tab. Otherwise the project
 * state must fit the task. canShow sets visibility per task. run either shows the task view
 * directly, or first closes the current planner, or first offers to save the project and then
 * opens it from a callback. The handler name comes from the task caption.
 */
package ui.views.cmdhandler;

import ui.frmwork.cmd.CommandName;
import ui.project.Project;
import ui.utils.HSystem;
import ui.views.systembuilder.SystemTab;
import ui.views.task.ClosePlanner;
import ui.views.task.DesignTask;
import ui.views.task.PlanAheadTab;
import ui.views.task.ProjectTaskView;
import ui.views.task.SaveProjectUtils;

/**
 * Switch to a specific planner
 */
public class ViewTask extends BaseCommandHandler {

	/** View to display */
	protected DesignTask m_task;

	/** Planner tab used to launch the command */
	protected PlanAheadTab m_planAheadTab;


	public ViewTask(PlanAheadTab planAheadTab, DesignTask task) {
		super(planAheadTab);
		m_planAheadTab = planAheadTab;
		m_task = task;
	}

	@Override
	protected boolean canRun() {
		// If the target view already has an active project tab, the checks below are skipped, so
		// that view can still be opened.
		ProjectTaskView taskView = m_planAheadTab.getTaskView(m_task);
		if (taskView != null && taskView.getActiveProjectTab() != null) {
			return true;
		}

		Project project = m_planAheadTab.getProject();
		boolean hasProject = m_planAheadTab.hasProject();

		switch (m_task) {
		case RESULTS_ANALYSIS:
			// Needs a current implementation run, checked for null first, that reports it can
			// import.
			return hasProject && (project.getCurrImplRun() != null && project.getCurrImplRun().canImport());
		case NETLIST_PLANNING:
			// Two project kinds qualify: an RTL project whose current synthesis run is done, or a
			// gate-level project.
			return hasProject && ((project.isRTLMode() && project.isCurrSynthRunDone()) || project.isGateLevelMode());
		case RTL_PLANNING:
		case RTL_DATAFLOW:
			return hasProject && project.isRTLMode();
		case PROGRAM_DEBUG:
			return HSystem.isLabtoolsMode();
		case IP_INTEGRATOR:
			// Needs at least one RSB system in the project.
			return hasProject && project.getAllRSBSystem().size() > 0;
		default:
			return hasProject;
		}
	}

	@Override
	public boolean canShow() {
		Project project = m_mainWindow.getProject();
		// The project must exist, must not be diskless or IP-only, and the app must not be in
		// labtools standalone mode.
		boolean canOpen = project != null && !project.isDiskless() && !project.isIPOnly() && !HSystem.isLabtoolsStandaloneMode();
		switch (m_task) {
		case RESULTS_ANALYSIS:
		case NETLIST_PLANNING:
			return m_planAheadTab.hasProject() && !m_planAheadTab.getProject().isPinPlanningMode() && canOpen && !HSystem.isLabtoolsStandaloneMode();
		case RTL_PLANNING:
		case RTL_DATAFLOW:
			return m_planAheadTab.hasProject() && m_planAheadTab.getProject().isRTLMode() && canOpen && !HSystem.isLabtoolsStandaloneMode();
		case PROGRAM_DEBUG:
			return m_planAheadTab.hasProject() && !m_planAheadTab.getProject().isPinPlanningMode();
		case IP_INTEGRATOR:
			// In lite mode the only condition is that the active tab is not already a SystemTab.
			// No project is needed.
			if (HSystem.isVivadoLiteMode()) {
				return !(m_planAheadTab.getActiveProjectTab() instanceof SystemTab);
			} else {
				return !HSystem.isLabtoolsStandaloneMode() && m_planAheadTab.hasProject() && !m_planAheadTab.getProject().isCheckpoint();
			}
		case IO_EMPTY_PLANNING:
			return m_planAheadTab.hasProject() && m_planAheadTab.getProject().isPinPlanningMode() && !HSystem.isLabtoolsStandaloneMode();
		case SIMULATION:
			// This case tests m_project, not the planner tab's project.
			return m_project!= null && !m_project.isPinPlanningMode() && !HSystem.isLabtoolsStandaloneMode() && !m_project.isCheckpoint();
		case PROJECT_MANAGER:
			return m_planAheadTab.hasProject() && !m_planAheadTab.getProject().isCheckpoint();
		}
		// Tasks not listed above fall back to the base class rule.
		return super.canShow();
	}

	/**
	* Execute the command
	*/
	@Override
	public void runInTask(CommandName cmd, DesignTask task) {
		// The cmd and task arguments are ignored. It always acts on m_task, and only when
		// canRunCommand passes.
		if (canRunCommand()) {
			runCommand();
		}
	}

	/**
	* Run the command
	*/
	@Override
	protected void run() {

		ProjectTaskView taskView = m_planAheadTab.getTaskView(m_task);
		DesignTask curTask = m_planAheadTab.getTask();
		
		// Leaves without any message when program debug is requested outside labtools mode.
		if (m_task.equals(DesignTask.PROGRAM_DEBUG) && !HSystem.isLabtoolsMode()) {
			return;
		}

		// A planner must be opened first when all of these hold: the current task is not
		// PROGRAM_DEBUG, SIMULATION or IP_INTEGRATOR; the target is not PROJECT_MANAGER; and the
		// target view has no project tabs. A null tab list counts as empty.
		if ((curTask != DesignTask.PROGRAM_DEBUG && curTask != DesignTask.SIMULATION && curTask != DesignTask.IP_INTEGRATOR && m_task != DesignTask.PROJECT_MANAGER) && (taskView.getProjectTabs() == null || taskView.getProjectTabs().size() == 0)) {
			// Coming from another planner, ClosePlanner handles the switch to m_task. Coming from
			// the project manager, the user is asked about saving, and viewTask runs only inside
			// the callback.
			if (curTask != DesignTask.PROJECT_MANAGER) { 
				ClosePlanner closePlanner = new ClosePlanner(m_planAheadTab);
				closePlanner.closeBeforeSwitchingPlanner(m_task);
			} else {
				SaveProjectUtils utils = new SaveProjectUtils(m_planAheadTab);
				utils.checkSaveProject("opening '" + m_task.getDesignName() + "' ", new Runnable () {
					@Override
					public void run() {
						m_planAheadTab.viewTask(m_task);
					}
				});
			}
			return;
		}

		//
		// Normal case (i.e planner already open)
		//
		m_planAheadTab.viewTask(m_task);
	}

	/**
	 * Returns the handler name.
	 */
	@Override
	public String getHandlerName() {
		// Spaces and slashes are removed from the caption. For example, a caption "I/O Planning"
		// gives "ViewTaskIOPlanning".
		String str = m_task.getCaption();
		str = str.replace(" ", "");
		str = str.replace("/", "");
		return "ViewTask" + str;
	}
}
