package ui.data.experiment.run;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.TaskStatus;
import ui.data.common.ThinWrapper;
import ui.data.device.model.DeviceInfo;
import ui.data.experiment.xperimenti;
import ui.project.Project;

/**
 * A synthesis or implementation run of the project, as the engine holds it ("run" objects made
 * by create_run): its flow, parent run, folder, status and the reports its steps wrote.
 */
public class ExpRun extends ThinWrapper implements Selectable, ui.data.common.TclObject
{
    public ExpRun(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return xperimenti.ExpRun_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.EXP_RUN;
    }

    @Override
    public String toString()
    {
        return getName();
    }

    /** A run is an implementation run when it has a parent run (its synthesis run). */
    public boolean isImplementation()
    {
        return !str("PARENT_RUN").isEmpty() || str("FLOW").toLowerCase().contains("implementation");
    }

    public boolean isSynthesis()
    {
        return !isImplementation();
    }

    public ExpRun getParentRun()
    {
        long cPtr = xperimenti.ExpRun_getParentRun(m_cPtr);
        return cPtr == 0 ? null : new ExpRun(cPtr);
    }

    /** The implementation run this child implementation run derives from, or null. */
    public ExpRun getParentImplRun()
    {
        ExpRun parent = getParentRun();
        return parent != null && parent.isImplementation() ? parent : null;
    }

    public boolean isChildImplRun()
    {
        return getParentImplRun() != null;
    }

    /** The runs whose parent is this run. */
    public List<ExpRun> getChildRuns(Project project)
    {
        List<ExpRun> out = new ArrayList<ExpRun>();
        for (long cPtr : xperimenti.ExpRun_getChildRuns(m_cPtr)) out.add(new ExpRun(cPtr));
        return out;
    }

    public DeviceInfo getPart()
    {
        long cPtr = xperimenti.ExpRun_getPart(m_cPtr);
        return cPtr == 0 ? null : new DeviceInfo(cPtr);
    }

    public String getRunDir()
    {
        String dir = str("DIRECTORY");
        return dir.isEmpty() ? getName() : dir;
    }

    private String inRunDir(String file)
    {
        return getRunDir() + File.separator + file;
    }

    private boolean exists(String path)
    {
        return new File(path).isFile();
    }

    public String getLogFile() { return inRunDir("runme.log"); }
    public String getIncrementalDcp() { return str("INCREMENTAL_CHECKPOINT"); }
    public boolean isAutoIncrementalCheckpoint() { return flag("AUTO_INCREMENTAL_CHECKPOINT"); }

    public String getStatus() { return str("STATUS"); }
    public boolean isRunning() { return getStatus().contains("Running"); }
    public boolean isQueued() { return getStatus().contains("Queued"); }
    public boolean isDone() { return getStatus().contains("Complete"); }
    public boolean isFailed() { return getStatus().contains("ERROR") || getStatus().contains("failed"); }
    public boolean hasErrorStat() { return isFailed(); }
    public boolean isBroken() { return getStatus().contains("broken"); }
    public boolean isStale() { return flag("NEEDS_REFRESH"); }
    public boolean canReset() { return !getStatus().isEmpty() && !getStatus().contains("Not started") && !isRunning(); }
    public boolean hasBitgenCompleted() { return getStatus().contains("write_bitstream Complete") || getStatus().contains("write_device_image Complete"); }
    public boolean isOOCRun() { return flag("IS_OOC") || getName().endsWith("_synth_1") && !getName().equals("synth_1"); }
    public boolean isBlockRun() { return isOOCRun(); }
    public boolean isISE() { return str("FLOW").contains("ISE"); }
    public boolean isAbstractShellMode() { return flag("ABSTRACT_SHELL"); }
    public boolean isBothMode() { return str("MODE").equalsIgnoreCase("both"); }

    /** The design spec of the run (its partial reconfiguration configuration), or null where it has none. */
    public ui.project.DesignSpec getInfo()
    {
        long cPtr = xperimenti.ExpRun_getInfo(m_cPtr);
        return cPtr == 0 ? null : new ui.project.DesignSpec(cPtr, ui.project.Project.getCurrentProject());
    }

    /** The runs above this one (its parent, the parent's parent...) that failed. */
    public java.util.ArrayList<ExpRun> getFailedParentRuns()
    {
        java.util.ArrayList<ExpRun> out = new java.util.ArrayList<ExpRun>();
        for (ExpRun p = getParentRun(); p != null; p = p.getParentRun()) if (p.isFailed()) out.add(p);
        return out;
    }

    /** The runs above this one that are out of date. */
    public java.util.ArrayList<ExpRun> getStaleParentRuns()
    {
        java.util.ArrayList<ExpRun> out = new java.util.ArrayList<ExpRun>();
        for (ExpRun p = getParentRun(); p != null; p = p.getParentRun()) if (p.isStale()) out.add(p);
        return out;
    }

    /** The flow the run is scheduled to run. */
    public ui.data.experiment.ExpFlow getScheduledFlow() { return new ui.data.experiment.ExpFlow(str("FLOW")); }

    /** The results of a finished implementation run can be imported into the project. */
    public boolean canImport() { return isImplementation() && isDone() && !isRunning(); }

    /** The step that ran last (the current step of the run), or null before the run starts. */
    public ExpRunStep getLatestStep()
    {
        long cPtr = xperimenti.ExpRun_getLatestStep(m_cPtr);
        return cPtr == 0 ? null : new ExpRunStep(cPtr, this);
    }

    /** The steps of the run, in the order the engine made them. */
    public List<ExpRunStep> getSteps()
    {
        List<ExpRunStep> out = new ArrayList<ExpRunStep>();
        for (long cPtr : xperimenti.ExpRun_getSteps(m_cPtr)) out.add(new ExpRunStep(cPtr, this));
        return out;
    }

    /** The task status of the run as a whole. */
    public TaskStatus getTaskStatus()
    {
        return new TaskStatus(m_cPtr, false);
    }

    public String getUtilizationSummaryFileName() { return inRunDir(getName() + "_utilization_summary.pb"); }
    public boolean hasUtilizationSummaryProtobuf() { return exists(getUtilizationSummaryFileName()); }
    public String getTimingSummaryProtobufFileName() { return inRunDir(getName() + "_timing_summary.pb"); }
    public boolean hasTimingSummaryProtobuf() { return exists(getTimingSummaryProtobufFileName()); }
    public String getTimingSummaryRpx() { return inRunDir(getName() + "_timing_summary_routed.rpx"); }
    public boolean hasTimingSummaryRpx() { return exists(getTimingSummaryRpx()); }
    public String getPowerSummaryFileName() { return inRunDir(getName() + "_power_summary.pb"); }
    public boolean hasPowerSummaryProtobuf() { return exists(getPowerSummaryFileName()); }
    public String getPowerReportRpx() { return inRunDir(getName() + "_power_routed.rpx"); }
    public boolean hasPowerReportRpx() { return exists(getPowerReportRpx()); }
    public String getDRCSummaryFileName() { return inRunDir(getName() + "_drc_summary.pb"); }
    public boolean hasDRCSummaryProtobuf() { return exists(getDRCSummaryFileName()); }
    public String getDRCReportRpx() { return inRunDir(getName() + "_drc_routed.rpx"); }
    public boolean hasDRCReportRpx() { return exists(getDRCReportRpx()); }

    /** The engine's reference to the object, for its Tcl properties. */
    @Override
    public ui.data.common.TclAny getTclAny()
    {
        return new ui.data.common.TclAny(m_cPtr);
    }
}
