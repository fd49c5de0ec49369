/*
 * Runs a simulator launch as a long task that shows its progress bar at once and cannot be
 * cancelled. The constructor stores the file set, mode, type, relaunch flag and an optional
 * design. runTask first runs the base task. It then closes the stored design when there is one,
 * detaches the monitor from the log view, and launches the simulator for the tab's project with
 * the stored values.
 */
package ui.views.cmdhandler.simulation.run;

import ui.cmd.DesignCommands;
import ui.cmd.RunCommands;
import ui.data.design.FileSet;
import ui.frmwork.cmd.CommandFailedException;
import ui.project.Design;
import ui.views.message.cmd.MsgLongTask;
import ui.views.simulation.util.SimulationUtils;
import ui.views.task.PlanAheadTab;

public class SimulationRunLongTask extends MsgLongTask {

  private FileSet m_simSet;
  private String m_mode;
  private String m_type;
  private boolean m_isRelaunch;
  /**
   * May be null. When it is null, runTask skips the close step and goes straight to the launch.
   */
  private Design m_staleDesign;

  public SimulationRunLongTask(PlanAheadTab tab, FileSet simSet, String mode,
      String type, boolean isRelaunch, Design staleDesign) {
    super(tab);
    m_simSet = simSet;
    m_mode = mode;
    m_type = type;
    m_isRelaunch = isRelaunch;
    m_staleDesign = staleDesign;
  }

  @Override
  public String getTaskTitle() {
     return "Run Simulation" ;
  }

  @Override
  public String getTaskInitialMessage() {
    return "Running simulation..." ;
  }

  @Override
  public boolean canCancelTask() {
    return false;
  }

  @Override
  public void runTask() throws CommandFailedException {
    // The base task runs before any design is closed or the simulator is launched.
    super.runTask();
    
    // close stale design
    if (m_staleDesign != null) {
      DesignCommands.closeDesign(m_staleDesign);
    }
    
    // The monitor is detached before launchSimulator is called, never after.
    SimulationUtils.detachMonitorFromLogView(m_planAheadTab);
    RunCommands.launchSimulator(m_planAheadTab.getProject(), m_simSet, m_mode, m_type, m_isRelaunch);
  }

  @Override
  public boolean showProgressBarImmediately() {
    return true ;
  }

  @Override
  public String getUserPreference() {
     return "SHOW_CW_MSG_DIALOG_RUN_SIMULATION";
   }
}
