package ui.dlg.common;

import java.awt.Window;

/**
 * Helpers for dialogs that commands keep and reuse.
 */
public class BaseDialogUtils {

    /**
     * @return true when the dialog exists and the window it was opened on is still shown, so the
     *         dialog can be shown again; false means a new dialog must be built
     */
    public static boolean isValidParent(BaseDialog dialog) {
        if (dialog == null)
            return false;
        Window owner = dialog.getOwner();
        return owner != null && owner.isDisplayable();
    }

    /**
     * @return the user preference key that says whether the results of the report dialog with the
     *         title open in a new tab; "Report Timing Summary" gives
     *         "REPORT_TIMING_SUMMARY_OPEN_IN_NEW_TAB"
     */
    public static String openNewTabPref(String dialogTitle) {
        String name = dialogTitle == null ? "" : dialogTitle.trim().toUpperCase().replaceAll("[^A-Z0-9]+", "_");
        return name + "_OPEN_IN_NEW_TAB";
    }
}
