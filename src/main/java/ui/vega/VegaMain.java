/*
 * Keeps one lazily created shared instance that holds the registered main window, relays events to
 * its own listener list, and refreshes the active project's views. registerVivadoMainWindow must
 * run before getPlanAheadTab or registerViewMonitorTimer, which reach the PlanAhead tab through
 * the stored window. registerViewMonitorTimer subscribes this instance to selection and project
 * events and starts a repeating timer, and both paths call VegaVivadoViewApi.updateProjectViews.
 * Events of type 7 or 221 also trigger a command palette refresh, which can fire event 1015 back
 * through this instance's listener list.
 */
package ui.vega;

import ui.MainWindow;
import ui.PlanAhead;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HEventMgr;
import ui.generic.protobuf.vivado.view.VivadoViewTypeProtobuf;
import ui.project.Project;
import ui.utils.time.HSwingTimer;
import ui.vega.command.VegaCommandApi;
import ui.vega.view.VegaVivadoViewApi;
import ui.views.ProjectTab;
import ui.views.task.PlanAheadTab;

public class VegaMain implements HEventListener
	{
	// DATA MEMBERS ============================================================
	
	private MainWindow		m_vivadoMainWindow;

	private HEventMgr		m_eventMgr = new HEventMgr();
	
	private HSwingTimer		m_viewMonitorTimer;
	
	private static VegaMain ms_vega;




	// SINGLETON INTERFACE =====================================================
	
	public static VegaMain sharedInstance()
		{
		// Created on the first call; every later call returns the same object.
		if (ms_vega == null)
			ms_vega = new VegaMain();
		
		return ms_vega;
		}




	// PUBLIC INTERFACE ========================================================
	
	public void
	registerVivadoMainWindow(MainWindow mainWindow)
		{
		m_vivadoMainWindow = mainWindow;
		
		// Make sure to set Vivado initial main window as active main window
		PlanAhead.sharedInstance().setActiveMainWindow(mainWindow);
		}

	public MainWindow
	getVivadoMainWindow()
		{
		return (m_vivadoMainWindow);
		}

	public PlanAheadTab
	getPlanAheadTab()
		{
		// Throws NullPointerException unless registerVivadoMainWindow has stored a window first.
		return (m_vivadoMainWindow.getPlanAheadTab());
		}
	
	
	public void
	registerViewMonitorTimer(
		final ProjectTab projectTab,
		final Project    project)
		{
		// Makes handleEvent receive selection and project events, so views refresh on those
		// changes as well as on the timer.
		getPlanAheadTab().getSelectionMgr().addEventListener(this);
		getPlanAheadTab().getProject().addEventListener(this);
		
		// Timer task that monitors view changes
		m_viewMonitorTimer = new HSwingTimer(5000,
			false, false, "Update Views Timer")
			{
			@Override
			public void
			timerActionPerformed()
				{
				VegaVivadoViewApi.updateProjectViews(projectTab, project, null);
				}
			};
		// the project stops its timers when it closes
		project.registerTimer(m_viewMonitorTimer);
		m_viewMonitorTimer.start();
		}

	
	
	public void
	addEventListener(HEventListener listener)
		{
		m_eventMgr.addListener(listener);
		}
	
	
	public void
	removeEventListener(HEventListener listener)
		{
		m_eventMgr.removeListener(listener);
		}
	
	
	public void
	fireEvent(Object source, VivadoViewTypeProtobuf.VivadoViewType viewType)
		{
		// The view type travels as the event's payload under event type 1013.
		HEvent event = new HEvent(1013, source, viewType);
		fireEvent(event);
		}
	
	
	public void
	fireEvent(HEvent event)
		{
		m_eventMgr.fireEvent(event);
		}
	
	
	@Override
	public void
	handleEvent(HEvent event)
		{
		// Only event types 7 and 221 do anything; every other type is ignored.
		switch (event.getType())
			{
			case 7:
			case 221:
			{
			// Refresh the views of the active Vivado project
			ProjectTab projectTab = getPlanAheadTab().getActiveProjectTab();
			Project    project    = getPlanAheadTab().getProject();
			
			// Either value can be null when no project is open, so the view refresh is skipped,
			// while the palette refresh below still runs.
			if (projectTab != null && project != null)
				{
				VegaVivadoViewApi.updateProjectViews(projectTab, project, null);
				}
			VegaCommandApi.updateVivadoCommandPalette();
			}
			}
		}
	
	
	public void
	cleanup()
		{
		}
	}
