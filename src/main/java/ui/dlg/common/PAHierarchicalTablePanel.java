/*
 * A table panel bound to a project tab that opens the tab's properties command on a double-click.
 * By default it shares the tab's selection manager and highlight. When built with
 * implementSelection false, it swaps in private instances before the base class initializes
 * selection. resetActiveProjectTab rebinds it to another tab and moves the selection listener
 * over.
 */
package ui.dlg.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

import ui.data.PAHighlight;
import ui.data.PASelectionMgr;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.dlg.common.selectablepanel.HierarchicalTablePanel;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.resource.HResource;
import ui.utils.swing.SwingUtils;
import ui.views.ProjectTab;

public abstract class PAHierarchicalTablePanel extends HierarchicalTablePanel {
  
  private CommandHandler m_propertiesCmd;
  
  private boolean m_implementSelection;
  
  protected ProjectTab m_projTab;
  protected PASelectionMgr m_selection;
  protected PAHighlight m_highlight;

  public PAHierarchicalTablePanel(ProjectTab projTab, boolean implementSelection, HResource resource) {

    super(projTab.getMainWindow(), resource);
    m_projTab = projTab;
    m_implementSelection = implementSelection;
    m_selection = projTab.getSelectionMgr();
    m_highlight = projTab.getHighlight();
    initSelection();
  }

  /**
   * This runs after the constructor has stored m_implementSelection, so the choice between shared
   * and private managers is made before super.initSelection sees them.
   */
  @Override
  protected void initSelection() {

    if (!m_implementSelection) {
      m_selection = new PASelectionMgr();
      m_highlight = new PAHighlight();
    }
    
    super.initSelection();
    
    listenForDoubleClick();
  }
  
  private void listenForDoubleClick() {
    
    // The command is looked up once, from the tab present at this point, and reused for every
    // later double-click.
    m_propertiesCmd = m_projTab.findCommand(RDICommands.PROPERTIES);
    
    m_hierarchicalTable.addMouseListener(new MouseAdapter() {
      
      @Override
      public void mouseClicked(MouseEvent e) {
        
        if (SwingUtils.isDoubleClick(e)) {
          
          doubleClick();
        }
      }
    });
  }

  /**
   * This acts only when an object is selected and the command can run. It first points the active
   * selection at that object's type, with this panel as source, so the command acts on what was
   * clicked.
   */
  protected void doubleClick() {
    
    Selectable obj = getSelectedObject();
    
    if (obj != null && m_propertiesCmd.canRunCommand()) {
      
      m_selection.adjustActiveSelection(obj.getObjectType(), this);

      m_propertiesCmd.runCommand();
    }
  }

  @Override
  public void cleanup() {

    super.cleanup();

    m_selection = null;
    m_highlight = null;
    m_projTab = null;
  }
  
  @Override
  public SelectionMgr getSelection() {
    return m_selection;
  }

  @Override
  public PAHighlight getHighlight() {
    return m_highlight;
  }

  @Override
  public Icon getIconForObject(Selectable obj) {

    return m_projTab.getIconForObject(obj, true);
  }

  /**
   * The listener is detached from the old manager and attached to the new one. The tab's shared
   * selection and highlight are taken even if the panel was built with private ones.
   */
  public void resetActiveProjectTab(ProjectTab projTab) {

    m_projTab = projTab;

    if (m_selection != null) {
      m_selection.removeEventListener(this);
    }

    m_selection = projTab.getSelectionMgr();
    m_selection.addEventListener(this);

    m_highlight = projTab.getHighlight();
  }
}
