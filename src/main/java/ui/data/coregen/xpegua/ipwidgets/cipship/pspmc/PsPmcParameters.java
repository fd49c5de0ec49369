/*
 * Maps each setting on the processing-system pages to the engine's user-parameter name: every
 * public getter returns a fixed string literal, and the class has no fields, so every instance
 * gives the same answers in any call order. PsPmcDrcModel.getParameters returns a new instance.
 * The names it hands out are the keys that PsPmcDrcModel's per-parameter calls take:
 * getParamValue, setParamValue, getParamRange, getParamEnabled, getParamErrorMsg,
 * getParamDisplayName and getParamTooltip. The getters are ordinary overridable instance methods,
 * so a subclass returned by an overriding getParameters can rename single parameters without
 * touching the pages. The getters are laid out in ASCII order of their own names, not grouped by
 * peripheral, and a new getter keeps that order only if it is slotted in by name.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

/**
 * The names of the user parameters of the processing system and platform management controller IP that its pages show, one getter a parameter,
 * in the engine's form (as the PS wizard IP's PSParameters names them).
 */
public class PsPmcParameters {

    /**
     * The returned name is the key for PsPmcDrcModel. getParamValue(getAceLite()) reads the
     * sub-core's current value of PS_USE_ACE_LITE as text, and setParamValue writes it. A name the
     * component doesn't know still gives an answer rather than an error: getParamEnabled returns
     * true and getParamErrorMsg returns "" for it, so a mistyped literal here shows up only as a
     * control that never changes.
     */
    public String getAceLite() {
        return "PS_USE_ACE_LITE";
    }

    /**
     * The eight channel getters differ only in the digit: channel k maps to PS_ADMA_CH<k>_ENABLE,
     * so getAdmaCh5Enable gives PS_ADMA_CH5_ENABLE. Code that needs a channel by number can build
     * the same string instead of choosing a getter.
     */
    public String getAdmaCh0Enable() {
        return "PS_ADMA_CH0_ENABLE";
    }

    public String getAdmaCh1Enable() {
        return "PS_ADMA_CH1_ENABLE";
    }

    public String getAdmaCh2Enable() {
        return "PS_ADMA_CH2_ENABLE";
    }

    public String getAdmaCh3Enable() {
        return "PS_ADMA_CH3_ENABLE";
    }

    public String getAdmaCh4Enable() {
        return "PS_ADMA_CH4_ENABLE";
    }

    public String getAdmaCh5Enable() {
        return "PS_ADMA_CH5_ENABLE";
    }

    public String getAdmaCh6Enable() {
        return "PS_ADMA_CH6_ENABLE";
    }

    public String getAdmaCh7Enable() {
        return "PS_ADMA_CH7_ENABLE";
    }

    /**
     * The four APLL getters name the parts of one PLL under the PS_CRF_ prefix, with the suffixes
     * CTRL_SRCSEL, CTRL_FBDIV, CTRL_CLKOUTDIV and TO_XPD_CTRL_DIVISOR0. The RPLL getters repeat
     * the pattern under PS_CRL_, and the NPLL and PPLL getters under PMC_CRP_, so it is the prefix
     * of the literal, not the getter name, that tells which clock block a PLL belongs to.
     */
    public String getApllClkOutDiv() {
        return "PS_CRF_APLL_CTRL_CLKOUTDIV";
    }

    public String getApllDivisor() {
        return "PS_CRF_APLL_TO_XPD_CTRL_DIVISOR0";
    }

    public String getApllFbDiv() {
        return "PS_CRF_APLL_CTRL_FBDIV";
    }

    public String getApllSource() {
        return "PS_CRF_APLL_CTRL_SRCSEL";
    }

    public String getApuInterruptEnable() {
        return "PS_USE_APU_INTERRUPT";
    }

    /**
     * AURORA_LINE_RATE_GPBS is one of the few names with neither a PS_ nor a PMC_ prefix. The
     * others are DESIGN_MODE, GT_REFCLK_MHZ, the SMON_ and SEM_ names, DEVICE_INTEGRITY_MODE and
     * the lowercase quad_usage_ names, so a search by prefix for processing-system parameters
     * misses them all.
     */
    public String getAuroraLineRate() {
        return "AURORA_LINE_RATE_GPBS";
    }

    /**
     * Indexed getters keep the index of the literal: getBscan2Enable gives PS_USE_BSCAN2. The PL
     * error, IRQ, CTI and PCIe reset getters follow the same rule.
     */
    public String getBscan0Enable() {
        return "PS_USE_BSCAN0";
    }

    public String getBscan1Enable() {
        return "PS_USE_BSCAN1";
    }

    public String getBscan2Enable() {
        return "PS_USE_BSCAN2";
    }

    public String getBscan3Enable() {
        return "PS_USE_BSCAN3";
    }

    /**
     * Clock settings come in sets like the CFU one: a requested frequency ending FREQMHZ, an
     * ACT_FREQMHZ counterpart and a SRCSEL source, plus a DIVISOR0 here. For the CAN, Ethernet,
     * I2C, SPI and UART clocks, the requested name is the actual one without ACT_, for example
     * PS_CRL_CAN0_REF_CTRL_FREQMHZ beside PS_CRL_CAN0_REF_CTRL_ACT_FREQMHZ.
     */
    public String getCFURefClkCScanActualFreq() {
        return "PMC_RAM_CFU_REF_CTRL_CSCAN_ACT_FREQMHZ";
    }

    public String getCFURefClkCScanDivisor() {
        return "PMC_RAM_CFU_REF_CTRL_CSCAN_DIVISOR0";
    }

    public String getCFURefClkCScanReqFreq() {
        return "PMC_RAM_CFU_REF_CTRL_CSCAN_FREQMHZ";
    }

    public String getCFURefClkCScanSrcSel() {
        return "PMC_RAM_CFU_REF_CTRL_CSCAN_SRCSEL";
    }

    /**
     * CAN0 and CAN1 differ only in the digit. Their clock names live under
     * PS_CRL_CAN<k>_REF_CTRL_, while their enable and IO names start PS_CAN<k>_PERIPHERAL_, so one
     * instance spans two prefixes.
     */
    public String getCan0ActualClkFreq() {
        return "PS_CRL_CAN0_REF_CTRL_ACT_FREQMHZ";
    }

    public String getCan0ClkFreq() {
        return "PS_CRL_CAN0_REF_CTRL_FREQMHZ";
    }

    public String getCan0ClkSrc() {
        return "PS_CRL_CAN0_REF_CTRL_SRCSEL";
    }

    public String getCan0Enable() {
        return "PS_CAN0_PERIPHERAL_ENABLE";
    }

    public String getCan0IO() {
        return "PS_CAN0_PERIPHERAL_IO";
    }

    public String getCan1ActualClkFreq() {
        return "PS_CRL_CAN1_REF_CTRL_ACT_FREQMHZ";
    }

    public String getCan1ClkFreq() {
        return "PS_CRL_CAN1_REF_CTRL_FREQMHZ";
    }

    public String getCan1ClkSrc() {
        return "PS_CRL_CAN1_REF_CTRL_SRCSEL";
    }

    public String getCan1Enable() {
        return "PS_CAN1_PERIPHERAL_ENABLE";
    }

    public String getCan1IO() {
        return "PS_CAN1_PERIPHERAL_IO";
    }

    public String getCaptureEnable() {
        return "PS_USE_CAPTURE";
    }

    /**
     * The getter name and the returned PMC_HSM1_CLK_OUT_ENABLE share only HSM1. When tracing where
     * the engine uses a setting, search for the returned literal rather than the getter name,
     * since several getters here are named differently from their parameters.
     */
    public String getDdrmcHsm1ClockPort() {
        return "PMC_HSM1_CLK_OUT_ENABLE";
    }

    public String getDesignMode() {
        return "DESIGN_MODE";
    }

    /**
     * Each Ethernet instance has nine names. Its three clock names sit under
     * PS_CRL_GEM<k>_REF_CTRL_, spelt GEM, not ENET. The rest are an enable and an IO, FIFO and PTP
     * switches under PS_USE_, and an MDIO group pair.
     */
    public String getEnet0ActualClkFreq() {
        return "PS_CRL_GEM0_REF_CTRL_ACT_FREQMHZ";
    }

    public String getEnet0ClkFreq() {
        return "PS_CRL_GEM0_REF_CTRL_FREQMHZ";
    }

    public String getEnet0ClkSrc() {
        return "PS_CRL_GEM0_REF_CTRL_SRCSEL";
    }

    public String getEnet0Enable() {
        return "PS_ENET0_PERIPHERAL_ENABLE";
    }

    public String getEnet0Fifo() {
        return "PS_USE_FIFO_ENET0";
    }

    public String getEnet0IO() {
        return "PS_ENET0_PERIPHERAL_IO";
    }

    /**
     * Group names come in pairs of the form <peripheral>_GRP_<group>_IO and _ENABLE, here
     * PS_ENET0_GRP_MDIO_IO and PS_ENET0_GRP_MDIO_ENABLE. The SPI slave selects
     * (PS_SPI0_GRP_SS0_...) and the QSPI FBCLK names follow the same form.
     */
    public String getEnet0Mdio() {
        return "PS_ENET0_GRP_MDIO_IO";
    }

    public String getEnet0MdioEnable() {
        return "PS_ENET0_GRP_MDIO_ENABLE";
    }

    public String getEnet0Ptp() {
        return "PS_USE_ENET0_PTP";
    }

    public String getEnet1ActualClkFreq() {
        return "PS_CRL_GEM1_REF_CTRL_ACT_FREQMHZ";
    }

    public String getEnet1ClkFreq() {
        return "PS_CRL_GEM1_REF_CTRL_FREQMHZ";
    }

    public String getEnet1ClkSrc() {
        return "PS_CRL_GEM1_REF_CTRL_SRCSEL";
    }

    public String getEnet1Enable() {
        return "PS_ENET1_PERIPHERAL_ENABLE";
    }

    public String getEnet1Fifo() {
        return "PS_USE_FIFO_ENET1";
    }

    public String getEnet1IO() {
        return "PS_ENET1_PERIPHERAL_IO";
    }

    public String getEnet1Mdio() {
        return "PS_ENET1_GRP_MDIO_IO";
    }

    public String getEnet1MdioEnable() {
        return "PS_ENET1_GRP_MDIO_ENABLE";
    }

    public String getEnet1Ptp() {
        return "PS_USE_ENET1_PTP";
    }

    /**
     * Returns the same PS_FTM_CTI_IN_0 as getPsPlCtiInput0, and each of the eight FTM CTI getters
     * has such a twin among the PsPlCti getters. Both getters read and write one parameter, so a
     * change made through either is seen through the other, and renaming the parameter means
     * changing both literals to keep them together.
     */
    public String getFtmCtiIn0Enable() {
        return "PS_FTM_CTI_IN_0";
    }

    public String getFtmCtiIn1Enable() {
        return "PS_FTM_CTI_IN_1";
    }

    public String getFtmCtiIn2Enable() {
        return "PS_FTM_CTI_IN_2";
    }

    public String getFtmCtiIn3Enable() {
        return "PS_FTM_CTI_IN_3";
    }

    public String getFtmCtiOut0Enable() {
        return "PS_FTM_CTI_OUT_0";
    }

    public String getFtmCtiOut1Enable() {
        return "PS_FTM_CTI_OUT_1";
    }

    public String getFtmCtiOut2Enable() {
        return "PS_FTM_CTI_OUT_2";
    }

    public String getFtmCtiOut3Enable() {
        return "PS_FTM_CTI_OUT_3";
    }

    public String getGemTsuClockPair() {
        return "PS_GEM_TSU_CLK_PORT_PAIR";
    }

    public String getGemTsuEnable() {
        return "PS_GEM_TSU_ENABLE";
    }

    public String getGemTsuIO() {
        return "PS_GEM_TSU_IO";
    }

    /**
     * Each general IPI channel has an ENABLE and a MASTER name, for channels 0 to 6 and for the
     * PMC, PMCNOBUF and PSM channels. The named channels spell their tag in one word in the
     * literal (PS_GEN_IPI_PMCNOBUF_ENABLE), while the getter splits it as PmcNoBuf.
     */
    public String getGenIpi0Enable() {
        return "PS_GEN_IPI_0_ENABLE";
    }

    public String getGenIpi0Master() {
        return "PS_GEN_IPI_0_MASTER";
    }

    public String getGenIpi1Enable() {
        return "PS_GEN_IPI_1_ENABLE";
    }

    public String getGenIpi1Master() {
        return "PS_GEN_IPI_1_MASTER";
    }

    public String getGenIpi2Enable() {
        return "PS_GEN_IPI_2_ENABLE";
    }

    public String getGenIpi2Master() {
        return "PS_GEN_IPI_2_MASTER";
    }

    public String getGenIpi3Enable() {
        return "PS_GEN_IPI_3_ENABLE";
    }

    public String getGenIpi3Master() {
        return "PS_GEN_IPI_3_MASTER";
    }

    public String getGenIpi4Enable() {
        return "PS_GEN_IPI_4_ENABLE";
    }

    public String getGenIpi4Master() {
        return "PS_GEN_IPI_4_MASTER";
    }

    public String getGenIpi5Enable() {
        return "PS_GEN_IPI_5_ENABLE";
    }

    public String getGenIpi5Master() {
        return "PS_GEN_IPI_5_MASTER";
    }

    public String getGenIpi6Enable() {
        return "PS_GEN_IPI_6_ENABLE";
    }

    public String getGenIpi6Master() {
        return "PS_GEN_IPI_6_MASTER";
    }

    public String getGenIpiPmcEnable() {
        return "PS_GEN_IPI_PMC_ENABLE";
    }

    public String getGenIpiPmcMaster() {
        return "PS_GEN_IPI_PMC_MASTER";
    }

    public String getGenIpiPmcNoBufEnable() {
        return "PS_GEN_IPI_PMCNOBUF_ENABLE";
    }

    public String getGenIpiPmcNoBufMaster() {
        return "PS_GEN_IPI_PMCNOBUF_MASTER";
    }

    public String getGenIpiPsmEnable() {
        return "PS_GEN_IPI_PSM_ENABLE";
    }

    public String getGenIpiPsmMaster() {
        return "PS_GEN_IPI_PSM_MASTER";
    }

    /**
     * The four glitch settings share the PMC_GLITCH_CONFIG_ prefix. The tamper GLITCHDETECT names
     * further down belong to the PMC_TAMPER_ group instead, so the two sets can't be found by one
     * search.
     */
    public String getGlitchDepthSensitivity() {
        return "PMC_GLITCH_CONFIG_DEPTH_SENSITIVITY";
    }

    public String getGlitchMinPulseWidth() {
        return "PMC_GLITCH_CONFIG_MIN_PULSE_WIDTH";
    }

    public String getGlitchType() {
        return "PMC_GLITCH_CONFIG_TYPE";
    }

    public String getGlitchVccPmcValue() {
        return "PMC_GLITCH_CONFIG_VCC_PMC_VALUE";
    }

    public String getGtRefClk() {
        return "GT_REFCLK_MHZ";
    }

    /**
     * The HSDP reference clocks end in REFCLK, with no REF_CTRL_ or FREQMHZ part, unlike the
     * clock-controller names.
     */
    public String getHsdp0RefClk() {
        return "PS_HSDP0_REFCLK";
    }

    public String getHsdp1RefClk() {
        return "PS_HSDP1_REFCLK";
    }

    public String getHsdpIngressTraffic() {
        return "PS_HSDP_INGRESS_TRAFFIC";
    }

    public String getHsdpMode() {
        return "PS_HSDP_MODE";
    }

    /**
     * The two PS I2C controllers keep their clocks under PS_CRL_I2C<k>_. The PMC controller
     * (getI2cPmc...) uses PMC_CRP_I2C_REF_CTRL_ for its clock and PMC_I2CPMC_PERIPHERAL_ for its
     * enable and IO, so the three controllers can't be built from one pattern by index alone.
     */
    public String getI2c0ActualClkFreq() {
        return "PS_CRL_I2C0_REF_CTRL_ACT_FREQMHZ";
    }

    public String getI2c0ClkFreq() {
        return "PS_CRL_I2C0_REF_CTRL_FREQMHZ";
    }

    public String getI2c0ClkSrc() {
        return "PS_CRL_I2C0_REF_CTRL_SRCSEL";
    }

    public String getI2c0Enable() {
        return "PS_I2C0_PERIPHERAL_ENABLE";
    }

    public String getI2c0IO() {
        return "PS_I2C0_PERIPHERAL_IO";
    }

    public String getI2c1ActualClkFreq() {
        return "PS_CRL_I2C1_REF_CTRL_ACT_FREQMHZ";
    }

    public String getI2c1ClkFreq() {
        return "PS_CRL_I2C1_REF_CTRL_FREQMHZ";
    }

    public String getI2c1ClkSrc() {
        return "PS_CRL_I2C1_REF_CTRL_SRCSEL";
    }

    public String getI2c1Enable() {
        return "PS_I2C1_PERIPHERAL_ENABLE";
    }

    public String getI2c1IO() {
        return "PS_I2C1_PERIPHERAL_IO";
    }

    public String getI2cPmcActualClkFreq() {
        return "PMC_CRP_I2C_REF_CTRL_ACT_FREQMHZ";
    }

    public String getI2cPmcClkFreq() {
        return "PMC_CRP_I2C_REF_CTRL_FREQMHZ";
    }

    public String getI2cPmcClkSrc() {
        return "PMC_CRP_I2C_REF_CTRL_SRCSEL";
    }

    public String getI2cPmcEnable() {
        return "PMC_I2CPMC_PERIPHERAL_ENABLE";
    }

    public String getI2cPmcIO() {
        return "PMC_I2CPMC_PERIPHERAL_IO";
    }

    /**
     * There are sixteen PL interrupt switches, PS_USE_IRQ_0 to PS_USE_IRQ_15. Because the getters
     * sit in string order, Irq10 to Irq15 come between Irq0 and Irq1. The FPD, LPD and PMC
     * interrupt switches use the PS_USE_PSPL_IRQ_ form instead.
     */
    public String getIrq0Enable() {
        return "PS_USE_IRQ_0";
    }

    public String getIrq10Enable() {
        return "PS_USE_IRQ_10";
    }

    public String getIrq11Enable() {
        return "PS_USE_IRQ_11";
    }

    public String getIrq12Enable() {
        return "PS_USE_IRQ_12";
    }

    public String getIrq13Enable() {
        return "PS_USE_IRQ_13";
    }

    public String getIrq14Enable() {
        return "PS_USE_IRQ_14";
    }

    public String getIrq15Enable() {
        return "PS_USE_IRQ_15";
    }

    public String getIrq1Enable() {
        return "PS_USE_IRQ_1";
    }

    public String getIrq2Enable() {
        return "PS_USE_IRQ_2";
    }

    public String getIrq3Enable() {
        return "PS_USE_IRQ_3";
    }

    public String getIrq4Enable() {
        return "PS_USE_IRQ_4";
    }

    public String getIrq5Enable() {
        return "PS_USE_IRQ_5";
    }

    public String getIrq6Enable() {
        return "PS_USE_IRQ_6";
    }

    public String getIrq7Enable() {
        return "PS_USE_IRQ_7";
    }

    public String getIrq8Enable() {
        return "PS_USE_IRQ_8";
    }

    public String getIrq9Enable() {
        return "PS_USE_IRQ_9";
    }

    public String getIrqFpdEnable() {
        return "PS_USE_PSPL_IRQ_FPD";
    }

    public String getIrqLpdEnable() {
        return "PS_USE_PSPL_IRQ_LPD";
    }

    public String getIrqPmcEnable() {
        return "PS_USE_PSPL_IRQ_PMC";
    }

    public String getKatEnable() {
        return "PS_KAT_ENABLE";
    }

    /**
     * Each master AXI port has a PS_USE_ switch and a data-width name that drops USE_. For
     * example, PS_USE_M_AXI_GP0 pairs with PS_M_AXI_GP0_DATA_WIDTH, and GP2 does the same.
     */
    public String getMAxiGP0() {
        return "PS_USE_M_AXI_GP0";
    }

    public String getMAxiGP0DataWidth() {
        return "PS_M_AXI_GP0_DATA_WIDTH";
    }

    public String getMAxiGP2() {
        return "PS_USE_M_AXI_GP2";
    }

    public String getMAxiGP2DataWidth() {
        return "PS_M_AXI_GP2_DATA_WIDTH";
    }

    /**
     * PSPMC_MANUAL_CLOCK_ENABLE is the only name here that starts with PSPMC_.
     */
    public String getManualClockEnable() {
        return "PSPMC_MANUAL_CLOCK_ENABLE";
    }

    /**
     * The requested NPI frequency uses the same REF_CTRL_FREQMHZ form as the other PMC_CRP_
     * clocks: PMC_CRP_NPI_REF_CTRL_FREQMHZ.
     */
    public String getNPIReqFreq() {
        return "PMC_CRP_NPI_REF_CTRL_FREQMHZ";
    }

    /**
     * In the NoC switches, the word order of the getter matches the literal: getNoCToPsCci0 gives
     * PS_USE_NOC_PS_CCI_0 and getPsToNoCNci0 gives PS_USE_PS_NOC_NCI_0, so two such names differ
     * only by swapping NOC and PS. getPsToNoCCci is the exception: it returns PS_USE_FPD_CCI_NOC.
     */
    public String getNoCToPmc() {
        return "PMC_USE_NOC_AXI_PMC0";
    }

    public String getNoCToPsCci0() {
        return "PS_USE_NOC_PS_CCI_0";
    }

    public String getNoCToPsCci1() {
        return "PS_USE_NOC_PS_CCI_1";
    }

    public String getNoCToPsNci0() {
        return "PS_USE_NOC_PS_NCI_0";
    }

    public String getNoCToPsNci1() {
        return "PS_USE_NOC_PS_NCI_1";
    }

    public String getNpllClkOutDiv() {
        return "PMC_CRP_NPLL_CTRL_CLKOUTDIV";
    }

    public String getNpllDivisor() {
        return "PMC_CRP_NPLL_TO_XPD_CTRL_DIVISOR0";
    }

    public String getNpllFbDiv() {
        return "PMC_CRP_NPLL_CTRL_FBDIV";
    }

    public String getNpllSource() {
        return "PMC_CRP_NPLL_CTRL_SRCSEL";
    }

    /**
     * The OSPI, QSPI and SMAP enable names end in PERIPHERAL_PRIMARY_ENABLE, and SMAP also has a
     * SECONDARY one. If getOspiEnable() is passed to PsPmcDrcModel.isPrimaryBootModeSupported, the
     * model reads the meta data PMC_OSPI_PERIPHERAL_PRIMARY_ENABLE_PRIMARY_BOOT. An unset value,
     * or any value other than false in any letter case, counts as supported.
     */
    public String getOspiActClk() {
        return "PMC_CRP_OSPI_REF_CTRL_ACT_FREQMHZ";
    }

    public String getOspiClkSrc() {
        return "PMC_CRP_OSPI_REF_CTRL_SRCSEL";
    }

    public String getOspiEnable() {
        return "PMC_OSPI_PERIPHERAL_PRIMARY_ENABLE";
    }

    public String getOspiMode() {
        return "PMC_OSPI_PERIPHERAL_MODE";
    }

    public String getOspiRefClk() {
        return "PMC_CRP_OSPI_REF_CTRL_FREQMHZ";
    }

    public String getOspiResetEnable() {
        return "PMC_OSPI_RESET_ENABLE";
    }

    public String getOspiResetIO() {
        return "PMC_OSPI_RESET_IO";
    }

    public String getPLERR0() {
        return "PMC_USE_PL_ERR0";
    }

    public String getPLERR1() {
        return "PMC_USE_PL_ERR1";
    }

    public String getPLERR2() {
        return "PMC_USE_PL_ERR2";
    }

    public String getPLERR3() {
        return "PMC_USE_PL_ERR3";
    }

    /**
     * In the PCIe reset names, endpoint resets 1 and 2 have only an IO name, while root resets 1
     * and 2 each have an IO and an _IO_DIR name. There is one PS_PCIE_RESET_ENABLE name for the
     * whole group, and the two PCIe peripheral enables sit apart under getPsPcie1PeripheralEnable
     * and getPsPcie2PeripheralEnable.
     */
    public String getPcieEpReset1IO() {
        return "PS_PCIE_EP_RESET1_IO";
    }

    public String getPcieEpReset2IO() {
        return "PS_PCIE_EP_RESET2_IO";
    }

    public String getPcieResetEnable() {
        return "PS_PCIE_RESET_ENABLE";
    }

    public String getPcieRootReset1Dir() {
        return "PS_PCIE_ROOT_RESET1_IO_DIR";
    }

    public String getPcieRootReset1IO() {
        return "PS_PCIE_ROOT_RESET1_IO";
    }

    public String getPcieRootReset2Dir() {
        return "PS_PCIE_ROOT_RESET2_IO_DIR";
    }

    public String getPcieRootReset2IO() {
        return "PS_PCIE_ROOT_RESET2_IO";
    }

    public String getPcieSecondaryEnable() {
        return "PS_PCIE_PERIPHERAL_SECONDARY_ENABLE";
    }

    /**
     * The PMC and the PS each have an EMIO GPIO pair made of an enable and a width. Both follow
     * PMC_ or PS_ plus GPIO_EMIO_PERIPHERAL_ENABLE and GPIO_EMIO_WIDTH.
     */
    public String getPmcGpioEmioEnable() {
        return "PMC_GPIO_EMIO_PERIPHERAL_ENABLE";
    }

    public String getPmcGpioEmioWidth() {
        return "PMC_GPIO_EMIO_WIDTH";
    }

    public String getPmcMioPlPcieEnable() {
        return "PMC_MIO_PL_PCIE_ENABLE";
    }

    public String getPmcOTCheckDelay() {
        return "PMC_OT_CHECK_DELAY";
    }

    public String getPmcOTCheckEnable() {
        return "PMC_OT_CHECK_ENABLE";
    }

    /**
     * PMC_PL_ALT_REF_CLK_FREQMHZ and PMC_REF_CLK_FREQMHZ name frequencies directly, without the
     * CRP_ and REF_CTRL_ parts of the clock-controller names.
     */
    public String getPmcPlAltRefClkFreq() {
        return "PMC_PL_ALT_REF_CLK_FREQMHZ";
    }

    public String getPmcRefClkFreq() {
        return "PMC_REF_CLK_FREQMHZ";
    }

    public String getPmcToNoC() {
        return "PMC_USE_PMC_AXI_NOC0";
    }

    /**
     * The power getters name IO standards for banks 0 and 1 under PMC_ and for banks 2 and 3 under
     * PS_. They also name load and active-block settings for the A72, R5, OCM, TCM, FPD and LPD
     * interconnects and the PMC core subsystem. The Power part of the getter names appears in none
     * of the literals.
     */
    public String getPowerA72ActiveBlocks() {
        return "PS_A72_ACTIVE_BLOCKS";
    }

    public String getPowerA72Load() {
        return "PS_A72_LOAD";
    }

    public String getPowerPmcBank0IO() {
        return "PMC_BANK_0_IO_STANDARD";
    }

    public String getPowerPmcBank1IO() {
        return "PMC_BANK_1_IO_STANDARD";
    }

    public String getPowerPmcCoreSubsystemLoad() {
        return "PMC_CORE_SUBSYSTEM_LOAD";
    }

    public String getPowerPsBank2IO() {
        return "PS_BANK_2_IO_STANDARD";
    }

    public String getPowerPsBank3IO() {
        return "PS_BANK_3_IO_STANDARD";
    }

    public String getPowerPsFpdInterconnectLoad() {
        return "PS_FPD_INTERCONNECT_LOAD";
    }

    public String getPowerPsLpdInterconnectLoad() {
        return "PS_LPD_INTERCONNECT_LOAD";
    }

    public String getPowerPsOcmActiveBlocks() {
        return "PS_OCM_ACTIVE_BLOCKS";
    }

    public String getPowerPsTcmActiveBlocks() {
        return "PS_TCM_ACTIVE_BLOCKS";
    }

    public String getPowerR5ActiveBlocks() {
        return "PS_R5_ACTIVE_BLOCKS";
    }

    public String getPowerR5Load() {
        return "PS_R5_LOAD";
    }

    public String getPpllClkOutDiv() {
        return "PMC_CRP_PPLL_CTRL_CLKOUTDIV";
    }

    public String getPpllDivisor() {
        return "PMC_CRP_PPLL_TO_XPD_CTRL_DIVISOR0";
    }

    public String getPpllFbDiv() {
        return "PMC_CRP_PPLL_CTRL_FBDIV";
    }

    public String getPpllSource() {
        return "PMC_CRP_PPLL_CTRL_SRCSEL";
    }

    public String getProcEventBusEnable() {
        return "PS_USE_PROC_EVENT_BUS";
    }

    public String getPsFabricResets() {
        return "PS_NUM_FABRIC_RESETS";
    }

    public String getPsGpioEmioEnable() {
        return "PS_GPIO_EMIO_PERIPHERAL_ENABLE";
    }

    public String getPsGpioEmioWidth() {
        return "PS_GPIO_EMIO_WIDTH";
    }

    public String getPsPcie1PeripheralEnable() {
        return "PS_PCIE1_PERIPHERAL_ENABLE";
    }

    public String getPsPcie2PeripheralEnable() {
        return "PS_PCIE2_PERIPHERAL_ENABLE";
    }

    /**
     * This is the twin of getFtmCtiIn0Enable: same literal, same parameter. The same holds for the
     * other seven PsPlCti getters and their FTM counterparts.
     */
    public String getPsPlCtiInput0() {
        return "PS_FTM_CTI_IN_0";
    }

    public String getPsPlCtiInput1() {
        return "PS_FTM_CTI_IN_1";
    }

    public String getPsPlCtiInput2() {
        return "PS_FTM_CTI_IN_2";
    }

    public String getPsPlCtiInput3() {
        return "PS_FTM_CTI_IN_3";
    }

    public String getPsPlCtiOutput0() {
        return "PS_FTM_CTI_OUT_0";
    }

    public String getPsPlCtiOutput1() {
        return "PS_FTM_CTI_OUT_1";
    }

    public String getPsPlCtiOutput2() {
        return "PS_FTM_CTI_OUT_2";
    }

    public String getPsPlCtiOutput3() {
        return "PS_FTM_CTI_OUT_3";
    }

    public String getPsPlStmEnable() {
        return "PS_USE_STM";
    }

    /**
     * Trace has an ATB switch under PS_USE_, a peripheral enable, an IO, an IO_TYPE and a width.
     * PS_TRACE_PERIPHERAL_IO is a prefix of PS_TRACE_PERIPHERAL_IO_TYPE, so code that matches
     * names by prefix will catch both.
     */
    public String getPsPlTraceAtbEnable() {
        return "PS_USE_TRACE_ATB";
    }

    public String getPsPlTracePeripheralEnable() {
        return "PS_TRACE_PERIPHERAL_ENABLE";
    }

    public String getPsPlTracePeripheralIO() {
        return "PS_TRACE_PERIPHERAL_IO";
    }

    public String getPsPlTracePeripheralIOType() {
        return "PS_TRACE_PERIPHERAL_IO_TYPE";
    }

    public String getPsPlTraceWidth() {
        return "PS_TRACE_WIDTH";
    }

    public String getPsToNoCCci() {
        return "PS_USE_FPD_CCI_NOC";
    }

    public String getPsToNoCNci0() {
        return "PS_USE_PS_NOC_NCI_0";
    }

    public String getPsToNoCNci1() {
        return "PS_USE_PS_NOC_NCI_1";
    }

    public String getQspiActClk() {
        return "PMC_CRP_QSPI_REF_CTRL_ACT_FREQMHZ";
    }

    public String getQspiBaudRateDiv() {
        return "PMC_QSPI_BAUD_RATE_DIV";
    }

    public String getQspiClkSrc() {
        return "PMC_CRP_QSPI_REF_CTRL_SRCSEL";
    }

    public String getQspiDataMode() {
        return "PMC_QSPI_PERIPHERAL_DATA_MODE";
    }

    public String getQspiEnable() {
        return "PMC_QSPI_PERIPHERAL_PRIMARY_ENABLE";
    }

    /**
     * The getters call it a loopback clock, but the literals say FBCLK: PMC_QSPI_GRP_FBCLK_ENABLE
     * and PMC_QSPI_GRP_FBCLK_IO, following the GRP pair form.
     */
    public String getQspiLoopbackClkEnable() {
        return "PMC_QSPI_GRP_FBCLK_ENABLE";
    }

    public String getQspiLoopbackClkIO() {
        return "PMC_QSPI_GRP_FBCLK_IO";
    }

    public String getQspiMode() {
        return "PMC_QSPI_PERIPHERAL_MODE";
    }

    public String getQspiRefClk() {
        return "PMC_CRP_QSPI_REF_CTRL_FREQMHZ";
    }

    /**
     * The sixteen quad usage names, indexed q0 to q3 and l0 to l3, are lower case, unlike every
     * other name here, and are returned exactly as written. For example, getQuadQ2L1Usage gives
     * quad_usage_q2l1.
     */
    public String getQuadQ0L0Usage() {
        return "quad_usage_q0l0";
    }

    public String getQuadQ0L1Usage() {
        return "quad_usage_q0l1";
    }

    public String getQuadQ0L2Usage() {
        return "quad_usage_q0l2";
    }

    public String getQuadQ0L3Usage() {
        return "quad_usage_q0l3";
    }

    public String getQuadQ1L0Usage() {
        return "quad_usage_q1l0";
    }

    public String getQuadQ1L1Usage() {
        return "quad_usage_q1l1";
    }

    public String getQuadQ1L2Usage() {
        return "quad_usage_q1l2";
    }

    public String getQuadQ1L3Usage() {
        return "quad_usage_q1l3";
    }

    public String getQuadQ2L0Usage() {
        return "quad_usage_q2l0";
    }

    public String getQuadQ2L1Usage() {
        return "quad_usage_q2l1";
    }

    public String getQuadQ2L2Usage() {
        return "quad_usage_q2l2";
    }

    public String getQuadQ2L3Usage() {
        return "quad_usage_q2l3";
    }

    public String getQuadQ3L0Usage() {
        return "quad_usage_q3l0";
    }

    public String getQuadQ3L1Usage() {
        return "quad_usage_q3l1";
    }

    public String getQuadQ3L2Usage() {
        return "quad_usage_q3l2";
    }

    public String getQuadQ3L3Usage() {
        return "quad_usage_q3l3";
    }

    public String getRedKeyClearEnable() {
        return "PMC_RED_KEY_CLEAR_ENABLE";
    }

    public String getRpllClkOutDiv() {
        return "PS_CRL_RPLL_CTRL_CLKOUTDIV";
    }

    public String getRpllDivisor() {
        return "PS_CRL_RPLL_TO_XPD_CTRL_DIVISOR0";
    }

    public String getRpllFbDiv() {
        return "PS_CRL_RPLL_CTRL_FBDIV";
    }

    public String getRpllSource() {
        return "PS_CRL_RPLL_CTRL_SRCSEL";
    }

    public String getRpuEventEnable() {
        return "PS_USE_RPU_EVENT";
    }

    public String getRpuInterruptEnable() {
        return "PS_USE_RPU_INTERRUPT";
    }

    /**
     * PS_USE_PS_NOC_RPU_0 follows the PS_USE_PS_NOC_ form of the PsToNoC getters, although its
     * getter is named RpuToNoC.
     */
    public String getRpuToNoC() {
        return "PS_USE_PS_NOC_RPU_0";
    }

    /**
     * The slave-port getters don't all follow their own names. getSAxiAce gives PS_USE_PL_ACE_FPD,
     * and getSAxiGP2 with its width getter gives PS_USE_PL_AXI_FPD2 and PS_PL_AXI_FPD2_DATA_WIDTH,
     * while ACP, GP0 and GP4 keep S_AXI_ in the literal. The rule that the width drops USE_ from
     * the switch holds for all of them.
     */
    public String getSAxiAce() {
        return "PS_USE_PL_ACE_FPD";
    }

    public String getSAxiAcp() {
        return "PS_USE_S_AXI_ACP";
    }

    public String getSAxiGP0() {
        return "PS_USE_S_AXI_GP0";
    }

    public String getSAxiGP0DataWidth() {
        return "PS_S_AXI_GP0_DATA_WIDTH";
    }

    public String getSAxiGP2() {
        return "PS_USE_PL_AXI_FPD2";
    }

    public String getSAxiGP2DataWidth() {
        return "PS_PL_AXI_FPD2_DATA_WIDTH";
    }

    public String getSAxiGP4() {
        return "PS_USE_S_AXI_GP4";
    }

    public String getSAxiGP4DataWidth() {
        return "PS_S_AXI_GP4_DATA_WIDTH";
    }

    /**
     * The SD tap-delay names vary by clock number (50, 100, 200), by SDR or DDR, and by ITAP or
     * OTAP. Only 50 has DDR and ITAP entries, which gives six names per controller, and the SD0
     * ones differ from SD1 only in the digit.
     */
    public String getSD0Clk100SdrOtap() {
        return "PMC_SD0_PERIPHERAL_CLK_100_SDR_OTAP_DLY";
    }

    public String getSD0Clk200SdrOtap() {
        return "PMC_SD0_PERIPHERAL_CLK_200_SDR_OTAP_DLY";
    }

    public String getSD0Clk50DdrItap() {
        return "PMC_SD0_PERIPHERAL_CLK_50_DDR_ITAP_DLY";
    }

    public String getSD0Clk50DdrOtap() {
        return "PMC_SD0_PERIPHERAL_CLK_50_DDR_OTAP_DLY";
    }

    public String getSD0Clk50SdrItap() {
        return "PMC_SD0_PERIPHERAL_CLK_50_SDR_ITAP_DLY";
    }

    public String getSD0Clk50SdrOtap() {
        return "PMC_SD0_PERIPHERAL_CLK_50_SDR_OTAP_DLY";
    }

    public String getSD1Clk100SdrOtap() {
        return "PMC_SD1_PERIPHERAL_CLK_100_SDR_OTAP_DLY";
    }

    public String getSD1Clk200SdrOtap() {
        return "PMC_SD1_PERIPHERAL_CLK_200_SDR_OTAP_DLY";
    }

    public String getSD1Clk50DdrItap() {
        return "PMC_SD1_PERIPHERAL_CLK_50_DDR_ITAP_DLY";
    }

    public String getSD1Clk50DdrOtap() {
        return "PMC_SD1_PERIPHERAL_CLK_50_DDR_OTAP_DLY";
    }

    public String getSD1Clk50SdrItap() {
        return "PMC_SD1_PERIPHERAL_CLK_50_SDR_ITAP_DLY";
    }

    public String getSD1Clk50SdrOtap() {
        return "PMC_SD1_PERIPHERAL_CLK_50_SDR_OTAP_DLY";
    }

    /**
     * Each SD controller has fifteen names under the PMC_SD<k>_ prefix, except its three clock
     * names, which live under PMC_CRP_SDIO<k>_REF_CTRL_. Card detect, write protect, bus power and
     * reset come as ENABLE and IO pairs (CD, WP, POW, EMMC_RESET). getSd0DataTransferWidth returns
     * a name ending DATA_TRANSFER_MODE.
     */
    public String getSd0ActClk() {
        return "PMC_CRP_SDIO0_REF_CTRL_ACT_FREQMHZ";
    }

    public String getSd0BusPowerEnable() {
        return "PMC_SD0_POW_ENABLE";
    }

    public String getSd0BusPowerIO() {
        return "PMC_SD0_POW_IO";
    }

    public String getSd0ClkSrc() {
        return "PMC_CRP_SDIO0_REF_CTRL_SRCSEL";
    }

    public String getSd0DataTransferWidth() {
        return "PMC_SD0_EMMC_DATA_TRANSFER_MODE";
    }

    public String getSd0DetectEnable() {
        return "PMC_SD0_CD_ENABLE";
    }

    public String getSd0DetectIO() {
        return "PMC_SD0_CD_IO";
    }

    /**
     * If this name is passed as peripheralParamName to PsPmcDrcModel.getBootModeOfSDPeripheral,
     * the model reads the meta data PMC_SD0_PERIPHERAL_ENABLE_BOOT_MODE, trimmed, with "" where
     * the IP sets none. isPrimaryBootModeSupported reads PMC_SD0_PERIPHERAL_ENABLE_PRIMARY_BOOT
     * and answers false only for the text false in any letter case.
     */
    public String getSd0Enable() {
        return "PMC_SD0_PERIPHERAL_ENABLE";
    }

    public String getSd0IO() {
        return "PMC_SD0_PERIPHERAL_IO";
    }

    public String getSd0RefClk() {
        return "PMC_CRP_SDIO0_REF_CTRL_FREQMHZ";
    }

    public String getSd0ResetEnable() {
        return "PMC_SD0_EMMC_RESET_ENABLE";
    }

    public String getSd0ResetIO() {
        return "PMC_SD0_EMMC_RESET_IO";
    }

    public String getSd0SlotType() {
        return "PMC_SD0_SLOT_TYPE";
    }

    public String getSd0WpEnable() {
        return "PMC_SD0_WP_ENABLE";
    }

    public String getSd0WpIO() {
        return "PMC_SD0_WP_IO";
    }

    public String getSd1ActClk() {
        return "PMC_CRP_SDIO1_REF_CTRL_ACT_FREQMHZ";
    }

    public String getSd1BusPowerEnable() {
        return "PMC_SD1_POW_ENABLE";
    }

    public String getSd1BusPowerIO() {
        return "PMC_SD1_POW_IO";
    }

    public String getSd1ClkSrc() {
        return "PMC_CRP_SDIO1_REF_CTRL_SRCSEL";
    }

    public String getSd1DataTransferWidth() {
        return "PMC_SD1_EMMC_DATA_TRANSFER_MODE";
    }

    public String getSd1DetectEnable() {
        return "PMC_SD1_CD_ENABLE";
    }

    public String getSd1DetectIO() {
        return "PMC_SD1_CD_IO";
    }

    public String getSd1Enable() {
        return "PMC_SD1_PERIPHERAL_ENABLE";
    }

    public String getSd1IO() {
        return "PMC_SD1_PERIPHERAL_IO";
    }

    public String getSd1RefClk() {
        return "PMC_CRP_SDIO1_REF_CTRL_FREQMHZ";
    }

    public String getSd1ResetEnable() {
        return "PMC_SD1_EMMC_RESET_ENABLE";
    }

    public String getSd1ResetIO() {
        return "PMC_SD1_EMMC_RESET_IO";
    }

    public String getSd1SlotType() {
        return "PMC_SD1_SLOT_TYPE";
    }

    public String getSd1WpEnable() {
        return "PMC_SD1_WP_ENABLE";
    }

    public String getSd1WpIO() {
        return "PMC_SD1_WP_IO";
    }

    public String getSmapEnable() {
        return "PMC_SMAP_PERIPHERAL_PRIMARY_ENABLE";
    }

    public String getSmapIO() {
        return "PMC_SMAP_PERIPHERAL_IO";
    }

    public String getSmapSecondaryEnable() {
        return "PMC_SMAP_PERIPHERAL_SECONDARY_ENABLE";
    }

    /**
     * Each SPI controller has eleven names: three under PS_CRL_SPI<k>_REF_CTRL_ for the clock, a
     * PERIPHERAL enable and IO, and three slave selects SS0 to SS2 as GRP ENABLE and IO pairs.
     */
    public String getSpi0ActualClkFreq() {
        return "PS_CRL_SPI0_REF_CTRL_ACT_FREQMHZ";
    }

    public String getSpi0ClkFreq() {
        return "PS_CRL_SPI0_REF_CTRL_FREQMHZ";
    }

    public String getSpi0ClkSrc() {
        return "PS_CRL_SPI0_REF_CTRL_SRCSEL";
    }

    public String getSpi0Enable() {
        return "PS_SPI0_PERIPHERAL_ENABLE";
    }

    public String getSpi0IO() {
        return "PS_SPI0_PERIPHERAL_IO";
    }

    public String getSpi0Ss0Enable() {
        return "PS_SPI0_GRP_SS0_ENABLE";
    }

    public String getSpi0Ss0IO() {
        return "PS_SPI0_GRP_SS0_IO";
    }

    public String getSpi0Ss1Enable() {
        return "PS_SPI0_GRP_SS1_ENABLE";
    }

    public String getSpi0Ss1IO() {
        return "PS_SPI0_GRP_SS1_IO";
    }

    public String getSpi0Ss2Enable() {
        return "PS_SPI0_GRP_SS2_ENABLE";
    }

    public String getSpi0Ss2IO() {
        return "PS_SPI0_GRP_SS2_IO";
    }

    public String getSpi1ActualClkFreq() {
        return "PS_CRL_SPI1_REF_CTRL_ACT_FREQMHZ";
    }

    public String getSpi1ClkFreq() {
        return "PS_CRL_SPI1_REF_CTRL_FREQMHZ";
    }

    public String getSpi1ClkSrc() {
        return "PS_CRL_SPI1_REF_CTRL_SRCSEL";
    }

    public String getSpi1Enable() {
        return "PS_SPI1_PERIPHERAL_ENABLE";
    }

    public String getSpi1IO() {
        return "PS_SPI1_PERIPHERAL_IO";
    }

    public String getSpi1Ss0Enable() {
        return "PS_SPI1_GRP_SS0_ENABLE";
    }

    public String getSpi1Ss0IO() {
        return "PS_SPI1_GRP_SS0_IO";
    }

    public String getSpi1Ss1Enable() {
        return "PS_SPI1_GRP_SS1_ENABLE";
    }

    public String getSpi1Ss1IO() {
        return "PS_SPI1_GRP_SS1_IO";
    }

    public String getSpi1Ss2Enable() {
        return "PS_SPI1_GRP_SS2_ENABLE";
    }

    public String getSpi1Ss2IO() {
        return "PS_SPI1_GRP_SS2_IO";
    }

    /**
     * System monitor settings take the SMON_ prefix, with two exceptions among the SysMon getters:
     * getSysMonCustomPreset gives DEVICE_INTEGRITY_MODE and getSysMonI2CPeriIO gives
     * PS_I2CSYSMON_PERIPHERAL_IO. The per-measurement SMON_MEAS<n>_NAME, _GROUP and _TYPE names
     * have no getter here; PsPmcOnChipSupplyModel builds them from the number n.
     */
    public String getSysMonAlarms() {
        return "SMON_ALARMS";
    }

    public String getSysMonCustomPreset() {
        return "DEVICE_INTEGRITY_MODE";
    }

    /**
     * The over-temperature thresholds (SMON_OT_THRESHOLD_) and the user thresholds
     * (SMON_USER_TEMP_THRESHOLD_) each come as a LOWER and an UPPER name, giving four limit names
     * in all.
     */
    public String getSysMonDeviceOverTempLower() {
        return "SMON_OT_THRESHOLD_LOWER";
    }

    public String getSysMonDeviceOverTempUpper() {
        return "SMON_OT_THRESHOLD_UPPER";
    }

    public String getSysMonDeviceTempLower() {
        return "SMON_USER_TEMP_THRESHOLD_LOWER";
    }

    public String getSysMonDeviceTempUpper() {
        return "SMON_USER_TEMP_THRESHOLD_UPPER";
    }

    public String getSysMonEnableIntVolMonitor() {
        return "SMON_ENABLE_INT_VOLTAGE_MONITORING";
    }

    public String getSysMonI2CPeriIO() {
        return "PS_I2CSYSMON_PERIPHERAL_IO";
    }

    public String getSysMonInterfaceToUse() {
        return "SMON_INTERFACE_TO_USE";
    }

    public String getSysMonPMBusAddress() {
        return "SMON_PMBUS_ADDRESS";
    }

    public String getSysMonPMBusUnRestricted() {
        return "SMON_PMBUS_UNRESTRICTED";
    }

    public String getSysMonRefSrc() {
        return "SMON_REFERENCE_SOURCE";
    }

    public String getSysMonTempAlarmType() {
        return "SMON_USER_TEMP_ALARM_TYPE";
    }

    /**
     * Although it sits outside the SysMon getter prefix, this getter also returns an SMON_ name.
     */
    public String getSysVolAvgSamples() {
        return "SMON_VOLTAGE_AVERAGING_SAMPLES";
    }

    /**
     * There are eleven tamper sources. Each has an enable, an ERASE_BBRAM and a RESPONSE name, and
     * the getters say EraseBram where the literals say BBRAM. The supply ranges are written 0_31,
     * 32_63, 64_95, 96_127 and 128_151 in the literals and with TO in the getters; for example,
     * getTamperSUP32TO63Response gives PMC_TAMPER_SUP_32_63_RESPONSE.
     */
    public String getTamperEXTIO() {
        return "PMC_EXTERNAL_TAMPER_IO";
    }

    public String getTamperEXTMIOEnable() {
        return "PMC_TAMPER_EXTMIO_ENABLE";
    }

    public String getTamperEXTMIOEraseBram() {
        return "PMC_TAMPER_EXTMIO_ERASE_BBRAM";
    }

    public String getTamperEXTMIOResponse() {
        return "PMC_TAMPER_EXTMIO_RESPONSE";
    }

    public String getTamperGLITCHDETECTEnable() {
        return "PMC_TAMPER_GLITCHDETECT_ENABLE";
    }

    public String getTamperGLITCHDETECTEraseBram() {
        return "PMC_TAMPER_GLITCHDETECT_ERASE_BBRAM";
    }

    public String getTamperGLITCHDETECTResponse() {
        return "PMC_TAMPER_GLITCHDETECT_RESPONSE";
    }

    public String getTamperJtagDetectEnable() {
        return "PMC_TAMPER_JTAGDETECT_ENABLE";
    }

    public String getTamperJtagDetectEraseBram() {
        return "PMC_TAMPER_JTAGDETECT_ERASE_BBRAM";
    }

    public String getTamperJtagDetectResponse() {
        return "PMC_TAMPER_JTAGDETECT_RESPONSE";
    }

    public String getTamperSUP0TO31Enable() {
        return "PMC_TAMPER_SUP_0_31_ENABLE";
    }

    public String getTamperSUP0TO31EraseBram() {
        return "PMC_TAMPER_SUP_0_31_ERASE_BBRAM";
    }

    public String getTamperSUP0TO31Response() {
        return "PMC_TAMPER_SUP_0_31_RESPONSE";
    }

    public String getTamperSUP128TO151Enable() {
        return "PMC_TAMPER_SUP_128_151_ENABLE";
    }

    public String getTamperSUP128TO151EraseBram() {
        return "PMC_TAMPER_SUP_128_151_ERASE_BBRAM";
    }

    public String getTamperSUP128TO151Response() {
        return "PMC_TAMPER_SUP_128_151_RESPONSE";
    }

    public String getTamperSUP32TO63Enable() {
        return "PMC_TAMPER_SUP_32_63_ENABLE";
    }

    public String getTamperSUP32TO63EraseBram() {
        return "PMC_TAMPER_SUP_32_63_ERASE_BBRAM";
    }

    public String getTamperSUP32TO63Response() {
        return "PMC_TAMPER_SUP_32_63_RESPONSE";
    }

    public String getTamperSUP64TO95Enable() {
        return "PMC_TAMPER_SUP_64_95_ENABLE";
    }

    public String getTamperSUP64TO95EraseBram() {
        return "PMC_TAMPER_SUP_64_95_ERASE_BBRAM";
    }

    public String getTamperSUP64TO95Response() {
        return "PMC_TAMPER_SUP_64_95_RESPONSE";
    }

    public String getTamperSUP96TO127Enable() {
        return "PMC_TAMPER_SUP_96_127_ENABLE";
    }

    public String getTamperSUP96TO127EraseBram() {
        return "PMC_TAMPER_SUP_96_127_ERASE_BBRAM";
    }

    public String getTamperSUP96TO127Response() {
        return "PMC_TAMPER_SUP_96_127_RESPONSE";
    }

    public String getTamperTempEnable() {
        return "PMC_TAMPER_TEMPERATURE_ENABLE";
    }

    public String getTamperTempEraseBram() {
        return "PMC_TAMPER_TEMPERATURE_ERASE_BBRAM";
    }

    public String getTamperTempResponse() {
        return "PMC_TAMPER_TEMPERATURE_RESPONSE";
    }

    /**
     * The trigger's enable getter returns PMC_TAMPER_TRIGGER_REGISTER. It is the only tamper
     * enable getter whose name does not end in _ENABLE.
     */
    public String getTamperTriggerEnable() {
        return "PMC_TAMPER_TRIGGER_REGISTER";
    }

    public String getTamperTriggerEraseBram() {
        return "PMC_TAMPER_TRIGGER_ERASE_BBRAM";
    }

    public String getTamperTriggerResponse() {
        return "PMC_TAMPER_TRIGGER_RESPONSE";
    }

    public String getTamperVCCIODIOBEnable() {
        return "PMC_TAMPER_VCCIODIOB_ENABLE";
    }

    public String getTamperVCCIODIOBEraseBram() {
        return "PMC_TAMPER_VCCIODIOB_ERASE_BBRAM";
    }

    public String getTamperVCCIODIOBResponse() {
        return "PMC_TAMPER_VCCIODIOB_RESPONSE";
    }

    /**
     * The TTC clock names have no CRL_ part, unlike the other PS clocks: PS_TTC0_REF_CTRL_FREQMHZ.
     * Their source is PS_TTC_APB_CLK_TTC<k>_SEL for all four timers, and each timer also has CLOCK
     * and WAVEOUT pairs of ENABLE and IO.
     */
    public String getTtc0ActualClkFreq() {
        return "PS_TTC0_REF_CTRL_ACT_FREQMHZ";
    }

    public String getTtc0ClkEnable() {
        return "PS_TTC0_CLOCK_ENABLE";
    }

    public String getTtc0ClkFreq() {
        return "PS_TTC0_REF_CTRL_FREQMHZ";
    }

    public String getTtc0ClkSrc() {
        return "PS_TTC_APB_CLK_TTC0_SEL";
    }

    public String getTtc0ClockIO() {
        return "PS_TTC0_CLOCK_IO";
    }

    public String getTtc0Enable() {
        return "PS_TTC0_PERIPHERAL_ENABLE";
    }

    public String getTtc0WaveoutEnable() {
        return "PS_TTC0_WAVEOUT_ENABLE";
    }

    public String getTtc0WaveoutIO() {
        return "PS_TTC0_WAVEOUT_IO";
    }

    public String getTtc1ActualClkFreq() {
        return "PS_TTC1_REF_CTRL_ACT_FREQMHZ";
    }

    public String getTtc1ClkEnable() {
        return "PS_TTC1_CLOCK_ENABLE";
    }

    public String getTtc1ClkFreq() {
        return "PS_TTC1_REF_CTRL_FREQMHZ";
    }

    public String getTtc1ClkSrc() {
        return "PS_TTC_APB_CLK_TTC1_SEL";
    }

    public String getTtc1ClockIO() {
        return "PS_TTC1_CLOCK_IO";
    }

    public String getTtc1Enable() {
        return "PS_TTC1_PERIPHERAL_ENABLE";
    }

    public String getTtc1WaveoutEnable() {
        return "PS_TTC1_WAVEOUT_ENABLE";
    }

    public String getTtc1WaveoutIO() {
        return "PS_TTC1_WAVEOUT_IO";
    }

    public String getTtc2ActualClkFreq() {
        return "PS_TTC2_REF_CTRL_ACT_FREQMHZ";
    }

    public String getTtc2ClkEnable() {
        return "PS_TTC2_CLOCK_ENABLE";
    }

    public String getTtc2ClkFreq() {
        return "PS_TTC2_REF_CTRL_FREQMHZ";
    }

    public String getTtc2ClkSrc() {
        return "PS_TTC_APB_CLK_TTC2_SEL";
    }

    public String getTtc2ClockIO() {
        return "PS_TTC2_CLOCK_IO";
    }

    public String getTtc2Enable() {
        return "PS_TTC2_PERIPHERAL_ENABLE";
    }

    public String getTtc2WaveoutEnable() {
        return "PS_TTC2_WAVEOUT_ENABLE";
    }

    public String getTtc2WaveoutIO() {
        return "PS_TTC2_WAVEOUT_IO";
    }

    public String getTtc3ActualClkFreq() {
        return "PS_TTC3_REF_CTRL_ACT_FREQMHZ";
    }

    public String getTtc3ClkEnable() {
        return "PS_TTC3_CLOCK_ENABLE";
    }

    public String getTtc3ClkFreq() {
        return "PS_TTC3_REF_CTRL_FREQMHZ";
    }

    public String getTtc3ClkSrc() {
        return "PS_TTC_APB_CLK_TTC3_SEL";
    }

    public String getTtc3ClockIO() {
        return "PS_TTC3_CLOCK_IO";
    }

    public String getTtc3Enable() {
        return "PS_TTC3_PERIPHERAL_ENABLE";
    }

    public String getTtc3WaveoutEnable() {
        return "PS_TTC3_WAVEOUT_ENABLE";
    }

    public String getTtc3WaveoutIO() {
        return "PS_TTC3_WAVEOUT_IO";
    }

    /**
     * Each UART adds a PS_UART<k>_BAUD_RATE name and an RTS_CTS pair to its clock, enable and IO
     * names. getUart0RtcCtsIO returns PS_UART0_RTS_CTS_IO, the IO half of that pair.
     */
    public String getUart0ActualClkFreq() {
        return "PS_CRL_UART0_REF_CTRL_ACT_FREQMHZ";
    }

    public String getUart0BaudRate() {
        return "PS_UART0_BAUD_RATE";
    }

    public String getUart0ClkFreq() {
        return "PS_CRL_UART0_REF_CTRL_FREQMHZ";
    }

    public String getUart0ClkSrc() {
        return "PS_CRL_UART0_REF_CTRL_SRCSEL";
    }

    public String getUart0Enable() {
        return "PS_UART0_PERIPHERAL_ENABLE";
    }

    public String getUart0IO() {
        return "PS_UART0_PERIPHERAL_IO";
    }

    public String getUart0RtcCtsIO() {
        return "PS_UART0_RTS_CTS_IO";
    }

    public String getUart0RtsCtsEnable() {
        return "PS_UART0_RTS_CTS_ENABLE";
    }

    public String getUart1ActualClkFreq() {
        return "PS_CRL_UART1_REF_CTRL_ACT_FREQMHZ";
    }

    public String getUart1BaudRate() {
        return "PS_UART1_BAUD_RATE";
    }

    public String getUart1ClkFreq() {
        return "PS_CRL_UART1_REF_CTRL_FREQMHZ";
    }

    public String getUart1ClkSrc() {
        return "PS_CRL_UART1_REF_CTRL_SRCSEL";
    }

    public String getUart1Enable() {
        return "PS_UART1_PERIPHERAL_ENABLE";
    }

    public String getUart1IO() {
        return "PS_UART1_PERIPHERAL_IO";
    }

    public String getUart1RtcCtsIO() {
        return "PS_UART1_RTS_CTS_IO";
    }

    public String getUart1RtsCtsEnable() {
        return "PS_UART1_RTS_CTS_ENABLE";
    }

    /**
     * The USB getters return PS_USB3_ names, although the getter names carry no 3.
     */
    public String getUsbEnable() {
        return "PS_USB3_PERIPHERAL_ENABLE";
    }

    public String getUsbIO() {
        return "PS_USB3_PERIPHERAL_IO";
    }

    /**
     * The Wdt getters name the PMC watchdog under PMC_WDT_, including PMC_WDT_PERIOD. The Wwdt0
     * and Wwdt1 getters name PS ones whose clock names use WDT<k> (PS_WDT0_REF_CTRL_FREQMHZ) but
     * whose enable, IO and clock IO use WWDT<k>.
     */
    public String getWdtEnable() {
        return "PMC_WDT_PERIPHERAL_ENABLE";
    }

    public String getWdtIO() {
        return "PMC_WDT_PERIPHERAL_IO";
    }

    public String getWdtPeriod() {
        return "PMC_WDT_PERIOD";
    }

    public String getWwdt0ActualClkFreq() {
        return "PS_WDT0_REF_CTRL_ACT_FREQMHZ";
    }

    public String getWwdt0ClkFreq() {
        return "PS_WDT0_REF_CTRL_FREQMHZ";
    }

    public String getWwdt0ClockIO() {
        return "PS_WWDT0_CLOCK_IO";
    }

    public String getWwdt0Enable() {
        return "PS_WWDT0_PERIPHERAL_ENABLE";
    }

    public String getWwdt0IO() {
        return "PS_WWDT0_PERIPHERAL_IO";
    }

    public String getWwdt1ActualClkFreq() {
        return "PS_WDT1_REF_CTRL_ACT_FREQMHZ";
    }

    public String getWwdt1ClkFreq() {
        return "PS_WDT1_REF_CTRL_FREQMHZ";
    }

    public String getWwdt1ClockIO() {
        return "PS_WWDT1_CLOCK_IO";
    }

    public String getWwdt1Enable() {
        return "PS_WWDT1_PERIPHERAL_ENABLE";
    }

    public String getWwdt1IO() {
        return "PS_WWDT1_PERIPHERAL_IO";
    }

    /**
     * The XilSem getters return SEM_ names, except getXilSemAdvPmcGpoEnable, which gives
     * PMC_GPO_ENABLE. The two scan strategies follow the literal rather than the getter:
     * getXilSemConfigNpiScanStrategy gives SEM_NPI_ENABLE_SCAN_AFTER and getXilSemCramScanStrategy
     * gives SEM_MEM_ENABLE_SCAN_AFTER, so a CRAM getter maps to a MEM name.
     */
    public String getXilSemAdvPmcGpoEnable() {
        return "PMC_GPO_ENABLE";
    }

    public String getXilSemConfigMemScan() {
        return "SEM_MEM_SCAN";
    }

    public String getXilSemConfigNpiScan() {
        return "SEM_NPI_SCAN";
    }

    public String getXilSemConfigNpiScanInterval() {
        return "SEM_TIME_INTERVAL_BETWEEN_SCANS";
    }

    public String getXilSemConfigNpiScanStrategy() {
        return "SEM_NPI_ENABLE_SCAN_AFTER";
    }

    public String getXilSemCramScanStrategy() {
        return "SEM_MEM_ENABLE_SCAN_AFTER";
    }

    public String getXilSemErrorHandleOptions() {
        return "SEM_ERROR_HANDLE_OPTIONS";
    }

    /**
     * The two software golden values match the scan switches above by MEM and NPI:
     * SEM_MEM_GOLDEN_ECC_SW goes with SEM_MEM_SCAN, and SEM_NPI_GOLDEN_CHECKSUM_SW with
     * SEM_NPI_SCAN.
     */
    public String getXilSemMemEccSw() {
        return "SEM_MEM_GOLDEN_ECC_SW";
    }

    public String getXilSemNpiChecksumSw() {
        return "SEM_NPI_GOLDEN_CHECKSUM_SW";
    }
}
