/*
 * Builds the page navigator shown for one SLR of a hybrid PS subcore and keeps its pages, tab
 * colour and error reporting in step with a shared data model. The constructor casts the subcore's
 * data model and, only if it and its DRC model exist, creates the pages, hooks refresh listeners
 * and fills the navigator. Every page is built on the same PSXLDataModel, so edits on one page can
 * affect others. When the hard-refresh option is on, a refresh on one page triggers a refresh of
 * all the others. Callers use hasErrors, refresh, showPage and setHipParamValue to validate,
 * update, jump to a page and write changed parameters back to the HIP model.
 */
package ui.dlg.core.cipship.hybrid;

import java.util.ArrayList;

import javax.swing.BorderFactory;

import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcBDListener;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcListNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBootConfigPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcClockingPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcDebugPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcInterruptsPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcIoConfigPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcNoCPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPowerPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPsPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcSysMonPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcXilSemLibConfiguration;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreErrorMessagesDialog;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcorePageRefreshListener;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSBlockDiagramPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSBootConfigPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSDeviceSecuritySlrPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSNocSlrPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSPLInterfacesPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSSysMonSlrPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSTamperSlrPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDataModel;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.html.HtmlUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;

public class PSSlrPanel extends PsPmcListNavigatorPanel implements PsPmcBDListener, SubcorePageRefreshListener {

	/**
	 * Used only to clear this subcore's temporary IP instance in clearTempIpInst.
	 */
	private CustomizePSHybridHelper m_psHybridHelper;
	private HACGCJModel m_hipModel;
	/**
	 * Pages in navigator order; the block diagram page is always added first, so index 0 is never
	 * empty once createPages has run.
	 */
	private ArrayList<SubcoreBasePage> m_pageList;
	private PSXLDataModel m_dataModel;
	/**
	 * Also used as this panel's tab index in the parent HTabbedPane when setting the tab colour.
	 */
	public int m_slrNumber;
	private CustomizePSHybridDialog.SubcoreInfo m_subcoreInfo;
	/**
	 * Set to true before initContent runs; initContent sets it back to false when the data model
	 * or its DRC model is missing.
	 */
	private boolean m_isSubcoreInitialised;

	// Pages
	private PsPmcBasePage m_blockDiagramPage;
	/**
	 * Page fields for pages that createPages does not build on this SLR stay null.
	 */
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

	public PSSlrPanel(CustomizePSHybridDialog.SubcoreInfo subcoreInfo, CustomizePSHybridHelper psHybridHelper, HACGCJModel hipModel, int slrNumber) {
		m_psHybridHelper = psHybridHelper;
		m_hipModel = hipModel;
		m_slrNumber = slrNumber;
		m_subcoreInfo = subcoreInfo;
		m_dataModel = (PSXLDataModel)subcoreInfo.getDataModel();
		m_isSubcoreInitialised = true;
		initContent();
	}

	/**
	 * When initialisation fails, no pages are created and m_pageList stays null, so callers should
	 * check isSubcoreInitialised before using the page list.
	 */
	private void initContent() {
		if (m_dataModel == null || m_dataModel.getDrcModel() == null) {
			HSystem.log("Could not initialize core " + m_subcoreInfo.getName() + ".");
            m_isSubcoreInitialised = false;
		} else {
            // The pages must exist before listeners are attached and the navigator is filled,
            // since both walk m_pageList.
            createPages();
            addPageRefreshListeners();
            rebuildNavigatorPanel();
            setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		}
	}

	private void createBlockDiagramPage() {
		m_blockDiagramPage = new PSBlockDiagramPage(m_dataModel, m_slrNumber);
		// Registers this panel for the page's block diagram events.
		m_blockDiagramPage.addBDListener(this);
		m_pageList.add(m_blockDiagramPage);
	}

	private void createBootConfigPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_bootConfigPage = new PSBootConfigPage(m_dataModel);
			m_pageList.add(m_bootConfigPage);
		}
	}

	
	// Refreshes all other pages when one page has been refreshed
	public void onSubcorePageRefreshed(SubcoreBasePage p) {
		if (!ParamMgr.isEnablePsGuiHardRefresh()) {
			return;
		}
		SubcoreBasePage currentPage = getCurrentPage();
		// Listeners are detached while the other pages refresh, so their refreshes cannot call
		// back into this method; they are attached again at the end.
		removePageRefreshListeners();
		for (SubcoreBasePage page : m_pageList) {
			if (!page.getPageName().equals(currentPage.getPageName())) {
				page.refreshPage();
			}
		}
		rebuildNavigatorPanel();
        addPageRefreshListeners();
	}

	private void addPageRefreshListeners() {
		// With hard refresh off, no listeners are registered, and onSubcorePageRefreshed returns
		// early as well.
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

	private void createPsPeripheralsPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_psPeripheralsPage = new PSPeripheralsPage(m_dataModel);
			m_pageList.add(m_psPeripheralsPage);
		}
	}

	private void createIoConfigPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_ioConfigPage = new PsPmcIoConfigPage(m_dataModel);
			m_pageList.add(m_ioConfigPage);
		}
	}

	private void createDebugPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_debugPage = new PsPmcDebugPage(m_dataModel);
			m_pageList.add(m_debugPage);
		}
	}

	private void createClockingPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_clockingPage = new PsPmcClockingPage(m_dataModel);
			m_pageList.add(m_clockingPage);
		}
	}

	private void createXilSemPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_xilSemPage = new PsPmcXilSemLibConfiguration(m_dataModel);
			m_pageList.add(m_xilSemPage);
		}
	}

	private void createSysmonPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_sysmonPage = new PSSysMonSlrPage(m_dataModel);
		} else {
			m_sysmonPage = new PSSysMonSlrPage(m_dataModel);
		}
		m_pageList.add(m_sysmonPage);
	}

	private void createGlitchPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_glitchPage = new PSDeviceSecuritySlrPage(m_dataModel);
		} else {
			m_glitchPage = new PSDeviceSecuritySlrPage(m_dataModel);
		}
		m_pageList.add(m_glitchPage);
	}

	private void createTamperPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_tamperPage = new PSTamperSlrPage(m_dataModel);
		} else {
			m_tamperPage = new PSTamperSlrPage(m_dataModel);
		}
		m_pageList.add(m_tamperPage);
	}

	private void createPsPlInterfacesPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_psPlInterfacesPage = new PSPLInterfacesPage(m_dataModel);
			m_pageList.add(m_psPlInterfacesPage);
		}
	}

	private void createNoCPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_noCPage = new PSNocSlrPage(m_dataModel);
		} else {
			m_noCPage = new PSNocSlrPage(m_dataModel);
		}
		m_pageList.add(m_noCPage);
	}

	private void createInterruptsPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_interruptsPage = new PsPmcInterruptsPage(m_dataModel);
			m_pageList.add(m_interruptsPage);
		}
	}

	private void createPowerPage() {
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport()) {
			m_powerPage = new PsPmcPowerPage(m_dataModel);
			m_pageList.add(m_powerPage);
		}
	}

	/**
	 * The call order fixes the navigator order. SLR 0, or any SLR when multi-PS support is on,
	 * gets all fourteen pages; any other SLR gets only five: block diagram, SysMon, device
	 * security, NoC and tamper, with NoC placed before tamper.
	 */
	private void createPages() {
		m_pageList = new ArrayList<SubcoreBasePage>();
		if (m_slrNumber == 0 || ParamMgr.isEnableMultiPSSupport())
		{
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
		else
		{
			createBlockDiagramPage();
			createSysmonPage();
			createGlitchPage();
			createNoCPage();
			createTamperPage();
		}
		
	}

	private void rebuildNavigatorPanel() {
		// The current page is read before addPages so the selection can be restored after the
		// rebuild.
		SubcoreBasePage currentPage = getCurrentPage();
		addPages(m_pageList);
		// Selects the first page (the block diagram) and then, if a page was current before,
		// selects that page again, so a rebuild after a refresh keeps the user where they were.
		setCurrentPage(m_pageList.get(0));
		if (currentPage != null) {
			setCurrentPage(currentPage);
		}
	}

	/**
	 * Gathers every error from every page into one list and shows it in a dialog; returns true
	 * when any page has errors. For a page named "Clocking" with the message "<b>Bad rate</b>",
	 * the entry becomes "[Clocking] Bad rate" once HTML is stripped.
	 */
	public boolean hasErrors() {
		boolean hasErrors = false;
		ArrayList<String> errors = new ArrayList<>();
        for(SubcoreBasePage page : m_pageList) {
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
        	SubcoreErrorMessagesDialog errorMessagesDialog = new SubcoreErrorMessagesDialog(this, "PS Wizard", errors, PAResourceOtoP.PSSlrPanel_PS_WIZARD);
        	// The dialog is told not to check a background progress bar.
        	errorMessagesDialog.setCheckBackgroundProgressBar(false);
        	errorMessagesDialog.showDialog();
        	return true;
        }
		return false;
	}

	void setHipParamValue() {
		// Writes the DRC model's updated parameter string onto the HIP model under the subcore's
		// name, and only when that string is non-empty.
		String parameterInfo = m_dataModel.getDrcModel().getPsPmcUpdatedParameters();
		if (!parameterInfo.isEmpty()) {
			m_hipModel.setParamValue(m_subcoreInfo.getName(), parameterInfo);
		}
	}
	
    /**
     * Passes the changed parameter names to every page, then updates the left navigator and the
     * tab colour, in that order, so the tab colour reflects the pages' refreshed error state.
     */
    public void refresh(ArrayList<String> params) {
		for (SubcoreBasePage basePage : m_pageList) {
			basePage.refreshPage(params);
		}
		refreshLeftPanel();
		setTabErrorState();
    }

    /**
     * Does nothing unless the parent is an HTabbedPane. Uses m_slrNumber as the tab index, so SLR
     * panels must be added to the tabbed pane in SLR order starting at tab 0; for SLR 2 the third
     * tab is recoloured. The loop stops at the first page that reports errors.
     */
    private void setTabErrorState() {
        if (getParent() instanceof HTabbedPane) {
        	HTabbedPane tabbedPane = (HTabbedPane) getParent();
        	boolean hasErrors = false;
        	for (SubcoreBasePage page : m_pageList) {
  	          if (page.hasErrors()) {
  	        	  hasErrors = true;
  	              break;
  	          }
        	}
            if (hasErrors) {
              tabbedPane.setForegroundAt(m_slrNumber, HColorUtils.getTableErrorTextColor());
            } else {
              tabbedPane.setForegroundAt(m_slrNumber, HColorUtils.getLabelForeground());
            }
        }
    }

    public void clearTempIpInst() {
    	m_psHybridHelper.clearTempIPInst(m_subcoreInfo);
    }

	/**
	 * Maps a page name to the stored page field and selects it, then expands the given node on
	 * that page. The NoC page answers to both its primary and its secondary name. A name that
	 * matches no branch leaves the selection unchanged.
	 */
	public void showPage(String pageName, String nodeName) {
        if (pageName.equals(PsPmcBootConfigPage.PAGE_NAME)) {
			setCurrentPage(m_bootConfigPage);
        } else if (pageName.equals(PsPmcPsPeripheralsPage.PAGE_NAME)) {
			setCurrentPage(m_psPeripheralsPage);
        } else if (pageName.equals(PsPmcIoConfigPage.PAGE_NAME)) {
			setCurrentPage(m_ioConfigPage);
        } else if (pageName.equals(PsPmcDebugPage.PAGE_NAME)) {
			setCurrentPage(m_debugPage);
        } else if (pageName.equals(PsPmcClockingPage.PAGE_NAME)) {
			setCurrentPage(m_clockingPage);
        } else if (pageName.equals(PSPLInterfacesPage.PAGE_NAME)) {
			setCurrentPage(m_psPlInterfacesPage);
        } else if ((pageName.equals(PsPmcNoCPage.PAGE_NAME) || pageName.equals(PsPmcNoCPage.SECONDARY_PAGE_NAME))) {
			setCurrentPage(m_noCPage);
        } else if (pageName.equals(PsPmcSysMonPage.PAGE_NAME)) {
			setCurrentPage(m_sysmonPage);
        } else if (pageName.equals(PsPmcPowerPage.PAGE_NAME)) {
			setCurrentPage(m_powerPage);
		}
		expandNode(pageName, nodeName);
	}

	/**
	 * Uses the same page-name mapping as showPage; a name with no match expands nothing.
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
        } else if (pageName.equals(PSPLInterfacesPage.PAGE_NAME)) {
            m_psPlInterfacesPage.expandNode(nodeName);
        } else if ((pageName.equals(PsPmcNoCPage.PAGE_NAME) || pageName.equals(PsPmcNoCPage.SECONDARY_PAGE_NAME))) {
            m_noCPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcSysMonPage.PAGE_NAME)) {
            m_sysmonPage.expandNode(nodeName);
        } else if (pageName.equals(PsPmcPowerPage.PAGE_NAME)) {
            m_powerPage.expandNode(nodeName);
        }
    }
		
	/**
	 * Returns the internal list itself, so changes made by a caller affect this panel's pages.
	 */
	public ArrayList<SubcoreBasePage> getPageList() {
		return m_pageList;
	}
	
	public boolean isSubcoreInitialised() {
		return m_isSubcoreInitialised;
	}
}
