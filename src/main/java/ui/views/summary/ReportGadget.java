/*
 * Gadget pane that embeds an experiment reports view at its preferred width and a scaled fixed
 * height.
 */
package ui.views.summary;

import java.awt.Dimension;

import ui.PABaseTab;
import ui.project.Project;
import ui.utils.swing.SwingUtils;
import ui.views.HInternalFrame;
import ui.views.experiment.ExpReportsView;

class ReportGadget extends BaseGadgetPane  {

  private ExpReportsView m_reportsView;
  
  public ReportGadget(GadgetView view, Project project, HInternalFrame owner) {
    super(view,project,owner);
  }

  @Override
  protected void init() {
   //nothing to do for this
  }

  @Override
  protected void buildPanel() {
   
    //clear all items beforehand
    m_contentPanel.clearAll();
    // Assumes the owner's base tab is a PABaseTab; each build creates a new reports view after
    // clearing the content panel.
    m_reportsView = new ExpReportsView(((PABaseTab)(m_owner.getBaseTab())).getPlanAheadTab());
    Dimension preferredSize = new Dimension(m_reportsView.getPreferredSize().width, 
                                            SwingUtils.scaleSize(150.0F));
    m_reportsView.setPreferredSize(preferredSize);
    m_contentPanel.addComponent(0,0,m_reportsView,true);
    
  }

  @Override
  public void cleanup() {
   // The field is set only in buildPanel, which must have run first.
   m_reportsView.cleanup();
   m_reportsView = null;
   super.cleanup();
  }

}
