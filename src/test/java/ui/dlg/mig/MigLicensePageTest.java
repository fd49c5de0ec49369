package ui.dlg.mig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.dlg.mig.mig7.MigWizard;

/** Customizing a memory interface IP opens its wizard, whose licence page keeps Next disabled until Accept. */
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
}
