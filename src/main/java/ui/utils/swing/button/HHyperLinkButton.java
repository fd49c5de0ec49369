package ui.utils.swing.button;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.UIManager;

import ui.frmwork.TextObject;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.menu.iRequiresTcl;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.debug.HDebugUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.views.BaseTab;

/**
 * A JIDE button drawn in hyperlink style. Action listeners added while m_requiresTcl is true are
 * wrapped and skipped while HSystem reports a long task running. Tooltips are hidden unless the
 * display override is set.
 */
public class HHyperLinkButton extends HJideButton implements iRequiresTcl, TextObject
{
	private boolean m_isWaitCursor;

	private boolean m_requiresTcl = false;

	/*
	 * When set, the tooltip is displayed; otherwise getToolTipText() returns null.
	 */
	private boolean m_isForceToolTipDisplayOverride = false;

	/*************************************************************
	 * Instantiates a new h hyper link button.
	 * 
	 * @param resource the resource
	 *******************************************************/
	public HHyperLinkButton(HResource resource)
	{
		this(null, resource);
	}

	/*************************************************************
	 * Instantiates a new h hyper link button.
	 * 
	 * @param text the text
	 * @param al the al
	 * @param resource the resource
	 *******************************************************/
	public HHyperLinkButton(String text, ActionListener al, HResource resource)
	{
		this(text, null, al, resource);
	}

	/*************************************************************
	 * Instantiates a new h hyper link button.
	 * 
	 * @param text the text
	 * @param icon the icon
	 * @param resource the resource
	 *******************************************************/
	public HHyperLinkButton(String text, Icon icon, HResource resource)
	{
		this(text, icon, null, resource);
	}

	/*************************************************************
	 * Instantiates a new h hyper link button.
	 * 
	 * @param text the text
	 * @param resource the resource
	 *******************************************************/
	public HHyperLinkButton(String text, HResource resource)
	{
		this(text, null, null, resource);
	}

	/*************************************************************
	 * Instantiates a new h hyper link button.
	 * 
	 * @param text the text
	 * @param icon the icon
	 * @param al the al
	 * @param resource the resource
	 *******************************************************/
	public HHyperLinkButton(String text, Icon icon, ActionListener al, HResource resource)
	{
		super(text, icon, resource);

		_init(al);
	}

	// runs the command registered for the given command name on the tab
	public HHyperLinkButton(final String text, final CommandName commandName, final BaseTab baseTab)
	{
		super(text, commandName.getSmallIcon(), commandName.getResource());

		setCommandName(commandName);

		final CommandHandler cmdHandler = baseTab.findCommand(commandName);

		if (cmdHandler == null)
		{
			HDebugUtils.throwIllegalArgumentException("could not find CommandHandler for " + commandName.getCaption(), true); //$NON-NLS-1$
		}

		_init(new AbstractAction()
		{
			{
				putValue(AbstractAction.NAME, commandName.getCaption());
				putValue(AbstractAction.SHORT_DESCRIPTION, commandName.getCaption());
				putValue(AbstractAction.LONG_DESCRIPTION, commandName.getDescription());
				putValue(AbstractAction.SMALL_ICON, commandName.getSmallIcon());
			}

			@Override
			public void actionPerformed(ActionEvent e)
			{
				cmdHandler.runCommand();
			}
		});

		// The enabled state is read once here. Nothing in this class updates it when canRunCommand
		// changes.
		setEnabled(cmdHandler.canRunCommand());
	}

	/**
	 * Sets the mnemonic for this button.
	 * 
	 * @param mnemonic the mnemonic
	 */
	@Override
	public void setMnemonic(int mnemonic)
	{
		// mnemonics are ignored with the upgraded look and feel
		if (HSystem.upgradeLookAndFeel())
		{
			return;
		}

		super.setMnemonic(mnemonic);
	}
	/*************************************************************
	 * Gets the tool tip text.
	 * 
	 * @return the tool tip text
	 *******************************************************/
	@Override
	public String getToolTipText()
	{
		// tooltips are only shown when the display override is set
		return m_isForceToolTipDisplayOverride ? super.getToolTipText() : null;
	}

	/*************************************************************
	 * Method requiresTcl.
	 * 
	 * @return boolean
	 *******************************************************/
	@Override
	public boolean requiresTcl()
	{
		return m_requiresTcl;
	}

	/*************************************************************
	 * Sets the requires tcl.
	 * 
	 * @param requiresTcl the new requires tcl
	 *******************************************************/
	@Override
	public void setRequiresTcl(boolean requiresTcl)
	{
		m_requiresTcl = requiresTcl;
	}

	/*
	 * Enables or disables the display of the tooltip.
	 */
	public void setToolTipDisplayOverride(boolean isToolTipDisplayOverride)
	{
		m_isForceToolTipDisplayOverride = isToolTipDisplayOverride;
	}

	/*************************************************************
	 * Method _init.
	 * 
	 * @param al the al
	 *******************************************************/
	private void _init(ActionListener al)
	{
		// Set before the listener below is added, so addActionListener wraps that listener.
		m_requiresTcl = true;

		setButtonStyle(HYPERLINK_STYLE);

		setAlwaysShowHyperlink(HSystem.upgradeLookAndFeel());

		// Not focusable, so the link is skipped in keyboard focus traversal.
		setFocusable(false);

		setForeground(getDefaultColor());
		setForegroundOfState(0, getDefaultColor());

		// UIManager.getInt returns 0 when the key holds no Integer, which gives no gap.
		setIconTextGap(UIManager.getInt("JideButton.textIconGap")); //$NON-NLS-1$

		if (al != null)
			addActionListener(al);
	}

	/*************************************************************
	 * Method updateUI.
	 *******************************************************/
	@Override
	public void updateUI()
	{
		super.updateUI();

		// The hyperlink colors are reapplied after every look-and-feel update.
		setForeground(getDefaultColor());
		setForegroundOfState(0, getDefaultColor());
	}

	public boolean checkBackgroundProgressBar()
	{
		return HSystem.checkLongTaskRunning(this);
	}

	/*************************************************************
	 * Method addActionListener.
	 * 
	 * @param l the l
	 *******************************************************/
	@Override
	public void addActionListener(final ActionListener l)
	{
		ActionListener listenerToAdd = l;

		// Wrapping is decided when the listener is added. Listeners added while m_requiresTcl is
		// false are never wrapped, and a null listener is passed on unchanged.
		if (m_requiresTcl && listenerToAdd != null)
		{
			// wrap the listener so it is skipped while a long task is running
			listenerToAdd = new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					// m_requiresTcl is checked again at fire time, so turning it off later lets
					// already-wrapped listeners run even during a long task.
					if (!m_requiresTcl || !checkBackgroundProgressBar())
					{
						l.actionPerformed(e);
					}
				}

			};
		}

		super.addActionListener(listenerToAdd);
	}

	/*************************************************************
	 * Gets the default color.
	 * 
	 * @return the default color
	 *******************************************************/
	protected Color getDefaultColor()
	{
		return HColorUtils.getHyperlinkDefaultColor();
	}

	/*************************************************************
	 * Gets the rollover color.
	 * 
	 * @return the rollover color
	 *******************************************************/
	protected Color getRolloverColor()
	{
		return HColorUtils.getHyperlinkRolloverColor();
	}

	/*************************************************************
	 * Method getForegroundOfState.
	 * 
	 * @param state the state
	 * 
	 * @return Color
	 *******************************************************/
	@Override
	public Color getForegroundOfState(int state)
	{
		if (HSystem.upgradeLookAndFeel())
		{
			switch (state)
			{
				// States 0 and 1 share the upgraded default color. Unlisted states, such as 4,
				// fall through to the superclass.
				case 0:
				case 1:
					return UIManager.getColor("Upgraded.HHyperlinkButton.default.color"); //$NON-NLS-1$

				case 2:
					return getRolloverColor();

				case 3:
					return UIManager.getColor("Upgraded.HHyperlinkButton.selected.color"); //$NON-NLS-1$

				case 5:
					return UIManager.getColor("Upgraded.HHyperlinkButton.disable.selected.color"); //$NON-NLS-1$

				default:
					break;
			}
		}

		return super.getForegroundOfState(state);
	}

	/*************************************************************
	 * Method getTextAsList.
	 * 
	 * @return List <String>
	 *******************************************************/
	@Override
	public List<String> getTextAsList()
	{
		String txt = getText();

		// Null or invalid text gives a new empty list. HTML text is stripped before it is split
		// into lines.
		if (!Strings.isValid(txt))
			return new ArrayList<String>();

		return Strings.getAllLinesAsList(Strings.isHtml(txt) ? Strings.stripHtml(txt) : txt, true, true);
	}

	/*************************************************************
	 * Sets the show wait cursor.
	 * 
	 * @param isWaitCursor the new show wait cursor
	 *******************************************************/
	public void setShowWaitCursor(boolean isWaitCursor)
	{
		m_isWaitCursor = isWaitCursor;
	}

	/*************************************************************
	 * Method getCursor.
	 * 
	 * @return Cursor
	 *******************************************************/
	@Override
	public Cursor getCursor()
	{
		// The wait cursor takes precedence over the rollover hand cursor.
		if (m_isWaitCursor)
			return SwingUtils.WAIT_CURSOR;

		// The hand cursor appears only while hovering a hyperlink-style button that shows text or
		// an icon.
		if (getButtonStyle() == HYPERLINK_STYLE && isRolloverEnabled() && getModel().isRollover() && ((getText() != null && getText().length() > 0) || (getIcon() != null)))
			return SwingUtils.HAND_CURSOR;

		return super.getCursor();
	}
}
