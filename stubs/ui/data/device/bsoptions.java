package ui.data.device;

import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "bsoptions": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted.
 */
public class bsoptions
{
    public static String HABSInUtil_getCategory(long cPtr, String a1)
    {
        String set = JniState.str(cPtr, JniState.key("Category", a1));
        if (!set.isEmpty()) return set;
        // the options table of the stand-in device: a bitstream option (BITSTREAM.<page>.<name>) is shown
        // under the first group of its page, the SPI bus width under SPI configuration
        String page = a1 == null || a1.split("\\.").length != 3 ? "" : a1.split("\\.")[1].toUpperCase();
        if (a1 != null && a1.toUpperCase().endsWith(".SPI_BUSWIDTH")) return "SPI Configuration";
        switch (page)
        {
            case "GENERAL": return "Bitstream Properties";
            case "CONFIG": return "Configuration Setup";
            case "STARTUP": return "Startup Sequence Settings";
            case "ENCRYPTION": return "Encryption Settings";
            case "READBACK": return "General Settings";
            default: return "";
        }
    }

    public static long HABSInUtil_getGlobal(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("Global"));
    }
}
