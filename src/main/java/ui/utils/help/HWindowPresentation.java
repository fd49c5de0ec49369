package ui.utils.help;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Vector;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.InvalidHelpSetContextException;
import javax.help.JHelpNavigator;
import javax.help.Map;
import javax.help.NavigatorView;
import javax.help.WindowPresentation;
import javax.help.event.HelpModelEvent;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import ui.PlanAhead;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.PAUtils;
import ui.utils.debug.HDebugUtils;
import ui.utils.swing.SwingUtils;

abstract class HWindowPresentation extends WindowPresentation {

  // Fields
  private HelpSet.Presentation m_hsPres = null;

  /**
   * The HHelp window. m_help is null, then the help window has not been created
   * yet.
   */
  private HHelp m_help = null;

  /**
   * The component that was active when help is invoked. If the help window has
   * not been created yet, this is the component that help is invoked on. If the
   * help window has been created, then this is the component that was active on
   * the last help invocation.
   */
  private Window m_ownerWindow = null;

  /**
   * Set when the owner is a modal dialog or belongs to a different main frame.
   * createHelpWindow uses this flag to hide the existing popup when the owner
   * changed.
   */
  private boolean m_reparent = false;

  /**
   * The help window location.
   */
  private Point m_location = null;

  /**
   * The help window title.
   */
  private String m_title = null;

  /**
   * If the help window has been created, this is the current view on the
   * help window. if the help window hasn't been created yet, then this is the
   * view the help window will display.
   */
  private String m_currentView = null;

  /**
   * Whether the navigator views are displayed in the help window.
   */
  private boolean m_viewDisplayed = true;

  /**
   * Whether the toolbar is displayed in the help window.
   */
  private boolean m_toolbarDisplayed = true;

  /**
   * Whether the help window is destroyed on exit.
   */
  private boolean m_destroyOnExit = false;

  /**
   * If this value is true, then the title of the help window is set from the
   * page within the document rather than from a title value set on this
   * WindowPresentation.
   */
  private boolean m_titleFromDocument = false;

  /** The listener on the page title */
  private WindowPropertyChangeListener m_propertyChangeListener = null;

  /** the help window's screen location */
  private int m_screen = 0;

  /** the help window popup if help is created */
  private HHelpPopup m_helpPopup = null;
  private WindowAdapter m_ownerWindowListener;
  private boolean m_ownerChanged = false;
  private boolean m_lafListenerAdded = false;

  private static final boolean debug = false;

  public HWindowPresentation(HelpSet hs) {
    // The base class gets a fresh empty HelpSet so that setHelpSet below sees a different instance
    // and installs hs; createJHelp then builds the help from that helpset's model.
    super(new HelpSet());
    setHelpSet(hs);
    createJHelp();
  }

  public void setHelpSetPresentation(HelpSet.Presentation hsPres) {
    debug("setHelpSetPresentation");
    // A null presentation is ignored and the previous one stays in effect.
    if(hsPres == null) {
      return;
    }
    super.setHelpSetPresentation(hsPres);

    // Set appearance from the HelpSet.Presentation, otherwise leave default.
    Point location = hsPres.getLocation();

    if(location != null) {
      setLocation(location);
    }

    String title = hsPres.getTitle();

    if(title != null) {
      setTitle(title);
    }

    // Toolbar and views are only switched on here; a presentation with them off leaves the current
    // setting unchanged.
    if(hsPres.isToolbar()) {
      setToolbarDisplayed(true);
    }

    if(hsPres.isViewDisplayed()) {
      setViewDisplayed(true);
    }

    // Stored last; createJHelp passes it to HHelp, but when called from the constructor it is
    // still null.
    m_hsPres = hsPres;
  }

  public HelpSet.Presentation getHelpSetPresentation() {
    return m_hsPres;
  }

  //
  // WindowPreseneted Abstract Methods
  //

  /**
   * Gets the <code>Window</code> that is used to activate this
   * <code>Presentation</code>.
   * 
   * @return the activation Window
   */
  public Window getActivationWindow() {
    debug("getActivationWindow");
    return m_ownerWindow;
  }

  /**
   * Stores the <code>Window</code> which is used to activate this
   * <code>Presentation</code>. The help window is marked for reparenting if
   * the <code>Window</code> is a modal <code>Dialog</code> or belongs to a
   * different main frame than the current owner.
   * 
   * @param window The new <code>Window</code> that is used to activate this
   *          <code>Presentation</code>.
   */
  public void setActivationWindow(Window window) {
    debug("setActivationWindow");

    if(window == null) {
      return;
    }

    // Modal dialogs always force reparenting; for other windows only a change of main frame does.
    if(window instanceof Dialog) {
      Dialog dialog = (Dialog) window;
      // reparent if the owner dialog is modal or the main frames differ
      m_reparent = dialog.isModal() || isMainFrameDifferent(window);
    } else {
      // if main frames are different reset the m_reparent flag
      // createHelpWindow will reparent the help window
      m_reparent = isMainFrameDifferent(window);
    }

    // create the owner close listener once
    if(m_ownerWindowListener == null) {
      // A single listener instance is kept so it can be removed from an old owner and found again
      // by installListenerToOwner.
      m_ownerWindowListener = new WindowAdapter() {

        public void windowClosed(WindowEvent e) {
          if(m_ownerWindow == null) {
            return;
          }
          m_ownerWindow.removeWindowListener(m_ownerWindowListener);
          // get the parent of the ownerWindow which is being closed
          final Window newParent = getWindow(m_ownerWindow);
          m_ownerWindow = null; // set to null, so that
                                // next time new one is set
          if(m_helpPopup != null && !m_helpPopup.isHideByUser()) {
            // Reshowing is deferred until the close has been processed; m_helpPopup is checked
            // again because destroy or setScreen may have cleared it meanwhile.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                if(m_helpPopup == null) {
                  return;
                }
                // Help only follows to a parent that is still showing.
                if(newParent != null && newParent.isShowing()) {
                  // if the activation window is hidden, don't show it
                  // as a result of parent's hide
                  setActivationWindow(newParent);
                  setDisplayed(true);
                }
              }
            });
          }
        }
      };
    }

    // Once set, m_ownerChanged stays true until createHelpWindow resets it, so later activations
    // keep replacing the owner.
    if(m_ownerWindow != null && !m_ownerChanged) {
      // track whether help is invoked from a different owner window
      m_ownerChanged = !m_ownerWindow.equals(window);
    }
    if(m_ownerWindow == null || m_ownerChanged) {
      if(m_ownerWindow != null) {
        // remove the listener from the old owner
        m_ownerWindow.removeWindowListener(m_ownerWindowListener);
      }

      m_ownerWindow = window;
    }

    // attach the close listener to the owner window
    if(m_ownerWindow != null) {
      // installListenerToOwner adds the listener only if the owner lacks it, so repeated
      // activations do not stack copies.
      installListenerToOwner();
    }
  }

  private boolean isMainFrameDifferent(Component comp) {
    if(m_ownerWindow == null) {
      return false;
    }
    // Compare the main frames of the given component and the current owner
    // directly rather than through get/setActivationWindow()
    Frame windowMF = getMainFrame(comp);
    Frame ownerMF = getMainFrame(m_ownerWindow);
    // False when there is no current owner or either main frame cannot be found.
    return (windowMF != null && ownerMF != null && !windowMF.equals(ownerMF));
  }

  private void installListenerToOwner() {
    if(m_ownerWindow == null || m_ownerWindowListener == null) {
      return;
    }
    boolean hasListener = false;
    // Duplicate registrations would run windowClosed more than once for one close.
    for(WindowListener wl : m_ownerWindow.getWindowListeners()) {
      if(wl.equals(m_ownerWindowListener)) {
        hasListener = true;
      }
    }
    if(!hasListener) {
      m_ownerWindow.addWindowListener(m_ownerWindowListener);
    }
  }

  private Frame getMainFrame(Component comp) {
    // A Frame is its own main frame; otherwise the nearest Frame ancestor, or null if there is
    // none.
    return ((comp == null) ? null : ((comp instanceof Frame) ? ((Frame) comp) : ((Frame) SwingUtilities
        .getAncestorOfClass(Frame.class, comp))));
  }

  private Window getWindow(Component comp) {
    return ((comp == null) ? null : ((comp instanceof Frame) ? ((Frame) comp) : SwingUtilities
        .windowForComponent(comp)));
  }

  public void setActivationObject(Object comp) {
    debug("setActivationObject");
    // walk up menu components until a real component is reached
    while(comp instanceof MenuComponent) {
      comp = ((MenuComponent) comp).getParent();
    }

    Window owner = null;

    // Anything that is neither a Frame nor a Component yields null, which setActivationWindow
    // ignores.
    if(comp instanceof Frame) {
      owner = ((Frame) comp);
    } else if(comp instanceof Component) {
      owner = SwingUtilities.windowForComponent((Component) comp);
    }

    setActivationWindow(owner);
  }

  public String getCurrentView() {
    debug("getCurrentView");
    if(m_help != null) {
      // Refreshes the cached name from the live navigator once the help exists.
      m_currentView = m_help.getCurrentNavigator().getNavigatorName();
    }

    return m_currentView;
  }

  public void setCurrentView(String name) {
    debug("setCurrentView");
    if(m_help != null) {
      // With a help window the name is checked against live navigators, otherwise against the
      // helpset's views; if the check fails and the helper returns, the name is not stored.
      JHelpNavigator nav = getNavigatorByName(name);

      if(nav == null) {
        HDebugUtils.throwIllegalArgumentException("Invalid view name", true);
        return;
      }

      m_help.setCurrentNavigator(nav);
    } else {
      HelpSet hs = getHelpSet();
      NavigatorView view = hs.getNavigatorView(name);

      if(view == null) {
        HDebugUtils.throwIllegalArgumentException("Invalid view name", true);
        return;
      }
    }
    m_currentView = name;
  }

  // utility method
  public JHelpNavigator getNavigatorByName(String name) {
    JHelpNavigator nav = null;

    if(m_help != null) {
      Enumeration e = m_help.getHelpNavigators();

      while(e.hasMoreElements()) {
        nav = (JHelpNavigator) e.nextElement();
        if(nav.getNavigatorName().equals(name)) {
          break;
        }
        // Reset so a scan without a match returns null.
        nav = null;
      }
    }
    return nav;
  }
  
  
  /**
   * SwingUtilities.updateComponentTreeUI must be called every time 
   * a) the look and feel is changed
   * b) a component tree is added to the containment hierarchy of an application 
   */
  public void updateUI() {
	  // Need to set the new LAF to the help popup
	  if (HSystem.upgradeLookAndFeel()) {
		  if(m_helpPopup != null) {
			  SwingUtilities.updateComponentTreeUI(m_helpPopup);
		  }
	  }

  }

  public boolean isDestroyedOnExit() {
    debug("isDestoryedOnExit");
    return m_destroyOnExit;
  }

  public void setDestroyOnExit(boolean destroy) {
    debug("setDestoryOnExit");
    m_destroyOnExit = destroy;
  }

  public void destroy() {
	if(m_helpPopup != null) {
	  m_helpPopup.hidePopup();
	}
	m_helpPopup = null;
    m_help = null;
    // The listener is removed before the owner reference is dropped.
    if(m_ownerWindow != null) {
      m_ownerWindow.removeWindowListener(m_ownerWindowListener);
    }
    m_ownerWindow = null;
    m_location = null;
    m_title = null;
    m_currentView = null;
    m_propertyChangeListener = null;
    m_screen = 0;
  }

  public void setHelpSet(HelpSet hs) {
    debug("setHelpSet");
    // Nothing to do for a null or unchanged helpset
    HelpSet helpset = super.getHelpSet();
    // Null, or the very same helpset instance, changes nothing.
    if(!(hs != null && helpset != hs)) {
      return;
    }

    super.setHelpSet(hs);
    if(m_help != null)
      m_help.setModel(super.getHelpModel());
  }

  // setDisplayed() may create the Help window.
  public void setDisplayed(boolean display) {
    debug("setDisplayed");
    // Hiding before the help exists must not create it.
    if((m_help == null) && (!display)) {
      return;
    }

    // May hide the existing popup first when the owner changed, so the show below reopens it for
    // the new owner.
    createHelpWindow();

    if(display) {
      // A popup that is already showing is not moved.
      if(!m_helpPopup.isShowing()) {
        Point loc = getLocation();
        m_helpPopup.show((int) loc.getX(), (int) loc.getY(), m_ownerWindow);
      }
    } else {
      m_helpPopup.hidePopup();
    }
  }

  public boolean isDisplayed() {
    debug("isDisplayed");
    if(m_help == null) {
      return false;
    }

    return ((m_helpPopup != null) && m_helpPopup.isShowing()) ? true : false;
  }

  public void setFont(Font f) {
    debug("setFont");
    super.setFont(f);
    if(m_help != null && f != null)
      m_help.setFont(f);
  }

  public Font getFont() {
    debug("getFont");
    Font font = super.getFont();

    // Falls back to the help's own font, creating the help if needed.
    if(font == null) {
      if(m_help == null) {
        createHelpWindow();
      }

      return m_help.getFont();
    }
    return font;
  }

  public void setLocale(Locale l) {
    debug("setLocale");
    super.setLocale(l);
    if(m_help != null)
      m_help.setLocale(l);
  }

  private boolean isXinerama() {
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice gds[] = ge.getScreenDevices();
    // A single screen is never treated as xinerama.
    if(gds.length == 1)
      return false;

    // Look for gc's with nonzero origins. Thats xinerama
    for(int i = 0; i < gds.length; i++) {
      GraphicsConfiguration loopgc = gds[i].getDefaultConfiguration();
      Rectangle bounds = loopgc.getBounds();
      // A screen whose bounds do not start at 0,0 means one virtual desktop spanning several
      // screens.
      if(bounds.x != 0 || bounds.y != 0)
        return true;
    }
    return false;
  }

  public Point getLocation() {
    debug("getLocation");
    if(m_location != null) {
      return m_location;
    }

    if(m_helpPopup == null) {
      createHelpWindow();
    }

    // on xinerama, return the location relative to the screen's origin
    Point flocation = m_helpPopup.getLocation();
    boolean isXinerama = isXinerama();

    if(isXinerama) {

      GraphicsConfiguration gc = m_helpPopup.getGraphicsConfiguration();

      Rectangle gcBounds = gc.getBounds();
      // Example: popup at (2000, 100) on a screen with bounds x=1920, y=0 gives (80, 100).
      return new Point(flocation.x - gcBounds.x, flocation.y - gcBounds.y);
    }
    return flocation;
  }

  public void setLocation(Point p) {
    debug("setLocation");
    m_location = p;
  }

  private Point locationFromOwner(Component owner) {
	  if(owner == null) {
		  owner = PAUtils.getActiveMainWindow();
	  }
    Dimension scrnsize;
    scrnsize = SwingUtils.getMultiMonitorMaxScreenSize();
    int scrnWidth = SwingUtils.getMultiMonitorTotalScreenWidth();
    // 600x600 is used only when no popup exists; createHelpWindow builds the popup before calling
    // this, so its preferred size is used there.
    Dimension popupDim = (m_helpPopup != null) ? m_helpPopup.getPreferredSize() : new Dimension(600, 600);
    Dimension paddingDim = new Dimension(30, 60);
    Insets insets = new Insets(3, 5, 3, 5);
    int x, y;
    // The owner must be showing, or getLocationOnScreen throws IllegalComponentStateException.
    Point loc = owner.getLocationOnScreen();
    int adjWidth = 10;
    int adjHeight = 10;

    // Starts 10 px left of the owner's right edge, aligned with its top.
    x = loc.x + owner.getWidth() - adjWidth;
    y = loc.y;
    // Example: width 1920, owner right edge 1500, popup 500 wide gives x=1490;
    // 1490+500+10+10+30=2040 exceeds 1920 by 120, so x becomes 1370, never below 0.
    if(x + popupDim.width + adjWidth + insets.left + insets.right + paddingDim.width > scrnWidth) {
      x -= (x + popupDim.width + adjWidth + insets.left + insets.right + paddingDim.width) - scrnWidth;
      x = Math.max(0, x);
    }
    // Same rule vertically, with 60 px padding and 6 px of insets.
    if(y + popupDim.height + adjHeight + insets.top + insets.bottom + paddingDim.height > scrnsize.height) {
      y -= (y + popupDim.height + adjHeight + insets.top + insets.bottom + paddingDim.height)
          - scrnsize.height;
      y = Math.max(0, y);
    }
    Rectangle popupBounds = new Rectangle(x, y, popupDim.width, popupDim.height);
    return getLocationHueristic(popupBounds);
  }

  // this take a rectangle and determines the best place to show it based on
  // multiple displays attached
  private Point getLocationHueristic(Rectangle r) {
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice gd[] = ge.getScreenDevices();
    for(int i = 0; i < gd.length; i++) {
      Rectangle bounds = gd[i].getDefaultConfiguration().getBounds();
      if(bounds.contains(r)) {
        return (r.getLocation());
      } else if(Math.abs(r.x - (bounds.x + bounds.width)) < 100) {
        if(i + 1 < gd.length) {
          // get next monitor bounds
          bounds = gd[i + 1].getDefaultConfiguration().getBounds();
        }
        return bounds.getLocation();
      }
    }
    // Guess a desired position could not be found
    // return the one from the first screen
    return gd[0].getDefaultConfiguration().getBounds().getLocation();
  }

  /**
   * Without a help window the cached index is returned; otherwise the index of the popup's device,
   * matched by identity.
   */
  public int getScreen() {
    debug("getScreen");
    if(m_help == null) {
      return m_screen;

    }

    // obtained from the popup's current graphics configuration
    GraphicsConfiguration gc = null;
    if(m_helpPopup != null) {
      gc = m_helpPopup.getGraphicsConfiguration();
    }
    if(gc != null) {
      GraphicsDevice device = gc.getDevice();
      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      GraphicsDevice gs[] = ge.getScreenDevices();
      for(int i = 0; i < gs.length; i++) {
        if(gs[i] == device) {
          m_screen = i;
          return m_screen;
        }
      }
    }

    return m_screen;
  }

  /**
   * A zero based attribute value indicating which screen to display the help on.
   */
  public void setScreen(int screen) {
    debug("setScreen");
    // An unchanged index returns before any validation.
    if(screen == m_screen)
      return;
    if(screen < 0) {
      HDebugUtils.throwIllegalArgumentException("Invalid m_screen", true);
      return;
    }

    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice gs[] = ge.getScreenDevices();

    if(gs.length <= screen) {
      HDebugUtils.throwIllegalArgumentException("Invalid Screen", true);
      return;
    }

    m_screen = screen;
    if(m_help != null) {
      boolean xinerama = isXinerama();
      GraphicsDevice gd = gs[screen];
      GraphicsConfiguration gc = gd.getDefaultConfiguration();

      Rectangle gcBounds = gc.getBounds();
      if(m_helpPopup != null) {
        // On xinerama the stored location is screen-relative, so it is offset by the target
        // screen's origin.
        if(xinerama) {
          Point p = getLocation();
          Point loc = new Point(gcBounds.x + p.x, gcBounds.y + p.y);
          m_helpPopup.setLocation(loc);
        } else {
          // Otherwise the popup is dropped and rebuilt through createHelpWindow, which recomputes
          // its location from the owner.
          m_helpPopup.hidePopup();
          m_helpPopup = null;
          createHelpWindow();
        }
      }
    }
  }

  public Dimension getSize() {
    debug("getSize");
    if((m_help == null) || (m_helpPopup == null)) {
      return super.getSize();
    }
    return m_helpPopup.getSize();
  }

  public void setSize(Dimension d) {
    debug("setSize");
    super.setSize(d);
    if((m_help != null) && (m_helpPopup != null)) {
      m_helpPopup.setSize(d);
      m_helpPopup.validate();
    }
  }

  public String getTitle() {
    debug("getTitle");
    // Precedence: document title when enabled and available, then an explicit title, then the
    // helpset title.
    if(m_titleFromDocument && m_help != null) {
      String docTitle = (m_help.getContentViewer()).getDocumentTitle();
      if(docTitle != null)
        return docTitle;
    }

    if(m_title != null)
      return m_title;

    HelpSet hs = getHelpSet();
    if(hs != null) {
      // Cached, so later helpset changes do not change the title.
      m_title = hs.getTitle();
    }
    return m_title;
  }

  public void setTitle(String title) {
    debug("setTitle");
    m_title = title;
    if((m_help != null) && (m_helpPopup != null)) {
      m_helpPopup.setTitle(title);
      m_helpPopup.validate();
    }
  }

  public boolean isTitleSetFromDocument() {
    debug("isTitleSetFromDocument");
    return m_titleFromDocument;
  }

  public void setTitleFromDocument(boolean b) {
    debug("setTitleFromDocument");
    if(m_titleFromDocument != b) {
      m_titleFromDocument = b;

      if(m_titleFromDocument) {
        // Attached now if the help exists; otherwise createJHelp attaches it when the help is
        // built.
        m_propertyChangeListener = new WindowPropertyChangeListener();
        // add the property change handler
        if(m_help != null) {
          m_help.getContentViewer().addPropertyChangeListener("page", m_propertyChangeListener);
        }
      } else if(m_help != null) {
        m_help.getContentViewer().removePropertyChangeListener("page", m_propertyChangeListener);
      }
    }
  }

  public boolean isViewDisplayed() {
    debug("isViewDisplayed");
    if(m_help != null) {
      return m_help.isNavigatorDisplayed();
    }

    return m_viewDisplayed;
  }

  public void setViewDisplayed(boolean displayed) {
    debug("setViewDisplayed");

    if(m_help != null) {
      m_help.setNavigatorDisplayed(displayed);
    }
    m_viewDisplayed = displayed;
  }

  public boolean isToolbarDisplayed() {
    debug("isToolbarDisplayed");
    if(m_help != null) {
      return m_help.isToolbarDisplayed();
    }

    return m_toolbarDisplayed;
  }

  public void setToolbarDisplayed(boolean displayed) {
    debug("setToolbarDisplayed=" + displayed);

    if(m_help != null) {
      m_help.setToolbarDisplayed(displayed);
    }
    m_toolbarDisplayed = displayed;
  }

  //
  // HHelpWindow specific methods
  //

  // This creates the helpwindow object but does not display the window
  private synchronized void createJHelp() {
    debug("createJHelp");
    if(m_help == null) {
      m_help = new HHelp(getHelpModel(), null, getHelpSetPresentation());

		// Re-resolve the help ids for the current theme when the look and feel changes
		if (HSystem.upgradeLookAndFeel() && !m_lafListenerAdded) {
			m_lafListenerAdded = true;
			PlanAhead planAhead = PlanAhead.sharedInstance();
			planAhead.addEventListener(new HEventListener() {

				@Override
				public void handleEvent(HEvent event) {

					// 247: look and feel changed event
					if (event.getType() == 247 && m_help != null && m_help.getHistoryModel() != null) {
						// update the current model for each history event
						Vector<?> vector = m_help.getHistoryModel().getHistory();
						// The current ID is rewritten in place and set again, with its URL, so the
						// viewer loads the themed page.
						Map.ID currentID = m_help.getModel().getCurrentID();
						if (currentID != null) {
							String id = currentID.id;
							id = QuickHelp.correctKeyAsPerTheme(id);
							currentID.id = id;
							// call setCurrentID
							try {
								m_help.getModel().setCurrentID(currentID);
								URL url = getHelpSet().getCombinedMap().getURLFromID(currentID);
								m_help.getModel().setCurrentURL(url);

							} catch (MalformedURLException | InvalidHelpSetContextException e) {
								// Checked exceptions cannot leave handleEvent, so they are
								// rethrown unchecked.
								throw new RuntimeException(e);
							}
						}
						LinkedHashMap<HelpModelEvent, HelpModelEvent> replacerMap = new LinkedHashMap<>();
						for(Object o : vector) {
							if(o instanceof HelpModelEvent) {
								HelpModelEvent modelEvent = (HelpModelEvent) o;
								URL url = modelEvent.getURL();

                                String id = (modelEvent.getID() != null) ? modelEvent.getID().id : null;

								// Only history entries with a URL and an ID are remapped.
								if (url != null && id != null) {
									id = QuickHelp.correctKeyAsPerTheme(id);
									try {
										// build the replacement id and url
										Map.ID newId = null;
										try {
											newId = Map.ID.create(id, getHelpSet());
										} catch (BadIDException exp) {
										    // A themed key the helpset does not know keeps the old
										    // ID; the URL is still looked up from it.
										    newId = modelEvent.getID(); 
										}
										url = getHelpSet().getCombinedMap().getURLFromID(newId);
										HelpModelEvent newModelEvent = new HelpModelEvent(modelEvent.getSource(), newId,
												url);
										replacerMap.put(modelEvent, newModelEvent);
									} catch (MalformedURLException ex) {
										throw new RuntimeException(ex);
									}
								}
							}
						}
						// Now do history cache changes
						int i = 0;
						// Each replacement is written back at the history slot of the entry it
						// replaces.
						for (java.util.Map.Entry<HelpModelEvent, HelpModelEvent> entry : replacerMap.entrySet()) {
							HelpModelEvent newModelEvent = entry.getValue();
							i = m_help.getHistoryModel().getHistory().indexOf(entry.getKey());
							if (i >= 0) {
								m_help.getHistoryModel().getHistory().set(i, newModelEvent);
							}
						}
					}

				}

			});
		}

      Locale locale = getLocale();
      if(locale != null) {
        m_help.setLocale(locale);
      }

      // Applies settings made before the help window existed.
      m_help.setToolbarDisplayed(m_toolbarDisplayed);
      m_help.setNavigatorDisplayed(m_viewDisplayed);
      if(m_currentView != null) {
        JHelpNavigator nav = getNavigatorByName(m_currentView);
        if(nav != null) {
          m_help.setCurrentNavigator(nav);
        }
      }

      if(m_titleFromDocument) {
        m_help.getContentViewer().addPropertyChangeListener("page", m_propertyChangeListener);
      }
    }

  }

  // This actually creates the window
  public synchronized void createHelpWindow() {
    debug("createHelpWindow");
    createJHelp();

    // Hides only when reparenting is flagged and the owner changed; the flag is then cleared so
    // the next activation starts fresh.
    if(m_reparent && m_helpPopup != null && m_ownerChanged) {
      m_helpPopup.hidePopup();
    }
    m_ownerChanged = false;
    if(m_helpPopup == null) {
      m_helpPopup = new HHelpPopup(m_help, RDIResource.HWindowPresentation_QUICK_HELP);
      // 500x550 scaled for the display, widened to 800 when the help toolbar is shown.
      m_helpPopup.setPreferredSize(new Dimension(SwingUtils.scaleSize(500f), SwingUtils.scaleSize(550f)));
      if (HSystem.showHelpToolbar()) {
        m_helpPopup.setPreferredSize(new Dimension(SwingUtils.scaleSize(800f), SwingUtils.scaleSize(550f)));
      }
      // Initialize location to location from owner
      Point point = locationFromOwner(m_ownerWindow);
      setLocation(point);
      m_helpPopup.addPopupMenuListener(new PopupMenuListener() {

        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        // Remembers where the popup was when it closes, so the next show reopens there.
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
          setLocation(m_helpPopup.getLastLocation());
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
          setLocation(m_helpPopup.getLastLocation());
        }
      });
      // Applies the upgraded look and feel to the new popup.
      updateUI();
    }
  }

  // listen for page property changes and set the window title
  // only used when isTitleSetFromDocument is true
  private class WindowPropertyChangeListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent event) {
      String changeName = event.getPropertyName();

      // Only page changes alter the title.
      if(changeName.equals("page")) {
        if(m_helpPopup != null) {
          String title = getTitle();
          m_helpPopup.setTitle(title);
        }

      }
    }

  }

  /**
   * Intentionally a no-op; the debug calls throughout cost only the argument.
   */
  private static void debug(Object msg) {
  }

}
