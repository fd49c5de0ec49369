package ui.views.cmdhandler;

import ui.cmd.RSBCommands;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.systembuilder.SystemTab;

/**
 * The address editor's Auto Assign Address (every unassigned segment of the block design gets an
 * address) and Unassign Address (every segment loses its address).
 */
public class AssignAddress extends ProjectCommandHandler {
  private final SystemTab m_systemTab;
  private final boolean m_assign;

  public AssignAddress(SystemTab tab, boolean assign) {
    super(tab);
    m_systemTab = tab;
    m_assign = assign;
  }

  @Override
  protected boolean canRun() {
    return m_systemTab.getSystem() != null;
  }

  @Override
  public void run() {
    if (m_systemTab.checkReadOnly()) {
      RSBCommands.assignAddresses(m_project, m_systemTab.getSystem(), m_assign);
    }
  }

  @Override
  public String getHandlerName() {
    return m_assign ? "AutoAssignAddress" : "UnassignAddress";
  }
}
