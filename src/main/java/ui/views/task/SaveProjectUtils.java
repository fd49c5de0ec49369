package ui.views.task;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.project.Design;
import ui.views.ProjectTab;

/** Asks to save the changed designs of the main tab's project tabs before an action goes on. */
public class SaveProjectUtils {
    private final PlanAheadTab m_planAheadTab;

    public SaveProjectUtils(PlanAheadTab planAheadTab) {
        m_planAheadTab = planAheadTab;
    }

    /** @return the designs of the project tabs that have unsaved changes */
    List<Design> getChangedDesigns(List<ProjectTab> tabs) {
        List<Design> designs = new ArrayList<>();
        for (ProjectTab tab : tabs) {
            Design design = tab.getDesign();
            if (design != null && design.needToSaveDesign() && !designs.contains(design)) {
                designs.add(design);
            }
        }
        return designs;
    }

    /**
     * With unsaved design changes the user chooses to save them, go on without saving, or cancel.
     * @param action what is about to happen (e.g. "opening 'Synthesized Design' "), for the question
     * @param then run unless the user cancels
     */
    public void checkSaveProject(String action, Runnable then) {
        if (checkSave(action, m_planAheadTab.getAllProjectTabs())) {
            then.run();
        }
    }

    /** @return false when the user cancels */
    boolean checkSave(String action, List<ProjectTab> tabs) {
        List<Design> designs = getChangedDesigns(tabs);
        if (designs.isEmpty()) {
            return true;
        }
        int answer = JOptionPane.showConfirmDialog(m_planAheadTab.getTopLevelFrame(),
            "The design has unsaved changes. Save them before " + action.trim() + "?", "Save Project",
            JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
            return false;
        }
        if (answer == JOptionPane.YES_OPTION) {
            for (Design design : designs) {
                CommandsProcessor.sharedInstance().execDontEchoTclCommand("current_design " + TclArgs.quote(design.getName()));
                if (CommandsProcessor.sharedInstance().execTclCommand("save_constraints") != 0) {
                    return false;
                }
                design.clearNeedToSaveDesign();
            }
        }
        return true;
    }
}
