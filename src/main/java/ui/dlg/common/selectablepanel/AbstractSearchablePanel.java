package ui.dlg.common.selectablepanel;

import com.jidesoft.grid.QuickFilterField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import ui.dlg.common.Filterable;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.robot.HRobotUtils;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HEmptyBorder;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;

/**
 * Panel with a quick-filter search bar above or below its content. Subclasses supply the
 * Filterable, and the bar is built on the first addNotify.
 */
public abstract class AbstractSearchablePanel extends HPanel implements iResourceComponent
{
	/**
	 * Always BorderLayout.NORTH or SOUTH; setSearchPanelLayoutConstraint maps anything else to
	 * NORTH.
	 */
	private String m_searchPanelLayoutConstraint = BorderLayout.NORTH;

	/** The current search panel */
	private JComponent m_searchPanel;

	/** Label that shows how many rows match the search text */
	protected JLabel m_rowCountLabel = new HLabel();

	/**
	 * A single instance is registered for every filter property, so uninstallListeners can remove
	 * it with the same reference.
	 */
	private PropertyChangeListener m_filterListener;

	/**
	 * Key under which a button's Action stores its panel map, so one Action can drive several
	 * panels.
	 */
	private static final String SEARCH_PANEL_MAP = "SearchPanelHashMap";

	// If the selectable panel was created with the search panel not showing, we need to
	// keep that information here because we won't really be able to see it until
	// the addNotify() call.
	private boolean m_showAtStart = false;

	/** Flag that can be switched so that STR can log string modification in search panel.*/
	private boolean m_isStrModified;

	/** Used to keep track of the last {@code KeyEvent}.*/
	private KeyEvent m_lastStrKeyEvent;

	private HResource m_resource;

	// this string is here to preserve any existing search string when the panel
	// is temporarily hidden
	private String m_hiddenSearchString = "";

	/** Text field owner that already carries the STR key and focus listeners. */
	private QuickFilterField m_strListenedField;

	public static HToggleButton createSearchButton(final AbstractSearchablePanel panel, HToolBar toolBar, JComponent shortcutTargetComponent, String targetSuffix)
	{
		return createSearchButton(panel, toolBar, shortcutTargetComponent, targetSuffix, false);
	}

	/**
	 * Registers the panel with the button and applies the button's initial selection to it.
	 */
	public static HToggleButton createSearchButton(final AbstractSearchablePanel panel, HToolBar toolBar, JComponent shortcutTargetComponent, String targetSuffix, boolean selected)
	{
		HToggleButton searchButton = createSearchButton(toolBar, shortcutTargetComponent, targetSuffix, selected);
		registerSearchPanel(searchButton, panel);
		panel.setSearchPanelShowing(selected);

		return searchButton;
	}

	public static HToggleButton createSearchButton(HToolBar toolBar, JComponent shortcutTargetComponent, String targetSuffix)
	{
		return createSearchButton(toolBar, shortcutTargetComponent, targetSuffix, false);
	}

	public static HToggleButton createSearchButton(HToolBar toolBar, JComponent shortcutTargetComponent, String targetSuffix, boolean selected)
	{
		return createSearchButton(toolBar, shortcutTargetComponent, targetSuffix, selected, null);
	}

	/**
	 * Allow a {@link PreSearchCheck} as a pre check for activating the search button.
	 * If the {@link PreSearchCheck} is {@code null}, the create search button behaves as usual.
	 * If the pre check fails, the search button will be deselected by {@link AbstractButton#setSelected(boolean)}.
	 * 
	 * @param toolBar
	 * @param shortcutTargetComponent
	 * @param targetSuffix
	 * @param selected
	 * @param check can be {@code null} in order to not use it
	 * @return the {@link HToggleButton} for activating the search box
	 */
	public static HToggleButton createSearchButton(HToolBar toolBar, JComponent shortcutTargetComponent, String targetSuffix, boolean selected, PreSearchCheck check)
	{
		// The listener has to exist before the button is created, but its runnable refers to the
		// button. It is therefore filled in afterwards.
		final MutableActionListener actionToPerform = new MutableActionListener();

		// create button
		final HToggleButton button = toolBar.createShortcutBooleanButton("search", "Search",
				RDIResource.AbstractSearchablePanel_SHOW_SEARCH, selected, shortcutTargetComponent, actionToPerform, targetSuffix);

		// make the runnable
		actionToPerform.setRunnable(new ActionRunner()
		{
			@Override
			public void run()
			{
				try
				{
					// A null check means the toggle always runs.
					boolean canRun = check == null || check.canRun();
					if (canRun)
					{
						Action action = button.getAction();
						WeakHashMap<AbstractSearchablePanel, SearchablePanelListener> panelAndListenerMap = (WeakHashMap<AbstractSearchablePanel, SearchablePanelListener>) action.getValue(SEARCH_PANEL_MAP);

						if (panelAndListenerMap != null)
						{
							for (AbstractSearchablePanel panel : panelAndListenerMap.keySet())
							{
								// Only panels on screen follow the toggle. Hidden ones are brought
								// back in line by SearchablePanelListener when they are shown.
								if (panel != null && panel.isShowing())
								{
									panel.setSearchPanelShowing(button.isSelected());
								}
							}
						}
					}
					else
					{
						// Undo the toggle so the button does not look pressed while the search
						// stays hidden.
						button.setSelected(false);
					}
				}
				catch (ClassCastException e)
				{}
			}
		});
		return button;
	}

	/**
	 * The button must have an Action, because the map lives on it. Panels are weak keys, so
	 * registering one does not keep it alive.
	 */
	public static void registerSearchPanel(final AbstractButton button, final AbstractSearchablePanel panel)
	{
		assert panel != null;

		try
		{
			Action action = button.getAction();
			WeakHashMap<AbstractSearchablePanel, SearchablePanelListener> panelAndListenerMap = (WeakHashMap<AbstractSearchablePanel, SearchablePanelListener>) action.getValue(SEARCH_PANEL_MAP);

			if (panelAndListenerMap == null)
			{
				panelAndListenerMap = new WeakHashMap<AbstractSearchablePanel, SearchablePanelListener>();
				action.putValue(SEARCH_PANEL_MAP, panelAndListenerMap);
			}

			SearchablePanelListener panelListener = new SearchablePanelListener(button);
			panel.addComponentListener(panelListener);
			panelAndListenerMap.put(panel, panelListener);
		}
		catch (ClassCastException e)
		{}
	}

	/**
	 * super.setLayout is used because this class's setLayout is a no-op. BorderLayout is assumed
	 * by setSearchPanelLayoutConstraint.
	 */
	public AbstractSearchablePanel(HResource resource)
	{
		super.setLayout(new BorderLayout());
		this.setOpaque(false);
		m_resource = resource;
	}

	public abstract Filterable getFilterable();

	public JComponent getSearchPanel() {
		return m_searchPanel;
	}

	public boolean isSearchShowing() {
		return (m_searchPanel != null && m_searchPanel.isShowing());
	}

	/**
	 * Before addNotify there is no search panel, so the requested state is kept in m_showAtStart.
	 * Hiding saves the text and empties the field; showing puts it back. For example, hiding with
	 * "abc" clears the field, and showing again restores "abc".
	 */
	public void setSearchPanelShowing(boolean b)
	{
		if (m_searchPanel != null) {
			m_searchPanel.setVisible(b);
		} else {
			// if the search panel is null, that means we haven't been added yet, so
			// save information for when we do get added
			m_showAtStart = b;
		}
		// getFilterField is dereferenced below, so the Filterable must be non-null here.
		assert getFilterable() != null;
		if (b && m_hiddenSearchString.length() > 0)
		{
			// reset string if we've previously saved one
			getFilterField().getTextField().setText(m_hiddenSearchString);
			m_hiddenSearchString = "";
		}
		// Filtering is switched on and off together with visibility, so a hidden search does not
		// filter rows.
		getFilterable().setFiltersApplied(b);

		if (b)
			getFilterField().getTextField().requestFocusInWindow();
		else
		{
			// save string for possible later use
			m_hiddenSearchString = getFilterField().getTextField().getText();

			getFilterField().getTextField().setText("");
		}
	}

	public void setSearchPanel(JComponent searchPanel)
	{
		if (searchPanel != m_searchPanel)
		{
			if (m_searchPanel != null)
			{
				this.remove(m_searchPanel);
			}

			if (searchPanel != null)
			{
				m_searchPanel = searchPanel;
				this.add(m_searchPanel, m_searchPanelLayoutConstraint);
			}
		}
	}

	/**
	 * Produces "(1 match) " or "(3 matches) ", with a trailing space. The label is empty when
	 * Strings.isValid rejects the filter text.
	 */
	public void updateRowCountLabel()
	{
		StringBuilder stringBuilder = new StringBuilder();

		String cleansedFilter = getFilterField().getTextField().getText();

		if (Strings.isValid(cleansedFilter))
		{
			int rowCount = getFilterable().getMatchCount();
			stringBuilder.append("(").append(rowCount).append(" match");
			if (rowCount != 1)
			{
				stringBuilder.append("es");
			}
			stringBuilder.append(") ");
		}
		m_rowCountLabel.setText(stringBuilder.toString());
	}

	public int getMatchCount()
	{
		return this.getFilterable().getMatchCount();
	}

	public JLabel getRowCountLabel() {
		return m_rowCountLabel;
	}

	public void setSearchPanelLayoutConstraint(String constraint)
	{
		// Null or any other value falls back to NORTH.
		if (!BorderLayout.NORTH.equals(constraint) && !BorderLayout.SOUTH.equals(constraint))
		{
			constraint = BorderLayout.NORTH;
		}

		if (!constraint.equals(m_searchPanelLayoutConstraint))
		{
			m_searchPanelLayoutConstraint = constraint;
			if (m_searchPanel != null)
			{
				LayoutManager layout = this.getLayout();
				assert layout instanceof BorderLayout;

				BorderLayout borderLayout = (BorderLayout) layout;
				borderLayout.removeLayoutComponent(m_searchPanel);
				borderLayout.addLayoutComponent(m_searchPanel, m_searchPanelLayoutConstraint);
			}
		}
	}

	/**
	 * The search panel is created once and reused on later additions. Listeners are installed on
	 * every addNotify and removed in removeNotify, so the two stay paired.
	 */
	@Override
	public void addNotify()
	{
		super.addNotify();
		if (m_searchPanel == null)
		{
			setSearchPanel(createSearchPanel());
		}
		installListeners();
	}

	@Override
	public void removeNotify()
	{
		uninstallListeners();
		super.removeNotify();
	}

	/**
	 * Keeps the BorderLayout from being replaced; the search panel placement depends on it.
	 */
	@Override
	public final void setLayout(LayoutManager mgr)
	{
		// do nothing
	}

	/**
	 * Only consulted under the upgraded look and feel.
	 */
	protected boolean addLeftSpace()
	{
		return true;
	}

	protected JComponent createSearchPanel() {
		return	createSearchPanel(true);
	}

	protected JComponent createSearchPanel(boolean isShowSearchLabel) {
		QuickFilterField filterField = getFilterField();
		filterField.setMaximumSize(filterField.getPreferredSize());

		HLabel label = new HLabel("Search:");
		label.setLabelFor(filterField);
		label.setDisplayedMnemonic('S');

		// Set it different name here from HComboBox's mechanism.
		if (filterField.getTextField() != null)
		{
			String name = null;
			
			// The text field name comes from the resource enum name, else the component name, else
			// "Search Field". For example, an enum name X gives "X_SEARCH_FIELD".
			if (m_resource != null)
			{
				name = m_resource.getEnumName() + "_SEARCH_FIELD";
			}
			else if (Strings.isValid(getName()))
			{
				name = getName() + "_SEARCH_FIELD";
			}
			else
			{
				name = "Search Field";
			}
			
			filterField.getTextField().setName(name);
		}

		m_rowCountLabel.setBorder(new HEmptyBorder(0, 5, 0, 0));

		// Used both as the box's left inset and as the gap before the field, so 0 removes both.
		int left = 5;
		if (HSystem.upgradeLookAndFeel())
		{
			filterField.setHintText("Search");
			// The upgraded look shows hint text inside the field instead of the label.
			isShowSearchLabel = false;
			left = addLeftSpace() ? left : 0;
		}

		Box box = Box.createHorizontalBox();
		box.setBorder(new HEmptyBorder(4, left, 4, 0));
		
		// Conditionally add the label before the text field.
		if (isShowSearchLabel)
		{
			box.add(label);
		}
		
		box.add(Box.createRigidArea(new Dimension(left,0)));
		box.add(createFilterContainer(filterField));
		box.add(m_rowCountLabel);
		box.setVisible(m_showAtStart);

		return box;
	}

	protected void installListeners()
	{
		QuickFilterField filterField = getFilterField();

		if (filterField == null)
		{
			return;
		}

		m_filterListener = new PropertyChangeListener()
		{
			@Override
			public void propertyChange(PropertyChangeEvent evt)
			{
				getFilterable().searchTextChanged(evt);
				updateRowCountLabel();
			}
		};

		filterField.addPropertyChangeListener("searchText", m_filterListener);
		filterField.addPropertyChangeListener("caseSensitive", m_filterListener);
		filterField.addPropertyChangeListener("fromStart", m_filterListener);
		filterField.addPropertyChangeListener("fromEnd", m_filterListener);
		filterField.addPropertyChangeListener("wildcardEnabled", m_filterListener);
		filterField.addPropertyChangeListener("regexEnabled", m_filterListener);
		filterField.addPropertyChangeListener("hideEmptyParentNode", m_filterListener);
		filterField.addPropertyChangeListener("matchesLeafNodeOnly", m_filterListener);
		filterField.addPropertyChangeListener("keepAllChildren", m_filterListener);

		if (filterField.getTextField() != null)
		{
			SwingUtilities.invokeLater(() -> _initSTRComponentListener(filterField));
		}
	}

	protected void uninstallListeners()
	{
		QuickFilterField filterField = getFilterField();

		if (filterField != null)
		{
			filterField.removePropertyChangeListener("searchText", m_filterListener);
			filterField.removePropertyChangeListener("caseSensitive", m_filterListener);
			filterField.removePropertyChangeListener("fromStart", m_filterListener);
			filterField.removePropertyChangeListener("fromEnd", m_filterListener);
			filterField.removePropertyChangeListener("wildcardEnabled", m_filterListener);
			filterField.removePropertyChangeListener("regexEnabled", m_filterListener);
			filterField.removePropertyChangeListener("hideEmptyParentNode", m_filterListener);
			filterField.removePropertyChangeListener("matchesLeafNodeOnly", m_filterListener);
			filterField.removePropertyChangeListener("keepAllChildren", m_filterListener);
		}
	}

	/**
	 * @return quick filter field from this {@link AbstractSearchablePanel}
	 */
	public QuickFilterField getFilterField()
	{
		return this.getFilterable() != null ? this.getFilterable().getFilterField() : null;
	}

	protected Component createFilterContainer(QuickFilterField filter)
	{
		return filter;
	}

	/**
	 * Adapts an ActionEvent to run(); the event itself is ignored.
	 */
	private static abstract class ActionRunner implements Runnable
	{
		public void run(ActionEvent e)
		{
			this.run();
		}
	}

	/**
	 * Lets the button receive its listener before the runnable exists. setRunnable must be called
	 * before the first action fires.
	 */
	private static class MutableActionListener implements ActionListener
	{
		private ActionRunner m_runnable;

		public void setRunnable(ActionRunner runnable)
		{
			m_runnable = runnable;
		}

		public ActionRunner getRunnable()
		{
			return m_runnable;
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			m_runnable.run(e);
		}
	}

	private static class SearchablePanelListener extends ComponentAdapter
	{
		/**
		 * Held weakly so this listener, attached to the panel, does not keep the button alive.
		 */
		private WeakReference<AbstractButton> m_showSearchButton;

		public SearchablePanelListener(AbstractButton button)
		{
			m_showSearchButton = new WeakReference<AbstractButton>(button);
		}

		@Override
		public void componentShown(ComponentEvent e)
		{
			Object panel = e.getSource();
			if (panel instanceof AbstractSearchablePanel)
			{
				AbstractSearchablePanel searchablePanel = (AbstractSearchablePanel) panel;
				AbstractButton showSearchButton = m_showSearchButton.get();

				// Keep the button's toggle state in sync with the search panel's visibility.
				if (showSearchButton != null && (searchablePanel.isSearchShowing() != showSearchButton.isSelected()))
				{
					// setSelected fires no ActionEvent, so this sync does not call
					// setSearchPanelShowing again.
					showSearchButton.setSelected(!showSearchButton.isSelected());
				}

				QuickFilterField filterField = searchablePanel.getFilterField();

				if (filterField != null)
				{
					filterField.getTextField().requestFocusInWindow();
				}
			}
		}
	}

	public static interface PreSearchCheck
	{
		boolean canRun();
	}

	/**
	 * The resource only supplies the component name when no valid name is set.
	 */
	public void setResource(HResource resource)
	{
		m_resource = resource;
		if(m_resource != null && (!Strings.isValid(getName())))
			setName(resource.getEnumName());
	}

	@Override
	public HResource getResource()
	{
		return m_resource;
	}

	/**
	 * Add additional property to support {@code KeyListener} in {@code FilterField}.
	 * This method will log string modification.
	 * @param filterField target {@code filterField}
	 */
	private void _initSTRComponentListener(QuickFilterField filterField)
	{
		if (m_strListenedField == filterField)
		{
			return;
		}
		m_strListenedField = filterField;
		// Add java.awt.KeyListener for entering new search text.
		filterField.getTextField().addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				// Enter logs only if a key since the last log changed the text. Any other key
				// marks the text as modified.
				if (SwingUtils.isEnterKeyEvent(e))
				{
					// Only log while string modification is done.
					if (m_isStrModified)
					{
						m_lastStrKeyEvent = e;
						processSTRModified();
					}
				}
				else
				{
					m_isStrModified = true;
				}

				// Cleared after every key, so m_lastStrKeyEvent is non-null only while
				// processSTRModified runs from Enter.
				m_lastStrKeyEvent = null;
			}
		});
		// Log pending modifications when the field loses focus.
		filterField.getTextField().addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				// Only log while string modification is done.
				if (m_isStrModified)
				{
					m_lastStrKeyEvent = null;
					// Focus loss logs without the Enter form of the command.
					processSTRModified();
				}
			}
		});
	}

	/**
	 * Logs a set-text command for the search field if its text was modified.
	 */
	public void processSTRModified()
	{
		if (m_isStrModified && (getFilterField() != null) && (getFilterField().getTextField() != null))
		{
			// Cleared before logging so each batch of edits is logged once.
			m_isStrModified = false;

			if (SwingUtils.isEnterKeyEvent(m_lastStrKeyEvent) && !HRobotUtils.isIgnoreEnterKeyEvent(this))
			{
				HSTRUtils.log(HRobotUtils.construct(HRobotUtils.generateSetTextCommand(getFilterField().getTextField(), true), null));
			}
			else
			{
				HSTRUtils.log(HRobotUtils.construct(HRobotUtils.generateSetTextCommand(getFilterField().getTextField(), false), null));
			}
		}
	}
}
