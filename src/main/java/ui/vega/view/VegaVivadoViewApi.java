/*
 * Turns a project's internal frames into VivadoView protobuf snapshots, keeps the latest snapshot
 * of each frame in VegaDB keyed by the frame's hashCode, and fires HEvents through VegaMain.
 * Updates flow from updateFlowNavigator or a caller into updateProjectViews. That method filters
 * frames by requested view type and asks isUpdateVegaVivadoViewRequired whether a snapshot differs
 * from the cached one; it fires a notification only in that case. Building a snapshot from a live
 * frame also writes it to VegaDB, so the cached value must be read before a new snapshot is built.
 */
package ui.vega.view;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.event.Level;

import ui.PlanAhead;
import ui.frmwork.event.HEvent;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.vivado.view.VivadoViewTypeProtobuf;
import ui.generic.util.HGenericGuiUtils;
import ui.project.Project;
import ui.resource.utils.HResourceUtils;
import ui.utils.collection.HCollectionUtils;
import ui.vega.VegaMain;
import ui.vega.db.VegaDB;
import ui.vega.project.VegaVivadoProjectTab;
import ui.vega.protobuf.view.VegaVivadoViewProtobuf;
import ui.vega.util.VegaLogger;
import ui.vega.util.VegaUtils;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.RDIViews;
import ui.views.View;
import ui.views.workspace.ProjectWorkspace;

/**
 * This class notifies Vega when the views are added or updated.
 */
public class VegaVivadoViewApi {
  
  /**
   * Fires one event per frame, with the project as source, without comparing against the cache;
   * each snapshot built here is also stored in VegaDB.
   */
  public static void addAllVegaVivadoViews(ProjectTab projectTab, Project project) {
    List<HInternalFrame> framesList = PlanAhead.getAllInternalFrames(VegaMain.sharedInstance().getPlanAheadTab(), projectTab);
    for (HInternalFrame frame : framesList) {
      VegaVivadoViewProtobuf.VivadoView.Builder vivadoViewBuilder = VegaVivadoViewApi.generateVivadoViewProtobuf(project, frame);
      HEvent event = new HEvent(1012, project, vivadoViewBuilder.build());
      VegaMain.sharedInstance().fireEvent(event);
    }
  }

  public static VegaVivadoViewProtobuf.VivadoView.Builder generateVivadoViewProtobuf(Project project, HInternalFrame internalFrame) {
    VegaLogger.logMessage(Level.INFO, "Generating VegaVivadoViewProtobuf for view: " + internalFrame.getTitle());
    final VegaVivadoViewProtobuf.VivadoView.Builder viewResponseBuilder = VegaVivadoViewProtobuf.VivadoView.newBuilder();
    viewResponseBuilder.setProjectUid(VegaUtils.generateProjectUid(project));
    final String ownerUid = HGenericGuiUtils.getUid(internalFrame, internalFrame.getClass().getSimpleName());
    final int ownerHashCode = internalFrame.hashCode();
    viewResponseBuilder.setUid(ownerUid);
    viewResponseBuilder.setHashCode(ownerHashCode);
    final VivadoViewTypeProtobuf.VivadoViewType viewType = getVivadoViewType(internalFrame.getViewType());
    viewResponseBuilder.setViewType(viewType);
    String vivadoResourceName = HResourceUtils.getResourceEnumNameOrComponentName(internalFrame.getViewType());
    viewResponseBuilder.setVivadoResourceName(vivadoResourceName);
    viewResponseBuilder.setViewTitle(internalFrame.getTitle());
    HGenericGui.GenericContainer.Builder container = internalFrame.toGenericGuiProtobufMessage(ownerUid, ownerHashCode);
    viewResponseBuilder.setContainer(container);
    // Every call refreshes the cached snapshot for this frame.
    VegaDB.sharedInstance().updateVivadoView(internalFrame.hashCode(), viewResponseBuilder.build());
    return viewResponseBuilder;
  }

  /**
   * Assembles a view from ready values only; unlike the frame overload it neither logs nor writes
   * to VegaDB.
   */
  public static VegaVivadoViewProtobuf.VivadoView.Builder generateVivadoViewProtobuf(
      String projectUid, String ownerUid, int ownerHashCode, VivadoViewTypeProtobuf.VivadoViewType vivadoViewType,
      String viewTitle, String vivadoResourceName, HGenericGui.GenericContainer.Builder container) {
    VegaVivadoViewProtobuf.VivadoView.Builder viewResponseBuilder = VegaVivadoViewProtobuf.VivadoView.newBuilder();
    viewResponseBuilder.setProjectUid(projectUid);
    viewResponseBuilder.setUid(ownerUid);
    viewResponseBuilder.setHashCode(ownerHashCode);
    viewResponseBuilder.setViewType(vivadoViewType);
    viewResponseBuilder.setVivadoResourceName(vivadoResourceName);
    viewResponseBuilder.setViewTitle(viewTitle);
    viewResponseBuilder.setContainer(container);
    return viewResponseBuilder;
  }

  public static VegaVivadoViewProtobuf.VivadoViewUpdateResponse.Builder generateVivadoViewUpdateResponse(VivadoViewTypeProtobuf.VivadoViewType viewType) {
    VegaVivadoViewProtobuf.VivadoViewUpdateResponse.Builder viewUpdateResponseBuilder = VegaVivadoViewProtobuf.VivadoViewUpdateResponse.newBuilder();
    viewUpdateResponseBuilder.addVivadoViewTypes(viewType);
    return viewUpdateResponseBuilder;
    
  }


  /**
   * Matches by name prefix: a view constant named X takes the first VivadoViewType, in declaration
   * order, whose name starts with X. A shorter name can therefore match a longer type declared
   * earlier. Views of neither class, or with no match, stay UNKNOWN_VIVADO_VIEW_TYPE.
   */
  public static VivadoViewTypeProtobuf.VivadoViewType getVivadoViewType(View view) {
    VivadoViewTypeProtobuf.VivadoViewType vivadoViewType =VivadoViewTypeProtobuf.VivadoViewType.UNKNOWN_VIVADO_VIEW_TYPE;
    if (view instanceof PAViews) {
      PAViews paViews = (PAViews) view;
      for (VivadoViewTypeProtobuf.VivadoViewType currentVivadoViewType : VivadoViewTypeProtobuf.VivadoViewType.values()) {
        if (currentVivadoViewType.name().startsWith(paViews.name())) {
          vivadoViewType = currentVivadoViewType;
          break;
        }
      }
    }

    if (view instanceof RDIViews) {
      RDIViews rdiViews = (RDIViews) view;
      for (VivadoViewTypeProtobuf.VivadoViewType currentVivadoViewType : VivadoViewTypeProtobuf.VivadoViewType.values()) {
        if (currentVivadoViewType.name().startsWith(rdiViews.name())) {
          vivadoViewType = currentVivadoViewType;
          break;
        }
      }
    }
    return vivadoViewType;
  }

  /**
   * Maps the type back to a view by its enum name, trying PAViews before RDIViews. It then looks
   * for the frame first in the PlanAhead tab and then in the project workspace.
   */
  public static HInternalFrame getInternalFrame(VegaVivadoProjectTab vegaVivadoProjectTab, VivadoViewTypeProtobuf.VivadoViewType vivadoViewType) {
    View view = PAViews.getViewFromEnumName(vivadoViewType.name());
    if (view == null) {
      view = RDIViews.getViewFromEnumName(vivadoViewType.name());
    }
    HInternalFrame internalFrame = VegaMain.sharedInstance().getPlanAheadTab().getInternalFrame(view);
    if (internalFrame == null) {
      ProjectWorkspace projectWorkspace = vegaVivadoProjectTab.getVivadoProjectTab().getWorkspace();
      if (projectWorkspace != null) {
        internalFrame = projectWorkspace.findView(view);
      }
    }
    // A dead frame is returned as null, the same as a frame that was never found, so callers need
    // only a null check.
    if ((internalFrame == null) || (internalFrame.isDead())) {
      internalFrame = null;
    }
    return internalFrame;
  }
  
  public static void updateFlowNavigator() {
    // Returns without effect when the main window, PlanAhead tab, active project tab or project is
    // missing.
    if ((VegaMain.sharedInstance().getVivadoMainWindow() == null) || (VegaMain.sharedInstance().getPlanAheadTab() == null)) {
      return;
    }
    
    ProjectTab projectTab = VegaMain.sharedInstance().getPlanAheadTab().getActiveProjectTab();
    Project project = VegaMain.sharedInstance().getPlanAheadTab().getProject();
    if ((projectTab == null) || (project == null)) {
      return;
    }
    ArrayList<VivadoViewTypeProtobuf.VivadoViewType> flowNavigatorView = new ArrayList<>();
    flowNavigatorView.add(VivadoViewTypeProtobuf.VivadoViewType.FLOW_NAVIGATOR_VIVADO_VIEW_TYPE);
    updateProjectViews(projectTab, project, flowNavigatorView);
  }

  public static void updateProjectViews(ProjectTab projectTab, Project project, List<VivadoViewTypeProtobuf.VivadoViewType> requestedViewTypes) {
    List<HInternalFrame> framesList = PlanAhead.getAllInternalFrames(VegaMain.sharedInstance().getPlanAheadTab(), projectTab);
    List<HInternalFrame> framesToUpdate = framesList;
    // When the request list fails HCollectionUtils.isValid, every frame is kept unfiltered;
    // otherwise only non-null frames whose mapped type is in the list are kept.
    if (HCollectionUtils.isValid(requestedViewTypes)) {
      framesToUpdate = new ArrayList<>();
      for (HInternalFrame frame : framesList) {
        if (frame == null) {
          continue;
        }
        if (requestedViewTypes.contains(getVivadoViewType(frame.getViewType()))) {
          framesToUpdate.add(frame);
        }
      }
    }
    for (HInternalFrame frame : framesToUpdate) {
      // Frames whose snapshot equals the cached one are skipped, so unchanged views send no event.
      if (isUpdateVegaVivadoViewRequired(frame)) {
        fireVegaVivadoViewUpdateNotification(frame, project);
      }
    }
  }
  
  public static void fireVegaVivadoViewUpdateNotification(HInternalFrame internalFrame, Project project) {
    final VegaVivadoViewProtobuf.VivadoView.Builder vivadoViewBuilder = VegaVivadoViewApi.generateVivadoViewProtobuf(project, internalFrame);
    VegaDB.sharedInstance().updateVivadoView(internalFrame.hashCode(), vivadoViewBuilder.build());
    // The event uses the frame as source, while the addition event in addAllVegaVivadoViews uses
    // the project.
    HEvent vegaUpdateEvent = new HEvent(1013, internalFrame, vivadoViewBuilder.build());
    VegaMain.sharedInstance().fireEvent(vegaUpdateEvent);
  }
  
  public static boolean isUpdateVegaVivadoViewRequired(HInternalFrame internalFrame) {
    // The project comes from VegaDB's current project, not from a caller. Its uid is part of the
    // compared snapshot.
    Project project = VegaDB.sharedInstance().getCurrentVivadoProject();
    // Read before building the current snapshot, because building it overwrites this cache entry
    // and the comparison would then always match.
    VegaVivadoViewProtobuf.VivadoView previousVivadoView = VegaDB.sharedInstance().getVivadoView(internalFrame.hashCode());
    VegaVivadoViewProtobuf.VivadoView.Builder currentVivadoViewBuilder = generateVivadoViewProtobuf(project, internalFrame);
    // Protobuf equality compares every field, the serialized container included; if the cache
    // returns null, equals is false and an update is reported.
    if (currentVivadoViewBuilder.build().equals(previousVivadoView)) {
      return false;
    }
    return true;
  }
}
