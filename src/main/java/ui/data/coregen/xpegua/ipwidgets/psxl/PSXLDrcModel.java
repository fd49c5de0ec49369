/*
 * Adapts the PS/PMC DRC model to a PSXL native model reached through m_cPtr. Parameter queries
 * call the pspmc getParamInfo function with an info kind (value, error message, range or enabled);
 * it fills a StringVector, which the Java side unwraps or replaces with a default. Writes go
 * straight to the native model, unless cross configuration is enabled for the IP type; then they
 * are converted to dictionary form and stored on the HIP customizer's PS11_CONFIG parameter.
 * Choice lists are copied into wrapper pairs, and secondary boot device labels are remapped to
 * boot page names. The inherited IP type decides how the project is set and how display text is
 * rewritten.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.util.ArrayList;
import java.util.List;

import ui.customizerjni.HACGCHybridCustomController;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBootConfigPage;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.pspmc.pspmc;
import ui.project.Project;
import ui.utils.Strings;

public class PSXLDrcModel extends PsPmcDrcModel {
    /**
     * SLR number, -1 until setSlrNumber is called; in this class only the getter reads it.
     */
    private int m_slrNumber = -1;

    public PSXLDrcModel(long cPtr, HACGCHybridCustomController customController, HACGCJModel model,
                        SubcoreCustomizerModel subcoreCustomizerModel, String vlnv) {
        super(cPtr, customController, model, subcoreCustomizerModel, vlnv);
    }

    @Override
    public String getParamValue(String paramName) {
        StringVector stringVector = new StringVector();
        pspmc.HACGCPSXLCustomDRCModel_getParamInfo(m_cPtr, paramName, PsPmcDrcModel.ParamInfo.VALUE.getId(), stringVector.getCPtr());

        // Only the first string is returned; an empty result gives "" rather than null.
        if (stringVector.size() > 0) {
            return stringVector.getFirstString();
        }

        return "";
    }

    @Override
    public String getParamErrorMsg(String paramName) {
        StringVector stringVector = new StringVector();
        pspmc.HACGCPSXLCustomDRCModel_getParamInfo(m_cPtr, paramName, PsPmcDrcModel.ParamInfo.ERRMSG.getId(), stringVector.getCPtr());

        if (stringVector.size() > 0) {
            // Returns toString of the whole vector, not only its first element as getParamValue
            // does.
            return stringVector.toString();
        }

        return "";
    }

    public void setSlrNumber(int slrNumber) {
        m_slrNumber = slrNumber;
    }

    public int getSlrNumber() {
        return m_slrNumber;
    }

    @Override
    public int guiGetStartSupplyID() {
        return pspmc.HACGCPSXLCustomDRCModel_guiGetStartSupplyID(m_cPtr);
    }

    @Override
    public StringVector getParamRangeList(String paramName) {
        StringVector stringVector = new StringVector();
        pspmc.HACGCPSXLCustomDRCModel_getParamInfo(m_cPtr, paramName, PsPmcDrcModel.ParamInfo.RANGE.getId(), stringVector.getCPtr());
        return stringVector;
    }

    @Override
    public boolean getParamEnabled(String paramName) {
        StringVector stringVector = new StringVector();
        pspmc.HACGCPSXLCustomDRCModel_getParamInfo(m_cPtr, paramName, PsPmcDrcModel.ParamInfo.ENABLED.getId(), stringVector.getCPtr());

        // With no ENABLED info the parameter counts as enabled; otherwise Boolean.parseBoolean
        // applies, so any text other than "true" (case ignored) gives false, e.g. "1" gives false.
        if (stringVector.size() > 0) {
            return Boolean.parseBoolean(stringVector.getFirstString());
        }

        return true;
    }

    @Override
    public void setParamValue(String paramName, String paramValue) {
        // On the cross-configuration path the native model is not set directly;
        // getParamInDictFormat turns the name and value into a string that is written to
        // PS11_CONFIG on the customizer.
        if (SubcoreUtils.isCrossConfigurationEnabled(m_psIPType)) {
            m_hipModel.getCustomizer().setParamValue("PS11_CONFIG",
                    pspmc.HACGCPSXLCustomDRCModel_getParamInDictFormat(m_cPtr, paramName, paramValue));
        } else {
            pspmc.HACGCPSXLCustomDRCModel_guiSetParam(m_cPtr, paramName, paramValue);
        }
    }

    @Override
    public List<HACGCPairStrStrWrapper> getParamRange(String paramName) {
        List<HACGCPairStrStrWrapper> pairList = new ArrayList<>();
        HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr(
                pspmc.HACGCPSXLCustomDRCModel_getParamChoicesMappingList(m_cPtr, paramName), true);
        HACGCVectorPairStrStrItr choiceIter = choices.createIter();

        while (choiceIter.hasNext()) {
            HACGCPairStrStr choiceItem = choiceIter.next();

            // Choices whose key fails Strings.isValid are dropped, so the result can be shorter
            // than the native list.
            if (Strings.isValid(choiceItem.getFirst())) {
                HACGCPairStrStr pairElem = new HACGCPairStrStr();

                // For SECONDARY_BOOT_DEVICE, in any letter case, only the label is replaced; the
                // key is kept as given.
                if (paramName.equalsIgnoreCase("SECONDARY_BOOT_DEVICE")) {
                    pairElem.setSecond(getSecondaryBootDeviceName(choiceItem));
                } else {
                    pairElem.setSecond(choiceItem.getSecond());
                }

                pairElem.setFirst(choiceItem.getFirst());
                pairList.add(new HACGCPairStrStrWrapper(pairElem));
            }
        }

        return pairList;
    }

    private String getSecondaryBootDeviceName(HACGCPairStrStr choiceItem) {
        // The key is upper-cased before matching, so "emmc" and "EMMC" both map to the EMMC name;
        // keys not listed keep the native label; the three SDIO keys get their names from
        // PSXLBootConfigPage.getSDIOName.
        switch (choiceItem.getFirst().toUpperCase()) {
            case "EMMC":
                return PsPmcBootConfigPage.Peripheral.EMMC.getName();

            case "OSPI":
                return PsPmcBootConfigPage.Peripheral.OSPI.getName();

            case "QSPI":
                return PsPmcBootConfigPage.Peripheral.QSPI.getName();

            case "SDIO_2_0":
                return PSXLBootConfigPage.getSDIOName(PsPmcBootConfigPage.Peripheral.SD0_2_0);

            case "SDIO_3_0":
                return PSXLBootConfigPage.getSDIOName(PsPmcBootConfigPage.Peripheral.SD0_3_0);

            case "SDIO_3_0_AUTODIR":
                return PSXLBootConfigPage.getSDIOName(PsPmcBootConfigPage.Peripheral.SD0_3_0AD);

            case "SMAP":
                return PsPmcBootConfigPage.Peripheral.SMAP.getName();

            case "UFS":
                return PsPmcBootConfigPage.Peripheral.UFS.getName();

            case "MMI_PCIE":
                return "MMI PCIe";

            default:
                return choiceItem.getSecond();
        }
    }

    @Override
    public String getBootModeOfSDPeripheral(String peripheralParamName) {
        // No boot mode is derived for SD peripherals here; the result is always "".
        return "";
    }

    @Override
    protected PSXLParameters getParameters() {
        // A new parameter set is built on each call.
        return new PSXLParameters();
    }

    @Override
    public String getPsPmcUpdatedParameters() {
        return pspmc.HACGCPSXLCustomDRCModel_getUserModifiedParams(m_cPtr);
    }

    @Override
    public String getSysmonSlrId(String measName, String attribute) {
        return pspmc.HACGCPSXLCustomDRCModel_getSysmonData(m_cPtr, measName, attribute);
    }

    @Override
    public void setProject(Project project) {
        // For PSWIZ the project is only stored, and the base setProject logic is skipped.
        if (m_psIPType.equals(PsPmcDrcModel.PSIPType.PSWIZ)) {
            m_project = project;
        } else {
            super.setProject(project);
        }
    }

    public boolean isPsWizIP(){
		if(getPSIPType().equals(PsPmcDrcModel.PSIPType.PSWIZ)){
			return true;
        } else
			return false;
    }
    
    @Override
    public String getPsPmcText(String txt) {
		// Neither wizard nor Telluride means the text gets the PS-to-PSX rewrite; wizard and
		// Telluride IPs get the base text.
		if (!isPsWizIP() && !isTelluride()) {
            // With cross configuration enabled on a PS11 IP, keep the base text
			if (SubcoreUtils.isCrossConfigurationParamEnabled() &&
					m_psIPType.equals(PsPmcDrcModel.PSIPType.PS11))
				return super.getPsPmcText(txt);
			return getPsToPsxText(txt);
		} else
			return super.getPsPmcText(txt);
    }
    
    @Override
    public boolean isPSBankAvailable() {
        return pspmc.HACGCPSXLCustomDRCModel_isPSBankAvailable(m_cPtr);
    }


    @Override
    public boolean isPSXModel() {
        // Always true for this model.
        return true;
    }
    
}
