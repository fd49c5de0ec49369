/*
 * Opens the native address map in the system tab's workspace. The command can run, and is shown,
 * only while ParamMgr.showNativeAddressMap() returns true.
 */
package ui.views.cmdhandler;

import ui.data.common.ParamMgr;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.systembuilder.SystemTab;

public class OpenAddressMapHandler extends ProjectCommandHandler {
  private SystemTab m_systemTab;

  public OpenAddressMapHandler(SystemTab tab) {
    super(tab);
    m_systemTab = tab;
  }

  @Override
  public void run() {
    m_systemTab.getWorkspace().showAddressMapNative(true, false);
  }

  @Override
  protected boolean canRun() {
    return ParamMgr.showNativeAddressMap();
  }

  /**
   * Showing follows the run check, so the command is hidden whenever it cannot run.
   */
  public boolean canShow() {
    return canRun();
  }

  public String getHandlerName() {
    return "OpenAddressMap";
  }
}
