/*
 * Scans a workspace directory and reports its contents as a Workspace protobuf, running as a long
 * task that supplies a title, an initial message and a secondary message. runTask calls
 * _generateVegaWorkspaceProtobuf, which collects files with the extensions xpr, dcp, tcl and py
 * under the directory, sorts them into four lists, checks for RTL design sources, and builds the
 * message with the task's elapsed time. The result is kept in a field, sent as the gRPC payload
 * and exposed by a getter. A static test helper runs the scan without going through runTask.
 */
package ui.vega.task.workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.data.design.FileSet;
import ui.dlg.design.source.SourceUtils;
import ui.utils.HSystem;
import ui.utils.file.HFileUtils;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.protobuf.workspace.VegaWorkspaceProtobuf;
import ui.vega.task.VegaBaseTask;
import ui.vega.workspace.VegaWorkspaceApi;

/**
 * Description: Class which implements the Long Task for opening the Vega workspace
 * 
 *
 */
public class VegaWorkspaceOpenTask extends VegaBaseTask {

    // Vars -------------------------------------------------------------------
    
    private VegaWorkspaceProtobuf.Workspace m_workspaceProtobuf;
    private String m_workspaceName;
    /**
     * Must pass HFileUtils.isValid, or no workspace is generated; it also supplies the secondary
     * long-task message.
     */
    private String m_dir;

    /**
     * These two strings are what the long-task overrides below return.
     */
    private String LONG_TASK_TITLE = "Open Workspace";
    private String LONG_TASK_INITIAL_MESSAGE = "Opening Workspace";
    
    // Constructor ------------------------------------------------------------
    
    public VegaWorkspaceOpenTask(String workspaceName, String dir) {
        super(VegaTaskGrpcServices.VegaServicesType.WORKSPACE_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.GET_WORKSPACE_RPC_SERVICE_TYPE, false);
        m_workspaceName = workspaceName;
        m_dir = dir;
    }

    // Protected Methods ------------------------------------------------------
    
    @Override
    public void registerForTclEvents() {
        // Do nothing
    }

    @Override
    protected void runTask() {
        // For an invalid directory the task ends without a payload, and m_workspaceProtobuf stays
        // null.
        if (_generateVegaWorkspaceProtobuf() == null) {
            return;
        }
        
        getGrpcResponse().setPayloadProtobuf(m_workspaceProtobuf, true, true);
        
        // DEBUG ------------------------
        if (HSystem.isVegaGuiStaff()) {
            HSystem.out("\n\n------------- OPEN WORKSPACE -----------------------------------------\n");
            HSystem.out(m_workspaceProtobuf);
            HSystem.out("----------------------------------------------------------------------\n\n");
        }
        // DEBUG ------------------------
    }
    
    @Override
    protected String getLongTaskTitle() {
        return LONG_TASK_TITLE;
    }

    @Override
    protected String getLongTaskInitalMessage() {
        return LONG_TASK_INITIAL_MESSAGE;
    }
    
    @Override
    protected String getLongTaskSecondaryMessage() {
        // Derived from the directory path through HFileUtils.getName.
        return HFileUtils.getName(m_dir);
    }
    
    // Get/Set --------------------------------------------------------------
    
    public VegaWorkspaceProtobuf.Workspace getVegaWorkspaceProtobuf() {
        // Null until _generateVegaWorkspaceProtobuf succeeds.
        return m_workspaceProtobuf;
    }
    
    // Private Methods --------------------------------------------------------
    
    private VegaWorkspaceProtobuf.Workspace _generateVegaWorkspaceProtobuf() {        
        if (!HFileUtils.isValid(m_dir)) {
            return null;
        }
        
        File dirFile = new File(m_dir);    
        // The capacity of 20 is only a sizing hint; the list grows with the number of files found.
        List<File> allFilesList = new ArrayList<>(20);
        List<File> projectFilesList = new ArrayList<>();
        List<File> checkpointFilesList = new ArrayList<>();
        List<File> tclFilesList = new ArrayList<>();
        List<File> pythonFilesList = new ArrayList<>();
        
        // One pass collects all four extensions, and the switch below splits them by extension
        // string.
        HFileUtils.findFilesWithExtensions(dirFile, allFilesList, "xpr", "dcp", "tcl", "py");    
        for (File file : allFilesList) {
            String ext = HFileUtils.getExtension(file);
            switch (ext) {
                case "xpr" -> projectFilesList.add(file);
                case "dcp" -> checkpointFilesList.add(file);
                case "tcl" -> tclFilesList.add(file);
                case "py" -> pythonFilesList.add(file);
                // Any extension string other than the four exact cases above is ignored.
                default -> { }
            }
        }
        
        // True when at least one RTL design source is found under the directory.
        boolean hasSources = !SourceUtils.findDesignSources(FileSet.Mode.RTL, dirFile, true).isEmpty();
        
        // Called before the message is built, and the build reads getTaskElapsedTime.
        updateTaskEndStatus();
        
        // The result is stored in the field as well as returned, so runTask and
        // getVegaWorkspaceProtobuf read the same object.
        m_workspaceProtobuf = VegaWorkspaceApi.generateVegaWorkspaceProtobuf(m_workspaceName, m_dir, projectFilesList, checkpointFilesList, tclFilesList, pythonFilesList, hasSources, getTaskElapsedTime(), true);
        return m_workspaceProtobuf;
    }
    
    // Tests ------------------------------------------------------------------
    
    public static VegaWorkspaceProtobuf.Workspace testGenerateVegaWorkspaceProtobuf(String workspaceName, String dir) {
        // Builds a task only to call the private generator directly, so no long-task run happens
        // and no gRPC payload is set.
        VegaWorkspaceOpenTask task = new VegaWorkspaceOpenTask(workspaceName, dir);
        return task._generateVegaWorkspaceProtobuf();
    }
}
