/*
 * Builds the address editor view: a tree-table of address networks and assignments, a toolbar with
 * expand, collapse, auto-assign, unassign, export and import buttons, a row of five path filter
 * checkboxes, and a settings popup of row grouping checkboxes. Filter and grouping choices live in
 * the shared UserPreferences store. The filter labels show path counts taken from the tree-table
 * panel, and the panel calls back through refreshToolbar to update them. System change
 * notifications disable the table before an update and reload networks and/or assignments after
 * it. The constructor registers this view with the selection manager and the system, and cleanup
 * removes both registrations.
 */
package ui.views.systembuilder;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import ui.data.common.ParamMgr;
import ui.data.systembuilder.RSBAddrNetworkMgr;
import ui.data.systembuilder.RSBSystem;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.frmwork.PACommandNames;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceAtoD;
import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.checkbox.FilterCheckBox;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.toolbar.HFilterToolBar;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.systembuilder.grouppaths.AddressGroupPathUtils;

/**
 * Address Editor panel.
 */

public class AddressEditor extends HInternalFrame implements HEventListener, ActionListener, RSBSystem.UpdateListener
{
    /**
     * Row grouping options offered in the settings popup, each backed by a
     * user preference.
     */
    
    public static enum RowDisplayPreferences
    {
        /**
         * Each constant carries its preference key, checkbox label, default used when the key is
         * unset, and help resource. SHOW_EQUIVALENT_ADDRESS_GROUPS has a null resource, and
         * SHOW_MASTER_INTERFACES is the only constant that defaults to false.
         */
        SHOW_NETWORKS(            "RSB_ADDRESS_EDITOR_SHOW_ADDRESS_NETWORKS",      "Networks",          true,  PAResourceAtoD.AddressEditor_NETWORKS),
        SHOW_MASTER_BLOCKS(       "RSB_ADDRESS_EDITOR_SHOW_MASTER_BLOCKS",         "Master Blocks",     true,  PAResourceAtoD.AddressEditor_MASTER_BLOCKS),
        SHOW_EQUIVALENT_ADDRESS_GROUPS("RSB_ADDRESS_EDITOR_SHOW_EQUIVALENT_ADDRESS_GROUPS", "Assignment Groups",    true,  null),
        SHOW_ADDRESS_SPACES(      "RSB_ADDRESS_EDITOR_SHOW_ADDRESS_SPACES",        "Address Spaces",    true,  PAResourceAtoD.AddressEditor_ADDRESS_SPACES),
        SHOW_MASTER_INTERFACES(   "RSB_ADDRESS_EDITOR_SHOW_MASTER_INTERFACES",     "Master Interfaces", false, PAResourceAtoD.AddressEditor_MASTER_INTERFACES),
        SHOW_UNASSIGNED_GROUPS("RSB_ADDRESS_EDITOR_SHOW_UNASSIGNED_GROUPS", "Unassigned Groups",  true,  PAResourceAtoD.AddressEditor_UNASSIGNED_GROUPS),
        SHOW_EXCLUDED_GROUPS("RSB_ADDRESS_EDITOR_SHOW_EXCLUDED_GROUPS", "Excluded Groups",    true,  PAResourceAtoD.AddressEditor_EXCLUDED_GROUPS),
        SHOW_INTERNAL_GROUPS("RSB_ADDRESS_EDITOR_SHOW_INTERNAL_GROUPS", "Advanced Groups",    true,  PAResourceAtoD.AddressEditor_INTERNAL_GROUPS),
        SHOW_UNCONNECTED_GROUPS("RSB_ADDRESS_EDITOR_SHOW_UNCONNECTED_GROUPS", "Incomplete Paths",  true,  PAResourceAtoD.AddressEditor_INCOMPLETE_PATHS);
        
        private String m_pref;
        private String m_name;
        private boolean m_defaultValue;
        private HResource m_resource;
        
        RowDisplayPreferences(String pref, String name, boolean defValue, HResource resource)
        {
            m_pref = pref;
            m_name = name;
            m_defaultValue = defValue;
            m_resource = resource;
        }
        
        public String getPref() {
            return m_pref;
        }

        /**
         * The setters change the enum constant itself, which is a single shared instance, so a new
         * key, label or default is seen by every later reader, including the settings popup.
         */
        public void setPref(String m_pref) {
            this.m_pref = m_pref;
        }

        public String getName() {
            return m_name;
        }

        public void setName(String m_name) {
            this.m_name = m_name;
        }

        public boolean getDefaultValue() {
            return m_defaultValue;
        }

        public void setDefaultValue(boolean m_defaultValue) {
            this.m_defaultValue = m_defaultValue;
        }
        
        public HResource getResource() {
            return m_resource;
        }
        
        /**
         * Returns a new mutable list of all constants in declaration order. The settings popup
         * iterates this list, so this order is the top-to-bottom order of its checkboxes.
         */
        public static ArrayList<RowDisplayPreferences> getValues()
        {
            ArrayList<RowDisplayPreferences> values = new ArrayList<RowDisplayPreferences>();
            for (RowDisplayPreferences type : RowDisplayPreferences.values()) {
                values.add(type);
            }
            return values;
        }
    };
    
    private SystemTab m_systemTab;
	private AddressNetworkTreeTablePanel m_treeTablePanel;
	
	//Filter Bar
	private AddressPathFilterCheckBox m_assignedCheckbox;
	private AddressPathFilterCheckBox m_unassignedCheckbox;
	private AddressPathFilterCheckBox m_excludedCheckbox;
	private AddressPathFilterCheckBox m_internalCheckbox;
	private AddressPathFilterCheckBox m_unconnectedCheckbox;
	/**
	 * Built in createFilterToolbar but assigned only after that method returns, so it is still
	 * null during the first updateFiltersStateAndCount call made from there.
	 */
	private HFilterToolBar m_filterToolBar;
	
	//Settings
	private HToggleButton m_settingsButton;
	
    /**
     * Order matters here: createPanels must run before createToolbar. The filter toolbar built
     * there takes its path counts from m_treeTablePanel, and updateFiltersStateAndCount does
     * nothing while that field is null.
     */
    public AddressEditor(SystemTab tab)
    {
    	super(PAViews.ADDRESS_EDITOR, tab);
    	
        m_systemTab = tab;
        setLayout(new BorderLayout());

        createPanels();
        HToolBar bar = createToolbar();
        // createToolbar leaves the bar vertical; it is switched to horizontal here because it is
        // placed across the top of the frame.
        bar.setOrientation(SwingConstants.HORIZONTAL);
        add(bar, BorderLayout.NORTH);

        add(m_treeTablePanel, BorderLayout.CENTER);

        // Both registrations are undone in cleanup. Selection events arrive in handleEvent and
        // system changes in notifyRSBSystemChange.
        m_systemTab.getSelectionMgr().addEventListener(this);
        m_systemTab.getDesign().getSystem().addListener(this);
    }

    /**
     * Checks if this address editor has address slaves that are not mapped
     * to a MasterInterface.
     */
    public boolean hasUnmappedSlaves()
    {
        return m_treeTablePanel.hasUnmappedSlaves();
    }

	public int getUnmappedSlavesCount()
	{
		return m_treeTablePanel.getUnmappedSlavesCount();
	}
	
    public void saveSearchText() {
        m_treeTablePanel.saveSearchText();
    }
    
    public void clearSearch() {
        m_treeTablePanel.clearSearch();
    }
    
    public void restoreSearch() {
        m_treeTablePanel.restoreSearch();
    }
    
    private void createPanels() {        
    	
        // The anonymous subclass routes the panel's refreshToolbar callback into this view: it
        // resets the filter checks, labels and enabled state, then refreshes the toolbar buttons.
        // The null check on m_toolBar is needed because the panel exists before createToolbar
        // assigns that field.
        m_treeTablePanel = new AddressNetworkTreeTablePanel(m_systemTab) {
            @Override
            protected void refreshToolbar(boolean isEnable) {
            	AddressEditor.this.updateFiltersStateAndCount(isEnable);
                if (AddressEditor.this.m_toolBar != null) {
                    AddressEditor.this.m_toolBar.updateToolbar();
                }
            }
        };
        // Columns are sized and every row is expanded once, at creation; later expansion changes
        // come from the toolbar buttons or expandAll.
        m_treeTablePanel.sizeAllColumns();        
        m_treeTablePanel.getTreeTable().expandAll();
        
    }

    private HToolBar createToolbar()
    {
    	// m_toolBar and m_baseTab are inherited fields. The same "_address_view" context string is
    	// passed to every button created in this method.
    	m_toolBar = new HToolBar(PAViews.ADDRESS_EDITOR, this, m_baseTab);
        m_toolBar.setOrientation(SwingConstants.VERTICAL);
        
    	AbstractSearchablePanel.createSearchButton(m_treeTablePanel, m_toolBar, this, "_address_view");
    	
    	// Expand/Collapse All
        m_toolBar.createShortcutButton("collapse_all", "Collapse All", PAResourceAtoD.AddressEditor_COLLAPSE_ALL, this, this, "_address_view");
        m_toolBar.createShortcutButton("expand_all", "Expand All", PAResourceAtoD.AddressEditor_EXPAND_ALL, this, this, "_address_view");
        
        // Auto-assign is offered only when the system is not a scoped BD; unassign, export and
        // import are always added.
        if (!m_systemTab.getDesign().getSystem().isScopedBD()) {
        	m_toolBar.addSeparator();
        	m_toolBar.createCommandButton(PACommandNames.AUTO_ASSIGN_ADDRESS, this, "_address_view");
        }
        
        m_toolBar.createCommandButton(PACommandNames.UNASSIGN_ADDRESS, this, "_address_view");
        m_toolBar.createShortcutButton("export_addresses", "Export to File", PAResourceAtoD.AddressExportDialog_EXPORT_TO_FILE, this, this, "_address_view");
        m_toolBar.createShortcutButton("import_addresses", "Import from File", PAResourceAtoD.AddressImportDialog_IMPORT_FROM_FILE, this, this, "_address_view");
        
    	//Filter Bar
        m_filterToolBar = createFilterToolbar();        
        // Only the first command bar of the filter toolbar is merged into the main toolbar.
        m_toolBar.addCommandBar(m_filterToolBar.getFirstCommandBar());
        
        //Settings
        m_settingsButton = m_toolBar.createSettingsToggleButtonWithPopup(
				new HToolBar.SettingsPopupCB()
				{
					// Builds the popup body with one checkbox per RowDisplayPreferences constant.
					// Each box starts from the stored preference, or the constant's default when
					// none is stored.
					@Override
					public JComponent createContent()
					{
					    ArrayList<HCheckBox> checkBoxList = new ArrayList<HCheckBox> ();
					    
			            UserPreferences prefs = UserPreferences.sharedInstance();
			            
	                    for (final RowDisplayPreferences prefType : RowDisplayPreferences.getValues()) {
                            final HCheckBox checkBox = new HCheckBox(prefType.getName(), 
                                    prefs.getPreference(prefType.getPref(),prefType.getDefaultValue()),prefType.getResource());
                            checkBox.addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e){
                                    // The preference is written on every toggle, so the choice is
                                    // kept in the shared preference store rather than only in this
                                    // popup.
                                    prefs.setPreference(prefType.getPref(), checkBox.isSelected());
                                }
                            });
                            // The assignment-group box is left out unless the system has address
                            // groups and addrPathGroupEnabled is on. Its listener is already
                            // attached at this point, but the box is never added to the panel.
                            // When it is left out, the popup shows eight of the nine constants.
                            if (prefType == RowDisplayPreferences.SHOW_EQUIVALENT_ADDRESS_GROUPS) {
                                if (!AddressGroupPathUtils.hasAddressGroups(AddressEditor.this.getSystemTab().getSystem()) || 
                                         !ParamMgr.addrPathGroupEnabled()) {
                                    continue;
                                }
                            }
                            checkBoxList.add(checkBox);
	                    }
                       
			            GridPanel panel = new GridPanel(false,new Insets(2, 0, 0, 0));

			            panel.setBorder(new HTitledBorder("Group By"));
			            panel.setOpaque(false);
			            
			            // All boxes go in column 0, one per row: with eight boxes, y runs from 0
			            // to 7.
			            int x = 0;
			            int y = 0;
			            

						for (int i = 0; i < checkBoxList.size(); i++) {
						    HCheckBox checkBox = checkBoxList.get(i);
                            panel.addComponent(x, y++, checkBox, true);
				        }
						
						return panel;
					}
				}				
		);
		return m_toolBar;
    }

    /**
     * Builds the filter bar with five path checkboxes, each initialised from its own preference
     * key. The internal-paths key defaults to false and the others default to true.
     * updateFiltersStateAndCount reads the same keys with the same defaults, so the two methods
     * must be kept in step.
     */
    private HFilterToolBar createFilterToolbar()
    {    
    	//Filter based on assigned/unassigned/excluded paths
    	UserPreferences prefs = UserPreferences.sharedInstance();
    	// Show/hide-all on the filter bar makes the tree-table reload its row preferences.
    	HFilterToolBar toolBar = new HFilterToolBar("address_editor_filter", m_systemTab){
        	@Override
            public void onShowHideAll() {
            	AddressEditor.this.m_treeTablePanel.reloadRowPreferences();
            }    		
    	};
    	boolean showAssignedPaths = prefs.getPreference("RSB_ADDRESS_EDITOR_SHOW_ASSIGNED_PATHS", true);
    	boolean showUnassignedPaths = prefs.getPreference("RSB_ADDRESS_EDITOR_SHOW_UNASSIGNED_PATHS", true);
    	boolean showExcludedPaths = prefs.getPreference("RSB_ADDRESS_EDITOR_SHOW_EXCLUDED_PATHS", true);
    	boolean showInternalPaths = prefs.getPreference("RSB_ADDRESS_EDITOR_SHOW_INTERNAL_PATHS", false);
    	boolean showUnconnectedPaths = prefs.getPreference("RSB_ADDRESS_EDITOR_SHOW_UNCONNECTED_PATHS", true);

		m_assignedCheckbox = new AddressPathFilterCheckBox(PAResourceAtoD.AddressEditor_SHOW_ASSIGNED_PATHS, "RSB_ADDRESS_EDITOR_SHOW_ASSIGNED_PATHS", showAssignedPaths);    		    		    	
		m_unassignedCheckbox = new AddressPathFilterCheckBox(PAResourceAtoD.AddressEditor_SHOW_UNASSIGNED_PATHS, "RSB_ADDRESS_EDITOR_SHOW_UNASSIGNED_PATHS", showUnassignedPaths);
		m_excludedCheckbox = new AddressPathFilterCheckBox(PAResourceAtoD.AddressEditor_SHOW_EXCLUDED_PATHS, "RSB_ADDRESS_EDITOR_SHOW_EXCLUDED_PATHS", showExcludedPaths);    			
		m_internalCheckbox = new AddressPathFilterCheckBox(PAResourceAtoD.AddressEditor_SHOW_INTERMAL_PATHS, "RSB_ADDRESS_EDITOR_SHOW_INTERNAL_PATHS", showInternalPaths);    			
		m_unconnectedCheckbox = new AddressPathFilterCheckBox(PAResourceAtoD.AddressEditor_SHOW_UNCONNECTED_PATHS, "RSB_ADDRESS_EDITOR_SHOW_UNCONNECTED_PATHS", showUnconnectedPaths);
		toolBar.addFilterCheckBox(m_assignedCheckbox);
		toolBar.addFilterCheckBox(m_unassignedCheckbox);
		toolBar.addFilterCheckBox(m_excludedCheckbox);
		toolBar.addFilterCheckBox(m_internalCheckbox);
		toolBar.addFilterCheckBox(m_unconnectedCheckbox);
	    // Fills in counts and visibility now. At this point m_filterToolBar and m_settingsButton
	    // are still null, so their enable calls are skipped by the null checks.
	    updateFiltersStateAndCount(true);
		
		return toolBar;
    }
    
    /**
     * Re-reads the five filter preferences and applies them to the checkboxes, rewrites the labels
     * with the current path counts, and enables or disables the filter controls and the settings
     * button together. Returns early while the tree-table panel does not exist yet, because the
     * counts come from it.
     */
    private void updateFiltersStateAndCount(boolean isEnable){
    	if (m_treeTablePanel == null) {
    		return;
    	}
	    boolean showAssignedPaths = UserPreferences.sharedInstance().getPreference("RSB_ADDRESS_EDITOR_SHOW_ASSIGNED_PATHS", true);
	    boolean showUnassignedPaths = UserPreferences.sharedInstance().getPreference("RSB_ADDRESS_EDITOR_SHOW_UNASSIGNED_PATHS", true);
	    boolean showExcludedPaths = UserPreferences.sharedInstance().getPreference("RSB_ADDRESS_EDITOR_SHOW_EXCLUDED_PATHS", true);
	    boolean showInternalPaths = UserPreferences.sharedInstance().getPreference("RSB_ADDRESS_EDITOR_SHOW_INTERNAL_PATHS", false);
	    boolean showUnconnectedPaths = UserPreferences.sharedInstance().getPreference("RSB_ADDRESS_EDITOR_SHOW_UNCONNECTED_PATHS", true);
	
	    // Checks are taken from the preferences rather than from the boxes' own state, so a
	    // preference changed elsewhere shows up on the next refresh.
	    m_assignedCheckbox.setSelected(showAssignedPaths);
	    m_unassignedCheckbox.setSelected(showUnassignedPaths);
	    m_excludedCheckbox.setSelected(showExcludedPaths);
	    m_internalCheckbox.setSelected(showInternalPaths);
	    m_unconnectedCheckbox.setSelected(showUnconnectedPaths);
	       
	    AddressNetworkTreeTablePanel.NetworkPathCount pathCount = m_treeTablePanel.getNetworkPathCount();
	    // Labels take the form "Assigned (12)" for a count of 12.
	    m_assignedCheckbox.setText("Assigned (" + pathCount.getAssignedPaths() + ")");
	    m_unassignedCheckbox.setText("Unassigned (" + pathCount.getUnassignedPaths() + ")");
	    m_excludedCheckbox.setText("Excluded (" + pathCount.getExcludedPaths() + ")");
	    m_internalCheckbox.setText("Advanced (" + pathCount.getInternalPaths() + ")");
            // The Advanced and Incomplete filters are visible only when their count is above zero.
            // A count of 0 hides the box, although its checked state is still set above.
            m_internalCheckbox.setVisible(pathCount.getInternalPaths() > 0);
	    m_unconnectedCheckbox.setText("Incomplete (" + pathCount.getUnconnectedPaths() + ")");
            m_unconnectedCheckbox.setVisible(pathCount.getUnconnectedPaths() > 0);
		
	    m_assignedCheckbox.setEnabled(isEnable);
	    m_unassignedCheckbox.setEnabled(isEnable);
	    m_excludedCheckbox.setEnabled(isEnable);
	    m_internalCheckbox.setEnabled(isEnable);
	    m_unconnectedCheckbox.setEnabled(isEnable);
	    if(m_filterToolBar != null && m_filterToolBar.getShowHideButton() != null){
	    	m_filterToolBar.getShowHideButton().setEnabled(isEnable);
	    }
	    if(m_settingsButton != null){
	    	m_settingsButton.setEnabled(isEnable);
	    }
    }
    
    
    /**
     * Dispatches the shortcut buttons by action command; any command not listed here is ignored.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        if (cmd.equals("expand_all"))
        {
            // Both expand and collapse first clear the state recorded by saveExpandedState in
            // notifyRSBSystemChange, so that record no longer outlives this explicit change to the
            // tree.
            m_treeTablePanel.clearSavedExpansion();
            m_treeTablePanel.expandAll();            
        }
        else if (cmd.equals("collapse_all"))
        {
            m_treeTablePanel.clearSavedExpansion();
            m_treeTablePanel.collapseAll();            
        }
        else if (cmd.equals("export_addresses"))
        {
            // Each command opens a new dialog bound to this tab; the dialog itself issues the
            // command when the user presses OK.
            new AddressExportDialog(m_systemTab).showDialog();
        }
        else if (cmd.equals("import_addresses"))
        {
            new AddressImportDialog(m_systemTab).showDialog();
        }
        else if (cmd.equals("autoscroll_to_selection"))
        {
            // Reads the toggle state of the toolbar button registered under this command and
            // passes it to the panel's auto-expand setting.
            AbstractButton b = m_toolBar.getButton("autoscroll_to_selection");
            m_treeTablePanel.setAutoExpand(b.isSelected());
        }
    }

    /**
     * Refreshes this view's own toolbar buttons before running the inherited toolbar update.
     */
    @Override
    public void updateToolbar()
    {
        m_toolBar.updateToolbar();
        super.updateToolbar();
    }
    
    /**
     * Handles address network and assignment events in both phases. Removals disable the table
     * before the change and reload networks and assignments after it. Insertions do nothing before
     * the change and reload after it. Any other event type goes to the boolean overload, which
     * acts only in GUI mode; the cases listed here act whatever the mode.
     */
    @Override
    public void notifyRSBSystemChange(RDITclEventType eventType, boolean isBefore) {            
        switch (eventType) 
        {
            case RSB_REMOVE_ADDRNETWORK:
                if (isBefore)
                    disableTable();
                else
                    enableTable(true, true);
                break;
            case RSB_INSERT_ADDRNETWORK:
                if (isBefore)
                    break;
                enableTable(true, true);
                break;
            case RSB_REMOVE_ADDRASSIGN:
            	if (isBefore){
            		disableTable();
            	} else{
            		enableTable(true, true);
            	}
            	break;            
            case RSB_UPDATE_ADDRASSIGN:
                if (isBefore)
                    break;
                // For an assignment update, only assignments are reloaded (reloadNetworks is
                // false). The expanded state is saved before the reload rebuilds the rows.
                m_treeTablePanel.saveExpandedState();
                enableTable(false, true);
                break;
            case RSB_INSERT_ADDRASSIGN:
                if (isBefore)
                    break;
                // An inserted assignment reloads both networks and assignments, again after saving
                // the expanded state.
                m_treeTablePanel.saveExpandedState();
                enableTable(true, true);              
                break;
            default:
                notifyRSBSystemChange(isBefore);
                break;
        }   
    }
    
    /**
     * Returns the network manager's GUI mode, or false when the tab, its system or the network
     * manager is null. In those cases the generic notification leaves the table untouched.
     */
    private boolean getGuiMode()
    {
        if (m_systemTab != null && m_systemTab.getSystem() != null)
        {
            RSBAddrNetworkMgr networkMgr = m_systemTab.getSystem().getAddrNetworkMgr();
            if (networkMgr != null)
                return networkMgr.getGuiMode();
        }
        
        return false;
    }

    /**
     * Called before and after a system update. In GUI mode the table is
     * disabled before the update and reloaded afterwards.
     * 
     * @param isBefore
     */
    @Override
    public
    void notifyRSBSystemChange(boolean isBefore)
    {
        if (getGuiMode())
        {
            if (isBefore)
            {
                disableTable();                
            }
            else
            {
                enableTable(true, true);
            }
        }
    }    
    

    private void disableTable()
    {
        m_treeTablePanel.disableTable();
    }
    
    /**
     * reloadNetworks and reloadAssigns choose which parts the panel reloads when it re-enables the
     * table.
     */
    private void enableTable(boolean reloadNetworks, boolean reloadAssigns)
    {
        m_treeTablePanel.enableTable(reloadNetworks, reloadAssigns);
    }
    
    public
    void expandAll()
    {
        m_treeTablePanel.expandAll();
    }
    
    public SystemTab getSystemTab()
    {
        return m_systemTab;
    }
    
    /**
     * Event types 80 and 81 only repaint. Type 7 refreshes the toolbar before repainting. Any
     * other type is ignored.
     */
    @Override
    public 
    void handleEvent(HEvent event)
    {
        int type = event.getType();
        switch(type)
        {
        case 80:
        case 81:
            repaint();
            break;
        case 7:                        
            updateToolbar();
            repaint();            
            break;
        }                
    }

    
    /**
     * This method is called when the view is being destroyed.
     */
    @Override
    public void cleanup()
    {
        // The listener removals are null-guarded. Cleanup therefore still releases the tree-table
        // panel and the inherited frame state when the tab, design, system or selection manager is
        // already gone.
        if (m_systemTab != null)
        {
            if (m_systemTab.getDesign() != null && m_systemTab.getDesign().getSystem() != null)
                m_systemTab.getDesign().getSystem().removeListener(this);
            if (m_systemTab.getSelectionMgr() != null)
                m_systemTab.getSelectionMgr().removeEventListener(this);
        }
        
        m_treeTablePanel.cleanup();
        
        super.cleanup();
    }

    private void _tooltips()
    {
    	String tip = "Networks";
        tip = "Master Blocks";
        tip = "Address Spaces";
        tip = "Master Interfaces";
        tip = "Unassigned Groups";
        tip = "Excluded Groups";
        tip = "Internal Groups";
        tip = "Incomplete Paths";
    }
    
	/**
	 * A filter checkbox bound to a preference key. It adds no click behaviour of its own, and it
	 * turns double-click off by returning false from allowDoubleClick and leaving onDoubleClick
	 * empty.
	 */
	private class AddressPathFilterCheckBox extends FilterCheckBox{

		public AddressPathFilterCheckBox(HResource res, String userPreferenceKey, boolean preferenceValue) {
			super(res, userPreferenceKey, preferenceValue);
		}

		@Override
		protected void onClick(){
			//Do nothing here
		}
		
	    @Override
        protected boolean allowDoubleClick()
        {
             return false;
        }
	    
	    @Override
	    protected void onDoubleClick() {}	    
	}
}
