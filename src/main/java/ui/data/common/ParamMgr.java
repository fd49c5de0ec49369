/*
 * Reads and defines engine parameters by name through the commoni bindings, holding no values of
 * its own. The instance methods read a parameter's text and convert it to a boolean, an integer, a
 * float or an inferred type code. Each static switch calls bool or string, which define the
 * parameter with its default and then read it back through the shared instance. An unparseable
 * number comes back as 0 and an unrecognised boolean as false.
 */
package ui.data.common;

/**
 * The engine's parameters (set_param / get_param): typed values by name, each with a default that
 * is declared here on first use. The static accessors read the parameters that turn GUI features on.
 */
public class ParamMgr
{
    /**
     * Type codes returned by getType; they are inferred from the value's text, not stored with the
     * parameter.
     */
    public static final int HPA_BOOLEAN = 0;
    public static final int HPA_INTEGER = 1;
    public static final int HPA_FLOAT = 2;
    public static final int HPA_STRING = 3;

    private static ParamMgr ms_sharedInstance;

    private ParamMgr()
    {
    }

    public static synchronized ParamMgr sharedInstance()
    {
        // Created lazily under the class lock, so concurrent first calls get the same instance.
        if (ms_sharedInstance == null) ms_sharedInstance = new ParamMgr();
        return ms_sharedInstance;
    }

    public boolean isParamExists(String name)
    {
        return commoni.ParamMgr_isParamExists(name);
    }

    /** The type of a parameter, read from its value: boolean, integer, float or string. */
    public int getType(String name)
    {
        // The checks run in this order, so "true" is boolean, "42" is integer, "-.5" and "2.5e3"
        // are float, while "1e5" (no point) and "5." (no digit after the point) fall through to
        // string; "1" counts as integer here, though getValueAsBool reads it as true.
        String v = getValueAsString(name).trim();
        if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false")) return HPA_BOOLEAN;
        if (v.matches("[-+]?\\d+")) return HPA_INTEGER;
        if (v.matches("[-+]?\\d*\\.\\d+([eE][-+]?\\d+)?")) return HPA_FLOAT;
        return HPA_STRING;
    }

    public String getValueAsString(String name)
    {
        return commoni.ParamMgr_getValueAsString(name);
    }

    public boolean getValueAsBool(String name)
    {
        String v = getValueAsString(name).trim();
        // Only true, 1, yes and on count as true, in any case and ignoring surrounding blanks; an
        // empty value or any other value reads false.
        return v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("on");
    }

    /** The boolean value of a parameter, false where it is not defined. */
    public boolean getValueAsBoolIfExists(String name)
    {
        // The existence check runs first, so an undefined name is never read.
        return isParamExists(name) && getValueAsBool(name);
    }

    public int getValueAsInt(String name)
    {
        // A value that isn't a plain decimal integer, including an empty one or one outside the
        // int range, yields 0, which callers cannot tell from a real 0.
        try { return Integer.parseInt(getValueAsString(name).trim()); } catch (NumberFormatException ex) { return 0; }
    }

    public float getValueAsFloat(String name)
    {
        // Likewise gives 0 for an unparseable value; Float.parseFloat accepts forms that getType
        // calls string, such as "1e5".
        try { return Float.parseFloat(getValueAsString(name).trim()); } catch (NumberFormatException ex) { return 0f; }
    }

    public boolean isEnablePsWizardFeatureInDevelopment()
    {
        // Goes through the static helper, so the parameter is defined with default false before it
        // is read.
        return bool("ps.enableFeatureInDevelopment", false);
    }

    private static boolean bool(String name, boolean def)
    {
        // Defines the parameter with the default's text ("true" or "false") so that the name
        // exists, then reads it back as a boolean through the shared instance.
        commoni.ParamMgr_defineParam(name, String.valueOf(def));
        return sharedInstance().getValueAsBool(name);
    }

    private static String string(String name, String def)
    {
        // Works like bool but returns the raw text, without trimming.
        commoni.ParamMgr_defineParam(name, def);
        return sharedInstance().getValueAsString(name);
    }

    // ---- GUI feature switches ----
    public static boolean isShowCommandKeys() { return bool("gui.showCommandKeys", false); }
    /**
     * A switch that defaults to true reads true unless the parameter holds another value; one that
     * defaults to false needs one of the true spellings.
     */
    public static boolean isDRCRunMessages() { return bool("project.showDRCRunMessages", true); }
    public static boolean isEnableReportConfig() { return bool("project.enableReportConfiguration", true); }
    public static boolean isPrettyReportNameEnabled() { return bool("project.enablePrettyReportNames", true); }
    public static boolean isEnableIncrSynth() { return bool("synth.enableIncremental", true); }
    public static boolean isAdvancedImplementationEnabled() { return bool("project.enableAdvancedImplementation", false); }
    public static boolean isBlockContainerEnabled() { return bool("project.enableBlockContainer", false); }
    public static boolean isPRFlow() { return bool("project.enablePRFlow", true); }
    public static boolean isHSV2017() { return bool("project.enableHSV2017", true); }
    public static boolean isHideXBBParts() { return bool("project.hideXBBParts", true); }
    /**
     * Defaults to empty text, which callers receive as it is.
     */
    public static String getFlowMarkDebugMode() { return string("flow.markDebugMode", ""); }
    /**
     * Defined with "500", then parsed as an integer, so a non-numeric setting gives 0 rather than
     * the default.
     */
    public static int getLinterPageSize() { commoni.ParamMgr_defineParam("linter.pageSize", "500"); return sharedInstance().getValueAsInt("linter.pageSize"); }
    public static boolean isMultipleCablesEnabled() { return bool("labtools.enableMultipleCables", false); }
    public static boolean isProjectHwxFlow() { return bool("labtools.enableProjectHwxFlow", false); }
    public static boolean addrPathGroupEnabled() { return bool("bd.enableAddressPathGroups", true); }
    public static boolean showNativeAddressMap() { return bool("bd.showNativeAddressMap", false); }
    public static boolean nocShowAll() { return bool("noc.showAll", false); }
    public static boolean isEnableNocProjectLevel() { return bool("noc.enableProjectLevel", false); }

    // ---- processor system wizards ----
    public static boolean isEnablePsGuiHardRefresh() { return bool("ps.enableGuiHardRefresh", false); }
    public static boolean isEnableMultiPSSupport() { return bool("ps.enableMultiPSSupport", false); }
    public static boolean isEnablePerseus() { return bool("ps.enablePerseus", false); }
    /**
     * Returns the raw setting rather than a boolean, so callers see whatever value was given; it
     * is empty by default.
     */
    public static String getEnablePsWizardGuiJsonDriven() { return string("ps.enableWizardGuiJsonDriven", ""); }
    public static boolean isEnablePsWizardGuiJsonDrivenOnlyForTestPage() { return bool("ps.enableWizardGuiJsonDrivenOnlyForTestPage", false); }
    public static boolean isEnablePsWizardJsonTestPage() { return bool("ps.enableWizardJsonTestPage", false); }
    public static boolean isEnableSyncParamVisibilityFromXgui() { return bool("ps.enableSyncParamVisibilityFromXgui", false); }
    public static boolean isEnablePsxLpxGlitch() { return bool("psx.enableLpxGlitch", false); }
    public static boolean isEnablePsxRedKeyClear() { return bool("psx.enableRedKeyClear", false); }
    public static boolean isEnableCipsRedKeyClear() { return bool("cips.enableRedKeyClear", false); }
    public static boolean isEnableAcelite() { return bool("cips.enableAceLite", false); }
    public static boolean isEnableSwimlanesView() { return bool("cips.enableSwimlanesView", false); }
    public static boolean isPsMioMode() { return bool("cips.enablePsMioMode", false); }
    public static boolean isCipsEnableQspiBaudRate() { return bool("cips.enableQspiBaudRate", false); }
    public static boolean isPsEnableP80QspiBaudRate() { return bool("ps.enableP80QspiBaudRate", false); }
    public static boolean showCipsSlrTamperParameters() { return bool("cips.showSlrTamperParameters", false); }
    public static boolean enableCipsInternalVoltageMonitor() { return bool("cips.enableInternalVoltageMonitor", false); }
    public static boolean enableCipsSupplyConfig() { return bool("cips.enableSupplyConfig", false); }
    public static boolean enablePsInternalVoltageMonitor() { return bool("ps.enableInternalVoltageMonitor", false); }
    public static boolean enablePsxInternalVoltageMonitor() { return bool("psx.enableInternalVoltageMonitor", false); }
    public static boolean enableSysmonIOType() { return bool("sysmon.enableIOType", false); }
}
