package ui.dlg.common;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JPopupMenu;

import ui.data.PAFloorplan;
import ui.data.PAHighlight;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.dlg.common.selectablepanel.SelectableListPanel;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.views.ProjectTab;

/**
 * List panel bound to a project tab. With implementSelection false it keeps its own selection and
 * highlight.
 */
public abstract class PASelectableListPanel extends SelectableListPanel {
  
  protected ProjectTab m_projTab;
  protected boolean m_implementSelection;

  /**
   * Constructor providing a link to the project tab
   * @param projTab the project tab supplying selection and highlight
   * @param implementSelection false to use an own selection manager and highlight
   * @param resource the help resource
   */
  public PASelectableListPanel(ProjectTab projTab, boolean implementSelection, HResource resource) {
    
    super(resource);
    m_projTab = projTab;
    m_implementSelection = implementSelection;
    
    m_selection = projTab.getSelectionMgr();
    m_highlight = projTab.getHighlight();
    
    // Called after the fields are set, since it reads m_implementSelection and may replace the
    // tab's selection.
    initSelection();
  }
  
  public PAFloorplan getFloorplan() {
    return m_projTab.getFloorplan();
  }
  

  /**
   * Constructor providing a link to the project tab
   * @param projTab the project tab supplying selection and highlight
   * @param resource the help resource
   */
  public PASelectableListPanel(ProjectTab projTab, HResource resource) {
    
    // This constructor does not call initSelection, so neither an own selection nor a double-click
    // listener is set up here.
    super(resource);
    m_projTab = projTab;
    m_implementSelection = true;
    
    m_selection = projTab.getSelectionMgr();
    m_highlight = projTab.getHighlight();
  }
  

  @Override
  protected void initSelection() {

    if (!m_implementSelection) {
      m_selection = new SelectionMgr();
      m_highlight = new PAHighlight();
    }
    
    super.initSelection();
    
    listenForDoubleClick();
  }
  
  
  protected void listenForDoubleClick() {
    
    m_list.addMouseListener(new MouseAdapter() {
      
      @Override
      public void mouseClicked(MouseEvent e) {
        
        if (SwingUtils.isDoubleClick(e)) {
          
          listDoubleClicked(e);
        }
      }
    });
  }
  
  /**
   * Hook for subclasses; double clicks are ignored by default.
   */
  protected void listDoubleClicked(MouseEvent e) {}
  
  
  /**
   * Does nothing by default
   */
  @Override
  protected void makeVisible(Selectable object) {
  }


  /**
   * Adds no menu items by default
   */
  @Override
  protected void initPopup(JPopupMenu menu) {
  }

  /**
   * Provides an object's icon
   */
  @Override
  public Icon getIconForObject(Selectable obj) {
    
    return m_projTab.getIconForObject(obj, true);
  }

  public ProjectTab getProjectTab() {
    return m_projTab;
  }
  
  /**
   *  resize the list to fit its content 
   */
  public void resizeToListContent() {
    
    // Extra room around the list content. For a 120x80 list the scroll pane asks for 122x82 on
    // Windows and 125x85 elsewhere.
    int LIST_PADDING = HSystem.isWindows() ? 2 : 5;

    m_scrollPane.setPreferredSize(new Dimension(
        m_list.getPreferredSize().width + LIST_PADDING,
        m_list.getPreferredSize().height + LIST_PADDING
        ));

    // Revalidated so the layout picks up the new preferred size.
    revalidate();
  }

}
