/*
 * Bridges the tool's project model and Vega's protobuf messages. getVegaProjectProtobuf reads a
 * project's version, mode, run state and flags into a VivadoProject message and can register the
 * pair in VegaDB. The response builders copy a task result's long-task data and typed payload into
 * create, open and close replies. The lookup helpers scan PlanAhead's open projects. The create,
 * open and close helpers call PlanAhead and ProjectCommands directly, and creation first resolves
 * a workspace directory and a default part.
 */
package ui.vega.project;

import java.util.List;

import org.slf4j.event.Level;

import ui.PlanAhead;
import ui.cmd.ProjectCommands;
import ui.data.common.XMLVersionType;
import ui.data.device.arch.Arch;
import ui.data.device.arch.ArchMgr;
import ui.data.device.model.DeviceInfo;
import ui.frmwork.cmd.CommandFailedException;
import ui.project.ProjStateHelper;
import ui.project.Project;
import ui.utils.PAUtils;
import ui.utils.Strings;
import ui.vega.db.VegaDB;
import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProject;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectStateType;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectType;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectVersionType;
import ui.vega.protobuf.workspace.VegaWorkspaceProtobuf;
import ui.vega.util.VegaLogger;
import ui.vega.util.VegaUtils;
import ui.vega.workspace.VegaWorkspaceApi;

public class VegaProjectApi {

  public static VivadoProject getVegaProjectProtobuf(final String workspaceUid, final Project vivadoProject, final long taskElapsedTime, final boolean isRegister) {
    final XMLVersionType versionType = PlanAhead.sharedInstance().getProjectVersionType(vivadoProject);
    // Version types without a case stay UNKNOWN; the version type must not be null, or the switch
    // throws NullPointerException.
    VivadoProjectVersionType version = VivadoProjectVersionType.UNKNOWN_VIVADO_PROJECT_VERSION_TYPE;
    switch (versionType) {
    case PRESENT:
      version = VivadoProjectVersionType.PRESENT_VIVADO_PROJECT_VERSION_TYPE;
      break;
    case PAST:
      version = VivadoProjectVersionType.PAST_VIVADO_PROJECT_VERSION_TYPE;
      break;
    case FUTURE:
      version = VivadoProjectVersionType.FUTURE_VIVADO_PROJECT_VERSION_TYPE;
      break;
    }

    // The mode checks run in order and the first true one wins, so a project reporting both RTL
    // and gate-level mode is tagged RTL.
    VivadoProjectType type = VivadoProjectType.UNKNOWN_VIVADO_PROJECT_TYPE;
    if (vivadoProject.isRTLMode()) {
      type = VivadoProjectType.RTL_VIVADO_PROJECT_TYPE;
    } else if (vivadoProject.isGateLevelMode()) {
      type = VivadoProjectType.GATE_LEVEL_VIVADO_PROJECT_TYPE;
    } else if (vivadoProject.isPinPlanningMode()) {
      type = VivadoProjectType.PIN_PLANNING_VIVADO_PROJECT_TYPE;
    } else if (vivadoProject.isScratchMode()) {
      type = VivadoProjectType.SCRATCH_IO_PLANNER_VIVADO_PROJECT_TYPE;
    }

    ProjStateHelper stateHelper = new ProjStateHelper(vivadoProject);
    VivadoProjectStateType state = VivadoProjectStateType.UNKNOWN_VIVADO_PROJECT_STATE_TYPE;
    stateHelper.updateBlingString();
    // State priority is running, then stale, failed and done; a project matching none stays
    // UNKNOWN.
    if (stateHelper.isRunning())
      state = VivadoProjectStateType.RUNNING_VIVADO_PROJECT_STATE_TYPE;
    else if (stateHelper.isStale())
      state = VivadoProjectStateType.STALE_VIVADO_PROJECT_STATE_TYPE;
    else if (stateHelper.isFailed())
      state = VivadoProjectStateType.FAILED_VIVADO_PROJECT_STATE_TYPE;
    else if (stateHelper.isDone())
      state = VivadoProjectStateType.DONE_VIVADO_PROJECT_STATE_TYPE;

    VivadoProject.Builder builder = VivadoProject.newBuilder();
    // The uid comes from VegaUtils.generateProjectUid, while getVivadoProjectFromUid below
    // resolves uids by their trailing cPtr digits.
    builder.setUid(VegaUtils.generateProjectUid(vivadoProject));
    builder.setHashCode(vivadoProject.hashCode());
    builder.setCPtr(vivadoProject.getCPtr());
    builder.setWorkspaceUid(workspaceUid);
    builder.setName(vivadoProject.getName());
    builder.setVersion(version);
    builder.setType(type);
    builder.setFile(vivadoProject.getFilePath());
    builder.setPart(vivadoProject.getPartNamePretty());
    builder.setIsReadOnly(vivadoProject.isReadOnly());
    builder.setIsIPOnly(vivadoProject.isIPOnly());
    builder.setIsDiskless(vivadoProject.isDiskless());
    builder.setIsNextGenVersal(vivadoProject.isNextgenVersal());
    builder.setIsExample(vivadoProject.isExample());
    builder.setIsCheckpoint(vivadoProject.isCheckpoint());
    builder.setIsPRFlow(vivadoProject.isPRFlow());
    builder.setBling(stateHelper.getBlingString());
    builder.setState(state);
    // Elapsed time is set only when positive, so zero or a negative value leaves the field unset.
    if (taskElapsedTime > 0)
      builder.setTaskElapsedTime(taskElapsedTime);

    VivadoProject vegaProject = builder.build();
    // Registration stores the built message together with the live project in the shared VegaDB.
    if (isRegister)
      VegaDB.sharedInstance().registerVegaProject(vegaProject, vivadoProject);

    return vegaProject;
  }

  /**
   * Long-task data and status are copied when present; the project is set only when the payload is
   * a VivadoProject, otherwise the reply carries no project.
   */
  public static VivadoProjectCreateResponse generateVegaProjectCreateResponseProtobuf(final VegaTaskGrpcResponse grpcResponse) {
    VivadoProjectCreateResponse.Builder builder = VivadoProjectCreateResponse.newBuilder();
    if (grpcResponse.getVegaLongTaskProtobuf() != null)
      builder.setLongTask(grpcResponse.getVegaLongTaskProtobuf());
    if (grpcResponse.getVegaLongTaskStatusProtobuf() != null)
      builder.setLongTaskStatus(grpcResponse.getVegaLongTaskStatusProtobuf());
    if (grpcResponse.getPayloadProtobuf() != null) {
      if (grpcResponse.getPayloadProtobuf() instanceof VivadoProject) {
        VivadoProject vegaProject = (VivadoProject) grpcResponse.getPayloadProtobuf();
        builder.setProject(vegaProject);
      }
    }

    return builder.build();
  }

  public static VivadoProjectOpenResponse generateVegaProjectOpenResponseProtobuf(final VegaTaskGrpcResponse grpcResponse) {
    VivadoProjectOpenResponse.Builder builder = VivadoProjectOpenResponse.newBuilder();

    if (grpcResponse.getVegaLongTaskProtobuf() != null)
      builder.setLongTask(grpcResponse.getVegaLongTaskProtobuf());

    if (grpcResponse.getVegaLongTaskStatusProtobuf() != null)
      builder.setLongTaskStatus(grpcResponse.getVegaLongTaskStatusProtobuf());

    if (grpcResponse.getPayloadProtobuf() != null) {
      if (grpcResponse.getPayloadProtobuf() instanceof VivadoProject) {
        VivadoProject vegaProject = (VivadoProject) grpcResponse.getPayloadProtobuf();
        builder.setProject(vegaProject);
      }
    }

    return builder.build();
  }

  /**
   * Unlike create and open, the close payload is read as the closed project's uid String; any
   * other payload type leaves that field unset.
   */
  public static VivadoProjectCloseResponse generateVegaProjectCloseResponseProtobuf(final VegaTaskGrpcResponse grpcResponse) {
    VivadoProjectCloseResponse.Builder builder = VivadoProjectCloseResponse.newBuilder();
    if (grpcResponse.getVegaLongTaskProtobuf() != null)
      builder.setLongTask(grpcResponse.getVegaLongTaskProtobuf());

    if (grpcResponse.getVegaLongTaskStatusProtobuf() != null)
      builder.setLongTaskStatus(grpcResponse.getVegaLongTaskStatusProtobuf());

    if (grpcResponse.getPayloadProtobuf() != null) {
      if (grpcResponse.getPayloadProtobuf() instanceof String) {
        String projectUid = (String) grpcResponse.getPayloadProtobuf();
        builder.setClosedProjectUid(projectUid);
      }
    }

    return builder.build();
  }

  /**
   * Returns the first project, in getAllProjects order, whose getCPtr written in decimal ends the
   * uid, or null if none does; a uid ending in 12345 matches a project with cPtr 12345. projectUid
   * must not be null.
   */
  public static Project getVivadoProjectFromUid(final String projectUid) {
    List<Project> allProjects = PlanAhead.sharedInstance().getAllProjects();
    Project projectWithUid = null;
    for (final Project project : allProjects) {
      if (projectUid.endsWith(Long.toString(project.getCPtr()))) {
        projectWithUid = project;
        break;
      }
    }

    return projectWithUid;
  }

  /**
   * Matches by exact string equality against each project's getFileName; the first match is
   * returned, or null when none matches.
   */
  public static Project getVivadoProjectFromPath(final String projectPath) {
    List<Project> allProjects = PlanAhead.sharedInstance().getAllProjects();
    Project projectWithPath = null;
    for (final Project project : allProjects) {
      if (project.getFileName().equals(projectPath)) {
        projectWithPath = project;
        break;
      }
    }

    return projectWithPath;
  }

  /**
   * Returns null when the workspace uid is unknown or project creation fails; the failure is
   * logged, not thrown.
   */
  public static Project createVivadoProject(final String workspaceUid, String projectName) {
    VegaWorkspaceProtobuf.Workspace workspace = VegaWorkspaceApi.getVegaWorkspaceFromUid(workspaceUid);
    if (workspace == null)
      return null;

    String workspaceProjectPath = workspace.getDirectory();

    // Without a usable name, PAUtils supplies a unique name at index 0 and its directory at index
    // 1, which replaces the workspace directory; a given name puts the project straight into the
    // workspace directory.
    if (!Strings.isValid(projectName)) {
      String[] projNames = PAUtils.generateUniqueProjectName(workspaceProjectPath);
      projectName = projNames[0];
      workspaceProjectPath = projNames[1];
    }

    Project createdProject;
    try {
      DeviceInfo part = VegaProjectApi.getDefaultVersalPart();
      createdProject = PlanAhead.sharedInstance().createProject(projectName, workspaceProjectPath, part, null, false, null);
    } catch (CommandFailedException cfe) {
      VegaLogger.logMessage(Level.ERROR, "Failed to create project : " + cfe.getMessage());
      createdProject = null;
    }

    return createdProject;
  }

  /**
   * Takes the default part of the first architecture for which isEverestAll is true, or null when
   * none is.
   */
  private static DeviceInfo getDefaultVersalPart() {
    DeviceInfo part = null;
    List<Arch> archs = ArchMgr.getGlobal().getArchitectures();
    for (Arch arch : archs) {
      if (arch.isEverestAll()) {
        part = DeviceInfo.getDefaultPart(arch);
        break;
      }
    }

    return part;
  }

  public static Project openVivadoProject(final String path) {
    return PlanAhead.sharedInstance().openProject(path);
  }

  public static void closeVivadoProject(final Project project) {
    ProjectCommands.closeProject(project, false);
  }

}
