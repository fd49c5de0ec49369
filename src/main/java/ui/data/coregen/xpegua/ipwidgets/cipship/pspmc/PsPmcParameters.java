package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

/**
 * The names of the user parameters of the processing system and platform management controller IP that its pages show, one getter a parameter. Each
 * name is the getter's name in upper case with '_' between its words.
 */
public class PsPmcParameters {

    public String getAceLite() {
        return "ACE_LITE";
    }

    public String getAdmaCh0Enable() {
        return "ADMA_CH_0_ENABLE";
    }

    public String getAdmaCh1Enable() {
        return "ADMA_CH_1_ENABLE";
    }

    public String getAdmaCh2Enable() {
        return "ADMA_CH_2_ENABLE";
    }

    public String getAdmaCh3Enable() {
        return "ADMA_CH_3_ENABLE";
    }

    public String getAdmaCh4Enable() {
        return "ADMA_CH_4_ENABLE";
    }

    public String getAdmaCh5Enable() {
        return "ADMA_CH_5_ENABLE";
    }

    public String getAdmaCh6Enable() {
        return "ADMA_CH_6_ENABLE";
    }

    public String getAdmaCh7Enable() {
        return "ADMA_CH_7_ENABLE";
    }

    public String getApllClkOutDiv() {
        return "APLL_CLK_OUT_DIV";
    }

    public String getApllDivisor() {
        return "APLL_DIVISOR";
    }

    public String getApllFbDiv() {
        return "APLL_FB_DIV";
    }

    public String getApllSource() {
        return "APLL_SOURCE";
    }

    public String getApuInterruptEnable() {
        return "APU_INTERRUPT_ENABLE";
    }

    public String getAuroraLineRate() {
        return "AURORA_LINE_RATE";
    }

    public String getBscan0Enable() {
        return "BSCAN_0_ENABLE";
    }

    public String getBscan1Enable() {
        return "BSCAN_1_ENABLE";
    }

    public String getBscan2Enable() {
        return "BSCAN_2_ENABLE";
    }

    public String getBscan3Enable() {
        return "BSCAN_3_ENABLE";
    }

    public String getCFURefClkCScanActualFreq() {
        return "CFU_REF_CLK_C_SCAN_ACTUAL_FREQ";
    }

    public String getCFURefClkCScanDivisor() {
        return "CFU_REF_CLK_C_SCAN_DIVISOR";
    }

    public String getCFURefClkCScanReqFreq() {
        return "CFU_REF_CLK_C_SCAN_REQ_FREQ";
    }

    public String getCFURefClkCScanSrcSel() {
        return "CFU_REF_CLK_C_SCAN_SRC_SEL";
    }

    public String getCan0ActualClkFreq() {
        return "CAN_0_ACTUAL_CLK_FREQ";
    }

    public String getCan0ClkFreq() {
        return "CAN_0_CLK_FREQ";
    }

    public String getCan0ClkSrc() {
        return "CAN_0_CLK_SRC";
    }

    public String getCan0Enable() {
        return "CAN_0_ENABLE";
    }

    public String getCan0IO() {
        return "CAN_0_IO";
    }

    public String getCan1ActualClkFreq() {
        return "CAN_1_ACTUAL_CLK_FREQ";
    }

    public String getCan1ClkFreq() {
        return "CAN_1_CLK_FREQ";
    }

    public String getCan1ClkSrc() {
        return "CAN_1_CLK_SRC";
    }

    public String getCan1Enable() {
        return "CAN_1_ENABLE";
    }

    public String getCan1IO() {
        return "CAN_1_IO";
    }

    public String getCaptureEnable() {
        return "CAPTURE_ENABLE";
    }

    public String getDdrmcHsm1ClockPort() {
        return "DDRMC_HSM_1_CLOCK_PORT";
    }

    public String getDesignMode() {
        return "DESIGN_MODE";
    }

    public String getEnet0ActualClkFreq() {
        return "ENET_0_ACTUAL_CLK_FREQ";
    }

    public String getEnet0ClkFreq() {
        return "ENET_0_CLK_FREQ";
    }

    public String getEnet0ClkSrc() {
        return "ENET_0_CLK_SRC";
    }

    public String getEnet0Enable() {
        return "ENET_0_ENABLE";
    }

    public String getEnet0Fifo() {
        return "ENET_0_FIFO";
    }

    public String getEnet0IO() {
        return "ENET_0_IO";
    }

    public String getEnet0Mdio() {
        return "ENET_0_MDIO";
    }

    public String getEnet0MdioEnable() {
        return "ENET_0_MDIO_ENABLE";
    }

    public String getEnet0Ptp() {
        return "ENET_0_PTP";
    }

    public String getEnet1ActualClkFreq() {
        return "ENET_1_ACTUAL_CLK_FREQ";
    }

    public String getEnet1ClkFreq() {
        return "ENET_1_CLK_FREQ";
    }

    public String getEnet1ClkSrc() {
        return "ENET_1_CLK_SRC";
    }

    public String getEnet1Enable() {
        return "ENET_1_ENABLE";
    }

    public String getEnet1Fifo() {
        return "ENET_1_FIFO";
    }

    public String getEnet1IO() {
        return "ENET_1_IO";
    }

    public String getEnet1Mdio() {
        return "ENET_1_MDIO";
    }

    public String getEnet1MdioEnable() {
        return "ENET_1_MDIO_ENABLE";
    }

    public String getEnet1Ptp() {
        return "ENET_1_PTP";
    }

    public String getFtmCtiIn0Enable() {
        return "FTM_CTI_IN_0_ENABLE";
    }

    public String getFtmCtiIn1Enable() {
        return "FTM_CTI_IN_1_ENABLE";
    }

    public String getFtmCtiIn2Enable() {
        return "FTM_CTI_IN_2_ENABLE";
    }

    public String getFtmCtiIn3Enable() {
        return "FTM_CTI_IN_3_ENABLE";
    }

    public String getFtmCtiOut0Enable() {
        return "FTM_CTI_OUT_0_ENABLE";
    }

    public String getFtmCtiOut1Enable() {
        return "FTM_CTI_OUT_1_ENABLE";
    }

    public String getFtmCtiOut2Enable() {
        return "FTM_CTI_OUT_2_ENABLE";
    }

    public String getFtmCtiOut3Enable() {
        return "FTM_CTI_OUT_3_ENABLE";
    }

    public String getGemTsuClockPair() {
        return "GEM_TSU_CLOCK_PAIR";
    }

    public String getGemTsuEnable() {
        return "GEM_TSU_ENABLE";
    }

    public String getGemTsuIO() {
        return "GEM_TSU_IO";
    }

    public String getGenIpi0Enable() {
        return "GEN_IPI_0_ENABLE";
    }

    public String getGenIpi0Master() {
        return "GEN_IPI_0_MASTER";
    }

    public String getGenIpi1Enable() {
        return "GEN_IPI_1_ENABLE";
    }

    public String getGenIpi1Master() {
        return "GEN_IPI_1_MASTER";
    }

    public String getGenIpi2Enable() {
        return "GEN_IPI_2_ENABLE";
    }

    public String getGenIpi2Master() {
        return "GEN_IPI_2_MASTER";
    }

    public String getGenIpi3Enable() {
        return "GEN_IPI_3_ENABLE";
    }

    public String getGenIpi3Master() {
        return "GEN_IPI_3_MASTER";
    }

    public String getGenIpi4Enable() {
        return "GEN_IPI_4_ENABLE";
    }

    public String getGenIpi4Master() {
        return "GEN_IPI_4_MASTER";
    }

    public String getGenIpi5Enable() {
        return "GEN_IPI_5_ENABLE";
    }

    public String getGenIpi5Master() {
        return "GEN_IPI_5_MASTER";
    }

    public String getGenIpi6Enable() {
        return "GEN_IPI_6_ENABLE";
    }

    public String getGenIpi6Master() {
        return "GEN_IPI_6_MASTER";
    }

    public String getGenIpiPmcEnable() {
        return "GEN_IPI_PMC_ENABLE";
    }

    public String getGenIpiPmcMaster() {
        return "GEN_IPI_PMC_MASTER";
    }

    public String getGenIpiPmcNoBufEnable() {
        return "GEN_IPI_PMC_NO_BUF_ENABLE";
    }

    public String getGenIpiPmcNoBufMaster() {
        return "GEN_IPI_PMC_NO_BUF_MASTER";
    }

    public String getGenIpiPsmEnable() {
        return "GEN_IPI_PSM_ENABLE";
    }

    public String getGenIpiPsmMaster() {
        return "GEN_IPI_PSM_MASTER";
    }

    public String getGlitchDepthSensitivity() {
        return "GLITCH_DEPTH_SENSITIVITY";
    }

    public String getGlitchMinPulseWidth() {
        return "GLITCH_MIN_PULSE_WIDTH";
    }

    public String getGlitchType() {
        return "GLITCH_TYPE";
    }

    public String getGlitchVccPmcValue() {
        return "GLITCH_VCC_PMC_VALUE";
    }

    public String getGtRefClk() {
        return "GT_REF_CLK";
    }

    public String getHsdp0RefClk() {
        return "HSDP_0_REF_CLK";
    }

    public String getHsdp1RefClk() {
        return "HSDP_1_REF_CLK";
    }

    public String getHsdpIngressTraffic() {
        return "HSDP_INGRESS_TRAFFIC";
    }

    public String getHsdpMode() {
        return "HSDP_MODE";
    }

    public String getI2c0ActualClkFreq() {
        return "I_2C_0_ACTUAL_CLK_FREQ";
    }

    public String getI2c0ClkFreq() {
        return "I_2C_0_CLK_FREQ";
    }

    public String getI2c0ClkSrc() {
        return "I_2C_0_CLK_SRC";
    }

    public String getI2c0Enable() {
        return "I_2C_0_ENABLE";
    }

    public String getI2c0IO() {
        return "I_2C_0_IO";
    }

    public String getI2c1ActualClkFreq() {
        return "I_2C_1_ACTUAL_CLK_FREQ";
    }

    public String getI2c1ClkFreq() {
        return "I_2C_1_CLK_FREQ";
    }

    public String getI2c1ClkSrc() {
        return "I_2C_1_CLK_SRC";
    }

    public String getI2c1Enable() {
        return "I_2C_1_ENABLE";
    }

    public String getI2c1IO() {
        return "I_2C_1_IO";
    }

    public String getI2cPmcActualClkFreq() {
        return "I_2C_PMC_ACTUAL_CLK_FREQ";
    }

    public String getI2cPmcClkFreq() {
        return "I_2C_PMC_CLK_FREQ";
    }

    public String getI2cPmcClkSrc() {
        return "I_2C_PMC_CLK_SRC";
    }

    public String getI2cPmcEnable() {
        return "I_2C_PMC_ENABLE";
    }

    public String getI2cPmcIO() {
        return "I_2C_PMC_IO";
    }

    public String getIrq0Enable() {
        return "IRQ_0_ENABLE";
    }

    public String getIrq10Enable() {
        return "IRQ_10_ENABLE";
    }

    public String getIrq11Enable() {
        return "IRQ_11_ENABLE";
    }

    public String getIrq12Enable() {
        return "IRQ_12_ENABLE";
    }

    public String getIrq13Enable() {
        return "IRQ_13_ENABLE";
    }

    public String getIrq14Enable() {
        return "IRQ_14_ENABLE";
    }

    public String getIrq15Enable() {
        return "IRQ_15_ENABLE";
    }

    public String getIrq1Enable() {
        return "IRQ_1_ENABLE";
    }

    public String getIrq2Enable() {
        return "IRQ_2_ENABLE";
    }

    public String getIrq3Enable() {
        return "IRQ_3_ENABLE";
    }

    public String getIrq4Enable() {
        return "IRQ_4_ENABLE";
    }

    public String getIrq5Enable() {
        return "IRQ_5_ENABLE";
    }

    public String getIrq6Enable() {
        return "IRQ_6_ENABLE";
    }

    public String getIrq7Enable() {
        return "IRQ_7_ENABLE";
    }

    public String getIrq8Enable() {
        return "IRQ_8_ENABLE";
    }

    public String getIrq9Enable() {
        return "IRQ_9_ENABLE";
    }

    public String getIrqFpdEnable() {
        return "IRQ_FPD_ENABLE";
    }

    public String getIrqLpdEnable() {
        return "IRQ_LPD_ENABLE";
    }

    public String getIrqPmcEnable() {
        return "IRQ_PMC_ENABLE";
    }

    public String getKatEnable() {
        return "KAT_ENABLE";
    }

    public String getMAxiGP0() {
        return "M_AXI_GP_0";
    }

    public String getMAxiGP0DataWidth() {
        return "M_AXI_GP_0_DATA_WIDTH";
    }

    public String getMAxiGP2() {
        return "M_AXI_GP_2";
    }

    public String getMAxiGP2DataWidth() {
        return "M_AXI_GP_2_DATA_WIDTH";
    }

    public String getManualClockEnable() {
        return "MANUAL_CLOCK_ENABLE";
    }

    public String getNPIReqFreq() {
        return "NPI_REQ_FREQ";
    }

    public String getNoCToPmc() {
        return "NO_C_TO_PMC";
    }

    public String getNoCToPsCci0() {
        return "NO_C_TO_PS_CCI_0";
    }

    public String getNoCToPsCci1() {
        return "NO_C_TO_PS_CCI_1";
    }

    public String getNoCToPsNci0() {
        return "NO_C_TO_PS_NCI_0";
    }

    public String getNoCToPsNci1() {
        return "NO_C_TO_PS_NCI_1";
    }

    public String getNpllClkOutDiv() {
        return "NPLL_CLK_OUT_DIV";
    }

    public String getNpllDivisor() {
        return "NPLL_DIVISOR";
    }

    public String getNpllFbDiv() {
        return "NPLL_FB_DIV";
    }

    public String getNpllSource() {
        return "NPLL_SOURCE";
    }

    public String getOspiActClk() {
        return "OSPI_ACT_CLK";
    }

    public String getOspiClkSrc() {
        return "OSPI_CLK_SRC";
    }

    public String getOspiEnable() {
        return "OSPI_ENABLE";
    }

    public String getOspiMode() {
        return "OSPI_MODE";
    }

    public String getOspiRefClk() {
        return "OSPI_REF_CLK";
    }

    public String getOspiResetEnable() {
        return "OSPI_RESET_ENABLE";
    }

    public String getOspiResetIO() {
        return "OSPI_RESET_IO";
    }

    public String getPLERR0() {
        return "PLERR_0";
    }

    public String getPLERR1() {
        return "PLERR_1";
    }

    public String getPLERR2() {
        return "PLERR_2";
    }

    public String getPLERR3() {
        return "PLERR_3";
    }

    public String getPcieEpReset1IO() {
        return "PCIE_EP_RESET_1_IO";
    }

    public String getPcieEpReset2IO() {
        return "PCIE_EP_RESET_2_IO";
    }

    public String getPcieResetEnable() {
        return "PCIE_RESET_ENABLE";
    }

    public String getPcieRootReset1Dir() {
        return "PCIE_ROOT_RESET_1_DIR";
    }

    public String getPcieRootReset1IO() {
        return "PCIE_ROOT_RESET_1_IO";
    }

    public String getPcieRootReset2Dir() {
        return "PCIE_ROOT_RESET_2_DIR";
    }

    public String getPcieRootReset2IO() {
        return "PCIE_ROOT_RESET_2_IO";
    }

    public String getPcieSecondaryEnable() {
        return "PCIE_SECONDARY_ENABLE";
    }

    public String getPmcGpioEmioEnable() {
        return "PMC_GPIO_EMIO_ENABLE";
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

    public String getPmcPlAltRefClkFreq() {
        return "PMC_PL_ALT_REF_CLK_FREQ";
    }

    public String getPmcRefClkFreq() {
        return "PMC_REF_CLK_FREQ";
    }

    public String getPmcToNoC() {
        return "PMC_TO_NO_C";
    }

    public String getPowerA72ActiveBlocks() {
        return "POWER_A_72_ACTIVE_BLOCKS";
    }

    public String getPowerA72Load() {
        return "POWER_A_72_LOAD";
    }

    public String getPowerPmcBank0IO() {
        return "POWER_PMC_BANK_0_IO";
    }

    public String getPowerPmcBank1IO() {
        return "POWER_PMC_BANK_1_IO";
    }

    public String getPowerPmcCoreSubsystemLoad() {
        return "POWER_PMC_CORE_SUBSYSTEM_LOAD";
    }

    public String getPowerPsBank2IO() {
        return "POWER_PS_BANK_2_IO";
    }

    public String getPowerPsBank3IO() {
        return "POWER_PS_BANK_3_IO";
    }

    public String getPowerPsFpdInterconnectLoad() {
        return "POWER_PS_FPD_INTERCONNECT_LOAD";
    }

    public String getPowerPsLpdInterconnectLoad() {
        return "POWER_PS_LPD_INTERCONNECT_LOAD";
    }

    public String getPowerPsOcmActiveBlocks() {
        return "POWER_PS_OCM_ACTIVE_BLOCKS";
    }

    public String getPowerPsTcmActiveBlocks() {
        return "POWER_PS_TCM_ACTIVE_BLOCKS";
    }

    public String getPowerR5ActiveBlocks() {
        return "POWER_R_5_ACTIVE_BLOCKS";
    }

    public String getPowerR5Load() {
        return "POWER_R_5_LOAD";
    }

    public String getPpllClkOutDiv() {
        return "PPLL_CLK_OUT_DIV";
    }

    public String getPpllDivisor() {
        return "PPLL_DIVISOR";
    }

    public String getPpllFbDiv() {
        return "PPLL_FB_DIV";
    }

    public String getPpllSource() {
        return "PPLL_SOURCE";
    }

    public String getProcEventBusEnable() {
        return "PROC_EVENT_BUS_ENABLE";
    }

    public String getPsFabricResets() {
        return "PS_FABRIC_RESETS";
    }

    public String getPsGpioEmioEnable() {
        return "PS_GPIO_EMIO_ENABLE";
    }

    public String getPsGpioEmioWidth() {
        return "PS_GPIO_EMIO_WIDTH";
    }

    public String getPsPcie1PeripheralEnable() {
        return "PS_PCIE_1_PERIPHERAL_ENABLE";
    }

    public String getPsPcie2PeripheralEnable() {
        return "PS_PCIE_2_PERIPHERAL_ENABLE";
    }

    public String getPsPlCtiInput0() {
        return "PS_PL_CTI_INPUT_0";
    }

    public String getPsPlCtiInput1() {
        return "PS_PL_CTI_INPUT_1";
    }

    public String getPsPlCtiInput2() {
        return "PS_PL_CTI_INPUT_2";
    }

    public String getPsPlCtiInput3() {
        return "PS_PL_CTI_INPUT_3";
    }

    public String getPsPlCtiOutput0() {
        return "PS_PL_CTI_OUTPUT_0";
    }

    public String getPsPlCtiOutput1() {
        return "PS_PL_CTI_OUTPUT_1";
    }

    public String getPsPlCtiOutput2() {
        return "PS_PL_CTI_OUTPUT_2";
    }

    public String getPsPlCtiOutput3() {
        return "PS_PL_CTI_OUTPUT_3";
    }

    public String getPsPlStmEnable() {
        return "PS_PL_STM_ENABLE";
    }

    public String getPsPlTraceAtbEnable() {
        return "PS_PL_TRACE_ATB_ENABLE";
    }

    public String getPsPlTracePeripheralEnable() {
        return "PS_PL_TRACE_PERIPHERAL_ENABLE";
    }

    public String getPsPlTracePeripheralIO() {
        return "PS_PL_TRACE_PERIPHERAL_IO";
    }

    public String getPsPlTracePeripheralIOType() {
        return "PS_PL_TRACE_PERIPHERAL_IO_TYPE";
    }

    public String getPsPlTraceWidth() {
        return "PS_PL_TRACE_WIDTH";
    }

    public String getPsToNoCCci() {
        return "PS_TO_NO_C_CCI";
    }

    public String getPsToNoCNci0() {
        return "PS_TO_NO_C_NCI_0";
    }

    public String getPsToNoCNci1() {
        return "PS_TO_NO_C_NCI_1";
    }

    public String getQspiActClk() {
        return "QSPI_ACT_CLK";
    }

    public String getQspiBaudRateDiv() {
        return "QSPI_BAUD_RATE_DIV";
    }

    public String getQspiClkSrc() {
        return "QSPI_CLK_SRC";
    }

    public String getQspiDataMode() {
        return "QSPI_DATA_MODE";
    }

    public String getQspiEnable() {
        return "QSPI_ENABLE";
    }

    public String getQspiLoopbackClkEnable() {
        return "QSPI_LOOPBACK_CLK_ENABLE";
    }

    public String getQspiLoopbackClkIO() {
        return "QSPI_LOOPBACK_CLK_IO";
    }

    public String getQspiMode() {
        return "QSPI_MODE";
    }

    public String getQspiRefClk() {
        return "QSPI_REF_CLK";
    }

    public String getQuadQ0L0Usage() {
        return "QUAD_Q_0_L_0_USAGE";
    }

    public String getQuadQ0L1Usage() {
        return "QUAD_Q_0_L_1_USAGE";
    }

    public String getQuadQ0L2Usage() {
        return "QUAD_Q_0_L_2_USAGE";
    }

    public String getQuadQ0L3Usage() {
        return "QUAD_Q_0_L_3_USAGE";
    }

    public String getQuadQ1L0Usage() {
        return "QUAD_Q_1_L_0_USAGE";
    }

    public String getQuadQ1L1Usage() {
        return "QUAD_Q_1_L_1_USAGE";
    }

    public String getQuadQ1L2Usage() {
        return "QUAD_Q_1_L_2_USAGE";
    }

    public String getQuadQ1L3Usage() {
        return "QUAD_Q_1_L_3_USAGE";
    }

    public String getQuadQ2L0Usage() {
        return "QUAD_Q_2_L_0_USAGE";
    }

    public String getQuadQ2L1Usage() {
        return "QUAD_Q_2_L_1_USAGE";
    }

    public String getQuadQ2L2Usage() {
        return "QUAD_Q_2_L_2_USAGE";
    }

    public String getQuadQ2L3Usage() {
        return "QUAD_Q_2_L_3_USAGE";
    }

    public String getQuadQ3L0Usage() {
        return "QUAD_Q_3_L_0_USAGE";
    }

    public String getQuadQ3L1Usage() {
        return "QUAD_Q_3_L_1_USAGE";
    }

    public String getQuadQ3L2Usage() {
        return "QUAD_Q_3_L_2_USAGE";
    }

    public String getQuadQ3L3Usage() {
        return "QUAD_Q_3_L_3_USAGE";
    }

    public String getRedKeyClearEnable() {
        return "RED_KEY_CLEAR_ENABLE";
    }

    public String getRpllClkOutDiv() {
        return "RPLL_CLK_OUT_DIV";
    }

    public String getRpllDivisor() {
        return "RPLL_DIVISOR";
    }

    public String getRpllFbDiv() {
        return "RPLL_FB_DIV";
    }

    public String getRpllSource() {
        return "RPLL_SOURCE";
    }

    public String getRpuEventEnable() {
        return "RPU_EVENT_ENABLE";
    }

    public String getRpuInterruptEnable() {
        return "RPU_INTERRUPT_ENABLE";
    }

    public String getRpuToNoC() {
        return "RPU_TO_NO_C";
    }

    public String getSAxiAce() {
        return "S_AXI_ACE";
    }

    public String getSAxiAcp() {
        return "S_AXI_ACP";
    }

    public String getSAxiGP0() {
        return "S_AXI_GP_0";
    }

    public String getSAxiGP0DataWidth() {
        return "S_AXI_GP_0_DATA_WIDTH";
    }

    public String getSAxiGP2() {
        return "S_AXI_GP_2";
    }

    public String getSAxiGP2DataWidth() {
        return "S_AXI_GP_2_DATA_WIDTH";
    }

    public String getSAxiGP4() {
        return "S_AXI_GP_4";
    }

    public String getSAxiGP4DataWidth() {
        return "S_AXI_GP_4_DATA_WIDTH";
    }

    public String getSD0Clk100SdrOtap() {
        return "SD_0_CLK_100_SDR_OTAP";
    }

    public String getSD0Clk200SdrOtap() {
        return "SD_0_CLK_200_SDR_OTAP";
    }

    public String getSD0Clk50DdrItap() {
        return "SD_0_CLK_50_DDR_ITAP";
    }

    public String getSD0Clk50DdrOtap() {
        return "SD_0_CLK_50_DDR_OTAP";
    }

    public String getSD0Clk50SdrItap() {
        return "SD_0_CLK_50_SDR_ITAP";
    }

    public String getSD0Clk50SdrOtap() {
        return "SD_0_CLK_50_SDR_OTAP";
    }

    public String getSD1Clk100SdrOtap() {
        return "SD_1_CLK_100_SDR_OTAP";
    }

    public String getSD1Clk200SdrOtap() {
        return "SD_1_CLK_200_SDR_OTAP";
    }

    public String getSD1Clk50DdrItap() {
        return "SD_1_CLK_50_DDR_ITAP";
    }

    public String getSD1Clk50DdrOtap() {
        return "SD_1_CLK_50_DDR_OTAP";
    }

    public String getSD1Clk50SdrItap() {
        return "SD_1_CLK_50_SDR_ITAP";
    }

    public String getSD1Clk50SdrOtap() {
        return "SD_1_CLK_50_SDR_OTAP";
    }

    public String getSd0ActClk() {
        return "SD_0_ACT_CLK";
    }

    public String getSd0BusPowerEnable() {
        return "SD_0_BUS_POWER_ENABLE";
    }

    public String getSd0BusPowerIO() {
        return "SD_0_BUS_POWER_IO";
    }

    public String getSd0ClkSrc() {
        return "SD_0_CLK_SRC";
    }

    public String getSd0DataTransferWidth() {
        return "SD_0_DATA_TRANSFER_WIDTH";
    }

    public String getSd0DetectEnable() {
        return "SD_0_DETECT_ENABLE";
    }

    public String getSd0DetectIO() {
        return "SD_0_DETECT_IO";
    }

    public String getSd0Enable() {
        return "SD_0_ENABLE";
    }

    public String getSd0IO() {
        return "SD_0_IO";
    }

    public String getSd0RefClk() {
        return "SD_0_REF_CLK";
    }

    public String getSd0ResetEnable() {
        return "SD_0_RESET_ENABLE";
    }

    public String getSd0ResetIO() {
        return "SD_0_RESET_IO";
    }

    public String getSd0SlotType() {
        return "SD_0_SLOT_TYPE";
    }

    public String getSd0WpEnable() {
        return "SD_0_WP_ENABLE";
    }

    public String getSd0WpIO() {
        return "SD_0_WP_IO";
    }

    public String getSd1ActClk() {
        return "SD_1_ACT_CLK";
    }

    public String getSd1BusPowerEnable() {
        return "SD_1_BUS_POWER_ENABLE";
    }

    public String getSd1BusPowerIO() {
        return "SD_1_BUS_POWER_IO";
    }

    public String getSd1ClkSrc() {
        return "SD_1_CLK_SRC";
    }

    public String getSd1DataTransferWidth() {
        return "SD_1_DATA_TRANSFER_WIDTH";
    }

    public String getSd1DetectEnable() {
        return "SD_1_DETECT_ENABLE";
    }

    public String getSd1DetectIO() {
        return "SD_1_DETECT_IO";
    }

    public String getSd1Enable() {
        return "SD_1_ENABLE";
    }

    public String getSd1IO() {
        return "SD_1_IO";
    }

    public String getSd1RefClk() {
        return "SD_1_REF_CLK";
    }

    public String getSd1ResetEnable() {
        return "SD_1_RESET_ENABLE";
    }

    public String getSd1ResetIO() {
        return "SD_1_RESET_IO";
    }

    public String getSd1SlotType() {
        return "SD_1_SLOT_TYPE";
    }

    public String getSd1WpEnable() {
        return "SD_1_WP_ENABLE";
    }

    public String getSd1WpIO() {
        return "SD_1_WP_IO";
    }

    public String getSmapEnable() {
        return "SMAP_ENABLE";
    }

    public String getSmapIO() {
        return "SMAP_IO";
    }

    public String getSmapSecondaryEnable() {
        return "SMAP_SECONDARY_ENABLE";
    }

    public String getSpi0ActualClkFreq() {
        return "SPI_0_ACTUAL_CLK_FREQ";
    }

    public String getSpi0ClkFreq() {
        return "SPI_0_CLK_FREQ";
    }

    public String getSpi0ClkSrc() {
        return "SPI_0_CLK_SRC";
    }

    public String getSpi0Enable() {
        return "SPI_0_ENABLE";
    }

    public String getSpi0IO() {
        return "SPI_0_IO";
    }

    public String getSpi0Ss0Enable() {
        return "SPI_0_SS_0_ENABLE";
    }

    public String getSpi0Ss0IO() {
        return "SPI_0_SS_0_IO";
    }

    public String getSpi0Ss1Enable() {
        return "SPI_0_SS_1_ENABLE";
    }

    public String getSpi0Ss1IO() {
        return "SPI_0_SS_1_IO";
    }

    public String getSpi0Ss2Enable() {
        return "SPI_0_SS_2_ENABLE";
    }

    public String getSpi0Ss2IO() {
        return "SPI_0_SS_2_IO";
    }

    public String getSpi1ActualClkFreq() {
        return "SPI_1_ACTUAL_CLK_FREQ";
    }

    public String getSpi1ClkFreq() {
        return "SPI_1_CLK_FREQ";
    }

    public String getSpi1ClkSrc() {
        return "SPI_1_CLK_SRC";
    }

    public String getSpi1Enable() {
        return "SPI_1_ENABLE";
    }

    public String getSpi1IO() {
        return "SPI_1_IO";
    }

    public String getSpi1Ss0Enable() {
        return "SPI_1_SS_0_ENABLE";
    }

    public String getSpi1Ss0IO() {
        return "SPI_1_SS_0_IO";
    }

    public String getSpi1Ss1Enable() {
        return "SPI_1_SS_1_ENABLE";
    }

    public String getSpi1Ss1IO() {
        return "SPI_1_SS_1_IO";
    }

    public String getSpi1Ss2Enable() {
        return "SPI_1_SS_2_ENABLE";
    }

    public String getSpi1Ss2IO() {
        return "SPI_1_SS_2_IO";
    }

    public String getSysMonAlarms() {
        return "SYS_MON_ALARMS";
    }

    public String getSysMonCustomPreset() {
        return "SYS_MON_CUSTOM_PRESET";
    }

    public String getSysMonDeviceOverTempLower() {
        return "SYS_MON_DEVICE_OVER_TEMP_LOWER";
    }

    public String getSysMonDeviceOverTempUpper() {
        return "SYS_MON_DEVICE_OVER_TEMP_UPPER";
    }

    public String getSysMonDeviceTempLower() {
        return "SYS_MON_DEVICE_TEMP_LOWER";
    }

    public String getSysMonDeviceTempUpper() {
        return "SYS_MON_DEVICE_TEMP_UPPER";
    }

    public String getSysMonEnableIntVolMonitor() {
        return "SYS_MON_ENABLE_INT_VOL_MONITOR";
    }

    public String getSysMonI2CPeriIO() {
        return "SYS_MON_I_2_C_PERI_IO";
    }

    public String getSysMonInterfaceToUse() {
        return "SMON_INTERFACE_TO_USE";
    }

    public String getSysMonPMBusAddress() {
        return "SYS_MON_PM_BUS_ADDRESS";
    }

    public String getSysMonPMBusUnRestricted() {
        return "SYS_MON_PM_BUS_UN_RESTRICTED";
    }

    public String getSysMonRefSrc() {
        return "SYS_MON_REF_SRC";
    }

    public String getSysMonTempAlarmType() {
        return "SYS_MON_TEMP_ALARM_TYPE";
    }

    public String getSysVolAvgSamples() {
        return "SYS_VOL_AVG_SAMPLES";
    }

    public String getTamperEXTIO() {
        return "TAMPER_EXTIO";
    }

    public String getTamperEXTMIOEnable() {
        return "TAMPER_EXTMIO_ENABLE";
    }

    public String getTamperEXTMIOEraseBram() {
        return "TAMPER_EXTMIO_ERASE_BRAM";
    }

    public String getTamperEXTMIOResponse() {
        return "TAMPER_EXTMIO_RESPONSE";
    }

    public String getTamperGLITCHDETECTEnable() {
        return "TAMPER_GLITCHDETECT_ENABLE";
    }

    public String getTamperGLITCHDETECTEraseBram() {
        return "TAMPER_GLITCHDETECT_ERASE_BRAM";
    }

    public String getTamperGLITCHDETECTResponse() {
        return "TAMPER_GLITCHDETECT_RESPONSE";
    }

    public String getTamperJtagDetectEnable() {
        return "TAMPER_JTAG_DETECT_ENABLE";
    }

    public String getTamperJtagDetectEraseBram() {
        return "TAMPER_JTAG_DETECT_ERASE_BRAM";
    }

    public String getTamperJtagDetectResponse() {
        return "TAMPER_JTAG_DETECT_RESPONSE";
    }

    public String getTamperSUP0TO31Enable() {
        return "TAMPER_SUP_0_TO_31_ENABLE";
    }

    public String getTamperSUP0TO31EraseBram() {
        return "TAMPER_SUP_0_TO_31_ERASE_BRAM";
    }

    public String getTamperSUP0TO31Response() {
        return "TAMPER_SUP_0_TO_31_RESPONSE";
    }

    public String getTamperSUP128TO151Enable() {
        return "TAMPER_SUP_128_TO_151_ENABLE";
    }

    public String getTamperSUP128TO151EraseBram() {
        return "TAMPER_SUP_128_TO_151_ERASE_BRAM";
    }

    public String getTamperSUP128TO151Response() {
        return "TAMPER_SUP_128_TO_151_RESPONSE";
    }

    public String getTamperSUP32TO63Enable() {
        return "TAMPER_SUP_32_TO_63_ENABLE";
    }

    public String getTamperSUP32TO63EraseBram() {
        return "TAMPER_SUP_32_TO_63_ERASE_BRAM";
    }

    public String getTamperSUP32TO63Response() {
        return "TAMPER_SUP_32_TO_63_RESPONSE";
    }

    public String getTamperSUP64TO95Enable() {
        return "TAMPER_SUP_64_TO_95_ENABLE";
    }

    public String getTamperSUP64TO95EraseBram() {
        return "TAMPER_SUP_64_TO_95_ERASE_BRAM";
    }

    public String getTamperSUP64TO95Response() {
        return "TAMPER_SUP_64_TO_95_RESPONSE";
    }

    public String getTamperSUP96TO127Enable() {
        return "TAMPER_SUP_96_TO_127_ENABLE";
    }

    public String getTamperSUP96TO127EraseBram() {
        return "TAMPER_SUP_96_TO_127_ERASE_BRAM";
    }

    public String getTamperSUP96TO127Response() {
        return "TAMPER_SUP_96_TO_127_RESPONSE";
    }

    public String getTamperTempEnable() {
        return "TAMPER_TEMP_ENABLE";
    }

    public String getTamperTempEraseBram() {
        return "TAMPER_TEMP_ERASE_BRAM";
    }

    public String getTamperTempResponse() {
        return "TAMPER_TEMP_RESPONSE";
    }

    public String getTamperTriggerEnable() {
        return "TAMPER_TRIGGER_ENABLE";
    }

    public String getTamperTriggerEraseBram() {
        return "TAMPER_TRIGGER_ERASE_BRAM";
    }

    public String getTamperTriggerResponse() {
        return "TAMPER_TRIGGER_RESPONSE";
    }

    public String getTamperVCCIODIOBEnable() {
        return "TAMPER_VCCIODIOB_ENABLE";
    }

    public String getTamperVCCIODIOBEraseBram() {
        return "TAMPER_VCCIODIOB_ERASE_BRAM";
    }

    public String getTamperVCCIODIOBResponse() {
        return "TAMPER_VCCIODIOB_RESPONSE";
    }

    public String getTtc0ActualClkFreq() {
        return "TTC_0_ACTUAL_CLK_FREQ";
    }

    public String getTtc0ClkEnable() {
        return "TTC_0_CLK_ENABLE";
    }

    public String getTtc0ClkFreq() {
        return "TTC_0_CLK_FREQ";
    }

    public String getTtc0ClkSrc() {
        return "TTC_0_CLK_SRC";
    }

    public String getTtc0ClockIO() {
        return "TTC_0_CLOCK_IO";
    }

    public String getTtc0Enable() {
        return "TTC_0_ENABLE";
    }

    public String getTtc0WaveoutEnable() {
        return "TTC_0_WAVEOUT_ENABLE";
    }

    public String getTtc0WaveoutIO() {
        return "TTC_0_WAVEOUT_IO";
    }

    public String getTtc1ActualClkFreq() {
        return "TTC_1_ACTUAL_CLK_FREQ";
    }

    public String getTtc1ClkEnable() {
        return "TTC_1_CLK_ENABLE";
    }

    public String getTtc1ClkFreq() {
        return "TTC_1_CLK_FREQ";
    }

    public String getTtc1ClkSrc() {
        return "TTC_1_CLK_SRC";
    }

    public String getTtc1ClockIO() {
        return "TTC_1_CLOCK_IO";
    }

    public String getTtc1Enable() {
        return "TTC_1_ENABLE";
    }

    public String getTtc1WaveoutEnable() {
        return "TTC_1_WAVEOUT_ENABLE";
    }

    public String getTtc1WaveoutIO() {
        return "TTC_1_WAVEOUT_IO";
    }

    public String getTtc2ActualClkFreq() {
        return "TTC_2_ACTUAL_CLK_FREQ";
    }

    public String getTtc2ClkEnable() {
        return "TTC_2_CLK_ENABLE";
    }

    public String getTtc2ClkFreq() {
        return "TTC_2_CLK_FREQ";
    }

    public String getTtc2ClkSrc() {
        return "TTC_2_CLK_SRC";
    }

    public String getTtc2ClockIO() {
        return "TTC_2_CLOCK_IO";
    }

    public String getTtc2Enable() {
        return "TTC_2_ENABLE";
    }

    public String getTtc2WaveoutEnable() {
        return "TTC_2_WAVEOUT_ENABLE";
    }

    public String getTtc2WaveoutIO() {
        return "TTC_2_WAVEOUT_IO";
    }

    public String getTtc3ActualClkFreq() {
        return "TTC_3_ACTUAL_CLK_FREQ";
    }

    public String getTtc3ClkEnable() {
        return "TTC_3_CLK_ENABLE";
    }

    public String getTtc3ClkFreq() {
        return "TTC_3_CLK_FREQ";
    }

    public String getTtc3ClkSrc() {
        return "TTC_3_CLK_SRC";
    }

    public String getTtc3ClockIO() {
        return "TTC_3_CLOCK_IO";
    }

    public String getTtc3Enable() {
        return "TTC_3_ENABLE";
    }

    public String getTtc3WaveoutEnable() {
        return "TTC_3_WAVEOUT_ENABLE";
    }

    public String getTtc3WaveoutIO() {
        return "TTC_3_WAVEOUT_IO";
    }

    public String getUart0ActualClkFreq() {
        return "UART_0_ACTUAL_CLK_FREQ";
    }

    public String getUart0BaudRate() {
        return "UART_0_BAUD_RATE";
    }

    public String getUart0ClkFreq() {
        return "UART_0_CLK_FREQ";
    }

    public String getUart0ClkSrc() {
        return "UART_0_CLK_SRC";
    }

    public String getUart0Enable() {
        return "UART_0_ENABLE";
    }

    public String getUart0IO() {
        return "UART_0_IO";
    }

    public String getUart0RtcCtsIO() {
        return "UART_0_RTC_CTS_IO";
    }

    public String getUart0RtsCtsEnable() {
        return "UART_0_RTS_CTS_ENABLE";
    }

    public String getUart1ActualClkFreq() {
        return "UART_1_ACTUAL_CLK_FREQ";
    }

    public String getUart1BaudRate() {
        return "UART_1_BAUD_RATE";
    }

    public String getUart1ClkFreq() {
        return "UART_1_CLK_FREQ";
    }

    public String getUart1ClkSrc() {
        return "UART_1_CLK_SRC";
    }

    public String getUart1Enable() {
        return "UART_1_ENABLE";
    }

    public String getUart1IO() {
        return "UART_1_IO";
    }

    public String getUart1RtcCtsIO() {
        return "UART_1_RTC_CTS_IO";
    }

    public String getUart1RtsCtsEnable() {
        return "UART_1_RTS_CTS_ENABLE";
    }

    public String getUsbEnable() {
        return "USB_ENABLE";
    }

    public String getUsbIO() {
        return "USB_IO";
    }

    public String getWdtEnable() {
        return "WDT_ENABLE";
    }

    public String getWdtIO() {
        return "WDT_IO";
    }

    public String getWdtPeriod() {
        return "WDT_PERIOD";
    }

    public String getWwdt0ActualClkFreq() {
        return "WWDT_0_ACTUAL_CLK_FREQ";
    }

    public String getWwdt0ClkFreq() {
        return "WWDT_0_CLK_FREQ";
    }

    public String getWwdt0ClockIO() {
        return "WWDT_0_CLOCK_IO";
    }

    public String getWwdt0Enable() {
        return "WWDT_0_ENABLE";
    }

    public String getWwdt0IO() {
        return "WWDT_0_IO";
    }

    public String getWwdt1ActualClkFreq() {
        return "WWDT_1_ACTUAL_CLK_FREQ";
    }

    public String getWwdt1ClkFreq() {
        return "WWDT_1_CLK_FREQ";
    }

    public String getWwdt1ClockIO() {
        return "WWDT_1_CLOCK_IO";
    }

    public String getWwdt1Enable() {
        return "WWDT_1_ENABLE";
    }

    public String getWwdt1IO() {
        return "WWDT_1_IO";
    }

    public String getXilSemAdvPmcGpoEnable() {
        return "XIL_SEM_ADV_PMC_GPO_ENABLE";
    }

    public String getXilSemConfigMemScan() {
        return "XIL_SEM_CONFIG_MEM_SCAN";
    }

    public String getXilSemConfigNpiScan() {
        return "XIL_SEM_CONFIG_NPI_SCAN";
    }

    public String getXilSemConfigNpiScanInterval() {
        return "XIL_SEM_CONFIG_NPI_SCAN_INTERVAL";
    }

    public String getXilSemConfigNpiScanStrategy() {
        return "XIL_SEM_CONFIG_NPI_SCAN_STRATEGY";
    }

    public String getXilSemCramScanStrategy() {
        return "XIL_SEM_CRAM_SCAN_STRATEGY";
    }

    public String getXilSemErrorHandleOptions() {
        return "XIL_SEM_ERROR_HANDLE_OPTIONS";
    }

    public String getXilSemMemEccSw() {
        return "XIL_SEM_MEM_ECC_SW";
    }

    public String getXilSemNpiChecksumSw() {
        return "XIL_SEM_NPI_CHECKSUM_SW";
    }
}
