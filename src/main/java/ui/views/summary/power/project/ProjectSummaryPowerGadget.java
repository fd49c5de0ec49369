/*
 * Shows a power summary in a summary or dashboard gadget, and rebuilds it whenever Tcl run or
 * report events or ExpMgr events arrive. init subscribes to both sources, and cleanup unsubscribes
 * from both. buildPanel takes its data from the current implementation run, or from the synthesis
 * run when no implementation run exists. It then either shows the overlay or embeds a
 * ProjectSummaryPowerPanel. Only the height of the content panel is set, so the width is left to
 * the layout.
 */
package ui.views.summary.power.project;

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

public class ProjectSummaryPowerGadget extends BaseGadgetPane implements HTclEventListener,
HEventListener {

  public ProjectSummaryPowerGadget(GadgetView view, Project project,
      ProjectSummaryView owner) {
    super(view, project, owner);
  }

  public ProjectSummaryPowerGadget(GadgetView view, Project project,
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
    // Clearing first keeps successive rebuilds from accumulating panels.
    m_contentPanel.clearAll();

    Project project = getProject();

    String fileName = null;
    boolean hasPowerSummary = false;
    String rpxFileName = null;
    // The current implementation run is preferred; the current synthesis run is the fallback, and
    // powerRun is null only when neither exists.
    ExpRun powerRun = project.getCurrImplRun() != null ?
        project.getCurrImplRun() : project.getCurrSynthRun();
    if (powerRun != null) {
      fileName = powerRun.getPowerSummaryFileName();
      hasPowerSummary = powerRun.hasPowerSummaryProtobuf();
      // rpxFileName stays null when the run has no power rpx report.
      if (powerRun.hasPowerReportRpx()) {
        rpxFileName = powerRun.getPowerReportRpx();
      }
    }
    // The overlay shows whenever the power summary protobuf is absent, including when powerRun is
    // null.
    m_overlay.setOverlayVisible(!hasPowerSummary);
    if (!hasPowerSummary) {
      createOverLayContent(powerRun);
      // The placeholder fixes only a scaled height of 40, unlike the DRC and timing gadgets, which
      // also fix a width.
      m_contentPanel.setPreferredHeight(SwingUtils.scaleSize(40.0f));
      return;
    }
    ProjectSummaryPowerPanel panel = new ProjectSummaryPowerPanel(this, fileName, rpxFileName);
    m_contentPanel.addComponent(0, 0, panel, true);
    // The content height follows the panel's preferred height exactly, with no padding added.
    m_contentPanel.setPreferredHeight(panel.getPreferredSize().height);
  }

  private void _update() {
     // buildPanel must run before revalidate so that the layout sees the new children.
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
        // Events that arrive while no owner is set are dropped.
        if (m_owner == null) {
          return;
        }
        _update();
        break;
      case REPORT_DELETE:
        // A report deletion is handled only in its after-phase.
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
    // Event type 157 always rebuilds; type 156 rebuilds only when the current run is an
    // implementation run and its latest step matches by name or by abbreviation.
    if(event.getType() == 157) {
      _update();
    }
    else if(event.getType() == 156) {
      // are we an implementation run and built the device image file?
      ExpRun run = getCurrentRun();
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
    // Removes the listeners registered in init before the base class cleanup runs.
    HTclEventBroker.sharedInstance().removeAllListeners(this);
    ExpMgr.sharedInstance().removeEventListener(getProject(), this);
    super.cleanup();
  }
}
