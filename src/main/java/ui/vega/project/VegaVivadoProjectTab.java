/*
 * Pairs a Vega project message with a live project, its message view and its project tab.
 * Construction creates the message view and makes the project current in the main window. When no
 * tab is passed in, it also builds one over the project's empty design.
 */
package ui.vega.project;

import ui.project.Design;
import ui.project.Project;
import ui.vega.VegaMain;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProject;
import ui.views.ProjectTab;
import ui.views.message.msg.MsgTreePanel;
import ui.views.message.msg.MsgView;

public class VegaVivadoProjectTab {

  private Project m_vivadoProject;
  private Design m_vivadoDesign;
  private ProjectTab m_vivadoProjectTab;
  private VivadoProject m_vegaProjectProtobuf;
  private MsgView m_msgView;

  public VegaVivadoProjectTab(final VivadoProject vegaProject, final Project vivadoProject, final ProjectTab vivadoProjectTab) {
    m_vegaProjectProtobuf = vegaProject;
    m_vivadoProject = vivadoProject;
    m_vivadoProjectTab = vivadoProjectTab;
    _init();
  }

  public Project getVivadoProject() {
    return m_vivadoProject;
  }

  public ProjectTab getVivadoProjectTab() {
    return m_vivadoProjectTab;
  }

  public MsgView getMsgView() {
    return m_msgView;
  }

  public MsgTreePanel getMsgTreePanel() {
    // Returns null rather than throwing when no message view is set.
    return m_msgView != null ? m_msgView.getTreePanel() : null;
  }

  private void _init() {
    m_msgView = new MsgView(m_vivadoProject);
    VegaMain.sharedInstance().getVivadoMainWindow().setProject(m_vivadoProject);
    m_vivadoDesign = m_vivadoProject.getEmptyDesign();
    // A supplied tab is kept as is; the empty design is fetched either way, and the project must
    // not be null since it is used directly above.
    if (m_vivadoProjectTab == null)
      m_vivadoProjectTab = new ProjectTab(VegaMain.sharedInstance().getVivadoMainWindow(), m_vivadoProject, m_vivadoDesign);
  }

  @Override
  public String toString() {
    return "Project " + m_vivadoProject.toString();
  }

}
