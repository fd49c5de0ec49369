package ui.views.cmdhandler.packager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.AbstractionDefinition;
import ui.data.coregen.BusInterface;
import ui.data.coregen.IPPort;
import ui.data.coregen.IPPortVector;
import ui.data.coregen.MiscCommands;
import ui.dlg.packager.dialog.EditInterfaceDialog;
import ui.dlg.packager.utils.PackagerMessageTask;
import ui.dlg.packager.widgets.InterfaceDefinitionChooserDialog;
import ui.utils.HSystem;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.packager.IpPackagerView;

/**
 * With a bus interface selected, port maps are inferred for it directly. Otherwise a chooser of
 * interface definitions is shown.
 */
public class AutoInferInterfaceHandler extends ProjectCommandHandler {

   /**
    * Interface that is selected in the package object map.
    */
   private final BusInterface m_selectedInterface;

    /** Project tab. */
    private ProjectTab m_projTab;

    /** Selection Manager. */
    private SelectionMgr m_selection;

    /**
    * Constructor.
    * @param projectTab project tab
    */
    public AutoInferInterfaceHandler(ProjectTab projectTab) {
        super(projectTab);
        m_projTab = projectTab;
        m_selection = m_projTab.getSelectionMgr();
        // The selection is read once, at construction. This is null when no bus interface is
        // selected, and run() then takes the chooser path.
        m_selectedInterface = (BusInterface)m_selection.findObject(RDISelectableType.IP_BUS_INTERFACE);
    }
    
    /**
     * Returns the currently active packager view in the workspace of the current project tab
     * @return The active IPPackagerView
     */
    private IpPackagerView getActivePackagerView() {
      // This is null when the tab or its workspace is missing. The chooser then receives a null
      // packager view.
      return m_projTab != null && m_projTab.getWorkspace() != null ? 
                                                                    m_projTab.getWorkspace().getCurrentComponentView() : 
                                                                    null;
    }

   @Override
   protected void run() {
      if(m_selectedInterface != null) {
         PackagerMessageTask inferPortMapTask = new PackagerMessageTask() {

            @Override
            public void packagerTask() {
               MiscCommands.inferPortMaps(m_selectedInterface);
            }
         };
         inferPortMapTask.run();
      }
      else {
         // Selected IP_PORT objects are passed along so onOK can take the single-definition path.
         InterfaceSelectionDialog dialog = new InterfaceSelectionDialog(m_projTab, getActivePackagerView(), m_selection.findObjects(RDISelectableType.IP_PORT));
         // The upgraded look and feel gets a larger dialog. Both sizes are scaled for the display.
         dialog.setPreferredSize(HSystem.upgradeLookAndFeel() ? SwingUtils.scaleSize(650, 600) : SwingUtils.scaleSize(550, 500));
         dialog.setTitle("Auto Infer Interface Chooser");
         dialog.showDialog();
      }
    }

    /** Handler can always run. */
    @Override protected boolean canRun() { return true; }

    @Override
    public boolean requiresTcl() {
      return false;
    }

    @Override
    public String getHandlerName() {
        return "AutoInferInterfaceHandler";
    }

   /**
    * Bus interface selection dialog.
    * Lists all available interface definitions, and allows the
    * user to run infer interface command on the chosen ones. With selected ports and
    * a single chosen definition they are taken to a dialog that helps them to fill in
    * extra details.
    */
   private static class InterfaceSelectionDialog extends InterfaceDefinitionChooserDialog {

      /**
       * List of ports that were selected when the context menu was activated.
       */
      private final List<Selectable> m_currentPortSelection;

       /** IP Packager View */
       private IpPackagerView m_packagerView;

      /**
       * Constructor.
       * @param tab parent frame
       * @param packagerView IP Packager View.
       * @param currentPortSelection List of ports currently selected in the packager.
       */
      private InterfaceSelectionDialog(ProjectTab tab, IpPackagerView packagerView, List<Selectable> currentPortSelection) {
         super(tab);
        m_packagerView = packagerView;
         m_currentPortSelection = currentPortSelection;
      }

      /**
       * {@inheritDoc} 
       */
      @Override
      protected String getInfoText() {
         return "Choose zero or more interfaces to infer from your IP. If you do not select any interfaces it will try to automatically infer based on your IP's port names.";
      }

      /** 
       * {@inheritDoc} 
       */
      @Override
      public void onOK() {
         final ArrayList<AbstractionDefinition> selectedBusDefinitions = getAllSelectedDefinition();
         // Exactly one definition plus selected ports infers a single interface from those ports
         // and opens its editor. Every other case, including zero definitions, infers across all
         // chosen definitions. An empty list means inference from port names.
         if(m_currentPortSelection.size() > 0 && selectedBusDefinitions.size() == 1) {
            BusInterface busInterface = null;
            IPPortVector portVector = new IPPortVector();
            for(Selectable selectedPort : m_currentPortSelection) {
               // Selected objects that are not IPPort are skipped. If none remain, inference still
               // runs with an empty vector.
               if(selectedPort instanceof IPPort) {
                  portVector.push_back((IPPort)selectedPort);
               }
            }
            // On this path the chooser's own OK handling runs before inference. On the other path
            // it runs after inference.
            super.onOK();
            try {
                busInterface = MiscCommands.inferBusInterface(m_packagerView.getCurrentComponent(), portVector, selectedBusDefinitions.get(0).getVLNV().getKey());
            }
            catch (Exception e) {
               HOptionPane.showMessageDialog(m_packagerView, "Interface inference failed: " + e.getMessage(), "Interface", JOptionPane.ERROR_MESSAGE);
               return;
            }

            // busInterface stays null when inference returns nothing. That case shows the message
            // below.
            if(busInterface != null) {
               EditInterfaceDialog dialog = new EditInterfaceDialog(m_packagerView, busInterface);
               dialog.showDialog();
            }
            else {
               HOptionPane.showMessageDialog(m_packagerView, "No interface was inferred based on selected ports. Manually identify the bus interface ports through the Add Bus Interface option.", "Interface", JOptionPane.INFORMATION_MESSAGE);
            }
         }
         else {
            ArrayList<String> busDefVlnvs = new ArrayList<String>(selectedBusDefinitions.size());
            try {
               for(AbstractionDefinition busDefinition : selectedBusDefinitions) {
                  busDefVlnvs.add(busDefinition.getVLNV().getKey());
               }
               StringVector busVector = new StringVector(busDefVlnvs);
              MiscCommands.inferBusInterfaces(m_packagerView.getCurrentComponent(), busVector);
            }
            catch (Exception e) {
               HOptionPane.showMessageDialog(m_packagerView, "Interface inference failed: " + e.getMessage(), "Interface", JOptionPane.ERROR_MESSAGE);
            }
            // This runs even when collecting keys or inference threw, so the chooser's OK handling
            // always completes.
            super.onOK();
         }
      }

       @Override
       public void dispose() {
           cleanup();
           super.dispose();
       }
   }
}
