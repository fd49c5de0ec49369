/*
 * Builds the right-click popup menu for a netlist schematic view from the current selection.
 * showPopupMenu first adds the items for the type of the active selected object. It then adds the
 * common schematic, view, timing, dataflow, PDF, export, import and ECO entries, using the base
 * class's m_selection, m_sNlview and shared show helpers. Every helper appends to the same
 * JPopupMenu, so the order of the calls is the order of the items on screen. Most helpers wrap
 * menu objects from ui.menu that are built from the matching selected objects.
 */
package ui.views.schematic;

import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import ui.data.Instance;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.ahier.AHBusTerminal;
import ui.data.ahier.AHCellview;
import ui.data.ahier.AHNetlist;
import ui.data.netlist.Terminal;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.resource.HResource;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.robot.HRobotUtils;
import ui.menu.DebugMenu;
import ui.menu.ECOMenu;
import ui.menu.HMenu;
import ui.menu.HPopupMenu;
import ui.menu.InstanceMenu;
import ui.menu.NetMenu;
import ui.menu.PABaseMenu;
import ui.menu.SelectMenu;
import ui.menu.ZoomMenu;
import ui.resource.PAResourceItoN;
import ui.utils.swing.SwingUtils;
import ui.views.ProjectTab;

/**
 *  Creates the popup menu for schematic view
 * */

public class NetlistSchMenuAndMouse extends SchMenuAndMouse
{
  /**
   * The project tab is handed to every menu object created here, and its project decides whether
   * the source, checkpoint and floorplan items are added.
   */
  protected ProjectTab m_projTab;

  public NetlistSchMenuAndMouse(SchNlview sNlview, ProjectTab projTab)
  {
    super(sNlview, projTab);
    m_projTab = projTab;
  }

  @Override
  protected void showPopupMenu(MouseEvent e)
  {
    // The handler carries the click coordinates for the schematic-specific items.
    MenuHandler menuHandler = new MenuHandler(m_sNlview, e.getX(), e.getY());

    JPopupMenu p = new HPopupMenu();
    // The active object decides which type-specific block is built, while objs holds all selected
    // objects of the listed types, which those menus then act on.
    Selectable sel = m_selection.getActiveSelectedObject();
    
    SelectableType[] types = new SelectableType[] {RDISelectableType.INSTANCE,
        RDISelectableType.NET, RDISelectableType.BUS_NET, 
        RDISelectableType.INST_TERM, RDISelectableType.BUS_PIN,
        RDISelectableType.PBLOCK, RDISelectableType.PORT,
        RDISelectableType.BUS_PORT};

    Collection<Selectable> objs = m_selection.findObjects(types);       
    
    
    // A magnify window offers only a Properties item, and only when something is selected; the
    // method returns before any other item is built, so with nothing selected no popup appears.
    if (isMagnifyWindow())
    {
      if (sel != null)
      {
        SelectMenu sm = new SelectMenu(m_projTab, objs);
        p.add(sm.getPropertiesMenuItem());
        SwingUtils.showPopup(p, e);
      }
      return;
    }

    if (sel != null)
    {
      // The cast expects the active object to carry an RDISelectableType. Every case adds its own
      // items first and then calls createSchematicMenus with the same argument 2.
      RDISelectableType type = (RDISelectableType)sel.getObjectType();
      switch (type)
      {
      case INST_TERM:
        showInstTermMenu(p, objs);
        createSchematicMenus(p, menuHandler, 2);
        break;
      case NET:
        showNetMenu(p, objs);
        createSchematicMenus(p, menuHandler, 2);
        break;
      case PORT:
        showSignalMenu(p, objs);
        createSchematicMenus(p, menuHandler, 2);
        break;
      case PBLOCK:
        showPblockMenu(p, objs);
        createSchematicMenus(p, menuHandler, 2);
        // Pblocks, like the default case, also get the Expand/Collapse submenu.
        showSchematicInstanceMenu(p, menuHandler);        
        break;
      case TERMINAL:
        {
          showTerminalMenu(p, objs);
          
          // For a terminal whose parent cellview is not the top one, such as a port inside a lower
          // cellview, the schematic menus get an extra false argument.
          AHNetlist ahNetlist = m_sNlview.getNetlist();
          AHCellview topCV = ahNetlist.getTopViewAH();
          AHCellview parentCV = ahNetlist.getParentCellview((Terminal)sel);
  
          if (topCV.equals(parentCV))
            createSchematicMenus(p, menuHandler, 2);
          else
            createSchematicMenus(p, menuHandler, 2, false);
        }
        break;
      case BUS_NET:
        showBusMenu(p, objs);
        createSchematicMenus(p, menuHandler, 2);
        break;
      case BUS_PIN:
        showBusPinMenu(p, objs);
        createSchematicMenus(p, menuHandler, 2);
        break;
      case BUS_PORT:
        {
          // Bus ports follow the same top-cellview test as single terminals.
          showBusTerminalMenu(p, objs);
          AHNetlist ahNetlist = m_sNlview.getNetlist();
          AHCellview topCV = ahNetlist.getTopViewAH();
          AHCellview parentCV = ahNetlist.getParentCellview((AHBusTerminal)sel);
  
          if (topCV.equals(parentCV))
            createSchematicMenus(p, menuHandler, 2);
          else
            createSchematicMenus(p, menuHandler, 2, false);
        }
        break;
      // INSTANCE and any type without its own case end up here.
      default:
        showInstanceMenu(p, objs);
        createSchematicMenus(p, menuHandler, 2);
        showSchematicInstanceMenu(p, menuHandler);
        break;          
      }
      // The separator keeps the selection items apart from the common ones; with no selection the
      // menu starts directly with the common items.
      p.addSeparator();
    }

    // The common items below are added in fixed order whatever is selected.
    showToggleAutohideMenu(p, menuHandler);

    showSelectAllMenu(p, menuHandler);

    showSelectPrimMenu(p, menuHandler);
    
    showZoomMenu(p);
    
    p.addSeparator();

    showWorldViewMenu(p);
    
    p.addSeparator();

    showTimingReportsMenu(p, menuHandler);

    showDataflowPathsMenu(p, menuHandler);

    showSaveAsPDF(p, menuHandler);
    
    showExport(p, menuHandler);
    
    showImport(p, menuHandler);

    // ECO commands appear only for a checkpoint project, as a separate submenu at the very end.
    if (m_projTab.getProject().isCheckpoint())
    {
      HMenu ecoMenu = new HMenu("ECO Commands", PAResourceItoN.NetlistSchMenuAndMouse_ECO_COMMANDS);
      new  ECOMenu(m_projTab).addMenuItems(ecoMenu);
      
      p.addSeparator();
      p.add(ecoMenu);
    }

    // When m_strRunnable is set, a robot select-view command for this click is logged through
    // HSTRUtils; invokeLater runs the logging after the current event has been handled.
    if (m_sNlview.m_schematicView.m_strRunnable != null)
    {
      HSTRUtils.processFocusOwner();
      SwingUtilities.invokeLater(()->
        {
          HSTRUtils.log(HRobotUtils.construct(HRobotUtils.generateSelectViewCommand(m_sNlview.m_schematicView, e), null));                
        });
    }

    // The menu is built every time, but it is shown only when the view has content.
    if (!m_sNlview.isEmpty())
      SwingUtils.showPopup(p, e);
  }

  /**
   * Show and hide world view items are always added as a pair.
   */
  protected void showWorldViewMenu(JPopupMenu p)
  {
    PABaseMenu baseMenu = new PABaseMenu(m_projTab);

    p.add(baseMenu.getShowWorldViewMenuItem());
    p.add(baseMenu.getHideWorldViewMenuItem());
  }
  
  /**
   * Needs an active selection and a REPORT_TIMING command that can be shown. The submenu is still
   * added when canReportTiming is false, only disabled, and it holds From, Through and To entries.
   */
  private void showTimingReportsMenu(JPopupMenu p, final MenuHandler menuHandler)
  {

    if (m_selection != null && m_selection.getActiveSelectedObject() != null)
    {
      
      CommandHandler cmd = m_projTab.findCommand(PACommandNames.REPORT_TIMING);

      if (cmd != null && cmd.canShow())
      {
        HMenu menu = new HMenu("Report Timing", PAResourceItoN.NetlistSchMenuAndMouse_REPORT_TIMING);
        menu.setEnabled(m_sNlview.canReportTiming());
        p.add(menu);

        showTimingReportFromMenu(menu, menuHandler);
        showTimingReportThroughMenu(menu, menuHandler);
        showTimingReportToMenu(menu, menuHandler);
      }
    }
  }
  /**
   * Follows the same pattern as the timing menu, but only for an instance selection; any other
   * type returns without adding anything.
   */
  private void showDataflowPathsMenu(JPopupMenu p, final MenuHandler menuHandler)
  {

    if (m_selection != null && m_selection.getActiveSelectedObject() != null)
    {
      Selectable sel = m_selection.getActiveSelectedObject();
      RDISelectableType type = (RDISelectableType)sel.getObjectType();
      if (type != RDISelectableType.INSTANCE)
        return;
      
      CommandHandler cmd = m_projTab.findCommand(PACommandNames.SHOW_DATAFLOW_PATHS);

      if (cmd != null && cmd.canShow())
      {
        // No resource is passed for this submenu.
        HMenu menu = new HMenu("Show Dataflow Paths", (HResource)null);
        menu.setEnabled(m_sNlview.canShowDataflowPaths());
        p.add(menu);

        showDataflowPathsFromMenu(menu, menuHandler);
        showDataflowPathsThroughMenu(menu, menuHandler);
        showDataflowPathsToMenu(menu, menuHandler);
      }
    }
  }
  
  /**
   * Adds a separator and an Expand/Collapse submenu with four items; it is called only for pblock
   * and default selections.
   */
  private void showSchematicInstanceMenu(JPopupMenu p, MenuHandler menuHandler)
  {
    p.addSeparator();

    HMenu menu = new HMenu("Expand/Collapse", PAResourceItoN.NetlistSchMenuAndMouse_EXPAND_COLLAPSE);
    p.add(menu);

    showExpandInsideMenu(menu, menuHandler);
    showUnexpandInstanceMenu(menu, menuHandler);
    showExpandOutsideMenu(menu, menuHandler);
    showCollapseOutsideMenu(menu, menuHandler);
  }

  /**
   * Adds Properties, then instance commands, then connectivity and go-to-source items, with
   * separators between the groups.
   */
  private void showInstanceMenu(JPopupMenu p, Collection objects)
  {
    InstanceMenu im = new InstanceMenu(m_projTab, getNetlist(), objects);

    p.add(im.getPropertiesMenuItem()); 
    p.addSeparator();
    im.addInstanceCmds(p, true);
    p.addSeparator();
    p.add(im.getShowConnectivityMenuItem());

    im.addGotoSourceMenus(p);
  }
  /**
   * The zoom commands and the three fit items are grouped under one View submenu, split by a
   * separator.
   */
  private void showZoomMenu( JPopupMenu p)
  {
    ZoomMenu zm = new ZoomMenu(m_projTab);
    JMenu menu = new HMenu("View", PAResourceItoN.NetlistSchMenuAndMouse_VIEW );
    menu.add(zm.getZoomin());
    menu.add(zm.getZoomout());
    menu.add(zm.getZoomfit());
    menu.add(zm.getZoomarea());
    menu.addSeparator();
    menu.add(zm.getFitSelectionMenuItem());
    menu.add(zm.getFitHighlightMenuItem());
    menu.add(zm.getFitMarkersMenuItem());
    p.add(menu);
  }

  /**
   * The debug-net assignment is offered only when the netlist is not RTL; instance commands are
   * added last through addInstanceMenu.
   */
  protected void showInstTermMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    DebugMenu mm = new DebugMenu(m_projTab, objs);
    p.add(mm.getPropertiesMenuItem());
    if (!getNetlist().isRTL()) p.add(mm.getAssignDebugNet());

    SelectMenu sm = new SelectMenu(m_projTab, objs);
    p.addSeparator();
    sm.addHighlightMarkCmds(p);
    
    addInstanceMenu(p, objs);
  }

  protected void showTerminalMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    SelectMenu mm = new SelectMenu(m_projTab, objs);
    p.add(mm.getPropertiesMenuItem());
    
    // Go-to-source items are added only when the project has sources.
    if (m_projTab.getProject().hasSources())
      mm.addGotoSourceMenus(p);
    addInstanceMenu(p, objs);
  }

  protected void showNetMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    NetMenu nm = new NetMenu(m_projTab, objs);
    p.add(nm.getPropertiesMenuItem());
    p.addSeparator();
    NetMenu.addDebugNetCommands(m_projTab.getNetlist(), nm, p);
    p.add(nm.getSelectNetDriverPinMenuItem());
    addInstanceMenu(p, objs);

    // The connectivity item is offered only in a floorplan tab.
    if (m_projTab.isFloorplan())
    {
      p.add(nm.getShowConnectivityMenuItem());
      p.addSeparator();
    }

    nm.addHighlightMarkCmds(p);
    nm.addRouteNetCmds(p);
  }

  /**
   * Adds instance commands at most once: the loop stops at the first Instance it finds, and the
   * commands get the whole objs collection, not just the instances in it.
   */
  private void addInstanceMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    for (Selectable sel : objs)
    {
      if (sel instanceof Instance)
      {
        InstanceMenu im = new InstanceMenu(m_projTab, getNetlist(), objs);
        im.addInstanceCmds(p, true);
        break;
      }
    }
  }

  /**
   * Port items are properties, instance commands, connectivity, go-to-source and highlight/mark
   * commands.
   */
  protected void showSignalMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    SelectMenu mm = new SelectMenu(m_projTab, objs);

    p.add(mm.getPropertiesMenuItem());

    p.addSeparator();
    addInstanceMenu(p, objs);
    
    p.add(mm.getShowConnectivityMenuItem());

    mm.addGotoSourceMenus(p);

    p.addSeparator();
    mm.addHighlightMarkCmds(p);
  }

  /**
   * Pblocks get a Delete item in addition to properties, connectivity and highlight/mark items.
   */
  protected void showPblockMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    SelectMenu mm = new SelectMenu(m_projTab, objs);
    
    p.add(mm.getPropertiesMenuItem());
    p.add(mm.getDeleteMenuItem());
    
    p.addSeparator();
    p.add(mm.getShowConnectivityMenuItem());
    
    p.addSeparator();
    mm.addHighlightMarkCmds(p);
  }

  /**
   * Uses the same items as the net menu but without separators or the floorplan connectivity item,
   * with instance commands placed last.
   */
  protected void showBusMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    NetMenu mm = new NetMenu(m_projTab, objs);
    p.add(mm.getPropertiesMenuItem());
    NetMenu.addDebugNetCommands(getNetlist(), mm, p);
    p.add(mm.getSelectNetDriverPinMenuItem());
    mm.addHighlightMarkCmds(p);
    mm.addRouteNetCmds(p); 
    addInstanceMenu(p, objs);
  }

  /**
   * Bus pins get the same non-RTL rule for debug-net assignment as instance terminals.
   */
  protected void showBusPinMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    DebugMenu mm = new DebugMenu(m_projTab, objs);
    p.add(mm.getPropertiesMenuItem());
    if (!getNetlist().isRTL()) p.add(mm.getAssignDebugNet());
    p.addSeparator();
    mm.addHighlightMarkCmds(p);
  }

  protected void showBusTerminalMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    SelectMenu mm = new SelectMenu(m_projTab, objs);
    p.add(mm.getPropertiesMenuItem());

    if (m_projTab.getProject().hasSources())
      mm.addGotoSourceMenus(p);
    addInstanceMenu(p, objs);
  }

  /**
   * Adds delete, unplace and swap-locations items before the highlight/mark commands.
   */
  protected void showDefaultSelectableMenu(JPopupMenu p, Collection<Selectable> objs)
  {
    SelectMenu sm = new SelectMenu(m_projTab, objs);
    
    p.add(sm.getPropertiesMenuItem());
    p.add(sm.getDeleteMenuItem());

    p.add(sm.getUnplaceMenuItem());

    p.add(sm.getSwapLocationsMenuItem());

    p.addSeparator();
    sm.addHighlightMarkCmds(p);
  }

	/**
	 * Adds the FIND command item that PABaseMenu builds for this tab.
	 */
	protected void showFindDialog(JPopupMenu p)
  {
		p.add(PABaseMenu.createCommandMenuItem(m_projTab, RDICommands.FIND));
  }
}
