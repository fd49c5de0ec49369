package ui.dlg.core.cipship.hybrid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.customizerjni.HACGCModelData;
import ui.data.common.HostEngine;

/** An IP with a PS sub-core opens page by page; its PS PMC button opens the PS wizard on the sub-core. */
class CustomizePSHybridTest {

    /** Opens the IP, goes to its sub-core page and clicks PS PMC; the wizard dialog is handed to the check. */
    private static void withWizard(String ip, String config, java.util.function.Consumer<JDialog> check) throws Exception {
        withWizard(ip, "pspmc", config, "", check);
    }

    private static void withWizard(String ip, String ps, String config, String more, java.util.function.Consumer<JDialog> check) throws Exception {
        JDialog dlg = TestProgram.customizeIP(ip, "<ip name='" + ip + "' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value='" + config + "'/><param name='PS_PMC_CONFIG_VLNV' value='v:ip:" + ps + ":1.0'/>" + more
                + "</group></page></ip>");
        JDialog wizard = null;
        try {
            TestProgram.onEdt(() -> { TestProgram.find(dlg, AbstractButton.class, ui.utils.HSystem.upgradeLookAndFeel() ? "Next" : "Next >").doClick(0); return null; });
            AbstractButton button = TestProgram.onEdt(() -> TestProgram.find(dlg, AbstractButton.class, "PS PMC"));
            SwingUtilities.invokeLater(() -> button.doClick(0));
            wizard = TestProgram.waitDialog("Configure PS PMC", "Error");
            assertEquals("Configure PS PMC", wizard.getTitle());
            check.accept(wizard);
        } finally {
            // Cancel, as the user leaves the wizard, so that it stops listening to the engine.
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) TestProgram.find(w, AbstractButton.class, "Cancel").doClick(0); dlg.dispose(); return null; });
        }
    }

    /** The least configuration the pages read: no system-monitor measurements, the PLLs. */
    private static String config() {
        StringBuilder config = new StringBuilder("SMON_MEASUREMENT_COUNT {0}");
        for (String pll : new String[] { "APLL", "NPLL", "RPLL", "PPLL" }) {
            config.append(" " + pll + "_SOURCE {REF_CLK} " + pll + "_FB_DIV {72} " + pll + "_CLK_OUT_DIV {2} " + pll + "_DIVISOR {1}");
        }
        return config.toString();
    }

    /** The sub-core takes the parent's configuration; the PSXL pages build, and a value typed on the boot page reaches the sub-core. */
    @Test
    void psxlPagesOpenAndSetTheSubcore() throws Exception {
        withWizard("cips4", config() + " QSPI_REF_CLK {300}", w -> {
            List<String> pages = pageNames(w);
            assertTrue(pages.containsAll(List.of("PSXLBootConfigPage", "PSXLClockingPage", "PSXLSysMonPage", "PSXLPSPLInterfacesPage", "PSXLNocPage", "PSXLCmnPage")), pages.toString());
            retype(w, "PSXLBootConfigPage", "300", "250");
            assertEquals("250", HACGCModelData.of(HostEngine.find("ip", "cips4_ps_pmc_config_tmp")).value("QSPI_REF_CLK"));
        });
    }

    /** The class names of the wizard's pages. */
    private static List<String> pageNames(JDialog w) {
        return TestProgram.onEdt(() -> {
            List<String> pages = new ArrayList<String>();
            for (Object page : TestProgram.find(w, CustomizePSHybridPanel.class, null).getPages()) pages.add(page.getClass().getSimpleName());
            return pages;
        });
    }

    /** Types the text into the field of the wizard's page that holds the old text, and leaves the field as the user would. */
    private static void retype(JDialog w, String page, String old, String text) {
        TestProgram.onEdt(() -> {
            JTextField field = null;
            for (java.awt.Component c : allOf(page(w, page))) if (c instanceof JTextField && old.equals(((JTextField) c).getText())) field = (JTextField) c;
            field.setText(text);
            for (FocusListener l : field.getFocusListeners()) l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            return null;
        });
    }

    /** The PS wizard IP's PLLs under its own names. */
    private static String wizConfig() {
        StringBuilder config = new StringBuilder("SMON_MEASUREMENT_COUNT {0}");
        for (String pll : new String[] { "PS_CRF_APLL", "PMC_CRP_NPLL", "PS_CRL_RPLL", "PMC_CRP_PPLL" }) {
            config.append(" " + pll + "_CTRL_SRCSEL {REF_CLK} " + pll + "_CTRL_FBDIV {72} " + pll + "_CTRL_CLKOUTDIV {2} " + pll + "_TO_XPD_CTRL_DIVISOR0 {1}");
        }
        return config.toString();
    }

    /** The PS wizard IP with its CPM6 sub-core joined in: the wizard's own pages and the CPM6 pages open and set their sub-cores. */
    @Test
    void cpm6PagesOpenAndSetTheSubcore() throws Exception {
        ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("set_param pcw.enableCPM6inPsWizard 1");
        proc.execDontEchoTclCommand("set_param ps.enableFeatureInDevelopment 1");
        subcore("cips5_cpm6_config_tmp", "cpm6", "<param name='CPM6_CTRL0_PROTOCOL' value='PCIE' choices='PCIE,CXL'/>");
        try {
            withWizard("cips5", "pmcps", wizConfig() + " PMC_CRP_QSPI_REF_CTRL_FREQMHZ {300}", "<param name='CPM6_CONFIG' value=''/><param name='CPM6_CONFIG_VLNV' value='v:ip:cpm6:1.0'/>", w -> {
                List<String> pages = pageNames(w);
                assertTrue(pages.containsAll(List.of("CPMBlockDiagramPage", "PSBootConfigPage", "CPM6Controller0Page", "CPM6Controller1Page", "PSNocPage")), pages.toString());
                retype(w, "PSBootConfigPage", "300", "250");
                assertEquals("250", HACGCModelData.of(HostEngine.find("ip", "cips5_ps_pmc_config_tmp")).value("PMC_CRP_QSPI_REF_CTRL_FREQMHZ"));
                TestProgram.onEdt(() -> {
                    for (java.awt.Component c : allOf(page(w, "CPM6Controller0Page"))) if (c instanceof javax.swing.JComboBox && ((javax.swing.JComboBox<?>) c).getItemCount() == 2) ((javax.swing.JComboBox<?>) c).setSelectedIndex(1);
                    return null;
                });
                assertEquals("CXL", HACGCModelData.of(HostEngine.find("ip", "cips5_cpm6_config_tmp")).value("CPM6_CTRL0_PROTOCOL"));
            });
        } finally {
            proc.execDontEchoTclCommand("set_param pcw.enableCPM6inPsWizard 0");
            proc.execDontEchoTclCommand("set_param ps.enableFeatureInDevelopment 0");
        }
    }

    /** The PS wizard IP on a device of the family with its own diagram: a block click opens its page, and an IO location list sets the sub-core. */
    @Test
    void familyDiagramOpensPagesAndIoListSetsTheSubcore() throws Exception {
        subcore("cips8_ps_pmc_config_tmp", "pmcps", "<param name='PMC_QSPI_GRP_FBCLK_IO' value='PMC_MIO 6' choices='PMC_MIO 6,PMC_MIO 12'/>");
        withWizard("cips8", "pmcps", wizConfig() + " DEVICE_FAMILY {lhotse}", "", w -> {
            ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcTest.clickBlock(w, TestProgram.onEdt(() -> page(w, "PSBlockDiagramPage")), "Clocking", "PsPmcClockingPage");
            TestProgram.onEdt(() -> { TestProgram.find(page(w, "PSBootConfigPage"), ui.data.coregen.xpegua.ipwidgets.IOConfigComboBox.class, null).setSelectedIndex(1); return null; });
            assertEquals("PMC_MIO 12", HACGCModelData.of(HostEngine.find("ip", "cips8_ps_pmc_config_tmp")).value("PMC_QSPI_GRP_FBCLK_IO"));
        });
    }

    /** The PS wizard IP with PS sub-cores on two SLRs: the second SLR gets its own pages. */
    @Test
    void slrPagesOpen() throws Exception {
        withWizard("cips7", "pmcps", wizConfig(), "<param name='PS_PMC_CONFIG_SLR1' value='" + wizConfig() + "'/><param name='PS_PMC_CONFIG_SLR1_VLNV' value='v:ip:pmcps:1.0'/>", w -> {
            List<String> pages = TestProgram.onEdt(() -> {
                List<String> names = new ArrayList<String>();
                for (Object page : TestProgram.find(w, CustomizePSMultiSlrHybridPanel.class, null).getPages(1)) names.add(page.getClass().getSimpleName());
                return names;
            });
            assertTrue(pages.containsAll(List.of("PSSysMonSlrPage", "PSDeviceSecuritySlrPage", "PSTamperSlrPage", "PSNocSlrPage")), pages.toString());
        });
    }

    /** The PS11 IP with its MMI sub-core joined in: the block diagram and the MMI pages open, and the peripherals table sets the sub-core. */
    @Test
    void mmiPagesOpenAndSetTheSubcore() throws Exception {
        ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_param pcw.enableMMIinPSWizard 1");
        // The PS sub-core with its internal-monitor switch, which the SysMon page refreshes from.
        ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters ps11 = new ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters();
        subcore("cips6_ps_pmc_config_tmp", "ps11", "<param name='" + ps11.getSysMonEnableIntVolMonitor() + "' value='0' choices='0,1'/><param name='" + ps11.getAsuEnable() + "' value='0' choices='0,1'/>");
        subcore("cips6_mmi_config_tmp", "mmi", "<param name='MDB5_GT' value='None'/><param name='UDH_GT' value='None'/>");
        try {
            withWizard("cips6", "ps11", config(), "<param name='MMI_CONFIG' value=''/><param name='MMI_CONFIG_VLNV' value='v:ip:mmi:1.0'/>", w -> {
                List<String> pages = pageNames(w);
                assertTrue(pages.containsAll(List.of("PSMMIBlockDiagramPage", "MMIPeripheralsPage", "MMIGpuPage", "MMIDpdcPage")), pages.toString());
                // Choosing a lane use in the peripherals table sets it in the MMI sub-core.
                TestProgram.onEdt(() -> {
                    javax.swing.table.TableModel table = TestProgram.find(page(w, "MMIPeripheralsPage"), ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.table.MMIPeripheralTable.class, null).getModel();
                    for (int row = 0; row < table.getRowCount(); row++) if ("PCIe0 x4".equals(table.getValueAt(row, 0))) table.setValueAt(true, row, 2);
                    return null;
                });
                assertEquals("PCIe0_x4", HACGCModelData.of(HostEngine.find("ip", "cips6_mmi_config_tmp")).value("MDB5_GT"));
                // The ASU page that the merged MMI brings enables the ASU in the PS sub-core.
                TestProgram.onEdt(() -> { TestProgram.find(page(w, "PS11AsuPage"), javax.swing.JCheckBox.class, null).doClick(0); return null; });
                assertEquals("1", HACGCModelData.of(HostEngine.find("ip", "cips6_ps_pmc_config_tmp")).value(ps11.getAsuEnable()));
            });
        } finally {
            ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_param pcw.enableMMIinPSWizard 0");
        }
    }

    /** Makes the sub-core's IP instance as the engine would, with these parameters, before the wizard opens it. */
    private static void subcore(String name, String type, String params) throws java.io.IOException {
        java.nio.file.Path xml = java.nio.file.Files.createTempFile(type, ".xml");
        java.nio.file.Files.writeString(xml, "<ip name='" + type + "' hybrid='true'><page name='P0' display='P'><group name='G' display='G'>" + params + "</group></page></ip>");
        ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("create_ip -name " + name + " -vlnv v:ip:" + type + ":1.0");
        ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_property CUSTOMIZER_XML " + xml + " [get_ips " + name + "]");
    }

    /** The wizard's page of this class name; called on the event thread. */
    private static java.awt.Container page(JDialog w, String className) {
        for (Object page : TestProgram.find(w, CustomizePSHybridPanel.class, null).getPages()) if (page.getClass().getSimpleName().equals(className)) return (java.awt.Container) page;
        return null;
    }

    private static List<java.awt.Component> allOf(java.awt.Container c) {
        List<java.awt.Component> out = new ArrayList<java.awt.Component>();
        for (java.awt.Component k : c.getComponents()) {
            out.add(k);
            if (k instanceof java.awt.Container) out.addAll(allOf((java.awt.Container) k));
        }
        return out;
    }
}
