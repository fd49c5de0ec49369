/*
 * Holds static helpers for the Vega side: builders for long-task and task-status protobufs, uid
 * strings for components and projects, a mapping from an experiment run's state to a display
 * category, and debug dumps of protobuf payloads into the directory from VegaConstants. The two
 * builder helpers return null instead of a builder when the uid is invalid. Every dump first
 * checks the debug license and then changes permissions on the dump directory.
 */
package ui.vega.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ui.data.experiment.run.ExpRun;
import ui.generic.protobuf.HGenericGui.GenericGridPanel;
import ui.generic.protobuf.util.HGenericEnums.GenericCategoryType;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf.VivadoLongTask;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf.VivadoLongTaskStatus;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType;

public class VegaUtils {

  public static VivadoLongTask.Builder generateVegaLongTaskProtobuf(String uid,
                                                                    int hashCode,
                                                                    String title,
                                                                    String initialMessage,
                                                                    boolean isShowProgressImmediately,
                                                                    boolean canCancel) {
    // An invalid uid yields null instead of a builder, so callers must check the result before
    // calling build().
    if (!Strings.isValid(uid)) {
      return null;
    }
    VivadoLongTask.Builder longTaskBuilder = VivadoLongTask.newBuilder();
    longTaskBuilder.setUid(uid);
    longTaskBuilder.setHashCode(hashCode);
    longTaskBuilder.setTitle(title);
    longTaskBuilder.setInitialMessage(initialMessage);
    longTaskBuilder.setIsShowProgressImmediately(isShowProgressImmediately);
    longTaskBuilder.setCanCancel(canCancel);
    return longTaskBuilder;
  }

  public static VivadoLongTaskStatus.Builder
  generateVegaLongTaskStatusProtobuf(String longTaskUid,
                                     int longTaskHashCode,
                                     String message,
                                     int percentComplete,
                                     VivadoLongTaskStatusStateType stateType) {
    // Follows the same null-on-invalid rule as the long-task builder; the status is tied to its
    // task by uid and hash code.
    if (!Strings.isValid(longTaskUid)) {
      return null;
    }
    VivadoLongTaskStatus.Builder taskStatusBuilder =
        VivadoLongTaskStatus.newBuilder();
    taskStatusBuilder.setLongTaskUid(longTaskUid);
    taskStatusBuilder.setLongTaskHashCode(longTaskHashCode);
    taskStatusBuilder.setMessage(message);
    taskStatusBuilder.setPercentageComplete(percentComplete);
    taskStatusBuilder.setState(stateType);
    return taskStatusBuilder;
  }
  /**
   * Always uses the running state, and calls build() directly on the inner result, so an invalid
   * uid makes it throw NullPointerException.
   */
  public static VivadoLongTaskStatus generateVegaLongTaskStatusProtobuf(String uid, int hashCode, String message, int percentComplete) {
    return VegaUtils.generateVegaLongTaskStatusProtobuf(uid, hashCode, message, percentComplete, VivadoLongTaskStatusStateType.RUNNING_VIVADO_LONG_TASK_STATUS_STATE_TYPE).build();
  }

  /**
   * Joins name and hash with an underscore, e.g. "Table" and 42 give "Table_42"; this overload
   * uses the component's hashCode, so a null component throws NullPointerException.
   */
  public static String generateVegaComponentUid(String componentName, Object component) {
    return generateVegaComponentUid(componentName, component.hashCode());
  }
  public static String generateVegaComponentUid(String componentName, int hashCode) {
    return componentName + "_" + hashCode;
  }

  /**
   * Check order settles runs in several states: a run that is both failed and done maps to the
   * error category because isFailed is tested first. A done run with an error stat maps to the
   * issue category. A run matching no state falls through to ready.
   */
  public static GenericCategoryType getRunCategoryType(ExpRun run) {
    if (run == null) {
      return GenericCategoryType.UNKNOWN_CATEGORY_TYPE;
    } else if (run.isQueued()) {
      return GenericCategoryType.RUN_QUEUED_CATEGORY_TYPE;
    } else if (run.isRunning()) {
      return GenericCategoryType.RUN_RUNNING_CATEGORY_TYPE;
    } else if (run.isFailed()) {
      return GenericCategoryType.ERROR_CATEGORY_TYPE;
    } else if (run.isStale()) {
      return GenericCategoryType.RUN_STALE_CATEGORY_TYPE;
    } else if (run.isDone()) {
      if (run.hasErrorStat()) {
        return GenericCategoryType.RUN_ISSUE_CATEGORY_TYPE;
      }
      return GenericCategoryType.RUN_SUCCESSFUL_CATEGORY_TYPE;
    } else if (run.isBroken()) {
      return GenericCategoryType.ERROR_CATEGORY_TYPE;
    }
    return GenericCategoryType.RUN_READY_CATEGORY_TYPE;
  }

  public static void dumpProtobuf(String filename, byte[] msg) {
    if (!HSystem.isDebugLicensed()) {
      return;
    }
    // The name is appended to the directory string as is, so it must be a plain relative name; IO
    // errors are dropped and the chmod runs anyway.
    filename = VegaConstants.VEGA_DUMP_DIR + filename;
    try (FileOutputStream fos = new FileOutputStream(filename)) {
      fos.write(msg);
    } catch (IOException e) {}
    chmodVegaDumpDirectory();
  }

  public static void dumpProtobufAsString(String filename, String protobufStr) {
    if (!HSystem.isDebugLicensed()) {
      return;
    }
    filename = VegaConstants.VEGA_DUMP_DIR + filename;
    try {
      HFileUtils.writeStringToFile(new File(filename), protobufStr);
    } catch (IOException e) {

    }
    chmodVegaDumpDirectory();
  }

  public static void dumpProtobuf(String filename, GenericGridPanel gridPanel) {
    if (!HSystem.isDebugLicensed()) {
      return;
    }
    // The grid is serialized only after the license check, so unlicensed calls skip toByteArray.
    dumpProtobuf(filename, gridPanel.toByteArray());
  }

  public static void chmodVegaDumpDirectory() {
    try {
      HFileUtils.chmod(VegaConstants.VEGA_DUMP_DIR_FILE, 777, true, true);
    } catch (Exception e) {
      // TODO: log chmod failure to Vega dump directory
    }
  }

  public static String generateProjectUid(Project project) {
    if (project == null) {
      return "";
    }
    // Built from the native pointer value, e.g. a pointer of 140 gives "Project_140"; a null
    // project gives the empty string.
    return "Project_" + Long.toString(project.getCPtr());
  }

}
