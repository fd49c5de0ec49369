package ui.data.pspmc;

import java.util.ArrayList;
import java.util.List;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCModelData;
import ui.customizerjni.HACGCPairStrStr;
import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "pspmc": the design-rule model of the processing-system
 * IPs. The model handle is the IP model's own (ui.customizerjni.HACGCModelData, for an IP marked
 * hybrid), so the model answers from the IP's parameters: values, messages, choices, enablement.
 * String lists go out as java.util.List handles.
 */
public class pspmc
{
    /** The kinds of information getParamInfo hands out (PsPmcDrcModel.ParamInfo ids). */
    static final int INFO_VALUE = 0, INFO_ERRMSG = 1, INFO_RANGE = 2, INFO_ENABLED = 3;

    private static HACGCModelData m(long h)
    {
        HACGCModelData m = HostEngine.get(h, HACGCModelData.class);
        if (m == null) throw new IllegalStateException("no design-rule model behind handle " + h);
        return m;
    }

    /** Puts the asked information of a parameter into the string list handle. */
    @SuppressWarnings("unchecked")
    public static void HACGCPSXLCustomDRCModel_getParamInfo(long cPtr, String name, int info, long vec)
    {
        Object l = HostEngine.get(vec);
        HACGCModelData.Param p = m(cPtr).param(name);
        if (!(l instanceof List) || p == null) return;
        List<Object> out = (List<Object>) l;
        switch (info)
        {
            case INFO_VALUE: out.add(p.value); break;
            case INFO_ERRMSG: if (!p.error.isEmpty()) out.add(p.error); break;
            case INFO_RANGE: for (String[] c : choices(p)) out.add(c[0]); break;
            case INFO_ENABLED: out.add(String.valueOf(p.enabled)); break;
            default: break;
        }
    }

    /** The (value, display) choices of a parameter, as a pair-list handle. */
    public static long HACGCPSXLCustomDRCModel_getParamChoicesMappingList(long cPtr, String name)
    {
        List<HACGCPairStrStr> out = new ArrayList<HACGCPairStrStr>();
        HACGCModelData.Param p = m(cPtr).param(name);
        if (p != null) for (String[] c : choices(p)) out.add(new HACGCPairStrStr(c[0], c[1]));
        return HostEngine.put(out);
    }

    /** A parameter's (value, display) choices; a bool without choices ranges over true and false (a check box). */
    private static List<String[]> choices(HACGCModelData.Param p)
    {
        return p.choices.isEmpty() && p.type.equals("bool") ? List.of(new String[] { "true", "true" }, new String[] { "false", "false" }) : p.choices;
    }

    /** One parameter as a Tcl dictionary entry. */
    public static String HACGCPSXLCustomDRCModel_getParamInDictFormat(long cPtr, String name, String value)
    {
        return name + " {" + value + "}";
    }

    /** Sets a parameter from the pages (a name the catalogue lacks becomes a parameter, empty at first) and tells the open customizations. */
    public static void HACGCPSXLCustomDRCModel_guiSetParam(long cPtr, String name, String value)
    {
        if (m(cPtr).param(name) == null) m(cPtr).load(name, "");
        new HACGCCustomizer(cPtr, false).setParamValue(name, value);
    }

    /** The parameters that differ from their defaults or from the values loaded, as a Tcl dictionary. */
    public static String HACGCPSXLCustomDRCModel_getUserModifiedParams(long cPtr)
    {
        StringBuilder b = new StringBuilder();
        for (HACGCModelData.Param p : m(cPtr).m_params.values())
            if (!p.modelParam && p.isUserModified()) b.append(b.length() > 0 ? " " : "").append(p.name).append(" {").append(p.value).append('}');
        return b.toString();
    }

    /** A system-monitor measurement's attribute: the parameter named measurement_attribute. */
    public static String HACGCPSXLCustomDRCModel_getSysmonData(long cPtr, String measurement, String attribute)
    {
        return m(cPtr).value(measurement + "_" + attribute);
    }

    /** The first supply id the pages may offer: the IP's SYSMON_START_SUPPLY_ID parameter, 0 where unset. */
    public static int HACGCPSXLCustomDRCModel_guiGetStartSupplyID(long cPtr)
    {
        try { return Integer.parseInt(m(cPtr).value("SYSMON_START_SUPPLY_ID").trim()); }
        catch (NumberFormatException ex) { return 0; }
    }

    /** Whether the device has a PS I/O bank: the IP's PS_BANK_AVAILABLE parameter. */
    public static boolean HACGCPSXLCustomDRCModel_isPSBankAvailable(long cPtr)
    {
        return Boolean.parseBoolean(m(cPtr).value("PS_BANK_AVAILABLE"));
    }
}
