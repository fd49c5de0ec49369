/*
 * Builds the "General" settings page and keeps it in step with stored user preferences. The page
 * has two titled sections. The first is a default-directory choice made with five grouped radio
 * buttons plus a directory chooser. The second is a recent-projects section with a
 * restore-on-startup checkbox and a count spinner. Preferences are read when the panel is built,
 * written by onApply and read back into the controls by onCancel, and every control change calls
 * enableApplyButton. The static helper turns the stored default-directory preference into a real
 * directory path for callers outside the dialog.
 */
package ui.pdm.setting.page;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.dlg.common.ChooserPanel;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.pdm.frmwork.PdmUserPreference;
import ui.pdm.frmwork.resource.PdmResource;
import ui.pdm.setting.dialog.PdmSettingsDialog;
import ui.pdm.setting.helper.PdmFilterableSettingsPanel;
import ui.pdm.util.PdmUserPreferenceUtils;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.spinner.HSpinner;

public class PdmSettingsGeneralPage extends PdmFilterableSettingsPanel {
	/**
	 * Passed to the superclass constructor as this page's title.
	 */
	public	static final String	TITLE								= "General";		

	/**
	 * All five radio buttons join one ButtonGroup in _createRootOptions. onApply tests them in the
	 * order working, last, home, desktop, and treats any other state as the specified-directory
	 * choice.
	 */
	private	HRadioButton		m_cwdRB;
	private	HRadioButton		m_lastRB;
	private	HRadioButton		m_homeRB;
	private	HRadioButton		m_deskRB;
	private	HRadioButton		m_specDirRB;

	/**
	 * Holds the user-chosen directory; it is enabled only while m_specDirRB is selected.
	 */
	private	HFileChooserPanel	m_defaultDir;
	
	/**
	 * The preference value is either one of these four constants, stored as is, or a directory
	 * path in the form written by HFileUtils.convertToURL.
	 */
	public	static final String	DEFAULT_LOCATION_LAST_VISITED_DIRECTORY	= "PDM_DEFAULT_LOCATION_LAST_VISITED_DIRECTORY";
	public	static final String	DEFAULT_LOCATION_DESKTOP_DIRECTORY		= "PDM_DEFAULT_LOCATION_DESKTOP_DIRECTORY";
	public	static final String	DEFAULT_LOCATION_WORKING_DIRECTORY		= "PDM_DEFAULT_LOCATION_WORKING_DIRECTORY";
	public	static final String	DEFAULT_LOCATION_HOME_DIRECTORY			= "PDM_DEFAULT_LOCATION_HOME_DIRECTORY";
	
	/**
	 * Read once when the page is constructed and used by the build, apply and cancel paths.
	 */
	private transient PdmUserPreference	m_prefs							= PdmUserPreferenceUtils.getUserPreferences();
	private HSpinner					m_numProjectsSpinner;
	private HCheckBox					m_restoreLastProjectCB;
	
	/**
	 * Marks the page as changed when a directory is picked through the chooser; the request
	 * callback is ignored.
	 */
	private transient ChooserPanel.SelectionListener	m_chooserPanelSelectionListener		= new ChooserPanel.SelectionListener()
	{
		@Override
		public	void	itemSelectionRequested(final ChooserPanel panel) {
			
			// do nothing
		}
		@Override
		public	void	itemSelected(final ChooserPanel panel) {
			
			enableApplyButton();
		}
	};
	/**
	 * Shared by the restore-on-startup checkbox so that toggling it enables Apply.
	 */
	private transient ActionListener			m_actionListener					= new ActionListener()
	{
		@Override
		public	void	actionPerformed(final ActionEvent e) {

			enableApplyButton();
		}
	};

	public	PdmSettingsGeneralPage(final PdmSettingsDialog parent) {
		super(parent, TITLE);
	}
	
	@Override
	protected void buildSettingsPanel() {
		
		// The two section panels are stacked in rows 0 and 1 of a borderless scrollable grid,
		// which is stored as m_settingsPanel.
		ScrollableGridPanel	sgp	= new ScrollableGridPanel();
		sgp.getScrollPane().setBorder(SwingUtils.createEmptyBorder());
		GridPanel 			gp	= sgp.getGridPanel();
		
		int					gridy	= 0;

		JPanel panel	= _createRootOptions();
		gp.addComponent(0, gridy++, panel, true);

		panel	= _createRecentOptions();
		gp.addComponent(0, gridy++, panel, true);
		
		m_settingsPanel	= sgp;
	}

	private JPanel _createRootOptions() {

		GridPanel		gp		= new TitledGridPanel("Default Directory");
		int				gridy	= 0;

		ButtonGroup		grp		= new ButtonGroup();
		
		// The label shows at most 65 characters of the working directory, cut from the front with
		// an ellipsis; the tooltip below shows the full path.
		String			cwdPath	= Strings.truncateFromFront(
				HSystem.getWorkingDir(),
				65 /* max len */,
				true /* doAddEllipsis */
			);
		
		// The boolean arguments give the initial selection, which is working directory on Linux
		// and home on Windows. The preference switch further down then overrides it.
		m_lastRB	= gp.createRadioButton(
			0 /* gridx */, gridy++, "Last directory", PdmResource.PdmSettingsGeneralPage_USE_LAST_DIRECTORY_AS_DEFAULT_DIRECTORY,
			grp,
			true /* enabled */, false /*default*/,
			true /* alignLeft */
		);
		m_lastRB.setToolTipText(HResourceUtils.getDescription(PdmResource.PdmSettingsGeneralPage_USE_LAST_DIRECTORY_AS_DEFAULT_DIRECTORY));
		
		m_cwdRB		= gp.createRadioButton(
			0 /* gridx */, gridy++, "Working directory (" + cwdPath + ")", PdmResource.PdmSettingsGeneralPage_USE_WORKING_DIRECTORY_AS_DEFAULT,
			grp,
			true /* enabled */, HSystem.isLinux() /*default*/,
			true /* alignLeft */
		);
		m_cwdRB.setToolTipText(HResourceUtils.getDescription(PdmResource.PdmSettingsGeneralPage_USE_WORKING_DIRECTORY_AS_DEFAULT) + " (" + HSystem.getWorkingDir() + ")");
		
		m_homeRB	= gp.createRadioButton(
			0 /* gridx */, gridy++, "Home directory (" + HSystem.getHomeDir() + ")", PdmResource.PdmSettingsGeneralPage_USE_YOUR_HOME_DIRECTORY_AS_DEFAULT_DIRECTORY,
			grp,
			true /* enabled */, HSystem.isWindows() /*default*/,
			true /* alignLeft */
		);

		m_deskRB	= gp.createRadioButton(
			0 /* gridx */, gridy++, "Desktop directory (" + HSystem.getDesktopDir() + ")", PdmResource.PdmSettingsGeneralPage_USE_YOUR_DESKTOP_DIRECTORY_AS_DEFAULT,
			grp,
			true /* enabled */, false /*default*/,
			true /* alignLeft */
		);

		m_specDirRB	= gp.createRadioButton(
			0 /* gridx */, gridy, "Specify default directory:", PdmResource.PdmSettingsGeneralPage_SPECIFY_DIRECTORY_AS_DEFAULT_DIRECTORY,
			grp,
			true /* enabled */, false /*default*/,
			false /* alignLeft */
		);
		// The chooser sits in column 1 of the same row as m_specDirRB and starts disabled until
		// that button is selected.
		gp.addComponent(1, gridy, m_defaultDir = new HFileChooserPanel(m_parent, "Specify default directory", null /*init dir*/, true /*writable*/ , true /*check*/, PdmResource.PdmSettingsGeneralPage_SPECIFY_DIRECTORY_AS_DEFAULT_DIRECTORY), true);
		m_defaultDir.setEnabled(false);
		
		// Preference
		String	val	= m_prefs.getPreference(
				"PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE",
				/* default */HSystem.isLinux() ? DEFAULT_LOCATION_WORKING_DIRECTORY : DEFAULT_LOCATION_HOME_DIRECTORY
			);
		
		// Selects the control matching the stored value; any unrecognised value is treated as a
		// path.
		switch (val) {
		case DEFAULT_LOCATION_LAST_VISITED_DIRECTORY : m_lastRB.setSelected(true); break;
		case DEFAULT_LOCATION_WORKING_DIRECTORY      : m_cwdRB.setSelected(true); break;
		case DEFAULT_LOCATION_HOME_DIRECTORY         : m_homeRB.setSelected(true); break;
		case DEFAULT_LOCATION_DESKTOP_DIRECTORY      : m_deskRB.setSelected(true); break;
		// A stored path that is missing, not a directory or unreadable is replaced in the
		// preferences by the platform default sentinel. Listener l is attached only after this
		// switch, so these doClick calls do not run it.
		default						 				 :
			
			File	file	= new File(HFileUtils.convertFromURL(val));
			if (!file.exists() || !file.isDirectory() || !file.canRead()) {

				if (HSystem.isLinux()) {
					
					m_prefs.setPreference("PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE", DEFAULT_LOCATION_WORKING_DIRECTORY);
					m_cwdRB.doClick();
				}
				else	{
					
					m_prefs.setPreference("PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE", DEFAULT_LOCATION_HOME_DIRECTORY);
					m_homeRB.doClick();
				}
				break;
			}
			
			m_specDirRB.setSelected(true);
			m_defaultDir.setEnabled(true);
			// A valid stored path is shown in the chooser text field in canonical form.
			m_defaultDir.getTextField().setText(HFileUtils.getCanonicalPath(file, false));
			
			break;
		}
		// Shared by all five radio buttons. Besides enabling Apply, it keeps the chooser's enabled
		// state tied to whether m_specDirRB is selected.
		ActionListener	l	= new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
					
					enableApplyButton();

					if (m_specDirRB.isSelected()) {
						
						m_defaultDir.setEnabled(true);
					}
					else {
						m_defaultDir.setEnabled(false);
					}
			}
		};
		
		// Typed edits do not go through the chooser's selection listener, so each key release
		// enables Apply as well.
		m_defaultDir.getTextField().addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyReleased(final KeyEvent e) {
				enableApplyButton();
			}
			
		});
		m_cwdRB.addActionListener(l);
		m_lastRB.addActionListener(l);
		m_homeRB.addActionListener(l);
		m_deskRB.addActionListener(l);
		m_specDirRB.addActionListener(l);
		m_defaultDir.addSelectionListener(m_chooserPanelSelectionListener);
		
		return gp;
	}

	private JPanel _createRecentOptions() {
		
		GridPanel	gp		= new TitledGridPanel("Recent");
		int				gridy	= 0;
		
		// Restore-on-startup defaults to false when no preference is stored.
		boolean		isAutoRestore	= m_prefs.getPreference("PDM_RESTORE_LAST_PROJECT_ON_STARTUP_PREFERENCE", /*default*/ false);
		String		tip		= "Restore last project on startup";
		m_restoreLastProjectCB	= gp.createCheckBox(
				0 /* gridx */, gridy++, tip, isAutoRestore,
				PdmResource.PdmSettingsGeneralPage_RESTORE_LAST_PROJECT_ON_STARTUP,
				true /* enabled */,
				true /* alignLeft */
			);
		m_restoreLastProjectCB.setName("restore_last_project_on_startup");
		m_restoreLastProjectCB.addActionListener(m_actionListener);
		
		
		// The spinner is limited to 1 through 50 and starts at the stored count, or at the library
		// default.
		int			numProjects	= m_prefs.getPreference("PDM_MAX_NUMBER_OF_RECENT_PROJECTS_COUNT_PREFERENCE", /*default*/ PdmUserPreference.MAX_NUMBER_OF_RECENT_COUNT_DEFAULT);
		tip						= "Number of recent projects to list: ";
		m_numProjectsSpinner	= gp.createSpinner(
				0 /* gridx */, gridy, tip ,null /*unit*/,
				PdmResource.PdmSettingsGeneralPage_NUMBER_OF_RECENT_PROJECTS_TO_LIST,
				1 /*minVal*/, 50 /*maxVal*/, numProjects /*initVal*/,
				true /* enabled */,
				false /* alignLeft */
			);
			
		// The gap in column 1 follows the spinner on the same row, then the row counter advances.
		gp.addGap(1 /* gridx */, gridy++);
		m_numProjectsSpinner.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(final ChangeEvent e) {
			
				enableApplyButton();
			}
		});
		
		return gp;
	}

	@Override
	protected String getPageInfoText() {
		
		// The heading text is built from the application name reported by HSystem.
		return ("Specify various settings related to " + HSystem.getAppName());
	}

	/**
	 * Intentionally empty; the controls are refreshed only in buildSettingsPanel and onCancel.
	 */
	public void refresh() { /* do nothing */ }

	@Override
	public boolean onApply() {

		// Resolved from the selected radio button into either a sentinel constant or a URL-form
		// path.
		String	defaultLocation;
		
		
		if (m_cwdRB.isSelected()) {
			defaultLocation	= DEFAULT_LOCATION_WORKING_DIRECTORY;
		}
		else if (m_lastRB.isSelected()) {
			defaultLocation	= DEFAULT_LOCATION_LAST_VISITED_DIRECTORY;
		}
		else if (m_homeRB.isSelected()) {
			defaultLocation	= DEFAULT_LOCATION_HOME_DIRECTORY;
		}
		else if (m_deskRB.isSelected()) {
			defaultLocation	= DEFAULT_LOCATION_DESKTOP_DIRECTORY;
		}
		else {
			// The chooser is asked for an absolute name with its directory check enabled.
			defaultLocation	= m_defaultDir.getDirectoryName(false /* relative */, true /* chkDir */);
			
			// An empty chooser makes onApply return false before anything is saved, including the
			// recent-project settings.
			if (defaultLocation == null || defaultLocation.isEmpty()) {
				return false;
			}
			
			// A readable directory is stored in URL form, which the loaders undo with
			// convertFromURL. Any other path silently becomes the platform default sentinel.
			File	file	= new File(defaultLocation);
			if (file.exists() && file.isDirectory() && file.canRead()) {
				
				defaultLocation	= HFileUtils.convertToURL(defaultLocation);
			}
			else {
				defaultLocation	=  HSystem.isLinux() ? DEFAULT_LOCATION_WORKING_DIRECTORY : DEFAULT_LOCATION_HOME_DIRECTORY;
			}
		}

		if (Strings.isValid(defaultLocation)) {
			m_prefs.setPreference("PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE", defaultLocation);
		}
		
		// Recent page
		m_prefs.setPreference("PDM_MAX_NUMBER_OF_RECENT_PROJECTS_COUNT_PREFERENCE", ((Integer)m_numProjectsSpinner.getValue()).intValue());
		
		// The restore flag is saved only when the checkbox exists and is visible, so a hidden
		// checkbox leaves the stored value unchanged.
		if (m_restoreLastProjectCB != null && m_restoreLastProjectCB.isVisible()) {
			m_prefs.setPreference("PDM_RESTORE_LAST_PROJECT_ON_STARTUP_PREFERENCE", m_restoreLastProjectCB.isSelected());
		}
		return true;
	}

	@Override
	public void onCancel() {
		
		// The chooser text is cleared first, so a stale typed path does not survive unless the
		// stored preference is itself a path.
		m_defaultDir.getTextField().setText((String)null);
		
		String	val = m_prefs.getPreference(
				"PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE",
				/* default */HSystem.isLinux() ? DEFAULT_LOCATION_WORKING_DIRECTORY : DEFAULT_LOCATION_HOME_DIRECTORY
			);
		
		switch (val) {
			case DEFAULT_LOCATION_WORKING_DIRECTORY      : m_cwdRB.setSelected(true); break;
			case DEFAULT_LOCATION_LAST_VISITED_DIRECTORY : m_lastRB.setSelected(true); break;
			case DEFAULT_LOCATION_HOME_DIRECTORY         : m_homeRB.setSelected(true); break;
			case DEFAULT_LOCATION_DESKTOP_DIRECTORY      : m_deskRB.setSelected(true); break;
			default						 				 :
				
				// Unlike the build path, an invalid stored path here is reset to the
				// working-directory sentinel on every platform.
				File	file	= new File(HFileUtils.convertFromURL(val));
				if (!file.exists() || !file.isDirectory() || !file.canRead()) {

					m_prefs.setPreference(
						"PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE",
						DEFAULT_LOCATION_WORKING_DIRECTORY
					);
					m_cwdRB.setSelected(true);

					break;
				}
				
				m_specDirRB.setSelected(true);
				m_defaultDir.setEnabled(true);
				m_defaultDir.getTextField().setText(HFileUtils.getCanonicalPath(file, false));
				break;
		}
		
		// Recent page
		int	numProjects	= m_prefs.getPreference(
			"PDM_MAX_NUMBER_OF_RECENT_PROJECTS_COUNT_PREFERENCE",
			/*default*/PdmUserPreference.MAX_NUMBER_OF_RECENT_COUNT_DEFAULT
		);

		m_numProjectsSpinner.setValue(numProjects);
		// Standard Swing setSelected fires no action event, so listener l does not run. The
		// chooser's enabled state is therefore synced here by hand.
		m_defaultDir.setEnabled(m_specDirRB.isSelected());
		m_restoreLastProjectCB.setSelected(m_prefs.getPreference("PDM_RESTORE_LAST_PROJECT_ON_STARTUP_PREFERENCE", /*default*/ false));
	}
	
	/**
	 * Reads the shared UserPreferences instance rather than m_prefs. The caller's last-visited
	 * directory is returned for the LAST_VISITED setting and is also the fallback when a stored
	 * path is no longer valid.
	 */
	public static String	getUserPreferencesDefaultLocatationDirectory(String lastLocationDirectory) {
		
		String	val = UserPreferences.sharedInstance().getPreference(
				"PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE",
				/* default */HSystem.isLinux() ? DEFAULT_LOCATION_WORKING_DIRECTORY : DEFAULT_LOCATION_HOME_DIRECTORY
			);

		// The working, home and desktop sentinels return the HSystem directory directly, without
		// checking that it exists.
		switch (val) {
			case DEFAULT_LOCATION_WORKING_DIRECTORY      : return HSystem.getWorkingDir();
			case DEFAULT_LOCATION_HOME_DIRECTORY         : return HSystem.getHomeDir();
			case DEFAULT_LOCATION_DESKTOP_DIRECTORY      : return HSystem.getDesktopDir();
			default						 				 :

				// The last-visited value is checked first because both remaining cases may return
				// it. For example, on Windows with a deleted last directory and the LAST_VISITED
				// preference, this returns the home directory.
				File	file	= new File(lastLocationDirectory);
				if (!file.exists() || !file.isDirectory() || !file.canRead()) {

					lastLocationDirectory = HSystem.isLinux() ? HSystem.getWorkingDir() : HSystem.getHomeDir();
				}

				if (val.equals(DEFAULT_LOCATION_LAST_VISITED_DIRECTORY)) {
					return lastLocationDirectory;
				}

				// For a stored path, an invalid directory causes the preference to be rewritten to
				// the platform sentinel and the checked last directory to be returned. A valid one
				// is returned in canonical form.
				file	= new File(HFileUtils.convertFromURL(val));
				if (!file.exists() || !file.isDirectory() || !file.canRead()) {

					if (HSystem.isLinux()) {
						UserPreferences.sharedInstance().setPreference(
							"PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE",
							DEFAULT_LOCATION_WORKING_DIRECTORY
						);
					}
					else {
						UserPreferences.sharedInstance().setPreference(
							"PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE",
							DEFAULT_LOCATION_HOME_DIRECTORY
						);
					}
					return lastLocationDirectory;
				}
				else {
					return HFileUtils.getCanonicalPath(file, false);
				}
		}
	}
}
