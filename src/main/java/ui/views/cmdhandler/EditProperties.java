/*
 * Shows the properties of the active selection in the properties view and then brings that view to
 * the front.
 */
package ui.views.cmdhandler;

import javax.swing.SwingUtilities;

import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.common.HFolder;
import ui.frmwork.cmd.CommandHandler;
import ui.views.BaseTab;

public class EditProperties extends CommandHandler
{

   public EditProperties(BaseTab m_projTab)
   {
      super(m_projTab);      
   }
   
   @Override
   public boolean canRun()
   {
      SelectionMgr selection = m_baseTab.getSelectionMgr();
      Selectable activeSelectedObject = selection.getActiveSelectedObject();
      if (activeSelectedObject == null)
         return false;
      // The properties view may map the selection to another object. If there is none, or it is a
      // folder, the command is disabled.
      activeSelectedObject = m_baseTab.getPropertiesView().mapObject(activeSelectedObject);
      if(activeSelectedObject == null)
         return false;
      return ! (activeSelectedObject instanceof HFolder);
   }
   
   @Override
   public void run()
   {
      editProperties();
   }

   @Override
   public boolean requiresTcl()
   {
      return false;
   }
   
   @Override
   public String getHandlerName()
   {
      return "EditProperties";
   }

   private void editProperties()
   {
      // Returns quietly when there is no tab, no selection manager or no active object.
      SelectionMgr selection = m_baseTab != null? m_baseTab.getSelectionMgr() : null;
      Selectable activeSelectedObject = selection != null? selection.getActiveSelectedObject() : null;
      if (activeSelectedObject == null)
         return;

      m_baseTab.getPropertiesView().showObjectProperties(activeSelectedObject);
      // Bring the properties view to front
      Runnable showProp = new Runnable() {
         @Override
         public void run() {
            // The tab may have been closed in the meantime
            if (m_baseTab.isDead()) return;
            m_baseTab.showPropertiesView();
         }
         
      };
      // Raising the view is deferred to a later turn of the event thread, after
      // showObjectProperties has run.
      SwingUtilities.invokeLater(showProp);     
   }
   
}
