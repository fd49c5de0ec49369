package ui.dlg.common;

import java.awt.Component;

import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.Strings;

/**
 * @class DontShowThisAgainDialog
 */

public class DontShowThisAgainDialog extends MessageWithOptionDialog
{
	/**
	 * UserPreferences key; true, or an unset key, means the dialog is shown.
	 */
	private String m_pref;
	private boolean m_saveOnCancel;
	
	/**
	 * constructor
	 * @param parent - parent component
	 * @param msgType - message type
	 * @param msg - message text
	 * @param pref - preference variable (master key) in UserPreferences
	 * @param title - dialog title
	 */
	public DontShowThisAgainDialog(Component parent, int msgType, String msg, String pref, String title, boolean saveOnCancel,
			HResource resource)
	{
		// Uses the default line length and a modal dialog.
		this(parent, msgType, msg, pref, title, Strings.getDefaultLineLength(), saveOnCancel, true, resource);
	}
	
	/**
	 * constructor
	 * @param parent - parent component
	 * @param msgType - message type
	 * @param msg - message text
	 * @param pref - preference variable (master key) in UserPreferences
	 * @param title - dialog title
	 */
	public DontShowThisAgainDialog(Component parent, int msgType, String msg, String pref, String title, boolean saveOnCancel, boolean isModal,
			HResource resource)
	{
		this(parent, msgType, msg, pref, title, Strings.getDefaultLineLength(), saveOnCancel, isModal, resource);
	}
	
	/**
	 * constructor
	 * @param parent - parent component
	 * @param msgType - message type
	 * @param msg - message text
	 * @param pref - preference variable (master key) in UserPreferences
	 * @param title - dialog title
	 */
	public DontShowThisAgainDialog(Component parent, int msgType, String msg, String pref, String title, boolean saveOnCancel,
			BaseDialog.OptionType optionType, HResource resource)
	{
		this(parent, msgType, msg, pref, title, Strings.getDefaultLineLength(), saveOnCancel, true, optionType, resource);
	}
	
	/**
	 * constructor
	 * @param parent - parent component
	 * @param msgType - message type
	 * @param msg - message text
	 * @param pref - preference variable (master key) in UserPreferences
	 * @param title - dialog title
	 */
	public DontShowThisAgainDialog(Component parent, int msgType, String msg, String pref, String title, boolean saveOnCancel, boolean isModal,
			BaseDialog.OptionType optionType, HResource resource)
	{
		this(parent, msgType, msg, pref, title, Strings.getDefaultLineLength(), saveOnCancel, isModal, optionType, resource);
	}

	/**
	 * constructor
	 * @param parent - parent component
	 * @param msgType - message type
	 * @param msg - message text
	 * @param pref - preference variable (master key) in UserPreferences
	 * @param title - dialog title
	 * @param charCount - character number to break message into lines. -1 means do not format, 0 means use default char count.
	 */
	public DontShowThisAgainDialog(Component parent, int msgType, String msg, String pref, String title, int charCount, boolean saveOnCancel, boolean isModal,
			HResource resource)
	{
		this(parent, msgType, msg, pref, title, charCount, saveOnCancel, isModal, BaseDialog.OptionType.DEFAULT_OPTION, resource);
	}	
	
	/**
	 * constructor
	 * @param parent - parent component
	 * @param msgType - message type
	 * @param msg - message text
	 * @param pref - preference variable (master key) in UserPreferences
	 * @param title - dialog title
	 * @param charCount - character number to break message into lines. -1 means do not format, 0 means use default char count.
	 */
	public DontShowThisAgainDialog(Component parent, int msgType, String msg, String pref, String title, int charCount, boolean saveOnCancel, boolean isModal,
			BaseDialog.OptionType optionType, HResource resource)
	{
		super(parent, msgType, msg, title, charCount, isModal, optionType, resource);
		
		m_pref = pref;
		m_saveOnCancel = saveOnCancel;
	}
	
	/**
	 * update preference 
	 */
	protected void updatePreference()
	{
		// The preference is written only when the checkbox is both visible and checked. Writing
		// false makes showDialog skip the dialog from then on.
		if(isCheckBoxVisible() && getCheckBoxValue())
		{
			UserPreferences.sharedInstance().setPreference(m_pref, false);
		}				
	}

	/**
	 * on OK, update preference
	 */
	public void onOK()
	{
		updatePreference();
		super.onOK();
	}
	
	/**
	 * on Yes, update preference
	 */
	protected void onYes()
	{
		updatePreference();
		super.onYes();
	}		
	
	/**
	 * on No, update preference
	 */
	protected void onNo()
	{
		updatePreference();
		super.onNo();
	}	
	
	/**
	 * on Cancel, update preference
	 */
	public void onCancel()
	{
		// A cancel records the choice only when saveOnCancel was passed as true.
		if(m_saveOnCancel)
		{
			updatePreference();
		}
		super.onCancel();
	}
	
	public void hideCancelButton()
	{
		if (getCancelButton() == null)
			return; //having no cancel button is sometimes okay

		// Takes the button out of its parent container for good, whereas showConfirmDialog only
		// hides it.
		getCancelButton().getParent().remove(getCancelButton());
	}
	
	/**
	 * retrieve preference variable
	 * @return m_pref
	 */
	protected String getPrefName()
	{
		return m_pref;
	}
	
	/**
	 * show the dialog unless it was turned off; otherwise treat it as accepted
	 */
	public void showDialog()
	{
		// show dialog
		if(!HSystem.isRegressionNonRobotMode() && UserPreferences.sharedInstance().getPreference(m_pref, true))
		{
			super.showDialog();
		}
		else
		{
			// A skipped dialog counts as accepted, so callers go on as if OK had been pressed.
			setOK(true);
		}
	}
	
	/** 
	 * same as showDialog but hides the cancel button 
	 */
	public void showConfirmDialog()
	{
		if (getCancelButton() != null)
			getCancelButton().setVisible(false);
		showDialog();
	}
	
	public boolean checkBackgroundProgressBar()
	{
		// While the debug setup wizard keeps the GUI busy, the answer comes from whether a long
		// task is really running.
		if(HSystem.isGuiBusy() && HSystem.getReasonGuiIsBusy().equals(HSystem.ReasonGuiIsBusy.SET_UP_DEBUG_WIZARD))
		{
		    return HSystem.isLongTaskReallyRunning();
		}
		else
		{
		    return super.checkBackgroundProgressBar();
		}
	}
	
}
