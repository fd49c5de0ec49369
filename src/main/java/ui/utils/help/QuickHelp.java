package ui.utils.help;

import com.jidesoft.document.TdiGroup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Locale;

import javax.help.CSH;
import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.Map;
import javax.help.WindowPresentation;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import ui.dlg.common.BaseDialog;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.RDIResource;
import ui.utils.HLocaleUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.jide.wizard.HWizardDialog;
import ui.utils.lnf.HLookAndFeel;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.button.HRoundHelpButton;
import ui.utils.swing.button.HUpgradedRoundHelpButton;
import ui.views.HInternalFrame;

/**
 * Simple API that wraps the JavaHelp API.
 * 
 */
public class QuickHelp {

  public static final String MAIN_LANDING_PAGE = "vivado_welcome";
  private static final String JAR_NAME = "help";
  private static final String HELPSET_NAME = "help";

  private static QuickHelp ms_global = null;

  private String m_title = "";

  private HelpSet m_helpSet;
  private HHelpBroker m_helpBroker;

  private final static boolean ms_debug = false;

  public static enum HelpType {
    WINDOW("window"),
    ENV("env"),
    DIALOG("dialog"),
    WIZARD("wizard"),
    DASHBOARD("dashboard");

    private final String m_name;
    HelpType(String name) {
      this.m_name = name;
    }
    public String getName() {
      return this.m_name;
    }
  }

  /**
   * Returns a globally shared instance of the help system.
   * 
   * @return a globally shared instance of the help system
   */
  public static QuickHelp sharedInstance() {
    // Created lazily without synchronization. If the help files are missing, an error dialog is
    // shown, yet the instance still exists with a null set or broker. isInitialized tells these
    // cases apart.
    if (ms_global == null) {
      ms_global = new QuickHelp();
    }
    return ms_global;
  }

  /**
   * Whether the shared instance exists and has a HelpSet and HelpBroker.
   * 
   * @return true if the shared instance is initialized
   */
  public static boolean isInitialized() {
    return (ms_global != null) && (ms_global.m_helpSet != null) && (ms_global.m_helpBroker != null);
  }

  /**
   * Constructor for QuickHelp, initializes QuickHelp state.
   * 
   */
  private QuickHelp() {
    init();
  }

  /**
   * Initializes HelpSet and HelpBroker.
   * 
   */
  private void init() {
    ClassLoader loader = getClass().getClassLoader();

    URL url = findURL(getHelpSetName(), loader);
    if (url != null) {
      createHelp(url, loader);
    } else {
      showErrorMsg();
    }
  }

  /**
   * Get the name for the help set file.
   * 
   * @return the name for the help set file
   */
  private String getHelpSetName() {
    final String localeDir = HLocaleUtils.isJapaneseLocale() ? Locale.JAPANESE.getLanguage() : "en";
    // For example "help/ja/help.hs" under a Japanese locale, otherwise "help/en/help.hs".
    final String spec = JAR_NAME + '/' + localeDir + '/' + HELPSET_NAME + ".hs";
    return spec;
  }

  /**
   * Finds the URL of the help set file based on the provided name.
   * 
   * @param name Name for the help set file
   * @param loader ClassLoader for retrieval of help set file
   * @return URL of the help set file
   */
  private URL findURL(String name, ClassLoader loader) {
    // Looks the name up first without an extra extension, then with ".hs".
    URL url = HelpSet.findHelpSet(loader, name, "", Locale.getDefault());
    if (url == null) {
      url = HelpSet.findHelpSet(loader, name, ".hs", Locale.getDefault());
    }
    return(url);
  }

  /** Displays an error message */
  private void showErrorMsg() {
    String msg = "Could not locate Quick Help files. Quick Help will not be available.";
    debug(msg);
    HOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Creates the HelpSet and HelpBroker instances to set up the help system.
   * 
   * @param url URL for the help set file to load
   * @param loader ClassLoader for retieval of help set file
   */
  private void createHelp(URL url, ClassLoader loader) {
    try {
      // If this fails, both the set and the broker stay null. Every public entry point checks for
      // that and does nothing.
      m_helpSet = new HelpSet(loader, url);
    } catch (Exception ee) {
      showErrorMsg();                 
      return;
    }
    m_helpBroker = createHelpBroker(null);
    if (m_helpBroker == null) {
      showErrorMsg();  
      return;
    }
  }

  /**
   * Returns a new HelpBroker using the specified presentation name, or the default
   * presentation if the name is null.
   * 
   * @param presentationName The name of the presenation to use for displaying the HelpSet.
   */
  public HHelpBroker createHelpBroker(String presentationName) {
    HHelpBroker broker = new HHelpBroker();

    broker.setHelpSet(m_helpSet);
    HelpSet.Presentation hsPres  = null;

    // If the named presentation is not in the set, the broker keeps its default presentation. The
    // set must already be loaded.
    if (presentationName != null) {
      hsPres = m_helpSet.getPresentation(presentationName);
    } else {
      hsPres = m_helpSet.getDefaultPresentation();
    }

    if (hsPres != null) {
      broker.setHelpSetPresentation(hsPres);
    }
    return broker;
  }

  /**
   * Gets the HelpBroker instance used by the help system
   * 
   * @return HelpBroker instance used by the help system
   */
  HHelpBroker getHelpBroker() {
    return(m_helpBroker);
  }

  /**
   * Updates the UI to reflect changes in LnF.
   * 
   */
  public void updateUI() {
    if (m_helpBroker != null) {
      WindowPresentation wp = m_helpBroker.getWindowPresentation();
      // Only the custom window presentation follows look-and-feel changes.
      if (wp instanceof HWindowPresentation) {
        ((HWindowPresentation)wp).updateUI();
      }
    }
  }

  /**
   * Enables help for a button.
   * 
   * @param button button to enable help for
   * @param key Key for help
   */
  public void enableHelpOnButton(AbstractButton button, String key) {
    if ((m_helpSet == null) || (m_helpBroker == null)) {
      return;
    }
    m_helpBroker.enableHelpOnButton(button, key, m_helpSet);
  }

  /**
   * Enables help for a component.
   * 
   * @param comp component to enable help for
   * @param key Key for help
   */  
  public void enableHelp(Component comp, String key) {
    if ((m_helpSet == null) || (m_helpBroker == null)) {
      return;
    }
    // The key is theme-adjusted here, so callers may pass a key with or without a theme suffix.
    key = adjustGeneratedHelpKeyAsPerTheme(key);
    m_helpBroker.enableHelp(comp, key, m_helpSet);
  }

  /**
   * Enables help for a dynamically generated help system HInternalFrame.
   * 
   * @param frame Internalframe to enable help for
   */
  public void enableHelp(HInternalFrame frame) {
    if (frame==null) {
      return;
    }
    String key = generateHelpKey(frame.getHelpKey(),HelpType.WINDOW);
    // A frame whose generated key is not in the help set falls back to the landing page.
    if (!(isValidHelpID(key, m_helpSet))) {
      key=QuickHelp.MAIN_LANDING_PAGE;                
    }
    enableHelp(frame,key);
  }

  /**
   * Key and F1 activates the help on the component.
   * 
   * @param comp JComponent to tie F1 and HELP key to.
   */
  public void enableHelpKey(JComponent comp) {
    String helpKey=QuickHelp.MAIN_LANDING_PAGE;
    enableHelpKey(comp,helpKey);
  }

  /**
   * Key and F1 activates the help on the component.
   * 
   * @param comp JComponent to tie F1 and HELP key to.
   */
  public void enableHelpKey(JComponent comp, String key) {
    // F1 binding is off unless the system flag allows it, and an unknown key falls back to the
    // themed landing page.
    if (!HSystem.showHelpF1()) return;
    if ((m_helpSet == null) || (m_helpBroker == null)) {
      return;
    }
    if (!(isValidHelpID(key, m_helpSet))) {
      key = adjustGeneratedHelpKeyAsPerTheme(QuickHelp.MAIN_LANDING_PAGE);
    }
    m_helpBroker.enableHelpKey(comp, key, m_helpSet);
  }

  /** Remove the enableHelpKey() listeners */
  public static void unregisterKeyboardAction(JComponent component) {
    // Removes the HELP and F1 bindings that enableHelpKey installs, under the same flag.
    if (!HSystem.showHelpF1()) return;
    component.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0));
    component.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
  }

  public void updateHelpContent(AbstractButton helpButton, String componentName, HelpType type) {
    // Only refreshes an already open help window. It never opens one.
    if (sharedInstance().getHelpBroker() != null && sharedInstance().getHelpBroker().isDisplayed()) {
      displayDynamicHelp(new ActionEvent(helpButton,0,""), helpButton, componentName, type);
    }
  }

  /**
   * Helper method to display a dynamic help system topic based on the componentName and type
   * @param e - Actionevent
   * @param helpButton - button that displays help
   * @param componentName - name of component
   * @param type - HelpType
   */
  public void displayDynamicHelp(ActionEvent e, AbstractButton helpButton, String componentName, HelpType type) {
    if (helpButton==null ||
        !Strings.isValid(componentName) ||
        type==null) {
      return;
    }
    String helpKey = generateHelpKey(componentName, type);

    // All selection windows share the same help page.
    if (Strings.isValid(helpKey) && helpKey.startsWith("selection") && helpKey.endsWith(adjustGeneratedHelpKeyAsPerTheme("window"))) {
      helpKey="selection_window";
    }
    this.enableHelp(helpButton, helpKey);
    getDisplayAction().actionPerformed(e);
  }

  /**
   * Determines if the specified component has help.
   * 
   * @param comp Component to check for help.
   * @returns true if help exists
   */
  public static boolean hasHelp(JComponent comp) {
    // In help-key display mode every component reports help, so its help button stays visible.
    if (HSystem.showHelpKey()) return true;
    String id = CSH.getHelpIDString(comp);
    return isValidHelpID(comp, id);
  }

  public static boolean hasHelp(AbstractButton btn, String componentName, HelpType type) {
    if (HSystem.showHelpKey()) return true;
    String key = generateHelpKey(componentName, type);
    return isValidHelpID(btn, key);
  }
  
  /**
   * Gets the validity of the help id extracted from the component.
   * 
   * @param comp source component that generated the Help Id
   * @param id String Help id to check for validity
   * @return return true if the component has a valid id
   */
  private static boolean isValidHelpID(JComponent comp, String id) {
    HelpSet hs = CSH.getHelpSet(comp);
    if (hs == null && QuickHelp.sharedInstance().m_helpBroker != null) {
      // Depends on the shared instance having a broker.
      hs = QuickHelp.sharedInstance().m_helpBroker.getHelpSet();
    }
    return(isValidHelpID(id, hs));
  }

  /**
   *  Gets the validity of the help id
   *
   * @param id String Help id to check for validity
   * @return return true if the name has a valid id
   */
  public static boolean isValidHelpID(String id, HelpSet hs) {
    debug(" id= "+id);
    // A null ID or a null set counts as invalid. The combined map also covers merged help sets.
    if (hs != null && id != null) {
      Map map = hs.getCombinedMap();
      return map.isValidID(id, hs);
    }
    return false;
  }

  /**
   * Gets an action to display help on the current help component.
   * 
   * @return action to display help on the current help component
   */
  public ActionListener getDisplayAction() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (m_helpBroker == null) {
          debug("m_helpBroker NULL");
          return;
        }
        Object source = e.getSource();       
        String id = CSH.getHelpIDString(source, e);
        // Adjust the key to the current theme and re-register it if it changed
        String newId = adjustGeneratedHelpKeyAsPerTheme(id);
        
        // The theme may have changed since the ID was registered, so the button and its F1 binding
        // are re-registered under the adjusted ID. The source must be a JComponent for the second
        // call.
        if (!newId.equals(id)) {
          id=newId;
          enableHelp((Component)source,id);
          enableHelpKey((JComponent)source,id);
        }

        HelpSet hs = CSH.getHelpSet(source, e);
        if (hs == null) {
          hs = m_helpBroker.getHelpSet();
        }
        if (HSystem.showHelpKey()) {
          HSystem.out("Help key = "+id);
        }
        debug(" id= "+id + " source= "+source.toString());
        if (hs != null) {
          Map map = hs.getCombinedMap();
          // Unknown IDs are re-registered as "no_help_found" before the display call, so the user
          // gets that topic instead of nothing.
          if (!map.isValidID(id, hs)) {
            debug("INVALID ID HELP id= "+id + " source= "+source.toString());
             m_helpBroker.enableHelp((Component)source, "no_help_found", hs);                
          }
        }        
        new CSH.DisplayHelpFromSource(m_helpBroker).actionPerformed(e);
      }
    };
  }

  /**
   * Gets an action to display help on the component with the focus.
   * 
   * @return action to display help on the component with the focus.
   */
  public static ActionListener getDisplayHelpFromFocusAction(final HelpBroker helpBroker) {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // show help on the component that generated the event
        Component source = (Component)e.getSource();     
        // Lets the broker place its help window relative to the component that fired the event.
        if (helpBroker instanceof DefaultHelpBroker) {
          ((DefaultHelpBroker)helpBroker).setActivationObject(source);
        }

        Component comp = QuickHelp.findFocusOwner(source);   
        debug("focusOwner:"+comp);
        if (comp == null) {
          comp = source;
        }

        HelpSet helpSet = helpBroker.getHelpSet();
        if (helpSet != null) {          
          // For a document group, the selected document's help key wins unless focus already sits
          // in an internal frame, which carries its own help ID.
          if (source instanceof TdiGroup && !(comp instanceof HInternalFrame)) {
            TdiGroup group = (TdiGroup)source;
            enableHelp(comp, helpSet, group);
          } else if (source instanceof JRootPane) {
              // A wizard's root pane uses the wizard's own help key, not the focused field's ID.
              if (source.getParent()!=null && source.getParent() instanceof HWizardDialog) {
                HWizardDialog dialog=(HWizardDialog)source.getParent();
                enableHelp(comp, helpSet, dialog.getHelpKey(),HelpType.WIZARD);
              }
          }
          // Runs after the checks above, so a focused group overrides a key set for a root pane.
          if (comp instanceof TdiGroup group) {
            enableHelp(comp, helpSet, group);          
          }
        }
        new CSH.DisplayHelpFromFocus(helpBroker).actionPerformed(e);
      }

      private void enableHelp(Component comp, HelpSet helpSet, TdiGroup group) {        
        Component document = group.getSelectedDocument();
        if (document instanceof HInternalFrame) {
          String name = ((HInternalFrame)document).getHelpKey();
          enableHelp(comp, helpSet, name,HelpType.WINDOW);
        }
      }

      private void enableHelp(Component comp, HelpSet helpSet, String name, HelpType type) {
        String key = QuickHelp.generateHelpKey(name, type);
        if (!(QuickHelp.isValidHelpID(key, helpSet))) {
          // take user to main landing page
          key = adjustGeneratedHelpKeyAsPerTheme(QuickHelp.MAIN_LANDING_PAGE);
        }
        helpBroker.enableHelp(comp, key, helpSet);
      } 
    };
  }

  private static Component findFocusOwner(Component component) {
    // The tree lock keeps the child list stable while it is walked. The search is depth first and
    // returns the first component holding focus, or null.
    synchronized (component.getTreeLock()) {
      if (component instanceof JPopupMenu) {
        // if focus owner is in a JPopuMenu we have to find the top-most popup menu
        // and then search for the focused component.
        return findFocusOwner(getRootPopupMenu((JPopupMenu) component));
      } else {
        if (component.hasFocus()) {
          return component;
        } else if (component instanceof Container) {
          for (int i = 0, n = ((Container) component).getComponentCount(); i < n; ++i) {
            Component owner = findFocusOwner(((Container) component).getComponent(i));
            if (owner != null) {
              return owner;
            }
          }
        }
        return null;
      }
    }
  }

  private static JPopupMenu getRootPopupMenu(JPopupMenu popupMenu) {
    // Climbs from a cascading submenu's popup to the popup of the outermost menu. It stops at the
    // first popup not opened by a JMenu inside another popup.
    while (popupMenu != null &&
           popupMenu.getInvoker() instanceof JMenu &&
           popupMenu.getInvoker().getParent() instanceof JPopupMenu) {
      popupMenu = (JPopupMenu) popupMenu.getInvoker().getParent();
    }
    return popupMenu;
  }

  /**
   * Set the title of the helpwindow as shown on the statusbar.
   * 
   * @param title Title string to display on helpwindow.
   */
  public void setTitle(String title) {
    m_title = title;
  }
  
  /**
   * Gets the title of the helpwindow.
   * 
   * @return Title of the Helpwindow on the statusbar.
   */
  public String getTitle() {
    return m_title;
  }

  private static void debug(Object msg) {
    if (ms_debug) {
      HSystem.out("QuickHelp:"+msg);
    }
  }

  //--------------------- Static Methods for common usage --------------------//
  
  public static AbstractButton createJHelpButton(Dialog dialog, boolean wizard) {
    AbstractButton helpButton=createHelpButton();
    helpButton.addActionListener(sharedInstance().getDisplayAction());
    
    HelpType type=wizard?HelpType.WIZARD:HelpType.DIALOG;
    String key=dialog.getTitle();
    if (dialog instanceof BaseDialog) {
      // Use Help Key for special case where the help key is different from displayed dailog title (reused dialogs etc..)
      key=((BaseDialog)dialog).getHelpKey();
    }
    String helpKey = generateHelpKey(key, type);
    sharedInstance().enableHelp(helpButton, helpKey);

    // Make F1 key work with new RootPane in JDialogs
    if (dialog instanceof JDialog) {
      // Registers F1 on the root pane so it works wherever focus is inside the dialog.
      sharedInstance().enableHelpKey(((JDialog)dialog).getRootPane(),helpKey);
    }
    
    return helpButton;
  }

  /**
   * Create a Help button for the dynamic QuickHelp window topic
   *
   * @param component - component to ties F1 to Help page
   * @param name - display title name
   * @return HJideButton
   */
  public static HJideButton createWindowHelpButton(JComponent component,String name) {
    // Set the quickhelp book to be the documentation id for the viewer
    final String helpKey=generateHelpKey(name,HelpType.WINDOW);
    // The button name becomes the window name plus " Help", for example "Timing Help".
    HJideButton helpButton = createHelpButton(true, name);
   
    helpButton.addActionListener(sharedInstance().getDisplayAction());
    sharedInstance().enableHelp(helpButton, helpKey);

    // Make F1 key work
    sharedInstance().enableHelpKey(component,helpKey);
    return helpButton;  
  }
  
  public static HJideButton createHelpButton(boolean miniIcon, String name) {
    Icon helpIcon = miniIcon ?
      HLookAndFeel.HELP_ICON :
      HIcon.HELP_FLAT.getSmallIcon();
    HJideButton btn = new HJideButton(helpIcon, "Help", (HResource)null);
    btn.setName(name + " Help");
    return btn;
  }

  /**
   * Returns a newly constructed Help button regardless of whether they have valid CSH help IDs. Can be tied to
   * other help methods.
   *
   * @return AbstractButton
   */
  public static AbstractButton createHelpButton() {
    if (HSystem.upgradeLookAndFeel()) {
      // Configure default button look and feel
      HUpgradedRoundHelpButton helpButton=new HUpgradedRoundHelpButton(
                                                                       HIcon.HELP_FLAT.getSmallIcon(),
                                                                       HIcon.HELP_BLUE.getSmallIcon(), RDIResource.QuickHelp_HELP);
      return helpButton;
    } 
    ImageIcon icon = HIcon.HELP_BLUE.get10Icon();
    HRoundHelpButton helpButton = new HRoundHelpButton(icon, RDIResource.QuickHelp_HELP);
    // The round button is made square, with each side equal to the preferred height of a standard
    // "OK" button.
    int height = new JButton("OK").getPreferredSize().height;
    helpButton.setPreferredSize(new Dimension(height, height));
    return helpButton;
  }


  /**
   * Helper method to generate a consistent help key
   * - removing special characters
   * - removing spaces
   * - converting to lowercase
   *
   * @param name - name of window for help key
   * @param type - Parent object artifact
   * @return a generate help key based on name and object type
   */
  private static String generateHelpKey(String name, HelpType type) {
    // A null or empty name yields "unknown_" plus the type name, for example "unknown_wizard".
    if (!Strings.isValid(name)) {
      return "unknown_"+type.getName();
    }
    name = Strings.stripAllNonAlphaNumeric(name);
    // Lowercasing, slash removal and space-to-underscore run after the strip, so a title such as
    // "Run/Settings" yields a key like "runsettings_dialog", plus a theme suffix when the upgraded
    // look and feel is on.
    name = name.toLowerCase();
    // Remove slash chars
    name = name.replace("/","");
    // Replace spaces with underscore
    name = name.replace(" ","_");
    return adjustGeneratedHelpKeyAsPerTheme(name + "_" + type.getName());
  }

  /**
   * With the upgraded look and feel the key always ends in "_dark" or "_light", matching the
   * current theme: "report_window" becomes "report_window_dark", and "report_window_light" becomes
   * "report_window_dark" under the dark theme. Otherwise the key is returned unchanged. Applying
   * it twice gives the same key.
   */
  public static String adjustGeneratedHelpKeyAsPerTheme(String classicKey) {
    if (HSystem.upgradeLookAndFeel()) {
      classicKey=correctKeyAsPerTheme(classicKey);
      
      // Key is perfect case as its dark or light has already been set
      if (classicKey.endsWith("_dark") || classicKey.endsWith("_light")) {
        return classicKey;
      }
      // key needs dark or light suffix
      if (UserPreferences.isVivadoDarkTheme()) {
        classicKey=classicKey+"_dark";
      } else {
        classicKey=classicKey+"_light";
      }
    }
    return classicKey;
  }

  /**
   * Only flips an existing suffix to the current theme. A key with neither suffix is returned
   * unchanged.
   */
  public static String correctKeyAsPerTheme(String key) {
    if (key.endsWith("_dark") && !UserPreferences.isVivadoDarkTheme()) {
      key=key.replace("_dark","_light");
    } else {
      if (key.endsWith("_light") && UserPreferences.isVivadoDarkTheme()) {
        key=key.replace("_light","_dark");
      }
    }
    return key;
  }
}
