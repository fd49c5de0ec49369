/*
 * Disconnects the selected ports and interfaces of a system design from their nets and interface
 * connections. run gathers the selection and replaces ports on the edge of a shown group with the
 * outer ports they stand for. It then groups the ports by net or connection and refuses the whole
 * action if any of these cannot be deleted. The disconnections run in a long task behind a
 * progress dialog, inside one command group when more than one net or connection is involved.
 */
package ui.views.cmdhandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ui.cmd.CommandsProcessor;
import ui.cmd.RSBCommands;
import ui.data.PASelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.collection.StringVector;
import ui.data.systembuilder.RSBBaseInterface;
import ui.data.systembuilder.RSBBasePort;
import ui.data.systembuilder.RSBBlockInterface;
import ui.data.systembuilder.RSBBlockPort;
import ui.data.systembuilder.RSBDesign;
import ui.data.systembuilder.RSBInterfaceConnection;
import ui.data.systembuilder.RSBNet;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.HSystem;
import ui.utils.swing.HOptionPane;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.message.cmd.MsgLongTask;
import ui.views.systembuilder.SystemBuilderView;
import ui.views.systembuilder.SystemTab;

public class DisconnectRSBPin extends ProjectCommandHandler
{
   public DisconnectRSBPin(ProjectTab projTab)
   {
      super(projTab);
   }

   @Override
   protected boolean canRun()
   {
      Selectable sel = m_projTab.getSelectionMgr().getActiveSelectedObject();
      // Runnable only when the active object is a port with at least one net or an interface with
      // a connection. Other selected objects are checked later, in run.
      return sel != null && ((sel instanceof RSBBasePort && ((RSBBasePort)sel).getFirstNet() != null) || 
                             (sel instanceof RSBBaseInterface && ((RSBBaseInterface)sel).getInterfaceConnection() != null));
   }

   @Override
   public String getHandlerName()
   {
      return "DisconnectRSBPin";
   }

   @Override
   protected void run()
   {
      // Stops on a read-only design; the cast requires this handler to belong to a SystemTab.
      if(!((SystemTab)m_projTab).checkReadOnly())
         return;

      SelectableType[] types = new SelectableType[]{PASelectableType.RSB_BLOCK_PORT,
         PASelectableType.RSB_EXTERNAL_PORT, PASelectableType.RSB_EXTERNAL_INTERFACE,
         PASelectableType.RSB_BLOCK_INTERFACE};

      Collection<Selectable> col = m_projTab.getSelectionMgr().findObjects(types);
      // An empty result ends the command without any message.
      if(col.size() == 0)
         return;

      final HashMap<RSBNet, ArrayList<RSBBasePort>> netPortsMap = new HashMap<RSBNet, ArrayList<RSBBasePort>>();
      final HashMap<RSBInterfaceConnection, ArrayList<RSBBaseInterface>> connPortsMap = new HashMap<RSBInterfaceConnection, ArrayList<RSBBaseInterface>>();

      ArrayList<Selectable> ports = new ArrayList<Selectable>();

      // The design being viewed: the root design by default, or the top design of the active
      // system builder view, which may be a group.
      RSBDesign topDesign = m_projTab.getDesign().getSystem().getRootDesign();
      if(m_projTab.getWorkspace().getActiveView() instanceof SystemBuilderView)
         topDesign = ((SystemBuilderView)m_projTab.getWorkspace().getActiveView()).getTopDesign();
      
      if(topDesign.isRoot())
         ports.addAll(col); // only ports and interfaces will come up in  col
      else
      {
         // Disconnecting external port or block port from inside the group
         for (Selectable sel : col)
         {
            if (sel instanceof RSBBlockPort)
            {
               RSBBlockPort port = (RSBBlockPort)sel;
               // A port on the boundary of the shown group is replaced by its associated external port
               if (port.getParent().equals(topDesign.getParent()))
                  ports.add(port.getAssociatedExternalPort());
               else
                  ports.add(sel);
            }
            else if (sel instanceof RSBBlockInterface)
            {
               RSBBlockInterface blockIntf = (RSBBlockInterface)sel;
               // Interfaces on the group boundary are treated like boundary ports and swapped for
               // their associated external interface.
               if (blockIntf.getParent().equals(topDesign.getParent()))
                  ports.add(blockIntf.getAssocExternalInterface());
               else
                  ports.add(sel);
            }
            else if (!(sel instanceof RSBBlockPort))
               ports.add(sel);
         }
      }

      // The same vector is passed to every canDelete check.
      StringVector vec = new StringVector();
      for (Selectable sel : ports)
      {
         if (sel instanceof RSBBasePort)
         {
            RSBBasePort port = (RSBBasePort)sel;
            RSBNet net = port.getFirstNet();
            if (net != null)
            {
               // A single port whose net cannot be deleted cancels the whole command before
               // anything is disconnected, even if the other ports could be.
               if (!m_projTab.getDesign().getSystem().canDelete(net, vec))
               {
                  String msg = "Unable to disconnect pin '" + port.getName() + "' as it is part of an IP.";
                  HOptionPane.showMessageDialog(m_projTab.getTopLevelFrame(), msg, "Disconnect Pin", HOptionPane.WARNING_MESSAGE);
                  return;
               }
               ArrayList<RSBBasePort> arr = new ArrayList<RSBBasePort>();
               // Ports on the same net share one list. For example, two selected pins p1 and p2 on
               // net n give n → [p1, p2] and a single disconnectNet call.
               if (netPortsMap.containsKey(net))
                  arr = netPortsMap.get(net);
               else
                  netPortsMap.put(net, arr);
               arr.add(port);
            }
         }
         else if (sel instanceof RSBBaseInterface)
         {
            RSBBaseInterface intf = (RSBBaseInterface)sel;
            RSBInterfaceConnection conn = intf.getInterfaceConnection();
            if (conn != null)
            {
               if (!m_projTab.getDesign().getSystem().canDelete(conn, vec))
               {
                  String msg = "Unable to disconnect pin '" + intf.getName() + "' as it is part of an IP.";
                  HOptionPane.showMessageDialog(m_projTab.getTopLevelFrame(), msg, HSystem.getAppName(), HOptionPane.WARNING_MESSAGE);
                  return;
               }
               ArrayList<RSBBaseInterface> arr = new ArrayList<RSBBaseInterface>();
               if (connPortsMap.containsKey(conn))
                  arr = connPortsMap.get(conn);
               else
                  connPortsMap.put(conn, arr);
               arr.add(intf);
            }
         }
      }
      

      //we need to create a group command when we disconnect more than one port
      if (netPortsMap.size() + connPortsMap.size() > 1)
         CommandsProcessor.sharedInstance().startCommandGroup();
      
      MsgLongTask task = new MsgLongTask(m_projTab.getPlanAheadTab())
      {         
         @Override
         public String getTaskTitle()
         {
            return "Disconnect Pin";
         }

         @Override
         public String getTaskInitialMessage()
         {
            return  "Disconnecting ...";
         }

         @Override
         public void runTask() throws CommandFailedException
         {
            try
            {
            // The base task's runTask is called before any disconnect.
            super.runTask();

            if (netPortsMap.size() > 0)
            {
               for (Map.Entry<RSBNet, ArrayList<RSBBasePort>> net: netPortsMap.entrySet())
                  RSBCommands.disconnectNet(m_project, m_projTab.getDesign().getSystem(), net.getKey(), net.getValue());
            }
            if (connPortsMap.size() > 0)
            {
               for (Map.Entry<RSBInterfaceConnection, ArrayList<RSBBaseInterface>> conn: connPortsMap.entrySet())
                  RSBCommands.disconnectIntfConnection(m_project, m_projTab.getDesign().getSystem(), conn.getKey(), conn.getValue());
            }
            }
            finally
            {
            // Closes the group that was opened before the task, even when a disconnect throws. The
            // maps are final and not changed after that check, so the same condition pairs start
            // with finish.
            if (netPortsMap.size() + connPortsMap.size() > 1)
               CommandsProcessor.sharedInstance().finishCommandGroup();
            }
         }
      };
      
      // The progress dialog starts the task and invokes runTask.
      ProgressDialog dlg = new ProgressDialog(m_projTab.getTopLevelFrame(), task);
      dlg.startLongTask();
   }
}
