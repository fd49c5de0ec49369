/*
 * Opens the store dialog. First it makes sure the two store catalogs are downloaded, in a long
 * task whose progress dialog has no cancel button. When the task completes, it may show an
 * information dialog the user can turn off. If that step allows it, the shared XhubStoresDialog is
 * shown. That one static dialog is reused across all handler instances and is created the first
 * time it is needed. A matching event disposes it and clears it.
 */
package ui.views.cmdhandler;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Window;

import ui.data.common.TaskStatus;
import ui.data.tclapp.TclApp;
import ui.dlg.common.DontShowThisAgainDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.xhubstore.XhubStoresDialog;
import ui.frmwork.PACommandNames;
import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.event.HEvent;
import ui.resource.PAResourceTtoZ;
import ui.utils.HSystem;
import ui.utils.Xhub;
import ui.views.HInternalFrame;
import ui.views.message.cmd.MsgLongTask;
import ui.views.task.PlanAheadTab;

/**
 * Opens the AMD Xhub Store
 */
public class XhubStore extends BaseCommandHandler {
    /**
     * Shared by every XhubStore instance. It is created lazily in endTask, returned by
     * getXhubStoreDialog, and set back to null in handleEvent.
     */
    private static XhubStoresDialog ms_xhubDialog;

    public XhubStore(PlanAheadTab tab) {
        super(tab);
    }

    /**
     * Can we run the command ?
     */
    @Override
    public boolean canRun() {
        return canShow();
    }

    /**
     * Can we show the command ?
     */
    @Override
    public boolean canShow() {
        return !HSystem.isSystemViewMode() && !HSystem.isLabtoolsStandaloneMode() && HSystem.showXhubStores();
    }

    /**
     * Run the command 
     */
    @Override
    public void run() {
        // "Tcl" matches neither name tested in endTask, so no tab is selected explicitly, and the
        // dialog opens on whatever tab it shows by default or last showed.
        runTab("Tcl");
    }

    /**
     * Handle an event
     */
    @Override
    public void handleEvent(HEvent event) {
        // The dialog is disposed, then cleaned up, then set to null, so the next open builds a new
        // one. If no dialog exists, the event changes nothing.
        if (event.getType() == 247) {
            if (ms_xhubDialog != null) {
                ms_xhubDialog.dispose();
                ms_xhubDialog.cleanup();
                ms_xhubDialog = null;
            }
        }
    }

    protected void runTab(String tab) {
        OpenXhubAppStore openXhubAppStore = new OpenXhubAppStore(tab);

        ProgressDialog dlg = new ProgressDialog(m_baseTab.getTopLevelFrame(), openXhubAppStore);
        // The cancel button is hidden, which matches canCancelTask returning false.
        dlg.getCancelButton().setVisible(false);
        dlg.startLongTask();
    }

    /**
     * Returns the handler name.
     */
    @Override
    public String getHandlerName() {
        return "XhubStore";
    }

    public static XhubStoresDialog getXhubStoreDialog() {
        return ms_xhubDialog;
    }

    private class OpenXhubAppStore extends MsgLongTask {
        /**
         * This is the tab name, compared without regard to case in endTask.
         */
        String m_selectedTab;

        public OpenXhubAppStore(String selectedTab) {
            m_selectedTab = selectedTab;
        }

        @Override
        public String getTaskTitle() {
            return PACommandNames.XHUB_STORE.getCaption(true);
        }

        @Override
        public String getTaskInitialMessage() {
            return "Loading " + HSystem.getAppName() + " Store...";
        }

        @Override
        public boolean canCancelTask() {
            return false;
        }

        @Override
        public void runTask() throws CommandFailedException {
            // Each catalog is downloaded only if its store is missing or has no items, so later
            // runs reuse a catalog that is already loaded.
            if (Xhub.getStore(Xhub.CED_STORE) == null || Xhub.getStore(Xhub.CED_STORE).getItems().size() == 0)
                Xhub.downloadCatalog(Xhub.CED_STORE);
            if (Xhub.getStore(Xhub.XILINX_BOARD_STORE) == null || Xhub.getStore(Xhub.XILINX_BOARD_STORE).getItems().size() == 0)
                Xhub.downloadCatalog(Xhub.XILINX_BOARD_STORE);
            TclApp.getAvailableApps();
        }

        public Window getTopLevelFrame() {
            HInternalFrame activeView = m_baseTab.getActiveView();
            // The dialog's parent is found in this order: the active view's top-level frame, then
            // the window holding the main window, then null.
            return activeView != null ? activeView.getTopLevelFrame() : m_baseTab.getMainWindow() != null ? JideSwingUtilities.getWindowForComponent(m_baseTab.getMainWindow()) : null;
        }

        @Override
        public void endTask(int state) {
            // Any state other than DONE shows nothing.
            if (state == TaskStatus.DONE) {
                String tip, title;
                boolean showCedAppInfo = UserPreferences.sharedInstance().getPreference("DISPLAY_XHUBAPP_INFO_DIALOG", true);
                // With the preference off, the information dialog is skipped and the store opens
                // directly. With it on (the default is true), the store opens only if the user
                // accepts the information dialog.
                boolean displayInfoDialog = !showCedAppInfo;
                if (showCedAppInfo) {
                    tip = "You are about to install boards, Tcl applications and example designs developed by AMD and 3rd party vendors." + "Tcl applications are open source and any issues should be submitted on " + HSystem.getAppName() + " Store support page.";
                    title = "Install Applications Information";

                    // It is built with the same preference key that is read above.
                    DontShowThisAgainDialog showXhubAppInfoDialog = new DontShowThisAgainDialog(getTopLevelFrame(), 1, tip, "DISPLAY_XHUBAPP_INFO_DIALOG", title, false, PAResourceTtoZ.XhubStore_YOU_ABOUT_TO_INSTALL_BOARDS_TCL);
                    showXhubAppInfoDialog.showDialog();
                    displayInfoDialog = showXhubAppInfoDialog.isOK();
                }
                if (displayInfoDialog) {
                    if (ms_xhubDialog == null) {
                        ms_xhubDialog = new XhubStoresDialog(m_baseTab);
                    }
                    // "Boards" and "Example Designs" pick a tab. Any other name leaves the
                    // selection unchanged.
                    if (m_selectedTab.equalsIgnoreCase("Boards")) {
                        ms_xhubDialog.selectBoardTab();
                    } else if (m_selectedTab.equalsIgnoreCase("Example Designs")) {
                        ms_xhubDialog.selectCEDTab();
                    }
                    ms_xhubDialog.showDialog();
                }
            }
        }

        @Override
        public boolean isIndeterminate() {
            // The bar is indeterminate and not shown immediately, since the catalog download gives
            // no measurable progress.
            return true;
        }

        @Override
        public boolean showProgressBarImmediately() {
            return false;
        }

    }

}
