package ui.data.experiment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import ui.data.common.HostEngine;
import ui.data.common.JniState;

/*
 * Stand-in for the engine's JNI module "xperimenti": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted. The runs, their steps, strategies, reports and cluster
 * configurations are the engine objects that Tcl commands make (ui.data.common.HostEngine).
 */
public class xperimenti
{
    /** The report types of the report strategies (RunStrategies), by name. */
    public static long ExpReportSpecMgr_createReportSpecIterator(long cPtr)
    {
        JniState.set(cPtr, "ReportSpec", RunStrategies.reportSpecs());
        return JniState.iter(cPtr, "ReportSpec");
    }

    /** The report type of the name among those of the report strategies, or 0. */
    public static long ExpReportSpecMgr_find(long cPtr, String a1)
    {
        return HostEngine.handleOf(RunStrategies.reportSpecs().get(a1));
    }

    public static long ExpReportSpecMgr_getGlobal()
    {
        return JniState.module("ExpReportSpecMgr");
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

    /** The reports added to the step (report_config objects naming its run and flow step). */
    public static long ExpRunStep_createReportConfigIter(long cPtr)
    {
        String[] step = HostEngine.name(cPtr).split("/", 2);
        long configs = JniState.vector();
        for (HostEngine.Obj o : HostEngine.all("report_config"))
            if (step.length == 2 && o.str("RUN").equals(step[0]) && o.str("RUN_STEP").equals(step[1])) JniState.push(configs, HostEngine.handleOf(o));
        long it = JniState.iter(configs, "");
        JniState.delete(configs);
        return it;
    }

    /** The reports that the step's report configurations have (a "report" object of each one's name, once written). */
    public static long ExpRunStep_createReportIter(long cPtr)
    {
        long configs = ExpRunStep_createReportConfigIter(cPtr), reports = JniState.vector();
        for (long h = JniState.iterNext(configs); h != 0; h = JniState.iterNext(configs))
            if (HostEngine.find("report", HostEngine.name(h)) != null) JniState.push(reports, HostEngine.handleOf(HostEngine.find("report", HostEngine.name(h))));
        long it = JniState.iter(reports, "");
        JniState.delete(reports);
        JniState.delete(configs);
        return it;
    }

    /** The flow step of the command that the step's name (run/command) ends in. */
    public static long ExpRunStep_getFlowStep(long cPtr)
    {
        String name = HostEngine.name(cPtr);
        return name.contains("/") ? ExpFlowStep_forCommand(name.substring(name.indexOf('/') + 1)) : 0;
    }

    /** The step's task status: the step itself, whose STATUS the task status reads (0 where it has none). */
    public static long ExpRunStep_getStatus(long cPtr)
    {
        return HostEngine.prop(cPtr, "STATUS").isEmpty() ? 0 : cPtr;
    }

    public static boolean ExpRunStep_isEnabled(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isEnabled"));
    }

    public static boolean ExpRunStep_isStale(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isStale"));
    }

    /** The number of reports that the step wrote (those its report iterator hands out). */
    public static int ExpRunStep_reportCount(long cPtr)
    {
        long it = ExpRunStep_createReportIter(cPtr);
        int count = 0;
        for (; JniState.iterHasNext(it); JniState.iterNext(it)) count++;
        JniState.delete(it);
        return count;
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

    // ---- runs, steps, strategies, reports and cluster configurations (engine objects) ----

    /** The name of the engine object behind the handle, "" where there is none. */
    /** The name of a report object, or of a report the modules' state keeps. */
    private static String reportName(long cPtr)
    {
        HostEngine.Obj o = HostEngine.obj(cPtr);
        return o != null ? o.name : JniState.str(cPtr, "Name");
    }

    public static String ExpClusterConfig_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The step of the command ("flow_step" objects named by the command), made on first use. */
    public static long ExpFlowStep_forCommand(String command)
    {
        return HostEngine.handleOf(HostEngine.create("flow_step", command));
    }

    public static String ExpFlowStep_getAbbrev(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** Tells the listener of each command that reaches the engine, before it runs. */
    public static void ExpMgr_addCommandListener(Consumer<String> listener)
    {
        HostEngine.addListener(listener);
    }

    public static boolean ExpReportConfigIter_hasNext(long cPtr)
    {
        return JniState.iterHasNext(cPtr);
    }

    public static long ExpReportConfigIter_next(long cPtr)
    {
        return JniState.iterNext(cPtr);
    }

    public static String ExpReportConfig_getName(long cPtr)
    {
        return reportName(cPtr);
    }

    public static boolean ExpReportIter_hasNext(long cPtr)
    {
        return JniState.iterHasNext(cPtr);
    }

    public static long ExpReportIter_next(long cPtr)
    {
        return JniState.iterNext(cPtr);
    }

    public static String ExpReportSpec_getSpecName(long cPtr)
    {
        return reportName(cPtr);
    }

    public static String ExpReportStrategy_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** The step of the run that runs the flow step ("run_step" objects named run/command), or 0. */
    public static long ExpReportUtils_getRunStep(long run, String flowStepId)
    {
        return HostEngine.handleOf(HostEngine.find("run_step", HostEngine.name(run) + "/" + flowStepId));
    }

    public static String ExpReport_getName(long cPtr)
    {
        return reportName(cPtr);
    }

    public static long[] ExpRunMgr_getAllRuns(long cPtr)
    {
        return HostEngine.handles(HostEngine.all("run"));
    }

    public static String ExpRunMgr_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    /** Whether a file of the project refers to a module of a block design that has changed. */
    public static boolean ExpRunMgr_hasStaleModuleReference(long cPtr)
    {
        boolean stale = false;
        for (HostEngine.Obj o : HostEngine.all("file")) stale |= o.str("IS_STALE_MODULE_REF").equals("1");
        return stale;
    }

    /** The runs whose parent is the run. */
    public static long[] ExpRun_getChildRuns(long cPtr)
    {
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        String run = HostEngine.name(cPtr);
        for (HostEngine.Obj o : HostEngine.all("run")) if (run.equals(o.str("PARENT_RUN"))) out.add(o);
        return HostEngine.handles(out);
    }

    /** The design spec the run was made with ("design_spec" objects named by the run), or 0. */
    public static long ExpRun_getInfo(long cPtr)
    {
        return HostEngine.handleOf(HostEngine.find("design_spec", HostEngine.name(cPtr)));
    }

    /** The step that ran last (CURRENT_STEP), made on first use; 0 before the run starts. */
    public static long ExpRun_getLatestStep(long cPtr)
    {
        String step = HostEngine.prop(cPtr, "CURRENT_STEP");
        return step.isEmpty() ? 0 : HostEngine.handleOf(HostEngine.create("run_step", HostEngine.name(cPtr) + "/" + step));
    }

    public static String ExpRun_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    public static long ExpRun_getParentRun(long cPtr)
    {
        return HostEngine.handleOf(HostEngine.find("run", HostEngine.prop(cPtr, "PARENT_RUN")));
    }

    /** The part of the run (PART), made on first use; 0 where the run names none. */
    public static long ExpRun_getPart(long cPtr)
    {
        String part = HostEngine.prop(cPtr, "PART");
        return part.isEmpty() ? 0 : HostEngine.handleOf(HostEngine.create("part", part));
    }

    /** The steps of the run, in the order the engine made them: those of its flow from its creation. */
    public static long[] ExpRun_getSteps(long cPtr)
    {
        List<HostEngine.Obj> out = new ArrayList<HostEngine.Obj>();
        String prefix = HostEngine.name(cPtr) + "/";
        for (HostEngine.Obj o : HostEngine.all("run_step")) if (o.name.startsWith(prefix)) out.add(o);
        return HostEngine.handles(out);
    }

    public static String ExpStrategy_getName(long cPtr)
    {
        return HostEngine.name(cPtr);
    }

    public static long ExpUtils_getClusterConfig(String name)
    {
        return HostEngine.handleOf(HostEngine.find("cluster_configuration", name));
    }

    public static long[] ExpUtils_getStrategies()
    {
        return HostEngine.handles(HostEngine.all("strategy"));
    }

    /** No cluster configuration has the name (names are compared without case). */
    public static boolean ExpUtils_isUniqueClusterName(String name)
    {
        for (HostEngine.Obj o : HostEngine.all("cluster_configuration")) if (o.name.equalsIgnoreCase(name.trim())) return false;
        return true;
    }

    public static void delete_ExpReportConfigIter(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static void delete_ExpReportIter(long cPtr)
    {
        JniState.delete(cPtr);
    }
}
