package ui.views.cmdhandler.toggle;

import javax.swing.SwingUtilities;

import ui.utils.HSystem;
import ui.views.FloorplanTab;
import ui.views.cmdhandler.FloorplanCommandHandler;
import ui.views.device.view.fed.utils.FedUtils;

/**
 * Handler for command: <br>
 * Shows the Pblock Planner View in the floorplan if it is not showing yet. <br>
 */
public class ShowPblockPlannerView extends FloorplanCommandHandler {

  /**
   * Constructor.
   * @param floorplanTab
   * floorplan tab
   */
  public ShowPblockPlannerView(FloorplanTab floorplanTab) {
    super(floorplanTab);
  }

  /*
   * It is always enabled unless a long task is running
   *
  */
  @Override
  public boolean canRun() {
    return !HSystem.isLongTaskRunning();
  }

  @Override
  public boolean canShow() {
    return true;
  }

  @Override
  public void run() {
    // The work is deferred to the event queue, so run() returns before the stale-design check.
    SwingUtilities.invokeLater(() -> _run());
  }

  private void _run() {
    // Nothing happens when the stale-design check fails. This command only turns the view on and
    // never turns it off.
    if (!m_fpTab.checkStaleDesign()) {
      return;
    }

    boolean isPblockPlannerViewShowing = FedUtils.isPblockPlannerViewShowing(m_fpTab);

    if (!isPblockPlannerViewShowing) {
      FedUtils.setShowPblockPlannerView(m_fpTab, true);
    }
  }

  @Override
  public String getHandlerName() {
    return "ShowPblockCockpitView";
  }
}
