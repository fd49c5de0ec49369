/*
 * Adapts the SysMon page for PSX. It shows no custom presets and adds the internal voltage
 * monitoring checkbox only when environment and feature flags allow. It refreshes tooltips on
 * supply-number and averaging cells and warns about a measurement pairing.
 * changeSupplyNumberTooltips asks isAnyTamperVoltageEnableParameterUpdated whether supply-ID
 * tooltips need rewriting, and reads the shared averaging-samples parameter to choose the
 * averaging text. The on-chip refresh runs over every SLR panel in m_slrTreePanelMap; the VAUX
 * refresh runs over the external supply panel.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcSysMonPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.treetable.PsPmcSysMonOnChipSupplyTreeTabelPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;

public class PSXLSysMonPage extends PsPmcSysMonPage {

	public PSXLSysMonPage(PsPmcDataModel dataModel) {
		super(dataModel);
	}
	
	/**
	 * Returning gridy unchanged means no rows are used, so the caller's next row starts where it
	 * would have.
	 */
	@Override
	protected int addSysmonCustomPreset(GridPanel gp, int gridy) {
		// No custom presets are shown for PSX
		return gridy;
	}

	@Override
	protected void addEnableInternalVoltageMonitoringCheckbox(GridPanel customPanel) {
		
		// Outside the internal environment nothing is added; inside it, Telluride checks the PS
		// flag and other devices the PSX flag.
		if(!HSystem.getEnvUtils().isInternalTA()) { 
			return;
		}
		
		if(isTelluride() && ParamMgr.enablePsInternalVoltageMonitor()) {			
			addInternalVoltageMonitoringCheckbox(customPanel);
		} else if(!isTelluride() && ParamMgr.enablePsxInternalVoltageMonitor()) {
			addInternalVoltageMonitoringCheckbox(customPanel);
		}
	}
	
	private void addInternalVoltageMonitoringCheckbox(GridPanel customPanel) {
		String tip = "Enable Internal Voltage Monitoring";
		// The checkbox goes in row 0 of the custom panel.
		addGridComponent(customPanel, 0, tip,
				getComponent(m_parameters.getSysMonEnableIntVolMonitor(), PAResourceOtoP.PSXLSysMonPage_ENABLE_INTERNAL_VOLTAGE_MONITORING));
	}

	@Override
	protected void changeSupplyNumberTooltips(ArrayList<String> params) {
		
		boolean tamperVoltageParamUpdated = isAnyTamperVoltageEnableParameterUpdated(params);
		
		for(PsPmcSysMonOnChipSupplyTreeTabelPanel treeTabelPanel : m_slrTreePanelMap.values()) {
			
			// Covers on-chip channels SMON_MEAS0 to SMON_MEAS159 in each SLR panel.
			for(int num = 0; num < 160; num++) {
				String paramName = "SMON_MEAS" + num + "_SUPPLY_NUM";
				String channelName = treeTabelPanel.getParam("SMON_MEAS" + num + "_NAME").getValue().toString();
				
				if(tamperVoltageParamUpdated) {
					// The range's lower bound comes from guiGetStartSupplyID and the upper bound
					// is fixed at 151.
					treeTabelPanel.getParam(paramName).setTooltip("Supply id (" + m_drcModel.guiGetStartSupplyID() 
							+ " to 151). If tamper voltage alarm is used, supply ID (0 to 31) will be reserved.");	
				}
				
				// "None" averaging samples means averaging is not set up, so the tooltip points to
				// the Basic tab; otherwise it names the channel.
				if(getParam("SMON_VOLTAGE_AVERAGING_SAMPLES").getValue().toString()
								.equalsIgnoreCase("None")) {
					treeTabelPanel.getParam("SMON_MEAS" + num + "_AVERAGE_EN").setTooltip("To enable voltage averaging, " + 
							"first configure the number of samples for voltage averaging in the Basic configuration Tab in Sysmon.");
				} else {
					treeTabelPanel.getParam("SMON_MEAS" + num + "_AVERAGE_EN").setTooltip(
							"Enable/disable voltage average for " 
									+ channelName);					
				}
			}
		}
		
		// Covers external channels SMON_VAUX_CH0 to SMON_VAUX_CH15 on the single external supply
		// panel.
		for(int num = 0; num < 16; num++) {
			String paramName = "SMON_VAUX_CH" + num + "_SUPPLY_NUM";

			if(tamperVoltageParamUpdated) {
				m_sysmonExternalSupplyTreeTablePanel.getParam(paramName).setTooltip("Supply id (" + m_drcModel.guiGetStartSupplyID() 
						+ " to 151).  If tamper voltage alarm is used, supply ID (0 to 31) will be reserved.");
			}
			
			if(getParam("SMON_VOLTAGE_AVERAGING_SAMPLES").getValue().toString()
							.equalsIgnoreCase("None")) {
				m_sysmonExternalSupplyTreeTablePanel.getParam("SMON_VAUX_CH" + num + "_AVERAGE_EN").setTooltip("To enable "
						+ "voltage averaging, first configure the number of samples for voltage averaging in the Basic configuration Tab in Sysmon.");
			} else {			
				m_sysmonExternalSupplyTreeTablePanel.getParam("SMON_VAUX_CH" + num + "_AVERAGE_EN").setTooltip(
						"Enable/disable voltage average for supply" + num);
			}
		}
	}
	
	@Override
	protected boolean isAnyTamperVoltageEnableParameterUpdated(ArrayList<String> params) {
		
		// A params list that fails HCollectionUtils.isValid counts as updated, so the supply
		// tooltips are rewritten.
		if(!HCollectionUtils.isValid(params)) {
			return true;
		}
		
		// Builds the 32 names PMCX_TAMPER_SUP0_ENABLE to PMCX_TAMPER_SUP31_ENABLE; matching is
		// exact and case-sensitive, and the first hit returns true.
		Set<String> tamperEnableParamNames = new HashSet<>();
		for(int supNum = 0; supNum < 32; supNum++) {
			String tamperEnableParamName = "PMCX_TAMPER_SUP" + supNum + "_ENABLE";
			tamperEnableParamNames.add(tamperEnableParamName);
		}
		
		for(String param : params) {
			if(tamperEnableParamNames.contains(param)) {
				return true;
			}
		}
		
		return false;
	}
	
	
    @Override
	protected String checkSupplies() {
		// Returns a warning string, or null when there is nothing to report or no measurement
		// list.
		String paramVal = m_drcModel.getParamValue("SMON_MEASUREMENT_LIST");
       
        if (!Strings.isValid(paramVal)) {
        	return null;
        }
        
    	String caption = "measurement expected value is zero if any SEIO peripheral is not enabled";
		// The list is split on commas and each entry is checked for substrings, so an entry
		// holding VCCO_504 anywhere counts; the warning needs both VCCO_504 and VCCO_505, and
		// either one alone gives null.
		List<String> list = new ArrayList<>(Arrays.asList(paramVal.split(",")));
		boolean containsVCCO_504 = list.stream().anyMatch(s -> s.contains("VCCO_504"));
		boolean containsVCCO_505 = list.stream().anyMatch(s -> s.contains("VCCO_505"));
		if (containsVCCO_504 && containsVCCO_505) {
			return "VCC_504 and VCC_505 " + caption;
		}  
        
        return null;
	} 
}
