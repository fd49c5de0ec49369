/*
 * Builds the customization panel for a processing-system IP whose configuration is split into
 * subcores, and writes the edited settings back into the IP model. The constructor sorts the given
 * subcores. The PS subcore and any MMI, SEIO or CPM6 companion are merged into one set of pages
 * shown in a navigator, while every other subcore becomes a tab holding a button that opens it
 * separately. The pages are kept in one ordered list that drives navigation, refresh, lookup by
 * name and validation. Refresh arrives either from Tcl events and model-change callbacks, or from
 * page refresh notifications when the hard-refresh flag is on. validateAndApply gathers the errors
 * from every page and, only if there are none, pushes the PS and companion parameter strings into
 * the HIP model.
 */
package ui.dlg.core.cipship.hybrid;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCJModel.HACGCJCustomizerListener;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.data.common.ParamMgr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcBDListener;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel.PSIPType;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcListNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcTreeNavigatorPanel;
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
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcorePageRefreshListener;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage0;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage1;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage10;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage11;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage2;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage3;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage4;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage5;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage6;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage7;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage8;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages.TestDataDrivenPSWizardPage9;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11AsuPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSBlockDiagramPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSBootConfigPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSNocPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSPLInterfacesPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSSysMonPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages.CPM6Controller0Page;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages.CPM6Controller1Page;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages.CPMBlockDiagramPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIDpdcPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIGpuPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIPcieControllerPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.PSMMIBlockDiagramPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.seio.pages.SEIOPcieControllerPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.seio.pages.SEIOPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLBootConfigPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLClockingPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLCmnPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDataModel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLInterruptsPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLMiscPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLNocPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLPSPLInterfacesPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLSysMonPage;
import ui.data.coregen.xpegua.perseus.PerseusSubcorePanel;
import ui.data.coregen.xpegua.perseus.PerseusTestRunner;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.core.cipship.hybrid.CustomizePSHybridDialog.SubcoreInfo;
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
import ui.utils.swing.button.HButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.ProjectTab;

/**
 * Swing panel that is at once a Tcl event listener, block-diagram listener, HIP model listener,
 * test-runner target and page refresh listener. Which of these callbacks actually do any work
 * depends on ParamMgr flags checked inside each of them.
 */
public class CustomizePSHybridPanel extends HPanel
        implements HTclEventListener,
                PsPmcBDListener,
                HACGCJCustomizerListener,
                PerseusSubcorePanel,
                SubcorePageRefreshListener {

    /**
     * Models handed to the merged pages, keyed by subcore type. The PS key holds the DRC model and
     * a companion key holds its SubcoreCustomizerModel. Stays null unless the PS IP type enables
     * at least one companion in the wizard.
     */
    private HashMap<SubcoreIPType, Object> m_subcoreModels;
    /**
     * Set only when a subcore named exactly "MMI_CONFIG" is passed in; the SEIO and CPM6 fields
     * below follow the same rule with their own names.
     */
    private SubcoreInfo m_mmiSubCore;
    private SubcoreInfo m_seioSubCore;
    private SubcoreInfo m_cpm6SubCore;
    private CustomizePSHybridHelper m_psHybridHelper;
    private HACGCJModel m_hipModel;

    /**
     * Created by addPsContent before the pages, because some page constructors receive it.
     */
    private PsPmcNavigatorPanel m_navigatorPanel;
    /**
     * Every page that was built, in the order createPages adds them; this order is the navigator
     * order, and the first entry is the page selected on the first build.
     */
    private ArrayList<SubcoreBasePage> m_pageList;
    private Project m_project;

    /**
     * Starts true in the constructor and is cleared only when the PS subcore has no usable data
     * model or DRC model.
     */
    private boolean m_areSubcoresInitialised;

    /**
     * PS data model taken from the PS subcore; most create methods branch on its flags, such as
     * isPsWizIP, isHamilton and isLhotse.
     */
    private PSXLDataModel m_dataModel;
    /**
     * Each page field below stays null when its create method decides the page does not apply,
     * which is why requestFocus checks every field before use.
     */
    private PsPmcBlockDiagramPage m_blockDiagramPage;
    private SubcoreBasePage m_bootConfigPage;
    private SubcoreBasePage m_psPeripheralsPage;
    private SubcoreBasePage m_ioConfigPage;
    private SubcoreBasePage m_debugPage;
    private SubcoreBasePage m_clockingPage;
    private PsPmcBasePage m_xilSemPage;
    private PsPmcBasePage m_sysmonPage;
    private PsPmcBasePage m_glitchPage;
    private PsPmcBasePage m_tamperPage;
    private SubcoreBasePage m_psPlInterfacesPage;
    private SubcoreBasePage m_noCPage;
    private SubcoreBasePage m_interruptsPage;
    private PsPmcBasePage m_powerPage;
    private SubcoreBasePage m_cmnPage;
    private PsPmcBasePage m_miscPage;
    private SubcoreBasePage m_asuPage;

    /**
     * Test pages are built only in the JSON test-page mode checked in
     * createTestDataDrivenPSWizardPages.
     */
    private TestDataDrivenPSWizardPage0 m_testPage0;
    private TestDataDrivenPSWizardPage1 m_testPage1;
    private TestDataDrivenPSWizardPage2 m_testPage2;
    private TestDataDrivenPSWizardPage3 m_testPage3;
    private TestDataDrivenPSWizardPage4 m_testPage4;
    private TestDataDrivenPSWizardPage5 m_testPage5;
    private TestDataDrivenPSWizardPage6 m_testPage6;
    private TestDataDrivenPSWizardPage7 m_testPage7;
    private TestDataDrivenPSWizardPage8 m_testPage8;
    private TestDataDrivenPSWizardPage9 m_testPage9;
    private TestDataDrivenPSWizardPage10 m_testPage10;
    private TestDataDrivenPSWizardPage11 m_testPage11;

    /**
     * Companion pages are built only when the matching subcore is merged into the PS wizard.
     */
    private SubcoreXguiBasePage m_mmiPeripheralsPage;
    private SubcoreXguiBasePage m_mmiPcieController0Page;
    private SubcoreXguiBasePage m_mmiPcieController1Page;
    private SubcoreXguiBasePage m_mmiGpuPage;
    private SubcoreXguiBasePage m_mmiDpDcPage;

    private SubcoreXguiBasePage m_seioPeripheralsPage;
    private SubcoreXguiBasePage m_seioPcieControllerPage;

    private SubcoreXguiBasePage m_cpm6Controller0Page;
    private SubcoreXguiBasePage m_cpm6Controller1Page;

    /**
     * The flag is set to true before initSubcores runs, because that method may clear it on
     * failure. Listeners are registered only for a successful setup. The HIP model listener is
     * added only when the PS IP type uses cross configuration, which makes update() refresh the
     * pages whenever the model changes.
     */
    public CustomizePSHybridPanel(
            ProjectTab projectTab, HACGCJModel hipModel, ArrayList<SubcoreInfo> subcoreInfos) {
        super(new BorderLayout());
        m_project = projectTab.getProject();
        m_psHybridHelper = new CustomizePSHybridHelper(this, projectTab, hipModel);
        m_hipModel = hipModel;
        m_areSubcoresInitialised = true;
        initSubcores(subcoreInfos);

        if (m_areSubcoresInitialised) {
            if (m_dataModel != null
                    && SubcoreUtils.isCrossConfigurationEnabled(
                            m_dataModel.getDrcModel().getPSIPType())) {
                m_hipModel.addListener(this);
            }
            HTclEventBroker broker = HTclEventBroker.sharedInstance();
            broker.addListener(RDITclEventType.PSPMC_UPDATE_GUI, null, this);
        }
        // Runs after all setup, so the test runner sees a fully built panel.
        if (ParamMgr.isEnablePerseus()) {
            PerseusTestRunner.runNextTestOrGenTests(this);
        }
    }

    /**
     * Sorts the subcores and lays out the panel. The PS check comes first; exact names pick out
     * the companions, and any other subcore gets a placeholder tab. What is added to the panel
     * then depends on whether a PS subcore exists, whether its IP type merges companions, and how
     * many subcores there are.
     */
    private void initSubcores(ArrayList<SubcoreInfo> subcoreInfos) {
        HTabbedPane subcoreTabbedPane =
                new HTabbedPane(
                        JTabbedPane.TOP,
                        JTabbedPane.SCROLL_TAB_LAYOUT,
                        false,
                        PAResourceAtoD.CustomizePSHybridPanel_TABBED_PANE);
        HBorderUtils.addScrollPaneBorder(subcoreTabbedPane);

        HashMap<SubcoreIPType, SubcoreInfo> subcoresMap = new HashMap<>();

        for (SubcoreInfo subcoreInfo : subcoreInfos) {
            String subcoreName = subcoreInfo.getName();
            // PS detection is delegated to the helper, while the three companions are matched by
            // their literal subcore names.
            if (m_psHybridHelper.isPsSubCore(subcoreName)) {
                subcoresMap.put(SubcoreIPType.PS, subcoreInfo);
            } else if (subcoreName.equals("MMI_CONFIG")) {
                m_mmiSubCore = subcoreInfo;
                subcoresMap.put(SubcoreIPType.MMI, subcoreInfo);
            } else if (subcoreName.equals("SEIO_CONFIG")) {
                m_seioSubCore = subcoreInfo;
                subcoresMap.put(SubcoreIPType.SEIO, subcoreInfo);
            } else if (subcoreName.equals("CPM6_CONFIG")) {
                m_cpm6SubCore = subcoreInfo;
                subcoresMap.put(SubcoreIPType.CPM6, subcoreInfo);
            } else {
                // The listener keeps its own subcoreInfo, so each button opens the subcore its tab
                // was built for.
                ActionListener actionListener =
                        new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                m_psHybridHelper.openSubCore(subcoreInfo);
                            }
                        };

                HPanel textPanel = new HPanel(new BorderLayout());
                HLabel text = new HLabel("Click to configure " + subcoreInfo.getDisplayName());
                text.setHorizontalAlignment(SwingConstants.CENTER);
                text.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
                textPanel.add(text, BorderLayout.CENTER);
                // Only the top inset is scaled to the display; the bottom inset of 20 is left as a
                // raw pixel value.
                textPanel.setBorder(
                        BorderFactory.createEmptyBorder(
                                SwingUtils.scaleSize(100f), 0, 20, 0)); // top, left, bottom, right

                HButton subcoreButton =
                        m_psHybridHelper.getSubcoreButton(
                                subcoreInfo, PAResourceAtoD.CustomizePSHybridPanel_SUBCORE_BUTTON, actionListener);

                GridPanel gp = new GridPanel(false);
                gp.addComponent(0, 0, subcoreButton, false);

                JPanel panel = new JPanel(new BorderLayout(10, 10));
                panel.add(textPanel, BorderLayout.NORTH);
                panel.add(gp, BorderLayout.CENTER);
                subcoreTabbedPane.addTab(subcoreInfo.getDisplayName(), panel);
            }
        }

        // If PS subcore exists in Wiz IP
        if (subcoresMap.containsKey(SubcoreIPType.PS)) {
            // The helper is given every recognised subcore (PS plus companions), not the
            // placeholder ones.
            m_psHybridHelper.configureSubcores(new ArrayList<>(subcoresMap.values()));
            m_dataModel = (PSXLDataModel) subcoresMap.get(SubcoreIPType.PS).getDataModel();
            if (m_dataModel != null && m_dataModel.getDrcModel() != null) {
                // When the PS IP type allows any companion in the wizard, a model map is built and
                // the pages are shown directly in the panel center instead of in a tab.
                if (SubcoreUtils.isEnableMmiInPsWizard(m_dataModel.getDrcModel().getPSIPType())
                        || SubcoreUtils.isEnableSeioInPsWizard(m_dataModel.getDrcModel().getPSIPType())
                        || SubcoreUtils.isEnableCpm6InPsWizard(m_dataModel.getDrcModel().getPSIPType())) {

                    m_subcoreModels = new HashMap<SubcoreIPType, Object>();
                    m_subcoreModels.put(SubcoreIPType.PS, m_dataModel.getDrcModel());

                    // Only one companion is merged, checked in the order MMI, SEIO, CPM6; the
                    // first one whose VLNV enables it wins.
                    if (isEnableHomogeneousPsWizardForMmiSubcore()) {
                        m_subcoreModels.put(SubcoreIPType.MMI, m_mmiSubCore.getSubcoreCustomizerModel());

                        // Without cross configuration the MMI model must be watched directly, so
                        // that its changes still reach update().
                        if (!SubcoreUtils.isCrossConfigurationEnabled(SubcoreIPType.MMI)) {
                            m_mmiSubCore.getSubcoreCustomizerModel().addListener(this);
                        }

                    } else if (isEnableHomogeneousPsWizardForSeioSubcore()) {
                        // The value passed here is always true, since this branch is reached only
                        // when the SEIO check holds.
                        m_dataModel.setIsSeio(isEnableHomogeneousPsWizardForSeioSubcore());
                        m_subcoreModels.put(SubcoreIPType.SEIO, m_seioSubCore.getSubcoreCustomizerModel());
                    } else if (isEnableHomogeneousPsWizardForCpm6Subcore()) {
                        m_subcoreModels.put(SubcoreIPType.CPM6, m_cpm6SubCore.getSubcoreCustomizerModel());
                    }
                    add(addPsContent(), BorderLayout.CENTER);
                } else {
                    // A lone PS subcore fills the panel with no tabs at all.
                    if (subcoreInfos.size() == 1) {
                        add(addPsContent(), BorderLayout.CENTER);
                    } else {
                        // The tab label is "PSX PMCX" only for a PSX model that is not a PS wizard
                        // IP. For example, isPSXModel true with isPsWizIP false gives "PSX PMCX",
                        // and any other pair gives "PS PMC".
                        String coreName =
                                (m_dataModel.getDrcModel().isPSXModel() && !m_dataModel.isPsWizIP())
                                        ? "PSX PMCX"
                                        : "PS PMC";
                        // Inserted at index 0 and selected, so the PS pages open in front of the
                        // placeholder tabs.
                        subcoreTabbedPane.insertTab(
                                coreName,
                                null,
                                addPsContent(),
                                0,
                                PAResourceAtoD.CustomizePSHybridPanel_CORE_NAME_TABBED_PANE);
                        subcoreTabbedPane.setSelectedIndex(0);
                    }
                }
            } else {
                // Without a DRC model none of the pages can be built, so the failure is logged and
                // the flag keeps the constructor from registering listeners.
                HSystem.log(
                        "Could not initialize core "
                                + subcoresMap.get(SubcoreIPType.PS).getName()
                                + ".");
                m_areSubcoresInitialised = false;
            }
        }

        // The tabbed pane is added only when it has two or more tabs. With zero or one tab it is
        // not added.
        if (subcoreTabbedPane.getTabCount() > 1) {
            add(subcoreTabbedPane, BorderLayout.CENTER);
        }
    }

    /**
     * True only when an MMI subcore was passed in and its VLNV allows MMI inside the PS wizard.
     * The two helpers below apply the same test to SEIO and CPM6.
     */
    private boolean isEnableHomogeneousPsWizardForMmiSubcore() {
        return m_mmiSubCore != null
                && SubcoreUtils.isEnableMmiInPsWizard(m_mmiSubCore.getVlnv());
    }

    private boolean isEnableHomogeneousPsWizardForSeioSubcore() {
        return m_seioSubCore != null
                && SubcoreUtils.isEnableSeioInPsWizard(m_seioSubCore.getVlnv());
    }

    private boolean isEnableHomogeneousPsWizardForCpm6Subcore() {
        return m_cpm6SubCore != null
                && SubcoreUtils.isEnableCpm6InPsWizard(m_cpm6SubCore.getVlnv());
    }

    /**
     * A tree navigator is used when any companion is merged, and a flat list otherwise. The
     * navigator must exist before createPages because some pages take it as an argument. Listeners
     * and the navigator contents need the finished page list, so the three calls must stay in this
     * order.
     */
    private JComponent addPsContent() {

        if (isEnableHomogeneousPsWizardForMmiSubcore()
                || isEnableHomogeneousPsWizardForSeioSubcore()
                || isEnableHomogeneousPsWizardForCpm6Subcore()) {
            m_navigatorPanel = new PsPmcTreeNavigatorPanel();
        } else {
            m_navigatorPanel = new PsPmcListNavigatorPanel();
        }
        createPages();
        addPageRefreshListeners();
        rebuildNavigatorPanel();
        m_navigatorPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        return m_navigatorPanel;
    }

    /**
     * Clears the temporary IP instance of the PS subcore, if present.
     */
    public void clearTempIpInst(ArrayList<SubcoreInfo> subcoreInfos) {
        for (SubcoreInfo subcoreInfo : subcoreInfos) {
            String subcoreName = subcoreInfo.getName();
            if (m_psHybridHelper.isPsSubCore(subcoreName)) {
                m_psHybridHelper.clearTempIPInst(subcoreInfo);
                break;
            }
        }
    }

    /**
     * At most one block diagram variant is built, checked in order: PS wizard IP on Lhotse, then
     * merged MMI, then merged CPM6 with the in-development feature flag. In every other case no
     * block diagram page exists and the field stays null.
     */
    private void createBlockDiagramPage() {
        if (m_dataModel.isPsWizIP() && m_dataModel.isLhotse()) {
            m_blockDiagramPage = new PSBlockDiagramPage(m_dataModel, 0);
            m_blockDiagramPage.addBDListener(this);
            m_pageList.add(m_blockDiagramPage);
        } else if (isEnableHomogeneousPsWizardForMmiSubcore()) {
            m_blockDiagramPage = new PSMMIBlockDiagramPage(m_dataModel);
            m_blockDiagramPage.addBDListener(this);
            m_pageList.add(m_blockDiagramPage);
        } else if (ParamMgr.sharedInstance().isEnablePsWizardFeatureInDevelopment()
                && isEnableHomogeneousPsWizardForCpm6Subcore()) {
            m_blockDiagramPage = new CPMBlockDiagramPage(m_dataModel);
            m_blockDiagramPage.addBDListener(this);
            m_pageList.add(m_blockDiagramPage);
        }
    }

    /**
     * Merged CPM6 under a PS wizard IP, and merged MMI or SEIO otherwise, get the variant built
     * from the model map, the parameters and the HIP model. All other cases use the single data
     * model. Only the plain PSXL variant has its page name set here.
     */
    private void createBootConfigPage() {
        if (m_dataModel.isPsWizIP()) {
            if (isEnableHomogeneousPsWizardForCpm6Subcore()) {
                m_bootConfigPage = new PSBootConfigPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
            } else {
                m_bootConfigPage = new PSBootConfigPage(m_dataModel);
            }
        } else if (isEnableHomogeneousPsWizardForMmiSubcore()
                || isEnableHomogeneousPsWizardForSeioSubcore()) {
            m_bootConfigPage = new PSXLBootConfigPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
        } else {
            m_bootConfigPage = new PSXLBootConfigPage(m_dataModel);
            m_bootConfigPage.setPageName(PSXLBootConfigPage.PAGE_NAME);
        }
        m_pageList.add(m_bootConfigPage);
    }

    /**
     * Runs first in createPages, so any test pages lead the list and the first of them becomes the
     * initially selected page. Both ParamMgr's test-page flag and the HSystem check must hold. The
     * narrower flag then chooses between page 0 alone and all twelve pages.
     */
    private void createTestDataDrivenPSWizardPages() {
        if (ParamMgr.isEnablePsWizardJsonTestPage() && HSystem.devesh()) {

            if (ParamMgr.isEnablePsWizardGuiJsonDrivenOnlyForTestPage()) {
                m_testPage0 = new TestDataDrivenPSWizardPage0(m_dataModel);
                m_pageList.add(m_testPage0);
            } else {

                m_testPage0 = new TestDataDrivenPSWizardPage0(m_dataModel);
                m_testPage1 = new TestDataDrivenPSWizardPage1(m_dataModel);
                m_testPage2 = new TestDataDrivenPSWizardPage2(m_dataModel);
                m_testPage3 = new TestDataDrivenPSWizardPage3(m_dataModel);
                m_testPage4 = new TestDataDrivenPSWizardPage4(m_dataModel);
                m_testPage5 = new TestDataDrivenPSWizardPage5(m_dataModel);
                m_testPage6 = new TestDataDrivenPSWizardPage6(m_dataModel);
                m_testPage7 = new TestDataDrivenPSWizardPage7(m_dataModel);
                m_testPage8 = new TestDataDrivenPSWizardPage8(m_dataModel);
                m_testPage9 = new TestDataDrivenPSWizardPage9(m_dataModel);
                m_testPage10 = new TestDataDrivenPSWizardPage10(m_dataModel);
                m_testPage11 = new TestDataDrivenPSWizardPage11(m_dataModel);

                m_pageList.add(m_testPage0);
                m_pageList.add(m_testPage1);
                m_pageList.add(m_testPage2);
                m_pageList.add(m_testPage3);
                m_pageList.add(m_testPage4);
                m_pageList.add(m_testPage5);
                m_pageList.add(m_testPage6);
                m_pageList.add(m_testPage7);
                m_pageList.add(m_testPage8);
                m_pageList.add(m_testPage9);
                m_pageList.add(m_testPage10);
                m_pageList.add(m_testPage11);
            }
        }
    }

    /**
     * For a non-wizard IP the PSXL page is used. It is renamed to its PAGE_NAME constant only when
     * MMI or SEIO is merged, and that name is one of the two that requestFocus accepts for this
     * page.
     */
    private void createPsPeripheralsPage() {
        if (m_dataModel.isPsWizIP()) {
            if (isEnableHomogeneousPsWizardForCpm6Subcore()) {
                m_psPeripheralsPage =
                        new PSPeripheralsPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
            } else {
                m_psPeripheralsPage = new PSPeripheralsPage(m_dataModel);
            }
        } else {
            m_psPeripheralsPage = new PSXLPeripheralsPage(m_dataModel);

            if (isEnableHomogeneousPsWizardForMmiSubcore()
                    || isEnableHomogeneousPsWizardForSeioSubcore()) {
                m_psPeripheralsPage.setPageName(PSXLPeripheralsPage.PAGE_NAME);
            }
        }
        m_pageList.add(m_psPeripheralsPage);
    }

    /**
     * Both controller pages get null as their first argument and read the CPM6 customizer model
     * from m_subcoreModels.
     */
    private void createCpm6ControllerPages() {
        if (isEnableHomogeneousPsWizardForCpm6Subcore()){

            m_cpm6Controller0Page =
                    new CPM6Controller0Page(null, getCPM6SubcoreCustomizerModel(), m_hipModel, m_subcoreModels);
            m_cpm6Controller1Page =
                    new CPM6Controller1Page(null, getCPM6SubcoreCustomizerModel(), m_hipModel, m_subcoreModels);

            m_pageList.add(m_cpm6Controller0Page);
            m_pageList.add(m_cpm6Controller1Page);
        }
            
    }


    /**
     * The model-map variant is chosen whenever any companion is merged, regardless of the wizard
     * flag.
     */
    private void createIoConfigPage() {
        if (isEnableHomogeneousPsWizardForCpm6Subcore() || isEnableHomogeneousPsWizardForMmiSubcore() ||
            isEnableHomogeneousPsWizardForSeioSubcore() ) {
            m_ioConfigPage = new PsPmcIoConfigPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
        } else {
            m_ioConfigPage = new PsPmcIoConfigPage(m_dataModel);
        }
        m_pageList.add(m_ioConfigPage);
    }

    /**
     * The wizard-IP and Hamilton check comes first, so a merged MMI or SEIO on such a model still
     * gets the plain page. Only the merged variant receives the navigator panel.
     */
    private void createDebugPage() {
        if (m_dataModel.isPsWizIP() || m_dataModel.isHamilton()) {
            m_debugPage = new PsPmcDebugPage(m_dataModel);
            m_pageList.add(m_debugPage);
        } else if (isEnableHomogeneousPsWizardForMmiSubcore() || isEnableHomogeneousPsWizardForSeioSubcore()
                   ){
            m_debugPage = new PsPmcDebugPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel, m_navigatorPanel);
            m_pageList.add(m_debugPage);
        } else {
            m_debugPage = new PsPmcDebugPage(m_dataModel);
            m_pageList.add(m_debugPage);
        }
        
    }

    /**
     * A PS wizard IP uses the PsPmc clocking page; the PSXL page is used otherwise, built from the
     * model map when MMI or SEIO is merged.
     */
    private void createClockingPage() {
        if (m_dataModel.isPsWizIP()) {
            m_clockingPage = new PsPmcClockingPage(m_dataModel);
        } else if (isEnableHomogeneousPsWizardForMmiSubcore()
                || isEnableHomogeneousPsWizardForSeioSubcore()) {
            m_clockingPage = new PSXLClockingPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
        } else {
            m_clockingPage = new PSXLClockingPage(m_dataModel);
        }
        m_pageList.add(m_clockingPage);
    }

    /**
     * Omitted only when CPM6 is merged.
     */
    private void createXilSemPage() {
        if (!isEnableHomogeneousPsWizardForCpm6Subcore()) {
            m_xilSemPage = new PsPmcXilSemLibConfiguration(m_dataModel);
            m_pageList.add(m_xilSemPage);
    }
    }

    /**
     * Skipped entirely for a merged CPM6. Otherwise the PSXL variant is used when the model is
     * neither a PS wizard IP nor Hamilton, and the PS variant is used in every other case.
     */
    private void createSysmonPage() {
        if (isEnableHomogeneousPsWizardForCpm6Subcore()){
            return;
        }
        if ((!m_dataModel.isPsWizIP()) && (!m_dataModel.isHamilton())) {
            m_sysmonPage = new PSXLSysMonPage(m_dataModel);
            m_pageList.add(m_sysmonPage);
        } else {
            m_sysmonPage = new PSSysMonPage(m_dataModel);
            m_pageList.add(m_sysmonPage);
        }
    }

    /**
     * Any non-wizard IP, Hamilton or Lhotse model always gets the page. A PS wizard IP that is
     * none of these gets it only when the "ps.enableGlitchConfig" setting is true and no CPM6 is
     * merged. For example, a plain wizard IP with the setting unset gets no page.
     */
    private void createGlitchPage() {
        if ((m_dataModel.isPsWizIP() &&
                ParamMgr.sharedInstance().getValueAsBoolIfExists("ps.enableGlitchConfig") && !isEnableHomogeneousPsWizardForCpm6Subcore()) ||
                m_dataModel.isHamilton() || m_dataModel.isLhotse() ||
                !m_dataModel.isPsWizIP()) {
            m_glitchPage = new PsPmcDeviceSecurityPage(m_dataModel);
            m_pageList.add(m_glitchPage);
        }
    }

    /**
     * Built for every configuration.
     */
    private void createTamperPage() {
        m_tamperPage = new PsPmcTamperPage(m_dataModel);
        m_pageList.add(m_tamperPage);
    }

    /**
     * A merged CPM6 is checked before the wizard flag, so it wins even for a PS wizard IP. The
     * PSXL page takes its displayed name from the DRC model's text lookup.
     */
    private void createPsPlInterfacesPage() {
        if (isEnableHomogeneousPsWizardForCpm6Subcore()){
            m_psPlInterfacesPage = new PSPLInterfacesPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
        } else if (m_dataModel.isPsWizIP()) {
            m_psPlInterfacesPage = new PSPLInterfacesPage(m_dataModel);
        } else {
            m_psPlInterfacesPage = new PSXLPSPLInterfacesPage(m_dataModel);
            m_psPlInterfacesPage.setPageName(
                    m_dataModel.getDrcModel().getPsPmcText(PSXLPSPLInterfacesPage.PAGE_NAME));
        }
        m_pageList.add(m_psPlInterfacesPage);
    }

    /**
     * Same precedence as the PS-PL interfaces page. The MMI/SEIO branch comes after the wizard
     * check, so a wizard IP with MMI merged still gets the plain wizard NoC page.
     */
    private void createNoCPage() {
        if (isEnableHomogeneousPsWizardForCpm6Subcore()){
            m_noCPage = new PSNocPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel); 
        } else if (m_dataModel.isPsWizIP()) {
            m_noCPage = new PSNocPage(m_dataModel);
        } else if (isEnableHomogeneousPsWizardForMmiSubcore()
                || isEnableHomogeneousPsWizardForSeioSubcore()) {
            m_noCPage = new PSXLNocPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
            m_noCPage.setPageName(m_dataModel.getDrcModel().getPsPmcText(PSXLNocPage.PAGE_NAME));
        } else {
            m_noCPage = new PSXLNocPage(m_dataModel);
            m_noCPage.setPageName(m_dataModel.getDrcModel().getPsPmcText(PSXLNocPage.PAGE_NAME));
        }
        m_pageList.add(m_noCPage);
    }
    

    /**
     * Order of checks: merged CPM6, then PS wizard IP, then merged MMI or SEIO, then plain PSXL,
     * which alone is renamed to its PAGE_NAME constant.
     */
    private void createInterruptsPage() {
        if (isEnableHomogeneousPsWizardForCpm6Subcore()){
            
            m_interruptsPage = new PsPmcInterruptsPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
        } else  if (m_dataModel.isPsWizIP()) {
            m_interruptsPage = new PsPmcInterruptsPage(m_dataModel);
        } else if (isEnableHomogeneousPsWizardForMmiSubcore()
                || isEnableHomogeneousPsWizardForSeioSubcore()) {
            m_interruptsPage = new PSXLInterruptsPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
        } else {
            m_interruptsPage = new PSXLInterruptsPage(m_dataModel);
            m_interruptsPage.setPageName(PSXLInterruptsPage.PAGE_NAME);
        }

        m_pageList.add(m_interruptsPage);
    }

    /**
     * Built only for Lhotse models or when the PS IP type is PSXWIZ.
     */
    private void createPowerPage() {
        if (m_dataModel.isLhotse() || m_dataModel.getDrcModel().getPSIPType().equals(PSIPType.PSXWIZ)) {
            m_powerPage = new PsPmcPowerPage(m_dataModel);
            m_pageList.add(m_powerPage);
        }
    }

    /**
     * The PCIe controller page is given the peripherals page's name, so the peripherals page must
     * be built first.
     */
    private void createSeioPages() {
       if(isEnableHomogeneousPsWizardForSeioSubcore()) {

    	m_seioPeripheralsPage = new SEIOPeripheralsPage(null, getSEIOSubcoreCustomizerModel(), m_hipModel, m_navigatorPanel, m_subcoreModels);
    	m_seioPcieControllerPage = new SEIOPcieControllerPage(m_seioPeripheralsPage.getPageName(), getSEIOSubcoreCustomizerModel(), m_hipModel, m_subcoreModels);
    	   
    	m_pageList.add(m_seioPeripheralsPage);
    	m_pageList.add(m_seioPcieControllerPage);
    	   
       }
    }

    /**
     * Built for a PSX wizard DRC model or when MMI or SEIO is merged.
     */
    private void createMiscPage() {
        if (m_dataModel.getDrcModel().isPsxWiz()
                || isEnableHomogeneousPsWizardForMmiSubcore()
                || isEnableHomogeneousPsWizardForSeioSubcore()) {
            m_miscPage = new PSXLMiscPage(m_dataModel);
            m_pageList.add(m_miscPage);
        }
    }

    /**
     * The two PCIe controller pages share one class and differ only by the literal names "PCIE
     * Controller 0" and "PCIE Controller 1". requestFocus matches the same literals, so renaming
     * one requires changing the other. Three of the MMI pages are given the peripherals page's
     * name, so that page is built first.
     */
    private void createMmiPages() {
        if (isEnableHomogeneousPsWizardForMmiSubcore()) {

            m_mmiPeripheralsPage =
                    new MMIPeripheralsPage(
                            null, getMMISubcoreCustomizerModel(), m_hipModel, m_navigatorPanel, m_subcoreModels);
            m_mmiPcieController0Page =
                    new MMIPcieControllerPage(
                            "PCIE Controller 0",
                            m_mmiPeripheralsPage.getPageName(),
                            getMMISubcoreCustomizerModel(),
                            m_hipModel,
                            m_subcoreModels);
            m_mmiPcieController1Page =
                    new MMIPcieControllerPage(
                            "PCIE Controller 1",
                            m_mmiPeripheralsPage.getPageName(),
                            getMMISubcoreCustomizerModel(),
                            m_hipModel,
                            m_subcoreModels);
            m_mmiGpuPage = new MMIGpuPage(null, getMMISubcoreCustomizerModel(), m_hipModel, m_subcoreModels);
            m_mmiDpDcPage =
                    new MMIDpdcPage(
                            m_mmiPeripheralsPage.getPageName(),
                            getMMISubcoreCustomizerModel(),
                            m_hipModel,
                            m_subcoreModels);

            m_pageList.add(m_mmiPeripheralsPage);
            m_pageList.add(m_mmiPcieController0Page);
            m_pageList.add(m_mmiPcieController1Page);
            m_pageList.add(m_mmiGpuPage);
            m_pageList.add(m_mmiDpDcPage);
        }
    }

    /**
     * With MMI or SEIO merged the page uses the model map. Otherwise only non-wizard IPs get it.
     */
    private void createCmnPage() {
        if (isEnableHomogeneousPsWizardForMmiSubcore()
                || isEnableHomogeneousPsWizardForSeioSubcore()) {
            m_cmnPage = new PSXLCmnPage(m_subcoreModels, m_dataModel.getParameters(),m_hipModel);
            m_pageList.add(m_cmnPage);
        } else {
            if (!m_dataModel.isPsWizIP()) {
                m_cmnPage = new PSXLCmnPage(m_dataModel);
                m_pageList.add(m_cmnPage);
            }
        }
    }
    
    /**
     * Built only when MMI or SEIO is merged.
     */
    private void createAsuPage() {
        if (isEnableHomogeneousPsWizardForMmiSubcore()
                || isEnableHomogeneousPsWizardForSeioSubcore()) {
            m_asuPage = new PS11AsuPage(m_dataModel);
            m_pageList.add(m_asuPage);
        } 
    }

    /**
     * Starts a fresh list, then the call order fixes the navigator order. The boot-config,
     * peripherals, IO, debug, clocking, tamper, PS-PL, NoC and interrupts pages are built in every
     * configuration, so the list is never empty afterwards.
     */
    private void createPages() {

        m_pageList = new ArrayList<SubcoreBasePage>();

        createTestDataDrivenPSWizardPages();

        createBlockDiagramPage();
        createBootConfigPage();
        createPsPeripheralsPage();
        createCpm6ControllerPages();
        createMmiPages();
        createSeioPages();
        createIoConfigPage();
        createDebugPage();
        createClockingPage();
        createXilSemPage();
        createSysmonPage();
        createGlitchPage();
        createTamperPage();
        createPsPlInterfacesPage();
        createNoCPage();
        createCmnPage();
        createInterruptsPage();
        createPowerPage();
        createAsuPage();
        createMiscPage();
    }

    /**
     * Casts the Object stored under the MMI key; returns null when there is no entry. The SEIO and
     * CPM6 getters below work the same way.
     */
    private SubcoreCustomizerModel getMMISubcoreCustomizerModel() {
        return (SubcoreCustomizerModel) m_subcoreModels.get(SubcoreIPType.MMI);
    }

    private SubcoreCustomizerModel getSEIOSubcoreCustomizerModel() {
        return (SubcoreCustomizerModel) m_subcoreModels.get(SubcoreIPType.SEIO);
    }
    
    private SubcoreCustomizerModel getCPM6SubcoreCustomizerModel() {
        return (SubcoreCustomizerModel) m_subcoreModels.get(SubcoreIPType.CPM6);
    }

    /**
     * Remembers the current selection, reloads all pages, selects the first page, and then
     * restores the earlier selection if there was one. On the first build nothing is selected yet,
     * so the first page stays selected. On later rebuilds the user stays on the page they were
     * viewing.
     */
    public void rebuildNavigatorPanel() {
        SubcoreBasePage currentPage = m_navigatorPanel.getCurrentPage();
        m_navigatorPanel.addPages(getPages());
        m_navigatorPanel.setCurrentPage(m_pageList.get(0));

        if (currentPage != null) {
            m_navigatorPanel.setCurrentPage(currentPage);
        }
    }

    /**
     * Every page is checked before anything is written. Each error is prefixed with its page name
     * in brackets and stripped of HTML; for example, an error on a page named "Clocking" becomes
     * "[Clocking] text". Any error shows one dialog with all messages and returns false, leaving
     * the model unchanged and the listeners still registered.
     */
    public boolean validateAndApply() {
        boolean hasErrors = false;
        ArrayList<String> errors = new ArrayList<String>();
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

        if (hasErrors) {
            SubcoreErrorMessagesDialog errorMessagesDialog =
                    new SubcoreErrorMessagesDialog(
                            this,
                            m_dataModel.getDrcModel().getPSIPType().getName(),
                            errors,
                            PAResourceAtoD.CustomizePSHybridPanel_RESOLVE_BELOW_ERROR);
            errorMessagesDialog.setCheckBackgroundProgressBar(false);
            errorMessagesDialog.showDialog();
            return false;
        }
        // Tcl listeners are removed before parameters are written, so the writes below do not
        // trigger page refreshes through handleTclEvent.
        HTclEventBroker.sharedInstance().removeAllListeners(this);
        String parameterInfo = m_dataModel.getDrcModel().getPsPmcUpdatedParameters();
        // An empty updated-parameter string leaves the PS configuration parameter unchanged.
        if (!parameterInfo.isEmpty()) {
            m_hipModel.setParamValue(
                    PsPmcDrcModel.getPsPmcConfigParam(m_hipModel), parameterInfo);
        }
        // A companion subcore merged into the pages hands its changes to its configuration
        // parameter too, unless cross configuration already sent each one there.
        if (m_subcoreModels != null) {
            // Each pair is written as name followed by its value in braces, separated by single
            // spaces, and the pair named after the IP component itself is skipped. For example,
            // pairs (A,1), (component,x) and (B,2) give "A {1} B {2}". Nothing is written when no
            // pair remains.
            for (Map.Entry<SubcoreIPType, Object> entry : m_subcoreModels.entrySet()) {
                if (entry.getValue() instanceof SubcoreCustomizerModel
                        && !SubcoreUtils.isCrossConfigurationEnabled(entry.getKey())) {
                    HACGCCustomizer customizer = ((SubcoreCustomizerModel) entry.getValue()).getCustomizer();
                    HACGCVectorPairStrStr changed = new HACGCVectorPairStrStr();
                    customizer.getComponent().getAllUserParamList(changed, true);
                    StringBuilder config = new StringBuilder();
                    for (int i = 0; i < changed.size(); i++) {
                        if (!changed.get(i).getFirst().equals(customizer.getIPComponentName())) {
                            config.append(config.length() == 0 ? "" : " ").append(changed.get(i).getFirst())
                                    .append(" {").append(changed.get(i).getSecond()).append('}');
                        }
                    }
                    if (config.length() > 0) {
                        m_hipModel.setParamValue(SubcoreUtils.getConfigParam(entry.getKey()), config.toString());
                    }
                }
            }
        }
        return true;
    }

    /**
     * Active only in hard-refresh mode; handleTclEvent and update do the work otherwise.
     * removePageRefreshListeners below is gated by the same flag.
     */
    private void addPageRefreshListeners() {
        if (!ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        for (SubcoreBasePage page : m_pageList) {
            page.addPageRefreshListener(this);
        }
    }

    private void removePageRefreshListeners() {
        if (!ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        for (SubcoreBasePage page : m_pageList) {
            page.removePageRefreshListener(this);
        }
    }

    @Override
    public void onSubcorePageRefreshed(SubcoreBasePage refreshedPage) {
        if (!ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        SubcoreBasePage currentPage = m_navigatorPanel.getCurrentPage();

        removePageRefreshListeners();
        for (SubcoreBasePage page : m_pageList) {
            if (!page.getPageName().equals(currentPage.getPageName())) {
                page.refreshPage();
            }
        }
        rebuildNavigatorPanel();
        addPageRefreshListeners();
    }

    /**
     * Ignored in hard-refresh mode. A PSPMC_UPDATE_GUI event carries the changed parameter names
     * in its key. They are converted to a list, each page is refreshed with that list, and then
     * the navigator's left panel is redrawn.
     */
    public void handleTclEvent(HTclEvent event) {
        if (ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        RDITclEventType eventType = (RDITclEventType) event.getType();
        switch (eventType) {
            case PSPMC_UPDATE_GUI:
                {
                    StringVector changedParams = new StringVector(event.getKey());
                    ArrayList<String> changedList;
                    changedList = changedParams.toList();
                    for (SubcoreBasePage basePage : m_pageList) {
                        basePage.refreshPage(changedList);
                    }
                    m_navigatorPanel.refreshLeftPanel();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void update(HACGCJModel model) {
        if (ParamMgr.isEnablePsGuiHardRefresh()) {
            return;
        }

        for (SubcoreBasePage basePage : m_pageList) {
            basePage.refreshPage();
        }
        
        if(isEnableHomogeneousPsWizardForMmiSubcore() || isEnableHomogeneousPsWizardForSeioSubcore()
        		|| isEnableHomogeneousPsWizardForCpm6Subcore()) {
        	 m_navigatorPanel.addPages(getPages());
        }
        m_navigatorPanel.refreshLeftPanel();
    }

    /**
     * Returns the fixed parameter name "CPM5_CONFIG".
     */
    public String getCpm5Param() {
        return "CPM5_CONFIG";
    }

    /**
     * Intentionally empty: tooltip updates from the HIP model need no action here.
     */
    public void updateToolTip(HACGCJModel model) {}

    /**
     * Only the Tcl broker registrations are removed here.
     */
    public void cleanup() {
        HTclEventBroker.sharedInstance().removeAllListeners(this);
    }

    /**
     * False only when the PS subcore's data model or DRC model was missing during setup.
     */
    public boolean areSubcoresInitialised() {
        return m_areSubcoresInitialised;
    }

    /**
     * Returns the first page whose name matches. With no match, it returns the block diagram page
     * when the in-development feature flag is on, and the boot-config page otherwise.
     */
    public SubcoreBasePage getPage(String pageName) {
        for (SubcoreBasePage page : m_pageList) {
            if (pageName.equals(page.getPageName())) {
                return page;
            }
        }
        if (ParamMgr.sharedInstance().isEnablePsWizardFeatureInDevelopment()) {
            return m_blockDiagramPage;
        }
        return m_bootConfigPage;
    }

    /**
     * Routes a node name to the expandNode call of the page matching pageName. The peripherals and
     * interrupts pages each accept two page-name constants. Each branch also checks that its page
     * was built, and a name that matches no branch does nothing.
     */
    public void requestFocus(String pageName, String nodeName) {
        if (pageName.equals(PsPmcBootConfigPage.PAGE_NAME) && m_bootConfigPage != null) {
            m_bootConfigPage.expandNode(nodeName);
        } else if ((pageName.equals(PsPmcPsPeripheralsPage.PAGE_NAME)
                        || pageName.equals(PSXLPeripheralsPage.PAGE_NAME))
                && m_psPeripheralsPage != null) {
            m_psPeripheralsPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcIoConfigPage.PAGE_NAME) && m_ioConfigPage != null) {
            m_ioConfigPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcDebugPage.PAGE_NAME) && m_debugPage != null) {
            m_debugPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcClockingPage.PAGE_NAME) && m_clockingPage != null) {
            m_clockingPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcPSPLInterfacesPage.PAGE_NAME) && m_psPlInterfacesPage != null) {
            m_psPlInterfacesPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcPowerPage.PAGE_NAME) && m_powerPage != null) {
            m_powerPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcNoCPage.PAGE_NAME) && m_noCPage != null) {
            m_noCPage.expandNode(nodeName);
        } else if ((pageName.equals(PSXLInterruptsPage.PAGE_NAME)
                        || pageName.equals(PsPmcInterruptsPage.PAGE_NAME))
                && m_interruptsPage != null) {
            m_interruptsPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcSysMonPage.PAGE_NAME) && m_sysmonPage != null) {
            m_sysmonPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcDeviceSecurityPage.PAGE_NAME) && m_glitchPage != null) {
            m_glitchPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcTamperPage.PAGE_NAME) && m_tamperPage != null) {
            m_tamperPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcXilSemLibConfiguration.PAGE_NAME) && m_xilSemPage != null) {
            m_xilSemPage.expandNode(nodeName);
        } else if (pageName.equals(PSXLCmnPage.PAGE_NAME) && m_cmnPage != null) {
            m_cmnPage.expandNode(nodeName);

        } else if (pageName.equals(MMIPeripheralsPage.PAGE_NAME) && m_mmiPeripheralsPage != null) {
            m_mmiPeripheralsPage.expandNode(nodeName);
        } else if (pageName.equals("PCIE Controller 0") && m_mmiPcieController0Page != null) {
            m_mmiPcieController0Page.expandNode(nodeName);
        } else if (pageName.equals("PCIE Controller 1") && m_mmiPcieController1Page != null) {
            m_mmiPcieController1Page.expandNode(nodeName);
        } else if (pageName.equals(MMIGpuPage.PAGE_NAME) && m_mmiGpuPage != null) {
            m_mmiGpuPage.expandNode(nodeName);
        } else if (pageName.equals(MMIDpdcPage.PAGE_NAME) && m_mmiDpDcPage != null) {
            m_mmiDpDcPage.expandNode(nodeName);
        } else if (pageName.equals(SEIOPeripheralsPage.PAGE_NAME) && m_seioPeripheralsPage != null) {
            m_seioPeripheralsPage.expandNode(nodeName);

        } else if (pageName.equals(SEIOPcieControllerPage.PAGE_NAME) && m_seioPcieControllerPage != null) {
            m_seioPcieControllerPage.expandNode(nodeName);
            
        } else if (pageName.equals(CPM6Controller0Page.PAGE_NAME) && m_cpm6Controller0Page != null) {
            m_cpm6Controller0Page.expandNode(nodeName);

        } else if (pageName.equals(CPM6Controller1Page.PAGE_NAME) && m_cpm6Controller1Page != null) {
            m_cpm6Controller1Page.expandNode(nodeName);   
         
        } else if (pageName.equals(PSXLMiscPage.PAGE_NAME) && m_miscPage != null) {
            m_miscPage.expandNode(nodeName);
        }
    }

    /**
     * Selects the page first and then expands the node, using the same page name for both steps.
     */
    public void showPage(String pageName, String nodeName) {
        m_navigatorPanel.setCurrentPage(getPage(pageName));
        requestFocus(pageName, nodeName);
    }

    /**
     * Returns the panel's own list rather than a copy, so changes made by a caller affect
     * navigation and validation.
     */
    public ArrayList<SubcoreBasePage> getPages() {
        return m_pageList;
    }

    /**
     * The argument is not used; every caller gets the same full page list.
     */
    public ArrayList<SubcoreBasePage> getPages(int slr) {
        return getPages();
    }
}
