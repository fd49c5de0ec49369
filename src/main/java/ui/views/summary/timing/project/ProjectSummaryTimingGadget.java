/*
 * Builds the timing pane of the project summary and the project dashboard from the current
 * implementation run only. init registers the gadget with the Tcl event broker and with ExpMgr for
 * the project. Run and report events, and the ExpMgr event types handled below, lead to _update,
 * which rebuilds through buildPanel and then revalidates. cleanup removes both registrations, so
 * init and cleanup must be called as a pair.
 */
package ui.views.summary.timing.project;

import java.awt.Dimension;

import ui.data.experiment.ExpFlowStep;
import ui.data.experiment.ExpMgr;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunStep;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.utils.swing.SwingUtils;
import ui.views.summary.BaseGadgetPane;
import ui.views.summary.GadgetView;
import ui.views.summary.ProjectDashboardView;
import ui.views.summary.ProjectSummaryView;
import ui.views.task.DesignTask;

/**
 * This gadget builds the UI required for the Project Summary and Project
 * Dashboard Timing pane.
 */
public class ProjectSummaryTimingGadget extends BaseGadgetPane implements HTclEventListener,
    HEventListener {

  public ProjectSummaryTimingGadget(GadgetView view, Project project,
      ProjectSummaryView owner) {
    super(view, project, owner);
  }

  public ProjectSummaryTimingGadget(GadgetView view, Project project,
      ProjectDashboardView owner) {
    super(view, project, owner);
  }

  @Override
  protected void init() {
    initTclListeners(this);
    ExpMgr.sharedInstance().addEventListener(getProject(), this);
  }

  @Override
  protected void buildPanel() {
    // Removes the previous panel so that each rebuild starts empty.
    m_contentPanel.clearAll();

    Project project = getProject();

    String implFileName = null;
    String implRpxFileName = null;
    boolean hasImplSummary = false;

    // Only the implementation run is considered; without one, no synthesis data is shown, and the
    // overlay appears because hasImplSummary stays false.
    ExpRun runImpl = project.getCurrImplRun();
    if (runImpl != null) {
      implFileName = runImpl.getTimingSummaryProtobufFileName();
      hasImplSummary = runImpl.hasTimingSummaryProtobuf();
      // The rpx name is optional and passed as null when the run lacks a timing summary rpx.
      if (runImpl.hasTimingSummaryRpx()) {
        implRpxFileName = runImpl.getTimingSummaryRpx();
      }
    }

    m_overlay.setOverlayVisible(!hasImplSummary);
    if (!hasImplSummary) {
      // createOverLayContent may receive a null run here, when no implementation run is current.
      createOverLayContent(runImpl);
      m_contentPanel.setPreferredSize(SwingUtils.scaleSize(new Dimension(300, 40)));
      // Clears the title bar in the placeholder state, so it does not keep text from an earlier
      // summary.
      updateTitleBar("");
    } else {
      // The panel is created with DesignTask.RESULTS_ANALYSIS, alongside the protobuf and rpx file
      // names.
      ProjectSummaryTimingPanel panel = new ProjectSummaryTimingPanel(this, implFileName, implRpxFileName, DesignTask.RESULTS_ANALYSIS);
      m_contentPanel.addComponent(0, 0, panel, true);
      // Adds a scaled 10 to each dimension; if scaleSize(10.0f) yields 10, a panel preferring
      // 250x120 gets a 260x130 content panel.
      Dimension size = new Dimension(
          panel.getPreferredSize().width + SwingUtils.scaleSize(10.0f),
          panel.getPreferredSize().height + SwingUtils.scaleSize(10.0f)
          );
      m_contentPanel.setPreferredSize(size);
    }
  }

  private void _update() {
     // The rebuild has to come before revalidate, or the layout would use stale children and
     // sizes.
     buildPanel();
     m_contentPanel.revalidate();
  }

  @Override
  public void handleTclEvent(HTclEvent event) {
    switch ((RDITclEventType) event.getType()) {
      case REPORT_MODIFY:
      case RUN_MODIFY:
      case RUN_ADD:
      case RUN_DELETE:
      case RUN_CURRENT:
        // Without an owner, the event is ignored and nothing is rebuilt.
        if (m_owner == null) {
          return;
        }
        _update();
        break;
      case REPORT_DELETE:
        // The before-phase of a report deletion is skipped; the rebuild happens on the
        // after-phase.
        if (event.isBefore()) {
          break;
        }
        if (m_owner == null) {
          return;
        }
        _update();
        break;
      default:
    }
  }

  @Override
  public void handleEvent(HEvent event) {
    // Type 157 rebuilds unconditionally; type 156 rebuilds only when the latest step of an
    // implementation run is named "Write Bitstream" or abbreviated "write_device_image".
    if(event.getType() == 157) {
      _update();
    }
    else if(event.getType() == 156) {
      // are we an implementation run and built the device image file?
      ExpRun run = getCurrentRun();
      // Each link of the chain (run, latest step, flow step) may be null, and any null one skips
      // the rebuild.
      if (run != null && run.isImplementation()) {
        ExpRunStep expRunStep = run.getLatestStep();
        if (expRunStep != null) {
          ExpFlowStep step = expRunStep.getFlowStep();
          if (step != null) {
            String stepName = step.getName();
            String stepAbbrev = step.getAbbrev();
            if ("Write Bitstream".equals(stepName) || "write_device_image".equals(stepAbbrev)) {
              _update();
            }
          }
        }
      }
    }
  }

  @Override
  public void cleanup() {
    // Undoes both subscriptions from init before delegating to the base cleanup.
    HTclEventBroker.sharedInstance().removeAllListeners(this);
    ExpMgr.sharedInstance().removeEventListener(getProject(), this);
    super.cleanup();
  }
}
