package ui.customizerjni;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's IP catalogue, as far as the sub-cores go: the parameters (type, default,
 * range, choices) that an IP of a sub-core VLNV gets when Tcl create_ip makes it, for the sub-core
 * names the program knows (the processing systems pspmc, pmcps, psxl and ps11, and mmi and cpm6).
 * An entry lists its parameters in the XML form of HACGCModelData; the processing systems share one.
 */
final class HACGCIpCatalog
{
    /** Where a peripheral's signals go: the fabric, or pins of the PMC or PS MIO banks. */
    private static final String IO = "EMIO,PMC_MIO 0 .. 1,PS_MIO 0 .. 1";

    private static final String PLL = "<param name='%1$s_CTRL_SRCSEL' value='REF_CLK'/><param name='%1$s_CTRL_FBDIV' type='long' value='72' min='1'/>"
        + "<param name='%1$s_CTRL_CLKOUTDIV' type='long' value='2' min='1'/><param name='%1$s_TO_XPD_CTRL_DIVISOR0' type='long' value='1' min='1'/>";

    private static final String PS = "<ip names='pspmc pspmcx pmcps psxl ps11' hybrid='true'><page name='Page_0' display='Page 0'>"
        + String.format(PLL, "PS_CRF_APLL") + String.format(PLL, "PMC_CRP_NPLL") + String.format(PLL, "PS_CRL_RPLL") + String.format(PLL, "PMC_CRP_PPLL")
        + String.format(PLL, "PS_CRF_APLL1") + String.format(PLL, "PS_CRF_APLL2") + String.format(PLL, "PS_CRF_FLXPLL")
        + "<param name='PMC_REF_CLK_FREQMHZ' type='float' value='33.333' min='1' max='1000'/>"
        + "<param name='PMC_PL_ALT_REF_CLK_FREQMHZ' type='float' value='33.333' min='1' max='1000'/>"
        + clocks("PMC_CRP_%s_REF_CTRL", "PPLL", "QSPI", "OSPI", "SDIO0", "SDIO1") + clocks("PS_CRL_%s_REF_CTRL", "IRO_CLK/4", "CAN0", "CAN1", "GEM0", "GEM1", "UART0", "UART1")
        + flags("PS_ADMA_CH%s_COHERENCY", "0", "1", "2", "3", "4", "5", "6", "7") + flags("PS_ADMA_CH%s_ROUTE_THROUGH_FPD", "0", "1", "2", "3", "4", "5", "6", "7")
        + flags("PS_ENET%s_COHERENCY", "0", "1") + flags("PS_ENET%s_ROUTE_THROUGH_FPD", "0", "1")
        + "<param name='PMC_QSPI_PERIPHERAL_PRIMARY_ENABLE' type='bool' value='0'/><param name='PMC_OSPI_PERIPHERAL_PRIMARY_ENABLE' type='bool' value='0'/>"
        + "<param name='PS_USE_FPD_CCI_NOC' type='bool' value='0'/><param name='PS_NUM_FABRIC_RESETS' type='long' value='1' min='0' max='4'/>"
        + "<param name='SMON_MEASUREMENT_COUNT' type='long' value='0' min='0'/>"
        + "<param name='SMON_INTERFACE_TO_USE' value='None' choices='None,I2C,PMBUS'/>"
        + "<param name='PS_CMN_CONFIG_MODE' value='Default' choices='Default,Custom'/>"
        + "<param name='PMC_QSPI_GRP_FBCLK_IO' value='PMC_MIO 6' choices='PMC_MIO 6,PMC_MIO 12'/>"
        + "<param name='SMON_ENABLE_INT_VOLTAGE_MONITORING' value='0' choices='0,1'/>"
        + pages() + "</page></ip>";

    /** The MMI sub-core's parameters that its pages (peripherals with their lane table, GPU, DP/DC) name. */
    private static final String MMI = "<ip names='mmi'><page name='Page_0' display='Page 0'>"
        + choice("None", "None,PCIe0_x4,PCIe0_x2_PCIe1_x2,10GbE_HSDP,PCIe0_x2_HSDP,PCIe0_x2_10GbE,PCIe0_x2,PCIe1_x2,10GbE,HSDP", "MDB5_GT")
        + choice("None", "None,USB,DP_X1_+_USB,DP_X2_+_USB,DP_X1,DP_X2,DP_X4", "UDH_GT") + params("string", "Lane[3]", "", "GEM_LANES_INT")
        + bools("USB_2_ENABLE", "USB_3_ENABLE", "MMI_10_GBE_MDIO_ENABLE", "GEM_EXT_FIFO_EN", "GEM_EXT_TSU_EN", "GEM_PTP_EN")
        + choice("10G", "2.5G,5G,10G", "MMI_10GBE_SPEED") + choice("Lane[3]", "Lane[1],Lane[3]", "GEM_LANES") + choice("EMIO", IO, "MMI_10GBE_MDIO", "MMI_DP_HPD")
        + choice("PS_TSU_CLK", "PS_TSU_CLK,PL_TSU_CLK", "MMI_10_GBE_TSU_CLK_SEL") + params("float", "250", "", "MMI_10_GBE_TSU_CLK_FREQMHZ")
        + choice("Endpoint", "Endpoint,Root Port", "MMI_PCIE0_PORT_TYPE", "MMI_PCIE1_PORT_TYPE")
        // GPU
        + bools("MMI_GPU_ENABLE") + choice("1", "1,2", "GPU_SLICES", "GPU_SLICE_0_CORES", "GPU_SLICE_1_CORES")
        + params("float", "600", "", "MMI_GPU_CLK_FREQMHZ") + choice("MMI_PLL", "MMI_PLL,PS_AXI_DMA_CLK", "MMI_GPU_CLK_SRC")
        // DP/DC
        + bools("DISPLAY_PORT_EN", "DP_ENABLE_BEFORE_PL", "HDCP_EN_1", "HDCP_EN_2", "EDP_EN", "MST_MODE_EN", "DPDC_STREAM_00_SDP_EN", "DPDC_STREAM_1_SDP_EN",
            "DPDC_STREAM_2_SDP_EN", "DPDC_STREAM_3_SDP_EN", "DC_LIVE_VIDEO_01_ALPHA_EN", "DC_LIVE_VIDEO_01_SDP_EN", "DC_FEEDBACK_EN", "DC_FEEDBACK_SDP_EN")
        + choice("4", "1,2,4", "DP_LANES") + choice("Functional", "Functional,Bypass", "DPDC_OPERATING_MODE")
        + choice("Non-Live", "Live,Non-Live", "DPDC_PRESENTATION_MODE") + choice("Native", "Native,AXI4-Stream", "DC_VIDEO_INTERFACE_MODE")
        + choice("1", "1,2,3,4", "DPDC_STREAMS") + choice("None", "None,Live Video 01,Live Video 02", "DC_LIVE_VIDEO_SELECT")
        + choice("Memory", "Memory,Live", each("DPDC_STREAM_%s_MODE", 4)) + choice("1", "1,2,4", each("DPDC_STREAM_%s_PIXEL_MODE", 4))
        + choice("None", "None,Stream0,Stream1,Stream2,Stream3", "DC_LIVE_VIDEO_01", "DC_LIVE_VIDEO_02", "DC_FEEDBACK_STREAM")
        + "</page></ip>";

    /** The CPM6 sub-core's parameters that its controller pages name, in their widgets and in their tables' cells. */
    private static final String CPM6 = "<ip names='cpm6'><page name='Page_0' display='Page 0'>" + cpm6("0") + cpm6("1") + "</page></ip>";

    /** A table cell's check box (true or false); the scale of a size; a BAR indicator. */
    private static final String CHECK = "true,false", SCALES = "Bytes,Kilobytes,Megabytes,Gigabytes", BARS = "BAR0,BAR1,BAR2,BAR3,BAR4,BAR5";

    /**
     * The parameters of CPM6 controller n's page: its widgets' (CPM6_CTRLn_..., CPM6_CXLn_...), and its tables' cells, for each
     * physical function (PF 0 to 7), virtual function group (VFG 0 to 7), BAR, inbound and outbound region (0 to 31), CXL
     * register locator (1 to 3) and HDM range (1 and 2).
     */
    private static String cpm6(String n)
    {
        String c = "CPM6_CTRL" + n + "_", x = "CPM6_CXL" + n + "_";
        String[] pfs = each(c + "PF%s_", 8), vfgs = each(c + "VFG%s_", 8), functions = concat(pfs, vfgs);
        // BARs: each has an enable, a size, its scale and AxCache[1]; the even ones 64 bit and prefetchable; those of the PFs and the first four VF groups a type
        String[] bars = concat(with(functions, each("BAR%s_", 6)), with(pfs, "EXP_ROM_")), even = with(functions, "BAR0_", "BAR2_", "BAR4_");
        String[] typed = with(concat(pfs, java.util.Arrays.copyOf(vfgs, 4)), each("BAR%s_", 6));
        String[] regions = concat(each(c + "INBOUND_REGION%s_", 32), each(c + "OUTBOUND_REGION%s_", 32));
        String[] locators = { x + "REGLOC1_", x + "REGLOC2_", x + "REGLOC3_" }, ranges = { x + "RANGE1_", x + "RANGE2_" };
        return widgets(c) + bools("CPM6_PL_AXIL_DBI" + n + "_IF") + bools(with(new String[] { x }, "BACK_INVALIDATE_EN", "CACHE_WRBACK_INVALIDATE_CAP_EN", "DRIFT_BUFFER_EN",
                "EMD_CAP_EN", "EMD_ERR_LOG_EN", "HDMDEC_A11TO8_INTERLEAVE_EN", "HDMDEC_A14TO12_INTERLEAVE_EN", "HDMDEC_POISON_ON_DEC_ERROR_EN", "HDM_DECODER_EN",
                "MEM_HWINIT_MODE", "NXM_CAP_EN", "RESET_CAP_EN", "RST_MEMCLR_CAP_EN", "SYNC_HEADER_BYPASS_EN", "VIRAL_CAP_EN"))
            + choice("KB", "KB,MB", x + "CACHE_SIZE_UNIT") + choice("1", "1,2", x + "HDM_COUNT") + choice("1", "1,2,3", x + "NUM_REGLOCS")
            + choice("10ms", "10ms,100ms,1s,10s", x + "RESET_TIMEOUT") + choice("Disabled", "Disabled,Enabled", x + "RX_PARITY", x + "TX_PARITY")
            + params("long", "0", "", x + "CACHE_SIZE", x + "EMD_MAX_SIZE")
            // the tables' cells: BARs
            + choice("false", CHECK, concat(with(bars, "EN", "AXCACHE"), with(even, "64BIT", "PREFETCHABLE"))) + choice("Memory", "Memory,IO", with(typed, "TYPE"))
            + params("long", "4", "", with(bars, "SIZE")) + choice("Kilobytes", SCALES, with(bars, "SCALE"))
            // IDs and class codes of the PFs, the VF groups' SR-IOV settings
            + params("string", "0000", "", with(pfs, "VEND_ID", "DEV_ID", "SUBSYS_VEND_ID", "SUBSYS_ID")) + params("string", "00", "", with(pfs, "REV_ID", "INTERFACE_VALUE"))
            + choice("false", CHECK, with(pfs, "USE_CODE_ASSISTANT")) + choice("Memory controller", "Mass storage controller,Network controller,Display controller,"
                + "Multimedia controller,Memory controller,Bridge device,Processor,Other", with(pfs, "BASE_CLASS")) + params("string", "05", "", with(pfs, "BASE_CLASS_VALUE"))
            + choice("Other", "RAM,Flash,Other", with(pfs, "SUB_CLASS_INTF")) + params("string", "80", "", with(pfs, "SUB_CLASS_VALUE"))
            + params("string", "058000", "", with(pfs, "CLASS_CODE")) + params("string", "0000", "", with(vfgs, "DEV_ID"))
            + params("long", "0", "", with(vfgs, "TOTAL_VFS", "FIRST_VF_OFFSET")) + params("string", "00000553", "", with(vfgs, "SUPPORTED_PAGE_SIZE"))
            // interrupts: a PF's INTx pin, the MSI and MSI-X of each PF and VF group
            + choice("NONE", "NONE,INTA,INTB,INTC,INTD", with(pfs, "INTX_PIN")) + choice("false", CHECK, with(functions, "MSI_EN", "MSIX_EN"))
            + choice("1", "1,2,4,8,16,32", with(functions, "MSI_VECTORS")) + params("long", "1", "", with(functions, "MSIX_VECTORS"))
            + params("string", "0", "", with(functions, "MSIX_TABLE_OFFSET", "MSIX_PBA_OFFSET")) + choice("BAR0", BARS, with(functions, "MSIX_BIR"))
            // address translation regions, CXL register locators and HDM ranges
            + params("string", "0", "", with(regions, "BASEADDR", "PCIEADDR")) + params("long", "4", "", with(regions, "SIZE")) + choice("Kilobytes", SCALES, with(regions, "SCALE"))
            + choice("BAR0", BARS, with(locators, "BIR")) + choice("Component", "Component,Device,CPMU", with(locators, "REG_TYPE")) + params("string", "0", "", with(locators, "OFFSET"))
            + params("string", "0", "", with(ranges, "SIZE", "BASE")) + choice("None", "None,256B,4KB", with(ranges, "INTERLEAVE"))
            + choice("1s", "1s,4s,16s,64s,256s", with(ranges, "ACTIVE_TIMEOUT"));
    }

    /** A CPM6 controller's widgets' parameters. */
    private static String widgets(String c)
    {
        return bools(with(new String[] { c }, "10B_TAG_EN", "14B_TAG_EN", "ACS_CAP_EN", "AER_ECRC_CAP_EN", "ARI_CAP_EN", "ASPM_L0S_SUPPORT", "ASPM_L1S_SUPPORT",
            "ATS_PRI_CAP_EN", "CFG_STATUS_IF", "COPY_CLASS_CODES", "COPY_IDS", "COPY_PF0_BAR_CONFIG", "COPY_VFG0_BAR_CONFIG", "DOE_CAP_EN", "DSN_CAP_EN", "ELBI_IF",
            "EXT_TAG_EN", "FLR_EN", "IDE_CAP_EN", "LANE_REVERSAL_EN", "LEGACY_EXT_PCIE_CFG_SPACE_EN", "LINK_DPA_EN", "LINK_IDE_EN", "MCAP_EN", "PASID_CAP_EN",
            "PME_D0_SUPPORT", "PME_D1_SUPPORT", "PME_D3COLD_SUPPORT", "PME_D3HOT_SUPPORT", "SRIOV_CAP_EN", "TDISP_CAP_EN", "TYPE1_MEMBASE_MEMLIMIT_EN", "VC_CAP_EN"))
            + choice("PCIE", "PCIE,CXL", c + "PROTOCOL") + choice("None", "None,DMA,Bridge", c + "MODE") + choice("Endpoint", "Endpoint,Root Port", c + "PORT_TYPE")
            + choice("16.0GT/s", "8.0GT/s,16.0GT/s,32.0GT/s", c + "LANE_RATE") + choice("X4", "X1,X2,X4,X8,X16", c + "LINK_WIDTH")
            + choice("100MHz", "100MHz,250MHz", c + "REFCLK_FREQ") + choice("Common", "Common,Separate", c + "CLK_ARCH")
            + choice("None", "None,PS_MIO 0,PMC_MIO 0", c + "PERST") + choice("Input", "Input,Output", c + "PERST_DIR")
            + choice("None", "None,Legacy,Extended", c + "EXT_CFG_SPACE_MODE") + choice("1", "1,2,3,4", c + "NUM_PFS")
            + choice("0", "0,1,2,4,8", c + "NUM_INBOUND_REGIONS", c + "NUM_OUTBOUND_REGIONS") + choice("Disabled", "Disabled,32bit,64bit", c + "TYPE1_PREFETCHABLE_MEMBASE_MEMLIMIT")
            + params("string", "0", "", c + "DEV_SERIAL_NO") + params("long", "0", "", c + "NUM_VFS") + params("long", "32", "", c + "PRI_OST_PR_CAPACITY");
    }

    /**
     * The parameters that the processing-system wizard's pages name (peripherals, IO, debug, interrupts, tamper,
     * device security, PS-PL interfaces, ASU), with the widget each page gives them: a check box is true or false,
     * a choice lists its values, a location its IO.
     */
    private static String pages()
    {
        String[] peripherals = { "UART0", "UART1", "SPI0", "SPI1", "I2C0", "I2C1", "CAN0", "CAN1", "ENET0", "ENET1", "TTC0", "TTC1", "TTC2", "TTC3",
            "WWDT0", "WWDT1", "USB3" };
        StringBuilder b = new StringBuilder();
        for (String p : peripherals) b.append(bools("PS_" + p + "_PERIPHERAL_ENABLE")).append(choice("EMIO", IO, "PS_" + p + "_PERIPHERAL_IO"));
        b.append(bools("PMC_I2CPMC_PERIPHERAL_ENABLE", "PMC_GPIO_EMIO_PERIPHERAL_ENABLE", "PS_GPIO_EMIO_PERIPHERAL_ENABLE", "PMC_WDT_PERIPHERAL_ENABLE",
            "PS_GEM_TSU_ENABLE", "PS_PCIE_RESET_ENABLE", "PS_PCIE1_PERIPHERAL_ENABLE", "PS_PCIE2_PERIPHERAL_ENABLE", "PMC_MIO_PL_PCIE_ENABLE",
            "PS_UART0_RTS_CTS_ENABLE", "PS_UART1_RTS_CTS_ENABLE", "PS_ENET0_GRP_MDIO_ENABLE", "PS_ENET1_GRP_MDIO_ENABLE"));
        b.append(bools(each("PS_SPI%s_GRP_SS%s_ENABLE", 2, 3))).append(choice("EMIO", IO, each("PS_SPI%s_GRP_SS%s_IO", 2, 3)));
        b.append(bools(each("PS_TTC%s_CLOCK_ENABLE", 4))).append(bools(each("PS_TTC%s_WAVEOUT_ENABLE", 4)));
        b.append(choice("EMIO", IO, each("PS_TTC%s_CLOCK_IO", 4))).append(choice("EMIO", IO, each("PS_TTC%s_WAVEOUT_IO", 4)));
        b.append(choice("EMIO", IO, "PMC_I2CPMC_PERIPHERAL_IO", "PMC_WDT_PERIPHERAL_IO", "PS_PCIE_EP_RESET1_IO", "PS_PCIE_EP_RESET2_IO", "PS_UART0_RTS_CTS_IO",
            "PS_UART1_RTS_CTS_IO", "PS_ENET0_GRP_MDIO_IO", "PS_ENET1_GRP_MDIO_IO", "PS_GEM_TSU_IO", "PS_WWDT0_CLOCK_IO", "PS_WWDT1_CLOCK_IO",
            "PS_TRACE_PERIPHERAL_IO", "PMC_EXTERNAL_TAMPER_IO"));
        b.append(choice("LVCMOS18", "LVCMOS18,LVCMOS33", "PS_ENET0_PERIPHERAL_IO_TYPE", "PS_ENET1_PERIPHERAL_IO_TYPE", "PS_ENET0_GRP_MDIO_IO_TYPE",
            "PS_ENET1_GRP_MDIO_IO_TYPE", "PS_GEM_TSU_IO_TYPE", "PS_TRACE_PERIPHERAL_IO_TYPE"));
        b.append(choice("RGMII", "RGMII,SGMII", "PS_ENET0_PERIPHERAL_MODE", "PS_ENET1_PERIPHERAL_MODE"));
        b.append(choice("115200", "9600,19200,38400,57600,115200,230400", "PS_UART0_BAUD_RATE", "PS_UART1_BAUD_RATE"));
        b.append(choice("1", "1,2,4,8,16,32", "PMC_GPIO_EMIO_WIDTH", "PS_GPIO_EMIO_WIDTH"));
        b.append(params("long", "100", "", "PMC_WDT_PERIOD"));
        b.append(clocks("PMC_CRP_%s_REF_CTRL", "PPLL", "I2C")).append(clocks("PS_CRL_%s_REF_CTRL", "PPLL", "SPI0", "SPI1", "I2C0", "I2C1"));
        for (String t : each("PS_TTC%s", 4))
            b.append(params("string", "APB", "", "PS_TTC_APB_CLK_" + t.substring(3) + "_SEL")).append(params("float", "100", "", t + "_REF_CTRL_FREQMHZ", t + "_REF_CTRL_ACT_FREQMHZ"));
        // IO: each MIO pin's settings
        for (String pin : concat(each("PMC_MIO_%s", 52), each("PS_MIO_%s", 26)))
            b.append(choice("Unassigned", "Unassigned,Reserved,GPIO", pin + "_USAGE")).append(choice("default", "default,high,low", pin + "_OUTPUT_DATA"))
                .append(choice("8mA", "4mA,8mA,12mA", pin + "_DRIVE_STRENGTH")).append(choice("slow", "slow,fast", pin + "_SLEW"))
                .append(choice("pullup", "pullup,pulldown,disable", pin + "_PULL")).append(bools(pin + "_SCHMITT")).append(choice("out", "in,out,inout", pin + "_DIRECTION"));
        b.append(params("string", "", "", "PMC_MIO_TREE_PERIPHERALS", "PMC_MIO_TREE_SIGNALS", "PMCX_MIO_TREE_PERIPHERALS", "PMCX_MIO_TREE_SIGNALS"));
        // debug
        b.append(bools(each("PS_USE_BSCAN%s", 4))).append(bools(each("PS_FTM_CTI_IN_%s", 4))).append(bools(each("PS_FTM_CTI_OUT_%s", 4)));
        b.append(bools("PS_USE_TRACE_ATB", "PS_USE_STM", "PS_TRACE_PERIPHERAL_ENABLE", "PS_USE_CAPTURE"));
        b.append(choice("2", "2,4,8,16", "PS_TRACE_WIDTH")).append(choice("JTAG", "JTAG,AURORA,PCIE", "PS_HSDP_INGRESS_TRAFFIC"));
        b.append(choice("NONE", "NONE,HSDP0,HSDP1", "PS_HSDP_MODE")).append(choice("REF_CLK0", "REF_CLK0,REF_CLK1", "PS_HSDP0_REFCLK", "PS_HSDP1_REFCLK"));
        b.append(params("float", "100", "", "GT_REFCLK_MHZ")).append(params("float", "10", "", "AURORA_LINE_RATE_GPBS"));
        b.append(params("string", "unused", "", each("quad_usage_q%sl%s", 4, 4)));
        // interrupts
        b.append(bools("PS_USE_PSPL_IRQ_LPD", "PS_USE_PSPL_IRQ_FPD", "PS_USE_PSPL_IRQ_PMC", "PS_USE_RPU_INTERRUPT", "PS_USE_APU_INTERRUPT", "PS_USE_RPU_EVENT",
            "PS_USE_PROC_EVENT_BUS")).append(bools(each("PS_USE_IRQ_%s", 16))).append(bools(each("PMC_USE_PL_ERR%s", 4)));
        for (String ipi : concat(new String[] { "PMC", "PMCNOBUF", "PSM" }, each("%s", 7)))
            b.append(bools("PS_GEN_IPI_" + ipi + "_ENABLE")).append(choice("APU", "APU,RPU0,RPU1,PMC,PSM", "PS_GEN_IPI_" + ipi + "_MASTER"));
        // tamper: each event's enable, BBRAM zeroization and response
        for (String e : new String[] { "JTAGDETECT", "TEMPERATURE", "GLITCHDETECT", "TRIGGER", "EXTMIO", "SUP_0_31", "SUP_32_63", "SUP_64_95", "SUP_96_127", "SUP_128_151" })
            b.append(bools(e.equals("TRIGGER") ? "PMC_TAMPER_TRIGGER_REGISTER" : "PMC_TAMPER_" + e + "_ENABLE", "PMC_TAMPER_" + e + "_ERASE_BBRAM"))
                .append(choice("SYS INTERRUPT", "SYS INTERRUPT,SYS RESET,SYS LOCKDOWN", "PMC_TAMPER_" + e + "_RESPONSE"));
        b.append(bools(each("PMC_TAMPER_SUP%s_AVG_ENABLE", 32))).append(choice("None", "None,2,4,8,16", "SMON_VOLTAGE_AVERAGING_SAMPLES"));
        // device security: glitch detectors (PMC, LPD, ASU), known answer tests, red key clearing, clock monitors
        for (String g : new String[] { "PMC_GLITCH_CONFIG", "PS_LPD_GLITCH_CONFIG", "PS_ASU_GLITCH_CONFIG" })
            b.append(choice("EFUSE", "EFUSE,CUSTOM,DISABLE", g + "_TYPE")).append(choice("0.80", "0.70,0.80,0.88", g + "_VCC_PMC_VALUE"))
                .append(params("long", "0", "", g + "_MIN_PULSE_WIDTH")).append("<param name='" + g + "_DEPTH_SENSITIVITY' type='long' value='1' min='1' max='11'/>");
        b.append(bools("PS_KAT_ENABLE", "PMC_RED_KEY_CLEAR_ENABLE")).append(choice("REF_CLK", "REF_CLK,IRO_CLK", each("PMC_CLKMON%s_CONFIG_BASE_CLK_SRC", 8)));
        // PS-PL interfaces
        b.append(bools("PS_USE_M_AXI_GP0", "PS_USE_M_AXI_GP2", "PS_USE_S_AXI_GP0", "PS_USE_PL_AXI_FPD2", "PS_USE_S_AXI_GP4", "PS_USE_S_AXI_ACP", "PS_USE_PL_ACE_FPD",
            "PS_USE_ACE_LITE", "PS_USE_FIFO_ENET0", "PS_USE_FIFO_ENET1", "PS_USE_ENET0_PTP", "PS_USE_ENET1_PTP", "PS_GEM_TSU_CLK_PORT_PAIR")).append(bools(each("PS_ADMA_CH%s_ENABLE", 8)));
        b.append(choice("128", "32,64,128", "PS_M_AXI_GP0_DATA_WIDTH", "PS_M_AXI_GP2_DATA_WIDTH", "PS_S_AXI_GP0_DATA_WIDTH", "PS_PL_AXI_FPD2_DATA_WIDTH", "PS_S_AXI_GP4_DATA_WIDTH"));
        // ASU
        b.append(bools("PS_ASU_ENABLE", "PS_ASU_PL_EXTENSION")).append(clocks("PS_%s_REF_CTRL", "PPLL", "ASU"));
        return b.toString();
    }

    /** A parameter of each name, of the type, with the value and the choices ("" for none). */
    private static String params(String type, String value, String choices, String... names)
    {
        StringBuilder b = new StringBuilder();
        for (String n : names)
            b.append("<param name='").append(n).append("' type='").append(type).append("' value='").append(value).append(choices.isEmpty() ? "'" : "' choices='" + choices + "'").append("/>");
        return b.toString();
    }

    /** A check box parameter, off, of each name: true or false (a table's check box), 1 or 0 (a page's). */
    private static String bools(String... names) { return params("bool", "false", "", names); }

    /** A choice parameter of each name. */
    private static String choice(String value, String choices, String... names) { return params("string", value, choices, names); }

    /** The names the form makes with each index below n (and each second index below m, for a form of two). */
    private static String[] each(String form, int n, int... m)
    {
        java.util.List<String> out = new java.util.ArrayList<String>();
        for (int i = 0; i < n; i++) for (int j = 0; j < (m.length == 0 ? 1 : m[0]); j++) out.add(String.format(form, i, j));
        return out.toArray(new String[0]);
    }

    /** Each prefix followed by each suffix. */
    private static String[] with(String[] prefixes, String... suffixes)
    {
        java.util.List<String> out = new java.util.ArrayList<String>();
        for (String p : prefixes) for (String s : suffixes) out.add(p + s);
        return out.toArray(new String[0]);
    }

    private static String[] concat(String[] a, String[] b)
    {
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** A peripheral clock's source, requested and actual frequency, for each peripheral. */
    private static String clocks(String form, String source, String... peripherals)
    {
        StringBuilder b = new StringBuilder();
        for (String p : peripherals)
            b.append(String.format("<param name='%1$s_SRCSEL' value='%2$s'/><param name='%1$s_FREQMHZ' type='float' value='100' min='1' max='1000'/>"
                + "<param name='%1$s_ACT_FREQMHZ' type='float' value='100'/>", String.format(form, p), source));
        return b.toString();
    }

    /** A boolean parameter, off, for each name the form makes. */
    private static String flags(String form, String... names)
    {
        StringBuilder b = new StringBuilder();
        for (String n : names) b.append("<param name='").append(String.format(form, n)).append("' type='bool' value='0'/>");
        return b.toString();
    }

    private static Map<String, Element> ms_entries;
    private static final Map<String, HACGCModelData> ms_models = new HashMap<String, HACGCModelData>();

    private HACGCIpCatalog() { }

    /** The catalogue entry of a VLNV (vendor:library:name:version, by its name), null where there is none. */
    static Element entry(String vlnv)
    {
        synchronized (HostEngine.class) // the engine's lock: the catalogue is read while a Tcl command holds it
        {
            return entryOf(vlnv);
        }
    }

    private static Element entryOf(String vlnv)
    {
        if (ms_entries == null)
        {
            ms_entries = new HashMap<String, Element>();
            try
            {
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader("<catalogue>" + PS + MMI + CPM6 + "</catalogue>"))).getDocumentElement();
                NodeList ips = root.getElementsByTagName("ip");
                for (int i = 0; i < ips.getLength(); i++)
                    for (String name : ((Element) ips.item(i)).getAttribute("names").split(" ")) ms_entries.put(name, (Element) ips.item(i));
            }
            catch (Exception ex)
            {
                throw new IllegalStateException("The IP catalogue can't be read: " + ex.getMessage(), ex);
            }
        }
        String[] f = vlnv == null ? new String[0] : vlnv.split(":");
        return f.length > 2 ? ms_entries.get(f[2]) : null;
    }

    /** A model of the VLNV's catalogue parameters, to check values against; null where the catalogue has no entry. */
    static HACGCModelData model(String vlnv)
    {
        synchronized (HostEngine.class)
        {
            Element e = entryOf(vlnv);
            return e == null ? null : ms_models.computeIfAbsent(e.getAttribute("names"), n -> HACGCModelData.fromEntry(n, e));
        }
    }
}
