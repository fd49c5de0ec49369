package ui.data.experiment;

import java.util.Arrays;
import java.util.List;

import ui.data.common.ThinWrapper;

/**
 * A cluster configuration that runs are launched on ("cluster_configuration" objects): how jobs
 * are submitted and killed, and how the job id is read from the submit command's output.
 */
public class ExpClusterConfig extends ThinWrapper
{
    private static final List<String> TYPES = Arrays.asList("lsf", "sge", "slurm", "custom");

    public ExpClusterConfig(long cPtr)
    {
        super(cPtr);
    }

    /** The kinds of clusters a configuration can be for. */
    public static List<String> getClusterTypes()
    {
        return TYPES;
    }

    public String getName()
    {
        return xperimenti.ExpClusterConfig_getName(m_cPtr);
    }

    public String getSubmitCmd() { return str("SUBMIT_CMD").trim(); }
    public String getKillCmd() { return str("KILL_CMD").trim(); }
    /** The kind of cluster, in the lower case of the types listed, whatever case the configuration was made with. */
    public String getType() { return str("TYPE").toLowerCase(); }
    /** The Tcl procedure that reads the job id from the submit output. */
    public String getJobIdProc() { return str("JOB_ID_PROC"); }
    /** The Tcl file that holds the job id procedure. */
    public String getJobIdTcl() { return str("JOB_ID_TCL"); }
    /** Made by the user (the predefined configurations can't be edited). */
    public boolean isUserDefined() { return !flag("IS_PREDEFINED"); }

    @Override
    public String toString()
    {
        return getName();
    }
}
