/*
 * Shows the project's run reports in a tree, with a toolbar to expand, collapse, add, remove, edit
 * and generate reports, and keeps that tree in step with run and report events from the Tcl event
 * broker. The constructor builds the tree and toolbar, loads reports from the project's experiment
 * graph, starts a repaint timer and subscribes to events; cleanup stops the timer and drops the
 * subscriptions. Toolbar state is recomputed after every Tcl event and after each settled
 * selection change. Two skip flags silence per-run add and delete handling while a collection add
 * or delete is under way, so the tree reloads once at the end.
 */
package ui.views.experiment;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.data.Selectable;
import ui.data.common.ParamMgr;
import ui.data.experiment.ExpGraph;
import ui.data.experiment.ExpMgr;
import ui.data.experiment.report.ExpReportConfig;
import ui.data.experiment.report.ExpReportUtils;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunStep;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.dlg.experiment.CreateRunReportDialog;
import ui.dlg.experiment.DeleteRunReportTask;
import ui.dlg.experiment.EditRunReportOptionsDialog;
import ui.dlg.experiment.ExpReportTreePanel;
import ui.dlg.experiment.legacy.OldEditRunReportOptionsDialog;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.event.SharedTclEventType;
import ui.frmwork.tcltasksi;
import ui.icon.HIcon;
import ui.project.Project;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.time.HSwingTimer;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.task.PlanAheadTab;

/**
 * The view is itself the listener passed to the toolbar buttons, the tree's selection model, the
 * experiment manager and the broker, so each of those callbacks below lands on this one object.
 */
public class ExpReportsView extends HInternalFrame implements HEventListener, HTclEventListener, ActionListener, ListSelectionListener
{

	private static String EDIT                 = "EDIT";

	private static String GEN_REPORT            = "GENERATE_REPORT";

	private PlanAheadTab m_planAheadTab;

	private Project           m_project;
	private ExpReportTreePanel m_reportsTree;
	private HSwingTimer           m_timer;
	private JideButton m_searchButton;

	/**
	 * Holds the report-config parameter as seen at construction or at the last set_param
	 * COMMAND_START; COMMAND_FINISH compares against it to detect a change.
	 */
	private boolean  m_prevParamReportConfigSettings;
	
	private           HToolBarButton m_editReportButton;
	private           HToolBarButton m_addReportButton;
	private           HToolBarButton m_removeReportButton;
	private           HToolBarButton m_genReportButton;
	/**
	 * True only between the before and after halves of RUN_ADD_COLLECTION, so the RUN_ADD events
	 * in that span do not each reload the tree.
	 */
	private boolean m_skipRunAddEvent                               = false;
	/**
	 * True only between the before and after halves of RUN_DELETE_COLLECTION, with the same
	 * purpose for RUN_DELETE events.
	 */
	private boolean m_skipRunDeleteEvent                               = false;  
	private HDefaultOverlayable m_overlay;
	
	public ExpReportsView(PlanAheadTab tab)
	{
		super(PAViews.REPORTS, tab);

		m_prevParamReportConfigSettings = ParamMgr.isEnableReportConfig();
		
		m_planAheadTab = tab;
		m_project = tab.getProject();

		// createPanels must run first because initReports and initTimer both use m_reportsTree.
		createPanels();
		initReports();
		initTimer();

		ExpMgr.sharedInstance().addEventListener(m_project, this);

		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_ADD, m_project, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_MODIFY, m_project, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_RESET, m_project, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_DELETE, m_project, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.PROJ_DESIGN_MODE_SET, m_project, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_CURRENT, m_project, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_LAUNCH, m_project, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_IMPORTED, null, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.REPORT_CREATED, null, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.REPORT_MODIFY, null, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.REPORT_DELETE, null, this);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.PROJECT_RENAME, null, this);
		HTclEventBroker.sharedInstance().addListener(SharedTclEventType.COMMAND_START, null, this, false);
	
		HTclEventBroker.sharedInstance().addListener(SharedTclEventType.COMMAND_FINISH, null, this, false);
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_ADD_COLLECTION, null, this);		
		HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_DELETE_COLLECTION, null, this);
		
		if(m_reportsTree!=null)
		{
			if(m_reportsTree.getTableSelectionModel()!=null)
			{
				m_reportsTree.getTableSelectionModel().addListSelectionListener(this);	
			}
		}
		// The overlay wraps the tree so "Loading..." can be drawn over it while a run collection
		// is being deleted.
		m_overlay=new HDefaultOverlayable(m_reportsTree);
		
		// Adding m_toolBar to this panel moves it out of the frame, where createPanels placed it,
		// because a Swing component has only one parent.
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(m_toolBar, BorderLayout.NORTH);
		panel.add(m_overlay, BorderLayout.CENTER);
		add(panel);
	}

	// -----------------------------------------------------------------------

	private void reloadReports()
	{
		// initReports clears the tree, so the expanded nodes are saved before it and restored
		// after; without this every reload would collapse the tree.
		m_reportsTree.saveExpandedState();
		initReports();
		m_reportsTree.restoreExpandedState();
	}
	
	// -----------------------------------------------------------------------

	private void initReports()
	{
		initReports(true);
	}
	/**
	 * The flag goes straight to getExpGraph; the no-argument form passes true, and only the
	 * RUN_MODIFY handler passes false.
	 */
	private void initReports(boolean frDesignRunsView)
	{
		m_reportsTree.clearAllReports();

		ExpGraph graph = m_project.getRunMgr().getExpGraph(m_planAheadTab, frDesignRunsView);
		m_reportsTree.init(graph);
	}

	// -----------------------------------------------------------------------

	private void clearReports()
	{
		// Initializing with an empty run list empties the tree without reading the graph, which
		// the before-halves of events use while runs are changing.
		ArrayList<ExpRun> runs = new ArrayList<ExpRun>();
		m_reportsTree.init(runs); // init with empty run list to clear
	}

	// -----------------------------------------------------------------------

	private void createPanels()
	{
		m_reportsTree = new ExpReportTreePanel(m_planAheadTab);
		setLayout(new BorderLayout());
		this.createToolbar();
		String orientation = BorderLayout.NORTH;
		this.m_toolBar.setOrientation(0);
		this.add(m_toolBar, orientation);
		this.add(m_reportsTree);
	}

	// -----------------------------------------------------------------------

	private void createToolbar()
	{
		m_toolBar = new HToolBar(PAViews.REPORTS, this, m_baseTab, 1);

		// The search button searches m_reportsTree, so the tree must already exist when the
		// toolbar is built.
		m_searchButton = AbstractSearchablePanel.createSearchButton(m_reportsTree, m_toolBar, this, "_reports_view");

		m_toolBar.createButton("collapse_all", "Collapse All", PAResourceEtoH.ExpReportsView_COLLAPSE_ALL);
		m_toolBar.createButton("expand_all", "Expand All", PAResourceEtoH.ExpReportsView_EXPAND_ALL);
		m_addReportButton = m_toolBar.createButton("new", "Add Report", PAResourceEtoH.ExpReportsView_ADD_REPORT);
		m_removeReportButton = m_toolBar.createButton("remove", "Remove Report", PAResourceEtoH.ExpReportsView_REMOVE_REPORT);
		m_editReportButton = m_toolBar.createButton(ExpReportsView.EDIT, HIcon.EDIT, "Edit Report Options", PAResourceEtoH.ExpReportsView_EDIT_REPORT_OPTIONS);
		m_genReportButton = m_toolBar.createButton(ExpReportsView.GEN_REPORT, HIcon.GENERATE_REPORTS, "Generate Reports", PAResourceEtoH.ExpReportsView_GENERATE_REPORTS);
		
		// At this point all four report buttons are assigned, so the guard in updateToolbar passes
		// and their initial visibility and enabled state are set.
		updateToolbar();

	}

	// -----------------------------------------------------------------------

	@Override
	public void updateToolbar()
	{
		// While any of the four buttons is still null, nothing is done, not even
		// super.updateToolbar.
		if(m_addReportButton!=null &&
				m_removeReportButton!=null &&
				m_editReportButton!=null && 
			   m_genReportButton!=null)
		{
			// Visibility follows only the report-config parameter; enabling follows the read-only
			// flag and the selection. For example, a read-only project with one report selected
			// shows all four buttons disabled.
			boolean show=ParamMgr.isEnableReportConfig();
			m_addReportButton.setVisible(show);
			m_removeReportButton.setVisible(show);
			m_editReportButton.setVisible(show);
			m_genReportButton.setVisible(show);
			
			if (m_project.isReadOnly())
			{
				
				m_addReportButton.setEnabled(false);
				m_removeReportButton.setEnabled(false);
				m_genReportButton.setEnabled(false);
				m_editReportButton.setEnabled(false);
							
			} else
			{
				m_addReportButton.setEnabled(true);
				// Remove needs at least one selected report, Edit exactly one, and Generate at
				// least one selected report that still requires generation.
				m_removeReportButton.setEnabled(canDeleteSelectedRunReports());
				m_genReportButton.setEnabled(canGenerateSelectedRunReports());
				m_editReportButton.setEnabled(canEditReportOptions());
			}
			
			super.updateToolbar();
		}
	}

	private boolean canGenerateSelectedRunReports()
	{
		if (m_reportsTree != null)
		{
			Collection<Selectable> sels = m_reportsTree.getSelectedReportsGenerationRequired();
			return (sels.size() > 0);
		} else
		{
			return false;
		}
	}

	// ----------------------------------------------------------------------

	private void initTimer()
	{
		stopTimer();

		// Each tick repaints the tree, unless a command is running, so displayed report states
		// stay current without rebuilding from the graph.
		m_timer = new HSwingTimer(5000, true, SwingUtils.getSimpleClassName(this, true) + " Reports Tree Repaint Timer")
		{
			@Override
			public void timerActionPerformed()
			{
				if (!HSystem.isCommandRunning())
					m_reportsTree.repaint();
			}
		};

		m_project.registerTimer(m_timer);
	}

	// ----------------------------------------------------------------------

	private void stopTimer()
	{
		// stopTimer is called from initTimer and from cleanup, so any earlier timer is
		// unregistered and stopped before it is replaced or the view is torn down.
		m_project.unregisterTimer(m_timer);
		
		if (m_timer != null)
			m_timer.stop();
		m_timer = null;
	}

	// ----------------------------------------------------------------------

	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();

		// Commands are the action names given to createButton in createToolbar; an unknown command
		// does nothing.
		if (cmd.equals("expand_all"))
		{
			m_reportsTree.expandAll();
		} else if (cmd.equals("collapse_all"))
		{
			m_reportsTree.collapseAll();
		} else if (cmd.equals("new"))
		{
			addRunReport();
		}
		else if (cmd.equals("remove"))
		{
			deleteSelectedRunReports();
		}
		else if (cmd.equals(GEN_REPORT))
		{
			m_reportsTree.generateSelectedReports();
		}  else if (cmd.equals(EDIT))
		{
			editSelectedRunReportOptions();
		}

	}

	// ----------------------------------------------------------------------
	private void addRunReport()
	{
		// The target run and step are chosen in order: a selected report config gives its run and
		// its flow step; otherwise a selected run step gives its run; otherwise a selected run
		// among the active runs; otherwise the first active run. With nothing selected and two
		// active runs, run is runs.get(0) and step stays null.
		ArrayList<ExpRun>          runs          = m_project.getActiveRuns();
		Selectable selectedReport = m_reportsTree.getSelectedFirstReport(true, false);
		ExpRun run = null;
		ExpRunStep step = null;
		
		if(selectedReport instanceof ExpReportConfig)
		{
			run = ((ExpReportConfig)selectedReport).getRun();
			step = ExpReportUtils.getRunStep(run, ((ExpReportConfig)selectedReport).getAssociatedFlowStepId());
		}else
		{
			step = m_reportsTree.getFirstSelectedRunStep();
			if(step!=null)
			{
				run = step.getAssociatedRun();
			} else
			{
				run = m_reportsTree.getFirstSelectedRun(runs);
			}
			if(run==null && runs!=null && runs.size()>0) //Added as a fall back default if nothing is selected. 
			{
				run = runs.get(0);
			}
		}
		
		/*check for nullRuns -- if we could not find any runs, show user error*/
		if ((runs == null || runs.size() == 0) && (run == null))
		{
			// This fires only when there are no active runs and no run was found; a run taken from
			// a selected report config lets the add proceed even with no active runs.
			HOptionPane.showMessageDialog(this, "Couldn't obtain a valid run. Cannot add a report to any run.", "Add report", 0);

		} else
		{
			// Set when the chosen dialog path has no run step: the pretty-name dialog reports this
			// through hasStepItem, and the old path through a false return.
			boolean showErrorMessage=false;
			if (ParamMgr.isPrettyReportNameEnabled())
			{
				CreateRunReportDialog reportDialog = new CreateRunReportDialog(m_planAheadTab.getActiveProjectTab(), runs, run, selectedReport);
			
			/*check if we have any step items -- if not, show an error and halt progress. */
			if (reportDialog.hasStepItem())
			{
			// step may be null here, as when only a run was selected or the fallback run was used.
			reportDialog.setSelectedStep(step);
			reportDialog.showDialog();
			} else
			{
			showErrorMessage=true;
			}
			}//pretty report names end here
			else
			{
				showErrorMessage=!(ExpReportUtils.createOldRunReportDialog(m_planAheadTab.getActiveProjectTab(), runs, run, selectedReport, step));
			}
		if(showErrorMessage)
		{
			HOptionPane.showMessageDialog(this, "Couldn't obtain a valid run step. Cannot add a report to current run which doesn't have any run step.", "Add report", 0);

		}

		}
	}

	private boolean canEditReportOptions()
	{
		ArrayList<Selectable> selectedReports = m_reportsTree.getSelectedReports(true, true);
		return (selectedReports != null && selectedReports.size() == 1);//enable Edit button only when one selected item
	}

	// ----------------------------------------------------------------------
	private void editSelectedRunReportOptions()
	{
		// Only a non-static ExpReportConfig can be edited; any other selection is ignored. As in
		// addRunReport, the pretty-name parameter picks the new or the old dialog.
		Selectable selectedReport = m_reportsTree.getSelectedReport();
		if(selectedReport instanceof ExpReportConfig) { 
			if(!((ExpReportConfig)selectedReport).isStaticReport())
			{
				if(ParamMgr.isPrettyReportNameEnabled())
				{
					EditRunReportOptionsDialog editReportOptionsDialog = new EditRunReportOptionsDialog(m_planAheadTab.getActiveProjectTab(), ((ExpReportConfig)selectedReport).getRun(), selectedReport);
					editReportOptionsDialog.showDialog();
		
					
				}
				else
				{
					OldEditRunReportOptionsDialog editReportOptionsDialog = new OldEditRunReportOptionsDialog(m_planAheadTab.getActiveProjectTab(), ((ExpReportConfig)selectedReport).getRun(), selectedReport);
					editReportOptionsDialog.showDialog();
					
				}
			}
		}
	}

	// ----------------------------------------------------------------------

	private boolean canDeleteSelectedRunReports()
	{
		ArrayList<Selectable> reports = m_reportsTree.getSelectedReports(true, true);
		return (reports != null && reports.size() > 0);
	}

	// ----------------------------------------------------------------------

	
	private void deleteSelectedRunReports()
	{
			// Uses the same selection query as canDeleteSelectedRunReports, so the Remove button
			// and the action agree on what is selected.
			ArrayList<Selectable > reports = m_reportsTree.getSelectedReports(true, true);
			if (reports != null && reports.size() > 0)
			{
		// One report named r1 gives "OK to delete run report 'r1'"; three give "OK to delete these
		// 3 selected run reports".
		String msg = "OK to delete ";
		if (reports.size() == 1)
			msg += "run report '" + reports.get(0).getName() + "'";
		else
			msg += "these " + reports.size() + " selected run reports";

		int reply = HOptionPane.showConfirmDialog(
				m_planAheadTab.getTopLevelFrame(),
				msg,
				"Delete Run Report",
				0, 3);

		if (reply != 0)
		return;
			// The deletion runs as a long task under a progress dialog; this method does not touch
			// the tree afterwards, which changes only through handleTclEvent.
			DeleteRunReportTask task = new DeleteRunReportTask(reports);	
			ProgressDialog dialog = new ProgressDialog(this, task);
			dialog.startLongTask();
			}
	}
	

	// ----------------------------------------------------------------------

	public void handleEvent(HEvent event)
	{
	}

	// ----------------------------------------------------------------------------


	public void handleTclEvent(HTclEvent event)
	{
		// Most handlers act on before/after pairs of the same event: the before-half saves state
		// and clears, the after-half rebuilds.
		if (event.getType() instanceof RDITclEventType)
		{
			
		
		switch ((RDITclEventType) event.getType())
		{

		// Rebuilds with the flag false and, unlike the cases below, neither saves nor restores the
		// expanded state.
		case RUN_MODIFY:
			if (event.isAfter())
			{
				 initReports(false);
				
			}
			break;
			
		case RUN_CURRENT:
		case RUN_LAUNCH:
		case RUN_IMPORTED:
		case REPORT_CREATED:
		case REPORT_MODIFY:
			
			if (event.isAfter())
			{
				
				reloadReports();
			}
			break;
		case RUN_RESET:
		
		case PROJECT_RENAME:
		
		case PROJ_DESIGN_MODE_SET:
		case REPORT_DELETE:
			// Between the two halves the tree is empty, so it never shows runs or reports that are
			// mid-change.
			if (event.isBefore())
			{
				m_reportsTree.saveExpandedState();
				clearReports();
				
			} else
			{
				initReports();
				m_reportsTree.restoreExpandedState();
			}
			break;
		case RUN_DELETE:
			// Ignored while a collection delete is in progress; the collection's after-half
			// rebuilds once for all its runs.
			if(!m_skipRunDeleteEvent)
			{
			if (event.isBefore())
			{
				m_reportsTree.saveExpandedState();
				clearReports();
				
			} else
			{
				initReports();
				m_reportsTree.restoreExpandedState();
			}
			}
			break;
		case RUN_DELETE_COLLECTION:			
			if (event.isBefore())
			{
				// The flag is set before anything else so every per-run RUN_DELETE inside the
				// collection is skipped, and the overlay covers the emptied tree until the
				// after-half.
				m_skipRunDeleteEvent=true;
				m_reportsTree.saveExpandedState();
				clearReports();
				showOverlayComponent();
			} else
			{
				initReports();
				m_reportsTree.restoreExpandedState();
				m_skipRunDeleteEvent=false;
				hideOverlayComponent();
			}
			break;
		case RUN_ADD:
			
		    // Skipped between the halves of RUN_ADD_COLLECTION.
		    if(!m_skipRunAddEvent) {
			if (event.isAfter())
			{
			
				
				reloadReports();
			}
		 }
			break;
		
		case RUN_ADD_COLLECTION:
			if (event.isBefore())
			{
			m_skipRunAddEvent=true;
			}
			else
			{
				
				m_skipRunAddEvent=false;
				// A collection adding ten runs thus causes one reload here instead of ten.
				reloadReports();
			}
			break;
		default:
		}

		
		}
		
		if (event.getType() instanceof SharedTclEventType)//only set_param is considered to change the report config setting
		{			
			switch ((SharedTclEventType) event.getType())
			{
			
				case COMMAND_START:
					// The event carries a native task pointer; its task name is what decides
					// whether the command can have changed parameters.
					long taskCPtr = event.getDataCPtr();
					String taskName = tcltasksi.get_task_name(taskCPtr);
					// A substring match, so any task name containing set_param counts.
					if(taskName.contains("set_param"))
					{
						//Record current settings before any task is invoked
						m_prevParamReportConfigSettings=ParamMgr.isEnableReportConfig();	
					}
					break;


			case COMMAND_FINISH:

				taskCPtr = event.getDataCPtr();
				taskName = tcltasksi.get_task_name(taskCPtr);
				if (taskName.contains("set_param"))
				{
					// The tree is rebuilt only if the parameter changed across the command, for
					// example false at start and true at finish; the value is then recorded for
					// the next command.
					if(ParamMgr.isEnableReportConfig()!=m_prevParamReportConfigSettings)
					{						
					clearReports();
					initReports();
					}
					m_prevParamReportConfigSettings=ParamMgr.isEnableReportConfig();					
					
				}

				break;
			default:
			}
		}
		
		// Runs after every Tcl event, including types no case above handles.
		updateToolbar();

	}

	// -----------------------------------------------------------------------

	@Override
	public void cleanup()
	{
		// The timer is stopped and both subscriptions removed before the tree is cleaned up, so no
		// tick or event reaches a cleaned-up tree.
		super.cleanup();
		stopTimer();

		ExpMgr.sharedInstance().removeEventListener(m_project, this);
		HTclEventBroker.sharedInstance().removeAllListeners(this);
		if (m_reportsTree != null)
		{
			m_reportsTree.cleanup();
		}

	}

	// -----------------------------------------------------------------------

	public boolean forceHide()
	{
		// True for a diskless project or in system view mode.
		return ((m_project != null && m_project.isDiskless()) || HSystem.isSystemViewMode());
	}

	public void valueChanged(ListSelectionEvent e)
	{
		// Adjusting events are ignored, so dragging a selection updates the toolbar once, when it
		// settles.
		if (!e.getValueIsAdjusting())
			updateToolbar();

	}
	
	private  void showOverlayComponent()
	{
		if(m_overlay!=null)
		{
			// The overlay is shown only during a run collection delete and hidden in its
			// after-half.
			m_overlay.setOverlayText("Loading...");
			m_overlay.setOverlayVisible(true);
		}
	}
	
	private void hideOverlayComponent()
	{
		if(m_overlay!=null)
		{
			m_overlay.setOverlayVisible(false);
		}
	}

}
