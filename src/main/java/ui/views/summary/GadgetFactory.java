/*
 * Builds the gadget pane for a GadgetView inside either a project summary view or a project
 * dashboard view; the overload is picked by the owner's static type. Each method compares the view
 * against the known constants in turn and hands the view, project and owner to the matching
 * gadget's constructor. Any view not listed yields null, so callers must check the result before
 * adding it.
 */
package ui.views.summary;

import ui.project.Project;
import ui.views.summary.drc.gadget.ProjectSummaryDRCGadget;
import ui.views.summary.power.project.ProjectSummaryPowerGadget;
import ui.views.summary.run.gadget.RunGadget;
import ui.views.summary.timing.project.ProjectSummaryTimingGadget;
import ui.views.summary.utilization.project.ProjectSummaryUtilizationGadget;

public class GadgetFactory {
  
   
   /**
    * The view is the receiver of equals, so a null view throws NullPointerException rather than
    * reaching the null return. SYNTH_RUN and IMPL_RUN both create a RunGadget, and the only thing
    * separating the two is the view passed in.
    */
   public static BaseGadgetPane createView(GadgetView view, Project project, ProjectSummaryView owner) {
      if (view.equals(GadgetView.PROJECT_SETTINGS)) {
         return new ProjectSettingsGadget(view, project, owner);
      } else if (view.equals(GadgetView.TIMING)) {
         return new ProjectSummaryTimingGadget(view, project, owner);
      } else if (view.equals(GadgetView.POWER)) {
         return new ProjectSummaryPowerGadget(view, project, owner);
      } else if (view.equals(GadgetView.UTILIZATION)) {
         return new ProjectSummaryUtilizationGadget(view, project, owner);
      } else if (view.equals(GadgetView.DRC)) {
         return new ProjectSummaryDRCGadget(view, project, owner);
      } else if (view.equals(GadgetView.SYNTH_RUN)) {
         return new RunGadget(view, project, owner);
      } else if (view.equals(GadgetView.IMPL_RUN)) {
         return new RunGadget(view, project, owner);
      } else if (view.equals(GadgetView.REPORTS)) {
         return new ReportGadget(view, project, owner);
      } else if (view.equals(GadgetView.BOARD)) {
         return new BoardGadget(view, project, owner);
      } else {
         // No gadget for any other view
         return null;
      }
   }
   
   /**
    * Covers the same views as the summary variant, but PROJECT_SETTINGS is built from the view and
    * owner alone, without the project.
    */
   public static BaseGadgetPane createView(GadgetView view, Project project, ProjectDashboardView owner) {
      if (view.equals(GadgetView.PROJECT_SETTINGS)) {
         // Unlike every other branch, the project is not passed here.
         return new ProjectSettingsGadget(view, owner);
      } else if (view.equals(GadgetView.BOARD)) {
         return new BoardGadget(view, project, owner);
      } else if (view.equals(GadgetView.SYNTH_RUN)) {
         return new RunGadget(view, project, owner);
      } else if (view.equals(GadgetView.IMPL_RUN)) {
         return new RunGadget(view, project, owner);
      } else if (view.equals(GadgetView.TIMING)) {
         return new ProjectSummaryTimingGadget(view, project, owner);
      } else if (view.equals(GadgetView.POWER)) {
         return new ProjectSummaryPowerGadget(view, project, owner);
      } else if (view.equals(GadgetView.UTILIZATION)) {
         return new ProjectSummaryUtilizationGadget(view, project, owner);
      } else if (view.equals(GadgetView.DRC)) {
         return new ProjectSummaryDRCGadget(view, project, owner);
      } else if (view.equals(GadgetView.REPORTS)) {
         return new ReportGadget(view, project, owner);
      } else {
         // No gadget for any other view
         return null;
      }
   }
}
