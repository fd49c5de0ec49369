package ui.utils.swing.button;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import ui.data.common.ParamMgr;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericCompBuilderUtils;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.time.HTimeUtils;

/**
 * The Class HButton.
 */
public class HButton extends JButton implements iResourceComponent, iSTRComponent, GenericGuiProtobufComponent<HGenericGui.GenericButton.Builder>
{
	private HResource m_resource;

	private String m_tipCaption;

	private CommandName m_cmd;

	private boolean m_isShowWaitCursorDuringActionEvent;
	private Cursor m_defaultCursor = SwingUtils.DEFAULT_CURSOR;

	private ActionEvent m_lastActionEvent;

	public Runnable m_strRunnable;
	private long m_lastSTREventTimestamp;
	private boolean m_isRecordable = true;
	private boolean m_isUseNameForStr = false;
	private boolean m_isInvokeLaterStrRecorder = false;
	private boolean m_isListenersInstalled;

	/*************************************************************
	 * Instantiates a new h button.
	 * 
	 * @param resource the resource
	 *******************************************************/
	public HButton(HResource resource)
	{
		this(null, (Icon)null, resource);
	}

	/*************************************************************
	 * Instantiates a new h button.
	 * 
	 * @param icon the icon
	 * @param tipCaption the tip caption
	 * @param resource the resource
	 *******************************************************/
	public HButton(Icon icon, String tipCaption, HResource resource)
	{
		this(null, icon, tipCaption, resource);
	}

	/*************************************************************
	 * Instantiates a new h button.
	 * 
	 * @param text the text
	 * @param resource the resource
	 *******************************************************/
	public HButton(String text, HResource resource)
	{
		this(text, (Icon)null, (String)null, resource);
	}

	/*************************************************************
	 * Instantiates a new h button.
	 * 
	 * @param text the text
	 * @param icon the icon
	 * @param resource the resource
	 *******************************************************/
	public HButton(String text, Icon icon, HResource resource)
	{
		this(text, icon, null, resource);
	}

	/*************************************************************
	 * Instantiates a new h button.
	 * 
	 * @param text the text
	 * @param icon the icon
	 * @param tipCaption the tip caption
	 * @param resource the resource
	 *******************************************************/
	public HButton(String text, Icon icon, String tipCaption, HResource resource)
	{
		super(text, icon);
		m_tipCaption = tipCaption;
		// Called after m_tipCaption is set so the tooltip built here uses it.
		setResource(resource);
		_init();
	}

	/*************************************************************
	 * Instantiates a new h button.
	 * 
	 * @param action the action
	 * @param resource the resource
	 *******************************************************/
	public HButton(Action action, HResource resource)
	{
		super(action);
		setAction(action, resource);
		_init();
	}

	/*************************************************************
	 * Instantiates a new h button.
	 * 
	 * @param action the action
	 * @param tipCaption the tip caption
	 * @param resource the resource
	 *******************************************************/
	public HButton(Action action, String tipCaption, HResource resource)
	{
		super(action);
		m_tipCaption = tipCaption;
		setAction(action, resource);
		_init();
	}

	/*************************************************************
	 * Instantiates a new h button.
	 * 
	 * @param cmd the cmd
	 *******************************************************/
	public HButton(CommandName cmd)
	{
		super(cmd.getCaption(), cmd.getSmallIcon());
		m_cmd = cmd;

		m_tipCaption = cmd.getCaption();

		// m_cmd is already assigned, so setResource can switch to the command-key tooltip.
		setResource(cmd.getResource());

		setActionCommand(cmd.getKey());

		// This runs after setResource, so the command key replaces any name taken from the
		// resource's enum name.
		setName(cmd.getKey());

		_init();
	}

	/*************************************************************
	 * Sets the.
	 * 
	 * @param text the text
	 * @param icon the icon
	 * @param tipCaption the tip caption
	 * @param resource the resource
	 *******************************************************/
	public void set(String text, Icon icon, String tipCaption, HResource resource)
	{
		setText(text);
		setIcon(icon);

		m_tipCaption = tipCaption;

		// A null resource keeps the current one, and then the tooltip is not recomputed for the
		// new text and caption.
		if (resource != null)
			setResource(resource);
	}

	/*************************************************************
	 * Sets the flat style.
	 * 
	 * @param isFlatStlye the new flat style
	 *******************************************************/
	public void setFlatStyle(boolean isFlatStlye)
	{
		// One flag turns off border, focus painting and content fill together. The three-argument
		// form sets focus and fill separately.
		setBorderPainted(!isFlatStlye);
		setFocusPainted(!isFlatStlye);
		setContentAreaFilled(!isFlatStlye);
	}

	/*************************************************************
	 * Sets the flat style.
	 * 
	 * @param isFlatStlye the is flat stlye
	 * @param isFocusPainted the is focus painted
	 * @param isContentAreaFilled the is content area filled
	 *******************************************************/
	public void setFlatStyle(boolean isFlatStlye, boolean isFocusPainted, boolean isContentAreaFilled)
	{
		setBorderPainted(!isFlatStlye);
		setFocusPainted(isFocusPainted);
		setContentAreaFilled(isContentAreaFilled);
	}


	/*************************************************************
	 * Sets this button as an invoke later str recorder. with this option set an invokeLater 
	 * will be used to capture the STR for this button, allowing a window to close or 'go away'
	 * 
	 * @param isInvokeLaterStrRecorder the new invoke later str recorder
	 *******************************************************/
	public void setInvokeLaterStrRecorder(boolean isInvokeLaterStrRecorder)
	{
		m_isInvokeLaterStrRecorder = isInvokeLaterStrRecorder;
	}

	/*************************************************************
	 * Method setText.
	 * 
	 * @param text the text
	 *******************************************************/
	@Override
	public void setText(String text)
	{
		super.setText(text);
	}

	/*************************************************************
	 * Sets the text.
	 * 
	 * @param text the text
	 * @param resource the resource
	 *******************************************************/
	public void setText(String text, HResource resource)
	{
		super.setText(text);

		if (resource != null)
			setResource(resource);
	}

	/*************************************************************
	 * Method setAction.
	 * 
	 * @param action the action
	 *******************************************************/
	@Override
	public void setAction(Action action)
	{
		// clear the tooltip before attaching the action; the listeners are installed once
		setToolTipText(null);
		super.setAction(action);

		installListeners();
	}

	/*************************************************************
	 * Method setAction.
	 * 
	 * @param action the action
	 * @param shortDescription the short description
	 * @param longDescription the long description
	 *******************************************************/
	public void setAction(Action action, String shortDescription, String longDescription)
	{
		// putValue changes the Action object itself, so every component bound to the same action
		// sees these descriptions.
		action.putValue(Action.LONG_DESCRIPTION, longDescription);

		action.putValue(Action.SHORT_DESCRIPTION, shortDescription);

		setAction(action);
	}	

	/*************************************************************
	 * Method setAction.
	 * 
	 * @param action the action
	 * @param resource the resource
	 *******************************************************/
	public void setAction(Action action, HResource resource)
	{
		// take the tip caption from the action when a resource is given and no caption is set yet
		if (resource != null && m_tipCaption == null)
		{
			// the action's short description takes precedence over its name
			if (action.getValue(Action.SHORT_DESCRIPTION) != null && action.getValue(Action.SHORT_DESCRIPTION) instanceof String)
			{
				m_tipCaption = (String) action.getValue(Action.SHORT_DESCRIPTION);
			}
			else if (action.getValue("Name") instanceof String)
			{
				m_tipCaption = (String)action.getValue("Name");
			}
		}
		// set the resource after the tip caption so the tooltip uses it
		setResource(resource);
		if (resource == null)
		{
			setAction(action);
		}
		else
		{
			// This writes the tip caption and the resource description into the action's own
			// values.
			setAction(action, m_tipCaption != null ? m_tipCaption : resource.getDescription(), resource.getDescription());
		}
	}

	@Override
	public void setName(String name)
	{
		super.setName(name);
	}

	/*************************************************************
	 * Method setName.
	 * 
	 * @param name the name
	 * @param isUseNameForStr the is use name for str
	 *******************************************************/
	public void setName(String name, boolean isUseNameForStr)
	{
		super.setName(name);
		m_isUseNameForStr = isUseNameForStr;
	}

	/*************************************************************
	 * Method setToolTipText.
	 * 
	 * @param tip the tip
	 *******************************************************/
	@Override
	public void setToolTipText(String tip)
	{
		// when command keys are shown, regular tooltips are not shown
		if (HSystem.hasEnvUtils() && ParamMgr.isShowCommandKeys() && m_cmd != null)
		{
			tip = m_cmd.getKey();

			// kill the tooltip for now.
			super.setToolTipText(null);
			return;
		}

		// A long description on the action wins over the tip passed in. The resource description
		// is used only when no tip is given.
		if (getAction() != null && getAction().getValue(Action.LONG_DESCRIPTION) != null)
		{
			tip = HToolTipUtils.generateDetailedToolTipText(getAction());
		}
		else if (tip == null && m_resource != null)
		{
			tip = m_resource.getDescription();
		}

		String buttonCaption = getText() != null ? getText().trim() : null;

		// get rid of redundant tool tip information.
		if (tip != null && buttonCaption != null && tip.trim().compareTo(buttonCaption) == 0)
		{
			super.setToolTipText(null);
		}
		else
		{
			super.setToolTipText(HToolTipUtils.processToolTipText(tip, buttonCaption, m_resource));
		}
	}

	/*************************************************************
	 * Sets the resource.
	 * 
	 * @param resource the new resource
	 *******************************************************/
	public void setResource(HResource resource)
	{
		m_resource = resource;

		// if command keys should be shown as tooltips, show it.
		if (HSystem.hasEnvUtils() && ParamMgr.isShowCommandKeys() && m_cmd != null)
		{
			// In command-key mode the name is not filled from the resource and the tip caption is
			// not used.
			setToolTipText(m_cmd.getKey());
			return;
		}

		// if the resource is present, but there is no component name,
		// use the resource's enum name as the component name
		if (resource != null)
		{
			if (!Strings.isValid(getName()))
			{
				// An existing valid name is never replaced.
				setName(resource.getEnumName());
			}
		}

		setToolTipText(_processToolTipText());
	}

	/*************************************************************
	 * Method _processToolTipText.
	 * <p>
	 * Returns null when the button text already matches the description or the tip caption.
	 * 
	 * @return String
	 *******************************************************/
	private String _processToolTipText()
	{
		String text = getText();

		String ttText = null;
		if (m_resource != null)
		{
			if (m_tipCaption != null)
			{
				// With a resource present, an explicit tip caption always wins, even if it equals
				// the button text.
				ttText = HToolTipUtils.generateDetailedToolTipText(m_tipCaption, m_resource);
			}
			else

				if (!Strings.isValid(text) || !Strings.trim(text, true).equalsIgnoreCase(Strings.trim(HResourceUtils.getDescription(m_resource), true)))
				{
					// Reached only without a caption, when the text is empty or differs from the
					// resource description, ignoring case and surrounding space.
					ttText = HToolTipUtils.generateDetailedToolTipText(text, m_resource);
				}
		}
		else
			if (Strings.isValid(m_tipCaption))
			{
				// With no resource, the caption is used only if it differs from the trimmed text,
				// ignoring case.
				if (!Strings.isValid(text) || !Strings.trim(text, true).equalsIgnoreCase(m_tipCaption))
				{
					ttText = m_tipCaption;
				}
			}

		return ttText;
	}

	/*************************************************************
	 * Method getResource.
	 * 
	 * @return HResource
	 *******************************************************/
	@Override
	public HResource getResource()
	{
		return m_resource;
	}

	/*************************************************************
	 * Gets the str runnable.
	 * 
	 * @return the str runnable
	 *******************************************************/
	public Runnable getSTRRunnable()
	{
		return m_strRunnable;
	}

	/*************************************************************
	 * Gets the command name.
	 * 
	 * @return the command name
	 *******************************************************/
	public CommandName getCommandName()
	{
		return m_cmd;
	}

	/*************************************************************
	 * Method doClick.
	 *******************************************************/
	@Override
	public void doClick()
	{
		// Stamping the STR timestamp first puts the action event fired by this click inside the
		// 1500 ms window, so _processSTRModified normally skips it.
		m_lastSTREventTimestamp = HTimeUtils.now();
		super.doClick();
	}

	/*************************************************************
	 * Method doClick.
	 * 
	 * @param isRecordActionEvent the is record action event
	 *******************************************************/
	public void doClick(boolean isRecordActionEvent)
	{
		// Only a click that must not be recorded stamps the timestamp. With true, the click goes
		// through the normal 1500 ms check.
		if (!isRecordActionEvent)
		{
			m_lastSTREventTimestamp = HTimeUtils.now();
		}
		super.doClick();
	}

	/*************************************************************
	 * Process mouse pressed event.
	 * 
	 * @param e the e
	 *******************************************************/
	public void processMousePressedEvent(MouseEvent e)
	{
	}

	/*************************************************************
	 * Process mouse released event.
	 * 
	 * @param e the e
	 *******************************************************/
	public void processMouseReleasedEvent(MouseEvent e)
	{
	}

	/*************************************************************
	 * Method processSTRModified.
	 * 
	 * @param ae the ae
	 *******************************************************/
	public void processSTRModified(ActionEvent ae)
	{
		// This uses the same 1500 ms window as the action listener installed by
		// initSTRComponentListener.
		_processSTRModified(ae.getWhen(), 1500);
	}

	/*************************************************************
	 * Method initSTRComponentListener.
	 * 
	 * @param r the r
	 *******************************************************/
	@Override
	public void initSTRComponentListener(Runnable r)
	{
		m_strRunnable = r;

		// record STR events from action events, mouse presses and Enter / mnemonic key presses
		ActionListener strActionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				_processSTRModified(e.getWhen(), 1500);
			}
		};

		HButton.this.addActionListener(strActionListener);

		HButton.this.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				processMousePressedEvent(e);

				// A press records with the 100 ms window. The action event that the click then
				// fires normally falls within 1500 ms of this press and is skipped, so one click
				// gives one STR event. For example, a press at 10000 records, and an action at
				// 10090 is 90 ms later and is dropped.
				_processSTRModified(e.getWhen(), 100);
			}

			@Override
			public void mouseReleased(MouseEvent e)
			{
				processMouseReleasedEvent(e);
			}
		});

		HButton.this.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				// Enter or Alt+mnemonic: record here and stop recording through the action listener
				if (SwingUtils.isEnterKeyEvent(e) || (e.isAltDown() && e.getKeyCode() == getMnemonic()))
				{
					// The action listener is taken off until this key press has been handled, so
					// only the key press records, with the 100 ms window.
					HButton.this.removeActionListener(strActionListener);
					SwingUtilities.invokeLater(() -> {
						HButton.this.removeActionListener(strActionListener);
						HButton.this.addActionListener(strActionListener);
					});

					_processSTRModified(e.getWhen(), 100);
				}
			}
		});

	}

	/*************************************************************
	 * Sets the show wait cursor during action event.
	 * 
	 * @param isShowWaitCursorDuringActionEvent the new show wait cursor during action event
	 *******************************************************/
	public void setShowWaitCursorDuringActionEvent(boolean isShowWaitCursorDuringActionEvent)
	{
		m_isShowWaitCursorDuringActionEvent = isShowWaitCursorDuringActionEvent;
	}

	public void setRecordable(boolean isRecordable)
	{
		m_isRecordable = isRecordable;
	}

	public boolean isRecordable()
	{
		return m_isRecordable;
	}

	public void setUseNameForStr(boolean isUseNameForStr)
	{
		m_isUseNameForStr = isUseNameForStr;
	}

	public boolean isUseNameForStr()
	{
		return m_isUseNameForStr;
	}

	/*************************************************************
	 * Method fireActionPerformed.
	 * 
	 * @param e the e
	 *******************************************************/
	@Override
	protected void fireActionPerformed(ActionEvent e)
	{
		// Stored before the listeners run, so they can read it through getLastActionEvent. It
		// stays until clearLastActionEvent.
		m_lastActionEvent = e;

		super.fireActionPerformed(e);
	}


	/*************************************************************
	 * Method addNotify.
	 *******************************************************/
	@Override
	public void addNotify()
	{
		super.addNotify();
	}

	/*************************************************************
	 * Clear last action event.
	 *******************************************************/
	public void clearLastActionEvent()
	{
		m_lastActionEvent = null;
	}

	/*************************************************************
	 * Gets the last action event.
	 * 
	 * @return the last action event
	 *******************************************************/
	public ActionEvent getLastActionEvent()
	{
		return m_lastActionEvent;
	}

	/*************************************************************
	 * Method getRobotCommand.
	 * 
	 * @return String
	 *******************************************************/
	@Override
	public String getRobotCommand()
	{
		String cmd = HRobotUtils.generateSelectButtonCommand(this);

		// A button marked not recordable still yields its command, prefixed with " // " so it
		// comes out commented.
		return m_isRecordable ? cmd : " // " + cmd; //$NON-NLS-1$
	}

	/*************************************************************
	 * Method _init.
	 *******************************************************/
	private void _init()
	{
		installListeners();
	}

	/*************************************************************
	 * Install listeners.
	 *******************************************************/
	protected void installListeners()
	{
		if (m_isListenersInstalled)
			return;
		m_isListenersInstalled = true;

		HSTRUtils.registerComponent(this);

		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				if (m_isShowWaitCursorDuringActionEvent)
				{
					Cursor prevCursor = getCursor();

					// already showing the wait cursor; keep the saved default
					if (prevCursor == SwingUtils.WAIT_CURSOR)
						return;

					m_defaultCursor = prevCursor;

					setCursor(SwingUtils.WAIT_CURSOR);
				}
			}

			@Override
			public void mouseReleased(MouseEvent e)
			{
				// reset the cursor even when the release fires no action event
				if (m_isShowWaitCursorDuringActionEvent)
				{
					SwingUtilities.invokeLater(() -> setCursor(m_defaultCursor));
				}
			}
		});

		addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// reset the cursor
				if (m_isShowWaitCursorDuringActionEvent)
				{
					// The reset is queued, so the wait cursor stays up until the current event has
					// been handled by the remaining listeners.
					SwingUtilities.invokeLater(() -> setCursor(m_defaultCursor));

				}
			}
		});
	}

	/*************************************************************
	 * Method _processSTRModified.
	 * 
	 * @param currentTimestamp the last action time
	 * @param min the min
	 *******************************************************/
	private void _processSTRModified(long currentTimestamp, long min)
	{
		// Nothing is recorded until initSTRComponentListener has supplied a runnable.
		if (m_strRunnable == null)
			return;

		// A zero 'when' is replaced by the current time so the window comparison still has a real
		// value.
		if (currentTimestamp == 0)
			currentTimestamp = HTimeUtils.now();

		// skip events that follow the previous one within 'min' milliseconds
		if (currentTimestamp - m_lastSTREventTimestamp > min)
			HSTRUtils.processSTREvent(m_strRunnable, m_isInvokeLaterStrRecorder);

		// The timestamp moves forward even when the event is skipped, so a steady stream of events
		// closer together than 'min' keeps being suppressed. With min 1500, events at 5000, 6000
		// and 7000 after a long pause record only the one at 5000, because 7000 - 6000 is not over
		// 1500.
		m_lastSTREventTimestamp = currentTimestamp;
	}

	@Override
	public void fromGenericGuiProtobufMessage(HGenericGui.GenericButton.Builder message)
	{
	}

	@Override
	public HGenericGui.GenericButton.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode)
	{
		return HGenericCompBuilderUtils.createButton(ownerUid, ownerHashCode, this);
	}
}
