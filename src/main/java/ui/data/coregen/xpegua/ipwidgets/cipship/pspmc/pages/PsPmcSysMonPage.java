/*
 * Builds the Sysmon configuration page as two levels of tabs and keeps it in step with parameter
 * refreshes. buildContent first maps each measurement name parameter to its SLR id. It then puts
 * the basic configuration, on-chip supply, temperature, external supply and optional internal
 * supply tabs under an "SLR 0" tab, and adds an on-chip-only tab for each further SLR. Each
 * on-chip tree table is kept in m_slrTreePanelMap by SLR id, and the refresh, tooltip and error
 * methods walk that map plus the single external supply table. refreshPage toggles the internal
 * tab, rewrites tooltips, refreshes the on-chip tables and recolours SLR tabs that have errors,
 * then refreshes the external table.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.treetable.PsPmcSysMonInternalSupplyTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.treetable.PsPmcSysMonOnChipSupplyTreeTabelPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDrcModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;

/**
 * The tab panes and tree tables built here are kept in fields, so later refreshes can add, remove
 * and recolour tabs without rebuilding the page.
 */
@SuppressWarnings("serial")
public class PsPmcSysMonPage extends PsPmcBasePage {

	/**
	 * The same tree id is passed to every on-chip supply tree table; the tables differ only by the
	 * SLR number given alongside it.
	 */
	protected static final String SYSMON_ON_CHIP_TREE = "SysmonOnChipTree";
	/**
	 * Tree id for the single external supply tree table built by getSysMonExternalMonitors.
	 */
	private static final String SYSMON_SUPPLY_MONITOR = "SupplySysmonInterface";

	/**
	 * Replaced each time getSysMonExternalMonitors runs; the refresh, error and tooltip methods
	 * use it directly, so buildContent must have run before them.
	 */
	protected SubcoreTreeTablePanel m_sysmonExternalSupplyTreeTablePanel;
	/**
	 * Cache for the internal supply tab, so removing the tab and adding it again reuses the same
	 * panel and its tree table.
	 */
	private JPanel m_sysmonInternalPanel;
	/**
	 * Maps each measurement name key, such as SMON_MEAS3_NAME, to the SLR id string returned for
	 * that measurement's name value; rebuilt by populateSysmonSLRData.
	 */
	protected HashMap<String, String> m_measSlrMap;
	/**
	 * One on-chip supply tree table per SLR id, filled by getSysMonOnChipPanel; iteration follows
	 * HashMap order, not SLR order.
	 */
	protected HashMap<String,PsPmcSysMonOnChipSupplyTreeTabelPanel> m_slrTreePanelMap;
	/**
	 * Inner tab pane for SLR 0 holding the configuration tabs, including the Internal Supply
	 * Monitor tab when it is enabled.
	 */
	protected HTabbedPane m_tabbedPane;
	/**
	 * Outer tab pane with one tab per SLR; the error colouring and expandNode read a tab index as
	 * an SLR number.
	 */
	protected HTabbedPane m_topTabbedPane;
	/**
	 * Every measurement slot from 0 to 159 is scanned by collectSlrsWithErrors and the tooltip loops,
	 * whatever SMON_MEASUREMENT_COUNT says.
	 */
	public static final int NUM_PARAMS = 160;
	/**
	 * SLR numbers found with measurement errors; replaced by a new empty set at the start of each
	 * on-chip refresh, before collectSlrsWithErrors fills it.
	 */
	Set<Integer> slrNumbersWithErrors  = new TreeSet<>();
	
	public static String PAGE_NAME = "Sysmon";


	/**
	 * Content is not built here; buildContent does that, and until it runs every field except
	 * slrNumbersWithErrors is still null.
	 */
	public PsPmcSysMonPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}
	
	/**
	 * The count is parsed with Integer.parseInt, so a missing or non-numeric
	 * SMON_MEASUREMENT_COUNT throws. For a count of 3, the keys SMON_MEAS0_NAME to SMON_MEAS2_NAME
	 * are each mapped to the SLR id that getSysmonSlrId returns for that parameter's value; a
	 * count of 0 leaves the map empty.
	 */
	protected void populateSysmonSLRData() {
		
		// A new map on each call, so ids from an earlier build do not linger.
		m_measSlrMap = new HashMap<>();
		
		String measureCount = m_drcModel.getParamValue("SMON_MEASUREMENT_COUNT");
			
		int count = Integer.parseInt(measureCount);
		for (int i = 0; i < count; i++) {
			
			String name = "SMON_MEAS" + i + "_NAME";
			String slrNumber = m_drcModel.getSysmonSlrId(m_drcModel.getParamValue(name),"slr id");
			m_measSlrMap.put(name,slrNumber);
		}
	}

	/**
	 * Picks the name of the flag that gates the Internal Supply Monitor tab: cips for a non-PSX
	 * model, ps for a PSX model that is a PS wizard IP or Telluride, and psx otherwise.
	 */
	protected String getInternalVoltageEnablementParamName() {
		if (!m_drcModel.isPSXModel()) { // CIPS
			return "cips.InternalVoltageMonitoring";
		}
		else {
			// The cast is reached only when isPSXModel is true.
			if (((PSXLDrcModel)m_drcModel).isPsWizIP() || isTelluride()) {
				return "ps.InternalVoltageMonitoring";
			}
			return "psx.InternalVoltageMonitoring";
		}
	}

	/**
	 * Distinct SLR ids are sorted as strings, so "0", "1", "10", "2" come out in that order and
	 * the extra SLR tabs follow it. Exactly one distinct id builds a single "SLR 0" tab, which
	 * setHideOneTab(true) lets the outer pane show without a tab strip. Any other count, including
	 * none, takes the second branch.
	 */
	@Override
	protected JComponent buildContent() {

		populateSysmonSLRData();

		// Create a HashSet to store unique values
		HashSet<String> slrSet = new HashSet<>(m_measSlrMap.values());
		ArrayList<String> slrList = new ArrayList<>(slrSet);
		Collections.sort(slrList);
        //HashMap to store SLRNumber and tab.
		m_slrTreePanelMap = new HashMap<String,PsPmcSysMonOnChipSupplyTreeTabelPanel>();
        m_topTabbedPane = createTabbedPane();
		m_topTabbedPane.setHideOneTab(true);
		// With one SLR, the on-chip table is built for "0" and the tab is labelled SLR 0, whatever
		// id the map holds.
		if (slrSet.size()==1) {
			//Tabbed pane for basic config panel ,on chip ,temperature and external supply panel
			m_tabbedPane = createTabbedPane();
			m_tabbedPane.addTab("Basic Configuration", getBasicConfigPanel());
			m_tabbedPane.addTab("On Chip Supply Monitor", getSysMonOnChipPanel("0"));
			m_tabbedPane.addTab("Temperature", getTemperaturePanel());
			m_tabbedPane.addTab("External Supply Monitor", getSysMonExternalMonitors());

			// The internal tab is considered only when ParamMgr reports the enablement flag as
			// true; enableInternalMonitorTabUpdated then adds the tab only if the internal voltage
			// parameter is also true.
			if (ParamMgr.sharedInstance().getValueAsBoolIfExists(getInternalVoltageEnablementParamName())) {
				enableInternalMonitorTabUpdated();
			}
			m_topTabbedPane.addTab("SLR "+"0",m_tabbedPane);
			if (HSystem.upgradeLookAndFeel()) {
				m_topTabbedPane.setBorder(SwingUtils.createEmptyBorder());
			}

		}
		else {

			// This branch builds the SLR 0 pane directly with tab shape 3 instead of calling
			// createTabbedPane, and sets no empty border on the outer pane.
			m_tabbedPane = new HTabbedPane(null, SwingConstants.TOP, false, false, PAResourceOtoP.PsPmcSysMonPage_TABBED_PANE);
			m_tabbedPane.setTabShape(3);
			
			//Basic config panel
			m_tabbedPane.addTab("Basic Configuration", getBasicConfigPanel());

			m_tabbedPane.addTab("On Chip Supply Monitor", getSysMonOnChipPanel("0"));
			m_tabbedPane.addTab("Temperature", getTemperaturePanel());			
			m_tabbedPane.addTab("External Supply Monitor", getSysMonExternalMonitors());
			if (ParamMgr.sharedInstance().getValueAsBoolIfExists(getInternalVoltageEnablementParamName())) {
				enableInternalMonitorTabUpdated();
			}
			m_topTabbedPane.addTab("SLR "+"0",m_tabbedPane);
			// SLR 0 already has its full tab set, so every other id gets a pane holding only its
			// on-chip table. Tabs follow the sorted list, so with ids "0", "1" and "2", tab index
			// i is SLR i.
			for(String slr:slrList) {
				if(!slr.equals("0")) {
					HTabbedPane slaveTabbedPane = new HTabbedPane(null, SwingConstants.TOP, false, false,
							PAResourceOtoP.PsPmcSysMonPage_ON_CHIP_SUPPLY_MONITOR);
					slaveTabbedPane.setTabShape(3);
					slaveTabbedPane.addTab("On Chip Supply Monitor", getSysMonOnChipPanel(slr));
					m_topTabbedPane.addTab("SLR "+slr, slaveTabbedPane);  
				}
			}
		}

		return m_topTabbedPane;
	}

	/**
	 * Makes the Internal Supply Monitor tab match the internal voltage parameter: it adds the tab
	 * if the value is true and the tab is absent, and removes it if the value is false and the tab
	 * is present, so repeated calls do no harm. The value is cast to Boolean and unboxed, so it
	 * must hold a non-null Boolean.
	 */
	protected void enableInternalMonitorTabUpdated() {

		if ((Boolean) getParam(m_parameters.getSysMonEnableIntVolMonitor()).getValue()) {

			if (m_tabbedPane.getTabIndex("Internal Supply Monitor") == -1) {
				// Because the internal panel is cached, the re-added tab shows the same panel as
				// before.
				m_tabbedPane.addTab("Internal Supply Monitor", getSysMonInternalSupplyPanel());
			}

		} else if (m_tabbedPane.getTabIndex("Internal Supply Monitor") != -1) {
			m_tabbedPane.removeTabAt(m_tabbedPane.getTabIndex("Internal Supply Monitor"));
		}
	}

	/**
	 * Adds the preset selector at row gridy and returns the next free row, so getBasicConfigPanel
	 * continues below it; an override that adds no row should return gridy unchanged.
	 */
	protected int addSysmonCustomPreset(GridPanel gp, int gridy) {

		addGridComponent(gp, gridy++, "Common configuration template", getComponent(m_parameters.getSysMonCustomPreset(), SubcoreGuiParameter.ParamType.SUBPRESET,
				PAResourceOtoP.PsPmcSysMonPage_COMMON_CONFIGURATION_TEMPLATE));
		return gridy;
	}

	/**
	 * The checkbox goes in row 0 only when both the CIPS internal voltage feature switch and the
	 * internal environment check are on; otherwise that row of the Custom panel stays empty.
	 */
	protected void addEnableInternalVoltageMonitoringCheckbox(GridPanel customPanel) {

		if (ParamMgr.enableCipsInternalVoltageMonitor() && HSystem.getEnvUtils().isInternalTA()) {

			addGridComponent(customPanel, 0, "Enable Internal Voltage Monitoring", getComponent(m_parameters.getSysMonEnableIntVolMonitor(),
							PAResourceOtoP.PsPmcSysMonPage_ENABLE_INTERNAL_VOLTAGE_MONITORING));
		}
	}

	/**
	 * Rows are placed with a running gridy, so each addGridComponent takes the next row; the
	 * Custom panel with its Voltage Averaging group goes in the last row.
	 */
	protected JPanel getBasicConfigPanel() {

		// Creating a new scrollable GridPanel
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		// Creating a new placement of gridPanel, which is inside scrollPanel
		GridPanel gp = sgp.getGridPanel();

		int gridy = 0;

		gridy = addSysmonCustomPreset(gp, gridy);
		
		addGridComponent(gp, gridy++, "Interface to use", getComponent(m_parameters.getSysMonInterfaceToUse(),
				PAResourceOtoP.PsPmcSysMonPage_INTERFACE_TO_USE));

		addGridComponent(gp, gridy++, "De-restrict PMBus commands", getComponent(m_parameters.getSysMonPMBusUnRestricted(),
				PAResourceOtoP.PsPmcSysMonPage_DE_RESTRICT_PMBUS_COMMANDS));

		addGridComponent(gp, gridy++, "I2C/PMBUS Address", getComponent(m_parameters.getSysMonPMBusAddress(),
				PAResourceOtoP.PsPmcSysMonPage_PMBUS_ADDRESS));
		
		addGridComponent(gp, gridy++, "I2C/PMBUS IO", getComponent(m_parameters.getSysMonI2CPeriIO(), SubcoreGuiParameter.ParamType.IO_CONFIG,
				PAResourceOtoP.PsPmcSysMonPage_I2C_IO));
			
		addGridComponent(gp, gridy++, "Reference used by SYSMON", getComponent(m_parameters.getSysMonRefSrc(),
				PAResourceOtoP.PsPmcSysMonPage_REFERENCE_USED_BY_SYSMON));
		
		GridPanel customPanel = SwingUtils.createTitledGridPanel("Custom");
		addEnableInternalVoltageMonitoringCheckbox(customPanel);
		
		GridPanel volPanel = getGridPanel("Voltage Averaging");
		GridPanel customGP = getGridPanel();
		addGridComponent(customGP, 0, "Number of samples for Voltage Averaging",
				getComponent(m_parameters.getSysVolAvgSamples(),
						PAResourceOtoP.PsPmcSysMonPage_NUMBER_OF_SAMPLES_FOR_VOLTAGE_AVERAGING));
		customGP.addHorizontalGap(0,1,true);
		addGridComponent(volPanel, 0, customGP);
		// The averaging group sits at row 1 of the Custom panel, below the optional checkbox at
		// row 0.
		customPanel.addComponent(0, 1, volPanel, true);
		gp.addComponent(0, gridy++, customPanel, true);

		return sgp;
	}	

	/**
	 * Builds the on-chip supply tab for one SLR and registers its table in m_slrTreePanelMap,
	 * which buildContent must have created first.
	 */
	protected JPanel getSysMonOnChipPanel(String slrNumber) {

		//creating a new JPanel which can contain all the components.
		JPanel panel = new HPanel(new BorderLayout());
		// Creating a new treeTable panel.
		 
		PsPmcSysMonOnChipSupplyTreeTabelPanel slrTreeTablePanel = new PsPmcSysMonOnChipSupplyTreeTabelPanel(m_dataModel,
				SYSMON_ON_CHIP_TREE, slrNumber,PAResourceOtoP.PsPmcSysMonPage_ON_CHIP_SUPPLY_TREE_SLR,this) {
			
			// Column 1 is made the checkbox column in both the model and the table view, and is
			// enabled, so the checkboxes render and can be toggled there.
			@Override
			protected void createModel() {
				// Creating a new tree table model.
				super.createModel();
				// setting the column number which will have checkbox.
				((SubcoreTreeTableModel) m_treeTableModel).setCheckBoxColumn(1);
				m_treeTable.setCheckBoxColumnIndex(1);
				m_treeTable.setCheckBoxColumnEnabled(true);

			}
		};
		
		// placing the treetablepanel in the map keyed by SLR number.
		m_slrTreePanelMap.put(slrNumber,slrTreeTablePanel);

		// Runs after the put so the new table is included. It rewrites tooltips for every table in
		// the map, so earlier SLR tables are redone each time a later one is built.
		updateOnChipSupplyMonitorTooltips();
		
		// creating a new toolbarpanel adding treetablepanel to toolbarpanel.
		
		HToolBar bar = createToolbar(slrTreeTablePanel,"_sysmon_onchip_supply");
		// adding toolbarpanel to JPanel.
		panel.add(bar, BorderLayout.NORTH);
		// adding treetablePanel to a JPanel.
		panel.add(slrTreeTablePanel);
		// The GTM/GTYP note appears only when checkSupplies finds one of them, the MMI PS wizard
		// mode is off and the model is not Hamilton.
		if(Strings.isValid(checkSupplies())&& !isEnablePsWizardForMmiSubcore() && !m_dataModel.isHamilton()){
             panel.add(addInfoPanel(),BorderLayout.SOUTH);
		}
		return panel;
		
	}
	
	/**
	 * True only when the PS IP type enables MMI in the PS wizard and MMI parameters are present.
	 */
	private boolean isEnablePsWizardForMmiSubcore() {
		
		return (SubcoreUtils.isEnableMmiInPsWizard(m_drcModel.getPSIPType()) && (m_mmiParameters != null));

	}
		
	/**
	 * Returns a note naming GTM and/or GTYP when any comma-separated entry of
	 * SMON_MEASUREMENT_LIST contains them as a substring, and null otherwise or for an invalid
	 * list. For "VCCINT,VCC_GTM,VCC_GTYP" both match and the result starts "GTYP and GTM "; for
	 * "VCCINT,VCC_GTM" it starts "GTM ".
	 */
	protected String checkSupplies() {

		String paramVal = m_drcModel.getParamValue("SMON_MEASUREMENT_LIST");
		if (!Strings.isValid(paramVal)) {
			 return null;
		}

		String caption = "measurement expected value is zero if CPM is not enabled";
		// Convert the string parameter to a list
		List<String> list = new ArrayList<>(Arrays.asList(paramVal.split(",")));
		 // Check if the list contains "GTM" or "GTYP"
		boolean containsGTM = list.stream().anyMatch(s -> s.contains("GTM"));
		boolean containsGTYP = list.stream().anyMatch(s -> s.contains("GTYP"));
		 // If both "GTM" and "GTYP" are present, mention both
		if (containsGTM && containsGTYP) {
			return "GTYP and GTM " + caption;

		}
		// If only "GTM" is present, return "GTM"
		else if (containsGTM && !containsGTYP) {
			return "GTM " + caption;

		}
		// If only "GTYP" is present, return "GTYP"
		else if (!containsGTM && containsGTYP) {
			return "GTYP " + caption;
			}
		 // If neither "GTM" nor "GTYP" is present, there is nothing to report
		return null;
	}
	
	/**
	 * Calls checkSupplies again for the label text, so it relies on the caller having already seen
	 * a valid result.
	 */
	protected JPanel addInfoPanel() {
		GridPanel infoPanel = new GridPanel();
		JPanel infoLabel = HJideUtils.createInfoLabel(checkSupplies());
		infoPanel.addComponent(0, 0, infoLabel, true);	
		return infoPanel;
	}
	
	/**
	 * Builds the internal supply tab once and returns the cached panel after that, so its tree
	 * table keeps its state when the tab is removed and added again.
	 */
	protected JPanel getSysMonInternalSupplyPanel() {

		if (m_sysmonInternalPanel != null) {
			return m_sysmonInternalPanel;
		}

		JPanel panel = new HPanel(new BorderLayout());

		PsPmcSysMonInternalSupplyTreeTablePanel treeTablePanel = new PsPmcSysMonInternalSupplyTreeTablePanel(m_dataModel,PAResourceOtoP.PsPmcSysMonPage_ENABLE_INTERNAL_VOLTAGE_MONITORING);
		HToolBar bar = createToolbar(treeTablePanel,"_sysmon_internal_supply");
		panel.add(bar, BorderLayout.NORTH);
		
		panel.add(treeTablePanel);
		m_sysmonInternalPanel = panel;

		return panel;
	}

	/**
	 * Stacks two bordered groups, device over-temperature and then device temperature, each with
	 * its inputs above a static HTML description; the over-temperature group also holds the OT
	 * check enable and the boot delay at its bottom.
	 */
	protected JPanel getTemperaturePanel() {

		// Creating a new scrollable GridPanel
		ScrollableGridPanel  sgp=getScrollableGridPanelForTabbedPane();
		// Creating a new placement of gridPanel, which is inside scrollPanel
		GridPanel gp=sgp.getGridPanel();

		int gridx = 0;
		int gridy = 0;

		HPanel dotPanel = getBorderedHPanel("Device Over-Temperature", true);
		GridPanel otPanel = new GridPanel(true);

		addGridComponent(otPanel, 0, "Over Temperature Lower (Celsius)", getComponent(m_parameters.getSysMonDeviceOverTempLower(),
				PAResourceOtoP.PsPmcSysMonPage_OVER_TEMPERATURE_LOWER));

		addGridComponent(otPanel, 1, "Over Temperature Upper (Celsius)", getComponent(m_parameters.getSysMonDeviceOverTempUpper(),
				PAResourceOtoP.PsPmcSysMonPage_OVER_TEMPERATURE_UPPER));
		otPanel.addHorizontalGap(2, 0, true);

		String otText = "<p><b>Last line of defense</b> <br/>When the die temperature exceeds the OT upper threshold (or 125 &#xb0 C, whichever is lower)\n" +
						"the OT alarm is asserted. This initiates a device shutdown sequence. When the die temperature drops \n" +
						"below the OT lower threshold, the start-up sequence is initiated releasing all global resources.\n" +
						"SRST is asserted to address high power demands.\n" +
						"The automatic shutdown feature is intended to prevent permanent damage to the device.</p> ";
		dotPanel.add(otPanel, BorderLayout.NORTH);
		dotPanel.add(getStaticText(otText), BorderLayout.CENTER);

		GridPanel otDelayPanel = new GridPanel(true);

		addGridComponent(otDelayPanel, 0, "Enable Over Temperature check", getComponent(m_parameters.getPmcOTCheckEnable(),
				SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcSysMonPage_ENABLE_OVER_TEMPERATURE));

		addGridComponent(otDelayPanel, 1, "Delay after boot to allow temperature to normalize (ms)", getComponent(m_parameters.getPmcOTCheckDelay(),
				PAResourceOtoP.PsPmcSysMonPage_OVER_TEMPERATURE_DELAY));

		dotPanel.add(addGridPanelWest(otDelayPanel), BorderLayout.SOUTH);

		HPanel dtPanel = getBorderedHPanel("Device Temperature", true);
		GridPanel dtgp = new GridPanel(true);

		addGridComponent(dtgp, 0, "Use Temp Alarm Type", getComponent(m_parameters.getSysMonTempAlarmType(),
				PAResourceOtoP.PsPmcSysMonPage_USE_TEMP_ALARM_TYPE));

		addGridComponent(dtgp, 1, "User Temperature Lower (Celsius)", getComponent(m_parameters.getSysMonDeviceTempLower(),
				PAResourceOtoP.PsPmcSysMonPage_USER_TEMPERATURE_LOWER));

		addGridComponent(dtgp, 2, "User Temperature Upper (Celsius)", getComponent(m_parameters.getSysMonDeviceTempUpper(),
				PAResourceOtoP.PsPmcSysMonPage_USER_TEMPERATURE_UPPER));
		dtgp.addHorizontalGap(2, 0, true);

		String dtText = "<b>Active Thermal Management</b><br/>Use these temperature thresholds as part of an active thermal management solution\n" +
					    "(Such as powering-on or controlling the speed of a fan)\n" +
					    "<ul><li><b>Window:</b> Alarm is asserted when the temperature goes above upper threshold or below the lower threshold.</li>\n"+
					    "<li>" +"<b>Hysteresis:</b> The alarm is asserted when the temperature exceeds the upper threshold.\n"+
					    "When the temperature drops below the lower threshold, the alarm can be cleared by the user application.</li> </ul>"; 

		dtPanel.add(dtgp, BorderLayout.NORTH);
		dtPanel.add(getStaticText(dtText), BorderLayout.CENTER);

		gp.addComponent(gridx, gridy++, dotPanel, true);
		gp.addComponent(gridx, gridy++, dtPanel, true);

		return sgp;
	}

	/**
	 * Builds the external supply tab and stores its table in m_sysmonExternalSupplyTreeTablePanel,
	 * replacing any earlier one.
	 */
	protected JPanel getSysMonExternalMonitors() {
		
		// supply column to be hidden.
		int supply_column = 9;
		// creating a new JPanel
		JPanel panel = new HPanel(new BorderLayout());

			// Creating a new treeTable panel.
		
		m_sysmonExternalSupplyTreeTablePanel = new SubcoreTreeTablePanel(m_dataModel, SYSMON_SUPPLY_MONITOR, "",
				null, PAResourceOtoP.PsPmcSysMonPage_SYSTEM_EXTERNAL_SUPPLY_MONITORS,this) {
			// Same checkbox-column setup as the on-chip tables: column 1 in both the model and the
			// view.
			@Override
			protected void createModel() {
				super.createModel();
				((SubcoreTreeTableModel) m_treeTableModel).setCheckBoxColumn(1);
				m_treeTable.setCheckBoxColumnIndex(1);
				m_treeTable.setCheckBoxColumnEnabled(true);
			}
		};
		 // creating a new toolbarpanel adding treetablepanel to toolbarpanel.
		HToolBar bar = createToolbar(m_sysmonExternalSupplyTreeTablePanel,"_sysmon_ext_supply");
		// adding toolbarpanel to JPanel.
		panel.add(bar, BorderLayout.NORTH);
		// adding treetablePanel to a JPanel.
		panel.add(m_sysmonExternalSupplyTreeTablePanel);
		// hiding supply column if supply configuration is not enabled.
		 if (!(ParamMgr.enableCipsSupplyConfig())) {
			 m_sysmonExternalSupplyTreeTablePanel.hideColumn(supply_column);  
		}
		
		return panel;
	}

	/**
	 * True as soon as any SLR table reports errors; an empty map gives false.
	 */
	protected boolean onChipSupplyTreeTablePanelsHasErrors() {
		for (PsPmcSysMonOnChipSupplyTreeTabelPanel treeTabelPanel : m_slrTreePanelMap.values()) {
			if (treeTabelPanel.hasErrors()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Needs the external table to have been built by getSysMonExternalMonitors.
	 */
	protected boolean externalSupplyTreeTablePanelHasErrors() {
		return m_sysmonExternalSupplyTreeTablePanel.hasErrors();
	}

	/**
	 * Adds to slrNumbersWithErrors and never clears it, so the caller must reset the set first. Slots
	 * whose name parameter is null are skipped, and a non-numeric SLR id throws
	 * NumberFormatException.
	 */
	protected void collectSlrsWithErrors() {
		
		for (int num = 0; num < NUM_PARAMS; num++) {

			if (m_drcModel.getParamValue("SMON_MEAS" + num + "_NAME") != null) {
				
				// Collect the SLR of every measurement that has an error in any of its parameters
				if (getParam("SMON_MEAS" + num + "_NAME").hasError()
						|| getParam("SMON_MEAS" + num + "_ENABLE").hasError()
						|| getParam("SMON_MEAS" + num + "_AVERAGE_EN")
								.hasError()
						|| getParam("SMON_MEAS" + num + "_ALARM_EN").hasError()
						|| getParam("SMON_MEAS" + num + "_MODE").hasError()
						|| getParam("SMON_MEAS" + num + "_ALARM_LOWER").hasError()
						|| getParam("SMON_MEAS" + num + "_ALARM_UPPER").hasError()
						|| getParam("SMON_MEAS" + num + "_SUPPLY_NUM").hasError() ) {
					// The SLR id string is parsed to an int so it can be matched against tab
					// indexes in onchipSupplyTreeTablePanelRefresh; the set keeps one entry when
					// several measurements on the same SLR have errors.
					int slrNumber =  Integer.parseInt(m_drcModel.getSysmonSlrId(m_drcModel.getParamValue("SMON_MEAS" + num + "_NAME"),"slr id"));
					slrNumbersWithErrors.add(slrNumber);
				}
			}

		}
	}

	/**
	 * Refreshes every on-chip table, passing the changed names when params is valid and refreshing
	 * fully otherwise, then rebuilds slrNumbersWithErrors and colours the outer tabs. Colouring
	 * runs only when the model has more than one SLR: tab i gets the error colour if SLR i has
	 * errors and the label colour otherwise. With three tables and an error on SLR 2, tab 2 turns
	 * red and tabs 0 and 1 stay normal. The collect and colour steps run once per table inside the
	 * loop.
	 */
	protected void onchipSupplyTreeTablePanelRefresh(ArrayList<String> params) {
		
		// Cleared here because collectSlrsWithErrors only adds to the set.
		slrNumbersWithErrors =new TreeSet<>();
		//store the tab count
		int slrCount=m_slrTreePanelMap.size();
		//Loop will run for all OnChipTreeTablePanel and refresh the parameters.
		if (m_slrTreePanelMap != null) {
			for (PsPmcSysMonOnChipSupplyTreeTabelPanel treeTabelPanel : m_slrTreePanelMap.values()) {			
				if (HCollectionUtils.isValid(params)) {
					treeTabelPanel.refreshParams(params);
				} else {
					treeTabelPanel.refreshParams();
				}
			
				collectSlrsWithErrors();
				if (m_topTabbedPane != null && m_drcModel.getSlrCount() > 1 ) {
					for (int i = 0; i < slrCount; i++) {
						if (slrNumbersWithErrors.contains(i)) {
							m_topTabbedPane.setForegroundAt(i, HColorUtils.getTableErrorTextColor());
						}
						else
							m_topTabbedPane.setForegroundAt(i, HColorUtils.getLabelForeground());
					}
				}		
			}
		}
	}

	/**
	 * Runs after the on-chip refresh in refreshPage, so its error colour on tab 0 is not
	 * overwritten by the on-chip recolouring; it only sets the error colour and never resets tab 0
	 * itself.
	 */
	protected void externalSupplyTreeTablePanelRefresh(ArrayList<String> params) {
		
		if (HCollectionUtils.isValid(params)) {
			m_sysmonExternalSupplyTreeTablePanel.refreshParams(params);
		} else {
			m_sysmonExternalSupplyTreeTablePanel.refreshParams();
		}

		if (m_topTabbedPane != null && m_sysmonExternalSupplyTreeTablePanel != null) {
			if (externalSupplyTreeTablePanelHasErrors()) {
				m_topTabbedPane.setForegroundAt(0, HColorUtils.getTableErrorTextColor());
			}
		}
	}

	/**
	 * Base page errors are checked first. When the page is driven by JSON import, the tree tables
	 * are not consulted; otherwise any error in the external table or in any on-chip table counts.
	 */
	@Override
	public boolean hasErrors() {
		if(super.hasErrors()) {
			return true;
		}
		
		if(SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return false;
		}
		
		if (!externalSupplyTreeTablePanelHasErrors() && !onChipSupplyTreeTablePanelsHasErrors()) {
			return false;
		}
		return true;
	}

	protected HashSet<String> getExternalSupplyErrorMessages() {
		 return m_sysmonExternalSupplyTreeTablePanel.getErrorMessages();
	}
	
	/**
	 * Union of the messages from every SLR table; the HashSet keeps one copy of a message repeated
	 * across SLRs.
	 */
	protected HashSet<String> getOnChipSupplyErrorMessages() {
		HashSet<String> errorMessages = new HashSet<String>();
		for (PsPmcSysMonOnChipSupplyTreeTabelPanel treeTabelPanel : m_slrTreePanelMap.values()) {
			errorMessages.addAll(treeTabelPanel.getErrorMessages());
		}
		return errorMessages;
	}
	
	/**
	 * Same gating as hasErrors: base messages are always included, and tree table messages only
	 * when the page is not JSON driven.
	 */
	@Override
	public HashSet<String> getErrorMessages() {
		 HashSet<String> errorMessages = new HashSet<String>();
		 errorMessages.addAll(super.getErrorMessages());
		 	
		 if(SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return errorMessages;
		 }
		    
		 errorMessages.addAll(getExternalSupplyErrorMessages());
		 errorMessages.addAll(getOnChipSupplyErrorMessages());
		 return errorMessages;
   }
	/**
	 * Sets default tooltips on slots 0 to 159 of every table in the map, with each slot's name
	 * value in the text. toString is called on each name value, so getParam and getValue must
	 * return non-null for every slot.
	 */
	protected void updateOnChipSupplyMonitorTooltips() {
		for (PsPmcSysMonOnChipSupplyTreeTabelPanel treeTabelPanel : m_slrTreePanelMap.values()) {
			for (int num = 0; num < NUM_PARAMS; num++) {
				String channelName = treeTabelPanel.getParam("SMON_MEAS" + num + "_NAME").getValue().toString();
				treeTabelPanel.getParam("SMON_MEAS" + num + "_ENABLE").setTooltip("Enable/disable "+channelName+" monitoring");
				treeTabelPanel.getParam("SMON_MEAS" + num + "_AVERAGE_EN").setTooltip("To enable voltage averaging, first configure the number of samples for voltage averaging in the Basic configuration Tab in Sysmon.");
				treeTabelPanel.getParam("SMON_MEAS" + num + "_ALARM_EN").setTooltip("Enable/disable Alarm for "+channelName);
				treeTabelPanel.getParam("SMON_MEAS" + num + "_MODE").setTooltip("Select from available ADC modes for "+channelName);
				treeTabelPanel.getParam("SMON_MEAS" + num + "_ALARM_LOWER").setTooltip("Lower threshold for "+channelName);
				treeTabelPanel.getParam("SMON_MEAS" + num + "_ALARM_UPPER").setTooltip("Upper threshold for "+channelName);
				treeTabelPanel.getParam("SMON_MEAS" + num + "_SUPPLY_NUM").setTooltip("Supply id (0 to 151). If tamper voltage alarm is used, supply ID (0 to 31) will be reserved.");
			}
       }
	}

	/**
	 * Rewrites the supply-number tooltips only when a tamper enable parameter changed or on a full
	 * refresh, using the model's start supply id as the lower bound; the averaging tooltips are
	 * rewritten every time. When SMON_VOLTAGE_AVERAGING_SAMPLES is "None" in any letter case, the
	 * averaging tooltip tells the user to set the samples first; otherwise it names the channel.
	 */
	protected void changeSupplyNumberTooltips(ArrayList<String> params) {
		// Tamper voltage tooltip change if one of the tamper voltage parameters are changed.
		boolean tamperVoltageParamUpdated = isAnyTamperVoltageEnableParameterUpdated(params);
		for (PsPmcSysMonOnChipSupplyTreeTabelPanel treeTabelPanel : m_slrTreePanelMap.values()) {
			for (int num = 0; num < NUM_PARAMS; num++) {
				String paramName="SMON_MEAS" + num + "_SUPPLY_NUM";
				String channelName = treeTabelPanel.getParam("SMON_MEAS" + num + "_NAME").getValue().toString();	
				if(tamperVoltageParamUpdated) {
					treeTabelPanel.getParam(paramName).setTooltip("Supply id ("+m_drcModel.guiGetStartSupplyID()+ " to 151). If tamper voltage alarm is used, supply ID (0 to 31) will be reserved.");
				}
				if (getParam("SMON_VOLTAGE_AVERAGING_SAMPLES").getValue().toString().equalsIgnoreCase("None")) {
					treeTabelPanel.getParam("SMON_MEAS" + num + "_AVERAGE_EN").setTooltip("To enable voltage averaging, first configure the number of samples for voltage averaging in the Basic configuration Tab in Sysmon.");	
				}
				else {
					treeTabelPanel.getParam("SMON_MEAS" + num + "_AVERAGE_EN").setTooltip("Enable/disable voltage average for "+channelName);	
				}
			}
		}
		
		// The external table's 16 VAUX channels, 0 to 15, get the same two updates; the averaging
		// tooltip names a channel as supply plus its number, e.g. "supply3" for channel 3.
		for (int num = 0; num < 16; num++) {
			String paramName="SMON_VAUX_CH" + num + "_SUPPLY_NUM";
			if(tamperVoltageParamUpdated) {
				m_sysmonExternalSupplyTreeTablePanel.getParam(paramName).setTooltip("Supply id ("+m_drcModel.guiGetStartSupplyID()+ " to 151). If tamper voltage alarm is used, supply ID (0 to 31) will be reserved.");
			}
			if(getParam("SMON_VOLTAGE_AVERAGING_SAMPLES").getValue().toString().equalsIgnoreCase("None")) {
				m_sysmonExternalSupplyTreeTablePanel.getParam("SMON_VAUX_CH" + num + "_AVERAGE_EN").setTooltip("To enable voltage averaging, first configure the number of samples for voltage averaging in the Basic configuration Tab in Sysmon.");
			}
			else {
				m_sysmonExternalSupplyTreeTablePanel.getParam("SMON_VAUX_CH" + num + "_AVERAGE_EN").setTooltip("Enable/disable voltage average for supply" + num);
			}
		}
    }

	/**
	 * Expands the named node through the base page, then selects outer tab slrNumber, relying on
	 * the outer tab index matching the SLR number.
	 */
	@Override
	public void expandNode(String nodeName, int slrNumber) {
	      super.expandNode(nodeName);
	      if (m_topTabbedPane != null) {
	           m_topTabbedPane.selectTab(slrNumber);
	      }
	}

	/**
	 * params must not be null, since contains is called on it. The internal tab is rechecked only
	 * when SMON_ENABLE_INT_VOLTAGE_MONITORING is among the changed names. Tooltips come next, then
	 * the on-chip refresh, then the external refresh, whose tab 0 error colour has to be applied
	 * last.
	 */
	@Override
	public void refreshPage(ArrayList<String> params) {
		
		super.refreshPage(params);
		
		if(SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}
		
		if (params.contains("SMON_ENABLE_INT_VOLTAGE_MONITORING")) { 
			enableInternalMonitorTabUpdated();
		}
		changeSupplyNumberTooltips(params);
		//for refreshing onchipsupplyTreetablePanel parameters
		onchipSupplyTreeTablePanelRefresh(params);
		//for refreshing externalsupply Treetablepanel parameters
		externalSupplyTreeTablePanelRefresh(params);
		
	}

	/**
	 * Full refresh: the same steps as the list version, but the internal tab is always rechecked
	 * and null is passed down in place of a change list.
	 */
	@Override
	public void refreshPage() {
		
		super.refreshPage();
		
		if(SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}
		
		enableInternalMonitorTabUpdated();
		changeSupplyNumberTooltips(null);
		onchipSupplyTreeTablePanelRefresh(null);
		externalSupplyTreeTablePanelRefresh(null);
	}

	/**
	 * Returns true for a list that HCollectionUtils.isValid rejects, so a full refresh rewrites
	 * all supply tooltips; otherwise true only if the list names one of PMC_TAMPER_SUP0_ENABLE to
	 * PMC_TAMPER_SUP31_ENABLE. For ["PMC_TAMPER_SUP5_ENABLE"] it returns true; for
	 * ["SMON_MEAS0_MODE"] it returns false.
	 */
	protected boolean isAnyTamperVoltageEnableParameterUpdated(ArrayList<String> params) {
		if (!HCollectionUtils.isValid(params)) {
			return true;
		}		
		Set<String> tamperEnableParamNames = new HashSet<>();		
		for (int supNum = 0; supNum < 32; supNum++) {
			String tamperEnableParamName = "PMC_TAMPER_SUP" + supNum + "_ENABLE";
			tamperEnableParamNames.add(tamperEnableParamName);			
		}		
		for (String param : params) {
			if (tamperEnableParamNames.contains(param)) {
				return true;
			}
		}
		return false;
	}	
}
