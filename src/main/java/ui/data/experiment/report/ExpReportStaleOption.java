package ui.data.experiment.report;

import ui.data.common.ThinWrapper;
import ui.data.experiment.xperimenti;

/**
 * Stores the option name and the launch time and new values of that option.
 */
public class ExpReportStaleOption extends ThinWrapper
{

    /**
     * Wraps a native stale option. Getters read live from the native object, so they reflect any
     * later setStaleOptionDetails call.
     */
    public ExpReportStaleOption(long cPtr)
    {
        super(cPtr);
    }

    /**
     * 
     * @return          the option name used by this stale option
     */
    public String getOptionName()
    {
        return xperimenti.ExpReportStaleOption_getOptionName(m_cPtr);
    }

    /**
     * 
     * @return          the option value at launch time
     */
    public String getLaunchTimeVal()
    {
        return xperimenti.ExpReportStaleOption_getLaunchTimeVal(m_cPtr);
    }

    /**
     * 
     * @return          the new value of this option
     */
    public String getNewVal()
    {
        return xperimenti.ExpReportStaleOption_getNewVal(m_cPtr);
    }

    /**
     * 
     * @param name              the option name
     * @param timeVal           value at launch time
     * @param newVal            new value
     */
    public void setStaleOptionDetails(String name, String timeVal, String newVal)
    {
        // Sets name, launch-time value and new value in one call. The values are kept on the
        // native side, not in Java fields.
        xperimenti.ExpReportStaleOption_setStaleOptionDetails(m_cPtr, name, timeVal, newVal);
    }

}
