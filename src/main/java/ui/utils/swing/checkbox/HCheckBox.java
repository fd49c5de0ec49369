package ui.utils.swing.checkbox;

import com.jidesoft.grid.SortableTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericCompBuilderUtils;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.time.HTimeUtils;

/**
 * The HCheckBox is a customized JCheckBox.<p>
 *
 * <ul>
 * <li>Implements the iResourceComponent interface - for setting
 * text and tooltips through resources.
 * <li>Implements the iSTRComponent interface - for robot support.
 * <li>Has a ToolTip always set - if NULL is passed in as the
 *   ToolTip, the description of the HResource set into this
 *   component is used.
 * <li>Allows "detailed" ToolTips - if the action has a long
 *   description, a detailed ToolTip is generated from it.
 * <li>Can persist its state to the user preferences
 * </ul>
 */

public class HCheckBox extends JCheckBox 
   implements iResourceComponent, iSTRComponent, 
   GenericGuiProtobufComponent<HGenericGui.GenericCheckBox.Builder>
{
  /**
   * Creates a checkbox based on the specified action.
   */
  public HCheckBox(Action action, HResource resource)
  {
    this((String)null,(Icon)null,false,resource);
    // The resource is stored in the action before setAction, so configurePropertiesFromAction
    // picks it up. An existing HResourceKey in the action is kept.
    if (action.getValue("HResourceKey") == null && resource != null)
      action.putValue("HResourceKey",resource);
    setAction(action);
  }

  /**
   * Constructs a CheckBox
   *
   * @param resource The general resource that defines this button
   */
  public HCheckBox(HResource resource)
  {
    this((String)null,(Icon)null,false,resource);
  }

  /**
   * Constructs a CheckBox
   *
   * @param caption The caption of this button
   * @param isSelected If true this CheckBox will be checked
   * @param isEnabled If true this CheckBox is enabled
   */
  public HCheckBox(String caption, boolean isSelected, boolean isEnabled, HResource resource)
  {
    this(caption,(Icon)null,isSelected,resource);
    setEnabled(isEnabled);
  }

  /**
   * Constructs a CheckBox where a user preference will be
   * recorded for this CheckBox. This will be based on
   * the passed in key, using UserPreferences.sharedInstance()
   * @param caption The caption of this button
   * @param userPrefKey The preference key used for this CheckBox
   * @param defaultValue The default value used for this key
   */
  public HCheckBox(String caption, String userPrefKey, boolean defaultValue, HResource resource)
  {
    this(caption,(Icon)null,false,resource);
    installUserPreference(userPrefKey,defaultValue);
  }

  /**
   * Constructs a CheckBox
   *
   * @param caption The caption of this button
   * @param isSelected If true this CheckBox will be checked
   */
  public HCheckBox(String caption, boolean isSelected, HResource resource)
  {
    this(caption,(Icon)null,isSelected,resource);
  }

  /**
   * Constructs a CheckBox
   *
   * @param caption The caption of this button
   */
  public HCheckBox(String caption, HResource resource)
  {
    this(caption,(Icon)null,false,resource);
  }

  /**
   * Constructs a CheckBox
   *
   * @param text The caption of this button
   */
  public HCheckBox(String text, Icon icon, boolean isSelected, HResource resource)
  {
    super(text,icon,isSelected);
    // The resource is set first so the tooltip and name exist before registration and before the
    // installListeners hook runs.
    setResource(resource);
    HSTRUtils.registerComponent(this);
    installListeners();
  }

  @Override
  public void updateUI()
  {
    super.updateUI();
    // A look-and-feel change rebuilds the UI, so the label icon is reapplied to the HTML text.
    if(HSystem.upgradeLookAndFeel() && m_labelIcon!=null)
      showLabelIcon(m_labelIcon);
  }

	protected void configurePropertiesFromAction(Action action)
	{
	  // The preference is installed before the resource and before super applies the action. An
	  // action without HResourceKey resets the resource and tooltip to null.
	  _setUserPreferenceFromAction(action);
	  _setResourceFromAction(action);
	  super.configurePropertiesFromAction(action);
	}

  /**
   * Programmatically click on this CheckBox. This is simply
   * added in here to track the timestamp of the click
   * when a STREvent is fired.
   */
  public void doClick()
  {
    // The timestamp is set before super.doClick, so the STR action listener measures the resulting
    // action event against this click.
    m_lastSTREventTimestamp = HTimeUtils.now();
    super.doClick();
  }

  @Override
  public HResource getResource()
  {
    return m_resource;
  }

  /**
   * If this component just fired an STREvent by talking to the robot,
   * this method will be invoked to get the robot command generated
   * for this component. This implementation will execute the logic
   * found in
   * <code>{@link HRobotUtils#generateSelectCheckBoxCommand(JCheckBox,boolean)}</code>.
   * @return The robot command logged when an STR event is processed
   */
  public String getRobotCommand()
  {
    // dont process the robot event if we are in a table 
    if(getParent() instanceof SortableTable)
      return null;
    return HRobotUtils.generateSelectCheckBoxCommand(
                  this,m_lastStrMouseEvent!=null);
  }

  /**
   * Initializes this iSTRComponent with the runnable that will be
   * triggered when an STREvent is detected
   * @param runnable The runnable encapsulating the logic to execute
   * when an STR event occurs
   */
  public void initSTRComponentListener(Runnable runnable)
  {
    m_strRunnable = runnable;

    ActionListener strActionListener = new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        // A press processed at t=1000 followed by its action event at t=1100 is skipped, because
        // 100 is not greater than the 1500 window. Action events from hidden boxes are ignored.
        if(!isShowing()) return;
        m_lastStrMouseEvent = null;
        _processSTRModified(e.getWhen(),1500);
      }
    };
    addActionListener(strActionListener);

    addMouseListener(new MouseAdapter(){
      public void mousePressed(MouseEvent e)
      {
        // The subclass hook runs before the mouse event is recorded and the STR check is made.
        processMousePressedEvent(e);
        m_lastStrMouseEvent = e;
        _processSTRModified(e.getWhen(),100);
      }
      public void mouseReleased(MouseEvent e)
      {
        m_lastStrMouseEvent = e;
        processMouseReleasedEvent(e);
      }
    });

    addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e)
      {
        boolean isMnemonic =e.isAltDown() &&
                            (e.getKeyCode()==getMnemonic());

        if(!SwingUtils.isEnterKeyEvent(e) && !isMnemonic)
          return;
        // Enter or Alt plus the mnemonic removes the STR action listener until this key press has
        // been handled, so only the key press drives STR processing for it.
        removeActionListener(strActionListener);
        SwingUtilities.invokeLater(new Runnable(){
          public void run()
          {
            removeActionListener(strActionListener);
            addActionListener(strActionListener);
          }
        });
        _processSTRModified(e.getWhen(),100);
      }
    });
  }

  /**
   * Returns true if this check box is enabled and selected
   */
  public boolean isEnabledAndSelected()
  {
    return isEnabled() && isSelected();
  }

  /**
   * Does nothing; subclasses may override this should there be anything
   * that needs to be done when this event is intercepted.
   */
  public void processMousePressedEvent(MouseEvent e)
  {}

  /**
   * Does nothing; subclasses may override this should there be anything
   * that needs to be done when this event is intercepted.
   */
  public void processMouseReleasedEvent(MouseEvent e)
  {}

  /**
   * Sets this CheckBox with the passed in resource. This
   * applies the resource's description as tooltip and, if no
   * name is set yet, its enum name as the component name.
   * @param resource The resource to pick up new state from
   */
   public void setResource(HResource resource)
   {
		m_resource = resource;
    // always set the tooltip
    setToolTipText(m_resource != null ? resource.getDescription() : null);
    // An existing name is never overwritten by the resource's enum name.
    if(!Strings.isValid(getName()))
      setName(m_resource!=null ? m_resource.getEnumName() : null);
   }

  /**
   * Calling this method is equivalent to calling
   * <code>setText(text)</code> and <code>setResource(resource)</code>
   * individually; the resource is only applied if not null.
   * @see #setResource
   */
  public void setText(String text, HResource resource)
  {
    setText(text);
    if(resource!=null)
      setResource(resource);
  }

  /**
   * Sets the ToolTip text for this component. If tooltips are disabled
   * the tooltip is cleared. Otherwise a detailed tooltip is generated
   * from the action's long description if present, or the resource's
   * description is used when the passed in text is null.
   */
  public void setToolTipText(String toolTipText)
  {
    if (m_isShowToolTip)
    {
      // The action's long description takes precedence over both the passed text and the resource
      // description.
      if (getAction() != null && getAction().getValue("LongDescription") != null)
        toolTipText = HToolTipUtils.generateDetailedToolTipText(getAction());
      else if (toolTipText == null && m_resource != null)
        toolTipText = m_resource.getDescription();
      super.setToolTipText(HToolTipUtils.processToolTipText(toolTipText,getText(),m_resource));
    }
    else
      super.setToolTipText(null);
  }

  /**
   * Installs an action listener on this check box that will
   * track and persist the selected state in the user preferences.
   * The key is <code>prefKey</code> and the default value
   * is set to <code>defaultValue</code>. A previously installed
   * preference listener is removed.
   * @param prefKey
   * @param defaultValue
   */
  public void installUserPreference(String prefKey, boolean defaultValue)
  {
    // The previous listener is removed even when the new key is invalid. An invalid key leaves no
    // persistence and the selection unchanged.
    if(m_prefListener!=null)
      removeActionListener(m_prefListener);

    m_userPrefKey = prefKey;
    if (!Strings.isValid(prefKey))
      return;

    boolean selected = UserPreferences.sharedInstance().getBoolPreference(m_userPrefKey,defaultValue);
    setSelected(selected);

    m_prefListener = new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        // Clicks on a box that is not showing are not persisted.
        if (!isShowing()) return;
        UserPreferences.sharedInstance().setPreference(m_userPrefKey,isSelected());
      }
    };
    addActionListener(m_prefListener);
  }

  /**
   * @return true if tooltips are shown for this component, false if not
   */
  public boolean isShowTooltip()
  {
    return m_isShowToolTip;
  }

  /**
   * Shows the passed in label icon before the label text
   * @param icon
   */
	public void showLabelIcon(HIcon icon)
	{
    m_labelIcon = icon;
	  String text = getText();
	 // Existing HTML is stripped first so the icon is not nested twice. A null icon restores the
	 // plain text.
	 String plainText = SwingUtils.getTextFromHtmlLabelString(text);
	 if(plainText!=null)
	  text = plainText;
	  if(icon!=null)
		  text = SwingUtils.createHtmlLabelString(text,icon);
	  setText(text);
	}

	/**
	 * Tell me when the STR Logic should process this component
	 */
	private void _processSTRModified(long currentTimestamp, long minimumWaitTime)
	{
	  // Nothing happens until initSTRComponentListener has supplied a runnable.
	  if(m_strRunnable==null) return;
      if(currentTimestamp==0)
        currentTimestamp = HTimeUtils.now();

      // Strictly greater: with the last event at 1000 and this one at 1100, a wait of 100 skips
      // processing.
      if(currentTimestamp-m_lastSTREventTimestamp>minimumWaitTime)
        HSTRUtils.processSTREvent(m_strRunnable,false);

      // Updated even when skipped, so a rapid series of events keeps extending the suppression
      // window.
      m_lastSTREventTimestamp = currentTimestamp;
	}
  
  private void _setResourceFromAction(Action action)
  {
		HResource resource=null;
    Object obj = action!=null ? action.getValue("HResourceKey") : null;
    // A value under HResourceKey that is not an HResource throws ClassCastException.
    resource = (HResource)obj;
		setResource(resource);
  }

  private void _setUserPreferenceFromAction(Action action)
  {
    Object obj = action!=null ? action.getValue("UserPrefKey") : null;
    // The current selection becomes the default when no preference is stored yet.
    installUserPreference((String)obj,isSelected());
  }

	protected void installListeners()
	{
	}
	
  public void setShowToolTip(boolean value)
  {
    m_isShowToolTip = value;
    // Re-enabling does not restore the tooltip; setToolTipText or setResource must be called
    // again.
    if (!m_isShowToolTip)
      setToolTipText(null);
  }

  // Instance members ....................................................

	private HResource m_resource;

  private boolean m_isShowToolTip = true;

  // last time STREvent was processed
  private long m_lastSTREventTimestamp;

  private Runnable m_strRunnable;

  // mouse event, sometimes clients need this ....
  private MouseEvent m_lastStrMouseEvent;

  private String m_userPrefKey;

  private ActionListener m_prefListener;

  private HIcon m_labelIcon;

  @Override
  public void fromGenericGuiProtobufMessage(
      HGenericGui.GenericCheckBox.Builder message)
  {
  }

  @Override
  public HGenericGui.GenericCheckBox.Builder toGenericGuiProtobufMessage(
      String ownerUID, int ownerHashCode)
  {
    return HGenericCompBuilderUtils.createCheckBox(ownerUID,ownerHashCode,this);
  }
}
