/*
 * Base class for debug commands that inspect a set of selectable objects. The set is the
 * collection given to the constructor, or, when that is null, the project tab's current selection,
 * re-read on each call. Helpers test for selected nets or instance terms and collect unique nets,
 * including each bit of selected buses. Others check whether any bus or net has a given debug
 * marking, and whether any unmarked one is debuggable by the DebugCoreMgr for the tab's netlist.
 */
package ui.views.cmdhandler.labtools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import ui.data.Selectable;
import ui.data.ahier.AHBus;
import ui.data.ahier.AHBusInstTerm;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHInstTerm;
import ui.data.ahier.AHNet;
import ui.data.chipscope.DebugCoreMgr;
import ui.data.netlist.InstTerm;
import ui.data.netlist.Net;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

public abstract class DebugCommandHandler extends ProjectCommandHandler {
    /**
     * Fixed set of objects to inspect; null means the live selection is read each time.
     */
    private Collection<? extends Selectable> m_objects;
    public DebugCommandHandler(ProjectTab projTab, Collection<? extends Selectable> objects) {
        super(projTab);
        m_objects = objects;
    }
    
    /**
     * Check if there are any Nets or InstTerms selected
     */
  public boolean areAnyNetsSelected() {
      boolean retVal = false;
      Collection<? extends Selectable> selectables = (m_objects != null)?(m_objects):(m_projTab.getSelectionMgr().getAllSelectedObjects());
      for (Selectable item : selectables) {
          if (item instanceof Net || item instanceof InstTerm) {
              retVal = true;
              break;
          }
          else if (item instanceof AHBusInstTerm) {
              AHBusInstTerm busTerm = (AHBusInstTerm) item;
              // A bus terminal counts only through its first bit; a terminal with zero bits is not
              // counted.
              if (busTerm.getBitCount() > 0) {
                  AHInstTerm instTerm = busTerm.getInstTermBit(0);
                  if (instTerm instanceof InstTerm) {
                      retVal = true;
                      break;
                  }
              }
          }
      }
      
      return retVal;
  }
  
  
  public boolean hasEditableDebugCores() {
      DebugCoreMgr dcm = m_projTab.getProject().getDebugCoreMgr(m_projTab.getNetlist());
      // False when no DebugCoreMgr exists for the netlist or it has no editable cores.
      return dcm != null && dcm.hasEditableCores();
  }

  
  /**
   * Get the selected Net objects, including the net bits of selected buses.
   */
  public ArrayList<Selectable> getNets() {
      // The HashSet drops nets reached both directly and through a bus, so the list has no
      // duplicates, but the sorted bit order of buses is not kept.
      HashSet<Selectable> nets = new HashSet<Selectable>();
      Collection<? extends Selectable> selectables = (m_objects != null)?(m_objects):(m_projTab.getSelectionMgr().getAllSelectedObjects());
      for (Selectable sel : selectables) {
          if (sel instanceof AHBus) {
              AHBus bus = (AHBus)sel;
              Iterator<AHNet> iter = bus.createSortedNetBitIter();
              while (iter.hasNext()) {
                  AHNet ahNet = iter.next();
                  if ((ahNet instanceof Net) && !nets.contains(ahNet)) {
                      nets.add(ahNet);
                  }
              }
          }
          else if (sel instanceof Net && !nets.contains(sel))
              nets.add(sel);
      }
      ArrayList<Selectable> arr = new ArrayList<Selectable>();
      arr.addAll(nets);
      return arr;
      
  }

   /**
    * Check if any selected bus or net has the given debug marking.
    */
  public boolean checkDebug(boolean isMarked) {
    Collection<? extends Selectable> selectables = (m_objects != null)?(m_objects):(m_projTab.getSelectionMgr().getAllSelectedObjects());
    for (Selectable sel : selectables) {
        if (sel instanceof AHBus || sel instanceof AHNet) {
           // isMarked chooses the test: true finds any marked item, false any unmarked one, so one
           // marked and one unmarked net make both calls return true.
           if (m_projTab.isDebug(sel) == isMarked) {
               return true;
           }
       }
    }
    return false;
  }
  
  /**
   * Check if any objects selected are debuggable.
   */
  public boolean checkDebuggable() {
    DebugCoreMgr dcm = getDebugCoreMgr();
    if (dcm == null) {
        return false;
    }
    Collection<? extends Selectable> selectables = (m_objects != null)?(m_objects):(m_projTab.getSelectionMgr().getAllSelectedObjects());
    for (Selectable sel : selectables) {
       // Items already marked for debug are skipped; a bus qualifies when at least one of its bits
       // is debuggable.
       if (sel instanceof AHBus && !m_projTab.isDebug(sel)) {
           AHBus bus = (AHBus)sel;
           Iterator<AHNet> iter = bus.createSortedNetBitIter();
           while (iter.hasNext()) {
               AHNet ahNet = iter.next();
               if (dcm.isDebuggableNet(ahNet)) {
                   return true;
               }
           }
       }
       else if (sel instanceof AHNet && !m_projTab.isDebug(sel) && dcm.isDebuggableNet((AHElement)sel)) {
           return true;
       }
    }
    return false;
  }
  
    public DebugCoreMgr getDebugCoreMgr() {
        DebugCoreMgr dcm = null;
        // Null when there is no project or netlist, which checkDebuggable treats as nothing
        // debuggable.
        if (m_project != null && m_projTab.getNetlist() != null) {
            dcm = m_project.getDebugCoreMgr(m_projTab.getNetlist());
        }
        return dcm;
    }
    
}
