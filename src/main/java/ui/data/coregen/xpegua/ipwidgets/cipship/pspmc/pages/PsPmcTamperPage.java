/*
 * Builds and refreshes the Tamper page of the PS PMC configuration GUI, with one set of content
 * per SLR. buildContent decides whether to show one SLR or a tab per SLR, and each SLR gets a
 * table of tamper events (enable, BBRAM zeroize, response) plus a voltage tree table. Per-SLR
 * table models and voltage panels go into lists indexed by SLR number, so SLRs must be built in
 * order from 0. The refresh, error and tooltip methods then walk the voltage panel list and keep
 * the external-pin row, tab colours and averaging tooltips in step with parameter values.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.resource.PAResourceOtoP;
import ui.utils.collection.HCollectionUtils;
import ui.utils.grid.ColumnInfo;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;

public class PsPmcTamperPage extends PsPmcBasePage
{
   /**
    * Name passed to the base page and read back through getPageName() in the JSON-driven import
    * checks below.
    */
   public static String PAGE_NAME = "Tamper"; 
   
   /**
    * Shared tree table key for every SLR; each panel's own id appends the SLR number, e.g.
    * "TamperVoltages_1" for SLR 1.
    */
   protected final static String TAMPER_VOLTAGE = "TamperVoltages";
   /**
    * Reassigned for each SLR in getTamperPanel, so after a multi-SLR build it refers to the table
    * of the last SLR built.
    */
   private SubcoreTable m_ipiTable;
   /**
    * Indexed by SLR number; createModel fills slot n before getIpiTable reads it.
    */
   private ArrayList<TamperTableModel> m_tamperTableModels;
   /**
    * Holds the external tamper event pin row; it is created only for SLR 0 and stays null until
    * then.
    */
   protected JPanel m_tamperPanel;
   /**
    * Non-null only when one tab per SLR is shown; the refresh methods use it to colour each SLR
    * tab by its voltage errors.
    */
   private HTabbedPane m_topTabbedPane;
   /**
    * Indexed by SLR number, with one entry for each SLR whose content was built, even when the
    * Voltages tab itself is not shown.
    */
   private ArrayList<SubcoreTreeTablePanel> m_voltageTablePanels;

   
   public PsPmcTamperPage(PsPmcDataModel dataModel)
   {
      super(PAGE_NAME, dataModel);
   }

   @Override
   protected JComponent buildContent()
   {
      // Both lists are rebuilt here, so a second build replaces the per-SLR state instead of
      // adding to it.
      int slrCount = m_drcModel.getSlrCount();
      m_voltageTablePanels = new ArrayList<>(slrCount);
      m_tamperTableModels = new ArrayList<>(slrCount);
      // Several SLRs get their own top-level tabs only when the SLR tamper parameters are switched
      // on; otherwise only SLR 0 is built, even on a multi-SLR device.
      if ((slrCount > 1) && (ParamMgr.showCipsSlrTamperParameters()))
      {
         m_topTabbedPane = createTabbedPane();
         for (int i = 0; i < slrCount; i++) 
            m_topTabbedPane.addTab("SLR " + i, getTamperContent(i));
         // Tooltips are set only after every voltage panel exists, because setAverageEnableTooltip
         // reads each entry of m_voltageTablePanels.
         setAverageEnableTooltip();
         return m_topTabbedPane;
      }
      JComponent tamperContent = getTamperContent(0);
      setAverageEnableTooltip();
      return tamperContent;
   }   
   
   protected JComponent getTamperContent(int slrNumber)
   {
      HTabbedPane tabbedPane;
      // The custom-styled inner tab pane is used only for multi-SLR display outside the PS Wizard
      // IP type; every other case uses the page's standard tabbed pane.
      if ((m_drcModel.getSlrCount() > 1) && ParamMgr.showCipsSlrTamperParameters()
          && !m_drcModel.getPSIPType().getName().equalsIgnoreCase("PS Wizard"))
      {
         tabbedPane = new HTabbedPane(null, JTabbedPane.TOP, false, false, PAResourceOtoP.PsPmcTamperPage_TABBED_PANE);
         tabbedPane.setTabShape(3);
      }
      else
      {
         tabbedPane = createTabbedPane();
      }
      
      // The General panel is built before the Voltages panel, so createModel has added this SLR's
      // table model before anything later reads it.
      JComponent tamperPanel = getTamperPanel(slrNumber);
      tabbedPane.addTab("General", tamperPanel);
      tabbedPane.addTab("Voltages", getVoltagePanel(slrNumber)); 

      boolean enableTamperVoltages = (ParamMgr.sharedInstance().getValueAsBool("cips.enableNewTamperConfig"));
      // Both panels are always built, so the voltage panel is registered for refresh and error
      // checks even when the flag is off and only the General panel is returned.
      return enableTamperVoltages ? tabbedPane : tamperPanel;
   }
   
   
   private JComponent getTamperPanel(int slrNumber)
   {
      ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
      GridPanel mainGP = sgp.getGridPanel();
      
      GridPanel panel = getGridPanelNoIndent("Tamper Configuration");
      
      // createModel must run first: getIpiTable reads m_tamperTableModels.get(slrNumber), which
      // exists only after addModel has stored it.
      createModel(slrNumber);
      m_ipiTable = getIpiTable(slrNumber);
      m_ipiTable.sizeAllColumns();
      JPanel tablePanel = new JPanel(new BorderLayout());
      tablePanel.setBorder(HBorderUtils.createScrollPaneBorder());
      // The header is added by hand because the table sits in a plain panel rather than a
      // JScrollPane, and Swing shows a JTable header on its own only inside a scroll pane.
      tablePanel.add(m_ipiTable.getTableHeader(), BorderLayout.PAGE_START); 
      tablePanel.add(m_ipiTable, BorderLayout.CENTER);
      panel.addComponent(0, 0, tablePanel, false);
      
      // The external tamper event pin is configured once for the whole device, so only SLR 0 gets
      // the pin row; its visibility starts out matching the external IO enable checkbox.
      if (slrNumber == 0)
      {
         m_tamperPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
         m_tamperPanel.add(new HLabel("External Tamper Event Pin", null));
         m_tamperPanel.add(getComponent(m_parameters.getTamperEXTIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcTamperPage_EXTERNAL_TAMPER_EVENT_PIN));
         panel.addComponent(0, 1, m_tamperPanel, false);
         
         JComponent enableParam = getComponent(m_parameters.getTamperEXTMIOEnable(),PAResourceOtoP.PsPmcTamperPage_TAMPER_EXTERNAL_IO_ENABLE);
         if (enableParam instanceof JCheckBox)
            m_tamperPanel.setVisible(((JCheckBox)enableParam).isSelected());
      }
      mainGP.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 0));
      
      mainGP.addComponent(0, 0, panel, true);
      
      return sgp;
    
   }
   
   protected SubcoreTable getIpiTable(int slrNumber)
   {
      // Protected so that subclasses can supply a different table for the same per-SLR model.
      return new SubcoreTable(m_tamperTableModels.get(slrNumber), PAResourceOtoP.PsPmcTamperPage_IPI_TABLE, this);
   }
   
   private JComponent  getVoltagePanel(int slrNumber)
   {
      JPanel panel = new HPanel(new BorderLayout());

      // The panel id gets the SLR suffix so that each SLR's tree table is told apart while all of
      // them share the TAMPER_VOLTAGE key.
      SubcoreTreeTablePanel treeTablePanel = new SubcoreTreeTablePanel(m_dataModel, TAMPER_VOLTAGE, TAMPER_VOLTAGE+"_"+slrNumber, null, PAResourceOtoP.PsPmcTamperPage_TAMPER_VOLTAGES, this);
      addVoltagePanel(slrNumber,treeTablePanel);
      HToolBar bar = createToolbar(treeTablePanel, "_tamper_voltages");
      panel.add(bar, BorderLayout.NORTH);
      panel.add(treeTablePanel);
      return panel;
   }
   
   protected void addVoltagePanel(int slrNumber, SubcoreTreeTablePanel treeTablePanel)
   {
      // List.add(index, element) needs index <= size, which holds because SLRs are built in
      // ascending order starting at 0.
      m_voltageTablePanels.add(slrNumber,treeTablePanel);
   }

   protected void createModel(int slrNumber)
   {
      // Any SLR other than 0 is treated as a slave; slaves never get the external MIO row, and in
      // supply-config mode they also skip the five supply-range rows.
      boolean isSlaveSlr = slrNumber != 0; 
      boolean enableNewTamperConfig = (ParamMgr.sharedInstance().getValueAsBool("cips.enableNewTamperConfig"));
      boolean enableSupplyConfig = (ParamMgr.sharedInstance().getValueAsBool("cips.enableSupplyConfig"));

      Object cellInfo[][];
      // Row counts must match the rows written below. New config: JTAG, temperature, SUP0-31,
      // glitch, plus external MIO on SLR 0 gives 5 or 4 rows. Supply config: SLR 0 has JTAG,
      // temperature, five supply ranges, glitch, trigger and external MIO, which is 10, while a
      // slave has 4. The default has JTAG, temperature, glitch, trigger and external MIO, which is
      // 5, or 4 without external MIO.
      if (enableNewTamperConfig)
         cellInfo = new Object[isSlaveSlr ? 4 : 5][3];                    
      else if (enableSupplyConfig)
         cellInfo = new Object[isSlaveSlr ? 4 : 10][3];                    
      else
         cellInfo = new Object[isSlaveSlr ? 4 : 5][3];      // slaves should not add external event
      int row = 0, col = 0;
      // Slave parameters get an SLR suffix except for the PS Wizard IP type; for example, SLR 2
      // reads the JTAG enable parameter name with "_2" appended.
      String slaveParamAddon = (isSlaveSlr && !m_drcModel.getPSIPType().equals(PsPmcDrcModel.PSIPType.PSWIZ)) ? ("_" + slrNumber) : "";
      cellInfo[row][col++] = getParam(m_parameters.getTamperJtagDetectEnable() + slaveParamAddon);
      cellInfo[row][col++] = getParam(m_parameters.getTamperJtagDetectEraseBram() + slaveParamAddon);
      // Each row is enable, erase-BBRAM, response in columns 0-2; row++ on the third cell moves to
      // the next row and col is reset to 0 before the next row.
      cellInfo[row++][col++] = getParam(m_parameters.getTamperJtagDetectResponse() + slaveParamAddon);
      
      col = 0;
      cellInfo[row][col++] = getParam(m_parameters.getTamperTempEnable() + slaveParamAddon);
      cellInfo[row][col++] = getParam(m_parameters.getTamperTempEraseBram() + slaveParamAddon);
      cellInfo[row++][col++] = getParam(m_parameters.getTamperTempResponse() + slaveParamAddon);

      
      col = 0;
      if (enableNewTamperConfig)
      {
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP0TO31Enable() + slaveParamAddon);
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP0TO31EraseBram() + slaveParamAddon);
         cellInfo[row++][col++] = getParam(m_parameters.getTamperSUP0TO31Response() + slaveParamAddon);
         col = 0;
      }
      else if ((!isSlaveSlr) && (enableSupplyConfig))
      {
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP0TO31Enable());
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP0TO31EraseBram());
         cellInfo[row++][col++] = getParam(m_parameters.getTamperSUP0TO31Response());
      
         col = 0;
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP32TO63Enable());
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP32TO63EraseBram());
         cellInfo[row++][col++] = getParam(m_parameters.getTamperSUP32TO63Response());
      
         col = 0;
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP64TO95Enable());
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP64TO95EraseBram());
         cellInfo[row++][col++] = getParam(m_parameters.getTamperSUP64TO95Response());
             
         col = 0;
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP96TO127Enable());
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP96TO127EraseBram());
         cellInfo[row++][col++] = getParam(m_parameters.getTamperSUP96TO127Response());
      
         col = 0;
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP128TO151Enable());
         cellInfo[row][col++] = getParam(m_parameters.getTamperSUP128TO151EraseBram());
         cellInfo[row++][col++] = getParam(m_parameters.getTamperSUP128TO151Response());
         col = 0;
      }
      
      cellInfo[row][col++] = getParam(m_parameters.getTamperGLITCHDETECTEnable() + slaveParamAddon);
      cellInfo[row][col++] = getParam(m_parameters.getTamperGLITCHDETECTEraseBram() + slaveParamAddon);
      cellInfo[row++][col++] = getParam(m_parameters.getTamperGLITCHDETECTResponse() + slaveParamAddon);
      
      col = 0;
      // The trigger row appears only under the older configuration; under the new one its place is
      // taken by the single SUP0TO31 row.
      if (!enableNewTamperConfig)
      {
         cellInfo[row][col++] = getParam(m_parameters.getTamperTriggerEnable() + slaveParamAddon);
         cellInfo[row][col++] = getParam(m_parameters.getTamperTriggerEraseBram() + slaveParamAddon);
         cellInfo[row++][col++] = getParam(m_parameters.getTamperTriggerResponse() + slaveParamAddon);
         col = 0;
      }
      
      // The external MIO row goes last and only on SLR 0, which fills the final slot of the 5- or
      // 10-row array.
      if(isSlaveSlr == false) {
         cellInfo[row][col++] = getParam(m_parameters.getTamperEXTMIOEnable());
         cellInfo[row][col++] = getParam(m_parameters.getTamperEXTMIOEraseBram());
         cellInfo[row++][col++] = getParam(m_parameters.getTamperEXTMIOResponse());
      }
      
      TamperTableModel model = new TamperTableModel(cellInfo);
      addModel(model, slrNumber);
   }
   
   protected void addModel(TamperTableModel model, int slrNumber)
   {
      // Inserted by index with the same ordering rule as addVoltagePanel: slot n can be filled
      // only after slots 0 to n-1.
      m_tamperTableModels.add(slrNumber,model);
   }
   
   /**
    * Table model whose cells hold parameter objects in a grid of three columns: event, BBRAM
    * zeroize and response.
    */
   protected class TamperTableModel extends SubcoreTableModel
   {
      public final static int IPI_COL = 0;
      public final static int ENABLE_COL = 1;
      public final static int MASTER_COL = 2;
      
      public TamperTableModel(Object cellInfo[][])
      {
         super(cellInfo);
      }

      @Override
      protected void addColumnInfo()
      {
         boolean enableNewTamperConfig = (ParamMgr.sharedInstance().getValueAsBool("cips.enableNewTamperConfig"));
         
         m_colnInfoMgr.addColumnInfo(new ColumnInfo(IPI_COL, String.class, "Security Related Tamper Event"));
         m_colnInfoMgr.addColumnInfo(new ColumnInfo(ENABLE_COL, String.class, "Zeroize BBRAM"));
         // The response column gets a different heading under the new tamper config, matching the
         // different set of rows createModel builds in that mode.
         m_colnInfoMgr.addColumnInfo(new ColumnInfo(MASTER_COL, String.class, enableNewTamperConfig ? "Systematic Tamper Response":"Tamper Response"));
      }

      @Override
      public boolean isCellEditable(int rowIndex, int columnIndex)
      {
         // A cell can be edited only when it holds a PsPmcGuiParameter that is currently enabled;
         // any other cell content is read-only.
         Object obj = getCellInfo(rowIndex, columnIndex);
         if (obj instanceof PsPmcGuiParameter)
         {
            PsPmcGuiParameter parameter = (PsPmcGuiParameter)obj;
            return parameter.isEnabled();
         }
         else
            return false;
      }
   }
   
   protected void setAverageEnableTooltip()
   {
      // Null before buildContent runs, so calls made during setup or refresh before the page is
      // built do nothing.
      if (m_voltageTablePanels == null)
         return;
      // the SLRs whose voltage panel was built (only SLR 0 unless the SLR tamper parameters show)
      int slrCount = m_voltageTablePanels.size();
      // Parameter names are built from this prefix: supply 5 on SLR 0 is prefix +
      // "_TAMPER_SUP5_AVG_ENABLE", and on SLR 1 it is prefix + "_TAMPER_SUP5_1_AVG_ENABLE".
      String pmcText = m_drcModel.getPsPmcText("PMC");
      // If "None" is chosen in the sysmon tab
      if (getParam("SMON_VOLTAGE_AVERAGING_SAMPLES").getValue().toString().equalsIgnoreCase("None"))
      {
         // Covers supplies 0 to 31 on every built SLR; entry 0 always exists after a build,
         // because SLR 0 is always built.
         for (int j = 0; j < 32; j++){
            //Master SLR
            m_voltageTablePanels.get(0).getParam(pmcText+ "_TAMPER_SUP" + j +  "_AVG_ENABLE").setTooltip("To enable Voltage Averaging, first configure the number of samples to use for Voltage Averaging in the "+"Sysmon Tab");
            //Slave SLRs
            for(int i = 1; i<slrCount; i++ ) m_voltageTablePanels.get(i).getParam(pmcText+ "_TAMPER_SUP" + j + "_" + i +  "_AVG_ENABLE").setTooltip("To enable Voltage Averaging, first configure the number of samples to use for Voltage Averaging in the "+"Sysmon Tab");
         }
      }
      else
      {
         // With a sample count chosen, each checkbox gets a plain tooltip naming its supply number
         // instead of the hint to visit the Sysmon tab.
         for (int j = 0; j < 32; j++){
            m_voltageTablePanels.get(0).getParam(pmcText+ "_TAMPER_SUP" + j +  "_AVG_ENABLE").setTooltip("Enable/disable voltage average for supply"+j);
            for(int i = 1; i<slrCount; i++ ) m_voltageTablePanels.get(i).getParam(pmcText+ "_TAMPER_SUP" + j + "_" + i +  "_AVG_ENABLE").setTooltip("Enable/disable voltage average for supply"+j);
         }
      
      }
   }
   
   protected void voltageTablePanelRefresh(ArrayList<String> params)
   {
      if (m_voltageTablePanels == null)
         return;
      for (SubcoreTreeTablePanel voltageTablePanel : m_voltageTablePanels)
      {
         // A valid list of changed names limits the refresh to those parameters; null or an
         // invalid list, as passed by refreshPage(), refreshes every parameter of the panel.
         if (HCollectionUtils.isValid(params))
            voltageTablePanel.refreshParams(params);
         else
            voltageTablePanel.refreshParams();
      }
   }
   
   @Override
   public void refreshPage(ArrayList<String> params)
   {
      // The base refresh runs first; when the JSON-driven PS Wizard import is active for this
      // page, the page-specific updates below are skipped.
      super.refreshPage(params);
      
      if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName()))
         return;
      
      // Counts the position in m_voltageTablePanels, which equals the tab index because tab i was
      // added for SLR i in buildContent.
      int slrNumber = 0;
      
      //Tamper External enable
      JComponent enableParam = getComponent(m_parameters.getTamperEXTMIOEnable(),PAResourceOtoP.PsPmcTamperPage_TAMPER_PARAM_REFRESH);
      // Keeps the external pin row in step with the enable checkbox; m_tamperPanel stays null
      // until SLR 0's General panel has been built.
      if (enableParam instanceof JCheckBox)
      {
         if (m_tamperPanel != null)
             m_tamperPanel.setVisible(((JCheckBox) enableParam).isSelected());
      }
      // Tooltips depend only on the Sysmon averaging sample count, so they are rebuilt only when
      // that parameter is among the changed ones.
      if (params.contains("SMON_VOLTAGE_AVERAGING_SAMPLES"))
         setAverageEnableTooltip();
      
      voltageTablePanelRefresh(params);
      
      if (m_voltageTablePanels != null)
      {
         for (SubcoreTreeTablePanel voltageTablePanel : m_voltageTablePanels)
         {
            // In single-SLR display there are no SLR tabs to colour, so only the loop counter
            // advances.
            if (m_topTabbedPane != null)
            {
               if (voltageTablePanel.hasErrors())
                  m_topTabbedPane.setForegroundAt(slrNumber, HColorUtils.getTableErrorTextColor());
               else
                  m_topTabbedPane.setForegroundAt(slrNumber, HColorUtils.getLabelForeground());
            }
            ++slrNumber;
         }
      }
   }
  
   @Override
   public void refreshPage()
   {
      // Same steps as refreshPage(params), except that all tooltips and all voltage parameters are
      // refreshed unconditionally.
      super.refreshPage();
      
      if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName()))
         return;
      
      int slrNumber = 0;
      //Tamper External enable
      JComponent enableParam = getComponent(m_parameters.getTamperEXTMIOEnable(),PAResourceOtoP.PsPmcTamperPage_TAMPER_PARAM_REFRESH);
      if (enableParam instanceof JCheckBox)
      {
         if (m_tamperPanel != null)
             m_tamperPanel.setVisible(((JCheckBox) enableParam).isSelected());
      }
      setAverageEnableTooltip();
      
      voltageTablePanelRefresh(null);
      
      if (m_voltageTablePanels != null)
      {
         for (SubcoreTreeTablePanel voltageTablePanel : m_voltageTablePanels)
         {
            if (m_topTabbedPane != null)
            {
               if (voltageTablePanel.hasErrors())
                  m_topTabbedPane.setForegroundAt(slrNumber, HColorUtils.getTableErrorTextColor());
               else
                  m_topTabbedPane.setForegroundAt(slrNumber, HColorUtils.getLabelForeground());
            }
            ++slrNumber;
         }
      }
   }
   
   @Override
   public boolean hasErrors()
   {
      // Errors from the base page take priority; after that, under the JSON-driven import the
      // voltage panels are not consulted and the result is false.
      if (super.hasErrors())
         return true;
      
      if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName()))
         return false;
      
      if (m_voltageTablePanels != null)
      {
         for (SubcoreTreeTablePanel voltageTablePanel : m_voltageTablePanels)
         {
            // Returns on the first SLR whose voltage table reports an error; the remaining panels
            // are not checked.
            if (voltageTablePanel.hasErrors())
               return true;
         }
      }
      return false;
   }
   
   @Override
   public HashSet<String> getErrorMessages()
   {
      // Voltage panel messages are added straight into the set returned by the base class, and the
      // HashSet drops any message already present from another SLR.
      HashSet<String> errorMessages = super.getErrorMessages();
      
      if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName()))
         return errorMessages;
      
      if (m_voltageTablePanels != null)
      {
         for (SubcoreTreeTablePanel voltageTablePanel : m_voltageTablePanels)
            errorMessages.addAll(voltageTablePanel.getErrorMessages());
      }
      return errorMessages;
   }
}
