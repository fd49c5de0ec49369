/*
 * Builds a titled grid of choices for which output files to generate: a netlist checkbox with an
 * indented security-mode combo, a constraints checkbox and, if requested, a pair of placement
 * radio buttons. The fields are public, so callers read the choices directly from them. Two
 * constructor flags decide what appears: allowUcfExport false clears and hides the constraints
 * controls, and placementOptions decides whether the radio buttons are built at all.
 */
package ui.dlg.device.view.floorplan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;

import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceEtoH;
import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.radiobutton.HRadioButton;

public class FileTypesToGeneratePanel extends GridPanel {

   public HCheckBox m_genNetlistCB;
   public HCheckBox m_genConstraintsCB;
   /**
    * Both placement buttons stay null when placementOptions is false, so code that reads them must
    * check for null.
    */
   public HRadioButton m_fixedPlacementRB;
   public HRadioButton m_allPlacementRB;
   public HComboBox m_securityModeCB;

   public FileTypesToGeneratePanel(boolean allowUcfExport, boolean placementOptions) {
      HTitledBorder titledBorder = new HTitledBorder("File types to generate");
      setBorder(titledBorder);

      m_genNetlistCB = createCheckBox(0, 0, "Netlist (EDIF)", true,
              PAResourceEtoH.FileTypesToGeneratePanel_NETLIST, true, true);

      ArrayList<String> securityModes = new ArrayList<String>();
      securityModes.add("MultiFile");
      securityModes.add("All");

      // Gaps in columns 0 and 1 of row 1 push the security-mode combo to column 2, which indents
      // it under the netlist checkbox.
      addHorizontalGap(0, 1, false);
      addHorizontalGap(1, 1, false);

      String tip = "Security Mode";
      m_securityModeCB = createComboBox(2, 1, tip, (HResource) null, securityModes.iterator(), false, false);

      // Each click on the netlist checkbox enables the combo when the box is checked and disables
      // it when cleared; nothing syncs the combo with the checkbox before the first click.
      m_genNetlistCB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            m_securityModeCB.setEnabled(m_genNetlistCB.isSelected());
         }
      });

      m_genConstraintsCB = createCheckBox(0, 2, "Constraints (UCF)", true,
              PAResourceEtoH.FileTypesToGeneratePanel_CONSTRAINTS, true, true);
      // When allowUcfExport is false, the constraints checkbox is cleared and hidden. The placement
      // buttons below are hidden the same way.
      if( !allowUcfExport )
      {
         m_genConstraintsCB.setSelected(false);
         m_genConstraintsCB.setVisible(false);
      }

      if( placementOptions ) {
         // One ButtonGroup makes the two placement options mutually exclusive.
         ButtonGroup grp = new ButtonGroup();
         m_fixedPlacementRB = createRadioButton(0, 3, "Export only fixed placement",
                 PAResourceEtoH.FileTypesToGeneratePanel_EXPORT_ONLY_FIXED_PLACEMENT, grp, true, true, true);
         m_fixedPlacementRB.indent();

         m_allPlacementRB = createRadioButton(0, 4, "Export all placement",
                 PAResourceEtoH.FileTypesToGeneratePanel_EXPORT_ALL_PLACEMENT, grp, true, false, true);
         m_allPlacementRB.indent();

         if( !allowUcfExport )
         {
            m_fixedPlacementRB.setSelected(false);
            m_fixedPlacementRB.setVisible(false);
            m_allPlacementRB.setSelected(false);
            m_allPlacementRB.setVisible(false);
         }

         // With UCF export off the constraints checkbox is hidden, so no listener is attached and
         // the cleared, hidden placement buttons keep their state.
         if( allowUcfExport ) {
            m_genConstraintsCB.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  m_fixedPlacementRB.setEnabled(m_genConstraintsCB.isSelected());
                  m_allPlacementRB.setEnabled(m_genConstraintsCB.isSelected());
               }
            });
         }
      }
   }
}
