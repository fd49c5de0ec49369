package ui.data.coregen.xpegua.ipwidgets.hip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcTest;

/** The multi-core dialog opens from its widget's button on a hybrid IP, on the widget's sub-cores. */
class PsMultiCoreTest {

    @Test
    void multiCoreDialogOpensOnTheSubcores() throws Exception {
        PsPmcTest.makeSubcore("pspmc_m");
        ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("create_ip -name xram_m -vlnv v:ip:xram:1.0");
        JDialog dlg = TestProgram.customizeIP("cipsm", "<ip name='cipsm' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value=''/>"
                + "<widget name='PS Multi' param='PS_PMC_CONFIG' hierParam='pspmc_m xram_m' type='pspmc_multicore'/>"
                + "</group></page></ip>");
        JDialog wizard = null;
        try {
            AbstractButton button = TestProgram.onEdt(() -> TestProgram.find(TestProgram.find(dlg, PsMultiCoreWidget.class, null), AbstractButton.class, "PS Multi"));
            SwingUtilities.invokeLater(() -> button.doClick(0));
            wizard = TestProgram.waitDialog("PS Multi", "Error");
            assertEquals("PS Multi", wizard.getTitle());
        } finally {
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) w.dispose(); dlg.dispose(); return null; });
        }
    }
}
