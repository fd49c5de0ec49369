/*
 * Shows a project's settings as a read-only grid in a dashboard gadget and rebuilds that grid
 * whenever the project, its part, board, runs or source file sets change. The constructors call
 * initialize, which adds an Edit title link and subscribes the gadget to project events and Tcl
 * events; buildPanel then fills the content panel. In system-view mode the grid is not built from
 * project getters: a deferred timer runs a project-summary Tcl command and buildSystemViewSummary
 * parses its brace-grouped text into rows. For file-set changes, a one-shot command listener
 * delays the rebuild until the running command finishes. cleanup undoes the listener, timer and
 * predicate registrations and must run before the gadget is discarded.
 */
package ui.views.summary;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.Predicate;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import ui.PABaseTab;
import ui.cmd.CommandsProcessor;
import ui.cmd.ProjectCommands;
import ui.data.Board;
import ui.data.XBB;
import ui.data.design.FileSet;
import ui.data.device.model.DeviceFamily;
import ui.data.device.model.DeviceInfo;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.settings.SettingsDialog;
import ui.dlg.settings.page.project.SettingsProjectGeneralPage;
import ui.dlg.settings.page.project.SettingsProjectSimulationPage;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.text.HTextField;
import ui.utils.time.HSwingTimer;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;

@SuppressWarnings("serial")
class ProjectSettingsGadget extends BaseGadgetPane implements HEventListener,
    HTclEventListener
{
  /**
   * Pending delay timer for the system-view summary; non-null while a rebuild is scheduled, and
   * reset to null by its own action so a later buildPanel can schedule again.
   */
  private HSwingTimer m_systemViewTimer;
  private boolean m_dashboardCustomization = false;
  /**
   * Predicate registered with HSystem that reports true while the system-view timer exists and is
   * running, letting HSystem see the pending timer task.
   */
  private Predicate m_robotCheck;
  /**
   * One-shot listener registered only after a FILE_SET_CHANGE event; it removes itself on its
   * first trigger, so each event causes at most one deferred rebuild.
   */
  private CommandsProcessor.CommandListener m_panelUpdateListener;

  public ProjectSettingsGadget( GadgetView view, Project project, ProjectSummaryView owner )
  {
    super(view,project,owner);
    initialize();
  }

  public ProjectSettingsGadget( GadgetView view, ProjectDashboardView owner )
  {
    super(view,owner.getProject(),owner);
    initialize();
  }
  
  /**
   * Adds the Edit title link, which is skipped in pin-planning and system-view modes, then
   * subscribes to every event that triggers a rebuild.
   */
  private void initialize()
  {
    if( !getProject().isPinPlanningMode() && !HSystem.isSystemViewMode() )
    {
      ActionListener actionListener = new ActionListener() 
      {
        public void actionPerformed( ActionEvent e )
        {
          // Runs the settings command when the base tab has one that can run now; otherwise asks
          // the base tab to check its background progress bar.
          CommandHandler ch = getBaseTab().findCommand(RDICommands.SETTINGS);
          if ((ch != null) && ch.canRunCommand()) 
          {
            ch.runCommand();
          } 
          else 
          {
            getBaseTab().checkBackgroundProgressBar();
          }
        }
      };
      if( !m_dashboardCustomization )
      {
        HHyperLinkButton link = createLinkButton("Edit",PAResourceOtoP.ProjectSettingsGadget_EDIT_PROJECT_SETTINGS,actionListener);
        link.setBorder(SwingUtils.createEmptyBorder(0,0,0,5));
        addTitleButton(link);
      }
    }

    Project p = getProject();
    p.addEventListener(this);
    HTclEventBroker broker = HTclEventBroker.sharedInstance();
    broker.addListener(RDITclEventType.RUN_MODIFY, p, this);
    // Keyed to the source set that is current at construction; handleTclEvent then checks that the
    // event's file set still belongs to the project.
    broker.addListener(RDITclEventType.FILE_SET_OPTIONS_CHANGE, p.getFileMgr().getCurrSrcSet(), this);
    // Registered with a null key, unlike the project-keyed subscriptions around it.
    broker.addListener(RDITclEventType.FILE_SET_CHANGE, null, this);
    broker.addListener(RDITclEventType.PROJECT_RENAME, null, this);
    broker.addListener(RDITclEventType.PART_MODIFIED, p, this);
    broker.addListener(RDITclEventType.BOARD_MODIFIED, p, this);
    broker.addListener(RDITclEventType.PROJECT_CHANGE, p, this);
    m_panelUpdateListener = new CommandsProcessor.CommandListener() 
    {
      public void commandFinished(String commandName)
      {
        // While a Tcl file is being sourced, individual command completions are ignored and the
        // rebuild waits for sourcingTclFinished.
        if (HSystem.isSourcingTclFile()) 
        {
          return;
        }
        run();
      }

      public void commandStarted(String commandName) {}
      
      public void sourcingTclFinished() 
      {
        run(); 
      }

      // Unregisters first, so later commands do nothing until the next FILE_SET_CHANGE registers
      // the listener again; the rebuild is posted to the event thread.
      private void run() 
      {
        CommandsProcessor.sharedInstance().unregisterCommandListener(m_panelUpdateListener);
        SwingUtilities.invokeLater(() -> 
        {
          buildPanel();
          m_contentPanel.revalidate();
        });
      }
    };
  }

  protected void init()
  {
  }

  @Override
  /**
   * Build or rebuild the gadget panel.
   */
  protected void buildPanel()
  {
    // Clears the old rows first, so every call rebuilds the whole grid from current project state.
    m_contentPanel.clearAll();

    GridPanel panel = new GridPanel(false);
    panel.setOpaque(false);
    Project project = null;
    if( HSystem.isSystemViewMode() )
    {
      // A timer already pending means a rebuild is scheduled, so repeated calls during the delay
      // do not stack timers; the earlier predicate is unregistered before a new one replaces it.
      if (m_systemViewTimer == null) 
      {
        if (m_robotCheck != null)
        {
          HSystem.unregisterPendingTimerTask(m_robotCheck);
        }
        m_robotCheck = new Predicate()
        {
          @Override
          public boolean test(Object o)
          {
            return m_systemViewTimer != null && m_systemViewTimer.isRunning();
          }
        };
        HSystem.registerPendingTimerTask(m_robotCheck);
        // The empty grid added at the end of buildPanel stays visible until this 1000 ms timer
        // fires and replaces the content with the parsed summary.
        m_systemViewTimer = new HSwingTimer(1000, new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            // While a long task is running, returns without stopping the timer, so the summary
            // command is not issued during that task.
            if (HSystem.isLongTaskRunning()) 
            {
              return;
            }
            m_systemViewTimer.stop();
            m_systemViewTimer = null;
            
            // An owner of null gives no base tab to read the project from, so nothing is built.
            if (m_owner == null)
            {
              return;
            }
            
            m_contentPanel.clearAll();
            GridPanel panel = new GridPanel(false);
            panel.setOpaque(false);
            buildSystemViewSummary(panel);
            m_contentPanel.addComponent(0, 0, panel, true);
          }
        }, true, true, "SystemView Project Summary Timer");
      }
    }
    else
    {
      // Without an owning view there is no base tab or project to read, so the method returns
      // before anything is added to the cleared content panel.
      PABaseTab baseTab = (m_owner != null) ? (PABaseTab)m_owner.getBaseTab() : null;
      if( baseTab == null )
        return;
      project = baseTab.getProject();

      int gridy = 0;

      if( m_dashboardCustomization )
        addSeparator(panel,gridy++);

      createPropertyField(panel, 0, gridy, "Project name: ", project.getName(), true);
      
      if( m_dashboardCustomization )
      {
        gridy++;
        addSeparator(panel,gridy);
      }

      gridy++;
      String projectLocation = project.getDirectoryName();
      // Keeps only the last 25 characters after a leading "..."; a 30-character path becomes "..."
      // plus its final 25 characters, 28 in all, and the tooltip set below keeps the full path.
      if( m_dashboardCustomization && (projectLocation.length() > 25) )
      {
        projectLocation = projectLocation.substring(projectLocation.length() - 25);
        projectLocation = "..." + projectLocation;
      }
      HTextField plTF = createPropertyField(panel, 0, gridy, "Project location: ", projectLocation, true);

      if( m_dashboardCustomization )
      {
        gridy++;
        addSeparator(panel,gridy);
      }
      
      if( m_dashboardCustomization )
        plTF.setToolTipText(project.getDirectoryName());

      DeviceInfo part = project.getPart();

      // Falls back to the architecture's pretty name when no DeviceFamily matches the part's
      // family string.
      DeviceFamily deviceFamily = DeviceFamily.valueOf(part.getFamily());

      if( !XBB.hideXBB() || !XBB.isXBB(part) )
      {
        gridy++;
        createPropertyField(panel, 0, gridy, "Product family: ", (deviceFamily != null) ? deviceFamily.toString() : part.getArch().getPrettyName(), true);

        if( m_dashboardCustomization )
        {
          gridy++;
          addSeparator(panel,gridy);
        }
      }
      
      gridy++;
      Object targetDevice = project.getTargetDevice();
      
      String partName;
      // A board target shows the board text, followed by its part name in parentheses when the
      // board has a part and that part is not hidden by the XBB rule.
      if( targetDevice instanceof DeviceInfo )
      {
        partName = ((DeviceInfo)targetDevice).getName();
      }
      else // Board
      {
        partName = targetDevice.toString();
        DeviceInfo boardPart = ((Board)targetDevice).getPart();
        if ((boardPart != null) && (!XBB.hideXBB() || !XBB.isXBB(boardPart)))
        {
          partName = partName + " (" + boardPart.getName() + ")";
        }
      }

      CommandName cmd = RDICommands.SETTINGS;
      
      Component fl;
      panel.createLabel(0, gridy, "Project part: ", false);
      // In pin-planning mode the values are plain text instead of links into the settings dialog;
      // the part field is built on a separate GridPanel so that only the returned field goes into
      // column 1.
      if( project.isPinPlanningMode() )
        fl = createPropertyField(new GridPanel(), 0, gridy, "", partName, true);
      else
        fl = createLink(partName, cmd, focusGeneralPageComponent("part"));
      panel.addComponent(1, gridy++, wrapNoGap(fl), true);
      
      if( m_dashboardCustomization )
      {
        gridy++;
        addSeparator(panel,gridy);
      }

      gridy++;
      // An invalid top module name is shown as "Not defined".
      String tm = project.getFileMgr().getCurrSrcSet().getTopModuleName();
      if( !Strings.isValid(tm) )
        tm = "Not defined";

      panel.createLabel(0, gridy, "Top module name: ", false);
      if( project.isPinPlanningMode() )
        fl = createLabel(tm);
      else
        fl = createLink(tm, cmd, focusGeneralPageComponent("topModule"));
      panel.addComponent(1, gridy, wrapNoGap(fl), true);
      
      if( m_dashboardCustomization )
      {
        gridy++;
        addSeparator(panel,gridy);
      }
     
      gridy++;
      String targetLanguage = project.getTargetLanguage();

      panel.createLabel(0, gridy, "Target language: ", false);
      if( project.isPinPlanningMode() )
        fl = createLabel(targetLanguage);
      else
        fl = createLink(targetLanguage, cmd, focusGeneralPageComponent("targetLanguage"));
      panel.addComponent(1, gridy, wrapNoGap(fl), true);

      if( m_dashboardCustomization )
      {
        gridy++;
        addSeparator(panel,gridy);
      }

      cmd = RDICommands.SETTINGS;
      
      gridy++;
      String simulatorLanguage = project.getTargetSimulationLanguage();
      
      panel.createLabel(0, gridy, "Simulator language: ", false);
      if( project.isPinPlanningMode() )
        fl = createLabel(simulatorLanguage);
      else
        fl = createLink(simulatorLanguage, cmd, new CmdCallBack()
          {
            public void run()
            {
              VivadoSettingsCmdHandler toolsSettings = (VivadoSettingsCmdHandler) getBaseTab().getPlanAheadTab().findCommand(RDICommands.SETTINGS);
              SettingsDialog toolsSettingsDialog = toolsSettings.getSettingsDialog(false);
              if( (toolsSettingsDialog != null) && toolsSettingsDialog.isVisible() )
              {
                SettingsProjectSimulationPage page = (SettingsProjectSimulationPage) toolsSettingsDialog.getProjectPage("Simulation");
                toolsSettingsDialog.setActivePage(page);
                SwingUtilities.invokeLater(() -> {
                  page.focusSimulatorLanguage();
                });
              }
            }
          });
      panel.addComponent(1, gridy, wrapNoGap(fl), true);
      
      if( m_dashboardCustomization )
      {
        gridy++;
        addSeparator(panel,gridy);
      }
      
      gridy++;
      String targetSimulator = project.getTargetSimulator();

      panel.createLabel(0, gridy, "Target Simulator: ", false);
      if( project.isPinPlanningMode() )
        fl = createLabel(targetSimulator);
      else
        fl = createLink(targetSimulator, cmd, new CmdCallBack()
          {
            public void run()
            {
              VivadoSettingsCmdHandler toolsSettings = (VivadoSettingsCmdHandler) getBaseTab().getPlanAheadTab().findCommand(RDICommands.SETTINGS);
              SettingsDialog toolsSettingsDialog = toolsSettings.getSettingsDialog(false);
              if( (toolsSettingsDialog != null) && toolsSettingsDialog.isVisible() )
              {
                SettingsProjectSimulationPage page = (SettingsProjectSimulationPage) toolsSettingsDialog.getProjectPage("Simulation");
                toolsSettingsDialog.setActivePage(page);
                SwingUtilities.invokeLater(() -> {
                  page.focusTargetSimulator();
                });
              }
            }
          });
      panel.addComponent(1, gridy, wrapNoGap(fl), true);
      
      if( m_dashboardCustomization )
      {
        gridy++;
        addSeparator(panel,gridy);
      }
    }
    
    m_contentPanel.addComponent(0,0,panel,true);
  }

  @Override
  public void addNotify()
  {
    super.addNotify();
    
    // When the look and feel is being upgraded, rebuilds the grid once, 500 ms after the component
    // is attached.
    if (HSystem.upgradeLookAndFeel()) 
    {
      Timer t = new Timer(500, (e) -> {
        buildPanel();
        m_contentPanel.revalidate();
      });
      t.start();
      t.setRepeats(false);
    }
  }
  
  /**
   * Runs the project-summary Tcl command for the base tab's project and fills panel with two
   * grids: project rows at row 0 and a Contexts grid at row 1. Nothing is added if the command
   * returns nonzero or the result lacks "Contexts".
   */
  private void buildSystemViewSummary(GridPanel panel)
  {
    CommandsProcessor cmdProc = CommandsProcessor.sharedInstance();
    // Run the command below to get project summary
    String cmd = "vsi::project_summary";
    PABaseTab baseTab = (PABaseTab)m_owner.getBaseTab();
    ProjectCommands.setCurrentProject(baseTab.getProject());
    if (cmdProc.execDontEchoTclCommand(cmd) != 0) 
    {
      return;
    }
    String vsiProjectSummary = cmdProc.getResult();
    
    if (!Strings.isValid(vsiProjectSummary) || !vsiProjectSummary.contains("Contexts")) 
    {
      return;
    }
    // Everything before "Contexts" is a flat list of alternating keys and values, where braces
    // group words that contain spaces.
    String projectDetails = vsiProjectSummary.substring(0, vsiProjectSummary.indexOf("Contexts"));
    int gridy = 0;
    GridPanel gridPanel = new GridPanel(false);
    gridPanel.setOpaque(false);
    int braceStarted = 0;
    StringBuilder key = new StringBuilder();
    StringBuilder value = new StringBuilder();
    boolean isKey = true;
    // Trace of "Name demo {Top module} top ": "Name" ends at the depth-0 space, and "demo" plus
    // the next space emits the row (Name, demo). The braced key keeps its inner space, and its
    // closing brace switches to the value. The space after "}" is skipped, and "top" plus the
    // final space emits (Top module, top). A pair is emitted only when its value ends at a depth-0
    // space or a closing brace.
    for (int i = 0; i < projectDetails.length(); i++) 
    {
      char ch = projectDetails.charAt(i);
      if (ch == '}') 
      {
        braceStarted--;
        if (braceStarted == 0) 
        {
          if (isKey) 
          {
            isKey = false;
            continue;
          }
          createPropertyField(gridPanel, 0, gridy++, key.toString(), value.toString(), true);
          key = new StringBuilder();
          value = new StringBuilder();
          isKey = true;
        }
      } 
      else if (ch == '{') 
      {
        braceStarted++;
      } 
      else if (ch == ' ') 
      {
        char prevCh = i > 0 ? projectDetails.charAt(i - 1) : ' ';
        // A space that follows "}" or another space is skipped, so one separator never ends two
        // items.
        if (prevCh == '}' || prevCh == ' ')
        {
          continue;
        }
        
        if (braceStarted > 0) 
        {
          if (isKey) 
          {
            key.append(ch);
            continue;
          }
          value.append(ch);
          continue;
        } 
        if (isKey) 
        {
          isKey = false;
          continue;
        }
        createPropertyField(gridPanel, 0, gridy++, key.toString(), value.toString(), true);
        key = new StringBuilder();
        value = new StringBuilder();
        isKey = true;
      } 
      else if (isKey) 
      {
        key.append(ch);
      } 
      else 
      {
        value.append(ch);
      }
    }
    // Project summary
    panel.addComponent(0, 0, gridPanel, true);

    //Context
    String contexts = vsiProjectSummary.substring(vsiProjectSummary.indexOf("Contexts"));
    if (contexts.contains("{") && contexts.contains("}")) 
    {
      // Keeps the text between the first "{" after "Contexts" and the last "}", which is the list
      // of context groups.
      contexts = contexts.substring(contexts.indexOf("{") + 1, contexts.lastIndexOf("}"));
      GridPanel gp = new GridPanel("Contexts");
      gp.setOpaque(false);
      gridy = 0;
      braceStarted = 0;
      key = new StringBuilder();
      value = new StringBuilder();
      isKey = true;
      // Each depth-1 brace group is one context. Inside it, space-separated items alternate key
      // and value, and deeper braces group multi-word items. Closing the group emits its last pair
      // and a separator, so "{a 1 b 2}" yields rows (a, 1) and (b, 2), then a line.
      for (int i = 0; i < contexts.length(); i++) 
      {
        char ch = contexts.charAt(i);
        // Characters between context groups are ignored until the next "{" opens a group.
        if (braceStarted == 0) 
        {
          if (ch == '{') 
          {
            braceStarted++;
          }
          continue;
        }
        if (braceStarted > 0) 
        {
          if (ch == '}') 
          {
            braceStarted--;
            if (braceStarted == 0) 
            {
              createPropertyField(gp, 0, gridy++, key.toString(), value.toString(), false);
              gp.addComponent(0, gridy++, new JSeparator(SwingConstants.HORIZONTAL), true);
              key = new StringBuilder();
              value = new StringBuilder();
              isKey = true;
            } else if (isKey) 
            {
              isKey = false;
            } else 
            {
              createPropertyField(gp, 0, gridy++, key.toString(), value.toString(), false);
              key = new StringBuilder();
              value = new StringBuilder();
              isKey = true;
            }
          } else if (ch == '{') 
          {
            braceStarted++;
          } else if (ch == ' ') 
          {
            char prevCh = i > 0 ? contexts.charAt(i - 1) : ' ';
            if (prevCh == '}' || prevCh == ' ')
            {
              continue;
            }
            
            // Only spaces nested deeper than the context group itself belong to a key or value.
            if (braceStarted > 1) 
            {
              if (isKey) 
              {
                key.append(ch);
                continue;
              }
              value.append(ch);
              continue;
            }
            if (isKey) 
            {
              isKey = false;
              continue;
            }

            createPropertyField(gp, 0, gridy++, key.toString(), value.toString(), false);
            key = new StringBuilder();
            value = new StringBuilder();
            isKey = true;
          } else if (isKey) 
          {
            key.append(ch);
          } else 
          {
            value.append(ch);
          }
        }
      }
      
      panel.addComponent(0, 1, gp, false);
    }    
  }
  
  /**
   * Builds a link callback that, once the settings dialog is visible, opens its General page and
   * focuses the part, top module or target language control. Any other component name focuses
   * nothing.
   */
  private CmdCallBack focusGeneralPageComponent(String component)
  {
    return new CmdCallBack()
    {
      public void run()
      {
        VivadoSettingsCmdHandler toolsSettings = (VivadoSettingsCmdHandler)getBaseTab().getPlanAheadTab().findCommand(RDICommands.SETTINGS);
        SettingsDialog toolsSettingsDialog = toolsSettings.getSettingsDialog(false);
        if( (toolsSettingsDialog != null) && toolsSettingsDialog.isVisible() )
        {
          SettingsProjectGeneralPage page = (SettingsProjectGeneralPage) toolsSettingsDialog.getProjectPage("General");
          toolsSettingsDialog.setActivePage(page);
          // Focusing is posted to run after the page switch has been processed.
          SwingUtilities.invokeLater(() -> {
            if( component.equals("part") )
              page.focusDeviceChooser();
            else if( component.equals("topModule") )
              page.focusRtlOptions();
            else if( component.equals("targetLanguage") )
              page.focusTargetLanguageCB();
          });
        }
      }
    };
  }

  public void handleEvent(HEvent event)
  {
    switch( event.getType() )
    {
      // Event type 275 rebuilds the grid; other HEvent types are ignored.
      case 275:
      {
        buildPanel();
        m_contentPanel.revalidate();
        break;
      }
      default: break;
    }
  }

  public void handleTclEvent(HTclEvent event)
  {
    switch( (RDITclEventType)event.getType() )
    {
      case FILE_SET_OPTIONS_CHANGE:
      {
        PABaseTab baseTab = (PABaseTab)m_owner.getBaseTab();
        // Ignores option changes for a file set the project no longer has; otherwise execution
        // falls through to the rebuild below.
        if( baseTab.getProject().getFileMgr().findFileSet(new FileSet(event.getKey())) == null )
          break;
        // intentional fall through
      }
      case RUN_MODIFY:
      case PROJECT_RENAME:
      case PART_MODIFIED:
      case BOARD_MODIFIED:
      case PROJECT_CHANGE:
      {
        buildPanel();
        m_contentPanel.revalidate();
        break;
      }
      case FILE_SET_CHANGE:
      {
        // Rebuilding waits until the command that changed the file sets has finished, by arming
        // the one-shot listener.
        if (m_panelUpdateListener != null) 
        {
          CommandsProcessor.sharedInstance().registerCommandListener(m_panelUpdateListener);
        }
        break;
      }
      default: break;
    }
  }

  /**
   * Stops everything the gadget registered (the command listener, the system-view timer and its
   * predicate, and the project and Tcl event subscriptions) before the base cleanup.
   */
  public void cleanup()
  {
    if (m_panelUpdateListener != null) {
      CommandsProcessor.sharedInstance().unregisterCommandListener(m_panelUpdateListener);
    }
    m_panelUpdateListener = null;
    if (m_systemViewTimer != null) {
      m_systemViewTimer.stop();
    }
    HSystem.unregisterPendingTimerTask(m_robotCheck);
    // Clearing the timer reference also makes m_robotCheck report false if HSystem still holds it.
    m_systemViewTimer = null;
    
    getProject().removeEventListener(this);
    HTclEventBroker.sharedInstance().removeAllListeners(this);
    super.cleanup();
  }
}
