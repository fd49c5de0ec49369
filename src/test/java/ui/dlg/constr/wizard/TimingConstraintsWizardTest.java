/*
 * Builds a project with a linked design and one wizard constraint, once for the whole class. It
 * opens Tools > Constraints Wizard..., ticks the first crossing and presses Finish, then expects
 * the set_max_delay command to be echoed. Teardown deletes the constraint before closing the
 * design.
 */
package ui.dlg.constr.wizard;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;

/** Tools > Constraints Wizard... on an open design: Finish creates the clock domain crossing constraint the user enabled. */
class TimingConstraintsWizardTest {

    @BeforeAll
    static void openDesign() throws Exception {
        TestProgram.project();
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("link_design -name wizard_1"));
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand(
            "create_wizard_constraint -name cdc_1 -command set_max_delay -from clk_a -to clk_b -max 5"));
    }

    @AfterAll
    static void closeDesign() {
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("delete_wizard_constraint cdc_1"));
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("close_design"));
    }

    @Test
    void finishCreatesTheEnabledCrossingConstraint() {
        // The echo count from before the dialog opens is handed to waitForEcho as its starting
        // point.
        int before = TestProgram.echoed();
        JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Timing Constraints", "Tools", "Constraints Wizard...");
        try {
            TestProgram.onEdt(() -> {
                // Column 0 of row 0 in the model is set to true, enabling the first crossing. The
                // expected echo carries cdc_1's from, to and max values, with the options in a
                // different order.
                cdcPanel(dialog).getXdcModel().setValueAt(Boolean.TRUE, 0, 0);
                TestProgram.find(dialog, AbstractButton.class, "Finish").doClick(0);
                return null;
            });
            TestProgram.waitForEcho(before, "set_max_delay -from clk_a -max 5 -to clk_b");
        } finally {
            TestProgram.onEdt(() -> {
                dialog.dispose();
                return null;
            });
        }
    }

    /** @return the table panel of the recommended clock domain crossings */
    private static ClockDomainCrossingsTablePanel cdcPanel(Container container) {
        // Depth-first search: only an exact class match counts, so subclasses are passed over and
        // their children searched instead. Null comes back when no descendant is the panel.
        for (Component comp : container.getComponents()) {
            if (comp.getClass() == ClockDomainCrossingsTablePanel.class) {
                return (ClockDomainCrossingsTablePanel) comp;
            }
            ClockDomainCrossingsTablePanel found = comp instanceof Container ? cdcPanel((Container) comp) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
