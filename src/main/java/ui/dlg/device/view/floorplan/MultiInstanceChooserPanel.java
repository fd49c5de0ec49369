/*
 * Adapts the multi-selection chooser to netlist cell instances. The header reads 'Cells (n)', the
 * list uses an InstanceTablePanel, and the Add button opens a SelectInstanceDialog whose chosen
 * instances go back to the base panel.
 */
package ui.dlg.device.view.floorplan;

import java.awt.Component;
import java.awt.Dialog;
import java.util.Collection;

import ui.dlg.common.PASelectableTablePanel;
import ui.dlg.device.view.floorplan.table.InstanceTablePanel;
import ui.dlg.netlist.SelectInstanceDialog;
import ui.frmwork.resource.HResource;
import ui.views.ProjectTab;

/**
 * MultiInstanceChooserPanel
 * Panel for choosing multiple instances
 *
 * @category Gui
 */

public class MultiInstanceChooserPanel extends MultiSelectableChooserPanel {
   public MultiInstanceChooserPanel(Dialog parent, ProjectTab tab, Collection instances, HResource resource) {
      super(parent, tab, instances, resource);
   }
   public MultiInstanceChooserPanel(Component parent, ProjectTab tab, Collection instances, HResource resource) {
      super(parent, tab, instances, resource);
   }

   public String getTypeName() {
      return "Cells";
   }

   protected PASelectableTablePanel createSelectableTablePanel() {
      return new InstanceTablePanel(m_projTab, false, false, true, false);
   }

   protected Collection onAdd() {
      // Only the Dialog constructor sets m_parentDialog; when the panel is built with the
      // Component constructor, null is passed here.
      SelectInstanceDialog dlg = new SelectInstanceDialog(m_parentDialog, m_projTab, null, false, false, true,
         true, true, null);
      dlg.showDialog();
      return dlg.getInstances();
   }
}
