package ui.views.clockUtilization;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

import javafx.util.Pair;

import ui.cmd.CommandsProcessor;
import ui.data.common.TaskStatus;
import ui.data.device.clock.ClockRegionDistribution;
import ui.data.device.model.DeviceInfo;
import ui.data.reports.ReportDfxSummaryApi;
import ui.data.reports.protobuf.RCU;
import ui.data.timing.NameValuePairsProvider;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.cmd.CommandFailedException;
import ui.project.Design;
import ui.resource.PAResourceQtoS;
import ui.sdc.SdcCommands;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.navigablereport.NavigableReportTab;
import ui.utils.swing.navigablereport.ReportNavigationHolder;
import ui.utils.swing.navigablereport.ReportNavigationTree;
import ui.utils.swing.navigablereport.ReportNavigationTreeModel;
import ui.utils.swing.navigablereport.ReportNavigationTreeNode;
import ui.utils.swing.navigablereport.ReportSectionInfo;
import ui.utils.swing.navigablereport.ReportSectionPanel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.device.view.fed.view.DeviceView;
import ui.views.dfxSummary.ReportDfxSummaryData;
import ui.views.message.cmd.MsgLongTask;
import ui.views.timing.NameValuePairsSectionPanel;

/**
 * Shows one clock utilization result as a navigation tree of sections. Panels are keyed by their
 * leaf section name, so section names are assumed to be unique once the parent prefix is removed.
 */
public class ReportClockUtilResultTab extends NavigableReportTab
{
    // fields
    protected HashMap<String, ReportSectionPanel> m_sectionNameToDisplayPanel;
    
    protected ReportNavigationTreeNode m_rootNode;

    /*
     * ctor
     */
    public ReportClockUtilResultTab(GenericNetlistReportData reportObject, ReportClockUtilizationView view, boolean isClosable)
    {
        super(reportObject, view, isClosable, false);

        // initialize the navigator tree
        m_navigatorTree.expandAll();
        m_navigatorTree.setShowItemCount(false);
    }

    /*
     * @brief return name to be diepayed in the tab name
     */
    @Override
    public String getTabName()
    {
        return getResultName();
    }

    /*
     * @brief Initialize the view by building its various report panels
     */
    @Override
    protected ReportNavigationTreeNode init()
    {
        // set fields
        if (m_sectionNameToDisplayPanel == null)
        {
            // The field has no initializer, so init creates the map once, and later calls reuse
            // it.
            m_sectionNameToDisplayPanel = new HashMap<String, ReportSectionPanel>();
        }
        
        // create the root node: use the section name and not the item count, not needed
        m_rootNode = new ReportNavigationTreeNode(new ReportSectionInfo("Report Contents", (Integer)null), true);
        
        // build the panels
        buildPanels(m_rootNode);

        addToolbarSettingsButtonForPanels();

        return m_rootNode;
    }

    /*
     * @brief Iterate through the section names to build the panels
     */
    protected void buildPanels(ReportNavigationTreeNode rootNode)
    {
        // clear the root of nodes and the map
        rootNode.removeAllChildren();

        // Clears both the map and the section holder first, so rebuilding from updateResults
        // leaves no panels from the previous data.
        m_sectionNameToDisplayPanel.clear();
        m_sectionsHolder.cleanup();

        // get the clock utilization data
        GenericNetlistReportData result = getResultData();
        // With no data object, the tree keeps only the empty root and the info panel is not built.
        if (result == null)
        {
            return;
        }

        // general info panel (No items in tree table)
        addInfoPanel (rootNode);

        ArrayList<String> sectionNames = result.getSectionNames();
        for (int i = 0; i < sectionNames.size(); i++)
        {
            final String sectionName = sectionNames.get(i);
            String parentName = "";
            String actualName = "";
            // A name like "Clocks -> Global" becomes parent "Clocks" and child "Global". Only the
            // first two segments are used, so "A -> B -> C" gives parent "A" and child "B", and
            // "C" is dropped.
            if (sectionName.contains(" -> "))
            {
                String[] sectionInfo = sectionName.split(" -> ");
                parentName = sectionInfo[0];
                actualName = sectionInfo[1];
            }
            else
            {
                actualName = sectionName;
            }
            // Names that are not valid tables become top-level group nodes. getParentNode only
            // finds groups already added, so a group must come before its children in
            // getSectionNames(); otherwise the child is attached to the root.
            if (getResultData().isValidSectionTable(sectionName))
            {
                // Keyed by actualName. If two parents each have a child with the same leaf name,
                // the later panel replaces the earlier one in the map, but both tree nodes are
                // still added.
                ReportSectionPanel panel = new GenericNetlistReportBasePanel(getFloorplanTab(), actualName, actualName, result)
                {
                    @Override
                    protected Component buildPanel()
                    {
                        // create the table panel for this section
                        ReportClockUtilTablePanel panel = new ReportClockUtilTablePanel(ReportClockUtilResultTab.this.getFloorplanTab(), result, sectionName);

                        // initialize/create the swing components
                        panel.initComponent();

                        // create the main parent panel
                        setBuildPanel(panel);

                        return panel;
                    }

                    @Override
                    protected HToolBar createToolbar()
                    {
                        HPanel panel = getBuildPanel();
                        // Returns no toolbar until buildPanel has stored a table panel.
                        if (panel instanceof ReportClockUtilTablePanel)
                        {
                            return ((ReportClockUtilTablePanel)panel).createToolBar();
                        }
                        return null;
                    }
                };

                if (parentName.isEmpty())
                {
                    addNode(rootNode, actualName, panel, result.getRowCount(sectionName));
                }
                else 
                {
                    ReportNavigationTreeNode parentNode = getParentNode(parentName);
                    if (parentNode != null)
                    {
                        addNode(parentNode, actualName, panel, result.getRowCount(sectionName));
                    }
                    else
                    {
                        addNode(rootNode, actualName, panel, result.getRowCount(sectionName));
                    }
                }
            } else
            {
                // top level parent node of clocks/metric/etc
                ReportNavigationTreeNode parentNode = new ReportNavigationTreeNode(new ReportSectionInfo(sectionName), true);
                rootNode.add(parentNode);               
            }
        }
        
        // add each panel as a child in the _sectionPanel
        for (Map.Entry<String, ReportSectionPanel> entry : m_sectionNameToDisplayPanel.entrySet())
        {
            m_sectionsHolder.addSection(entry.getValue());
        }
        
        // notify the tree model of the changes
        ReportNavigationTreeModel model = m_navigatorTree.getNavigationTreeModel();
        if (model != null)
        {
            model.nodeStructureChanged(rootNode);
        }
    }
    
    /*
     * @brief Return the top level node with the given section name, or null
     */
    private ReportNavigationTreeNode getParentNode(String parentName)
    {
        // Searches direct children of the root only, and the first matching name wins. This
        // assumes every root child is a ReportNavigationTreeNode.
        for (int i = 0; i < m_rootNode.getChildCount(); i++)
        {
            String sectionName = "";
            ReportNavigationTreeNode parent = (ReportNavigationTreeNode) m_rootNode.getChildAt(i);
            sectionName = parent.getSectionName();
            if (sectionName.equals(parentName))
            {
                return parent;
            }
        }
        return null;
    }
    
    /*
     * @brief Add sectionPanel to the section map and a node for it to the tree
     */
    private ReportNavigationTreeNode addNode(ReportNavigationTreeNode parent, String sectionName, ReportSectionPanel settingPanel, Integer itemCount)
    {
        // add the sectionName to the hashmap
        m_sectionNameToDisplayPanel.put(sectionName, settingPanel);

        // add the new node
        ReportNavigationTreeNode node = new ReportNavigationTreeNode(new ReportSectionInfo(sectionName, itemCount), true);
        parent.add(node);
        return node;
    }
    
    @Override
    public ReportSectionPanel getSection(String sectionName)
    {
        return m_sectionNameToDisplayPanel.get(sectionName);
    }
    
    /*
     * @brief Add the general info panel
     */
    protected void addInfoPanel(ReportNavigationTreeNode rootNode)
    {
        // add the info panel to the tree view and hash list
        ReportSectionPanel headerPanel = new NameValuePairsSectionPanel(getFloorplanTab(), "General Information", initGeneralInfoPairsProvider());
        // If a data section has the leaf name "General Information", it replaces this entry in the
        // map.
        m_sectionNameToDisplayPanel.put(headerPanel.getSectionName(), headerPanel);

        // add the new node
        ReportNavigationTreeNode node = new ReportNavigationTreeNode(new ReportSectionInfo(headerPanel.getSectionName(), (Integer)null), false);
        rootNode.add(node);
    }

    /*
     * @brief Return the general info panel data structure
     */
    private NameValuePairsProvider initGeneralInfoPairsProvider()
    {
        ArrayList<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
        // getResultData() is not null-checked here. This is only reached from buildPanels after
        // its null check.
        pairs.add(new Pair<String, String>("Report", getResultData().getReportType()));
        pairs.add(new Pair<String, String>("Design", getDesign().getName()));

        DeviceInfo info = getPart();
        StringBuilder part = new StringBuilder();
        // include partName in report
        part.append("Device = ").append(info.getDeviceName(true));
        part.append(" Package = ").append(info.getPackageName());
        part.append(" Speed = ").append(info.getSpeed());
        // Differentiate the same part for different project
        if (Strings.isValid(info.getTemperatureGrade()))
        {
            part.append(" Temperature = ").append(info.getTemperatureGrade());
        }
        pairs.add(new Pair<String, String>("Part", part.toString()));

        // Version info
        StringBuilder productVersion = new StringBuilder();
        productVersion.append(HSystem.getEnvUtils().getFullProductVersionStr()).append(" ");
        productVersion.append(HSystem.getEnvUtils().getFullBuildStr());
        pairs.add(new Pair<String, String>("Version", productVersion.toString()));

        // Date stamp
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy");
        pairs.add(new Pair<String, String>("Date", sdf.format(new Date())));

        // The design state row only appears for DFX summary data, and only when the state string
        // is non-empty.
        if (getResultData() instanceof ReportDfxSummaryData)
        {
            // state of the design when the report operation launched
            String state = ReportDfxSummaryApi.getDesignState(getFloorplanTab().getFloorplan());
            if (Strings.isValid(state))
            {
                pairs.add(new Pair<String, String>("Design State", state));
            }
        }

        // Tcl command
        pairs.add(new Pair<String, String>("Command", getResultData().getTclCommand()));
        
        // GClk Deskew
        if (isEverest() && Strings.isValid(getResultData().getGClkDeskewString()))
        {
            pairs.add(new Pair<String, String>("GClk Deskew", getResultData().getGClkDeskewString()));
        }

        // The provider reads the list built above. Later data changes only show after buildPanels
        // runs again.
        return new NameValuePairsProvider()
        {
            @Override
            public int getEntryCount()
            {
                return pairs.size();
            }

            @Override
            public String getEntryName(int entryIndex)
            {
                return pairs.get(entryIndex).getKey();
            }

            @Override
            public String getEntryValue(int entryIndex)
            {
                return pairs.get(entryIndex).getValue();
            }

        };
    }
    
    protected Design getDesign()
    {
        return getFloorplanTab().getDesign();
    }

    protected DeviceInfo getPart()
    {
        return getFloorplanTab().getDesign().getPart();
    }
    
    
    /*
     * @brief Iterate through the panels and clear the grayscale on the associated clocks
     * TODO change the structure of this method
     */
    public void clearMetrics()
    {
        // Detaches this tab's distributions from every device view still showing them. It compares
        // with equals and repaints only the views it changed.
        for (ReportSectionPanel panel : m_sectionNameToDisplayPanel.values())
        {
            // clear the clock regions dist structure if applicable
            if (panel instanceof GenericNetlistReportBasePanel)
            {
                HPanel buildPanel = ((GenericNetlistReportBasePanel) panel).getBuildPanel();
                if (buildPanel instanceof ReportClockUtilTablePanel)
                {
                    ReportClockUtilTablePanel tablePanel = (ReportClockUtilTablePanel) buildPanel;
                    ClockRegionDistribution crd = tablePanel.getClockRegionDistribution();
                    if (crd != null)
                    {
                        for (DeviceView deviceView : getFloorplanTab().getAllDeviceViews())
                        {
                            if (deviceView.getClockRegionDistribution() != null && deviceView.getClockRegionDistribution().equals(crd))
                            {
                                deviceView.setClockRegionDistribution(null);
                                deviceView.getEditor().repaintAll();
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     * @brief Returns true if the design part is of the everest architecture
     */
    protected boolean isEverest()
    {
        return getFloorplanTab().getDeviceInfo().getArch().isEverest();
    }
    
    /*
     * @brief Return the name of the report (used by the navigator tree view to build a tab name)
     */
    @Override
    public String getReportName()
    {
        return getResultName();
    }

    /*
     * @brief Return the report type
     */
    @Override
    protected String getReportType()
    {
        return "ClockUtilization";
    }

    /*
     * @brief getResultName from the associated clock utilization results data object
     */
    public String getResultName()
    {
        // Returns an empty name after cleanup, or when there is no data object.
        return getResultData() != null ? getResultData().getResultName() : "";
    }
    
    /*
     * @brief Returns the floorplan tab associated with this object
     */
    public FloorplanTab getFloorplanTab()
    {
        // Returns null when the owning view is not a ReportClockUtilizationView. getDesign,
        // getPart and the rerun task would then throw.
        return (m_reportsView != null) && (m_reportsView instanceof ReportClockUtilizationView) ? ((ReportClockUtilizationView) m_reportsView).getFloorplanTab() : null;
    }
    
    /*
     * @brief Return the GenericNetlistResults data object associated with this object
     */
    public GenericNetlistReportData getResultData()
    {
        return (m_reportObject != null) && (m_reportObject instanceof GenericNetlistReportData) ? (GenericNetlistReportData) m_reportObject : null;
    }

    /*
     * @brief Update the results of this report tab, called when results arrive for an
     *  already opened report
     */
    public void updateResults(RCU.PB_RCUResultsObj resultsObj)
    {
        // update the data object and build the results
        getResultData().updateData(resultsObj);
        buildPanels(m_rootNode);

        // recreate the settings toolbar
        addToolbarSettingsButtonForPanels();

        repaint();
        
        // ensure the tree remains fully expanded
        m_navigatorTree.expandAll();
    }
    
    /*
     * @brief Add the checkboxes to toggle the associated metric visualizations
     */
    protected void addToolbarSettingsButtonForPanels()
    {
        // One checkbox instance is shared by all qualifying panels. It starts unchecked, and its
        // state is sent to each distribution as setHideUnusedMetrics(!selected).
        HCheckBox showZeroMetrics = new HCheckBox("Display zero valued metrics", false, PAResourceQtoS.ReportClockUtilResultTab_DISPLAY_ZERO_VALUED_METRICS);
        showZeroMetrics.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                boolean refreshDeviceView = false;
                // TODO: tie this into the global toolbar settings listener, leaving this way for now though
                for (Map.Entry<String, ReportSectionPanel> entry : m_sectionNameToDisplayPanel.entrySet())
                {
                    ReportSectionPanel panel = entry.getValue();
                    if (panel instanceof GenericNetlistReportBasePanel)
                    {
                        HPanel buildPanel = ((GenericNetlistReportBasePanel) panel).getBuildPanel();
                        if (buildPanel instanceof ReportClockUtilTablePanel)
                        {
                            ReportClockUtilTablePanel tablePanel = (ReportClockUtilTablePanel) buildPanel;
                            if (tablePanel.getClockRegionDistribution() != null)
                            {
                                // update unused metrics boolean
                                tablePanel.getClockRegionDistribution().setHideUnusedMetrics(!showZeroMetrics.isSelected());
                                refreshDeviceView = true;
                            }
                        }
                    }
                }
                // Repaints only the active device view, and only if a distribution is showing
                // there.
                if (refreshDeviceView)
                {
                    DeviceView deviceView = getFloorplanTab().getActiveDeviceView(false);
                    if (deviceView != null && deviceView.getClockRegionDistribution() != null)
                    {
                        deviceView.getEditor().repaintAll();
                    }
                }
            }
        });
        
        ArrayList<HCheckBox> checkBoxList = new ArrayList<HCheckBox>();
        
        checkBoxList.add(showZeroMetrics);
        // Only panels whose table panel exists and has a clock region distribution get the
        // settings checkbox.
        for (Map.Entry<String, ReportSectionPanel> entry : m_sectionNameToDisplayPanel.entrySet())
        {
            ReportSectionPanel panel = entry.getValue();
            if (panel instanceof GenericNetlistReportBasePanel)
            {
                HPanel buildPanel = ((GenericNetlistReportBasePanel) panel).getBuildPanel();
                if (buildPanel instanceof ReportClockUtilTablePanel)
                {
                    ReportClockUtilTablePanel tablePanel = (ReportClockUtilTablePanel) buildPanel;
                    if (tablePanel.getClockRegionDistribution() != null)
                    {
                        panel.createToolbarSettings(checkBoxList);
                    }
                }
            }
        }
    }

    /*
     * @brief Remove all tree nodes and section panels
     */
    protected void clearAllSections()
    {
        // clear the navigator tree
        if (m_rootNode != null)
        {
            m_rootNode.removeAllChildren();
        }

        // clear the report section panels
        for (ReportSectionPanel reportSectionPanel : m_sectionNameToDisplayPanel.values())
        {
            if (reportSectionPanel instanceof GenericNetlistReportBasePanel)
            {
                ((GenericNetlistReportBasePanel) reportSectionPanel).cleanup();
            }
        }
        m_sectionNameToDisplayPanel.clear();
        m_navigatorTree.clear();
    }
    
    protected String getViewType()
    {
        return "_clock_utilization_view";
    }

    @Override
    public void rerunReport()
    {
        rerunReport(this);
    }

    /*
     * @brief Close the tab and rerun its tcl command in a progress dialog
     */
    private void rerunReport(ReportClockUtilResultTab tab)
    {
        // The command is read before the task constructor closes this tab, so the data is still
        // there. The task then runs under a progress dialog.
        RerunReportTask task = new RerunReportTask(tab, getResultData().getTclCommand());
        ProgressDialog dlg = new ProgressDialog(getFloorplanTab().getTopLevelFrame(), task);
        dlg.startLongTask();
    }

    @Override
    protected ReportNavigationHolder createReportNavigationHolder(ReportNavigationTree reportNavigationTree)
    {
        return new ReportClockUtilNavigationHolder(this, reportNavigationTree);
    }

    class ReportClockUtilNavigationHolder extends ReportNavigationHolder implements ActionListener
    {
        public ReportClockUtilNavigationHolder(NavigableReportTab navigableReportTab, ReportNavigationTree reportNavigationTree)
        {
            super(navigableReportTab, reportNavigationTree);
        }
        
        @Override
        protected HToolBar createToolbar()
        {
            // create the toolbar
            m_toolBar = new HToolBar(PAViews.CLOCK_UTILIZATION_RESULTS, getNavigableReportTab().getBaseTab());
            m_toolBar.setOrientation(SwingConstants.HORIZONTAL);

            // add the standard buttons
            addStandardButtons(ReportClockUtilResultTab.this.getViewType());

            return m_toolBar;
        }
        
        @Override
        protected void addStandardButtons(String targetSuffix)
        {
            super.addStandardButtons(targetSuffix);

            // add the previous and next buttons
            addPreviousNextButtons(targetSuffix);
        }
    }

    private class RerunReportTask extends MsgLongTask
    {
        // member fields
        private String m_tclCommand;
        
        RerunReportTask(ReportClockUtilResultTab tab, String tclCommand)
        {
            m_tclCommand = tclCommand;

            // close this tab before continuing
            ((ReportClockUtilizationView)ReportClockUtilResultTab.this.m_reportsView).executeCloseTab(tab);
        }

        @Override
        public boolean canCancelTask()
        {
            // A rerun cannot be cancelled once started.
            return false;
        }

        @Override
        public void endTask(int state)
        {
            // nothing to do here
        }

        @Override
        public String getTaskInitialMessage()
        {
            return ReportClockUtilResultTab.this.getRerunTclTaskInitialMessage();
        }

        @Override
        public String getTaskTitle()
        {
            return ReportClockUtilResultTab.this.getRerunTclTaskTitle();
        }

        @Override
        public boolean isIndeterminate()
        {
            return true;
        }

        @Override
        public void runTask() throws CommandFailedException
        {
            TaskStatus status = CommandsProcessor.getTaskStatus();
            
            // retcode  from executing command
            int returnCode = 0;  // SUCCESS
            // With an empty command nothing is executed, and the task ends as DONE.
            if (Strings.isValid(m_tclCommand))
            {
                // Sets the current design first, so the command runs against this tab's floorplan.
                SdcCommands.setCurrentDesign(ReportClockUtilResultTab.this.getFloorplanTab().getFloorplan());
                returnCode = SdcCommands.executeCommand(m_tclCommand);
            }
    
            // manage the success/failure of running the desired command
            status.setState(returnCode != 0 ? TaskStatus.FAILED : TaskStatus.DONE);
        }

        @Override
        public boolean showProgressBarImmediately()
        {
            return false;
        }
        
    }
    
    protected String getRerunTclTaskInitialMessage()
    {
        return "Rerunning report clock utilization...";
    }
    
    protected String getRerunTclTaskTitle()
    {
        return "Rerun Report Clock Utilization";
    }
    
    /*
     * @brief Clean object resources
     */
    @Override
    public void cleanup()
    {
        // After the first call m_reportObject is null, so repeat calls do nothing.
        if (m_reportObject == null)
        {
            return;
        }
        
        // Sections are cleared while the data object still exists, then the data is dropped.
        clearAllSections();

        // empty data object
        m_reportObject = null;
        
        // super class clean up
        super.cleanup();
    }
}
