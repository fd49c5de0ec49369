/*
 * Swing dialog for customizing the PS PMC subcore. The constructor builds the data model and
 * applies the parent IP's stored configuration in a progress task, and only then builds the
 * ordered page list that the list navigator shows, since every page is created from that model.
 * While the dialog is open it listens for PSPMC_UPDATE_GUI Tcl events and refreshes every page. On
 * OK it gathers errors from all pages and blocks closing until they are resolved, then writes the
 * updated settings back to the parent model's PS_PMC_CONFIG parameter. The Tcl listener is removed
 * on OK, Cancel or cleanup.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.data.common.ParamMgr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcListNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBlockDiagramPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBootConfigPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcClockingPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcDebugPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcDeviceSecurityPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcInterruptsPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcIoConfigPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcNoCPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPSPLInterfacesPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPowerPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPsPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcSysMonPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcTamperPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcXilSemLibConfiguration;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreErrorMessagesDialog;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.perseus.PerseusSubcorePanel;
import ui.data.coregen.xpegua.perseus.PerseusTestRunner;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.html.HtmlUtils;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.views.message.cmd.MsgLongTask;

public class PsPmcDialog extends BaseMsgDialog implements HTclEventListener, PsPmcBDListener, PerseusSubcorePanel {

    private HACGCJModel m_hipModel;

    private PsPmcDataModel m_dataModel;

    private PsPmcNavigatorPanel m_navigatorPanel;

    /**
     * Text whose part before the first colon names the parent-model parameter that holds the
     * configuration read by applyConfigurationFromHierParam.
     */
    private String m_hierParam;

    /**
     * Set to true only after the data model, DRC model and pages exist and the Tcl listener is
     * registered; callers check it through isSubcoreInitialised.
     */
    private boolean m_isSubcoreInitialised;

    /**
     * Replaced by a fresh list in createPages; the order of entries is the order of the navigator
     * and of error reporting in onOK.
     */
    private ArrayList<SubcoreBasePage> m_pageList = new ArrayList<SubcoreBasePage>();
    private PsPmcBasePage m_blockDiagramPage;
    private SubcoreBasePage m_bootConfigPage;
    private SubcoreBasePage m_psPeripheralsPage;
    private SubcoreBasePage m_debugPage;
    private SubcoreBasePage m_clockingPage;
    private SubcoreBasePage m_ioConfigPage;
    private PsPmcBasePage m_psPlInterfacesPage;
    private SubcoreBasePage m_noCPage;
    private SubcoreBasePage m_interruptsPage;
    private PsPmcBasePage m_xilSemPage;
    private PsPmcBasePage m_sysmonPage;
    private PsPmcBasePage m_glitchPage;
    private PsPmcBasePage m_tamperPage;
    private PsPmcBasePage m_powerPage;

    /**
     * initData must run before init, because the pages built from createActionContent during init
     * read m_dataModel. The Perseus test hook runs even when initialisation failed.
     */
    public PsPmcDialog(SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel, final String title, final String hierParam, Project project, boolean isCPM5) {

        super(subcoreCustomizerModel.getParentDialog(), title);
        m_hipModel = hipModel;
        m_hierParam = hierParam;
        initData(subcoreCustomizerModel);
        // On failure the listener is never registered and no pages are built, so the dialog is
        // left marked as not initialised.
        if (m_dataModel == null || m_dataModel.getDrcModel() == null) {
            HSystem.log("Could not initialize core.");
            m_isSubcoreInitialised = false;
        } else {
            // The CPM5 flag and project are set on the DRC model before init, so the pages see
            // them when they are created.
            m_dataModel.getDrcModel().setCPM5Version(isCPM5);
            m_dataModel.getDrcModel().setProject(project);
            init();
            setCheckBackgroundProgressBar(false);
            HTclEventBroker broker = HTclEventBroker.sharedInstance();
            broker.addListener(RDITclEventType.PSPMC_UPDATE_GUI, null, this);
            setPreferredSize(SwingUtils.scaleSize(1200, 800));
            m_isSubcoreInitialised = true;
        }
        if (ParamMgr.isEnablePerseus()) {
            PerseusTestRunner.runNextTestOrGenTests(this);
        }
    }

    public boolean isSubcoreInitialised() {
        return m_isSubcoreInitialised;
    }
    
    @Override
    protected String getInfoText() {
        return "Processing System, Platform Management Controller";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        // The navigator must exist before rebuildNavigatorPanel, and createPages must fill
        // m_pageList first because the rebuild reads its first entry.
        m_navigatorPanel = new PsPmcListNavigatorPanel();
        createPages();
        rebuildNavigatorPanel();
        m_navigatorPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        return m_navigatorPanel;
    }

    // creates the data model, then applies the parent IP configuration
    // in a background task
    private void initData(SubcoreCustomizerModel subcoreCustomizerModel) {
        // The model is named after the IP's VLNV name; the configuration task below runs only when
        // a DRC model is available.
        m_dataModel = new PsPmcDataModel(subcoreCustomizerModel, m_hipModel, subcoreCustomizerModel.getIPInst().getIPData().getVLNV().getName());
        if (m_dataModel == null || m_dataModel.getDrcModel() == null) {
            HOptionPane.showMessageDialog(this, "Failed to customize IP.", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            MsgLongTask task = new MsgLongTask() {

                @Override
                public String getTaskTitle() {
                    return "Initialize Parameters";
                }

                @Override
                public String getTaskInitialMessage() {
                    return "Initializing parameters from parent IP...";
                }

                @Override
                public void runTask() throws CommandFailedException {
                    applyConfigurationFromHierParam();
                }

                @Override
                public boolean showProgressBarImmediately() {
                    return true;
                }
            };
            // The task runs applyConfigurationFromHierParam under a progress dialog that shows its
            // bar at once.
            ProgressDialog dlg = new ProgressDialog(task, false);
            dlg.startLongTask();
        }
    }

    /**
     * Takes the parameter name before the first colon, reads its value from the parent model, lets
     * the DRC model expand it into name/value pairs and reinitialises the customizer from them.
     * For example "CONFIG_A:x" reads parameter CONFIG_A. Without a colon, indexOf gives -1 and
     * substring throws StringIndexOutOfBoundsException.
     */
    public void applyConfigurationFromHierParam() {
        int firstColon = m_hierParam.indexOf(":");
        String pName = m_hierParam.substring(0, firstColon);
        String val = m_hipModel.getParamValue(pName);
        HACGCVectorPairStrStr pairVector = new HACGCVectorPairStrStr();
        m_dataModel.getDrcModel().getCurrentConfiguration(val, pairVector);
        m_dataModel.getSubcoreCustomizerModel().getCustomizer().reinitialiseWithHierParam(pairVector);
    }

    /**
     * In PL-only mode m_blockDiagramPage stays null, so showPage and expandNode give it no entry.
     */
    private void createBlockDiagramPage() {
        
        // Block Diagram page is skipped in PL Only mode
        if (!m_dataModel.getDrcModel().isPlOnlyMode()) {
            m_blockDiagramPage = new PsPmcBlockDiagramPage(m_dataModel);
            m_blockDiagramPage.addBDListener(this);
            m_pageList.add(m_blockDiagramPage);
        }
        
        if (m_blockDiagramPage != null) {
            ((PsPmcBlockDiagramPage) m_blockDiagramPage).setPageList(m_pageList);
        }
    }

    private void createBootConfigPage() {
        m_bootConfigPage = new PsPmcBootConfigPage(m_dataModel);
        m_pageList.add(m_bootConfigPage);
    }

    private void createPsPeripheralsPage() {
        m_psPeripheralsPage = new PsPmcPsPeripheralsPage(m_dataModel);
        m_pageList.add(m_psPeripheralsPage);
    }

    private void createIoConfigPage() {
        m_ioConfigPage = new PsPmcIoConfigPage(m_dataModel);
        m_pageList.add(m_ioConfigPage);
    }

    private void createDebugPage() {
        m_debugPage = new PsPmcDebugPage(m_dataModel);
        m_pageList.add(m_debugPage);
    }

    private void createClockingPage() {
        m_clockingPage = new PsPmcClockingPage(m_dataModel);
        // Only the clocking page is given a reference back to this dialog.
        m_clockingPage.setParentDialog(this);
        m_pageList.add(m_clockingPage);
    }
    
    private void createXilSemPage() {
        m_xilSemPage = new PsPmcXilSemLibConfiguration(m_dataModel);
        m_pageList.add(m_xilSemPage);      
    }

    private void createSysmonPage() {
        m_sysmonPage = new PsPmcSysMonPage(m_dataModel);
        m_pageList.add(m_sysmonPage);        
    }

    private void createGlitchPage() {
        m_glitchPage = new PsPmcDeviceSecurityPage(m_dataModel);
        m_pageList.add(m_glitchPage);
        
    }

    private void createTamperPage() {
        m_tamperPage = new PsPmcTamperPage(m_dataModel);
        m_pageList.add(m_tamperPage);
    }

    private void createPsPlInterfacesPage() {
        m_psPlInterfacesPage = new PsPmcPSPLInterfacesPage(m_dataModel);
        m_pageList.add(m_psPlInterfacesPage);
    }

    private void createNoCPage() {
        m_noCPage = new PsPmcNoCPage(m_dataModel);
        // The NoC page is renamed to its secondary name, which is why both NoC names map to it in
        // showPage and expandNode.
        m_noCPage.setPageName(PsPmcNoCPage.SECONDARY_PAGE_NAME);
        m_pageList.add(m_noCPage);
    }

    /**
     * In PL-only mode m_interruptsPage stays null and the list has one page fewer.
     */
    private void createInterruptsPage() {        
        // Interrupts page is skipped in PL Only mode
        if (!m_dataModel.getDrcModel().isPlOnlyMode()) {
            m_interruptsPage = new PsPmcInterruptsPage(m_dataModel);
            m_pageList.add(m_interruptsPage);
        }
    }

    private void createPowerPage() {
        m_powerPage = new PsPmcPowerPage(m_dataModel);
        m_pageList.add(m_powerPage);
    }

    /**
     * The call order fixes the page order. The block diagram comes first when present, so in
     * PL-only mode the boot config page becomes the first page shown.
     */
    private void createPages() {
        m_pageList = new ArrayList<SubcoreBasePage>();
        createBlockDiagramPage();
        createBootConfigPage();
        createPsPeripheralsPage();
        createIoConfigPage();
        createDebugPage();
        createClockingPage();
        createXilSemPage();
        createSysmonPage();
        createGlitchPage();
        createTamperPage();
        createPsPlInterfacesPage();
        createNoCPage();
        createInterruptsPage();
        createPowerPage();
    }

    /**
     * Selects the first page, which always exists because the boot config page is added
     * unconditionally.
     */
    public void rebuildNavigatorPanel() {
        m_navigatorPanel.addPages(getPages());
        m_navigatorPanel.setCurrentPage(m_pageList.get(0));
    }

    @Override
    public ArrayList<SubcoreBasePage> getPages() {
        return m_pageList;
    }

    @Override
    public ArrayList<SubcoreBasePage> getPages(int slr) {
        return getPages();
    }
    
    /**
     * Each error is prefixed with its page name and stripped of HTML. For example page "Clocking"
     * with "<b>Bad rate</b>" yields "[Clocking] Bad rate".
     */
    @Override
    public void onOK() {
        boolean hasErrors = false;
        ArrayList<String> errors = new ArrayList<>();
        for (SubcoreBasePage page : m_pageList) {
            if (page.hasErrors()) {
                hasErrors = true;
                for (String errorMessage : page.getErrorMessages()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("[");
                    sb.append(page.getPageName() + "] ");
                    sb.append(HtmlUtils.stripHtml(errorMessage));
                    errors.add(sb.toString());
                }
            }
        }

        // Returning here keeps the dialog open and its Tcl listener registered, so the user can
        // fix the errors and press OK again.
        if (hasErrors) {
            SubcoreErrorMessagesDialog errorMessagesDialog = new SubcoreErrorMessagesDialog(this, "PS PMC", errors, PAResourceOtoP.PsPmcDialog_RESOLVE_BELOW_ERROR);
            errorMessagesDialog.setCheckBackgroundProgressBar(false);
            errorMessagesDialog.showDialog();
            return;
        }

        // The listener is removed before closing so later GUI-update events no longer reach these
        // pages.
        HTclEventBroker.sharedInstance().removeAllListeners(this);
        super.onOK();
        
        String parameterInfo = m_dataModel.getDrcModel().getPsPmcUpdatedParameters();
        
        // An empty result leaves PS_PMC_CONFIG on the parent model unchanged.
        if(!parameterInfo.isEmpty()) {
            m_hipModel.setParamValue("PS_PMC_CONFIG", parameterInfo);   
        }
    }

    @Override
    public void onCancel() {
        HTclEventBroker.sharedInstance().removeAllListeners(this);
        super.onCancel();
    }

    @Override
    public void handleTclEvent(HTclEvent event) {
        // The event key carries the list of changed parameter names; each page refreshes against
        // it and the navigator's left panel is then redrawn. Other event types are ignored.
        RDITclEventType eventType = (RDITclEventType) event.getType();
        switch (eventType) {
        case PSPMC_UPDATE_GUI:
            StringVector changedParams = new StringVector(event.getKey());
            for (SubcoreBasePage basePage : m_pageList) {
                basePage.refreshPage(changedParams.toList());
            }
            m_navigatorPanel.refreshLeftPanel();
            break;
        default:
            break;
        }
    }

    @Override
    public void cleanup() {
        HTclEventBroker.sharedInstance().removeAllListeners(this);
        super.cleanup();
    }

    /**
     * Handles the pages that have no SLR. A name that matches none of them leaves the current page
     * unchanged, and expandNode then does nothing.
     */
    @Override
    public void showPage(String pageName, String nodeName) {
        if (pageName.equals(PsPmcBootConfigPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_bootConfigPage);
        } else if (pageName.equals(PsPmcPsPeripheralsPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_psPeripheralsPage);
        } else if (pageName.equals(PsPmcIoConfigPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_ioConfigPage);
        } else if (pageName.equals(PsPmcDebugPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_debugPage);
        } else if (pageName.equals(PsPmcClockingPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_clockingPage);
        } else if (pageName.equals(PsPmcPSPLInterfacesPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_psPlInterfacesPage);
        } else if (pageName.equals(PsPmcPowerPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_powerPage);
        }
        expandNode(pageName, nodeName);

    }

    /**
     * SLR-aware variant covering the NoC page under either of its names and the SysMon page; the
     * SLR number is passed only to expandNode.
     */
    @Override
    public void showPage(String pageName, String nodeName, int slrNumber) {
        if (pageName.equals(PsPmcNoCPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_noCPage);
        } else if (pageName.equals(PsPmcNoCPage.SECONDARY_PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_noCPage);
        } else if (pageName.equals(PsPmcSysMonPage.PAGE_NAME)) {
            m_navigatorPanel.setCurrentPage(m_sysmonPage);
        }
        expandNode(pageName, nodeName, slrNumber);
    }
    
    /**
     * Mirrors the name chain of the two-argument showPage, so a node is expanded only on the page
     * that was just selected.
     */
    private void expandNode(String pageName, String nodeName) {
        if (pageName.equals(PsPmcBootConfigPage.PAGE_NAME)) {
            m_bootConfigPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcPsPeripheralsPage.PAGE_NAME)) {
            m_psPeripheralsPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcIoConfigPage.PAGE_NAME)) {
            m_ioConfigPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcDebugPage.PAGE_NAME)) {
            m_debugPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcClockingPage.PAGE_NAME)) {
            m_clockingPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcPSPLInterfacesPage.PAGE_NAME)) {
            m_psPlInterfacesPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcPowerPage.PAGE_NAME)) {
            m_powerPage.expandNode(nodeName);
        }
    }
    
    /**
     * Mirrors the SLR-aware showPage chain and forwards the SLR number to the page so it can
     * expand that SLR's node.
     */
    private void expandNode(String pageName, String nodeName, int slrNumber) {
        if (pageName.equals(PsPmcNoCPage.PAGE_NAME)) {
            m_noCPage.expandNode(nodeName, slrNumber);
        } else if (pageName.equals(PsPmcNoCPage.SECONDARY_PAGE_NAME)) {
            m_noCPage.expandNode(nodeName, slrNumber);
        } else if (pageName.equals(PsPmcSysMonPage.PAGE_NAME)) {
            m_sysmonPage.expandNode(nodeName, slrNumber);
        }
    }
}
