package ui.data.linter;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "linteri": the lint report manager. Its violations are the
 * engine objects of type "lint_violation" (made by Tcl, with properties RULE_ID, RTL_NAME,
 * RTL_HIER, MESSAGE, FILE, LINE, DESCRIPTION, WAIVED, HIDDEN); createLintOutput takes a snapshot
 * of them that the row getters index.
 */
public class linteri
{
    private static final long ms_instance = HostEngine.put("lint report manager");
    private static List<HostEngine.Obj> ms_rows = new ArrayList<HostEngine.Obj>();

    public static long HARTLintRptMgr_getInstance()
    {
        return ms_instance;
    }

    /** Takes the current violations; returns how many there are. */
    public static synchronized int HARTLintRptMgr_createLintOutput(Long mgr)
    {
        ms_rows = HostEngine.all("lint_violation");
        return ms_rows.size();
    }

    private static synchronized String prop(int idx, String key)
    {
        return idx < 0 || idx >= ms_rows.size() ? "" : ms_rows.get(idx).str(key);
    }

    private static boolean flag(int idx, String key)
    {
        String v = prop(idx, key);
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    public static boolean HARTLintRptMgr_isHidden(Long mgr, int idx) { return flag(idx, "HIDDEN"); }
    public static boolean HARTLintRptMgr_isWaived(Long mgr, Integer idx) { return flag(idx, "WAIVED"); }
    public static String HARTLintRptMgr_ruleID(Long mgr, Integer idx) { return prop(idx, "RULE_ID"); }
    public static String HARTLintRptMgr_rtlName(Long mgr, Integer idx) { return prop(idx, "RTL_NAME"); }
    public static String HARTLintRptMgr_rtlHier(Long mgr, Integer idx) { return prop(idx, "RTL_HIER"); }
    public static String HARTLintRptMgr_msgBody(Long mgr, Integer idx) { return prop(idx, "MESSAGE"); }
    public static String HARTLintRptMgr_fileName(Long mgr, Integer idx) { return prop(idx, "FILE"); }
    public static String HARTLintRptMgr_longHelp2(Long mgr, Integer idx) { return prop(idx, "DESCRIPTION"); }

    public static Integer HARTLintRptMgr_lineNum(Long mgr, Integer idx)
    {
        try { return Integer.parseInt(prop(idx, "LINE").trim()); } catch (NumberFormatException ex) { return 0; }
    }

    /** The options a waiver of the violation uses: its RTL name, hierarchy and file. */
    public static String HARTLintRptMgr_waiver_option_rtl_name(Long mgr, Integer idx) { return prop(idx, "RTL_NAME"); }
    public static String HARTLintRptMgr_waiver_option_rtl_hierarchy(Long mgr, Integer idx) { return prop(idx, "RTL_HIER"); }
    public static String HARTLintRptMgr_waiver_option_rtl_file(Long mgr, Integer idx) { return prop(idx, "FILE"); }
}
