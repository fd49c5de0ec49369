package ui.data.coregen.xpegua.ipwidgets.hip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcTest;
import ui.data.coregen.xpegua.ipwidgets.xram.XramConfigPage;

/**
 * The multi-core dialog opens from its widget's button on a hybrid IP, on the widget's sub-cores; a change on its XRAM
 * page refreshes the other pages, OK takes it into the IP, and the dialog opened again starts from it (a boolean declared
 * 0 an unticked check box, which ticked sets 1, and loaded as 1 a ticked one, which unticked sets 0).
 */
class PsMultiCoreTest {

    /** Press the button of the dialog later on the event thread (a modal dialog it opens doesn't block the caller). */
    private static void press(java.awt.Container dialog, String button) {
        AbstractButton b = TestProgram.onEdt(() -> TestProgram.find(dialog, AbstractButton.class, button));
        SwingUtilities.invokeLater(() -> b.doClick(0));
    }

    @Test
    void xramPageChangeReachesTheIp() throws Exception {
        PsPmcTest.makeSubcore("pspmc_m");
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        java.nio.file.Path xml = java.nio.file.Files.writeString(java.nio.file.Files.createTempFile("xram", ".xml"),
                "<ip name='xram_m'><page name='XRAM Configuration'><param name='XRAM_SIZE' display='Size' value='1MB' choices='1MB,2MB'/>"
                + "<param name='XRAM_ECC' display='ECC' type='bool' value='0'/></page></ip>");
        proc.execDontEchoTclCommand("create_ip -name xram_m -vlnv v:ip:xram:1.0");
        proc.execDontEchoTclCommand("set_property CUSTOMIZER_XML " + xml + " [get_ips xram_m]");
        JDialog dlg = TestProgram.customizeIP("cipsm", "<ip name='cipsm' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value=''/><param name='XRAM_CONFIG' value=''/>"
                + "<widget name='PS Multi' param='PS_PMC_CONFIG' hierParam='pspmc_m xram_m' type='pspmc_multicore'/>"
                + "</group></page></ip>");
        JDialog wizard = null;
        try {
            AbstractButton button = TestProgram.onEdt(() -> TestProgram.find(TestProgram.find(dlg, PsMultiCoreWidget.class, null), AbstractButton.class, "PS Multi"));
            SwingUtilities.invokeLater(() -> button.doClick(0));
            wizard = TestProgram.waitDialog("PS Multi", "Error");
            assertEquals("PS Multi", wizard.getTitle());
            CustomizePsMultiCoreDialog multi = (CustomizePsMultiCoreDialog) wizard;
            TestProgram.onEdt(() -> {
                XramConfigPage xram = (XramConfigPage) multi.getPages().stream().filter(p -> p instanceof XramConfigPage).findFirst().get();
                JComboBox<?> size = TestProgram.find(xram, JComboBox.class, null);
                // the parameter's label stands before its choice box, not under it, once the page is laid out
                java.awt.Container row = size.getParent();
                row.setSize(row.getPreferredSize());
                row.doLayout();
                java.awt.Component label = TestProgram.find(row, javax.swing.JLabel.class, null);
                assertTrue(label.getWidth() > 0 && label.getX() + label.getWidth() <= size.getX(), label.getBounds() + " " + size.getBounds());
                size.setSelectedIndex(1);
                // a bool declared 0 is an unticked check box, which ticked sets 1
                JCheckBox ecc = TestProgram.find(xram, JCheckBox.class, null);
                assertFalse(ecc.isSelected());
                ecc.doClick(0);
                return null;
            });
            press(multi, "OK");
            TestProgram.waitFor("the dialog closed", () -> !multi.isShowing());
            press(dlg, "OK");
            TestProgram.waitFor("the IP's XRAM configuration", () -> proc.execDontEchoTclCommand("get_property CONFIG.XRAM_CONFIG [get_ips cipsm]") == 0
                    && proc.getResult().matches(".*XRAM_SIZE \\{?2MB.*XRAM_ECC \\{?1.*"));
        } finally {
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) w.dispose(); dlg.dispose(); return null; });
        }
        // opened again, the XRAM page starts from the IP's XRAM configuration
        JDialog again = TestProgram.customizeIP("cipsm", null);
        try {
            press(TestProgram.onEdt(() -> TestProgram.find(again, PsMultiCoreWidget.class, null)), "PS Multi");
            CustomizePsMultiCoreDialog multi = (CustomizePsMultiCoreDialog) TestProgram.waitDialog("PS Multi");
            XramConfigPage xram = TestProgram.onEdt(() -> (XramConfigPage) multi.getPages().stream().filter(p -> p instanceof XramConfigPage).findFirst().get());
            assertEquals("2MB", TestProgram.onEdt(() -> String.valueOf(TestProgram.find(xram, JComboBox.class, null).getSelectedItem())));
            JCheckBox ecc = TestProgram.onEdt(() -> TestProgram.find(xram, JCheckBox.class, null));
            assertTrue(TestProgram.onEdt(() -> ecc.isSelected()));
            TestProgram.onEdt(() -> { ecc.doClick(0); return null; });
            press(multi, "OK");
            TestProgram.waitFor("the dialog closed", () -> !multi.isShowing());
            press(again, "OK");
            TestProgram.waitFor("XRAM_ECC 0 in the IP", () -> proc.execDontEchoTclCommand("get_property CONFIG.XRAM_CONFIG [get_ips cipsm]") == 0
                    && proc.getResult().contains("XRAM_ECC {0}"));
        } finally {
            TestProgram.onEdt(() -> { again.dispose(); return null; });
        }
    }

    /** The widget naming a PS PMC sub-core and no XRAM one opens the dialog, and OK closes it. */
    @Test
    void okWithoutXramSubcore() throws Exception {
        PsPmcTest.makeSubcore("pspmc_n");
        JDialog dlg = TestProgram.customizeIP("cipsn", "<ip name='cipsn' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value=''/><widget name='PS Multi' param='PS_PMC_CONFIG' hierParam='pspmc_n' type='pspmc_multicore'/>"
                + "</group></page></ip>");
        try {
            press(TestProgram.onEdt(() -> TestProgram.find(dlg, PsMultiCoreWidget.class, null)), "PS Multi");
            CustomizePsMultiCoreDialog multi = (CustomizePsMultiCoreDialog) TestProgram.waitDialog("PS Multi");
            TestProgram.onEdt(() -> { TestProgram.find(multi, AbstractButton.class, "OK").doClick(0); return null; });
            assertFalse(TestProgram.onEdt(() -> multi.isShowing()));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }
}
