package ui.data.coregen.xpegua.ipwidgets.ps11;

import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLParameters;

/**
 * The names of the user parameters of the PS11 processing system IP (beyond those it shares) that its pages show, one getter a parameter. The
 * ASU's are in the engine's form that PSParameters follows (its glitch detector's as PsPmcGuiRadioGroup reads them); each other name is the
 * getter's name in upper case with '_' between its words.
 */
public class PS11Parameters extends PSXLParameters {

    public String getActualFreq() {
        return "PS_ASU_REF_CTRL_ACT_FREQMHZ";
    }

    public String getAsuEnable() {
        return "PS_ASU_ENABLE";
    }

    public String getAsuGlitchDepthSensitivity() {
        return "PS_ASU_GLITCH_CONFIG_DEPTH_SENSITIVITY";
    }

    public String getAsuGlitchMinPulseWidth() {
        return "PS_ASU_GLITCH_CONFIG_MIN_PULSE_WIDTH";
    }

    public String getAsuGlitchType() {
        return "PS_ASU_GLITCH_CONFIG_TYPE";
    }

    public String getAsuGlitchVccPmcValue() {
        return "PS_ASU_GLITCH_CONFIG_VCC_PMC_VALUE";
    }

    public String getCh0Enable() {
        return "CH_0_ENABLE";
    }

    public String getCh1Enable() {
        return "CH_1_ENABLE";
    }

    public String getCh2Enable() {
        return "CH_2_ENABLE";
    }

    public String getCh3Enable() {
        return "CH_3_ENABLE";
    }

    public String getCh4Enable() {
        return "CH_4_ENABLE";
    }

    public String getCh5Enable() {
        return "CH_5_ENABLE";
    }

    public String getCh6Enable() {
        return "CH_6_ENABLE";
    }

    public String getCh7Enable() {
        return "CH_7_ENABLE";
    }

    public String getClockSource() {
        return "PS_ASU_REF_CTRL_SRCSEL";
    }

    public String getDcAxiNoc() {
        return "DC_AXI_NOC";
    }

    public String getEmmcCoherency() {
        return "EMMC_COHERENCY";
    }

    public String getEmmcIOType() {
        return "EMMC_IO_TYPE";
    }

    public String getOcmEccSelect() {
        return "OCM_ECC_SELECT";
    }

    public String getOspiDataMode() {
        return "OSPI_DATA_MODE";
    }

    public String getPlExtension() {
        return "PS_ASU_PL_EXTENSION";
    }

    public String getRamEccEnable() {
        return "RAM_ECC_ENABLE";
    }

    public String getReqFreq() {
        return "PS_ASU_REF_CTRL_FREQMHZ";
    }

    public String getTcmEccSelect() {
        return "TCM_ECC_SELECT";
    }
}
