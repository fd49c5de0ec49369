/*
 * Holds one measurement's settings as strings, along with a float range for its thresholds.
 * Callers can read and write the settings through typed accessors or by the string keys below. The
 * two validation methods check a threshold against that range and against the other threshold.
 * Each returns an empty string when the check passes and a message when it fails.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

public class PsPmcSysmonMeasurement {
    /**
     * These keys are matched ignoring case by setAttributeValue and getAttributeValue.
     */
    public static String ENABLE = "enable";
    public static String NAME = "name";
    public static String AVG_ENABLE = "avg_enable";
    public static String ALARM_ENABLE = "alarm_enable";
    public static String ADC_MODE = "adc_mode"; 
    public static String TH_LOW = "th_low";
    public static String TH_HIGH = "th_high";
    public static String TH_LOW_RANGE = "th_low_range";
    public static String TH_HIGH_RANGE = "th_high_range";
    public static String DESCIPTION = "desc"; 
    
    private String m_name;
    private String m_enable;
    private String m_avg_enable;
    private String m_alarm_enable;
    private String m_adc_mode;
    private String m_th_low;
    private String m_th_high;
    private String m_desc;
    private float m_th_min_range;
    private float m_th_max_range;
    
    /**
     * Defaults turn every flag off with "0" and set the mode to "None". The threshold range starts
     * as [0:0], so until range values are set, only 0 passes validation.
     */
    public PsPmcSysmonMeasurement(String name) {
        m_name = name;
        m_enable = "0";
        m_avg_enable = "0";
        m_alarm_enable = "0";
        m_adc_mode = "None";
        m_th_high = "0";
        m_th_low = "0";
        m_th_min_range = 0;
        m_th_max_range = 0;
        m_desc = "";
    }

    public String getName() {
        return m_name;
    }

    public void setName(String value) {
        m_name = value;
    }

    public void setEnable(String value) {
        m_enable = value;
    }
    
    public boolean isEnabled() {
    	// Gives true only for "1" or "true", in any letter case, so the default "0" counts as
    	// disabled.
    	return (m_enable.equalsIgnoreCase("1") || m_enable.equalsIgnoreCase("true"));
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

    public String getDescription () {
        return m_desc;
    }

    /**
     * An unknown key is silently ignored. The two range keys are parsed as floats, so a
     * non-numeric value throws NumberFormatException and leaves the range unchanged.
     */
    public void setAttributeValue( String attr, String value) {
        if( attr.equalsIgnoreCase(ENABLE) )
            m_enable = value;
        else if (attr.equalsIgnoreCase(NAME))
            m_name = value;
        else if( attr.equalsIgnoreCase(AVG_ENABLE) )
            m_avg_enable = value;
        else if (attr.equalsIgnoreCase(ALARM_ENABLE))
            m_alarm_enable = value;
        else if( attr.equalsIgnoreCase(ADC_MODE) )
            m_adc_mode = value;
        else if (attr.equalsIgnoreCase(TH_LOW))
            m_th_low = value;
        else if( attr.equalsIgnoreCase(TH_HIGH) )
            m_th_high = value;
        else if (attr.equalsIgnoreCase(TH_LOW_RANGE))
            m_th_min_range = Float.parseFloat (value);
        else if( attr.equalsIgnoreCase(TH_HIGH_RANGE) )
            m_th_max_range = Float.parseFloat (value);
        else if (attr.equalsIgnoreCase(DESCIPTION))
            m_desc = value;
    }

    /**
     * Range values come back through Float.toString, so a stored 0 reads as "0.0". An unknown key
     * returns an empty string.
     */
    public String getAttributeValue( String attr ) {
        
        if( attr.equalsIgnoreCase(ENABLE) )
            return m_enable;
        else if (attr.equalsIgnoreCase(NAME))
            return m_name;
        else if( attr.equalsIgnoreCase(AVG_ENABLE) )
            return m_avg_enable;
        else if (attr.equalsIgnoreCase(ALARM_ENABLE))
            return m_alarm_enable;
        else if( attr.equalsIgnoreCase(ADC_MODE) )
            return m_adc_mode;
        else if (attr.equalsIgnoreCase(TH_LOW))
            return m_th_low;
        else if( attr.equalsIgnoreCase(TH_HIGH) )
            return m_th_high;
        else if (attr.equalsIgnoreCase(TH_LOW_RANGE))
            return Float.toString(m_th_min_range);
        else if( attr.equalsIgnoreCase(TH_HIGH_RANGE) )
            return Float.toString(m_th_max_range);
        else if (attr.equalsIgnoreCase(DESCIPTION))
            return m_desc;
        else 
            return "";
    }
    
    /**
     * Checks run in order: parse the low value, then compare it against the inclusive range, then
     * compare it with the high value. With a range of [-40:125], a low of "130" gives the
     * out-of-range message. A low of "10" with a high of "5" gives the ordering message.
     */
    public String validateThresholdLowRange( String minVal, String maxVal) {
        float min = 0;
        float max = 0;
        
        try {
            min = Float.parseFloat (minVal);
        } catch (Exception e) {
        	return "Invalid threshold low value "+minVal+" entered for measurement " + m_name;
        }
        
        if( min < m_th_min_range || min > m_th_max_range)
            return "Threshold low for measurement " + m_name + " is out of range. Valid range is [" + m_th_min_range+":"+m_th_max_range+"]";
        
        // An unparseable high value is not reported here, so the low value passes on its own
        // checks.
        try {
            max = Float.parseFloat (maxVal);
            
            if (min > max)
                return "Threshold low value should not be higher than threshold high value";
        } catch (Exception e) {
            return "";
        }
        
        return "";
    }
    
    /**
     * Mirrors validateThresholdLowRange with the roles swapped: the high value must parse and lie
     * in the inclusive range, then must not be below the low value.
     */
    public String validateThresholdHighRange( String minVal, String maxVal) {
        float min = 0;
        float max = 0;
        
        try {
            max = Float.parseFloat (maxVal);
        } catch (Exception e) {
        	return "Invalid threshold high value "+maxVal+" entered for measurement " + m_name;
        }
        
        if( max < m_th_min_range || max > m_th_max_range)
            return "Threshold high for measurement " + m_name + " is out of range. Valid range is [" + m_th_min_range+":"+m_th_max_range+"]";
        
        // An unparseable low value is not reported here, so the high value passes on its own
        // checks.
        try {
            min = Float.parseFloat (minVal);
            
            if (min > max)
                return "Threshold low value should not be higher than threshold high value";
        } catch (Exception e) {
            return "";
        }
        
        return "";
    }
}
