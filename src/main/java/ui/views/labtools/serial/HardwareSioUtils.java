package ui.views.labtools.serial;

import javax.swing.JOptionPane;

import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.labtools.serial.HardwareSioScan;
import ui.views.ProjectTab;

/** Checks shared by the serial I/O commands. */
public class HardwareSioUtils {

    private HardwareSioUtils() {
    }

    /** @return true when a serial I/O scan is among the selected objects */
    public static boolean selectionContainsScans(SelectionMgr selection) {
        for (Selectable sel : selection.getAllSelectedObjects()) {
            if (sel instanceof HardwareSioScan)
                return true;
        }
        return false;
    }

    /** Tells the user that the command waits for the running scans to end. */
    public static void displayScanInProgressWarning(ProjectTab tab) {
        JOptionPane.showMessageDialog(tab.getTopLevelFrame(), "A scan or sweep is running. Wait for it to finish or stop it first.",
            "Scan in Progress", JOptionPane.WARNING_MESSAGE);
    }
}
