/*
 * Shows the design utilization of a project's current synthesis and implementation runs inside a
 * dashboard gadget. buildPanel reads each run's utilization summary file name and whether its
 * protobuf exists. It then picks a layout: an overlay when neither summary exists, a
 * Post-Synthesis/Post-Implementation tab pair, or a lone implementation panel. Tcl run and report
 * events and ExpMgr events for the project call _update, which rebuilds everything from scratch.
 * init registers these listeners and cleanup removes them, so the two must stay paired.
 */
package ui.views.summary.utilization.project;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.data.common.ParamMgr;
import ui.data.experiment.ExpMgr;
import ui.data.experiment.run.ExpRun;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.summary.BaseGadgetPane;
import ui.views.summary.GadgetView;
import ui.views.summary.ProjectDashboardView;
import ui.views.summary.ProjectSummaryView;

/**
 *
 * Design Utilization related Information Gadget
 *
 */
public class ProjectSummaryUtilizationGadget extends BaseGadgetPane implements HTclEventListener, HEventListener {
  public ProjectSummaryUtilizationGadget(GadgetView view, Project project, ProjectSummaryView owner) {
    super(view, project, owner);
  }

  public ProjectSummaryUtilizationGadget(GadgetView view, Project project, ProjectDashboardView owner) {
    super(view, project, owner);
  }

  @Override
  protected void init() {
    // Both registrations are undone in cleanup; any listener added here needs a matching removal
    // there.
    initTclListeners(this);
    ExpMgr.sharedInstance().addEventListener(getProject(), this);
  }

  @Override
  protected void initTclListeners(HTclEventListener listener) {
    super.initTclListeners(listener);

    // Adds run step completion to the base class subscriptions, so the gadget also refreshes when
    // a run step finishes.
    HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_STEP_COMPLETED, null, listener);
  }

  @Override
  protected void buildPanel() {
    // buildPanel runs on every refresh and buildTabComponent adds a new tab strip to the title
    // each time, so old title and content components must be cleared first or they would pile up.
    cleanTitleComponent();
    m_contentPanel.clearAll();

    Project project = getProject();
    String synthFileName = null;
    boolean hasSynthSummary = false;
    String implFileName = null;
    boolean hasImplSummary = false;

    ExpRun synthRun = project.getCurrSynthRun();
    ExpRun implRun = project.getCurrImplRun();
    if (synthRun != null) {
      synthFileName = synthRun.getUtilizationSummaryFileName();
      hasSynthSummary = synthRun.hasUtilizationSummaryProtobuf();
    }
    if (implRun != null) {
      implFileName = implRun.getUtilizationSummaryFileName();
      hasImplSummary = implRun.hasUtilizationSummaryProtobuf();
    }
    // Neither run has a summary, including when both runs are null: the overlay describes the
    // synthesis run when it exists, otherwise the implementation run, and the title is blanked.
    if (!hasSynthSummary && !hasImplSummary) {
      createOverLayContent(synthRun != null ? synthRun : implRun);
      m_overlay.setOverlayVisible(true);
      updateTitleBar("");
    } else {
      m_overlay.setOverlayVisible(false);
      // The synthesis summary exists, so both tabs are built; the implementation tab becomes an
      // overlay if its summary is missing.
      if (hasSynthSummary) {
        JComponent tabComponent = buildTabComponent(synthFileName, implFileName, hasImplSummary, implRun);
        m_contentPanel.addComponent(0, 0, tabComponent, true);
      } else if (ParamMgr.isEnableReportConfig()) {
        JComponent tabComponent =
            buildTabComponent(hasSynthSummary, synthFileName, synthRun, implFileName, hasImplSummary,
                    implRun);
        m_contentPanel.addComponent(0, 0, tabComponent, true);
      } else {
        // Otherwise the implementation summary is shown alone, untabbed.
        JPanel panel = new ProjectSummaryUtilizationPanel(implFileName, true, true);
        m_contentPanel.addComponent(0, 0, panel, true, true);
      }
    }
    if (HSystem.upgradeLookAndFeel()) {
      m_contentPanel.setBorder(null);
    }
  }

  private HDefaultOverlayable createOverLayable(ExpRun run) {
    HDefaultOverlayable overlay = new HDefaultOverlayable(new JPanel());
    overlay.setOpaque(false);
    overlay.setOverlayComponent(createOverlayPanel(run));
    return overlay;
  }

  /**
   * Only reached when a synthesis summary exists, so no synthesis overlay is built and the run can
   * be passed as null.
   */
  private JComponent buildTabComponent(String synthFileName, String implFileName, boolean hasImplSummary, ExpRun implRun) {
    return buildTabComponent(true, synthFileName, null, implFileName, hasImplSummary, implRun);
  }

  private JComponent buildTabComponent(boolean hasSynthSummary, String synthFileName, ExpRun synthRun, String implFileName, boolean hasImplSummary, ExpRun implRun) {
    // The tab strip goes into the gadget title bar via addTitleComponent, while the returned
    // holder, which shows each tab's content, goes into the content panel.
    final HTabbedPane tabbedPane = new HTabbedPane(PAResourceOtoP.ProjectSummaryUtilizationGadget_PROJECT_SUMMARY_UTILIZATION_GADGET_TABBED) {
      @Override
      public Insets getInsets() {
        return SwingUtils.createEmptyInsets();
      }
    };
    tabbedPane.disableScrollSelectedTabOnMouseWheel();
    HPanel tabContentHolder = setupTabbedPaneAndHolder(tabbedPane);
    JComponent sPanel;
    if (hasSynthSummary) {
      sPanel = new ProjectSummaryUtilizationPanel(synthFileName, false, true);
    } else {
      HDefaultOverlayable overlay = createOverLayable(synthRun);
      overlay.setOverlayVisible(true);
      sPanel = overlay;
    }
    addToTabbedPane(tabContentHolder, tabbedPane, "Post-Synthesis", sPanel, PAResourceOtoP.ProjectSummaryUtilizationGadget_POST_SYNTHESIS);
    JComponent iPanel;
    if (hasImplSummary) {
      iPanel = new ProjectSummaryUtilizationPanel(implFileName, true, true);
    } else {
      HDefaultOverlayable overlay = createOverLayable(implRun);
      overlay.setOverlayVisible(true);
      iPanel = overlay;
    }
    addToTabbedPane(tabContentHolder, tabbedPane, "Post-Implementation", iPanel, PAResourceOtoP.ProjectSummaryUtilizationGadget_POST_IMPLEMENTATION);
    // Selects Post-Implementation, the last tab added, whenever its summary exists; otherwise the
    // synthesis tab stays selected.
    if (hasImplSummary) {
      tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
    }
    tabbedPane.setPreferredSize(new Dimension(getTabbedPanePreferredWidth(tabbedPane), tabbedPane.getPreferredSize().height));
    addTitleComponent(tabbedPane);


    return tabContentHolder;
  }

  private void _update() {
    buildPanel();
    m_contentPanel.revalidate();
    revalidate();
  }

  @Override
  public void handleTclEvent(HTclEvent event) {
    RDITclEventType type = (RDITclEventType)event.getType();
    switch (type) {
      // Before-phase report deletions are ignored; the after-phase falls through to the rebuild
      // cases below.
      case REPORT_DELETE:
        if (event.isBefore()) {
          break;
        }
      case RUN_MODIFY:
      case RUN_CURRENT:
      case RUN_ADD:
      case RUN_STEP_COMPLETED:
      case RUN_DELETE:
      case REPORT_MODIFY:
        // With no owner view the event is dropped without a rebuild.
        if (m_owner == null) {
          break;
        }

        _update();
        break;
      default:
        break;
    }
  }

  @Override
  public void handleEvent(HEvent event) {
    // Only ExpMgr events of type 157 trigger a rebuild.
    if (event.getType() == 157) {
      _update();
    }
  }

  @Override
  public void cleanup() {
    // Drops this gadget from every Tcl event type at once, including RUN_STEP_COMPLETED, before
    // the base class cleans up.
    HTclEventBroker.sharedInstance().removeAllListeners(this);
    ExpMgr.sharedInstance().removeEventListener(getProject(), this);
    super.cleanup();
  }
}
