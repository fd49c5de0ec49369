/*
 * Runs a dialog that edits the PS PMC and XRAM subcores of a hierarchical IP on configuration
 * pages built over a shared PsPmcDataModel, then writes the results back as PS_PMC_CONFIG and
 * XRAM_CONFIG. initData stores the subcore models in m_subcoreModels and registers the Tcl event
 * listener and the XRAM model listener. createActionContent builds the pages in a fixed order into
 * m_pageList, which then drives navigation, error checks in onOK, and refreshes from update and
 * handleTclEvent. cleanup removes both listeners on OK and on cancel. onOK closes the dialog only
 * once no page reports errors.
 */
package ui.data.coregen.xpegua.ipwidgets.hip;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcBDListener;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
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
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;
import ui.data.coregen.xpegua.ipwidgets.xram.XramConfigPage;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.core.cipship.SubcoreInfo;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.resource.PAResourceAtoD;
import ui.utils.HSystem;
import ui.utils.html.HtmlUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;

public class CustomizePsMultiCoreDialog extends BaseMsgDialog implements  HTclEventListener, PsPmcBDListener, HACGCJModel.HACGCJCustomizerListener {
  protected static final String SPACE_DELIMITER = " ";
  private HACGCJModel m_hipModel;
  private ArrayList<SubcoreInfo> m_subcoreInfoList;
  private Project m_project;
  /**
   * Passed to the PS PMC DRC model in initPsPmcData.
   */
  private boolean m_hasCPM5;
  /**
   * Maps SubcoreIPType.PS to the PS PMC DRC model and SubcoreIPType.XRAM to the XRAM
   * SubcoreCustomizerModel. Values are typed Object, so readers cast them.
   */
  private HashMap<SubcoreIPType, Object> m_subcoreModels;
  /**
   * Stays true unless a PS PMC subcore's DRC model cannot be obtained.
   */
  private boolean m_areSubcoresInitialised;
  
  private PsPmcNavigatorPanel m_navigatorPanel;
  private HTabbedPane m_tabbedPane;

  /**
   * Holds pages in creation order: the block diagram first unless in PL-only mode, then the order
   * fixed by createPages.
   */
  private ArrayList<SubcoreBasePage> m_pageList = new ArrayList<SubcoreBasePage>();
  
  private PsPmcDataModel m_dataModel;
  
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
  private XramConfigPage m_xramPage;

  public CustomizePsMultiCoreDialog(HACGCJModel hipModel,
          ArrayList<SubcoreInfo> subcoreInfoList, String title, Project project, boolean isCPM5) {
    super(null, title);
    m_hipModel = hipModel;
    m_subcoreInfoList = subcoreInfoList;
    m_project = project;
    m_hasCPM5 = isCPM5;
    // Starts true; initPsPmcData clears it when a DRC model is missing.
    m_areSubcoresInitialised = true; 
    initData();
    init();
    setCheckBackgroundProgressBar(false);
    setPreferredSize(SwingUtils.scaleSize(1200, 800));
  }
  
  private void initData() {
    m_subcoreModels = new HashMap<SubcoreGuiParameter.SubcoreIPType, Object>();
    for (SubcoreInfo subcoreInfo : m_subcoreInfoList) {
      // The VLNV is matched by substring. If several PS PMC subcores are listed, each call
      // replaces m_dataModel, so the last one is kept.
      if (subcoreInfo.getVlnv().contains("pspmc")) {
        initPsPmcData(subcoreInfo.getSubcoreCustomizerModel());
      } else if (subcoreInfo.getVlnv().contains("xram")) {
        m_subcoreModels.put(SubcoreIPType.XRAM, subcoreInfo.getSubcoreCustomizerModel());
        // Registers this dialog as the XRAM model's listener so update() refreshes all pages;
        // cleanup removes it.
        subcoreInfo.getSubcoreCustomizerModel().addListener(this);
      }
    }
  }
  
  private void initPsPmcData(SubcoreCustomizerModel subcoreCustomizerModel) {
    m_dataModel = new PsPmcDataModel(subcoreCustomizerModel, m_hipModel, subcoreCustomizerModel.getIPInst().getIPData().getVLNV().getName());
    if (m_dataModel == null || m_dataModel.getDrcModel() == null) {
      // On this path no PS entry is stored and no Tcl listener is registered, but m_dataModel
      // keeps the half-built model.
      HSystem.log("Could not initialize core.");
      m_areSubcoresInitialised = false;
    } else {
      m_subcoreModels.put(SubcoreIPType.PS, m_dataModel.getDrcModel());
      m_dataModel.getDrcModel().setCPM5Version(m_hasCPM5);
      m_dataModel.getDrcModel().setProject(m_project);
      HTclEventBroker broker = HTclEventBroker.sharedInstance();
      // PSPMC_UPDATE_GUI events reach handleTclEvent until cleanup removes every broker listener
      // of this dialog.
      broker.addListener(RDITclEventType.PSPMC_UPDATE_GUI, null, this);
    }
  }
  
  @Override
  protected String getInfoText() {
    return "Processing System, Platform Management Controller";
  }

  @Override
  protected Component createNavigationContent() {
    // No separate navigation area is used; navigation lives inside the PSPMC tab.
    return null;
  }

  @Override
  protected Component createActionContent() {
    m_tabbedPane = new HTabbedPane(SwingConstants.TOP, 1, false, PAResourceAtoD.CustomizePsMultiCoreDialog_TABBED_PANE);
    // In PL-only mode only the PSPMC tab is added, so the one-tab setting hides the tab strip.
    m_tabbedPane.setHideOneTab(true);
    HBorderUtils.addScrollPaneBorder(m_tabbedPane);
    if (HSystem.upgradeLookAndFeel()) {
      m_tabbedPane.setOpaque(false);
    }
    m_navigatorPanel = new PsPmcListNavigatorPanel();
    // Pages must exist before rebuildNavigatorPanel, which hands m_pageList to the navigator and
    // selects its first entry.
    createPages();
    rebuildNavigatorPanel();
    m_navigatorPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
    if (!isPlOnlyMode()) {
      m_tabbedPane.add("Block Diagram", m_blockDiagramPage);
    }
    m_tabbedPane.add("PSPMC", m_navigatorPanel);
    return m_tabbedPane;
  }
  
  

  private void createBlockDiagramPage() {
    // In PL-only mode no block diagram page is made, so the field stays null and setPageList is
    // skipped.
    if (!isPlOnlyMode()) {
      m_blockDiagramPage = new PsPmcBlockDiagramPage(m_dataModel);
      m_blockDiagramPage.addBDListener(this); 
      m_pageList.add(m_blockDiagramPage);
    }
    if (m_blockDiagramPage != null) {
      ((PsPmcBlockDiagramPage)m_blockDiagramPage).setPageList(m_pageList);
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
    m_pageList.add(m_noCPage);
  }

  private void createInterruptsPage() {
    if (!isPlOnlyMode()) {
      m_interruptsPage = new PsPmcInterruptsPage(m_dataModel);
      m_pageList.add(m_interruptsPage);
    }
  }
  
  private void createPowerPage() {
    m_powerPage = new PsPmcPowerPage(m_dataModel);
    m_pageList.add(m_powerPage);
  }
  
  private void createXramPage() {
    // The XRAM model comes from m_subcoreModels; no XRAM page is made if no XRAM subcore was listed.
    if (m_subcoreModels.get(SubcoreIPType.XRAM) == null) {
      return;
    }
    m_xramPage = new XramConfigPage(null, (SubcoreCustomizerModel)m_subcoreModels.get(SubcoreIPType.XRAM),
            m_hipModel, m_subcoreModels);
    m_pageList.add(m_xramPage);
  }

  /**
   * This order fixes the navigator order, the order of error messages in onOK and the first page
   * shown. Boot config is always added, so m_pageList is never empty when the navigator reads it.
   */
  private void createPages() {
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
    createXramPage();
  }

  public void rebuildNavigatorPanel() {
    m_navigatorPanel.addPages(getPages());
    // The first page is the block diagram normally, or boot config in PL-only mode.
    m_navigatorPanel.setCurrentPage(m_pageList.get(0));
  }

  public ArrayList<SubcoreBasePage> getPages() {
    return m_pageList;
  }
  
  public boolean areSubcoresInitialised() {
    return m_areSubcoresInitialised;
  }
  
  public boolean isPlOnlyMode() {
    // Without a PS PMC data model, as when only an XRAM subcore was listed, the dialog is treated
    // as not PL-only.
    if (m_dataModel != null) {
      return (m_dataModel.getDrcModel()).isPlOnlyMode();
    }
    return false;
  }

  @Override
  public void onOK() {
    boolean hasErrors = false;
    ArrayList<String> errors = new ArrayList<String>();
    // Each error from each page becomes one entry of the form "[PageName] message" with HTML
    // stripped, so "<b>Bad clock</b>" on a page named Clocking becomes "[Clocking] Bad clock".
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
    // With any error, the list is shown and the method returns before super.onOK, setParamValue
    // and cleanup, so the dialog stays open and nothing is written.
    if (hasErrors) {
      SubcoreErrorMessagesDialog errorMessagesDialog = new SubcoreErrorMessagesDialog(this, "PS PMC", errors,
                                                PAResourceAtoD.CustomizePsMultiCoreDialog_RESOLVE_BELOW_ERROR);
      errorMessagesDialog.setCheckBackgroundProgressBar(false);
      errorMessagesDialog.showDialog();
      return;
    }
    // Parameters are written only after super.onOK, and listeners are removed only after writing.
    super.onOK();
    setParamValue();
    cleanup();
  }

  public void setParamValue() {
    String parameterInfo = m_dataModel.getDrcModel().getPsPmcUpdatedParameters();
    // An empty change set leaves PS_PMC_CONFIG as it was. XRAM_CONFIG below is always written
    // when an XRAM subcore is present, even when empty.
    if (!parameterInfo.isEmpty()) {
      m_hipModel.setParamValue("PS_PMC_CONFIG", parameterInfo);
    }
    SubcoreCustomizerModel subcoreCustomizerModel = (SubcoreCustomizerModel) m_subcoreModels.get(SubcoreIPType.XRAM);
    if (subcoreCustomizerModel == null) {
      return;
    }
    // Builds XRAM_CONFIG as space-separated name and value pairs from every user parameter of the
    // XRAM component. Entries named after the IP component, or whose name contains
    // ASSOCIATED_BUSIF, are skipped. Example: A=1 and B=2 give "A 1 B 2 ", with a trailing space.
    HACGCVectorPairStrStr vectorPairStrStr = new HACGCVectorPairStrStr();
    subcoreCustomizerModel.getCustomizer().getComponent().getAllUserParamList(vectorPairStrStr, false);    
    String longValue = "";
    HACGCVectorPairStrStrItr changesItr = vectorPairStrStr.createIter();
    while (changesItr.hasNext()) {
      HACGCPairStrStr item = changesItr.next();
      if (item.getFirst().equals(subcoreCustomizerModel.getCustomizer().getIPComponentName()) || item.getFirst().contains("ASSOCIATED_BUSIF")) {
        continue;
      }
      longValue += item.getFirst() + SPACE_DELIMITER + item.getSecond() + SPACE_DELIMITER;
    }
    m_hipModel.setParamValue("XRAM_CONFIG", longValue); 
  }

  @Override
  public void onCancel() {
    // Listeners are detached before the base class handles the cancel.
    cleanup();
    super.onCancel();
  }

  @Override
  public void showPage(String pageName, String nodeName) {
    // The PSPMC tab is selected after the page switch because the navigator lives in that tab; the
    // node is expanded last.
    m_navigatorPanel.setCurrentPage(getPage(pageName));
    m_tabbedPane.selectTab("PSPMC");
    requestFocus(pageName, nodeName);
  }
  
  @Override
  public void showPage(String pageName, String nodeName, int slrNumber) {
    m_navigatorPanel.setCurrentPage(getPage(pageName));
    m_tabbedPane.selectTab("PSPMC");
    requestFocus(pageName, nodeName, slrNumber);
  }

  /**
   * An unknown page name falls back to the boot config page and never returns null.
   */
  public SubcoreBasePage getPage(String pageName) {
    for (SubcoreBasePage page : m_pageList) {
      if (pageName.equals(page.getPageName())) {
        return page;
      }
    }
    return m_bootConfigPage;
  }

  public void requestFocus(String pageName, String nodeName) {
    // Only these seven pages expand by node name. Any other page name is switched to but left
    // unexpanded.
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

  public void requestFocus(String pageName, String nodeName, int slrNumber) {
    // Only the NoC and SysMon pages take an SLR number; other names do nothing here.
    if (pageName.equals(PsPmcNoCPage.PAGE_NAME)) {
      m_noCPage.expandNode(nodeName, slrNumber);
    } else if (pageName.equals(PsPmcSysMonPage.PAGE_NAME)) {
      m_sysmonPage.expandNode(nodeName, slrNumber);
    }
  }
  
  @Override
  public void cleanup() {
    // Removes every broker listener this dialog registered, which is the PSPMC_UPDATE_GUI
    // subscription.
    HTclEventBroker.sharedInstance().removeAllListeners(this);
    SubcoreCustomizerModel xramModel = (SubcoreCustomizerModel) m_subcoreModels.get(SubcoreIPType.XRAM);
    if (xramModel != null) {
      xramModel.removeListener(this);
    }
  }

  @Override
  public void update(HACGCJModel model) {
    // Any XRAM model change refreshes all pages in full, then the navigator's left panel.
    for (SubcoreBasePage page : m_pageList) {
      page.refreshPage();
    }
    m_navigatorPanel.refreshLeftPanel();
  }

  @Override
  public void updateToolTip(HACGCJModel model) {}

  @Override
  public void handleTclEvent(HTclEvent event) {
    RDITclEventType eventType = (RDITclEventType) event.getType();
    switch (eventType) {
      case PSPMC_UPDATE_GUI:
        // The event key is turned into a StringVector of changed parameter names, and each page
        // refreshes against that list.
        StringVector changedParams = new StringVector(event.getKey());
        for (SubcoreBasePage basePage : m_pageList) {
          basePage.refreshPage(changedParams.toList());
        }
        if (!m_dataModel.getDrcModel().isPlOnlyMode() && m_blockDiagramPage != null) {
          m_blockDiagramPage.refreshPage(changedParams.toList());
        }
        m_navigatorPanel.refreshLeftPanel();
        break;
      // Other event types are ignored.
      default:
        break;
    }
  }
}
