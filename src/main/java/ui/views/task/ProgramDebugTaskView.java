package ui.views.task;

import java.awt.Frame;

import ui.MainWindow;
import ui.PlanAhead;

/** The hardware manager task: its one program and debug tab. */
public class ProgramDebugTaskView extends ProjectTaskView {

    public ProgramDebugTaskView(PlanAheadTab planAheadTab) {
        super(planAheadTab, DesignTask.PROGRAM_DEBUG);
    }

    /**
     * The hardware manager runs in one window only: when another main window has it open, that
     * window is brought to front.
     * @return true when another main window has the hardware manager open
     */
    public boolean checkProgramDebugExists() {
        for (MainWindow mainWindow : PlanAhead.sharedInstance().getAllMainWindows()) {
            if (mainWindow != m_planAheadTab.getMainWindow() && mainWindow.getPlanAheadTab().getProgramDebugTab() != null) {
                mainWindow.bringWindowToFront(Frame.NORMAL);
                return true;
            }
        }
        return false;
    }
}
