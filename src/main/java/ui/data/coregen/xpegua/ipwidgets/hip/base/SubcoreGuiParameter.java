package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.utils.Strings;

/**
 * Contains the model for an individual parameter in a GUI component.
 */
public class SubcoreGuiParameter
{
    public enum ParamType
    {
        CHECKBOX, COMBOBOX, TEXTFIELD, LABEL, RADIO_GROUP, IO_CONFIG, SUBPRESET;
    }

    public enum SubcoreIPType
    {
        PS, XRAM, MMI, SEIO, CPM6;

        /**
         * Names are matched case-insensitively, so "xram" gives XRAM. Null or any unrecognised
         * string gives PS.
         */
        public static SubcoreIPType getIpType(String iptype)
        {
            for (SubcoreIPType type : SubcoreIPType.values())
            {
                if (type.toString().equalsIgnoreCase(iptype))
                {
                    return type;
                }
            }

            return SubcoreIPType.PS; // unknown types fall back to PS
        }
    }

    protected SubcoreCustomizerModel m_subcoreCustomizerModel; // model for the subcore wizard as a whole

    protected PsPmcDrcModel m_drcModel; // model containing the information required for validation

    protected String m_name; // The parameter's name
    protected String m_value; // the parameter's value

    protected boolean m_isEnabled; // if the parameter is towards a component that's enabled

    protected ParamType m_paramType; // parameter: represents the widget type that the parameter has

    protected SubcoreIPType m_subcoreIPType;

    protected List<HACGCPairStrStrWrapper> m_range; // the range of the parameter, if it has one.

    protected String m_displayName; // displayed name of the parameter

    protected String m_tooltip; // The parameter's tooltip

    protected String m_errorMsg; // message containing the errors set to this parameter (either via
                                 // previous model or direct to the msg)

    private List<SubcoreGuiParamValueChangeListener> m_paramValueChangeListeners =
            new ArrayList<SubcoreGuiParamValueChangeListener>();

    /**
     * Constructor.
     *
     * @param name - the parameter's name
     * @param drcModel - the DRC model for the subcore IP
     */
    public SubcoreGuiParameter(String name, PsPmcDrcModel drcModel)
    {
        // Each constructor fills only one of m_drcModel and m_subcoreCustomizerModel; the other
        // stays null.
        m_name = name;
        m_drcModel = drcModel;
    }

    /**
     * Constructor. A model can be generated without a local DRC model.
     *
     * @param name - the parameter's name
     * @param subcoreCustomizerModel - the subcore customizer model which this parameter is attached to
     */
    public SubcoreGuiParameter(String name, SubcoreCustomizerModel subcoreCustomizerModel)
    {
        m_name = name;
        m_subcoreCustomizerModel = subcoreCustomizerModel;
    }

    /**
     * Get the DRC model
     *
     * @return the DRC model
     */
    public PsPmcDrcModel getDrcModel()
    {
        return m_drcModel;
    }

    /**
     * Returns if the parameter has an error or not.
     *
     * @return - if the parameter has an error or not
     */
    public boolean hasError()
    {
        // Error state depends only on the message, so setErrorMsg is the single switch that marks
        // or clears an error.
        return Strings.isValid(getErrorMsg());
    }

    /**
     * Sets the parameter's value to p_value
     *
     * @param p_value - the value now held in this parameter
     */
    public void setParamValue(String p_value)
    {
        //Override in children
    }

    /**
     * Sets the parameter's widget type to paramType
     *
     * @param paramType - the value now held in the widget corresponding to this paramType
     */
    public void setParamType(ParamType paramType)
    {
        this.m_paramType = paramType;
    }

    /**
     * Sets the parameter's tooltip.
     *
     * @param tooltip - what is displayed when the tooltip is hovered for a GUI component.
     */
    public void setTooltip(String tooltip)
    {
        m_tooltip = tooltip;
    }

    /**
     * Sets the parameter's error message (just one error string).
     *
     * @param errorMsg - a message signifying a set error
     */
    public void setErrorMsg(String errorMsg)
    {
        m_errorMsg = errorMsg;
    }

    /**
     * Gets the parameter's name.
     *
     * @return - the parameter's name
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Gets the parameter's value.
     *
     * @return - the parameter's value
     */
    public Object getValue()
    {
        getParamType();
        // For CHECKBOX the stored string becomes a Boolean. "true" or "1" in any case gives true;
        // everything else, such as "0", "false" or "yes", gives false. m_value must then be
        // non-null.
        if (getParamType() == ParamType.CHECKBOX)
        {
            return (m_value.equalsIgnoreCase("true") || m_value.equalsIgnoreCase("1")) ? true : false;
        }

        return m_value;
    }

    /**
     * Is the parameter enabled?
     *
     * @return - if the parameter is enabled.
     */
    public boolean isEnabled()
    {
        return m_isEnabled;
    }

    /**
     * Gets the parameter's widget type.
     *
     * @return - the parameter's widget type.
     */
    public ParamType getParamType()
    {
        // The type is resolved lazily on first request. The base populateParamType does nothing,
        // so the type stays null unless it is set explicitly or a subclass fills it in.
        if (m_paramType == null)
        {
            populateParamType();
        }
        return m_paramType;
    }

    /**
     * Gets type of architectural Intellectual property being configured
     *
     * @return the subcore IP type
     */
    public SubcoreIPType getSubcoreIPType()
    {
        return m_subcoreIPType;
    }

    /**
     * Idea: different pseudo parameter classes (e.g., SubcorePsParam, SubcoreXramParam, etc.) will have different
     * processes for determining a given parameter's type.
     *
     * This method is used to populate the parameter's widget type for such cases.
     */
    protected void populateParamType()
    {
        // Override in children
    }

    /**
     * Idea: different pseudo parameter classes (e.g., SubcorePsParam, SubcoreXramParam, etc.) will have different
     * processes for determining a given parameter's type.
     *
     * This method is used to populate the parameter's widget type for such cases based on the parameter's range(s).
     *
     * @param rangeList - list of strings representing the parameter's range
     */
    protected void populateParamTypeFromRange(List<String> rangeList)
    {
        if (rangeList == null)
        {
            m_paramType = ParamType.TEXTFIELD;
            return;
        }

        // Works on a copy so the caller's list is untouched. Every empty string is removed before
        // counting.
        List<String> cleanedRange = new ArrayList<String>(rangeList);
        cleanedRange.removeAll(Arrays.asList(""));

        boolean isCheckbox = true;
        // A checkbox needs exactly two entries, each "0", "1", "true" or "false". So ["", "0",
        // "1"] is a CHECKBOX, ["0", "1", "2"] a COMBOBOX, and [""] or a null list a TEXTFIELD.
        // Duplicates also pass, so ["1", "1"] is a CHECKBOX.
        if (cleanedRange.size() == 2)
        {
            for (String value : cleanedRange)
            {
                if (!(value.equals("0") || value.equals("1") || value.equalsIgnoreCase("true") || value
                        .equalsIgnoreCase("false")))
                {
                    isCheckbox = false;
                }
            }
        }
        else
        {
            isCheckbox = false;
        }

        if (isCheckbox)
        {
            m_paramType = ParamType.CHECKBOX;
        }
        else if (cleanedRange.size() > 0)
        {
            m_paramType = ParamType.COMBOBOX;
        }
        else
        {
            m_paramType = ParamType.TEXTFIELD;
        }
    }

    /**
     * Gets the parameter's range, if it has one.
     *
     * @return - the parameter's range
     */
    public List<HACGCPairStrStrWrapper> getRange()
    {
        return m_range;
    }

    /**
     * Gets the parameter's (user facing) display name.
     *
     * @return - the parameter's (user facing) display name
     */
    public String getDisplayName()
    {
        return m_displayName;
    }

    /**
     * Gets the parameter's tooltip.
     *
     * @return - the parameter's tooltip
     */
    public String getTooltip()
    {
        return m_tooltip;
    }

    /**
     * Gets the parameter's combined error message.
     *
     * @return - the parameter's combined error message.
     */
    public String getErrorMsg()
    {
        return m_errorMsg;
    }

    /**
     * Refreshes the parameter against its underlying model. Note that, by design, this method will not update the
     * parameter's type/GUI component, though it might affect it.
     */
    public void refreshParam()
    {
        // Child classes may provide an implementation
    }

    /**
     * Adds a new listener for when the parameter value is changed.
     *
     * @param listener - the listener that should listen to parameter value changes
     */
    public void addParamValueChangeListener(SubcoreGuiParamValueChangeListener listener)
    {
        // With hard refresh off, registrations are dropped rather than stored. A listener added
        // then is not notified even if the setting changes later.
        if (!ParamMgr.isEnablePsGuiHardRefresh())
        {
            return;
        }

        // Duplicate registrations, judged by equals, are ignored, so each listener is notified
        // once per change.
        if (!m_paramValueChangeListeners.contains(listener))
        {
            m_paramValueChangeListeners.add(listener);
        }
    }

    /**
     * Notifies all the parameter value change listeners registered to this parameter when its value is changed.
     */
    private void notifyParamValueChangeListeners()
    {
        if (!ParamMgr.isEnablePsGuiHardRefresh())
        {
            return;
        }

        for (SubcoreGuiParamValueChangeListener listener : m_paramValueChangeListeners)
        {
            listener.onSubcoreGuiParamValueChanged();
        }
    }

    /**
     * Notifies all the parameter value change listeners registered to this parameter when its value is changed.
     * 
     * @param newValue - new parameter value
     */
    protected void notifyParamValueChangeListeners(String newValue)
    {
        if (!ParamMgr.isEnablePsGuiHardRefresh())
        {
            return;
        }

        // Compares against the stored m_value, so this must run before m_value is overwritten. A
        // stored "1" with a new "1" notifies no one, while a null stored value always notifies.
        if (m_value == null || !m_value.equals(newValue))
        {
            notifyParamValueChangeListeners();
        }
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
