/*
 * Holds process-wide registries for workspaces, projects, long tasks, project tabs and views, plus
 * the current popup menu, the current command palette and uid counters. All of this state is
 * static, so any instance shares it, and sharedInstance lazily creates one instance.
 * registerVegaProject stores the project, then on the Swing event thread makes it the active
 * project, records a project tab keyed by the project message's hash code, adds its views and
 * starts VegaMain's view monitor timer. Project tabs are found from a project uid by way of that
 * hash code, and unregisterVegaProject removes both entries.
 */
package ui.vega.db;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf;
import ui.project.Project;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.vega.VegaMain;
import ui.vega.project.VegaVivadoProjectTab;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf;
import ui.vega.protobuf.view.VegaVivadoViewProtobuf;
import ui.vega.protobuf.workspace.VegaWorkspaceProtobuf;
import ui.vega.view.VegaVivadoViewApi;
import ui.views.ProjectTab;

public class VegaDB
	{
	/**
	 * Keyed by workspace uid; the numbers passed to each map are only initial capacities, not
	 * limits.
	 */
	private static HashMap<String, VegaWorkspaceProtobuf.Workspace>				ms_workspacesMap     = new HashMap<String, VegaWorkspaceProtobuf.Workspace>(2);
	private static HashMap<String, VegaVivadoProjectMgrProtobuf.VivadoProject>	ms_projectsMap       = new HashMap<String, VegaVivadoProjectMgrProtobuf.VivadoProject>(2);
	private static HashMap<String, VegaVivadoLongTaskProtobuf.VivadoLongTask>	ms_longTasksMap      = new HashMap<String, VegaVivadoLongTaskProtobuf.VivadoLongTask>(100);
	/**
	 * Keyed by the getHashCode value of the registered project message, not by project uid.
	 */
	private static HashMap<Integer, VegaVivadoProjectTab>								ms_vivadoProjectTabsMap = new HashMap<Integer, VegaVivadoProjectTab>(5);

	/**
	 * Keyed by whatever hash code callers pass to updateVivadoView.
	 */
	private static HashMap<Integer, VegaVivadoViewProtobuf.VivadoView>			ms_viewsMap          = new HashMap<Integer, VegaVivadoViewProtobuf.VivadoView>(100);

	private static VivadoCommandPaletteProtobuf.GenericCommandPalette			ms_commandPaletteProtobuf;
	private static JPopupMenu												ms_currentPopupMenu;

	private static VegaDB ms_db;

	/**
	 * Counters are pre-incremented, so the first generated uid of each kind is built from 1;
	 * cleanup does not reset them.
	 */
	private static long ms_workspaceUidCounter     = 0L;
	private static long ms_longTaskUidCounter      = 0L;
	private static long ms_longTaskStatusUidCounter= 0L;




	public static VegaDB
	sharedInstance()
		{
		if (ms_db == null)
			ms_db = new VegaDB();
		
		return ms_db;
		}

	
	
	
	public VegaVivadoProjectTab		
	getCurrentVegaVivadoProjectTab()
		{
		// Returns null when HCollectionUtils.isValid rejects the tab map.
		if (!HCollectionUtils.isValid(ms_vivadoProjectTabsMap))
			return null;
		
		// HashMap iteration order is not insertion order, so with several tabs the one returned is
		// whichever the map yields first; with a single tab it is that tab.
		return (ms_vivadoProjectTabsMap.entrySet().stream().findFirst().
			map(Map.Entry::getValue).orElse(null));
		}
	
	
	
	public VegaVivadoProjectTab
	getVegaVivadoProjectTab(String projectUid)
		{
		// Project tabs are keyed by the hash code of the registered project
		VegaVivadoProjectMgrProtobuf.VivadoProject vegaProject = ms_projectsMap.get(projectUid);
		
		// Null when the uid was never registered or its project has no tab recorded.
		if (vegaProject == null || !ms_vivadoProjectTabsMap.containsKey(vegaProject.getHashCode()))
			return null;
		
		return (ms_vivadoProjectTabsMap.get(vegaProject.getHashCode()));
		}
	
	
	
	public Project				
	getCurrentVivadoProject()
		{
		// Throws NullPointerException when no project tab is registered, because the lookup above
		// returns null.
		return getCurrentVegaVivadoProjectTab().getVivadoProject();
		}

	
	
	public void
	registerVegaWorkspace(String uid,
		VegaWorkspaceProtobuf.Workspace workspace)
		{
		ms_workspacesMap.put(uid, workspace);
		}

	
	public void
	unregisterVegaWorkspace(String uid)
		{
		ms_workspacesMap.remove(uid);
		}
	
	
	public VegaWorkspaceProtobuf.Workspace
	getVegaWorkspace(String uid)
		{
		return ms_workspacesMap.get(uid);
		}
	
	
	public void
	registerVegaProject(
		VegaVivadoProjectMgrProtobuf.VivadoProject vegaProject,
		final Project vivadoProject)
		{
		// Captured by the Runnable below.
		final VegaVivadoProjectMgrProtobuf.VivadoProject vegaProject_final = vegaProject;
		
		// Recorded on the calling thread before any user interface work, so the uid lookup works
		// even if no tab gets created.
		ms_projectsMap.put(vegaProject.getUid(), vegaProject);
      
		try
		   {
         // invokeAndWait blocks until run finishes on the Swing event thread, and it throws an
         // Error if called from that thread, so this method must be called from another thread.
         SwingUtilities.invokeAndWait(new Runnable()
            {
            @Override
            public void
            run()
               {
               // Set the active Vivado Project
               Project project =
                  VegaMain.sharedInstance().getPlanAheadTab().getProject();            
               
               // The project is switched only when it differs, so re-registering the active
               // project does not reset it.
               if (project == null || !project.equals(vivadoProject))
                  {
                  VegaMain.sharedInstance().getPlanAheadTab().setProject(vivadoProject);
                  }
               
               // Set the associated Project Tab
               ProjectTab projectTab =
                  VegaMain.sharedInstance().getPlanAheadTab().getActiveProjectTab();
               
               // With no active project tab, no tab is recorded, no views are added and no monitor
               // timer is started.
               if (projectTab != null)
                  {
                  // An existing tab for the same hash code is kept rather than replaced.
                  if (!ms_vivadoProjectTabsMap.containsKey(vegaProject_final.getHashCode()))
                     {
                     ms_vivadoProjectTabsMap.put(vegaProject_final.getHashCode(),
                        new VegaVivadoProjectTab(vegaProject_final,
                           vivadoProject, projectTab));
                     }
                  
                  // Add all the existing views
                  VegaVivadoViewApi.addAllVegaVivadoViews(projectTab, vivadoProject);
                  
                  // Register the timer that monitors view changes
                  VegaMain.sharedInstance().registerViewMonitorTimer(projectTab, vivadoProject);
                  }
               }
            });
		   }
		catch (Exception e)
		   {
		   // Interruption or a failure inside run is rethrown as an unchecked exception to the
		   // caller.
		   throw new RuntimeException(e);
		   }
		}
	
	
	public void
	unregisterVegaProject(String uid)
		{
		// remove returns the removed project, whose hash code then locates the tab entry to drop.
		VegaVivadoProjectMgrProtobuf.VivadoProject vegaProject = ms_projectsMap.remove(uid);
		
		if (vegaProject != null)
			ms_vivadoProjectTabsMap.remove(vegaProject.getHashCode());
		}
	
	
	public void
	registerVegaLongTask(String uid,
		VegaVivadoLongTaskProtobuf.VivadoLongTask longTask)
		{
		ms_longTasksMap.put(uid, longTask);
		}
	
	
	public void
	unregisterVegaLongTask(String uid)
		{
		ms_longTasksMap.remove(uid);
		}

	
	public VegaVivadoViewProtobuf.VivadoView
	getVivadoView(Integer hashcode)
		{
		return ms_viewsMap.get(hashcode);
		}


	public void
	updateVivadoView(Integer hashcode, VegaVivadoViewProtobuf.VivadoView vivadoView)
		{
		// Replaces any view previously stored under the same hash code.
		ms_viewsMap.put(hashcode, vivadoView);
		}


	public JPopupMenu
	getCurrentPopupMenu()
		{
		return ms_currentPopupMenu;
		}


	public void
	setCurrentPopupMenu(JPopupMenu popupMenu)
		{
		// VegaActionApi searches this menu by caption when a menu action has no command mapping.
		ms_currentPopupMenu = popupMenu;
		}


	public VivadoCommandPaletteProtobuf.GenericCommandPalette
	getCurrentCommandPaletteProtobuf()
		{
		return ms_commandPaletteProtobuf;
		}

	
	public void
	setCurrentCommandPaletteProtobuf(VivadoCommandPaletteProtobuf.GenericCommandPalette commandPalette)
		{
		// Set by updateVivadoCommandPalette as the baseline for detecting palette changes.
		ms_commandPaletteProtobuf = commandPalette;
		}
	
	
	public void
	cleanup()
		{
		}

	
	
	public String
	generateWorkspaceUid()
		{
		// Each call yields a new uid, with the counter number appended to the prefix.
		return ("Workspace_" + Strings.toString(++ms_workspaceUidCounter));
		}
	
	
	public String
	generateLongTaskUid()
		{
		return ("LongTask_" + Strings.toString(++ms_longTaskUidCounter));
		}


	public String
	generateLongTaskStatusUid()
		{
		return ("LongTaskStatus_" + Strings.toString(++ms_longTaskStatusUidCounter));
		}



	}
