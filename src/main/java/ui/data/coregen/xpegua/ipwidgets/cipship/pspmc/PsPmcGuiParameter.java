/*
 * Wraps one named parameter of a PsPmcDrcModel for the GUI, caching its value, range, enabled
 * flag, display name, tooltip and error message as read from the model. refreshParam later
 * re-reads only the value, range, enabled flag and error message, so the display name and tooltip
 * keep their construction-time values. Writes go back through SubcoreUtils.setParamValue as a
 * PS-type parameter, and listeners are told of the new value only when ParamMgr reports that PS
 * GUI hard refresh is enabled.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.util.ArrayList;

import ui.data.common.ParamMgr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;

public class PsPmcGuiParameter extends SubcoreGuiParameter {
    
    /**
     * All six reads go through m_drcModel, so they depend on the super call having made the model
     * available first.
     */
    public PsPmcGuiParameter(PsPmcDrcModel drcModel, String name) {
        super(name, drcModel);
        m_value = m_drcModel.getParamValue(name);
        m_range = m_drcModel.getParamRange(name);
        m_isEnabled = m_drcModel.getParamEnabled(name);
        m_displayName = m_drcModel.getParamDisplayName(name);
        m_tooltip = m_drcModel.getParamTooltip(name);
        m_errorMsg = m_drcModel.getParamErrorMsg(name);
    }
    
    public PsPmcGuiParameter(PsPmcDrcModel drcModel, String name, ParamType paramType) {
        this(drcModel, name);
        m_paramType = paramType;
        // A null paramType is allowed and keeps the model's range; only SUBPRESET swaps the range
        // for the sub-preset choices of this name.
        if (m_paramType != null && m_paramType.equals(ParamType.SUBPRESET)) {
        	m_range = m_drcModel.getSubPresetChoices(m_name);
        }
    }
    
    @Override
    protected void populateParamType() {
        StringVector range = m_drcModel.getParamRangeList(m_name);
        // A null range list from the model becomes an empty list, so populateParamTypeFromRange
        // never receives null.
        ArrayList<String> rangeList = range != null ? range.toList() : new ArrayList<>();
        populateParamTypeFromRange(rangeList);
    }
    
    @Override
    public SubcoreIPType getSubcoreIPType() {
        return SubcoreIPType.PS;
    }

    @Override
    public void refreshParam() {
        m_value = m_drcModel.getParamValue(m_name);
        m_range = m_drcModel.getParamRange(m_name);
        m_isEnabled = m_drcModel.getParamEnabled(m_name);
        m_errorMsg = m_drcModel.getParamErrorMsg(m_name);
    }
    
    @Override
    public void setParamValue(String value) {
        // The last two arguments are passed as null; when hard refresh is off, this method
        // notifies no listeners and the cached m_value is not updated here.
        SubcoreUtils.setParamValue(m_name, value, SubcoreIPType.PS, m_drcModel, null, null);
        if(ParamMgr.isEnablePsGuiHardRefresh()) 
            notifyParamValueChangeListeners (value);
 
    }
    
    @Override
    public PsPmcDrcModel getDrcModel() {
        return m_drcModel;
    }
}
