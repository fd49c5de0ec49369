/*
 * Adapts one customizer user parameter into a SubcoreGUI parameter. The constructor stores the
 * parameter type, subcore IP type, model, tooltip and, when present, the PS DRC model, then calls
 * refreshParam, which pulls the value, choice list, enabled state and error message from the
 * customizer. populateParamType derives the type from the internal names in that choice list.
 * setParamValue writes through SubcoreUtils and does not change m_value; the new value is read
 * back on the next refreshParam.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCPairStrStr;
import ui.customizerjni.HACGCUserParameter;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;
import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.utils.Strings;

/**
 * SubcoreXguiParameter: Built on top of XGUI customizer code. Wraps a
 * customizer parameter and holds the other attributes needed by SubcoreGUI.
 */
public class SubcoreXguiParameter extends SubcoreGuiParameter {
	private HACGCJModel m_hipModel;

	public SubcoreXguiParameter(SubcoreCustomizerModel subcoreCustomizerModel,
			String paramName, ParamType paramType, SubcoreIPType subcoreIPType,
			HACGCJModel hipModel,
			HashMap<SubcoreIPType, Object> allSubcoreIPModels) {
		super(paramName, subcoreCustomizerModel);
		m_paramType = paramType;
		m_subcoreIPType = subcoreIPType;
		m_hipModel = hipModel;
		m_tooltip = subcoreCustomizerModel.getParamTooltip(paramName);
		// The DRC model is taken only when the map has a PS entry. It must be assigned before
		// refreshParam, which reads it as an error-message fallback.
		if (null != allSubcoreIPModels
				&& allSubcoreIPModels.containsKey(SubcoreIPType.PS)) {
			m_drcModel = (PsPmcDrcModel) allSubcoreIPModels.get(SubcoreIPType.PS);
		}
		refreshParam();
	}

	@Override
	protected void populateParamType() {
		// Collects the first, internal, string of each range pair, skipping null wrappers, pairs
		// or names. A null range gives an empty list.
		List<String> ranges = new ArrayList<String>();
		if (null != m_range) {
			for (HACGCPairStrStrWrapper pairWrapper : m_range) {
				if (null != pairWrapper && null != pairWrapper.getPair()
						&& null != pairWrapper.getPair().getFirst()) {
					ranges.add(pairWrapper.getPair().getFirst());
				}
			}
		}
		populateParamTypeFromRange(ranges);
	}

	protected HACGCUserParameter getUserParam(String paramName) {
		return m_subcoreCustomizerModel.getCustomizer().getComponent()
				.getUserParam(paramName);
	}

	public List<HACGCPairStrStrWrapper> getParamRange(
			HACGCUserParameter customizerParameter) {
		// Builds fresh pairs instead of reusing the customizer's, and returns an empty list when
		// the parameter is null.
		List<HACGCPairStrStrWrapper> paramRangeElems = new ArrayList<HACGCPairStrStrWrapper>();
		if (null != customizerParameter) {
			HACGCVectorPairStrStr paramRange = new HACGCVectorPairStrStr();
			customizerParameter.getChoicesList(paramRange);
			HACGCVectorPairStrStrItr paramRangeEle = paramRange.createIter();
			while (paramRangeEle.hasNext()) {
				HACGCPairStrStr eleElem = paramRangeEle.next();
				// Choices whose internal name fails Strings.isValid are dropped from the range.
				if (Strings.isValid(eleElem.getFirst())) {
					HACGCPairStrStr newEleElem = new HACGCPairStrStr();
					// The second string is the display label. For choice ("A","Alpha"), the CPM6
					// case with its flag on and Perseus off keeps ("A","Alpha"); every other case
					// gives ("A","A").
					if (SubcoreUtils.isEnableCpm6InPsWizard()
							&& (null != m_subcoreIPType
							&& m_subcoreIPType.equals(SubcoreIPType.CPM6))
							&& !(ParamMgr.isEnablePerseus())) {
						// for PS proj, second value is what we show in GUI, first value holds the internal name
						newEleElem.setSecond(eleElem.getSecond());
					} else {
						newEleElem.setSecond(eleElem.getFirst());
					}
					newEleElem.setFirst(eleElem.getFirst());
					paramRangeElems.add(new HACGCPairStrStrWrapper(newEleElem));
				}
			}
		}
		return paramRangeElems;
	}

	/**
	 * Reloads value, range, enabled state and error message from the customizer.
	 */
	@Override
	public void refreshParam() {
		HACGCUserParameter customizerParameter = getUserParam(m_name);
		m_value = m_subcoreCustomizerModel.getParamValue(m_name);
		m_range = getParamRange(customizerParameter);
		// With no customizer parameter, enabled state and error message keep their previous
		// values.
		if (null != customizerParameter) {
			// A parameter counts as enabled only when the customizer enables it and the board does
			// not control it.
			m_isEnabled = customizerParameter.getEnabled()
					&& !customizerParameter.isBoardControlled();
			m_errorMsg = customizerParameter.getComponent().getStringErrorMessage(
					customizerParameter);
			// The DRC message is used only when the customizer gave no valid message, a DRC model
			// exists and the type is IO_CONFIG.
			if ((!Strings.isValid(m_errorMsg))
					&& (null != m_drcModel)
					&& (null != getParamType() && getParamType().equals(
							ParamType.IO_CONFIG))) {
				m_errorMsg = m_drcModel.getParamErrorMsg(m_name);
			}
		}
	}

	@Override
	public void setParamValue(String value) {
		SubcoreUtils.setParamValue(this.m_name, value, getSubcoreIPType(), null,
				m_hipModel, m_subcoreCustomizerModel);
		// Listeners are notified only when PS GUI hard refresh is enabled.
		if (ParamMgr.isEnablePsGuiHardRefresh()) {
			notifyParamValueChangeListeners(value);
		}
	}
}
