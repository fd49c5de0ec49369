package ui;

import ui.project.Design;
import ui.project.Project;
import ui.views.BaseTab;
import ui.views.task.PlanAheadTab;

/**
 * A tab of the design tool: it works on a project (the main tab on the open one, a project tab
 * on its own) and belongs to the main window's PlanAheadTab.
 */
public abstract class PABaseTab extends BaseTab {

    public PABaseTab(MainWindow mainWindow, String caption) {
        super(mainWindow, caption);
    }

    /** @return the project of the tab, or null */
    public abstract Project getProject();

    /** @return the design the tab shows, or null */
    public abstract Design getDesign();

    /** @return the main tab of the tab's window */
    public PlanAheadTab getPlanAheadTab() {
        return (m_mainWindow == null) ? null : m_mainWindow.getPlanAheadTab();
    }

    /** @return true when the tab works on a project */
    public boolean isProject() {
        return getProject() != null;
    }
}
