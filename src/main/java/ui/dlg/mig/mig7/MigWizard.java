/*
 * Hosts the memory-interface wizard as a dialog of ordered pages that all share one MigIpDataMgr
 * passed in by the caller. addPages fills the page list with one page of each kind, building each
 * controller-specific kind for controller 0. A deferred updateMigPages then inserts copies of five
 * kinds for every further controller, right after the controller-0 page. setNoOfCtrls rebuilds
 * those copies by removing indices 1 to 7 and inserting fresh ones, then resets the memory
 * selection page, as setHdlInterface also does. Finish runs the caller's LongTask under a progress
 * dialog, and a confirmed cancel ends that task as CANCELED before closing.
 */
package ui.dlg.mig.mig7;

import com.jidesoft.dialog.AbstractDialogPage;
import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.dialog.PageList;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.PlanAhead;
import ui.data.common.TaskStatus;
import ui.dlg.common.ProgressDialog;
import ui.dlg.mig.mig7.data.MigIpDataMgr;
import ui.dlg.mig.mig7.pages.AbstractMigPage;
import ui.dlg.mig.mig7.pages.MigAxiParametersPage;
import ui.dlg.mig.mig7.pages.MigBankSelectionPage;
import ui.dlg.mig.mig7.pages.MigCompatibleFPGAPage;
import ui.dlg.mig.mig7.pages.MigControllerOptionsPage;
import ui.dlg.mig.mig7.pages.MigDesignNotesPage;
import ui.dlg.mig.mig7.pages.MigExtendedFPGAOptionsPage;
import ui.dlg.mig.mig7.pages.MigFPGAOptionsPage;
import ui.dlg.mig.mig7.pages.MigIOPlanningOptionsPage;
import ui.dlg.mig.mig7.pages.MigLicensePage;
import ui.dlg.mig.mig7.pages.MigLoadPrjUcfPage;
import ui.dlg.mig.mig7.pages.MigMemoryOptionsPage;
import ui.dlg.mig.mig7.pages.MigMemorySelectionPage;
import ui.dlg.mig.mig7.pages.MigPcbInformationPage;
import ui.dlg.mig.mig7.pages.MigPinSelectionPage;
import ui.dlg.mig.mig7.pages.MigSummaryPage;
import ui.dlg.mig.mig7.pages.MigSystemSignalsSelectionPage;
import ui.dlg.mig.mig7.pages.MigUserOptionsPage;
import ui.dlg.mig.mig7.pages.MigWelcomePage;
import ui.frmwork.LongTask;
import ui.resource.PAResourceItoN;
import ui.utils.HSystem;
import ui.utils.jide.wizard.HWizardDialog;
import ui.utils.jide.wizard.HWizardStepsPane;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;

public class MigWizard extends HWizardDialog {

    /**
     * Page titles double as lookup keys. getPageByTitle, the left pane's contains() matching and
     * the per-controller titles built by AbstractMigPage.createTitleWithController all depend on
     * these strings, so renaming one changes which pages match. Because matching uses contains,
     * FPGA_OPTIONS_TITLE also matches the extended FPGA options title.
     */
    public static final String WELCOME_PAGE_TITLE       = "Introduction";
    public static final String USER_OPTIONS_TITLE       = "User Options";
    public static final String FPGA_COMPATIBILITY_TITLE = "Pin Compatible FPGAs";
    public static final String MEMORY_SELECTION_TITLE   = "Memory Selection";
    public static final String CONTROLLER_OPTIONS_TITLE = "Controller Options";
    public static final String AXI_PARAMETER_OPTIONS_TITLE = "AXI Parameter";
    public static final String MEMORY_OPTIONS_TITLE     = "Memory Options";
    public static final String FPGA_OPTIONS_TITLE       = "FPGA Options";
    public static final String EXTENDED_FPGA_OPTIONS_TITLE = "Extended FPGA Options";
    public static final String IO_PLANNING_TITLE        = "IO Planning Options";
    public static final String BANK_SELECTION_TITLE     = "Bank Selection";    
    public static final String LOAD_MIG_PRJ_UCF_TITLE   = "Load mig.prj and UCF";
    public static final String PIN_SELECTION_TITLE      = "Pin Selection";
    public static final String SYSTEM_SIGNALS_SELECTION_TITLE = "System Signals Selection";
    public static final String MIG_SUMMARY_TITLE        = "Summary";
    public static final String MIG_LICENSE_TITLE        = "Simulation Options";
    public static final String PCB_INFORMATION_TITLE    = "PCB information";
    public static final String DESIGN_NOTES_TITLE       = "Design Notes";

    /**
     * Task started by onFinish and ended with CANCELED by onCancel. onCancel skips it when null,
     * while onFinish passes it to ProgressDialog as given.
     */
    private LongTask m_wizardEndTask;

    /**
     * updatePages only looks for per-controller pages with indices 1 through MAX_CONTROLLERS - 1,
     * so this caps how many controllers a rebuild covers.
     */
    public static final int MAX_CONTROLLERS = 8;

    private MigIpDataMgr m_migDataMgr;

    public MigWizard(Component parent, String title, MigIpDataMgr migIpDataMgr, LongTask endTask) {
        super(parent, title);
        m_migDataMgr = migIpDataMgr;
        m_wizardEndTask = endTask;
        // Assigned before initPages so the data manager and end task are available to any page
        // set-up it triggers.
        initPages();
        // The fixed 210-pixel left panel width applies only when the upgraded look and feel is not
        // in use.
        if (!HSystem.upgradeLookAndFeel()) {
          setLeftPanelWidth(210);
        }

        // Width 1050 and WIZARD_HEIGHT plus 235 are passed through SwingUtils.scaleSize before
        // becoming the preferred content size.
        getContentPane().setPreferredSize(SwingUtils.scaleSize(1050, WIZARD_HEIGHT + 235));
        
        setDefaultNextAction();
    }

    @Override
    protected void addPages(PageList model) {
        AbstractDialogPage welcomePage = new MigWelcomePage(this, WELCOME_PAGE_TITLE);
        AbstractDialogPage optionsPage = new MigUserOptionsPage(this, USER_OPTIONS_TITLE);
        AbstractDialogPage pinCompatiblePage = new MigCompatibleFPGAPage(this, FPGA_COMPATIBILITY_TITLE);
        AbstractDialogPage memSelectionPage = new MigMemorySelectionPage(this, MEMORY_SELECTION_TITLE);
        // Controller-specific pages are created for controller 0 here. Pages for controllers 1 and
        // up are inserted later by updateMigPages, which finds these controller-0 pages by title.
        AbstractDialogPage ctrlOptionsPage = new MigControllerOptionsPage(this, 0, CONTROLLER_OPTIONS_TITLE);
        AbstractDialogPage axiOptionsPage = new MigAxiParametersPage(this, 0, AXI_PARAMETER_OPTIONS_TITLE);
        AbstractDialogPage memoryOptionsPage = new MigMemoryOptionsPage(this, 0, MEMORY_OPTIONS_TITLE);
        MigFPGAOptionsPage fpgaOptionsPage = new MigFPGAOptionsPage(this, FPGA_OPTIONS_TITLE);
        MigExtendedFPGAOptionsPage extendedFpgaOptionsPage = new MigExtendedFPGAOptionsPage(this, EXTENDED_FPGA_OPTIONS_TITLE);
        MigIOPlanningOptionsPage ioPlanningPage = new MigIOPlanningOptionsPage(this, IO_PLANNING_TITLE);
        MigBankSelectionPage bankSelectionPage = new MigBankSelectionPage(this, 0, BANK_SELECTION_TITLE);
        MigLoadPrjUcfPage loadPrjUcfPage = new MigLoadPrjUcfPage(this, LOAD_MIG_PRJ_UCF_TITLE);
        MigPinSelectionPage pinSelectionPage = new MigPinSelectionPage(this, 0, PIN_SELECTION_TITLE);
        MigSystemSignalsSelectionPage systemSignalsSelectionPage = new MigSystemSignalsSelectionPage(this, SYSTEM_SIGNALS_SELECTION_TITLE);
        MigSummaryPage summaryPage = new MigSummaryPage(this, MIG_SUMMARY_TITLE);
        MigLicensePage licensePage = new MigLicensePage(this, MIG_LICENSE_TITLE);
        MigPcbInformationPage pcbInformationPage = new MigPcbInformationPage(this, PCB_INFORMATION_TITLE);
        MigDesignNotesPage designNotesPage = new MigDesignNotesPage(this, DESIGN_NOTES_TITLE);
        // Append order sets the step order, and it differs from construction order: the load
        // mig.prj/UCF page comes before bank selection. The left pane skips the first two entries,
        // so welcome and user options must stay first.
        model.append(welcomePage);        
	model.append(optionsPage);
        model.append(pinCompatiblePage);
        model.append(memSelectionPage);
        model.append(ctrlOptionsPage);
        model.append(axiOptionsPage);
        model.append(memoryOptionsPage);
        model.append(fpgaOptionsPage);
        model.append(extendedFpgaOptionsPage);
        model.append(ioPlanningPage);
        model.append(loadPrjUcfPage);
        model.append(bankSelectionPage);
        model.append(pinSelectionPage);
        model.append(systemSignalsSelectionPage);
        model.append(summaryPage);
        model.append(licensePage);
        model.append(pcbInformationPage);
        model.append(designNotesPage);
        
        // Deferred to the event queue so the per-controller copies are inserted after the list has
        // been filled. updateMigPages needs the controller-0 pages in place to find its insert
        // positions.
        SwingUtilities.invokeLater(() -> 
        {
            updateMigPages();
        });
    }

    // Set Next possible Page
    public void setNextPossiblePage(String currentPageTitle){
        // The next page is the entry after the named page in list order. When the named page is
        // last, the index equals the count and no next page is set.
        int nxtPageId = (getPageList().getPageIndexByFullTitle(currentPageTitle)+1);
        if(nxtPageId <getPageList().getPageCount()){
            setNextPage(getPageList().getPage(nxtPageId));
        }
    }

    @Override
    public ButtonPanel createButtonPanel() {
        ButtonPanel buttonPanel = super.createButtonPanel();
        buttonPanel.setSizeConstraint(1);
        // Adds a User Guide button in the HELP group that opens the guide document through the
        // environment utilities, with this dialog as parent.
        JButton ugButton = new HButton("User Guide", PAResourceItoN.MigWizard_USER_GUIDE);

        ugButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
              String ugPath = "https://docs.example/cgi-bin/docs/ipdoc?c=mig_7series%3bv=latest%3bd=ug586_7Series_MIS.pdf";
              HSystem.getEnvUtils().openHTML(MigWizard.this, ugPath);
            }
          });
        buttonPanel.addButton(ugButton, "HELP");
        return buttonPanel;
    }

    @Override
    protected HWizardStepsPane createStepsPane() {
        return new MigWizardUpgradedLeftPane(this);
    }

    /**
     * Returns the Mig IP data manager, provides access to the
     * data model saved and used by the MIG IP Wizard
     */
    public MigIpDataMgr getData() {
        return m_migDataMgr;
    }

    public void setNoOfCtrls(int num) {
        
        // An unchanged count returns early, so pages are only rebuilt and memory selection only
        // reset on a real change.
        if (num == m_migDataMgr.getNumOfCtrls() ) {
            return;
        }
        m_migDataMgr.setNoOfCtrls(num);        
        
        // The count is stored before updatePages because updateMigPages reads it to decide how
        // many copies to insert. For example, going from 1 to 3 removes nothing and adds copies
        // for controllers 1 and 2 of each of the five kinds.
        updatePages();
        AbstractDialogPage page = getPageByTitle(MigWizard.MEMORY_SELECTION_TITLE);
        if (page != null) {
            page.reset();
        }
    }

    public void setHdlInterface(String hdlInterface) {
        // The comparison ignores case, so a change of case alone neither stores the value nor
        // resets memory selection. The stored interface is dereferenced here, so it must be
        // non-null before the first call.
        if (getData().getHdlInterface().equalsIgnoreCase(hdlInterface)) {
            return;
        }
        getData().setHdlInterface(hdlInterface);
        AbstractDialogPage page = getPageByTitle(MigWizard.MEMORY_SELECTION_TITLE);
        if (page != null) {
            page.reset();
        }
    }

    /**
     * Removes every per-controller page of the five controller-specific kinds for indices 1 to 7,
     * then re-adds pages for the current count. Controller-0 pages are never removed, so their
     * positions remain the anchors for updateMigPages.
     */
    public void updatePages() {
        for (int i = 1; i < MAX_CONTROLLERS; i++) {
            //removing controller options page
            String pageTitle = AbstractMigPage.createTitleWithController(CONTROLLER_OPTIONS_TITLE, i);
            // The index is looked up before checking that the page exists, and it is only used
            // when getPageByTitle finds a page with that title.
            int index = getPageList().getPageIndexByFullTitle(pageTitle);
            AbstractDialogPage page = getPageByTitle(pageTitle);
            if (page != null) {
                getPageList().removeElementAt(index);
            }

            //removing axi parameter page
            pageTitle = AbstractMigPage.createTitleWithController(AXI_PARAMETER_OPTIONS_TITLE, i);
            index = getPageList().getPageIndexByFullTitle(pageTitle);
            page = getPageByTitle(pageTitle);
            
            if (page != null) {
                getPageList().removeElementAt(index);
            }

            //removing memory options page
            pageTitle = AbstractMigPage.createTitleWithController(MEMORY_OPTIONS_TITLE, i);
            index = getPageList().getPageIndexByFullTitle(pageTitle);
            page = getPageByTitle(pageTitle);
            if (page != null) {
                getPageList().removeElementAt(index);
            }
            
            //removing bank selection page
            pageTitle = AbstractMigPage.createTitleWithController(BANK_SELECTION_TITLE, i);
            index = getPageList().getPageIndexByFullTitle(pageTitle);
            page = getPageByTitle(pageTitle);
            if (page != null) {
                getPageList().removeElementAt(index);
            }

            //removing Pin Selection page
            pageTitle = AbstractMigPage.createTitleWithController(PIN_SELECTION_TITLE, i);
            index = getPageList().getPageIndexByFullTitle(pageTitle);
            page = getPageByTitle(pageTitle);

            if (page != null) {
                getPageList().removeElementAt(index);
            }
            
        }
        updateMigPages();
    }

    private void updateMigPages() {
        // The loop starts at 1 because controller 0's pages already exist, so with one controller
        // nothing is inserted.
        for (int i = 1; i < m_migDataMgr.getNumOfCtrls(); i++) {
            //adding controller options page for all MIS controllers
            String pageTitle = AbstractMigPage.createTitleWithController(CONTROLLER_OPTIONS_TITLE, 0);
            // Each kind's controller-0 index is looked up afresh because every insert shifts the
            // later pages. Example: with three controllers and controller-0 Controller Options at
            // index 4, controller 1 goes to 5 and controller 2 to 6. This keeps each kind's copies
            // in controller order directly after controller 0.
            int ctrlIndex = getPageList().getPageIndexByFullTitle(pageTitle);
            // The page is built with the base title and its controller index. updatePages later
            // finds it under createTitleWithController(title, i), so removal depends on the page
            // reporting that combined title.
            MigControllerOptionsPage controllerOptoinsPage = new MigControllerOptionsPage(this, i, CONTROLLER_OPTIONS_TITLE);
            getPageList().insertElementAt(controllerOptoinsPage, ctrlIndex + i);

            //adding axi parameter page for all MIS controllers
            pageTitle = AbstractMigPage.createTitleWithController(AXI_PARAMETER_OPTIONS_TITLE, 0);
            int axiIndex = getPageList().getPageIndexByFullTitle(pageTitle);
            MigAxiParametersPage axiParametersPage = new MigAxiParametersPage(this, i, AXI_PARAMETER_OPTIONS_TITLE);
            getPageList().insertElementAt(axiParametersPage, axiIndex + i);
            
            //adding memory options page for all MIS controllers
            pageTitle = AbstractMigPage.createTitleWithController(MEMORY_OPTIONS_TITLE, 0);
            int memoryIndex = getPageList().getPageIndexByFullTitle(pageTitle);
            MigMemoryOptionsPage memoryOptoinsPage = new MigMemoryOptionsPage(this, i, MEMORY_OPTIONS_TITLE);
            getPageList().insertElementAt(memoryOptoinsPage, memoryIndex + i);

            //adding MIS bank pages
            pageTitle = AbstractMigPage.createTitleWithController(BANK_SELECTION_TITLE, 0);            
            int bankPageIndex = getPageList().getPageIndexByFullTitle(pageTitle);            
            MigBankSelectionPage bankSelectionPage = new MigBankSelectionPage(this, i, BANK_SELECTION_TITLE);
            getPageList().insertElementAt(bankSelectionPage, bankPageIndex + i);

            //adding MIS pin selection pages
            pageTitle = AbstractMigPage.createTitleWithController(PIN_SELECTION_TITLE, 0);
            int pinPageIndex = getPageList().getPageIndexByFullTitle(pageTitle);
            MigPinSelectionPage pinSelectionPage = new MigPinSelectionPage(this, i, PIN_SELECTION_TITLE);
            getPageList().insertElementAt(pinSelectionPage, pinPageIndex + i);
            
        }
    }

    @Override
    protected boolean checkBackgroundProgressBar() {
        return false;
    }

    @Override
    protected void onBack() {
        // Back is delegated to the current page when it is a MIG page; the base onBack is not
        // called here.
        AbstractDialogPage currentPage = getCurrentPage();
        if (currentPage instanceof AbstractMigPage) {
            ((AbstractMigPage) currentPage).onBack();
        }
    }
    
    @Override
    public void onFinish() {
        // The base finish runs first. The end task is then started under a progress dialog owned
        // by the active project tab's top-level frame.
        super.onFinish();
        ProgressDialog dialog = new ProgressDialog(PlanAhead.sharedInstance().getActiveProjectTab().getTopLevelFrame(), m_wizardEndTask);
        dialog.startLongTask();
    }

    @Override
    protected void onCancel() {
        String msg = "Are you sure you want to quit?";
        // Any reply other than Yes, including closing the prompt, leaves the wizard open and the
        // task untouched.
        int reply = HOptionPane.showConfirmDialog(this, msg, "Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (reply != JOptionPane.YES_OPTION) {
            return;
        }
        // The end task is marked CANCELED before the base cancel closes the dialog, and a null
        // task is skipped.
        if(m_wizardEndTask !=null) {
          m_wizardEndTask.endTask(TaskStatus.CANCELED);
        }
        super.onCancel();
    }
}
