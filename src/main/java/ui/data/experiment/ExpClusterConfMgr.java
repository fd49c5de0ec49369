package ui.data.experiment;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.common.collection.StringVector;

/**
 * The cluster configurations: the tooltips of their settings, and the change of a configuration
 * into another (the runs that used the old one move to the new one, which replaces it).
 */
public class ExpClusterConfMgr
{
    private static ExpClusterConfMgr ms_sharedInstance;

    private ExpClusterConfMgr()
    {
    }

    public static synchronized ExpClusterConfMgr sharedInstance()
    {
        if (ms_sharedInstance == null) ms_sharedInstance = new ExpClusterConfMgr();
        return ms_sharedInstance;
    }

    public String getSubmitCmdTooltip() { return "The command that submits a job to the cluster, e.g. bsub -q normal"; }
    public String getKillCmdTooltip() { return "The command that kills a job of the cluster, e.g. bkill"; }
    public String getJobIdProcTooltip() { return "The Tcl procedure that reads the job id from the output of the submit command"; }
    public String getJobIdTclTooltip() { return "The Tcl file that defines the job id procedure"; }

    /**
     * Moves the runs of the old configuration to the new one and deletes the old one; a reason is
     * added for each step that fails. True where all succeed.
     */
    public boolean modifyClusterConf(ExpClusterConfig oldConf, ExpClusterConfig newConf, StringVector reasons)
    {
        if (oldConf == null || newConf == null || oldConf.equals(newConf)) return true;
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        String oldName = oldConf.getName();
        boolean ok = true;
        if (proc.execTclCommand("set_property CLUSTER_CONFIGURATION " + TclArgs.quote(newConf.getName())
            + " [get_runs -filter " + TclArgs.quote("CLUSTER_CONFIGURATION == \"" + oldName + "\"") + "]") != 0)
        {
            reasons.pushBack(proc.getResult());
            ok = false;
        }
        if (ok && proc.execTclCommand("delete_cluster_configurations " + TclArgs.quote(oldName)) != 0)
        {
            reasons.pushBack(proc.getResult());
            ok = false;
        }
        return ok;
    }
}
