/*
 * Provides a page base that serves GUI parameters and components from several IP models, stored in
 * m_ipModels and keyed by subcore type. The PS entry must be a PsPmcDrcModel, and every other
 * entry is treated as a SubcoreCustomizerModel. The constructor, or initPSModel, fills the map and
 * derives the DRC model and per-subcore parameter objects from it. Lookups that take no subcore
 * type default to PS. A created parameter or component is stored in the page's maps under its
 * paramId, and the value, enabled and error queries read straight from the model of the requested
 * subcore.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCUserParameter;
import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiComponent;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.CPM6Parameters;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.MMIParameters;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.seio.SEIOParameters;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;

public abstract class MultiSubcoreBasePage extends SubcoreBasePage {
    /**
     * m_hipModel is passed to each SubcoreXguiParameter built here, so those parameters can reach
     * the hip model.
     */
    protected HACGCJModel                         m_hipModel;
    /**
     * m_drcModel is the PS entry of the map, or the data model's DRC model after initPSModel.
     * Every platform check below dereferences it.
     */
    protected PsPmcDrcModel                       m_drcModel;
    protected PsPmcParameters                     m_parameters;
    /**
     * These fields are set only when the matching customizer model is in the map at construction;
     * hasMmi, hasSeio and hasCpm test them for null.
     */
    protected MMIParameters                       m_mmiParameters;
    protected SEIOParameters                      m_seioParameters;
    protected CPM6Parameters                      m_cpm6Parameters;

    protected PsPmcDataModel                      m_dataModel;

    /**
     * This constructor sets no models. initPSModel is the shown way to fill m_drcModel,
     * m_parameters and the map afterward.
     */
    public MultiSubcoreBasePage(String title) {
        super(title);
    }

    public MultiSubcoreBasePage(String title,
                                PsPmcParameters psParameters,
                                HACGCJModel inHipModel,
                                HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        super(title);

        // The map must be assigned before anything else, because getDrcModel and the three
        // customizer getters scan it.
        m_ipModels = ipModels;
        m_hipModel = inHipModel;
        m_drcModel = getDrcModel();
        m_parameters = psParameters;

        if (null != getMMISubCoreCustomizerModel()) {
            m_mmiParameters = getMMISubCoreCustomizerModel().getMMIParameters();
        }

        if (null != getSEIOSubCoreCustomizerModel()) {
            m_seioParameters = getSEIOSubCoreCustomizerModel().getSEIOParameters();
        }

        if (null != getCPM6SubCoreCustomizerModel()) {
            m_cpm6Parameters = getCPM6SubCoreCustomizerModel().getCPM6Parameters();
        }
    }

    /**
     * These checks delegate to the DRC model and require it to be non-null.
     */
    protected boolean isTelluride() {
        return m_drcModel.isTelluride();
    }

    public boolean isPsxWiz() {
        return m_drcModel.isPsxWiz();
    }

    public boolean isHamilton() {
        return m_drcModel.isHamilton();
    }

    public boolean isL20() {
        return m_drcModel.isL20();
    }

    public boolean isT40() {
        return m_drcModel.isT40();
    }

    public boolean isLhotse() {
        return m_drcModel.isLhotse();
    }

    public boolean isP80() {
        return m_drcModel.isP80();
    }

    public boolean isApex() {
        return m_drcModel.isApex();
    }

    public boolean hasMmi() {
        return m_mmiParameters != null;
    }

    public boolean hasSeio() {
        return m_seioParameters != null;
    }

    public boolean hasCpm() {
        return m_cpm6Parameters != null;
    }

    /**
     * Two-argument lookups default to the PS subcore.
     */
    @Override
    protected SubcoreGuiParameter getParam(String paramId, SubcoreGuiParameter.ParamType type) {
        return getParam(paramId, type, SubcoreGuiParameter.SubcoreIPType.PS);
    }

    @Override
    public SubcoreGuiParameter getParam(String paramId, SubcoreGuiParameter.ParamType type, SubcoreGuiParameter.SubcoreIPType subcoreIpType) {
        // The superclass is asked first. A new parameter is built only when it returns null, with
        // its kind chosen by the runtime type of the map entry.
        SubcoreGuiParameter parameter = super.getParam(paramId, type);
        if(parameter == null) {
            Object model = m_ipModels.get(subcoreIpType);
            if(model instanceof SubcoreCustomizerModel) {
                parameter = new SubcoreXguiParameter((SubcoreCustomizerModel) model,
                        paramId, type, subcoreIpType, m_hipModel, m_ipModels);
            }
            else if (model instanceof PsPmcDrcModel) {
                parameter = new PsPmcGuiParameter((PsPmcDrcModel) model,
                        paramId, type);
            }

            // Returns null when the map has no model for the type, or the model is neither kind;
            // nothing is stored in that case.
            if (parameter == null) {
                return null;
            }
            // The parameter is stored under paramId alone, with no subcore type in the key.
            m_paramMap.put(paramId, parameter);

            // The page listens for value changes only when hard refresh is enabled.
            if (ParamMgr.isEnablePsGuiHardRefresh()) {
                parameter.addParamValueChangeListener(this);
            }
        }
        return parameter;
    }

    @Override
    public JComponent getComponent(String paramId, SubcoreGuiParameter.ParamType type, HResource res) {
        return getComponent(paramId, type, res, SubcoreGuiParameter.SubcoreIPType.PS);
    }
    @Override
    public JComponent getComponent(String paramId, SubcoreGuiParameter.ParamType type, HResource res, SubcoreGuiParameter.SubcoreIPType subcoreIpType) {
        JComponent actualComponent = super.getComponent(paramId, type, res);
        if(actualComponent == null) {
            SubcoreGuiParameter parameter = getParam(paramId, type, subcoreIpType);
            SubcoreGuiComponent guiComponent;
            // PS gets a PsPmcGuiComponent and every other type gets a SubcoreXguiComponent. The
            // parameter may be null here when getParam found no model.
            if(subcoreIpType == SubcoreGuiParameter.SubcoreIPType.PS) {
                 guiComponent = new PsPmcGuiComponent(paramId, parameter, res);
            }
            else {
                 guiComponent = new SubcoreXguiComponent(paramId, parameter, res, m_ipModels);
            }
            // The wrapper is stored so that later calls through the superclass can return its
            // component.
            m_paramComponentMap.put(paramId, guiComponent);

            actualComponent = guiComponent.getActualComponent();
        }
        return actualComponent;
    }

    /**
     * Missing models give false. Otherwise the value must match its key, since PS is cast to
     * PsPmcDrcModel and any other type to SubcoreCustomizerModel.
     */
    public boolean isParamEnabled(String paramString, SubcoreGuiParameter.SubcoreIPType subcoreIp) {
        Object model = m_ipModels.get(subcoreIp);
        if(model == null) {
            return false;
        }
        else if(subcoreIp == SubcoreGuiParameter.SubcoreIPType.PS) {
            return ((PsPmcDrcModel)model).getParamEnabled(paramString);
        }
        else {
            return ((SubcoreCustomizerModel) model).getCustomizer().getComponent().getUserParam(paramString).getEnabled();
        }
    }

    public String getParamValue(String paramString, SubcoreGuiParameter.SubcoreIPType subcoreIp) {
        Object model = m_ipModels.get(subcoreIp);
        if(model == null) {
            return null;
        }
        else if(subcoreIp == SubcoreGuiParameter.SubcoreIPType.PS) {
            return ((PsPmcDrcModel)model).getParamValue(paramString);
        }
        else {
            return ((SubcoreCustomizerModel)model).getCustomizer().getParamValue(paramString);
        }
    }

    public String getParamErrorMsg(String strParamId, SubcoreGuiParameter.ParamType type, SubcoreGuiParameter.SubcoreIPType subcoreIp) {
        Object model = m_ipModels.get(subcoreIp);
        if(model == null) {
            return null;
        }
        else if(subcoreIp == SubcoreGuiParameter.SubcoreIPType.PS) {
            return ((PsPmcDrcModel)model).getParamErrorMsg(strParamId);
        }
        else {
            HACGCUserParameter userParam = ((SubcoreCustomizerModel)model).getCustomizer().getComponent().getUserParam(strParamId);
            String ret = ((SubcoreCustomizerModel)model).getCustomizer().getComponent().getStringErrorMessage(userParam);
            // When the customizer gives no valid message, combo-box and IO-config parameters fall
            // back to the PS DRC model's message for the same id.
            if ( !Strings.isValid(ret) && m_drcModel != null && type != null && (type == SubcoreGuiParameter.ParamType.COMBOBOX || type == SubcoreGuiParameter.ParamType.IO_CONFIG) ) {
                ret = m_drcModel.getParamErrorMsg(strParamId);
            }

            return ret;
        }
    }

    @Override
    public HashMap<SubcoreGuiParameter.SubcoreIPType, Object> getIpModels() {
        return m_ipModels;
    }

    public void setIpModels(HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        m_ipModels = ipModels;
    }

    /**
     * The linear scan finds the PS key and casts its value. It gives null when no PS entry exists.
     */
    protected PsPmcDrcModel getDrcModel() {
        for(Map.Entry iterator : m_ipModels.entrySet()) {
            if(iterator.getKey().equals(SubcoreGuiParameter.SubcoreIPType.PS)) {
                return (PsPmcDrcModel)iterator.getValue();
            }
        }
        return null;
    }

    /**
     * Replaces the map with a new one holding only the PS DRC model, which drops any subcore
     * entries. The subcore parameter fields are left as they were.
     */
    protected void initPSModel(PsPmcDataModel dataModel) {
        m_dataModel = dataModel;
        m_drcModel = m_dataModel.getDrcModel();
        m_parameters = m_dataModel.getParameters();

        HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels = new HashMap<>();
        ipModels.put(SubcoreGuiParameter.SubcoreIPType.PS, m_drcModel);
        setIpModels(ipModels);
    }

    /**
     * The MMI, SEIO and CPM6 getters follow the same pattern: scan for the key and cast its value,
     * or return null.
     */
    protected SubcoreCustomizerModel getMMISubCoreCustomizerModel() {
        for(Map.Entry iterator : m_ipModels.entrySet()) {
            if(iterator.getKey().equals(SubcoreGuiParameter.SubcoreIPType.MMI)) {
                return (SubcoreCustomizerModel)iterator.getValue();
            }
        }
        return null;
    }

    protected SubcoreCustomizerModel getSEIOSubCoreCustomizerModel() {
        for(Map.Entry iterator : m_ipModels.entrySet()) {
            if(iterator.getKey().equals(SubcoreGuiParameter.SubcoreIPType.SEIO)) {
                return (SubcoreCustomizerModel)iterator.getValue();
            }
        }
        return null;
    }

    protected SubcoreCustomizerModel getCPM6SubCoreCustomizerModel() {
        for(Map.Entry iterator : m_ipModels.entrySet()) {
            if(iterator.getKey().equals(SubcoreGuiParameter.SubcoreIPType.CPM6)) {
                return (SubcoreCustomizerModel)iterator.getValue();
            }
        }
        return null;
    }

    /**
     * Delegates to the DRC model and requires it to be non-null.
     */
    protected String getPsPmcText(String old) {
        return m_drcModel.getPsPmcText(old);
    }

    public PsPmcDataModel getDataModel() {
        return m_dataModel;
    }

    public HACGCJModel getHipModel() {
        return m_hipModel;
    }
}
