/*
 * Shows the project's design runs in a tree table inside an internal frame, with a toolbar of run
 * commands above it. The constructor builds the toolbar and tree, loads the runs, hooks the tree's
 * selection, subscribes to Tcl and project events, starts a repaint timer and registers itself as
 * the run manager's run getter. Tcl events drive reloads of the tree, and the before/after pair of
 * each collection event sets a skip flag so that per-run events inside a batch do not each reload
 * the tree. Selection and tab events go to handleEvent, which refreshes toolbar enablement through
 * an ExpRunMenu built from the current selection. cleanup must be called on close to undo every
 * registration made in the constructor.
 */
package ui.views.experiment;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

import ui.PABaseTab;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.common.ParamMgr;
import ui.data.experiment.ExpMgr;
import ui.data.experiment.ExpNode;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunMgr;
import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.dlg.experiment.DeleteRunsDialog;
import ui.dlg.experiment.ExpRunTreePanel;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.PACommandNames;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.icon.HIcon;
import ui.menu.ExpRunMenu;
import ui.project.Project;
import ui.resource.PAResourceEtoH;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.jide.table.HTableUtils;
import ui.utils.jide.table.HTreeTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.time.HSwingTimer;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.task.PlanAheadTab;

public class ExploreAheadView extends HInternalFrame implements HEventListener, ActionListener, HTclEventListener, ExpRunMgr.RunGetter {
    
    private Project      m_project;
    private PlanAheadTab m_planAheadTab;
    /**
     * Shared experiment manager; the listener is registered for m_project in the constructor and
     * removed in cleanup.
     */
    private ExpMgr       m_mgr = ExpMgr.sharedInstance();
    private ExpRunTreePanel m_runTree;
    private HSwingTimer     m_timer;
    /**
     * Selection of the current tree; setupSelection moves this view's listener whenever the tree
     * or the active tab changes.
     */
    private SelectionMgr	m_selection;
    /**
     * True after a timer tick saw a running run, so one more repaint happens after the last run
     * stops and its final state is drawn.
     */
    private boolean         m_prevRunStatus = false;
    /**
     * True between the before and after phases of RUN_DELETE_COLLECTION; suppresses the per-run
     * graph reload and the tree reload in handleEvent case 165.
     */
    private boolean   		m_skipRunDeleteEvent = false;
    /**
     * True between the before and after phases of RUN_ADD_COLLECTION; suppresses per-run add
     * handling and the tree reload in handleEvent case 165.
     */
    private boolean  		m_skipRunAddEvent = false;
    /**
     * Wraps the run tree so a "Loading..." overlay can cover it while a batch of runs is added.
     */
    private HDefaultOverlayable m_overlay;
    
    public ExploreAheadView(PlanAheadTab planAheadTab)
    {
        // createPanels must run before readExperiments and setupSelection, because both use
        // m_runTree.
        super(PAViews.DESIGN_RUNS, planAheadTab);
        
        m_planAheadTab = planAheadTab;
        m_planAheadTab.addEventListener(this);
        m_project = m_planAheadTab.getProject();
        
        // create panels
        createPanels();
        
        // read experiments
        readExperiments();
        setupSelection();
        
        // listen to project events
        HTclEventBroker broker = HTclEventBroker.sharedInstance(); 
        broker.addListener(RDITclEventType.NETLIST_UPDATE, m_project, this);
        broker.addListener(RDITclEventType.RUN_DELETE, m_project, this);
        broker.addListener(RDITclEventType.RUN_MODIFY, m_project, this);
        broker.addListener(RDITclEventType.RUN_ADD, m_project, this);
        broker.addListener(RDITclEventType.PROJ_DESIGN_MODE_SET, m_project, this);
        broker.addListener(RDITclEventType.RUN_CURRENT, m_project, this);
        broker.addListener(RDITclEventType.RUN_RESET, m_project, this);
        broker.addListener(RDITclEventType.RUN_LAUNCH, m_project, this);
        // PROJECT_RENAME and the three listeners after PROJECT_CHANGE pass null rather than
        // m_project as the event source.
        broker.addListener(RDITclEventType.PROJECT_RENAME, null, this);
        broker.addListener(RDITclEventType.PROJECT_CHANGE, m_project, this);
        broker.addListener(RDITclEventType.IP_UPGRADE_COMPLETE, null, this);
        broker.addListener(RDITclEventType.RUN_DELETE_COLLECTION, null, this);
        broker.addListener(RDITclEventType.RUN_ADD_COLLECTION, null, this);
      // listen to experiment events
        m_project.addEventListener(this);
        m_mgr.addEventListener(m_project, this);
        
        // setup timer
        initTimer();
        // Lets the run manager fetch runs through getAllRuns; cleanup sets the getter back to
        // null.
        m_project.getRunMgr().setRunGetter(this);
        // createPanels already added the toolbar and tree to the frame; adding them to new Swing
        // parents here moves them into mainPanel and the overlay.
        m_overlay = new HDefaultOverlayable(m_runTree);
        JPanel  mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(m_toolBar, BorderLayout.NORTH);
        mainPanel.add(m_overlay, BorderLayout.CENTER);
        add(mainPanel, BorderLayout.CENTER);
        
   }

    /** {@inheritDoc} */
    @Override
    protected void finalize() throws Throwable
    {
        // stopTimer ignores a timer already cleared, so this does nothing after cleanup.
        stopTimer();
        super.finalize();
    }

    /** Init timer for repainting */
    private void initTimer()
    {
        // Fires every 30000 ms. Example: tick 1 finds a running run, repaints and sets
        // m_prevRunStatus; tick 2 finds none, repaints once more and clears the flag; tick 3 does
        // nothing.
        m_timer = new HSwingTimer(30000, true, SwingUtils.getSimpleClassName(this, true) + " Repaint Timer") {

            @Override
            public void timerActionPerformed()
            {
            	boolean isRepaint = false;
                for (ExpRun run : getAllRuns()) {
                    if (run.isRunning()) {
                        m_prevRunStatus = true;
                        repaint();
                        isRepaint = true;
                        break;
                    }
                }
                if (!isRepaint && m_prevRunStatus) {
                	m_prevRunStatus = false;
                	repaint();
                }
            }
        };
        // register for stop / start on project suspend / resume
        m_project.registerTimer(m_timer);
    }

    /** Remove previous timer */
    private synchronized void stopTimer()
    {
        if (m_timer != null) {
            // Unregistered from the project before stopping, so a project resume cannot start it
            // again; nulling the field makes later calls no-ops.
            m_project.unregisterTimer(m_timer);
            m_timer.stop();
            m_timer = null;
        }
    }

    /** Create panels */
    private void createPanels()
    {
        // create tree panel
        m_runTree = new ExpRunTreePanel(m_planAheadTab.getActiveProjectTab(), false);
        m_runTree.setName("ExploreAheadView");
        m_runTree.sizeAllColumns();
        // setup layout ...
        setLayout(new BorderLayout());
        HToolBar bar = createToolbar();
        String orientation = BorderLayout.WEST; 
        orientation = BorderLayout.NORTH;
        bar.setOrientation(HToolBar.HORIZONTAL); 
        add(bar, orientation);
        // With BorderLayout, adding without a constraint places the tree in CENTER.
        add(m_runTree);
    }
    
    /**
     * Switching tabs can give the tree a different selection object, so the selection listener is
     * re-hooked before the toolbar is refreshed.
     */
    public void resetActiveProjectTab(ProjectTab tab)
    {
        m_runTree.resetActiveProjectTab(tab);
        setupSelection();
        setBaseTab(tab);
        updateToolbar();
    }
    
    /** Create the view toolbar */
    private HToolBar createToolbar()
    {
        // Each button's action command name matches a branch in actionPerformed and a name used by
        // updateToolbar.
        m_toolBar = new HToolBar(PAViews.DESIGN_RUNS, this, m_planAheadTab.getActiveProjectTab(), HToolBar.VERTICAL);
        
        // command targets search panel
        AbstractSearchablePanel.createSearchButton(m_runTree, m_toolBar, this, "_explore_ahead"); 

        // other buttons
        String tip = "Collapse All";
        m_toolBar.createShortcutButton("collapse_all", tip,
                PAResourceEtoH.ExploreAheadView_COLLAPSE_ALL, this,
                this, "_explore_ahead");
        tip = "Expand All";
        m_toolBar.createShortcutButton("expand_all", tip,
                PAResourceEtoH.ExploreAheadView_EXPAND_ALL, this, this,
                "_explore_ahead");
        tip = "Reset Selected Runs";
        m_toolBar.createShortcutButton("reset", "Reset Runs...",
                PAResourceEtoH.ExploreAheadView_RESET_SELECTED_RUNS, this,
                this, "_explore_ahead");
        PACommandNames cmd = PACommandNames.RESET_RUN_TO_PREVIOUS_STEP;
        m_toolBar.createShortcutButton("reset_runs_to_previous_step", cmd.getCaption(),
                cmd.getResource(), this, this, "_explore_ahead");

        tip = "Launch Selected Runs";
        m_toolBar.createShortcutButton("launch_runs", "Launch Runs...",
                PAResourceEtoH.ExploreAheadView_LAUNCH_SELECTED_RUNS, this,
                this, "_explore_ahead");
        cmd = PACommandNames.LAUNCH_RUN_NEXT_STEP;
        m_toolBar.createShortcutButton("launch_runs_next_step", cmd.getCaption(),
                cmd.getResource(), this, this, "_explore_ahead");

        // The Design Ahead command is offered only for projects that are not IP-only.
        if (!m_project.isIPOnly()) {
            // Launch Design Ahead button
            m_toolBar.createCommandButton(PACommandNames.DESIGN_AHEAD, this, "_explore_ahead");
        }
        
        // create percent display button
        tip = "Show Percentage";
        // The button's action supplies the "Percent" command that PercentToggleAction uses to find
        // this button again.
        HToggleButton percentButton = new HToggleButton(tip,
                        PAResourceEtoH.ExploreAheadView_SHOW_PERCENTAGE);
        percentButton.setAction(new PercentToggleAction());
        m_toolBar.add(percentButton);
        
        return m_toolBar;
    }


    /**
     * Cleanup tree
     */
    public void cleanupTree()
    {
        m_runTree.removeAllTreeRows();
    }
    
    /**
     * @return all runs
     */
    @Override
    public Collection<ExpRun> getAllRuns()
    {
        // Returns a fresh empty list when no tree exists yet, so callers such as the timer can
        // iterate without a null check.
        if (m_runTree != null) {
            return m_runTree.getAllRuns();
        }
        return new ArrayList<>();
    }
    
    /** {@inheritDoc} */
    @Override
    public void reload()
    {
        if (m_runTree != null) {
            m_runTree.reload(true);
        }
        
    }
    
    /**
     * Toggles percentage display in the run tree
     */
    private class PercentToggleAction extends AbstractAction
    {
        private PercentToggleAction()
        {
            putValue(ACTION_COMMAND_KEY, "Percent");
            putValue(SHORT_DESCRIPTION, "Show Percentage");
            putValue(LONG_DESCRIPTION, HResourceUtils.getDescription(PAResourceEtoH.ExploreAheadView_SHOW_PERCENTAGE));
            putValue(SMALL_ICON, HIcon.PERCENT.getIcon());
        }
        
        /** {@inheritDoc} */
        public void actionPerformed(ActionEvent e)
        {
            // Reads the toggle state from the toolbar button looked up by the action command set
            // in the constructor, then repaints to redraw the cells.
            HToggleButton percentButton = (HToggleButton) m_toolBar.getButton("Percent");
            boolean isPerc = percentButton.isSelected();
            m_runTree.showPercentage(isPerc);
            m_runTree.repaint();
        }
    }

    /**
     * Update toolbar
     */
    public void updateToolbar()
    {
        // When any OOC root node is selected, the menu is built with those nodes as well as the
        // selected runs; the menu's flags decide which buttons are enabled.
        ArrayList<ExpNode> groupNodes = m_runTree.getSelectedOOCRootNodes();
        ExpRunMenu menu = groupNodes.size() > 0 ? new ExpRunMenu(m_planAheadTab.getActiveProjectTab(), groupNodes, getSelectedRuns()) 
    	: new ExpRunMenu(m_planAheadTab.getActiveProjectTab(), getSelectedRuns());
        // enable/disable commands
        m_toolBar.enableButton("reset", menu.isEnableResetRuns());
        m_toolBar.enableButton("import_run", menu.isEnableImportRun());
        m_toolBar.enableButton("view_reports", menu.isEnableViewReports());
        m_toolBar.enableButton("edit_options", menu.isEnableEditOptions());

        m_toolBar.enableButton("launch_runs", menu.isEnableLaunchRuns());
        m_toolBar.enableButton("launch_runs_next_step", menu.isEnableLaunchNextStep());
        m_toolBar.enableButton("reset_runs_to_previous_step", menu.isEnableResetToPrevStep());
        
        m_toolBar.updateToolbar();
        // Toolbar buttons are updated first, then the base class refresh runs.
        super.updateToolbar();
    }

    /** {@inheritDoc} */
    public void actionPerformed(ActionEvent e)
    {
        // Commands that match no branch are ignored.
        String cmd = e.getActionCommand();
        if (cmd.equals("reset")) {
            // The reset dialog opens only when checkReadOnlyProject returns true.
            if (m_planAheadTab.checkReadOnlyProject()) {
                DeleteRunsDialog dlg = new DeleteRunsDialog(m_planAheadTab.getActiveProjectTab(), DeleteRunsDialog.Action.RESET, getSelectedRuns());
                dlg.showDialog();
            }
        } else if (cmd.equals("expand_all")) {
            m_runTree.expandAll();
        } else if (cmd.equals("collapse_all")) {
            // Collapse All leaves the first OOC level expanded, so top-level groups stay visible.
            m_runTree.collapseAll();
            m_runTree.expandFirstLevelOOC();
        }else if (cmd.equals("import_run")) {
        	// Each command below builds a new ExpRunMenu from the selection at the moment of the
        	// click.
        	ExpRunMenu menu = new ExpRunMenu(m_planAheadTab.getActiveProjectTab(), getSelectedRuns());
            menu.importRun();
        } else if (cmd.equals("view_reports")) {
            ExpRunMenu menu = new ExpRunMenu(m_planAheadTab.getActiveProjectTab(), getSelectedRuns());
            menu.viewReports();
        } else if (cmd.equals("edit_options")) {
            ExpRunMenu menu = new ExpRunMenu(m_planAheadTab.getActiveProjectTab(), getSelectedRuns());
            menu.editOptions();
        } else if (cmd.equals("launch_runs")) {
            ExpRunMenu menu = new ExpRunMenu(m_planAheadTab.getActiveProjectTab(), getSelectedRuns());
            menu.launchRuns(false);
		} else if (cmd.equals("launch_runs_next_step")) {
			ExpRunMenu menu = new ExpRunMenu(m_planAheadTab.getActiveProjectTab(), getSelectedRuns());
			menu.launchNextStep();
		} else if (cmd.equals("reset_runs_to_previous_step")) {
			ExpRunMenu menu = new ExpRunMenu(m_planAheadTab.getActiveProjectTab(), getSelectedRuns());
			menu.resetToPrevStep();
        }
    }

    /** {@inheritDoc} */
    public void handleEvent(HEvent event)
    {
        // Receives events from the PlanAhead tab, the project, the experiment manager and the
        // selection.
        int type = event.getType();
        switch (type) {
        case 7:
            updateToolbar();
            repaint();
        	break;
        case 156:
        case 157:
            updateToolbar();
            getMainWindow().updateGUI();
            repaint();
            break;
        case 165:
        	// The reload is skipped while a batch add or delete is in progress; the toolbar and
        	// column widths are still refreshed.
        	if(!m_skipRunAddEvent && !m_skipRunDeleteEvent){
        		m_runTree.reload(false);
        	}
        	updateToolbar();
        	HTableUtils.fitColumnWidthsToData(m_runTree.getTable());   
            repaint();
        	break;
        case 203:
            // The event's object is cast to ProjectTab and becomes the active tab.
            resetActiveProjectTab((ProjectTab)event.getObject()); 
            break;
        }
    }

    /** {@inheritDoc} */
    public void handleTclEvent(HTclEvent event)
    {
        RDITclEventType eventType = (RDITclEventType) event.getType();

        switch(eventType) {
        case NETLIST_UPDATE:
			break;
        case RUN_DELETE:
			if (event.isBefore()) {
				// In the before phase the run still exists, so it is wrapped from its C pointer
				// and its row is removed directly.
				ExpRun run = new ExpRun(event.getDataCPtr());
				m_runTree.removeRun(run);
			} else if (!m_skipRunDeleteEvent) {
				m_runTree.loadGraph();
				checkEmpty();
			}
			break;
        case RUN_DELETE_COLLECTION:
			if (event.isBefore()) {
				// Example: deleting three runs in one batch gives three removeRun calls but only
				// one loadGraph, toolbar update and repaint, in the after phase.
				m_skipRunDeleteEvent = true;
			} else {
				m_runTree.loadGraph();
				checkEmpty();
				updateToolbar();
				repaint();
				m_skipRunDeleteEvent = false;
			}
			break;
		case RUN_ADD:
			// Runs added one at a time collapse the OOC nodes and refit the columns; inside a
			// batch this is skipped.
			if (!m_skipRunAddEvent) {
				m_runTree.collapseOOC();
				updateToolbar();
				HTableUtils.fitColumnWidthsToData(m_runTree.getTable());
				repaint();
			}
			break;
		case RUN_ADD_COLLECTION:
			if (event.isBefore()) {
				m_skipRunAddEvent = true;
				// The overlay stays visible from the before phase until the after phase hides it.
				showOverlayComponent();
			}else {
				m_skipRunAddEvent = false;
				hideOverlayComponent();
			}
			break;
        case RUN_MODIFY:
            // The reload happens only in the after phase and only when the tree reports that it
            // needs one; columns are refitted in both phases.
            if (event.isAfter() && m_runTree.needReload()) {
                m_runTree.reload(false);
                updateToolbar();
            }
            HTableUtils.fitColumnWidthsToData(m_runTree.getTable());   
            repaint();
            break;	
        case PROJ_DESIGN_MODE_SET:
            if(event.isAfter()){
                // Before the mode changes, the table is cleared; afterwards it is reloaded for the
                // new mode.
                m_runTree.reload(false);
                updateToolbar();
                repaint();
            } else {
                // clear table before the mode changes
                m_runTree.clearTable();
            }
            break;
        case RUN_CURRENT:
            // A change of current run always reloads the tree with true, unlike the false used by
            // the other reloads.
            m_runTree.reload(true);
            updateToolbar();
            repaint();
            break;
        case RUN_RESET:
            // Only the after phase acts, and the reload is skipped unless the tree needs it.
            if (event.isAfter()) {
                if (m_runTree.needReload()) {
                    m_runTree.reload(false);
                    updateToolbar();
                }
                repaint();
            }
            break;
        case PROJECT_CHANGE:
            // check for PR flow
            if (event.isAfter() && ParamMgr.isPRFlow()) {
                // Both the global flow parameter and the project must report PR flow before the
                // frame is rebuilt.
                if (m_project.isPRFlow()) {
                    m_runTree.cleanup();
                    // The frame is torn down and rebuilt in the same order as in the constructor,
                    // and the selection listener is moved to the new tree.
                    removeAll();  // remove all components
                    
                    // re-create panels
                    createPanels();
                    m_overlay = new HDefaultOverlayable(m_runTree);
                    JPanel  mainPanel = new JPanel(new BorderLayout());
                    mainPanel.add(m_toolBar, BorderLayout.NORTH);
                    mainPanel.add(m_overlay, BorderLayout.CENTER);
                    add(mainPanel, BorderLayout.CENTER);
                    
                    // re-read experiments
                    readExperiments();
                    setupSelection();
                }
            }
            break; 
        case PROJECT_RENAME:
            if (event.isAfter()) {
                // After a rename the tree refreshes its maps.
                m_runTree.updateMaps();
            }
            break;
        case IP_UPGRADE_COMPLETE:
        	if (event.isAfter()) {
                // reload run graph
                m_runTree.loadGraph();
                HTableUtils.fitColumnWidthsToData(m_runTree.getTable());   
				checkEmpty();
                updateToolbar();
            }
            repaint();
        	break;
        default:
            break;

        }
    }

    /**
     * Check for empty
     * @return true if tab is empty
     */
    public boolean isEmpty()
    {
        return m_runTree.isEmpty();
    }

    private void setupSelection()
    {
        if(m_selection != null) {
            // The old selection's listener is removed first, so a replaced tree's selection stops
            // notifying this view.
            m_selection.removeEventListener(this);
        }
        
        m_selection = m_runTree.getSelection();
        m_selection.addEventListener(this);
    }
    
	/**
	 * Does nothing while runs remain; an empty view is hidden unless there is no base tab or the
	 * project is IP-only.
	 */
	private void checkEmpty() {
		if (!isEmpty()) {
			return;
		}
		if (m_baseTab != null && !m_project.isIPOnly()) {
			((PABaseTab) m_baseTab).getPlanAheadTab().getDockingHolder().hideView(m_viewType);
		}
	}
		
	/**
	 * Post-close cleanup
	 */
	public void cleanup()
	{
        // Stops the timer, then removes every listener added in the constructor and
        // setupSelection, then releases the tree and the run getter before the base cleanup.
        stopTimer();

        HTclEventBroker.sharedInstance().removeAllListeners(this);
        m_project.removeEventListener(this);
        m_selection.removeEventListener(this);
        m_planAheadTab.removeEventListener(this);
        m_mgr.removeEventListener(m_project, this);

        // close panels
        m_runTree.cleanup();
        m_project.getRunMgr().setRunGetter(null);
        
        super.cleanup();
	}

   /** Read experiments from Tcl */
    public void readExperiments()
   {
        // load graph from tcl
            m_runTree.loadAll();

                // Load table column preference if one exists for this view.
		HTreeTable treeTable = m_runTree.getTreeTable();
		// The saved column preference is applied only after loadAll, so the columns it refers to
		// exist.
		boolean hasPref = treeTable.hasTableColumnPreference();
		if (hasPref) {
			treeTable.getTableColumnPreferenceKeeper().loadTableColumnPreference();
		}
                
                // update
                treeTable.updateUI();
                updateToolbar();
    } 
   
   private Collection<ExpRun> getSelectedRuns()
   {
	   // Only objects of type EXP_RUN in the selection are kept; an empty selection gives an empty
	   // list.
	   ArrayList<Selectable> objs = m_runTree.getSelection().findObjects(RDISelectableType.EXP_RUN);
       ArrayList<ExpRun> runs = new ArrayList<ExpRun>(objs.size());
       for (Selectable s : objs) {
       	runs.add((ExpRun) s);
       }
       return runs;
   }

    /**
     * Make sure this tab is visible for oper
     */
    private void makeVisible()
    {
        // Shows the view only when the docking holder reports it hidden.
        if (m_planAheadTab.getDockingHolder().isHidden(getViewType())) {
            m_planAheadTab.getDockingHolder().showView(getViewType(), false);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean forceHide()
    {
        // Because && binds tighter than ||, system view mode forces the hide even with no project;
        // otherwise only a diskless project does.
        return  m_project != null && m_project.isDiskless() || HSystem.isSystemViewMode();
    }

    private void showOverlayComponent() {
		// Guarded because batch events can arrive before the overlay is created in the
		// constructor.
		if (m_overlay != null) {
			m_overlay.setOverlayText("Loading...");
       		m_overlay.setOverlayVisible(true);
		}
	}
	
	private void hideOverlayComponent() {
		// Hides the overlay shown when a batch add began; does nothing if no overlay exists.
		if (m_overlay != null) {
			m_overlay.setOverlayVisible(false);
		}
	}
}
