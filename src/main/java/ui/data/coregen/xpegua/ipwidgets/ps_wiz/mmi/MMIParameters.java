/*
 * Maps each user parameter of the MMI sub-core to its name, one no-argument getter a parameter,
 * and lets callers reach a getter by its method name through invokeFunction. Because lookups can
 * come as strings, renaming a getter breaks any caller that names it with no compile error; the
 * call then logs and returns null. Most names follow the getter's words, but underscores around
 * digits and letter case vary, so each string must be copied as spelled rather than derived.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ui.utils.HSystem;

/**
 * The names of the user parameters of the MMI sub-core that its pages show, one getter a parameter. Each
 * name is the getter's name in upper case with '_' between its words.
 */
public class MMIParameters {

    /**
     * The parameter name that a getter of this class (by its method name) answers; null, logged,
     * where there is no such getter.
     */
    public String invokeFunction(String functionName) {
        // getDeclaredMethod with no parameter types finds only no-argument methods declared in
        // this class itself, not inherited ones; e.g. "getDpLanes" gives "DP_LANES", while
        // "invokeFunction" is not found because it takes an argument. A null name is not caught
        // here, since getDeclaredMethod throws NullPointerException for it.
        try {
            Method method = MMIParameters.class.getDeclaredMethod(functionName);
            // The cast holds because every no-argument method declared here returns a String.
            return (String) method.invoke(this);
        } catch (NoSuchMethodException e) {
            HSystem.log("Method not found: " + functionName);
        } catch (IllegalAccessException e) {
            HSystem.log("Method not accessible: " + functionName);
        } catch (InvocationTargetException e) {
            HSystem.log("Method invocation failed: " + functionName);
        }
        // Reached only after one of the three caught failures has been logged.
        return null;
    }

    /**
     * The capitals "DP" and "PL" still split into words: DP_ENABLE_BEFORE_PL.
     */
    public String getDPEnableBeforePL() {
        return "DP_ENABLE_BEFORE_PL";
    }

    public String getDcFeedbackEn() {
        return "DC_FEEDBACK_EN";
    }

    public String getDcFeedbackSdpEn() {
        return "DC_FEEDBACK_SDP_EN";
    }

    public String getDcFeedbackStream() {
        return "DC_FEEDBACK_STREAM";
    }

    public String getDcLiveVideo01() {
        return "DC_LIVE_VIDEO_01";
    }

    public String getDcLiveVideo01AlphaEn() {
        return "DC_LIVE_VIDEO_01_ALPHA_EN";
    }

    public String getDcLiveVideo01SdpEn() {
        return "DC_LIVE_VIDEO_01_SDP_EN";
    }

    public String getDcLiveVideo02() {
        return "DC_LIVE_VIDEO_02";
    }

    public String getDcLiveVideoSelect() {
        return "DC_LIVE_VIDEO_SELECT";
    }

    public String getDcVideoInterfaceMode() {
        return "DC_VIDEO_INTERFACE_MODE";
    }

    public String getDisplayPortEn() {
        return "DISPLAY_PORT_EN";
    }

    public String getDpLanes() {
        return "DP_LANES";
    }

    public String getDpdcOperatingMode() {
        return "DPDC_OPERATING_MODE";
    }

    public String getDpdcPresentationMode() {
        return "DPDC_PRESENTATION_MODE";
    }

    /**
     * Stream 0's SDP enable is spelled with "00" while its mode and pixel-mode names use "0";
     * streams 1 to 3 use a single digit throughout.
     */
    public String getDpdcStream00SdpEn() {
        return "DPDC_STREAM_00_SDP_EN";
    }

    public String getDpdcStream0Mode() {
        return "DPDC_STREAM_0_MODE";
    }

    public String getDpdcStream0PixelMode() {
        return "DPDC_STREAM_0_PIXEL_MODE";
    }

    public String getDpdcStream1Mode() {
        return "DPDC_STREAM_1_MODE";
    }

    public String getDpdcStream1PixelMode() {
        return "DPDC_STREAM_1_PIXEL_MODE";
    }

    public String getDpdcStream1SdpEn() {
        return "DPDC_STREAM_1_SDP_EN";
    }

    public String getDpdcStream2Mode() {
        return "DPDC_STREAM_2_MODE";
    }

    public String getDpdcStream2PixelMode() {
        return "DPDC_STREAM_2_PIXEL_MODE";
    }

    public String getDpdcStream2SdpEn() {
        return "DPDC_STREAM_2_SDP_EN";
    }

    public String getDpdcStream3Mode() {
        return "DPDC_STREAM_3_MODE";
    }

    public String getDpdcStream3PixelMode() {
        return "DPDC_STREAM_3_PIXEL_MODE";
    }

    public String getDpdcStream3SdpEn() {
        return "DPDC_STREAM_3_SDP_EN";
    }

    public String getDpdcStreams() {
        return "DPDC_STREAMS";
    }

    public String getEdpEn() {
        return "EDP_EN";
    }

    public String getGemExtFifoEn() {
        return "GEM_EXT_FIFO_EN";
    }

    public String getGemExtTsuEn() {
        return "GEM_EXT_TSU_EN";
    }

    public String getGemLanes() {
        return "GEM_LANES";
    }

    /**
     * The upper-case "INT" suffix becomes its own word, giving a name distinct from GEM_LANES.
     */
    public String getGemLanesINT() {
        return "GEM_LANES_INT";
    }

    public String getMdb5Gt() {
        return "MDB5_GT";
    }

    public String getMmiPcie0PortType() {
        return "MMI_PCIE0_PORT_TYPE";
    }

    public String getMmiPcie1PortType() {
        return "MMI_PCIE1_PORT_TYPE";
    }

    public String getGemPtpEn() {
        return "GEM_PTP_EN";
    }

    public String getGpuSlice0Cores() {
        return "GPU_SLICE_0_CORES";
    }

    public String getGpuSlice1Cores() {
        return "GPU_SLICE_1_CORES";
    }

    public String getGpuSlices() {
        return "GPU_SLICES";
    }

    public String getHdcpEn1() {
        return "HDCP_EN_1";
    }

    public String getHdcpEn2() {
        return "HDCP_EN_2";
    }

    /**
     * "10Gbe" here splits into 10_GBE, while the lower-case "10gbe" of getMmi10gbeMdio and
     * getMmi10gbeSpeed stays 10GBE, so the two MDIO getters answer two different names.
     */
    public String getMmi10GbeMdioEnable() {
        return "MMI_10_GBE_MDIO_ENABLE";
    }

    public String getMmi10GbeTsuClkFreqmhz() {
        return "MMI_10_GBE_TSU_CLK_FREQMHZ";
    }

    public String getMmi10GbeTsuClkSel() {
        return "MMI_10_GBE_TSU_CLK_SEL";
    }

    public String getMmi10gbeMdio() {
        return "MMI_10GBE_MDIO";
    }

    public String getMmi10gbeSpeed() {
        return "MMI_10GBE_SPEED";
    }

    public String getMmiDpHpd() {
        return "MMI_DP_HPD";
    }

    public String getMmiGpuClkFreqmhz() {
        return "MMI_GPU_CLK_FREQMHZ";
    }

    public String getMmiGpuClkSrc() {
        return "MMI_GPU_CLK_SRC";
    }

    public String getMmiGpuEnable() {
        return "MMI_GPU_ENABLE";
    }

    /**
     * The MMI PLL, the UDH PLL below it and the SEIO sub-core's PLL each come as a clock-out
     * divider, feedback divider and output frequency triple.
     */
    public String getMmiPllClkOutDiv() {
        return "MMI_PLL_CLK_OUT_DIV";
    }

    public String getMmiPllFbDiv() {
        return "MMI_PLL_FB_DIV";
    }

    public String getMmiPllOutFreq() {
        return "MMI_PLL_OUT_FREQ";
    }

    public String getMmiUdhPllClkOutDiv() {
        return "MMI_UDH_PLL_CLK_OUT_DIV";
    }

    public String getMmiUdhPllFbDiv() {
        return "MMI_UDH_PLL_FB_DIV";
    }

    public String getMmiUdhPllOutFreq() {
        return "MMI_UDH_PLL_OUT_FREQ";
    }

    public String getMstModeEn() {
        return "MST_MODE_EN";
    }

    public String getUdhGt() {
        return "UDH_GT";
    }

    public String getUsb2Enable() {
        return "USB_2_ENABLE";
    }

    public String getUsb3Enable() {
        return "USB_3_ENABLE";
    }
}
