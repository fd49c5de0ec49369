package ui.views.clockUtilization;

import java.awt.Component;

import ui.cmd.CommandsProcessor;
import ui.data.Floorplan;
import ui.data.common.collection.StringIter;
import ui.data.common.collection.StringVector;
import ui.data.genericreports.ResultsMgr;
import ui.data.reports.ReportClockUtilizationApi;
import ui.data.reports.protobuf.RCU;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.navigablereport.NavigableReportTab;
import ui.utils.swing.navigablereport.NavigableReportsView;
import ui.views.FloorplanTab;
import ui.views.PAViews;

/*
 * @brief Clock utilization report view
 */
public class ReportClockUtilizationView extends NavigableReportsView implements HTclEventListener
{
    /**
     * Set by openResult and consumed by parseResults when it creates a new tab. openResult must
     * therefore run first for a new report.
     */
    protected ReportClockUtilData m_clockUtilData;
    /**
     * Field initializers run after the super constructor returns, so getFloorplan() depends on
     * m_baseTab already being set by then.
     */
    protected ReportClockUtilizationApi m_rcuApi = new ReportClockUtilizationApi(getFloorplan());

    /*
     * @brief ctor
     */
    public ReportClockUtilizationView(FloorplanTab fpTab)
    {
        super(PAViews.CLOCK_UTILIZATION_RESULTS, fpTab);
    }

    public ReportClockUtilizationView(PAViews views, FloorplanTab fpTab)
    {
        super(views, fpTab);
    }

    /*
     * @brief getTabbedPaneName
     */
    @Override
    protected String getTabbedPaneName()
    {
        return "ClockUtilizationResultsView";
    }

    /*
     * @brief getViewName
     */
    protected String getViewName()
    {
        return PAViews.CLOCK_UTILIZATION_RESULTS.getName();
    }

    /*
     * @brief init
     */
    @Override
    protected void init()
    {
        super.init();

        // initialize tcl event listeners
        HTclEventBroker broker = HTclEventBroker.sharedInstance();
        Floorplan floorplan = getFloorplan();
        // Result events are filtered to this floorplan. Netlist updates are watched at project
        // level.
        broker.addListener(RDITclEventType.CLOCK_UTILIZATION_RESULT_GENERATED, floorplan, this);
        broker.addListener(RDITclEventType.CLOCK_UTILIZATION_RESULT_DELETED, floorplan, this);
        broker.addListener(RDITclEventType.NETLIST_UPDATE, floorplan.getProject(), this);
    }

    /*
     * @brief Return the floorplan tab that contains this view
     */
    public FloorplanTab getFloorplanTab()
    {
        return (FloorplanTab) m_baseTab;
    }

    /*
     * @brief Return the floorplan
     */
    protected Floorplan getFloorplan()
    {
        return getFloorplanTab().getFloorplan();
    }

    /*
     * @brief addResult
     */
    protected void addResult(String name)
    {
        // add to result mgr
        ResultsMgr rcuResultsMgr = ResultsMgr.getInstance(getFloorplan(), getViewName());
        rcuResultsMgr.addResult(name);
    }

    /*
     * @brief removeResult
     */
    protected void removeResult(String name)
    {
        ResultsMgr rcuResultsMgr = ResultsMgr.getInstance(getFloorplan(), getViewName());
        rcuResultsMgr.deleteResult(name);
    }

    /*
     * @brief Delete the result shown in the given tab
     */
    @Override
    public void executeCloseTab(NavigableReportTab tab)
    {
        // When the background progress check reports a running task, nothing is deleted.
        if (m_baseTab.checkBackgroundProgressBar())
        {
            // prompt for the user canceling a currently running tcl command
            return;
        }
        // Only the results object is deleted here. The tab stays open until the RESULT_DELETED
        // handler closes it by name.
        deleteResult(tab);
    }

    /*
     * @brief Delete the results object of the given tab
     */
    protected void deleteResult(NavigableReportTab resultTab)
    {
        // delete the data object
        String name = resultTab.getReportName();
        m_rcuApi.deleteResultsObject(name);
    }

    /*
     * @brief closeResult
     */
    public void closeResult(String reportName)
    {
        if (reportName != null)
        {
            NavigableReportTab tab = findTab(reportName);
            if (tab != null)
            {
                closeTab(tab);
            }
        }
    }

    /*
     * @brief clearMetrics
     */
    protected void clearMetrics(String reportName)
    {
        if (reportName != null)
        {
            // Assumes every tab in this view is a ReportClockUtilResultTab.
            ReportClockUtilResultTab tab = (ReportClockUtilResultTab) findTab(reportName);
            if (tab != null)
            {
                tab.clearMetrics();
            }
        }
    }

    /*
     * @brief Return the most recently opened tab panel
     */
    public GenericNetlistReportData getLastResult()
    {
        ReportClockUtilResultTab tab = null;
        // Tabs are appended as they open, so the last entry is the newest.
        if (m_reportTabs.size() > 0)
        {
            tab = (ReportClockUtilResultTab) m_reportTabs.get(m_reportTabs.size() - 1);
        }
        return tab == null ? null : tab.getResultData();
    }

    /*
     * @brief Create the data object for a new result or update an opened tab
     */
    private void openResult(RCU.PB_RCUResultsObj result)
    {
        // update the status bar
        CommandsProcessor.getTaskStatus().changeStatus("Initializing design analysis results view...");
        CommandsProcessor.getTaskStatus().setDeterminate(false);

        // view was opened previously
        NavigableReportTab tab = findTab(result.getReportName());
        // An open tab is updated in place and m_clockUtilData is left as it was. Only a new report
        // replaces it.
        if (tab == null)
        {
            // new tab to be created
            m_clockUtilData = new ReportClockUtilData(result);
        }
        else
        {
            // result already opened, update results
            ((ReportClockUtilResultTab) tab).updateResults(result);
        }
    }

    /*
     * @brief Create a parse report tab
     */
    public void parseResults(RCU.PB_RCUResultsObj result)
    {
        // check if the tab already exists
        NavigableReportTab tab = findTab(result.getReportName());
        if (tab == null)
        {
            // The tab is built from m_clockUtilData, so it shows whatever openResult last stored.
            tab = new ReportClockUtilResultTab(m_clockUtilData, this, true);
            String caption = tab.getTabCaption();
            m_tabbedPane.addTab(tab, caption, null);

            // add result name to the result manager
            m_reportTabs.add(tab);
            addResult(result.getReportName());
        }
        
        m_tabbedPane.setSelectedComponent(tab);

        m_tabbedPane.setVisible(true);

        updateToolbars();
    }

    @Override
    public void handleTclEvent(HTclEvent event)
    {
        RDITclEventType eventType = (RDITclEventType) event.getType();
        switch (eventType)
        {
            case CLOCK_UTILIZATION_RESULT_GENERATED:
            {
                // The event carries a native string vector whose first entry is the report name.
                // An empty vector gives a null name.
                long cPtr = event.getDataCPtr();
                StringVector vec = new StringVector(cPtr, false);
                StringIter iter = vec.createIter();
                String repName = iter.hasNext() ? iter.next() : null;
                
                // process the rcu report
                RCU.PB_RCUResultsObj resultsObj = m_rcuApi.processRCUResults(getFloorplan(), repName);
                if (resultsObj != null)
                {
                    openResult(resultsObj);
                    parseResults(resultsObj);
                    getFloorplanTab().showClockUtilizationView();
                }
                
                break;
            }
            case CLOCK_UTILIZATION_RESULT_DELETED:
            {
                long cPtr = event.getDataCPtr();
                StringVector vec = new StringVector(cPtr, false);
                StringIter iter = vec.createIter();
                String result = iter.hasNext() ? iter.next() : null;
                if (Strings.isValid(result))
                {
                    // Metrics are cleared while the tab and its panels still exist, then the tab
                    // is closed, then the name is dropped from the results manager.
                    clearMetrics(result);
                    closeTab(result);
                    removeResult(result);
                    
                    HSystem.trashcan();
                }
                break;
            }
            case NETLIST_UPDATE:
            {
                // Tabs are closed only in the before phase. The after phase of a netlist update
                // does nothing.
                if (event.isBefore())
                {
                    // close all tabs
                    for (NavigableReportTab tab : m_reportTabs)
                    {
                        m_tabbedPane.closeTab(tab);
                    }
                    m_reportTabs.clear();
                }
                break;
            }
            default:
                break;
        }
    }

    /*
     * @brief Update all the open tabs within the clock utilization view
     */
    @Override
    public void updateToolbar()
    {
        // The document count is read once, before the loop starts.
        for (int i = 0, tabCount = m_tabbedPane.getDocumentCount(); i < tabCount; i++)
        {
            Component comp = m_tabbedPane.getDocumentAt(i).getComponent();
            if (comp instanceof ReportClockUtilResultTab)
            {
                ((ReportClockUtilResultTab) comp).updateToolbars();
            }
        }
    }

    /*
     * @brief cleanup
     */
    @Override
    public void cleanup()
    {
        // stop listening to events
        HTclEventBroker.sharedInstance().removeAllListeners(this);

        // super class clean up
        super.cleanup();
    }
}
