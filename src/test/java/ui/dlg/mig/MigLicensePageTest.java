package ui.dlg.mig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Customizing a memory interface IP opens its wizard: its licence page keeps Next disabled until Accept, and the pages of
 * each flow, opened on the IP's configuration, lead on to Finish.
 */
class MigLicensePageTest {

    @Test
    void licencePageEnablesNextOnlyOnAccept() throws Exception {
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("create_ip -name mig_0 -vlnv vendor:ip:mig_7series:4.2"));
        JDialog dialog = null;
        try {
            dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Memory Interface Generator", "Tools", "Customize Block...");
            MigWizard wizard = (MigWizard) dialog;
            TestProgram.onEdt(() -> {
                wizard.setCurrentPage(MigWizard.MIG_LICENSE_TITLE);
                assertEquals(MigWizard.MIG_LICENSE_TITLE, wizard.getCurrentPage().getTitle());
                AbstractButton next = wizard.getNextButton();
                assertFalse(next.isEnabled());
                TestProgram.find(wizard, AbstractButton.class, "Accept").doClick(0);
                assertTrue(next.isEnabled());
                TestProgram.find(wizard, AbstractButton.class, "Decline").doClick(0);
                assertFalse(next.isEnabled());
                return null;
            });
        } finally {
            JDialog shown = dialog;
            TestProgram.onEdt(() -> {
                if (shown != null) {
                    shown.dispose();
                }
                return proc.execDontEchoTclCommand("delete_ip mig_0");
            });
        }
    }

    @Test
    void everyPageOfBothFlowsLeadsOnToFinishWhichSetsTheIpsConfiguration() throws Exception {
        List<String> created = walkToFinish("Create Design");
        assertTrue(created.containsAll(List.of(MigWizard.MEMORY_SELECTION_TITLE, MigWizard.IO_PLANNING_TITLE, MigWizard.BANK_SELECTION_TITLE + "0",
            MigWizard.MIG_SUMMARY_TITLE, MigWizard.MIG_LICENSE_TITLE, MigWizard.PCB_INFORMATION_TITLE)), created.toString());
        List<String> verified = walkToFinish("Verify Pin Changes and Update Design");
        assertTrue(verified.containsAll(List.of(MigWizard.LOAD_MIG_PRJ_UCF_TITLE, MigWizard.PIN_SELECTION_TITLE + "0")), verified.toString());
    }

    /**
     * Open the wizard of a memory interface IP customized before, pick the flow on the user options page, press Next
     * (accepting the licence) up to the last page, Finish, and wait for the IP's configuration, held under its
     * parameters' names and keeping the memory part that the pages were opened on.
     * @return the titles of the pages passed
     */
    private static List<String> walkToFinish(String flow) throws Exception {
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("create_ip -name mig_1 -vlnv vendor:ip:mig_7series:4.2"));
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("set_property CONFIG.C0_MEMORY_PART MT47H64M16HR-25E [get_ips mig_1]"));
        MigWizard wizard = (MigWizard) TestProgram.clickForDialog(TestProgram.mainWindow(), "Memory Interface Generator", "Tools", "Customize Block...");
        List<String> visited = new ArrayList<>();
        int before = TestProgram.echoed();
        try {
            for (int step = 0; step < 40 && TestProgram.onEdt(() -> wizard.getNextButton().isEnabled() || wizard.getCurrentPage().getTitle().equals(MigWizard.MIG_LICENSE_TITLE)); step++) {
                visited.add(TestProgram.onEdt(() -> {
                    String title = wizard.getCurrentPage().getTitle();
                    for (String choice : new String[] {"Accept", flow}) {
                        if (TestProgram.find(wizard, AbstractButton.class, choice) != null) {
                            TestProgram.find(wizard, AbstractButton.class, choice).doClick(0);
                        }
                    }
                    wizard.getNextButton().doClick(0);
                    return title;
                }));
            }
            assertEquals(MigWizard.DESIGN_NOTES_TITLE, TestProgram.onEdt(() -> wizard.getCurrentPage().getTitle()), visited.toString());
            javax.swing.SwingUtilities.invokeLater(() -> wizard.getFinishButton().doClick(0));
            TestProgram.waitForEcho(before, "set_property -dict ");
            // the IP holds each value under its own name: none holds another's name, as when an empty value was lost
            String properties = TestProgram.tcl("report_property [get_ips mig_1]");
            assertFalse(properties.contains(" CONFIG."), properties);
            assertEquals("MT47H64M16HR-25E", TestProgram.tcl("get_property CONFIG.C0_MEMORY_PART [get_ips mig_1]"));
            return visited;
        } finally {
            TestProgram.onEdt(() -> {
                wizard.dispose();
                return proc.execDontEchoTclCommand("delete_ip mig_1");
            });
        }
    }
}
