package ui.data.experiment;

import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "xperimenti": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted.
 */
public class xperimenti
{
    public static long ExpReportSpecMgr_createReportSpecIterator(long cPtr)
    {
        return JniState.iter(cPtr, "ReportSpec");
    }

    public static long ExpReportSpecMgr_find(long cPtr, String a1)
    {
        JniState.action(cPtr, "find", a1);
        return 0;
    }

    public static long ExpReportSpecMgr_getGlobal()
    {
        JniState.action(JniState.module("xperimenti"), "ExpReportSpecMgr_getGlobal");
        return 0;
    }

    public static long ExpReportSpecMgr_getReportSpec(long cPtr, String a1)
    {
        return JniState.num(cPtr, JniState.key("ReportSpec", a1));
    }

    public static boolean ExpReportStaleOptionIter_hasNext(long cPtr)
    {
        return JniState.iterHasNext(cPtr);
    }

    public static long ExpReportStaleOptionIter_next(long cPtr)
    {
        return JniState.iterNext(cPtr);
    }

    public static String ExpReportStaleOption_getLaunchTimeVal(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("LaunchTimeVal"));
    }

    public static String ExpReportStaleOption_getNewVal(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("NewVal"));
    }

    public static String ExpReportStaleOption_getOptionName(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("OptionName"));
    }

    public static void ExpReportStaleOption_setStaleOptionDetails(long cPtr, String a1, String a2, String a3)
    {
        JniState.set(cPtr, JniState.key("StaleOptionDetails", a1, a2), a3);
    }

    public static boolean ExpRunIter_hasNext(long cPtr)
    {
        return JniState.iterHasNext(cPtr);
    }

    public static long ExpRunIter_next(long cPtr)
    {
        return JniState.iterNext(cPtr);
    }

    public static boolean ExpRunStepIter_hasNext(long cPtr)
    {
        return JniState.iterHasNext(cPtr);
    }

    public static long ExpRunStepIter_next(long cPtr)
    {
        return JniState.iterNext(cPtr);
    }

    public static long ExpRunStep_createReportConfigIter(long cPtr)
    {
        return JniState.iter(cPtr, "ReportConfig");
    }

    public static long ExpRunStep_createReportIter(long cPtr)
    {
        return JniState.iter(cPtr, "Report");
    }

    public static long ExpRunStep_getFlowStep(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("FlowStep"));
    }

    public static long ExpRunStep_getStatus(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("Status"));
    }

    public static boolean ExpRunStep_isEnabled(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isEnabled"));
    }

    public static boolean ExpRunStep_isStale(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isStale"));
    }

    public static int ExpRunStep_reportCount(long cPtr)
    {
        JniState.action(cPtr, "reportCount");
        return 0;
    }

    public static long ExpRunVector_createIter(long cPtr)
    {
        return JniState.iter(cPtr, "");
    }

    public static void ExpRunVector_push_back(long cPtr, long a1)
    {
        JniState.push(cPtr, a1);
    }

    public static String ReportSpecIter_getKey(long cPtr)
    {
        return JniState.iterKey(cPtr);
    }

    public static long ReportSpecIter_getVal(long cPtr)
    {
        return JniState.iterVal(cPtr);
    }

    public static boolean ReportSpecIter_hasNext(long cPtr)
    {
        return JniState.iterHasNext(cPtr);
    }

    public static void ReportSpecIter_next(long cPtr)
    {
        JniState.iterNext(cPtr);
    }

    public static void delete_ExpReportStaleOptionIter(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static void delete_ExpRunIter(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static void delete_ExpRunStepIter(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static void delete_ExpRunVector(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static void delete_ReportSpecIter(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static long new_ExpRunVector()
    {
        return JniState.vector();
    }
}
