/*
 * Builds a wizard page for combinational constraints, with a virtual-clock period field and a
 * read-only command preview placed above the constraints table. createPagePanel looks up the
 * MetaSetCombinationalConstraintConstr at id 1, and the period field is seeded from it. If that
 * constraint has not been found by the time the field is built, the field starts at "0.0". Each
 * text insert or removal in the period field is parsed and written into the constraint's virtual
 * and clock periods, and the Command field is refilled from the constraint's command string.
 * updateConstraintsPanel later writes the field's value into whichever such constraint the
 * register lists first.
 */
package ui.dlg.constr.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.XdcType;
import ui.data.timing.constr.sdc.wizard.MetaSetCombinationalConstraintConstr;
import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;
import ui.resource.PAResourceAtoD;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;
import ui.utils.swing.text.HTextFieldUtils;
import ui.views.FloorplanTab;

@SuppressWarnings({"FieldCanBeLocal", "serial"})
public class CombinationalConstraintsPanel extends ConstraintsBasePanel {
   //
   //  Private Members
   //
   private HTextField m_virtualClockPeriod;
   private HTextField m_virtualClockCmdStr;
   private CombinationalConstraintsTablePanel m_combinationalConstraintsTablePanel;
   // Stays null when the register is empty or id 1 is not a MetaSetCombinationalConstraintConstr;
   // setVirtualClockPeriod then does nothing.
   private MetaSetCombinationalConstraintConstr m_virtualClockConstr;

   //
   //  Constructor(s)
   //
   public CombinationalConstraintsPanel(TimingConstraintsWizard timingConstraintsWizard,
                                        TimingConstraintsWizard.AbstractConstraintsPage parentPage,
                                        XdcType xdcType,
                                        FloorplanTab floorplanTab) {
      super(timingConstraintsWizard, parentPage, xdcType, floorplanTab);

      // Adjust size for a few of the columns.
      HTable table = getCombinationalConstraintsTablePanel().getTable();
      table.sizeAllColumns();
      HTableUtils.setPreferredColumnWidth(table, 1, SwingUtils.scaleSize(140.0f));
      HTableUtils.setPreferredColumnWidth(table, 2, SwingUtils.scaleSize(140.0f));

      // Document listeners
      _EventListener listener = new _EventListener();
      // Only the period field is watched; the command field is read-only and is written, not
      // listened to.
      m_virtualClockPeriod.getDocument().addDocumentListener(listener);

      // Fills the Command field once at start-up, because the listener fires only on later edits.
      updateCommand();
   }

   //
   //  Methods - ConstraintsBasePanel overrides
   //
   @Override
   protected JPanel createConstraintsPanel() {
      JPanel panel = super.createConstraintsPanel();
      LayoutManager mgr = panel.getLayout();
      // A vertical gap of 4 separates the virtual-clock row in NORTH from the content below, and
      // applies only when the base panel uses BorderLayout.
      if (mgr instanceof BorderLayout) {
         ((BorderLayout)mgr).setVgap(4);
      }
      // Both builders create the same two fields; only spacing and the separator differ, so code
      // that uses m_virtualClockPeriod works with either.
      JPanel virtualClockPanel = HSystem.upgradeLookAndFeel() ? createUpgradedVirtualClockPanel() :
            createVirtualClockPanel();
      panel.add(virtualClockPanel, BorderLayout.NORTH);
      return panel;
   }

   @Override
   public JPanel createPagePanel() {
      WizardConstrRegister wizardConstrRegister = getTimingConstraintsWizard().getWizardConstrRegister();
      int count = wizardConstrRegister.getConstrCount();
      // A count of zero skips the lookup, so the constraint stays null and the period field shows
      // "0.0".
      if (count > 0) {
         //Get the virtual clock constraint from the register; it is expected to have id 1.
         SdcConstrI firstConstr = wizardConstrRegister.getConstrById(1);
         if (firstConstr instanceof MetaSetCombinationalConstraintConstr) {
            m_virtualClockConstr = (MetaSetCombinationalConstraintConstr) firstConstr;
         }
      }
      AbstractConstraintsTableModel tableModel = new CombinationalConstraintsTableModel(wizardConstrRegister);
      tableModel.setConstrs(wizardConstrRegister.getConstrIds(tableModel.getXdcTypes()));

      m_combinationalConstraintsTablePanel = new CombinationalConstraintsTablePanel(getTimingConstraintsWizard(), m_floorplanTab, tableModel);
      return m_combinationalConstraintsTablePanel;
   }

   //
   //  Methods - Internal
   //
   @Override
   protected ArrayList<XdcType> getXdcTypes() {
      // Two types: the page's own type, then output delay. updateConstraintsPanel takes the first
      // id the register returns for this list.
      ArrayList<XdcType> result = new ArrayList<XdcType>(2);
      result.add(m_xdcType);
      result.add(XdcType.SET_OUTPUT_DELAY);
      return result;
   }

   protected JPanel createVirtualClockPanel() {
      // components
      HResourceUtils.ms_tipUseCaption = "Virtual clock period that applies to the constraints below.";
      HLabel periodLabel = new HLabel("Virtual clock period");
      m_virtualClockPeriod = new HTextField(PAResourceAtoD.CombinationalConstraintsPanel_VIRTUAL_CLOCK_PERIOD);
      // The validator is attached to the field's document, so rejected text never reaches the
      // listener's parse.
      HTextFieldUtils.setDocumentValidator(m_virtualClockPeriod, new PositiveFloatValidator());
      String value = "0.0";
      if (m_virtualClockConstr != null) {
         // Shows the stored period in Float.toString form; for example, a period of 10 shows as
         // "10.0".
         value = Float.toString(m_virtualClockConstr.getVirtualClockPeriod());
      }
      m_virtualClockPeriod.setText(value);

      HLabel units = new HLabel(" (ns): ");

      HLabel commandLabel = new HLabel("   Command:");
      m_virtualClockCmdStr = new HTextField(PAResourceAtoD.CombinationalConstraintsPanel_CONSTRAINT_THAT_WILL_BE_CREATED);
      // The field is made read-only without taking on the non-editable look, so the command text
      // keeps normal styling.
      m_virtualClockCmdStr.setUpdateNonEditablLandF(false);
      m_virtualClockCmdStr.setEditable(false);

      HPanel panel = new HPanel(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();

      int gridx = 0;
      // The constraints object is reset before each component so settings from the previous cell
      // do not carry over. The row runs left to right: label, units, period field, command label,
      // command field.
      SwingUtils.resetGridBagConstraints(c);
      c.gridx = gridx; c.gridy = 0;
      c.anchor = GridBagConstraints.LINE_START;
      panel.add(periodLabel, c);
      SwingUtils.resetGridBagConstraints(c);
      gridx++;
      c.gridx = gridx; c.gridy = 0;
      c.anchor = GridBagConstraints.LINE_START;
      panel.add(units, c);
      SwingUtils.resetGridBagConstraints(c);
      gridx++;
      c.gridx = gridx; c.gridy = 0;
      c.anchor = GridBagConstraints.LINE_START;
      panel.add(m_virtualClockPeriod, c);
      SwingUtils.resetGridBagConstraints(c);
      gridx++;
      c.gridx = gridx; c.gridy = 0;
      c.anchor = GridBagConstraints.LINE_START;
      panel.add(commandLabel, c);
      SwingUtils.resetGridBagConstraints(c);
      gridx++;
      // The command field takes the rest of the row, and weightx 1 gives it all the extra width,
      // so it stretches while the other cells keep their preferred size.
      c.gridx = gridx; c.gridy = 0; c.gridwidth = GridBagConstraints.REMAINDER;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.insets.set(0, 4, 0, 0);
      c.anchor = GridBagConstraints.LINE_START;
      c.weightx = 1.0f;
      panel.add(m_virtualClockCmdStr, c);

      return panel;
   }
   
   
   protected JPanel createUpgradedVirtualClockPanel() {
      // components
      HResourceUtils.ms_tipUseCaption = "Virtual clock period that applies to the constraints below.";
      HLabel periodLabel = new HLabel("Virtual clock period");
      m_virtualClockPeriod = new HTextField(PAResourceAtoD.CombinationalConstraintsPanel_VIRTUAL_CLOCK_PERIOD);
      HTextFieldUtils.setDocumentValidator(m_virtualClockPeriod, new PositiveFloatValidator());
      String value = "0.0";
      if (m_virtualClockConstr != null) {
         value = Float.toString(m_virtualClockConstr.getVirtualClockPeriod());
      }
      m_virtualClockPeriod.setText(value);

      HLabel units = new HLabel("(ns)");

      HLabel commandLabel = new HLabel("Command");
      m_virtualClockCmdStr = new HTextField(PAResourceAtoD.CombinationalConstraintsPanel_CONSTRAINT_THAT_WILL_BE_CREATED);
      m_virtualClockCmdStr.setUpdateNonEditablLandF(false);
      m_virtualClockCmdStr.setEditable(false);

      HPanel panel = new HPanel(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();

      int gridx = 0;
      SwingUtils.resetGridBagConstraints(c);
      c.gridx = gridx; c.gridy = 0;
      c.anchor = GridBagConstraints.LINE_START;
      // Every cell in this layout has a bottom inset of 7, which spaces the row from the table
      // below.
      c.insets.set(0, 0, 7, 0);
      panel.add(periodLabel, c);
      SwingUtils.resetGridBagConstraints(c);
      gridx++;
      c.gridx = gridx; c.gridy = 0;
      c.anchor = GridBagConstraints.LINE_START;
      c.insets.set(0, 2, 7, 0);
      panel.add(units, c);
      SwingUtils.resetGridBagConstraints(c);
      gridx++;
      c.gridx = gridx; c.gridy = 0;
      c.anchor = GridBagConstraints.LINE_START;
      c.insets.set(0, 10, 7, 0);
      panel.add(m_virtualClockPeriod, c);
      SwingUtils.resetGridBagConstraints(c);
      //Add the separator line.
      gridx++;
      c.gridx = gridx; c.gridy = 0;
      c.anchor = GridBagConstraints.LINE_START;
      c.insets.set(0, 17, 7, 4);
      // A 1-pixel-wide, 21-pixel-high panel with only a left matte edge draws a vertical divider
      // between the period and the command; its size is DPI-scaled.
      JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      line.setPreferredSize(SwingUtils.scaleSize(new Dimension(1, 21)));
      line.setBorder(SwingUtils.createMatteBorder(0, 1, 0, 0));
      panel.add(line, c);
      SwingUtils.resetGridBagConstraints(c);
      gridx++;
      c.gridx = gridx; c.gridy = 0;
      c.insets.set(0, 10, 7, 0);
      c.anchor = GridBagConstraints.LINE_START;
      panel.add(commandLabel, c);
      SwingUtils.resetGridBagConstraints(c);
      gridx++;
      c.gridx = gridx; c.gridy = 0; c.gridwidth = GridBagConstraints.REMAINDER;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.insets.set(0, 10, 7, 0);
      c.anchor = GridBagConstraints.LINE_START;
      c.weightx = 1.0f;
      panel.add(m_virtualClockCmdStr, c);

      return panel;
   }
   
   @Override
   public void updateConstraintsPanel(WizardConstrRegister wizardConstrRegister) {
      //Handle anything super may have to do.
      super.updateConstraintsPanel(wizardConstrRegister);
      //Handle the virtual clock period
      ArrayList<Integer> ids = wizardConstrRegister.getConstrIds(getXdcTypes());
      if (ids != null && !ids.isEmpty()) {
         //Handle the virtual clock constraint
         Integer id = ids.get(0);
         // Only the first id is examined. If it is not a MetaSetCombinationalConstraintConstr, the
         // field reference is left unchanged.
         SdcConstrI sdcConstrI = wizardConstrRegister.getConstrById(id);
         if (sdcConstrI instanceof MetaSetCombinationalConstraintConstr) {
            m_virtualClockConstr = (MetaSetCombinationalConstraintConstr) sdcConstrI;
            // Pushes the field's current value back into the constraint, so the register holds the
            // edited period after an update.
            m_virtualClockConstr.setVirtualClockPeriod(m_virtualClockPeriod.getFloatValue());
         }
      }
   }

   public void updateCommand() {
      // set the virtual clock period
      setVirtualClockPeriod();
   }

   protected void setVirtualClockPeriod() {
      if (m_virtualClockConstr != null) {
         String value = m_virtualClockPeriod.getText();
         Float period;
         try {
            // Text such as "2.5" gives 2.5f. Any text that fails to parse, or null, gives null,
            // and that null is written into the constraint.
            period = value == null ? null : Float.valueOf(value);
         } catch (NumberFormatException e) {
            // Text is not a valid float, e.g. an empty string
            period = null;
         }
         m_virtualClockConstr.setVirtualClockPeriod(period);
         // The same value goes to both the virtual-clock period and the clock period, so the two
         // never differ after an edit.
         m_virtualClockConstr.setClockPeriod(period);
         // Rebuilds the preview from the constraint after the periods are set, so the command
         // reflects the new value.
         m_virtualClockCmdStr.setText(m_virtualClockConstr.getVirtualClockConstr().getCmdStr());
      }
   }

   //
   //  Inner Classes
   //
   private class _EventListener implements DocumentListener {
      protected void handleDocumentEvent(DocumentEvent e) {
         Document doc = e.getDocument();
         // Events from any other document are ignored.
         if (doc == m_virtualClockPeriod.getDocument()) {
            updateCommand();
         }
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
         handleDocumentEvent(e);
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
         handleDocumentEvent(e);
      }

      /**
       * In Swing, text changes arrive through insertUpdate and removeUpdate; changedUpdate reports
       * attribute changes, which do not affect the period.
       */
      @Override
      public void changedUpdate(DocumentEvent e) {
      }

   }

   //
   //  Getters & Setters
   //
   public CombinationalConstraintsTablePanel getCombinationalConstraintsTablePanel() {
      return m_combinationalConstraintsTablePanel;
   }

   public boolean checkAll(boolean silent) {
      // Delegates to the table panel; the silent flag is passed through unchanged.
      return m_combinationalConstraintsTablePanel.checkAll(silent);
   }
}
