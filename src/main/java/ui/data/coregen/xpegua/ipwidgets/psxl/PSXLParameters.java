package ui.data.coregen.xpegua.ipwidgets.psxl;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;

/**
 * The names of the user parameters of the PSXL processing system IP (beyond those it shares) that its pages show, one getter a parameter. Each
 * name is the getter's name in upper case with '_' between its words.
 */
public class PSXLParameters extends PsPmcParameters {

    public String getAceLite0() {
        return "ACE_LITE_0";
    }

    public String getAceLite1() {
        return "ACE_LITE_1";
    }

    public String getAceLite2() {
        return "ACE_LITE_2";
    }

    public String getAceLite3() {
        return "ACE_LITE_3";
    }

    public String getAdmaCh0Coherency() {
        return "ADMA_CH_0_COHERENCY";
    }

    public String getAdmaCh0RouteThroughFPD() {
        return "ADMA_CH_0_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh1Coherency() {
        return "ADMA_CH_1_COHERENCY";
    }

    public String getAdmaCh1RouteThroughFPD() {
        return "ADMA_CH_1_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh2Coherency() {
        return "ADMA_CH_2_COHERENCY";
    }

    public String getAdmaCh2RouteThroughFPD() {
        return "ADMA_CH_2_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh3Coherency() {
        return "ADMA_CH_3_COHERENCY";
    }

    public String getAdmaCh3RouteThroughFPD() {
        return "ADMA_CH_3_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh4Coherency() {
        return "ADMA_CH_4_COHERENCY";
    }

    public String getAdmaCh4RouteThroughFPD() {
        return "ADMA_CH_4_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh5Coherency() {
        return "ADMA_CH_5_COHERENCY";
    }

    public String getAdmaCh5RouteThroughFPD() {
        return "ADMA_CH_5_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh6Coherency() {
        return "ADMA_CH_6_COHERENCY";
    }

    public String getAdmaCh6RouteThroughFPD() {
        return "ADMA_CH_6_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh7Coherency() {
        return "ADMA_CH_7_COHERENCY";
    }

    public String getAdmaCh7RouteThroughFPD() {
        return "ADMA_CH_7_ROUTE_THROUGH_FPD";
    }

    public String getApll1ClkOutDiv() {
        return "APLL_1_CLK_OUT_DIV";
    }

    public String getApll1FbDiv() {
        return "APLL_1_FB_DIV";
    }

    public String getApll1Source() {
        return "APLL_1_SOURCE";
    }

    public String getApll2ClkOutDiv() {
        return "APLL_2_CLK_OUT_DIV";
    }

    public String getApll2FbDiv() {
        return "APLL_2_FB_DIV";
    }

    public String getApll2Source() {
        return "APLL_2_SOURCE";
    }

    public String getCan0IOType() {
        return "CAN_0_IO_TYPE";
    }

    public String getCmnConfigMode() {
        return "CMN_CONFIG_MODE";
    }

    public String getEnet0Coherency() {
        return "ENET_0_COHERENCY";
    }

    public String getEnet0IOType() {
        return "ENET_0_IO_TYPE";
    }

    public String getEnet0MdioType() {
        return "ENET_0_MDIO_TYPE";
    }

    public String getEnet0Mode() {
        return "ENET_0_MODE";
    }

    public String getEnet0RouteThroughFPD() {
        return "ENET_0_ROUTE_THROUGH_FPD";
    }

    public String getEnet1Coherency() {
        return "ENET_1_COHERENCY";
    }

    public String getEnet1IOType() {
        return "ENET_1_IO_TYPE";
    }

    public String getEnet1MdioType() {
        return "ENET_1_MDIO_TYPE";
    }

    public String getEnet1Mode() {
        return "ENET_1_MODE";
    }

    public String getEnet1RouteThroughFPD() {
        return "ENET_1_ROUTE_THROUGH_FPD";
    }

    public String getFlxpllClkOutDiv() {
        return "FLXPLL_CLK_OUT_DIV";
    }

    public String getFlxpllFbDiv() {
        return "FLXPLL_FB_DIV";
    }

    public String getFlxpllSource() {
        return "FLXPLL_SOURCE";
    }

    public String getGemTsuIOType() {
        return "GEM_TSU_IO_TYPE";
    }

    public String getLpdGlitchDepthSensitivity() {
        return "LPD_GLITCH_DEPTH_SENSITIVITY";
    }

    public String getLpdGlitchMinPulseWidth() {
        return "LPD_GLITCH_MIN_PULSE_WIDTH";
    }

    public String getLpdGlitchType() {
        return "LPD_GLITCH_TYPE";
    }

    public String getLpdGlitchVccPmcValue() {
        return "LPD_GLITCH_VCC_PMC_VALUE";
    }

    public String getNoCAxiFPD2() {
        return "NO_C_AXI_FPD_2";
    }

    public String getNoCAxiFPD3() {
        return "NO_C_AXI_FPD_3";
    }

    public String getOcmEccEnable() {
        return "OCM_ECC_ENABLE";
    }

    public String getOspiIOType() {
        return "OSPI_IO_TYPE";
    }

    public String getPlAxiFpd1() {
        return "PL_AXI_FPD_1";
    }

    public String getPlAxiFpd1DataWidth() {
        return "PL_AXI_FPD_1_DATA_WIDTH";
    }

    public String getPlAxiFpd2() {
        return "PL_AXI_FPD_2";
    }

    public String getPlAxiFpd2DataWidth() {
        return "PL_AXI_FPD_2_DATA_WIDTH";
    }

    public String getPlAxiFpd3() {
        return "PL_AXI_FPD_3";
    }

    public String getPlAxiFpd3DataWidth() {
        return "PL_AXI_FPD_3_DATA_WIDTH";
    }

    public String getSAxiAcpCluster() {
        return "S_AXI_ACP_CLUSTER";
    }

    public String getSPlChiFpd() {
        return "S_PL_CHI_FPD";
    }

    public String getSd0IOType() {
        return "SD_0_IO_TYPE";
    }

    public String getTcmEccEnable() {
        return "TCM_ECC_ENABLE";
    }
}
