/*
 * Holds six strings of a cluster setup fixed at construction; each getter returns the constructor
 * argument in the same position, so the object never changes after it is built.
 */
package ui.dlg.option;

/**
 * The values of a cluster configuration as the option panel collects them.
 */
public class ClusterConfigData {
    private final String m_name;
    private final String m_submitCmd;
    private final String m_killCmd;
    private final String m_type;
    private final String m_jobIdProc;
    private final String m_jobIdTcl;

    /**
     * The arguments are stored as given, with no check for null or empty text, so callers read
     * back exactly what they passed.
     */
    public ClusterConfigData(String name, String submitCmd, String killCmd, String type, String jobIdProc, String jobIdTcl) {
        m_name = name;
        m_submitCmd = submitCmd;
        m_killCmd = killCmd;
        m_type = type;
        m_jobIdProc = jobIdProc;
        m_jobIdTcl = jobIdTcl;
    }

    public String getName() { return m_name; }
    public String getSubmitCmd() { return m_submitCmd; }
    public String getKillCmd() { return m_killCmd; }
    public String getType() { return m_type; }
    public String getJobIdProc() { return m_jobIdProc; }
    public String getJobIdTcl() { return m_jobIdTcl; }
}
