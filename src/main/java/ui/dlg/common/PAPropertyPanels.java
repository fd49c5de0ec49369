package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.MainWindow;
import ui.data.Netlist;
import ui.data.PAFloorplan;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHNetlist;
import ui.data.common.TclObject;
import ui.data.device.model.DeviceModel;
import ui.data.device.model.DeviceOracle;
import ui.data.device.view.fed.RouteApi;
import ui.data.place.PlaceApi;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.utils.HConstant;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;
import ui.utils.system.memory.HProfiler;
import ui.utils.time.HTimeUtils;
import ui.views.FloorplanTab;
import ui.views.ProjectTab;
import ui.views.properties.tcl.TclObjectView;

/**
 * Property panels tied to a project tab, with an optional Tcl properties tab that is loaded
 * lazily. Listens for netlist updates and property set events until cleanup.
 */
public abstract class PAPropertyPanels extends PropertyPanels implements ChangeListener, HTclEventListener {

  /** name of the tab for the properties panel */
  public static String PROPERTIES_TAB = "Properties";
  
  /** current tab */
  protected ProjectTab m_projTab;

  /** associated floorplan */
  protected PAFloorplan m_floorplan;

  /** netlist used by the inspector */
  protected AHNetlist m_ahNetlist;

  /** gate netlist */
  private Netlist m_gateNetlist;

  /** current project */
  protected Project m_project;
  
  /** flag for focus lost processing */
  private boolean m_focusLostProcessing = false;

  /** the object inspector used to inspect the Tcl interface */
  protected TclObjectView m_tclObjectView;

  /** the panel for Tcl properties */
  protected JPanel m_tclPropsPanel;

  /** the index for the Tcl properties panel in the tabbed control */
  private int m_tclPropsPanelIdx = -1;
  
  /** the active Tcl object */
  private TclObject m_tclObject;
  
  /** flag if the Tcl property panel has loaded */
  private boolean m_hasTclPropsLoaded;


  public PAPropertyPanels(ProjectTab tab, Component parent) {
    
    super(tab, parent);

    m_projTab = tab;
    m_floorplan = tab.getFloorplan();
    m_project = tab.getProject();

    m_gateNetlist = tab.getNetlist();
    // Starts on the gate netlist; initNetlist may switch it for each inspected object.
    m_ahNetlist = m_gateNetlist;
    
    HTclEventBroker broker = HTclEventBroker.sharedInstance();

    // netlist update event
    broker.addListener(RDITclEventType.NETLIST_UPDATE, m_project, this);
    
    // property set event
    broker.addListener(RDITclEventType.PROPERTY_SET, null, this);
  }
  
  @Override
  public void handleTclEvent(HTclEvent event) {

    RDITclEventType eType = (RDITclEventType) event.getType();

    switch (eType) {
      case NETLIST_UPDATE: {
        // Threads are stopped only on the notification sent before the netlist changes, not the
        // one after.
        if (event.isBefore()) {
          killAllThreads();
        }
        break;
      }
      case PROPERTY_SET: {
        processPropertySetEvent(event);
        break;
      }
    }
  }

  
  @Override
  public void initPanels(Selectable object) {
    
    // log the time spent initializing the panels
    long ms = HTimeUtils.now();
    
    // ensure these values are set before 'super' is invoked
    if (m_floorplan != null)
      HConstant.FLOORPLAN_HIERARCHY_SEPARATOR = m_floorplan.getHierarchySeparator();

    ((MainWindow)m_mainWindow).updateEngine(true);
    
    super.initPanels(object);
    
    // common place to log initPanels for all properties panels
    HProfiler.log("PAPropertyPanels.initPanels (" + object + ")", ms, 0.15f);
  }  

  /**
   * Initializes the netlist to be used by the inspector
   * because some objects only exist in the gate netlist we
   * have to keep a handle to it.
   * @param obj the object to inspect in the dialog
   */
  protected void initNetlist(Selectable obj) {
    
    // obj must not be null. Types other than an element, a bundle net or a path leave m_ahNetlist
    // as it was for the previous object.
    if (obj instanceof AHElement) {
      
      AHElement elem = (AHElement) obj;
      
      m_ahNetlist = m_project.getNetlist(elem);
      
    } else {
      
      switch((RDISelectableType)obj.getObjectType()) {
        
        case BUNDLE_NET:
        case PATH: {
          m_ahNetlist = m_gateNetlist;
          break;
        }
      }
    }
  }

  
  protected boolean isFloorplanTab() {
    return m_projTab instanceof FloorplanTab;
  }
  
  @Override
  public boolean canApplyChanges() {
    // Non-design objects can always apply; design objects only when the tab's stale-design check
    // passes.
    return !isDesignObject() || m_projTab.checkStaleDesign();
  }
  
  
  /**
   * Creates the panel for displaying and editing Tcl properties.
   * @param tclPropertiesPanelIdx the index of the Tcl property panel
   */
  protected void createTclPropertiesPanel(int tclPropertiesPanelIdx) {
    
    m_tclPropsPanelIdx = tclPropertiesPanelIdx;
    m_tclObjectView = createTclPropertyTablePanel();
    
    m_tclPropsPanel = new JPanel(new BorderLayout());
    m_tclPropsPanel.add(new HPanel(null, m_tclObjectView, null, null));
  }
  
  
  /**
   * Sets the index of the Tcl properties panel from the outside
   * in case the concrete property panel has to do something 
   * in order to have one
   * @param tclPropertiesPanelIdx the Tcl properties panel index
   */
  protected void setTclPropertiesPanelIndex(int tclPropertiesPanelIdx) {
    
    m_tclPropsPanelIdx = tclPropertiesPanelIdx;
  }
  
  
  /**
   * Initializes the panel to show edit or show Tcl properties 
   * @param tclObject the object whose properties should be shown
   */
  protected void initTclPropertiesPanel(TclObject tclObject) {
    
    if (m_tclObjectView == null || HSystem.isShutdown()) {
      
      return;
    }
    
    // Hidden secure elements are replaced by null, so their properties are never shown.
    if (tclObject instanceof AHElement && m_projTab.getNetlist().isHideSecureElement((AHElement) tclObject)) {
      tclObject = null;
    }
    
    m_tclObject = tclObject;
    
    // Without a tabbed pane the view is loaded at once and the loaded flag is left unchanged.
    if (m_tabbedPane != null) {
      
      String title = m_tabbedPane.getSelectedTitle();
      
      // initialize Tcl properties panel if it is already selected, 
      // otherwise load later on user selection
      if (!Strings.isValid(title) || !title.equals(PROPERTIES_TAB)) {
        
        m_hasTclPropsLoaded = false;
        return;
      }
      
      m_hasTclPropsLoaded = true;
    }
    
    long ms = HTimeUtils.now();
    
    m_tclObjectView.setObject(tclObject);
    
    // log the time spent loading the properties
    HProfiler.log("PAPropertyPanels.initTclPropertiesPanel", ms, 1.0f);    
  }
  
  
  /**
   * Creates a table panel for Tcl properties
   * @return the property inspector table panel
   */
  protected TclObjectView createTclPropertyTablePanel() {

    return new TclObjectView(m_projTab);
  }
  
  
  @Override
  public JPanel getPanel(int panelIdx) {

    // The index stays -1 until it is set, so a real tab index never matches before then.
    if (panelIdx == m_tclPropsPanelIdx) {      
      return m_tclPropsPanel;
    }

    return null;
  }

  
  @Override
  public String getPanelTitle(int panelIdx) {

    // An index set without a created view still yields "Unknown".
    if (panelIdx == m_tclPropsPanelIdx && m_tclObjectView != null) {      
      return "Properties";
    }

    return "Unknown";
  }
  
  
  @Override
  public HResource getPanelResource(int panelIdx) {

    if (panelIdx == m_tclPropsPanelIdx && m_tclObjectView != null) {
      
      return PAResourceOtoP.PAPropertyPanels_PROPERTIES;
    }

    return PAResourceOtoP.PAPropertyPanels_UNKNOWN;
  }
  
  
  /**
   * Processes a property set event.
   * @param event the property set event
   */
  protected void processPropertySetEvent(HTclEvent event) {
    
  }
  
  
  @Override
  public void updateToolbar(int panelIdx) {

    if (panelIdx == m_tclPropsPanelIdx && m_tclObjectView != null) {
      updateTclPropertiesToolbar();
    }

    super.updateToolbar(panelIdx);
  }
  
  protected void updateTclPropertiesToolbar() {
    
  }
  
  
  /**
   * Creates a text field for a grid panel property view
   * @param gp the grid panel
   * @param panel the panel index
   * @param gridx the grid x-index
   * @param gridy the grid y-index
   * @param name the label name
   * @param value the initial field value
   * @param mnemonic the mnemonic character
   * @param resource the caption help id
   * @param editable true if the field is editable, false if read only
   * @param lastComp true if the control is the last in the row, false otherwise
   */
  protected HTextField createGridPanelTextField(GridPanel gp, int panel, int gridx, int gridy, String name, String value, Character mnemonic, HResource resource, boolean editable, boolean lastComp) {


    HTextField textField = gp.createTextField(gridx, gridy, name, value, mnemonic, resource, editable, lastComp);

    textField.addKeyListener(createKeyAdapter(panel));
    textField.addFocusListener(createFocusAdaptor());

    return textField;
  }


  /**
   * The focus adapter
   * @return the newly created focus adapter
   */
  protected FocusAdapter createFocusAdaptor() {

    return new FocusAdapter() {

      @Override
      public void focusGained(FocusEvent e) {
      }

      @Override
      public void focusLost(FocusEvent e) {

        // check if there is something valid to react on
        if (m_mainWindow == null || m_focusLostProcessing)
          return;

        if (e.getSource() instanceof JTextField) {

          // no apply while a long task is running
          if (HSystem.isLongTaskRunning()) {
            return;
          }

          // The flag is reset on both paths. If an exception left it set, every later focus loss
          // would be ignored.
          try {
            m_focusLostProcessing = true;

            // take over the new value
            doApply();

            m_focusLostProcessing = false;
          } catch (Exception exception) {
            m_focusLostProcessing = false;
            
            throw exception;
          }
        }
      }
    };
  }

  /**
   * The key adapter
   * @return the newly created key adapter
   */
  protected KeyAdapter createKeyAdapter(final int panel) {

    return new KeyAdapter() {

      @Override
      public void keyReleased(KeyEvent e) {
        
        if (SwingUtils.isEnterKeyEvent(e)) {
          
          // focus change triggers apply
          if (e.getSource() instanceof JTextField) {
            JTextField tf = (JTextField)e.getSource();
            // Toggling focusability drops focus from the field, which fires focusLost and so the
            // apply; the second call keeps the field usable. This relies on the focus adapter
            // being attached too, as createGridPanelTextField does.
            tf.setFocusable(false);
            tf.setFocusable(true);
          }
        } 
        
        else if (SwingUtils.isEscapeKeyEvent(e)) {
          
          // set the value to last instance value
          onCancel(panel);
        }
      }
    };
  }

  /**
   * The apply button was pressed; updates the tool bar before applying
   * @param panelIdx the index of the currently visible panel in the tabbed control
   */
  @Override
  public void onApply(int panelIdx) {

    // The toolbar is refreshed before the base class applies.
    updateToolbar(panelIdx);
    
    super.onApply(panelIdx);
  }

  @Override
  public void onCancel(int panelIdx) {

    updateToolbar(panelIdx);
    
    super.onCancel(panelIdx);
  }

  protected boolean isEditable() {

    return !m_project.isReadOnly();
  }
  
  
  @Override
  public void stateChanged(ChangeEvent e) {
    
    // lazy initialization if the event isn't used to trigger the property initialization
    if (!m_hasTclPropsLoaded && m_tclObject != null && m_tabbedPane != null) {

      String title = m_tabbedPane.getSelectedTitle();
      
      if (!Strings.isValid(title) || !title.equals(PROPERTIES_TAB)) {
        return;
      }

      // use the hour glass to show initialization is in progress
      m_tabbedPane.setCursor(SwingUtils.WAIT_CURSOR);

      // Deferred so the wait cursor can show before the load. The object is checked again because
      // clear may have reset it in the meantime.
      SwingUtilities.invokeLater(() -> {
        
        if (m_tclObject == null) {
          m_tabbedPane.setCursor(SwingUtils.DEFAULT_CURSOR);
          return;
        }

        // init the table
        initTclPropertiesPanel(m_tclObject);

        // reset the cursor
        m_tabbedPane.setCursor(SwingUtils.DEFAULT_CURSOR);
      });

    } else if (m_tclObject == null) {
      
      // Passes null so a cleared object also clears the view. This reaches the view only when the
      // Properties tab is selected or there is no tabbed pane.
      initTclPropertiesPanel(m_tclObject);
    }
  }
  
  
  @Override
  public void clear() {

    // Cleared first so a pending deferred load finds no object and returns.
    m_tclObject = null;

    if (m_tclObjectView != null) {
      
      m_tclObjectView.clearAll();
    }

    super.clear();
  }


  /**
   * Determines whether property panels is for selectable of type design.
   * Design object property changes may become stale after gate or floorplan modifications,
   * so it is important to know which panels are for design objects. 
   * @return true if the panels are for a design object
   */
  protected abstract boolean isDesignObject();


  /**
   * Saves the current panels state to not lose tree expansion/collapse state
   * @see #restorePanelsState
   */
  public void savePanelsState() {
    
    if (m_tclObjectView != null) {
      m_tclObjectView.saveTreeExpansion();
    }
  }

  /**
   * Restore the previous panels state expansion/collapse state of all trees
   * @see #savePanelsState
   */
  public void restorePanelsState() {
    
    SwingUtilities.invokeLater(() -> {
      
      if (m_tclObjectView != null) {
        m_tclObjectView.reExpand();
      }
    });
  }

  
  @Override
  public void cleanup() {

    // Listeners are removed first so no event arrives while the fields are being cleared.
    HTclEventBroker.sharedInstance().removeAllListeners(this);

    killAllThreads();
    
    // The panel and the view are created together, so a non-null panel means there is a view to
    // clean up.
    if (m_tclPropsPanel != null) {
      m_tclObjectView.cleanup();
    }

    m_tclPropsPanel = null;
    m_tclObjectView = null;
    m_tclObject = null;
    m_hasTclPropsLoaded = false;
    
    m_projTab = null;
    m_floorplan = null;
    m_ahNetlist = null;
    m_gateNetlist = null;
    m_mainWindow = null;
    m_project = null;
    
    // The base class is cleaned up last, after this class has dropped its references.
    super.cleanup();
  }

  @Override
  public String[] getSelectedProperties() {

    // check whether the selectable is a Tcl object
    TclObject o = getSelectable() instanceof TclObject ? (TclObject) getSelectable() : null;
    // Returns null for selectables that are not Tcl objects.
    return (o != null) ? m_tclObjectView.getSelectedProperties(o) : null;
  }
  
  // adapters
  
  // supplies the device model used during tcl invocations
  public DeviceModel getDeviceModel() {
    return m_floorplan != null ? m_floorplan.getDeviceModel() : null;
  }
  
  // supplies the device oracle used during tcl invocations
  public DeviceOracle getDeviceOracle() {
    return m_floorplan != null ? m_floorplan.getDeviceOracle() : null;
  }
  
  // supplies the floorplan tab used during tcl invocations
  public FloorplanTab getFloorplanTab() {
    return m_projTab instanceof FloorplanTab ? (FloorplanTab)m_projTab : null;
  }
  
  // supplies the floorplan used during tcl invocations
  public PAFloorplan getFloorplan() {
    // Unlike the other adapters, this reads through m_projTab rather than m_floorplan and has no
    // null check.
    return m_projTab.getFloorplan();
  }
  
  // supplies the netlist used during tcl invocations
  public Netlist getNetlist() {
    return m_floorplan != null ? m_floorplan.getNetlist() : null;
  }
  
  // supplies the place api to run routines
  public PlaceApi getPlaceApi() {
    return m_floorplan != null ? m_floorplan.getPlaceApi() : null;
  }
  
  // supplies the route api to run routines
  public RouteApi getRouteApi() {
    return m_floorplan != null ? m_floorplan.getRouteApi() : null;
  }
}
