package ui.utils;

import java.io.File;

import ui.MainWindow;
import ui.PlanAhead;
import ui.project.Project;
import ui.views.ProjectTab;
import ui.views.workspace.ProjectWorkspace;

/**
 * Access to the active main window, project tab and project of the running program.
 */
public class PAUtils {

    private static final String PROJECT_NAME_PREFIX = "project_";

    public static MainWindow getActiveMainWindow() {
        return PlanAhead.sharedInstance().getActiveMainWindow();
    }

    /** The frame dialogs are parented to: the active main window. */
    public static MainWindow getTopLevelFrame() {
        return getActiveMainWindow();
    }

    public static ProjectTab getActiveProjectTab() {
        return PlanAhead.sharedInstance().getActiveProjectTab();
    }

    public static ProjectWorkspace getWorkspace() {
        ProjectTab tab = getActiveProjectTab();
        return tab == null ? null : tab.getWorkspace();
    }

    public static Project getActiveProject() {
        ProjectTab tab = getActiveProjectTab();
        return tab == null ? null : tab.getProject();
    }

    /**
     * The first name "project_N" (N = 1, 2, ...) that is not yet taken in the directory.
     * @return { project name, project directory (dir/name) }
     */
    public static String[] generateUniqueProjectName(String dir) {
        File parent = new File(dir == null ? HSystem.getWorkingDir() : dir);
        int i = 1;
        File projDir;
        do {
            projDir = new File(parent, PROJECT_NAME_PREFIX + i);
            i++;
        } while (projDir.exists());
        return new String[] { projDir.getName(), projDir.getPath() };
    }
}
