/*
 * Builds a wizard page that splits clock-domain-crossing constraints into a recommended table and
 * a non-recommended table, each backed by a model filled with constraint ids from the wizard's
 * register. createPagePanel builds both table panels and stores them in the base-class fields
 * m_constraintsTablePanel and m_constraintsSecondaryTablePanel. The constructor body reads these
 * fields after super returns, so the base constructor has to have built the page by then. A
 * timing-path tab listens to the path collections of both tables. Each preview refresh shows the
 * warning panel when any non-recommended constraint is enabled.
 */
package ui.dlg.constr.wizard;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.XdcType;
import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;
import ui.resource.PAResourceAtoD;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.TitledBorder;
import ui.utils.swing.color.HColorUtils;
import ui.views.FloorplanTab;

@SuppressWarnings({"serial", "FieldCanBeLocal", "MismatchedQueryAndUpdateOfCollection"})
public class ClockDomainCrossingsPanel extends ConstraintsBasePanel {
   public static final String WARNING_TEXT = "Non-recommended CDC constraints will be created and flagged by the Methodology report" +
                                             " or Report CDC as a problem which can lead to hardware malfunction.";

   //
   //  Private Members
   //
   private ClockDomainCrossingsTablePanel m_recommendedCDCsTablePanel;
   private ClockDomainCrossingsNotRecommendedTablePanel m_notRecommendedCDCsTablePanel;
   // Java runs this initializer after the base constructor returns, so the flag starts as false
   // even if the base constructor already set it.
   private boolean m_needCdcWarning = false;

   //
   //  Constructor(s)
   //
   public ClockDomainCrossingsPanel(TimingConstraintsWizard timingConstraintsWizard,
                                    TimingConstraintsWizard.AbstractConstraintsPage parentPage,
                                    XdcType xdcType,
                                    FloorplanTab floorplanTab) {
      super(timingConstraintsWizard, parentPage, xdcType, floorplanTab);

      //Adjust size for a few of the columns.
      HTable table = getRecommendedCDCsTablePanel().getTable();
      // Sizing all columns first fits every column to its content; the next three calls then
      // override columns 1 to 3 with DPI-scaled widths of 100, 100 and 170.
      table.sizeAllColumns();
      HTableUtils.setPreferredColumnWidth(table, 1, SwingUtils.scaleSize(100.0f));
      HTableUtils.setPreferredColumnWidth(table, 2, SwingUtils.scaleSize(100.0f));
      HTableUtils.setPreferredColumnWidth(table, 3, SwingUtils.scaleSize(170.0f));
      table = getNotRecommendedCDCsTablePanel().getTable();
      table.sizeAllColumns();
      HTableUtils.setPreferredColumnWidth(table, 1, SwingUtils.scaleSize(100.0f));
      HTableUtils.setPreferredColumnWidth(table, 2, SwingUtils.scaleSize(100.0f));
      HTableUtils.setPreferredColumnWidth(table, 3, SwingUtils.scaleSize(170.0f));

      m_constraintsPanel.setBorder(createTitledBorder("Recommended Constraints (clock domain crossings are safe)"));
      // The path tab is subscribed to both tables, so a path collection made in either table
      // reaches the same TCWPathTablePanel.
      if (m_extraTabPanel != null && m_extraTabPanel instanceof TCWPathTablePanel) {
         TCWPathTablePanel tcwPathTablePanel = ((TCWPathTablePanel)m_extraTabPanel);
         if (m_constraintsTablePanel instanceof ClockDomainCrossingsTablePanel) {
            ((ClockDomainCrossingsTablePanel)m_constraintsTablePanel).addPathCollectionListener(tcwPathTablePanel);
         }
         if (m_constraintsSecondaryTablePanel instanceof ClockDomainCrossingsNotRecommendedTablePanel) {
            ((ClockDomainCrossingsNotRecommendedTablePanel)m_constraintsSecondaryTablePanel).addPathCollectionListener(tcwPathTablePanel);
         }
      }

      // The text is set here but stays hidden until updatePreviewTab finds an enabled
      // non-recommended constraint.
      setWarningPanelText(WARNING_TEXT);
   }

   //
   //  Methods - ConstraintsBasePanel Overrides
   //
   @Override
   protected ArrayList<XdcType> getXdcTypes() {
      // Returns three entries: the page's own type, then false-path and bus-skew; the ArrayList
      // grows past its initial capacity on the third add.
      ArrayList<XdcType> result = new ArrayList<XdcType>(2);
      result.add(m_xdcType);
      result.add(XdcType.SET_FALSE_PATH);
      result.add(XdcType.SET_BUS_SKEW);
      return result;
   }

   @Override
   public JPanel createPagePanel() {
      createRecommendedCDCsPanel();
      createNotRecommendedCDCsPanel();
      // Only the recommended table is returned as the page panel; the non-recommended table is
      // held in m_constraintsSecondaryPanel for the base class.
      return m_recommendedCDCsTablePanel;
   }
   
   protected void createRecommendedCDCsPanel() {
      WizardConstrRegister wizardConstrRegister = getTimingConstraintsWizard().getWizardConstrRegister();
      AbstractConstraintsTableModel tableModel = new ClockDomainCrossingsTableModel(wizardConstrRegister);
      tableModel.setConstrs(wizardConstrRegister.getConstrIds(tableModel.getXdcTypes()));

      m_recommendedCDCsTablePanel = new ClockDomainCrossingsTablePanel(getTimingConstraintsWizard(), m_floorplanTab, tableModel);

      // Aliasing the panel into the base-class field lets inherited code such as updateToolBar
      // work on it without knowing the subclass type.
      m_constraintsTablePanel = m_recommendedCDCsTablePanel;
   }

   protected void createNotRecommendedCDCsPanel() {
      WizardConstrRegister wizardConstrRegister = getTimingConstraintsWizard().getWizardConstrRegister();
      AbstractConstraintsTableModel tableModel = new ClockDomainCrossingsNotRecommendedTableModel(wizardConstrRegister);
      tableModel.setConstrs(wizardConstrRegister.getConstrIds(tableModel.getXdcTypes()));
      m_notRecommendedCDCsTablePanel = new ClockDomainCrossingsNotRecommendedTablePanel(getTimingConstraintsWizard(),
                                                                                           m_floorplanTab, tableModel);
      // Passes the base panel's current selection to the non-recommended table, so both tables
      // start from the same selection.
      m_notRecommendedCDCsTablePanel.setSelection(getSelection());

      m_constraintsSecondaryPanel = new JPanel(new BorderLayout());
      m_constraintsSecondaryTablePanel = m_notRecommendedCDCsTablePanel;
      m_constraintsSecondaryPanel.setBorder(createTitledBorder("Non-recommended Constraints " +
                                                               "(missing synchronizer and/or set_max_delay -datapath_only already exists)"));
      //Set the title color to something obvious.
      Border border = m_constraintsSecondaryPanel.getBorder();
      // The title is recoloured only when the titled border comes back as a CompoundBorder whose
      // outer part is a TitledBorder; any other border shape keeps its default colour.
      if (border instanceof CompoundBorder) {
         Border outsideBorder = ((CompoundBorder)border).getOutsideBorder();
         if (outsideBorder instanceof TitledBorder) {
            ((TitledBorder)outsideBorder).setTitleColor(HColorUtils.getTableErrorTextColor());
         }
      }
      JPanel tablePanel = m_constraintsSecondaryTablePanel;
      // When the table panel has a toolbar, both are wrapped in one panel so the toolbar sits with
      // the table in the centre slot.
      if (m_constraintsSecondaryTablePanel.m_toolBar != null) {
         tablePanel = SwingUtils.createPanelWithToolBar(m_constraintsSecondaryTablePanel.m_toolBar, m_constraintsSecondaryTablePanel);
      }
      m_constraintsSecondaryPanel.add(tablePanel, BorderLayout.CENTER);
   }
   
   //
   //  Methods - AbstractConstraintsPage Overrides
   //
   @Override
   public void updateConstraintsPanel(WizardConstrRegister wizardConstrRegister) {
      // Both models receive the id list built from the recommended model's XDC types. If the
      // recommended model is null, constrIds stays null and neither model is updated.
      AbstractConstraintsWizardTableModel tableModel = m_recommendedCDCsTablePanel._getModel();
      ArrayList<Integer> constrIds = null;
      if (tableModel != null) {
         constrIds = wizardConstrRegister.getConstrIds(tableModel.getXdcTypes());
      }
      if (constrIds != null) {
         tableModel.setConstrs(constrIds);
      }
      tableModel = m_notRecommendedCDCsTablePanel._getModel();
      if (constrIds != null && tableModel != null) {
         tableModel.setConstrs(constrIds);
      }
      // Toolbars are refreshed after the models change, so their button states match the new rows.
      m_constraintsTablePanel.updateToolBar();
      m_constraintsSecondaryTablePanel.updateToolBar();
      if (m_existingConstraintsPanel instanceof ExistingConstraintsListPanel) {
         updateExistingConstraintsInfoLater();
      }
   }

   public void updateTCWPathTablePanel() {
      if (m_extraTabPanel != null && m_extraTabPanel instanceof TCWPathTablePanel) {
         TCWPathTablePanel tcwPathTablePanel = (TCWPathTablePanel)m_extraTabPanel;
         tcwPathTablePanel.updatePanel();
      }
   }

   @Override
   protected JPanel createExtraTabPanel() {
      // The path table is given this page, so it can call back into it.
      JPanel pathsPanel = new TCWPathTablePanel(m_floorplanTab, this, PAResourceAtoD.ClockDomainCrossingsPanel_PATH_TABLE);
      pathsPanel.setName("Timing Paths");
      m_extraTabPanel = pathsPanel;
      return pathsPanel;
   }

   @Override
   protected void updatePreviewTab(String xdcText) {
      super.updatePreviewTab(xdcText);
      //Determine if we need to show a warning
      m_needCdcWarning = false;
      //See if any of the non-recommended CDC constraints are enabled.
      AbstractConstraintsTableModel model = m_notRecommendedCDCsTablePanel.getXdcModel();
      // The scan stops at the first enabled row. An empty model leaves the flag false, and the
      // warning panel is hidden.
      for (int row = 0; row < model.getRowCount(); row++) {
         SdcConstrI sdcConstrI = model.getConstrAtRow(row);
         if (isEnabled(sdcConstrI)) {
            m_needCdcWarning = true;
            break;
         }
      }
      setWarningPanelVisible(m_needCdcWarning);
   }

   //
   //  Getters & Setters
   //
   public boolean needCdcWarning() {
      return m_needCdcWarning;
   }

   public ClockDomainCrossingsTablePanel getRecommendedCDCsTablePanel() {
      return m_recommendedCDCsTablePanel;
   }

   public ClockDomainCrossingsNotRecommendedTablePanel getNotRecommendedCDCsTablePanel() {
      return m_notRecommendedCDCsTablePanel;
   }
}
