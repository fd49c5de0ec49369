/*
 * Turns one on-chip measurement name into the set of SMON_MEAS parameter names that control it,
 * using the number the supply model maps to that name. isEnabled then reads the live value of the
 * enable parameter from the DRC model.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.util.HashMap;

public class PsPmcOnChipMeasurement {
    
	String m_name;
	String m_enable;
	String m_avg_enable;
	String m_alarm_enable;
	String m_adc_mode;
	String m_th_low;
	String m_th_high;
	String m_desc;
	String m_supply_num;
	PsPmcDrcModel m_drcModel;
	
	
	/**
	 * value is the measurement name, used as the key into the supply model's measurement number
	 * map.
	 */
	public PsPmcOnChipMeasurement( String value, PsPmcOnChipSupplyModel model, PsPmcDrcModel drcModel) {
		m_name		= value;
		m_drcModel	= drcModel;

		HashMap<String, Integer> paramNumberMap = model.getMeasParamNumberMap();
		
		if(paramNumberMap != null) {
			// A name absent from the map defaults to number 1; a name mapped to 5 yields
			// SMON_MEAS5_ENABLE, SMON_MEAS5_MODE and so on. When the map is null or the number
			// falls outside 0 to 399, every parameter name stays null.
			int number =  paramNumberMap.get(m_name) == null ? 1 : paramNumberMap.get(m_name);
			if (number >= 0 && number < 400) {
				m_enable			= "SMON_MEAS" + number + "_ENABLE";
				m_avg_enable		= "SMON_MEAS" + number + "_AVERAGE_EN";
				// Only the alarm-enable name depends on the model: Telluride uses the
				// _ALARM_ENABLE suffix and other models use _ALARM_EN.
				m_alarm_enable		= "SMON_MEAS" + number + (drcModel.isTelluride() ? "_ALARM_ENABLE" : "_ALARM_EN");
				m_adc_mode			= "SMON_MEAS" + number + "_MODE";
				m_th_low			= "SMON_MEAS" + number + "_ALARM_LOWER";
				m_th_high			= "SMON_MEAS" + number + "_ALARM_UPPER";
				m_supply_num		= "SMON_MEAS" + number + "_SUPPLY_NUM";
			}
		}
	}

	public String getName() {
		return m_name;
	}

	public boolean isEnabled() {
		// Gives false when no enable name was built; otherwise true only for "1" or "true", in any
		// letter case.
		String enable = m_enable == null ? null : m_drcModel.getParamValue(m_enable);
		return ("1".equalsIgnoreCase(enable) || "true".equalsIgnoreCase(enable));
	}

	public String getEnable() {
		return m_enable;
	}

	public String getAvgEnable() {
		return m_avg_enable;
	}

	public String getAlarmEnable() {
		return m_alarm_enable;
	}

	public String getADCMode() {
		return m_adc_mode;
	}

	public String getThLow() {
		return m_th_low;
	}

	public String getThHigh() {
		return m_th_high;
	}

	public String getDescription() {
		return m_desc;
	}

	public String getSupplyNum() {
		return m_supply_num;
	}
}
