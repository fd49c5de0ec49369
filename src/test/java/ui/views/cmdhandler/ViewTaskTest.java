/*
 * Checks Flow > Goto Implemented Design in @Order: first that leaving a task asks to save and
 * saves each changed design, then that it opens impl_1's results as the active tab's design. The
 * first test replaces save_constraints with a Tcl proc that records the current design each time
 * it is called. Comparing that record with d_a d_b shows which designs were saved and in what
 * order.
 */
package ui.views.cmdhandler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.project.Design;

/**
 * Flow > Goto Implemented Design opens the design of the project's finished implementation run in its own tab, after
 * the user chose to save the changed designs of the task it leaves.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ViewTaskTest {

    @Test
    @Order(1)
    void gotoImplementedDesignSavesEachChangedDesignOfTheTaskItLeaves() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // save_constraints notes the design it saves, the current one
        for (String c : new String[] {"launch_runs impl_1", "proc save_constraints {} {set saved \"$saved [current_design]\"}",
            "link_design -name d_a", "link_design -name d_b", "set_property NEEDS_SAVE 1 [get_designs d_a d_b]"}) {
            TestProgram.tcl(c);
        }
        // The command first asks in a Save Project dialog, and pressing Yes saves.
        javax.swing.JDialog ask = TestProgram.clickForDialog(window, "Save Project", "Flow", "Goto Implemented Design");
        TestProgram.onEdt(() -> {
            TestProgram.find(ask, javax.swing.AbstractButton.class, "Yes").doClick(0);
            return null;
        });
        // Both designs are closed once the task is left; the saved variable must then list d_a
        // before d_b.
        TestProgram.waitFor("the designs closed", () -> TestProgram.tcl("get_designs d_*").isEmpty());
        assertEquals("d_a d_b", TestProgram.tcl("set saved"));
    }

    @Test
    @Order(2)
    void gotoImplementedDesignOpensTheImplementationRunsDesign() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Launches impl_1 through execTclCommand, so the run is there for Goto Implemented Design
        // to open.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("launch_runs impl_1"));
        TestProgram.click(window, "Flow", "Goto Implemented Design");
        TestProgram.waitFor("the implemented design's tab", () -> {
            Design design = window.getPlanAheadTab().getActiveProjectTab().getDesign();
            // The tab counts as found only when its design is of type IMPL_RESULTS and is named
            // impl_1.
            return design != null && design.getType() == Design.Type.IMPL_RESULTS && "impl_1".equals(design.getName());
        });
    }
}
