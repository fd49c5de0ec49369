package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCHybridCustomController;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCPairStrStr;
import ui.customizerjni.HACGCUserParameter;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.pspmc.pspmc;
import ui.project.Project;

/**
 * Design-rule model of the processing-system IPs: answers the pages' questions about parameters
 * (value, choices, enablement, messages) from the sub-core's customizer, and about the device
 * (family, SLRs, AI engines) from the IP's meta data.
 */
public class PsPmcDrcModel {

    /** The kinds of processing-system IP. */
    public enum PSIPType {
        PSPMC("PS PMC"), PSWIZ("PS Wizard"), PSXWIZ("PSX Wizard"), PS11("PS11");

        private final String m_name;

        PSIPType(String name) {
            m_name = name;
        }

        public String getName() {
            return m_name;
        }
    }

    /** The kinds of information the engine's model hands out for a parameter. */
    public enum ParamInfo {
        VALUE(0), ERRMSG(1), RANGE(2), ENABLED(3);

        private final int m_id;

        ParamInfo(int id) {
            m_id = id;
        }

        public int getId() {
            return m_id;
        }
    }

    protected final long m_cPtr;
    protected final HACGCHybridCustomController m_customController;
    protected final HACGCJModel m_hipModel;
    protected final SubcoreCustomizerModel m_subcoreCustomizerModel;
    protected final String m_vlnv;
    protected final PSIPType m_psIPType;
    protected Project m_project;
    private boolean m_isCPM5;
    /** How many peripherals use each pin. */
    private final Map<String, Integer> m_pinUse = new HashMap<String, Integer>();

    public PsPmcDrcModel(long cPtr, HACGCHybridCustomController customController, HACGCJModel model,
            SubcoreCustomizerModel subcoreCustomizerModel, String vlnv) {
        m_cPtr = cPtr;
        m_customController = customController;
        m_hipModel = model;
        m_subcoreCustomizerModel = subcoreCustomizerModel;
        m_vlnv = vlnv == null ? "" : vlnv;
        PSIPType type = SubcoreUtils.getPSIPType(m_vlnv);
        m_psIPType = type == null ? PSIPType.PSPMC : type;
    }

    private HACGCCustomizer customizer() {
        return m_subcoreCustomizerModel.getCustomizer();
    }

    /** A value of the IP's meta data ("" where unset). */
    private String meta(String name) {
        return customizer().getMetaParamValue(name, true).trim();
    }

    private boolean isFamily(String family) {
        return meta("DEVICE_FAMILY").equalsIgnoreCase(family);
    }

    protected PsPmcParameters getParameters() {
        return new PsPmcParameters();
    }

    public SubcoreCustomizerModel getSubcoreCustomizerModel() {
        return m_subcoreCustomizerModel;
    }

    public String getVlnv() {
        return m_vlnv;
    }

    public PSIPType getPSIPType() {
        return m_psIPType;
    }

    // ---- parameters ----

    public String getParamValue(String paramName) {
        return m_subcoreCustomizerModel.getParamValue(paramName);
    }

    public void setParamValue(String paramName, String paramValue) {
        m_subcoreCustomizerModel.setParamValue(paramName, paramValue);
    }

    public String getParamErrorMsg(String paramName) {
        HACGCUserParameter p = customizer().getComponent().getUserParam(paramName);
        return p == null ? "" : customizer().getComponent().getStringErrorMessage(p);
    }

    public boolean getParamEnabled(String paramName) {
        HACGCUserParameter p = customizer().getComponent().getUserParam(paramName);
        return p == null || p.getEnabled();
    }

    /** The display name from the sub-core's ParamInfo.xml, else the parameter's own. */
    public String getParamDisplayName(String paramName) {
        String name = m_subcoreCustomizerModel.getParamDisplayName(paramName);
        if (!name.isEmpty()) return name;
        HACGCUserParameter p = customizer().getComponent().getUserParam(paramName);
        return p == null ? paramName : p.getDisplayName();
    }

    public String getParamTooltip(String paramName) {
        String tip = m_subcoreCustomizerModel.getParamTooltip(paramName);
        if (!tip.isEmpty()) return tip;
        HACGCUserParameter p = customizer().getComponent().getUserParam(paramName);
        return p == null ? "" : p.getDescription();
    }

    /** The (value, display) choices of a parameter, as the design-rule model gives them (a bool's are true and false: a check box). */
    public List<HACGCPairStrStrWrapper> getParamRange(String paramName) {
        List<HACGCPairStrStrWrapper> out = new ArrayList<HACGCPairStrStrWrapper>();
        HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr(pspmc.HACGCPSXLCustomDRCModel_getParamChoicesMappingList(m_cPtr, paramName), true);
        for (HACGCVectorPairStrStrItr it = choices.createIter(); it.hasNext();) out.add(new HACGCPairStrStrWrapper(it.next()));
        choices.delete();
        return out;
    }

    /** The choices of a preset parameter (the same list as its range). */
    public List<HACGCPairStrStrWrapper> getSubPresetChoices(String paramName) {
        return getParamRange(paramName);
    }

    public StringVector getParamRangeList(String paramName) {
        StringVector out = new StringVector();
        for (HACGCPairStrStrWrapper w : getParamRange(paramName)) out.pushBack(w.getPair().getFirst());
        return out;
    }

    /** Splits a configuration (a Tcl dictionary "NAME {value} ...") into (name, value) pairs. */
    public static void getCurrentConfiguration(String config, HACGCVectorPairStrStr out) {
        List<String> words = new ArrayList<String>();
        String s = config == null ? "" : config;
        int i = 0, n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            StringBuilder b = new StringBuilder();
            if (c == '{') {
                int d = 1; i++;
                while (i < n && d > 0) { char x = s.charAt(i++); if (x == '{') d++; else if (x == '}') d--; if (d > 0) b.append(x); }
            } else {
                while (i < n && !Character.isWhitespace(s.charAt(i))) b.append(s.charAt(i++));
            }
            words.add(b.toString());
        }
        for (int k = 0; k + 1 < words.size(); k += 2) out.add(new HACGCPairStrStr(words.get(k), words.get(k + 1)));
    }

    /** The parameters changed from their defaults, as the dictionary the hybrid IP's configuration parameter takes. */
    public String getPsPmcUpdatedParameters() {
        return pspmc.HACGCPSXLCustomDRCModel_getUserModifiedParams(m_cPtr);
    }

    /** The configuration parameter of a hybrid IP that carries its sub-core's changes. */
    public static String getPsPmcConfigParam(HACGCJModel model) {
        if (model != null && model.getCustomizer().getComponent().getUserParam("PS_PMC_CONFIG") == null
                && model.getCustomizer().getComponent().getUserParam("PS11_CONFIG") != null) {
            return "PS11_CONFIG";
        }
        return "PS_PMC_CONFIG";
    }

    public String getSysmonSlrId(String measName, String attribute) {
        return getParamValue(measName + "_" + attribute);
    }

    public int guiGetStartSupplyID() {
        return pspmc.HACGCPSXLCustomDRCModel_guiGetStartSupplyID(m_cPtr);
    }

    public String getGuiDataPath() {
        return m_subcoreCustomizerModel.getGuiDataPath();
    }

    // ---- texts ----

    /** A text of the pages as this IP names its blocks. */
    public String getPsPmcText(String txt) {
        return txt;
    }

    /** A text with the processing system named PSX: "PS" and the "PS_" prefix become "PSX". */
    public static String getPsToPsxText(String txt) {
        return txt == null ? null : txt.replaceAll("\\bPS\\b", "PSX").replaceAll("\\bPS_", "PSX_");
    }

    // ---- pins ----

    /** Records that a pin is taken (or freed) by a peripheral. */
    public void updatePinOccupiedInfo(String pin, boolean occupied) {
        int n = m_pinUse.getOrDefault(pin, 0) + (occupied ? 1 : -1);
        if (n <= 0) m_pinUse.remove(pin); else m_pinUse.put(pin, n);
    }

    /** Whether a pin is taken by more than one peripheral. */
    public boolean isInvalidIOAssignment(String pin) {
        return m_pinUse.getOrDefault(pin, 0) > 1;
    }

    /** The boot mode an SD peripheral's slot gives (the IP's <enable parameter>_BOOT_MODE meta data). */
    public String getBootModeOfSDPeripheral(String peripheralParamName) {
        return meta(peripheralParamName + "_BOOT_MODE");
    }

    public boolean isPrimaryBootModeSupported(String peripheralParamName) {
        return !"false".equalsIgnoreCase(meta(peripheralParamName + "_PRIMARY_BOOT"));
    }

    // ---- device ----

    /** The project set on the model, else the engine's current one (the multi-SLR panels set none). */
    public Project getProject() {
        return m_project != null ? m_project : Project.getCurrentProject();
    }

    public void setProject(Project project) {
        m_project = project;
    }

    public boolean isCPM5Version() {
        return m_isCPM5;
    }

    public void setCPM5Version(boolean isCPM5) {
        m_isCPM5 = isCPM5;
    }

    /** The number of SLRs of the device (1 where the IP doesn't say). */
    public int getSlrCount() {
        try {
            return Math.max(1, Integer.parseInt(meta("SLR_COUNT")));
        } catch (NumberFormatException ex) {
            return 1;
        }
    }

    private List<Integer> slrs(String key) {
        List<Integer> out = new ArrayList<Integer>();
        for (String s : meta(key).split("[\\s,]+")) {
            try { if (!s.isEmpty()) out.add(Integer.parseInt(s)); } catch (NumberFormatException ex) { }
        }
        return out;
    }

    public List<Integer> getSLRsWithAIE() {
        return slrs("SLRS_WITH_AIE");
    }

    public List<Integer> getSLRsWithHBM() {
        return slrs("SLRS_WITH_HBM");
    }

    public boolean isAIEPresent() {
        return Boolean.parseBoolean(meta("AIE_PRESENT")) || !getSLRsWithAIE().isEmpty();
    }

    public boolean showSlrNoCParameters() {
        return !"false".equalsIgnoreCase(meta("SHOW_SLR_NOC"));
    }

    public boolean isPlOnlyMode() {
        return Boolean.parseBoolean(meta("PL_ONLY_MODE"));
    }

    public boolean isPSBankAvailable() {
        return pspmc.HACGCPSXLCustomDRCModel_isPSBankAvailable(m_cPtr);
    }

    public boolean isPSXModel() {
        return false;
    }

    public boolean isPsxWiz() {
        return m_psIPType == PSIPType.PSXWIZ;
    }

    public boolean isHamilton() { return isFamily("hamilton"); }
    public boolean isTelluride() { return isFamily("telluride"); }
    public boolean isT40() { return isFamily("t40"); }
    public boolean isL20() { return isFamily("l20"); }
    public boolean isLhotse() { return isFamily("lhotse"); }
    public boolean isP80() { return isFamily("p80"); }
    public boolean isApex() { return isFamily("apex"); }
}
