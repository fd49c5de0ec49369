/*
 * Builds the Device Security page: glitch detection settings for PMC and, on some device families,
 * LPD and ASU, a Known Answer Test option, an optional Red Key Clear option and a clock monitor
 * tree table for each SLR. buildContent makes one content block per SLR, wrapped in SLR tabs when
 * there are several SLRs and the model is not P80. Each block registers its clock monitor table in
 * m_clockMonitorTablePanels at its SLR index. Error checks and refreshes walk that list, and
 * refresh also colours each SLR tab from its table's errors. Parameter names for SLRs above 0
 * carry the SLR number.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLParameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.collection.HCollectionUtils;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;

public class PsPmcDeviceSecurityPage extends PsPmcBasePage {
	/**
	 * Serves both as the table type passed to SubcoreTreeTablePanel and as the stem of each table
	 * id, so SLR 1 gets "ClockMonitor_1".
	 */
	private static final String CLOCK_MONITOR = "ClockMonitor";
	/**
	 * One table per SLR, with the list index equal to the SLR number. It is null until
	 * buildContent runs, and hasErrors and getErrorMessages treat null as having no tables.
	 */
	private ArrayList<SubcoreTreeTablePanel> m_clockMonitorTablePanels;
	public static String PAGE_NAME = "Device Security";
	/**
	 * Set only when there are several SLRs and the model is not P80, so it stays null otherwise.
	 * Its tab index equals the SLR number, which clockMonitorTablePanelRefresh relies on when
	 * colouring tabs.
	 */
	private HTabbedPane m_slrTabbedPane;
	/**
	 * Each getDeviceSecurityContent call overwrites this, so after buildContent it holds the inner
	 * pane of the last SLR built, and expandNode selects tabs in that pane.
	 */
	protected HTabbedPane m_TabbedPane;

	public PsPmcDeviceSecurityPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@Override
	protected JComponent buildContent() {
		int slrCount = m_drcModel.getSlrCount();
		m_clockMonitorTablePanels = new ArrayList<>(slrCount);
		// SLR 0 is built first so its clock monitor table lands at list index 0 before the loop
		// builds the others.
		JComponent masterContent = getDeviceSecurityContent(0);
		if (!HSystem.upgradeLookAndFeel()) {
			masterContent.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		}
		// With a single SLR or a P80 model there are no SLR tabs, and the SLR 0 content is the
		// whole page.
		if (slrCount > 1 && !m_dataModel.isP80()) {
			m_slrTabbedPane = createTabbedPane();
			for (int i = 0; i < slrCount; ++i) {
				// Tab 0 reuses masterContent instead of building it again. A second build would
				// insert another table at index 0 and shift every SLR's table by one.
				if (i == 0) {					
					m_slrTabbedPane.addTab("SLR " + "0", masterContent);
				} else {
					m_slrTabbedPane.addTab("SLR " + i, getDeviceSecurityContent(i));
				}
			}
			return m_slrTabbedPane;
		} else {
			return masterContent;
		}
	}

	protected JComponent getDeviceSecurityContent(int slrNumber) {
		// When nested inside the SLR tabs, the inner tabs use a dedicated HTabbedPane
		// configuration rather than createTabbedPane.
		if (m_drcModel.getSlrCount() > 1 && !m_dataModel.isP80()) {
			m_TabbedPane = new HTabbedPane(null,
										   1,
										   false,
										   false,
										   PAResourceOtoP.PsPmcDeviceSecurityPage_TABBED_PANE);
			m_TabbedPane.setTabShape(3);
		} else {
			m_TabbedPane = createTabbedPane();
		}
		JComponent generalPanel = getSlaveSLRContentPanel(slrNumber);
		m_TabbedPane.add("General", generalPanel);		
		// The clock monitor panel is always built and registered, even when the flag below hides
		// it, so its table still takes part in error checks and refresh.
		m_TabbedPane.add("Clock Monitor", getClockMonitorPanel(slrNumber));
		boolean enableClockMonitor = ParamMgr.sharedInstance().getValueAsBool("cips.enableClockMonitorConfig");
		// With cips.enableClockMonitorConfig off, only the General panel is returned and the
		// tabbed pane is left unused.
		return enableClockMonitor ? m_TabbedPane : generalPanel;
	}
	
	/**
	 * String.replace rewrites every occurrence of the prefix. For example, a name
	 * "PMC_GLITCH_CONFIG_X" with slrNumber 2 becomes "PMC_GLITCH_CONFIG_2_X", while SLR 0 and P80
	 * names pass through unchanged.
	 */
	private String replaceGlitchPrefixForSlr(String paramName, int slrNumber) {
		if (slrNumber != 0 && !m_dataModel.isP80()) {
			return paramName.replace("PMC_GLITCH_CONFIG", "PMC_GLITCH_CONFIG" + "_" + Integer.toString(slrNumber));
		}  
		return paramName;
	}
	
	/**
	 * Stacks group panels vertically in mainGP, using mainGPgridy as the row counter. Only the PMC
	 * glitch fields and the KAT and Red Key Clear flags are made SLR-specific.
	 */
	private JComponent getSlaveSLRContentPanel(int slrNumber) {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		GridPanel glitchGp = getGridPanel(m_drcModel.isPsxWiz() || m_drcModel.isTelluride() ? "PMC Glitch Configuration" : "Glitch Configuration");
		int gridy = 0;
		int mainGPgridy = 0;
		String tip = "Glitch Configuration";
		// The RADIO_GROUP component is cast to GridPanel on the next line, so this parameter type
		// must yield a GridPanel.
		JComponent radioGroup = getComponent(replaceGlitchPrefixForSlr(m_parameters.getGlitchType(), slrNumber), SubcoreGuiParameter.ParamType.RADIO_GROUP, PAResourceOtoP.PsPmcDeviceSecurityPage_GLITCH_CONFIGURATION);
		addGridComponent(glitchGp, gridy++, addGridPanelWest((GridPanel) radioGroup));		 
		GridPanel userOptions = getGridPanel("Settings");
		tip = "VCC PMC";
		addGridComponent(userOptions, 0, tip, getComponent(replaceGlitchPrefixForSlr(m_parameters.getGlitchVccPmcValue(), slrNumber), PAResourceOtoP.PsPmcDeviceSecurityPage_VCC_PMC), false);
		tip = "Pulse Width";
		addGridComponent(userOptions, 1, tip, getComponent(replaceGlitchPrefixForSlr(m_parameters.getGlitchMinPulseWidth(), slrNumber), PAResourceOtoP.PsPmcDeviceSecurityPage_PULSE_WIDTH), false);
		tip = "Depth Sensitivity";
		addGridComponent(userOptions, 2, tip, getComponent(replaceGlitchPrefixForSlr(m_parameters.getGlitchDepthSensitivity(), slrNumber), PAResourceOtoP.PsPmcDeviceSecurityPage_DEPTH_SENSITIVITY), false);
		// Placed in column 1, row 3, directly under the three settings fields.
		JPanel depthSensitivityLabel = HJideUtils.createInfoLabel("1 - Most Sensitive, 11 - Least Sensitive");
		userOptions.addComponent(1, 3, depthSensitivityLabel, true);
		glitchGp.addComponent(0, gridy++, userOptions, true);
		mainGP.addComponent(0, mainGPgridy++, glitchGp, true);
		
		// LPD Glitch Configuration
		if (m_drcModel.isPsxWiz() && ParamMgr.isEnablePsxLpxGlitch() || m_drcModel.isTelluride()) {
			GridPanel lpdGlitchGp = getGridPanel("LPD Glitch Configuration");
			tip = "Glitch Configuration";
			JComponent lpdRadioGroup = getComponent(((PSXLParameters) m_parameters).getLpdGlitchType(), SubcoreGuiParameter.ParamType.RADIO_GROUP, (HResource) null);
			addGridComponent(lpdGlitchGp, gridy++, addGridPanelWest((GridPanel) lpdRadioGroup));		 
			GridPanel lpdUserOptions = getGridPanel("Settings");
			tip = "VCC LPD";
			addGridComponent(lpdUserOptions, 0, tip, getComponent(((PSXLParameters) m_parameters).getLpdGlitchVccPmcValue(), (HResource) null), false);
			tip = "Pulse Width";
			addGridComponent(lpdUserOptions, 1, tip, getComponent(((PSXLParameters) m_parameters).getLpdGlitchMinPulseWidth(), (HResource) null), false);
			tip = "Depth Sensitivity";
			addGridComponent(lpdUserOptions, 2, tip, getComponent(((PSXLParameters) m_parameters).getLpdGlitchDepthSensitivity(), (HResource) null), false);
			JPanel lpdDepthSensitivityLabel = HJideUtils.createInfoLabel("1 - Most Sensitive, 11 - Least Sensitive");
			lpdUserOptions.addComponent(1, 3, lpdDepthSensitivityLabel, true);
			lpdGlitchGp.addComponent(0, gridy++, lpdUserOptions, true);
			mainGP.addComponent(0, mainGPgridy++, lpdGlitchGp, true);
		}

		// ASU Glitch Configuration
		if (m_drcModel.isTelluride()) {
			GridPanel asuGlitchGp = getGridPanel("ASU Glitch Configuration");
			tip = "Glitch Configuration";
			JComponent asuRadioGroup = getComponent(((PS11Parameters) m_parameters).getAsuGlitchType(), SubcoreGuiParameter.ParamType.RADIO_GROUP, (HResource) null);
			addGridComponent(asuGlitchGp, gridy++, addGridPanelWest((GridPanel) asuRadioGroup));		 
			GridPanel asuUserOptions = getGridPanel("Settings");
			tip = "VCC ASU";
			addGridComponent(asuUserOptions, 0, tip, getComponent(((PS11Parameters) m_parameters).getAsuGlitchVccPmcValue(), (HResource) null), false);
			tip = "Pulse Width";
			addGridComponent(asuUserOptions, 1, tip, getComponent(((PS11Parameters) m_parameters).getAsuGlitchMinPulseWidth(), (HResource) null), false);
			tip = "Depth Sensitivity";
			addGridComponent(asuUserOptions, 2, tip, getComponent(((PS11Parameters) m_parameters).getAsuGlitchDepthSensitivity(), (HResource) null), false);
			JPanel asuDepthSensitivityLabel = HJideUtils.createInfoLabel("1 - Most Sensitive, 11 - Least Sensitive");
			asuUserOptions.addComponent(1, 3, asuDepthSensitivityLabel, true);
			asuGlitchGp.addComponent(0, gridy++, asuUserOptions, true);
			mainGP.addComponent(0, mainGPgridy++, asuGlitchGp, true);
		}

		GridPanel katGp = getGridPanel("Known Answer Tests (KATs)");
		String katEnableParam = m_parameters.getKatEnable();
		// Unlike the glitch names, the SLR number is appended at the end. For example, SLR 1 uses
		// the base name plus "_1", while P80 always uses the base name.
		if (slrNumber > 0 && !m_dataModel.isP80()) {
			katEnableParam = katEnableParam + "_" + slrNumber;
		}
		tip = "Run Cryptographic Known Answer Tests before every software update or partial reconfiguration";
		addGridComponent(katGp, 0, "Run Cryptographic Known Answer Tests before every software update or partial reconfiguration", getComponent(katEnableParam, PAResourceOtoP.PsPmcDeviceSecurityPage_RUN_CRYPTOGRAPHIC_KNOWN_ANSWER_TESTS));
		mainGP.addComponent(0, mainGPgridy++, addGridPanelWest(katGp), true);
				
		// Red Key Clear appears if any one of these holds. The PSPMC clause pairs with its
		// ParamMgr flag through && precedence, just as the PsxWiz clause does.
		if ((m_drcModel.isPsxWiz() && ParamMgr.isEnablePsxRedKeyClear()) ||
			 m_drcModel.getPSIPType().equals(PsPmcDrcModel.PSIPType.PSPMC) && ParamMgr.isEnableCipsRedKeyClear() ||
			 m_drcModel.isTelluride() ||
			 m_dataModel.isP80() ||
			 m_dataModel.isHamilton()) {
			GridPanel redKeyClearGp = getGridPanel("Red Key Clear");
			String redKeyClearEnableParam = m_parameters.getRedKeyClearEnable();
			// Uses the same end-of-name SLR suffix rule as the KAT parameter.
			if (slrNumber > 0 && !m_dataModel.isP80()) {
				redKeyClearEnableParam = redKeyClearEnableParam + "_" + slrNumber;
			}
			tip = "Red Key Clear";
			addGridComponent(redKeyClearGp, 0, "Zeroize (reset and verify) all Red Key material stored in the key management after boot and partial reconfiguration", getComponent(redKeyClearEnableParam, (HResource) null));
			mainGP.addComponent(0, mainGPgridy++, addGridPanelWest(redKeyClearGp), true);
		}
		
		// Appended last so it sits below every group on the General tab.
		JPanel glitchResponseInfoLabel = HJideUtils.createInfoLabel("To enable a specific glitch detection response (interrupt, reset, lockdown, etc.), \ngo to the Tamper tab to make your selection.");
		glitchResponseInfoLabel.setBorder(SwingUtils.createEmptyBorder(10, 10, 10, 10));
		mainGP.addComponent(0, mainGPgridy++, glitchResponseInfoLabel, true);
		
		return sgp;
	}
	
	/**
	 * Uses List.add(index, element), so tables must be registered in SLR order 0, 1, 2 and so on.
	 * An index greater than the current size throws IndexOutOfBoundsException.
	 */
	protected void addClockMonitorPanel(int slrNumber, SubcoreTreeTablePanel treeTablePanel) {
		m_clockMonitorTablePanels.add(slrNumber, treeTablePanel);
	}
	
	private JComponent getClockMonitorPanel(int slrNumber) {
		JPanel panel = new HPanel(new BorderLayout());
		// This page is passed to the table, and each SLR's table gets its own id from
		// CLOCK_MONITOR plus the SLR number.
		SubcoreTreeTablePanel treeTablePanel = new SubcoreTreeTablePanel(m_dataModel, CLOCK_MONITOR, CLOCK_MONITOR + "_" + slrNumber, null, PAResourceOtoP.PsPmcDeviceSecurityPage_CLOCK_MONITOR, this);
		addClockMonitorPanel(slrNumber, treeTablePanel);
		HToolBar bar = createToolbar(treeTablePanel, "_clock_monitor");

		// Three explanatory labels are stacked below the table in rows 0 to 2. The middle one is a
		// JLabel with an icon rather than an info label.
		GridPanel infoPanel = getGridPanel();
		JPanel infoLabel1 = HJideUtils.createInfoLabel("Each individual clock monitor indicates if the Monitored Clock Frequency is outside the\nMonitored Clock Threshold Lower and Upper values. The accuracy of the clock monitor\nis dependent on the accuracy of the selected reference clock.");
		JLabel infoLabel2 = getStaticText("The equation used to calculate the lower and upper clock threshold register setting is\n" +
		"<strong style=\"text-align: left;\">N<sub>CLKMON_THRESH</sub>= N<sub>BASE_CLK_CYCLES<span> </span></sub>\u00D7 (F<sub>MON_CLK_THRESH<span> </span></sub>/ F<sub>BASE_CLK</sub></strong>\n"
		+ "Refer to the Clock Monitor chapter of AM011 for more details on the Clock Monitor.");
		infoLabel2.setIcon(HIcon.INFORMATION.getIcon());
		infoLabel2.setVerticalTextPosition(JLabel.TOP);
		infoLabel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 10));
		JPanel infoLabel3 = HJideUtils.createInfoLabel("An internal register counts the number of clocks detected during the base time period.\nThis is compared against threshold register settings. If the internal counter overflows,\nthe counter overflow error interrupt bit is set. When this occurs, the base time period\n(Reference Clock Cycles) needs to be reduced, which can be done by entering smaller value\nof the PMC_CLKMONx_CONFIG.BASE parameter, or using the faster IRO_CLK as base reference clock.");
		infoPanel.addComponent(0, 0, infoLabel1, true);
		infoPanel.addComponent(0, 1, infoLabel2, false);
		infoPanel.addComponent(0, 2, infoLabel3, true);
		
		// BorderLayout puts the toolbar on top, the table in the center (the default constraint)
		// and the info panel at the bottom.
		panel.add(bar, BorderLayout.NORTH);
		panel.add(treeTablePanel);
		panel.add(infoPanel, BorderLayout.SOUTH);

		return panel;
	}
	
	@Override
	public boolean hasErrors() {
		// Stops at the first error found, checking the base page before the tables in SLR order.
		if (super.hasErrors()) {
			return true;
		}
		
		if (m_clockMonitorTablePanels != null) {
			for (SubcoreTreeTablePanel clockMonitorPanel : m_clockMonitorTablePanels) {
				if (clockMonitorPanel.hasErrors()) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public HashSet<String> getErrorMessages() {
		// The HashSet merges identical messages from the base page and from the tables.
		HashSet<String> errorMessages = new HashSet<>();
		errorMessages.addAll(super.getErrorMessages());
		
		if (m_clockMonitorTablePanels != null) {
			for (SubcoreTreeTablePanel clockMonitorPanel : m_clockMonitorTablePanels) {
				if (clockMonitorPanel.hasErrors()) {
					errorMessages.addAll(clockMonitorPanel.getErrorMessages());
				}
			}
		}

		return errorMessages;
	}
	
	/**
	 * For each table in list order, which is SLR order, this sets tooltips on the eight base clock
	 * source parameters, then refreshes the table, then colours its SLR tab. For example, SLR 1 at
	 * row 3 uses "PMC_CLKMON3_CONFIG_1_BASE_CLK_SRC".
	 */
	protected void clockMonitorTablePanelRefresh(ArrayList<String> params) {
		int slrNumber = 0;
		for (SubcoreTreeTablePanel clockMonitorPanel : m_clockMonitorTablePanels) {
			// Eight clock monitors, numbered 0 to 7, per SLR.
			for (int rowNum = 0; rowNum < 8; ++rowNum) {
				String paramName = "PMC_CLKMON" + rowNum + "_CONFIG";
				if (slrNumber > 0) {
					paramName = paramName + "_" + slrNumber;
				}
				paramName = paramName + "_BASE_CLK_SRC";
				// The value is read through the page's getParam, but the tooltip is set on the
				// table's copy of the parameter. Choosing another source clears the tooltip to an
				// empty string.
				if (getParam(paramName).getValue().equals("IRO_CLK")) {
					clockMonitorPanel.getParam(paramName).setTooltip("Tolerance on IRO_CLK is between -17% to +10%.");
				} else {
					clockMonitorPanel.getParam(paramName).setTooltip("");
				}
			}

			// When the list passes HCollectionUtils.isValid, only those parameters are refreshed;
			// otherwise the whole table is refreshed.
			if (HCollectionUtils.isValid(params)) {
				clockMonitorPanel.refreshParams(params);
			} else {
				clockMonitorPanel.refreshParams();
			}
			// Tab colouring needs the outer SLR tabs and assumes the tab index equals slrNumber.
			if (m_slrTabbedPane != null) {
				if (clockMonitorPanel.hasErrors()) {
					m_slrTabbedPane.setForegroundAt(slrNumber, HColorUtils.getTableErrorTextColor());
				} else {
					m_slrTabbedPane.setForegroundAt(slrNumber, HColorUtils.getLabelForeground());
				}
			}
			slrNumber++;
		}
	}
	
	@Override
	public void expandNode(String nodeName) {
		super.expandNode(nodeName);
		// Looks up the tab by nodeName in m_TabbedPane, which after buildContent is the inner pane
		// of the highest-numbered SLR built.
		m_TabbedPane.selectTab(m_TabbedPane.getTabIndex(nodeName));
	}
		
	@Override
	public void refreshPage(ArrayList<String> params) {
		super.refreshPage(params);
		// When the page is JSON-driven, the clock monitor tables are not refreshed here.
		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}
		// Refreshes only the listed parameters, passed through to each table.
		clockMonitorTablePanelRefresh(params);
	}
	
	@Override
	public void refreshPage() {
		super.refreshPage();
		// Uses the same JSON-driven skip as the overload above.
		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}
		// Passing null leads to a full refresh of every table.
		clockMonitorTablePanelRefresh(null);
	}
}
