/*
 * Builds the System Monitor page of a PS configuration wizard for one SLR, chosen by the SLR
 * number of the DRC model. SLR 0 gets the full tabbed page with Basic Configuration, On Chip
 * Supply Monitor, Temperature and External Supply Monitor tabs; any other SLR gets only its own On
 * Chip Supply Monitor tab. The on-chip tree-table panel built by getSysMonOnChipPanel is kept in
 * one field, which the error, refresh and tooltip methods read. The refresh, error check and
 * supply-number tooltip methods skip it while it is null. External-supply methods act only for SLR
 * 0, the only case that builds that tab.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcSysMonPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.treetable.PsPmcSysMonOnChipSupplyTreeTabelPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDrcModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;

public class PSSysMonSlrPage extends PsPmcSysMonPage {
	/**
	 * Holds the most recent on-chip panel: each getSysMonOnChipPanel call replaces it. It stays
	 * null when a non-zero SLR has no matching entry in the measurement SLR map.
	 */
	private PsPmcSysMonOnChipSupplyTreeTabelPanel m_onChipSupplyTreeTablePanel;

	public PSSysMonSlrPage(PsPmcDataModel dataModel) {
		super(dataModel);
	}

	@Override
	protected JComponent buildContent() {
		populateSysmonSLRData();
		// The set collapses repeated SLR values from the measurement map before sorting. The sort
		// is by string, so "10" comes before "2"; that order only shows if several values match
		// the test below.
		HashSet<String> slrSet = new HashSet<String>(m_measSlrMap.values());
		final ArrayList<String> slrList = new ArrayList<String>(slrSet);
		Collections.sort(slrList);
		// SLR 0 builds the full page into the inherited m_tabbedPane field. Other SLRs build a
		// local pane and leave that field untouched here.
		if (((PSXLDrcModel) m_drcModel).getSlrNumber() == 0) {
			m_tabbedPane = createTabbedPane();
			m_tabbedPane.addTab("Basic Configuration", getBasicConfigPanel());
			m_tabbedPane.addTab("On Chip Supply Monitor", getSysMonOnChipPanel("0"));
			m_tabbedPane.addTab("Temperature", getTemperaturePanel());
			m_tabbedPane.addTab("External Supply Monitor", getSysMonExternalMonitors());
			// At build time the internal monitor tab is brought in line with a saved enable value
			// that is already true.
			if (ParamMgr.sharedInstance().getValueAsBoolIfExists(getInternalVoltageEnablementParamName())) {
				enableInternalMonitorTabUpdated();
			}
			return m_tabbedPane;
		} else {
			final HTabbedPane tabbedPane = createTabbedPane();
			for (final String slr : slrList) {
				// Values rejected by Strings.isValid are skipped before parseInt sees them.
				if (!Strings.isValid(slr)) {
					continue;
				}
				// Only the value equal to this model's SLR number gets a tab. For example, with
				// values "0", "1" and "2" and SLR number 2, one tab for "2" is added. With no
				// match the pane stays empty and the on-chip field stays null.
				if (((PSXLDrcModel) m_drcModel).getSlrNumber() != Integer.parseInt(slr)) {
					continue;
				}
				tabbedPane.addTab("On Chip Supply Monitor", getSysMonOnChipPanel(slr));
			}
			return tabbedPane;
		}
	}

	@Override
	protected JPanel getBasicConfigPanel() {
		final ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		final GridPanel gp = sgp.getGridPanel();

		// Each row is added with gridy++, so a skipped conditional row such as IO Type leaves no
		// empty row.
		int gridy = 0;
		// addSysmonCustomPreset is overridden below to add nothing, so gridy is still 0 after this
		// call.
		gridy = addSysmonCustomPreset(gp, gridy);
		addGridComponent(gp, gridy++, "Interface to use",
		getComponent(m_parameters.getSysMonInterfaceToUse(), PAResourceOtoP.PsPmcSysMonPage_INTERFACE_TO_USE));
		addGridComponent(gp, gridy++, "De-restrict PMBus commands",
				getComponent(m_parameters.getSysMonPMBusUnRestricted(), PAResourceOtoP.PsPmcSysMonPage_DE_RESTRICT_PMBUS_COMMANDS));
		addGridComponent(gp, gridy++, "I2C/PMBUS Address", getComponent(m_parameters.getSysMonPMBusAddress(),
				PAResourceOtoP.PsPmcSysMonPage_PMBUS_ADDRESS));
		if (ParamMgr.enableSysmonIOType()) {
			addGridComponent(gp, gridy++, "IO Type",
					getComponent(((PSParameters) m_parameters).getSysMonI2CPeriIOType(),
							SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSSysMonSlrPage_IO_TYPE));
		}
		addGridComponent(gp, gridy++, "I2C IO", getComponent(m_parameters.getSysMonI2CPeriIO(),
				SubcoreGuiParameter.ParamType.IO_CONFIG, PAResourceOtoP.PsPmcSysMonPage_I2C_IO));
		addGridComponent(gp, gridy++, "Reference used by SYSMON", getComponent(m_parameters.getSysMonRefSrc(),
				PAResourceOtoP.PsPmcSysMonPage_REFERENCE_USED_BY_SYSMON));

		// Custom
		final GridPanel customPanel = SwingUtils.createTitledGridPanel("Custom");
		// The checkbox takes row 0 of the Custom panel only when its two flags allow it. Voltage
		// Averaging sits at row 1 either way.
		addEnableInternalVoltageMonitoringCheckbox(customPanel);

		final GridPanel volPanel = getGridPanel("Voltage Averaging");
		final GridPanel customGP = getGridPanel();
		addGridComponent(customGP, 0, "Number of samples for Voltage Averaging",
				getComponent(m_parameters.getSysVolAvgSamples(),
						PAResourceOtoP.PsPmcSysMonPage_NUMBER_OF_SAMPLES_FOR_VOLTAGE_AVERAGING));
		customGP.addHorizontalGap(0, 1, true);
		addGridComponent(volPanel, 0, customGP);
		customPanel.addComponent(0, 1, volPanel, true);

		// The Custom panel goes on the row after the last basic row.
		gp.addComponent(0, gridy++, customPanel, true);

		return sgp;
	}

	@Override
	protected int addSysmonCustomPreset(final GridPanel gp, int gridy) {
		// Adds no preset rows; returning the row unchanged keeps the caller's row numbering
		// intact.
		return gridy;
	}

	@Override
	protected JPanel getSysMonOnChipPanel(final String slrNumber) {

		final JPanel panel = new HPanel(new BorderLayout());
		// The anonymous subclass makes column 1 the checkbox column on both the tree-table model
		// and the tree table, after the default model is built.
		m_onChipSupplyTreeTablePanel = new PsPmcSysMonOnChipSupplyTreeTabelPanel(m_dataModel, "SysmonOnChipTree",
				slrNumber, PAResourceOtoP.PsPmcSysMonPage_ON_CHIP_SUPPLY_TREE_SLR, this) {
			@Override
			protected void createModel() {
				super.createModel();
				((SubcoreTreeTablePanel.SubcoreTreeTableModel) m_treeTableModel).setCheckBoxColumn(1);
				m_treeTable.setCheckBoxColumnIndex(1);
				m_treeTable.setCheckBoxColumnEnabled(true);
			}
		};
		// Must come after the field is assigned above, because the tooltip update reads that
		// field.
		updateOnChipSupplyMonitorTooltips();
		final HToolBar bar = createToolbar(m_onChipSupplyTreeTablePanel, "_sysmon_onchip_supply");
		panel.add(bar, BorderLayout.NORTH);
		panel.add(m_onChipSupplyTreeTablePanel);
		// The info panel is added at the bottom only when checkSupplies returns a valid message.
		if (Strings.isValid(checkSupplies())) {
			panel.add(addInfoPanel(), BorderLayout.SOUTH);
		}
		return panel;
	}

	@Override
	protected boolean onChipSupplyTreeTablePanelsHasErrors() {
		if (((m_onChipSupplyTreeTablePanel != null) && m_onChipSupplyTreeTablePanel.hasErrors()))
			return true;
		return false;
	}

	@Override
	protected boolean externalSupplyTreeTablePanelHasErrors() {
		// Non-zero SLRs have no external supply tab, so they report no errors from it.
		if (((PSXLDrcModel) m_drcModel).getSlrNumber() == 0) {
			return super.externalSupplyTreeTablePanelHasErrors();
		}
		return false;
	}

	@Override
	protected void externalSupplyTreeTablePanelRefresh(final ArrayList<String> params) {
		// Only SLR 0 passes the refresh to the parent's external supply panel.
		if (((PSXLDrcModel) m_drcModel).getSlrNumber() == 0) {
			super.externalSupplyTreeTablePanelRefresh(params);
		}
	}

	@Override
	protected void onchipSupplyTreeTablePanelRefresh(final ArrayList<String> params) {
		// Nothing to refresh where the SLR has no measurement and so no on-chip panel.
		if (m_onChipSupplyTreeTablePanel == null)
			return;
		// A valid list refreshes only the named params; otherwise the whole panel is refreshed.
		if (HCollectionUtils.isValid(params)) {
			m_onChipSupplyTreeTablePanel.refreshParams(params);
		} else {
			m_onChipSupplyTreeTablePanel.refreshParams();
		}
	}

	@Override
	protected void addEnableInternalVoltageMonitoringCheckbox(final GridPanel customPanel) {
		// The checkbox is shown only when the PS internal voltage monitor is enabled and
		// isInternalTA is true.
		if (ParamMgr.enablePsInternalVoltageMonitor() && HSystem.getEnvUtils().isInternalTA()) {
			addGridComponent(customPanel, 0, "Enable Internal Voltage Monitoring",
					getComponent(m_parameters.getSysMonEnableIntVolMonitor(),
							PAResourceOtoP.PSSysMonSlrPage_ENABLE_INTERNAL_VOLTAGE_MONITORING));
		}
	}

	/**
	 * Function to get external Supply Error messages
	 */
	@Override
	protected HashSet<String> getExternalSupplyErrorMessages() {
		final HashSet<String> errorMessages = new HashSet<String>();

		// Non-zero SLRs have no external supply panel, so they return an empty set.
		if (((PSXLDrcModel) m_drcModel).getSlrNumber() == 0) {
			errorMessages.addAll(m_sysmonExternalSupplyTreeTablePanel.getErrorMessages());
		}
		return errorMessages;
	}

	/**
	 * Function to get On Chip Voltage Monitor Error messages
	 */
	@Override
	protected HashSet<String> getOnChipSupplyErrorMessages() {
		// Reads the field with no null check, so it expects getSysMonOnChipPanel to have run.
		return (m_onChipSupplyTreeTablePanel.getErrorMessages());
	}

	/**
	 * Function to update tooltips of On Chip Voltage Monitor params
	 */
	@Override
	protected void updateOnChipSupplyMonitorTooltips() {
		// Covers channels SMON_MEAS0 through SMON_MEAS186, 187 in all. Each channel's NAME value
		// is put into its tooltips; for example, a name X gives "Lower threshold for X".
		for (int num = 0; num <= 186; num++) {
			final String channelName = m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_NAME").getValue()
					.toString();

			m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_ENABLE")
					.setTooltip("Enable/disable " + channelName + " monitoring");

			m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_AVERAGE_EN")
					.setTooltip("To enable voltage averaging, first configure the number of samples for voltage averaging in the Basic configuration Tab in Sysmon.");

			m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_ALARM_EN")
					.setTooltip("Enable/disable Alarm for " + channelName);

			m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_MODE")
					.setTooltip("Select from available ADC modes for " + channelName);

			m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_ALARM_LOWER")
					.setTooltip("Lower threshold for " + channelName);

			m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_ALARM_UPPER")
					.setTooltip("Upper threshold for " + channelName);

			// The fixed text gives the full 0 to 151 range. changeSupplyNumberTooltips replaces
			// it, using the model's start ID, when a tamper voltage enable changes.
			m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_SUPPLY_NUM").setTooltip(
					"Supply id (0 to 151). If tamper voltage alarm is used, supply ID (0 to 31) will be reserved.");
		}
	}

	@Override
	protected void changeSupplyNumberTooltips(final ArrayList<String> params) {
		if (m_onChipSupplyTreeTablePanel == null)
			return;

		// Computed once, so every channel in both loops uses the same answer.
		final boolean tamperVoltageParamUpdated = isAnyTamperVoltageEnableParameterUpdated(params);
		// Execute for On Chip Supply Voltage Monitor
		for (int num = 0; num <= 186; num++) {
			final String channelName = m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_NAME").getValue()
					.toString();
			// Only then is the lower bound taken from guiGetStartSupplyID; otherwise the existing
			// supply tooltip is left as it is.
			if (tamperVoltageParamUpdated) {
				final String paramName = "SMON_MEAS" + num + "_SUPPLY_NUM";
				m_onChipSupplyTreeTablePanel.getParam(paramName)
						.setTooltip("Supply id (" + m_drcModel.guiGetStartSupplyID()
								+ " to 151).If tamper voltage alarm is used, supply ID (0 to 31) will be reserved.");

			}

			// When the averaging samples value is None, in any letter case, the tooltip sends the
			// user to the Basic Configuration tab. Otherwise it names the channel.
			if (getParam("SMON_VOLTAGE_AVERAGING_SAMPLES").getValue().toString().equalsIgnoreCase("None")) {
				m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_AVERAGE_EN")
						.setTooltip("To enable voltage averaging, first configure the number of samples for voltage averaging in the Basic configuration Tab in Sysmon.");
			} else {
				m_onChipSupplyTreeTablePanel.getParam("SMON_MEAS" + num + "_AVERAGE_EN")
						.setTooltip("Enable/disable voltage average for " + channelName);
			}
		}
		// Update tooltips for External Supply Voltage Monitor
		if (((PSXLDrcModel) m_drcModel).getSlrNumber() == 0) {
			// External VAUX channels 0 to 15 exist only for SLR 0, matching the external supply
			// tab built in buildContent.
			for (int num = 0; num <= 15; num++) {
				if (tamperVoltageParamUpdated) {
					final String paramName = "SMON_VAUX_CH" + num + "_SUPPLY_NUM";
					m_sysmonExternalSupplyTreeTablePanel.getParam(paramName)
							.setTooltip("Supply id (" + m_drcModel.guiGetStartSupplyID()
									+ " to 151).If tamper voltage alarm is used, supply ID (0 to 31) will be reserved.");
				}
				if (getParam("SMON_VOLTAGE_AVERAGING_SAMPLES").getValue().toString().equalsIgnoreCase("None")) {
					m_sysmonExternalSupplyTreeTablePanel.getParam("SMON_VAUX_CH" + num + "_AVERAGE_EN")
							.setTooltip("To enable voltage averaging, first configure the number of samples for voltage averaging in the Basic configuration Tab in Sysmon.");
				} else {
					m_sysmonExternalSupplyTreeTablePanel.getParam("SMON_VAUX_CH" + num + "_AVERAGE_EN")
							.setTooltip("Enable/disable voltage average for supply" + num);
				}
			}
		}
	}

	@Override
	protected void enableInternalMonitorTabUpdated() {
		// Only SLR 0 builds the tabs the parent updates, so other SLRs skip the call.
		if (((PSXLDrcModel) m_drcModel).getSlrNumber() == 0) {
			super.enableInternalMonitorTabUpdated();
		}
	}
}
