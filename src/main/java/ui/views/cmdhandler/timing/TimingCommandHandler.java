package ui.views.cmdhandler.timing;

import javax.swing.JOptionPane;

import ui.MainWindow;
import ui.project.Design;
import ui.views.ProjectTab;

/**
 * Checks shared by the timing commands.
 */
public class TimingCommandHandler
{
    /**
     * Timing analysis needs a synthesized or implemented netlist; an elaborated (RTL) design has
     * no timing.
     *
     * @return true when the active design can be timed; otherwise tells the user and returns false
     */
    public static boolean checkForNonTimingMode(MainWindow mainWindow)
    {
        ProjectTab tab = mainWindow != null ? mainWindow.getActiveProjectTab() : null;
        Design design = tab != null ? tab.getDesign() : null;
        if (design == null || !design.isElaborated())
            return true;
        JOptionPane.showMessageDialog(mainWindow, "Timing analysis is not available for an elaborated design.\n"
                + "Open the synthesized or implemented design first.", "Timing Not Available", JOptionPane.INFORMATION_MESSAGE);
        return false;
    }
}
