/*
 * Shows partition configurations as a table under a toolbar with a search button and a modify
 * button. The constructor registers with the tab and builds the panels. init then registers with
 * the project and the Tcl event broker, and the selection manager listener is added last. Tcl
 * events for configuration changes, design refresh or close, and graph updates tear down and
 * rebuild the panels. Event type 7 refreshes the toolbar, where modify is enabled only when the
 * partial reconfiguration wizard can run. cleanup drops every registration before the frame's own
 * cleanup.
 */
package ui.views.configuration;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

import ui.data.common.ParamMgr;
import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.dlg.configuration.PartitionConfigurationPanel;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.PACommandNames;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.icon.HIcon;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.cmdhandler.configuration.PartialReconfiguration;
import ui.views.task.PlanAheadTab;

/**
 * View for Configurations
 */
public class PartitionConfigurationView extends HInternalFrame implements
    HEventListener, ActionListener, HTclEventListener {

  private Project m_project;

  private PlanAheadTab m_planAheadTab;

  private PartitionConfigurationPanel m_table;

  private JideButton m_modify;

  public PartitionConfigurationView(PlanAheadTab planAheadTab) {
    super(PAViews.PARTITION_CONFIGURATIONS, planAheadTab);

    m_planAheadTab = planAheadTab;
    m_planAheadTab.addEventListener(this);
    m_project = m_planAheadTab.getProject();

    // create the panels
    createPanels();
    // Project and broker listeners are attached only after the first panels exist.
    init();

    getBaseTab().getSelectionMgr().addEventListener(this);
  }

  /**
   * Handles TCL events received by this object
   * 
   */
  @Override
  public void handleTclEvent(HTclEvent event) {
    // The type is cast to RDITclEventType. init subscribes to exactly the six types handled below.
    switch ((RDITclEventType)event.getType()) {

      // These three rebuild at once, whether the notification comes before or after the change.
      case PR_PARTITION_CONFIG_NEW:
      case PR_PARTITION_CONFIG_CHANGE:
      case PR_PARTITION_CONFIG_DELETE:
        // Clean up everything
        removeAll();

        // Recreate the panels and editors.
        createPanels();

        break;

      case DG_UPDATE_GRAPH:
        // The graph update is handled across two notifications: the before one empties the frame,
        // and the after one rebuilds it.
        if (event.isBefore()) {
          // cleanup, so that tables can be removed and memory released
          removeAll();
        } else {
          createPanels();
        }
        break;

      case DESIGN_REFRESH:
      case DESIGN_CLOSE:
        // Only the after notification rebuilds; the before one is ignored.
        if (event.isAfter()) {
          // Clean up everything
          removeAll();

          // Recreate the panels and editors.
          createPanels();
        }
        break;
      default:
    }
  }

  @Override
  public void cleanup() {
    // Cleanup unregisters from the tab, the project, the Tcl broker and the selection manager before
    // the frame itself is cleaned up.
    m_planAheadTab.removeEventListener(this);
    m_project.removeEventListener(this);
    HTclEventBroker.sharedInstance().removeAllListeners(this);
    getBaseTab().getSelectionMgr().removeEventListener(this);
    super.cleanup();
  }

  /**
   * Initialize things
   */
  private void init() {
    // add an event listener
    m_project.addEventListener(this);

    HTclEventBroker broker = HTclEventBroker.sharedInstance();
    // When isHSV2017 returns true this type is never subscribed, so graph updates then leave the
    // panels untouched.
    if (!ParamMgr.isHSV2017()) {
      broker.addListener(RDITclEventType.DG_UPDATE_GRAPH, null, this);
    }
    broker.addListener(RDITclEventType.PR_PARTITION_CONFIG_NEW, null, this);
    broker.addListener(RDITclEventType.PR_PARTITION_CONFIG_DELETE, null, this);
    broker.addListener(RDITclEventType.PR_PARTITION_CONFIG_CHANGE, null, this);
    // Close and refresh are filtered to this view's project, while the configuration events are
    // registered with a null source.
    broker.addListener(RDITclEventType.DESIGN_CLOSE, m_project, this);
    broker.addListener(RDITclEventType.DESIGN_REFRESH, m_project, this);
  }

  /**
   * Create the panels that provide the GUI for this view
   */
  private void createPanels() {
    // A new panel is made on every call, bound to whichever project tab is active at that moment.
    m_table = new PartitionConfigurationPanel(m_planAheadTab.getActiveProjectTab());

    /*
     * Put the toolbar north and the table
     * center.
     */
    setLayout(new BorderLayout());

    // is this upgrade look and feel ?
    if (!HSystem.upgradeLookAndFeel()) {
      setBackground(Color.WHITE);
    }

    // createToolbar reads m_table, so the panel must be created first.
    HToolBar bar = createToolbar();
    // place the toolbar north
    String orientation = BorderLayout.NORTH;
    bar.setOrientation(SwingConstants.HORIZONTAL);
    add(bar, orientation);
    add(m_table);
  }

  private HToolBar createToolbar() {
    m_toolBar = new HToolBar(PAViews.DESIGN_RUNS, this, m_planAheadTab.getActiveProjectTab(), 1);
    AbstractSearchablePanel.createSearchButton(m_table,m_toolBar,this,"_modify_configurations");

    String tip = "Modify configurations";
    m_modify = new HToolBarButton(HIcon.EDIT.getIcon(),
                                  tip,
                                  PAResourceOtoP.PartitionConfigurationView_MODIFY_CONFIGURATIONS);
    // The button runs the current table's modify action, so each rebuild wires a new button to the
    // new table.
    m_modify.addActionListener(m_table.getModifyConfigAction());
    m_toolBar.add(m_modify);
    return m_toolBar;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {

  }

  @Override
  public void updateToolbar()
  {
    PartialReconfiguration prWizard = null;
    if(m_planAheadTab != null &&
       m_planAheadTab.getActiveProjectTab() != null)
    {
      prWizard = (PartialReconfiguration) m_planAheadTab.getActiveProjectTab().findCommand(PACommandNames.PARTIAL_RECONFIGURATION_WIZARD);
      if(m_modify != null)
      {
        // Enabled only when the wizard command is found and can run. With no active project tab,
        // the button's state is left as it was.
        m_modify.setEnabled(prWizard != null && prWizard.canRunCommand());
      }
    }
    super.updateToolbar();
  }

  @Override
  public void handleEvent(HEvent event) {
    int eventType = event.getType();

    switch (eventType) {
    // Type 7 is the only event this listener reacts to; any other type is ignored.
    case 7:
      updateToolbar();
      break;

    default:
      break;

    }

  }
}
