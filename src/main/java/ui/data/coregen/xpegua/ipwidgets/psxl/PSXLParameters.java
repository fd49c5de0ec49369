/*
 * Adds to the processing-system parameter names those that the PSXL IPs' pages show, one getter a
 * name; PSXLDataModel uses this class when the IP is neither PS11 nor the PS wizard, and
 * PS11Parameters extends it. The strings cannot be derived from the getter names: most carry a
 * "PS_" prefix, the OSPI and SD0 I/O types carry "PMC_", and words are often reordered or added,
 * as getNoCAxiFPD2 giving PS_USE_NOC_FPD_AXI2. Each getter returns the same constant on every
 * call.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;

/**
 * The names of the user parameters of the PSXL processing system IP (beyond those it shares) that its pages show, one getter a parameter, in the
 * engine's form that PSParameters follows.
 */
public class PSXLParameters extends PsPmcParameters {

    /**
     * Four ACE-Lite enables, numbered 0 to 3, each named PS_USE_ACE_LITE with its index.
     */
    public String getAceLite0() {
        return "PS_USE_ACE_LITE0";
    }

    public String getAceLite1() {
        return "PS_USE_ACE_LITE1";
    }

    public String getAceLite2() {
        return "PS_USE_ACE_LITE2";
    }

    public String getAceLite3() {
        return "PS_USE_ACE_LITE3";
    }

    /**
     * ADMA channels 0 to 7 each have a coherency name and a route-through-FPD name, differing only
     * in the channel digit after PS_ADMA_CH.
     */
    public String getAdmaCh0Coherency() {
        return "PS_ADMA_CH0_COHERENCY";
    }

    public String getAdmaCh0RouteThroughFPD() {
        return "PS_ADMA_CH0_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh1Coherency() {
        return "PS_ADMA_CH1_COHERENCY";
    }

    public String getAdmaCh1RouteThroughFPD() {
        return "PS_ADMA_CH1_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh2Coherency() {
        return "PS_ADMA_CH2_COHERENCY";
    }

    public String getAdmaCh2RouteThroughFPD() {
        return "PS_ADMA_CH2_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh3Coherency() {
        return "PS_ADMA_CH3_COHERENCY";
    }

    public String getAdmaCh3RouteThroughFPD() {
        return "PS_ADMA_CH3_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh4Coherency() {
        return "PS_ADMA_CH4_COHERENCY";
    }

    public String getAdmaCh4RouteThroughFPD() {
        return "PS_ADMA_CH4_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh5Coherency() {
        return "PS_ADMA_CH5_COHERENCY";
    }

    public String getAdmaCh5RouteThroughFPD() {
        return "PS_ADMA_CH5_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh6Coherency() {
        return "PS_ADMA_CH6_COHERENCY";
    }

    public String getAdmaCh6RouteThroughFPD() {
        return "PS_ADMA_CH6_ROUTE_THROUGH_FPD";
    }

    public String getAdmaCh7Coherency() {
        return "PS_ADMA_CH7_COHERENCY";
    }

    public String getAdmaCh7RouteThroughFPD() {
        return "PS_ADMA_CH7_ROUTE_THROUGH_FPD";
    }

    /**
     * APLL1, APLL2 and the FLXPLL each have a clock-out divider, feedback divider and source
     * select under PS_CRF_<pll>_CTRL_, so a PLL's three names share that prefix.
     */
    public String getApll1ClkOutDiv() {
        return "PS_CRF_APLL1_CTRL_CLKOUTDIV";
    }

    public String getApll1FbDiv() {
        return "PS_CRF_APLL1_CTRL_FBDIV";
    }

    public String getApll1Source() {
        return "PS_CRF_APLL1_CTRL_SRCSEL";
    }

    public String getApll2ClkOutDiv() {
        return "PS_CRF_APLL2_CTRL_CLKOUTDIV";
    }

    public String getApll2FbDiv() {
        return "PS_CRF_APLL2_CTRL_FBDIV";
    }

    public String getApll2Source() {
        return "PS_CRF_APLL2_CTRL_SRCSEL";
    }

    public String getCan0IOType() {
        return "PS_CAN0_PERIPHERAL_IO_TYPE";
    }

    public String getCmnConfigMode() {
        return "PS_CMN_CONFIG_MODE";
    }

    /**
     * Ethernet 0 and 1 each have five names; the MDIO type sits in the GRP group
     * (PS_ENET0_GRP_MDIO_IO_TYPE) rather than under PERIPHERAL like the I/O type and mode.
     */
    public String getEnet0Coherency() {
        return "PS_ENET0_COHERENCY";
    }

    public String getEnet0IOType() {
        return "PS_ENET0_PERIPHERAL_IO_TYPE";
    }

    public String getEnet0MdioType() {
        return "PS_ENET0_GRP_MDIO_IO_TYPE";
    }

    public String getEnet0Mode() {
        return "PS_ENET0_PERIPHERAL_MODE";
    }

    public String getEnet0RouteThroughFPD() {
        return "PS_ENET0_ROUTE_THROUGH_FPD";
    }

    public String getEnet1Coherency() {
        return "PS_ENET1_COHERENCY";
    }

    public String getEnet1IOType() {
        return "PS_ENET1_PERIPHERAL_IO_TYPE";
    }

    public String getEnet1MdioType() {
        return "PS_ENET1_GRP_MDIO_IO_TYPE";
    }

    public String getEnet1Mode() {
        return "PS_ENET1_PERIPHERAL_MODE";
    }

    public String getEnet1RouteThroughFPD() {
        return "PS_ENET1_ROUTE_THROUGH_FPD";
    }

    public String getFlxpllClkOutDiv() {
        return "PS_CRF_FLXPLL_CTRL_CLKOUTDIV";
    }

    public String getFlxpllFbDiv() {
        return "PS_CRF_FLXPLL_CTRL_FBDIV";
    }

    public String getFlxpllSource() {
        return "PS_CRF_FLXPLL_CTRL_SRCSEL";
    }

    public String getGemTsuIOType() {
        return "PS_GEM_TSU_IO_TYPE";
    }

    /**
     * The LPD glitch detector's four settings mirror the ASU detector's four in PS11Parameters,
     * with LPD in place of ASU.
     */
    public String getLpdGlitchDepthSensitivity() {
        return "PS_LPD_GLITCH_CONFIG_DEPTH_SENSITIVITY";
    }

    public String getLpdGlitchMinPulseWidth() {
        return "PS_LPD_GLITCH_CONFIG_MIN_PULSE_WIDTH";
    }

    public String getLpdGlitchType() {
        return "PS_LPD_GLITCH_CONFIG_TYPE";
    }

    public String getLpdGlitchVccPmcValue() {
        return "PS_LPD_GLITCH_CONFIG_VCC_PMC_VALUE";
    }

    /**
     * The getter puts NoC before Axi, while the name puts FPD before AXI and adds USE:
     * PS_USE_NOC_FPD_AXI2.
     */
    public String getNoCAxiFPD2() {
        return "PS_USE_NOC_FPD_AXI2";
    }

    public String getNoCAxiFPD3() {
        return "PS_USE_NOC_FPD_AXI3";
    }

    public String getOcmEccEnable() {
        return "PS_OCM_ECC_ENABLE";
    }

    public String getOspiIOType() {
        return "PMC_OSPI_PERIPHERAL_IO_TYPE";
    }

    /**
     * Each PL AXI FPD port 1 to 3 pairs an enable (PS_USE_PL_AXI_FPDn) with a data width
     * (PS_PL_AXI_FPDn_DATA_WIDTH); the width name drops USE.
     */
    public String getPlAxiFpd1() {
        return "PS_USE_PL_AXI_FPD1";
    }

    public String getPlAxiFpd1DataWidth() {
        return "PS_PL_AXI_FPD1_DATA_WIDTH";
    }

    public String getPlAxiFpd2() {
        return "PS_USE_PL_AXI_FPD2";
    }

    public String getPlAxiFpd2DataWidth() {
        return "PS_PL_AXI_FPD2_DATA_WIDTH";
    }

    public String getPlAxiFpd3() {
        return "PS_USE_PL_AXI_FPD3";
    }

    public String getPlAxiFpd3DataWidth() {
        return "PS_PL_AXI_FPD3_DATA_WIDTH";
    }

    public String getSAxiAcpCluster() {
        return "PS_S_AXI_ACP_CLUSTER";
    }

    /**
     * The getter's leading S does not appear in the name: PS_USE_PL_CHI_FPD.
     */
    public String getSPlChiFpd() {
        return "PS_USE_PL_CHI_FPD";
    }

    /**
     * Like the OSPI I/O type, this name starts with PMC_ rather than PS_.
     */
    public String getSd0IOType() {
        return "PMC_SD0_PERIPHERAL_IO_TYPE";
    }

    public String getTcmEccEnable() {
        return "PS_TCM_ECC_ENABLE";
    }
}
