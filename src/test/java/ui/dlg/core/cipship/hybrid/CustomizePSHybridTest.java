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
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcTest;

/**
 * An IP with a PS sub-core opens page by page; its PS PMC button opens the PS wizard on the sub-core, made by its VLNV; OK on the wizard
 * and Finish on the IP put what the pages set into the IP's configurations, beside the earlier values.
 */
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
            TestProgram.onEdt(() -> { if (w != null && w.isShowing()) TestProgram.find(w, AbstractButton.class, "Cancel").doClick(0); dlg.dispose(); return null; });
        }
    }

    /** OK on the wizard, then Finish on the IP, as the user ends the customization. */
    private static void finish(JDialog wizard) {
        PsPmcTest.press(wizard, "OK");
        TestProgram.waitFor("the wizard closed", () -> !wizard.isShowing());
        PsPmcTest.press(TestProgram.waitDialog("Re-customize IP"), "Finish");
    }

    /**
     * The sub-core takes the parent's configuration; the PSXL pages build with their data, and a value typed on the boot page reaches the IP
     * with the actual frequency computed from it (shown on the clocking page; an invalid one computes none), and a PS PL interface's check box
     * too.
     */
    @Test
    void psxlPagesOpenAndSetTheIp() throws Exception {
        withWizard("cips4", "PMC_CRP_QSPI_REF_CTRL_FREQMHZ {300} PS_NUM_FABRIC_RESETS {2}", w -> {
            List<String> pages = pageNames(w);
            assertTrue(pages.containsAll(List.of("PSXLBootConfigPage", "PSXLClockingPage", "PSXLSysMonPage", "PSXLPSPLInterfacesPage", "PSXLNocPage", "PSXLCmnPage")), pages.toString());
            // The clock trees and the CMN page have their rows, the CMN mode its choices.
            TestProgram.onEdt(() -> {
                for (String page : List.of("PSXLClockingPage", "PSXLCmnPage"))
                    for (java.awt.Component c : allOf(page(w, page))) if (c instanceof javax.swing.JTable) assertTrue(((javax.swing.JTable) c).getRowCount() > 0, page);
                assertTrue(allOf(page(w, "PSXLCmnPage")).stream().anyMatch(c -> c instanceof javax.swing.JComboBox && ((javax.swing.JComboBox<?>) c).getItemCount() == 2));
                return null;
            });
            // A row of the CMN tree opened by a click on its handle stays open once the table has grown.
            com.jidesoft.grid.TreeTable cmn = TestProgram.onEdt(() -> TestProgram.find(page(w, "PSXLCmnPage"), com.jidesoft.grid.TreeTable.class, null));
            TestProgram.onEdt(() -> {
                javax.swing.JList<?> navigator = TestProgram.find(w, javax.swing.JList.class, null);
                for (int i = 0; i < navigator.getModel().getSize(); i++) if ("CMN".equals(String.valueOf(navigator.getModel().getElementAt(i)))) navigator.setSelectedIndex(i);
                return null;
            });
            TestProgram.waitFor("the CMN page", () -> cmn.isShowing());
            int rows = TestProgram.onEdt(() -> {
                cmn.getTreeTableModel().collapseAll();
                java.awt.Rectangle handle = cmn.getCellRect(0, 0, false);
                cmn.dispatchEvent(new java.awt.event.MouseEvent(cmn, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, handle.x + 4, handle.y + 4, 1, false, 1));
                return cmn.getRowCount();
            });
            for (int i = 0; i < 5; i++) TestProgram.onEdt(() -> null);
            assertEquals(rows, TestProgram.onEdt(() -> cmn.getRowCount()));
            javax.swing.JTable clocks = TestProgram.onEdt(() -> (javax.swing.JTable) allOf(page(w, "PSXLClockingPage")).stream()
                .filter(c -> c instanceof com.jidesoft.grid.TreeTable && ((javax.swing.JTable) c).getColumnCount() > 3 && ((javax.swing.JTable) c).getColumnName(3).startsWith("Actual")).findFirst().get());
            java.util.concurrent.Callable<String> qspi = () -> {
                ((com.jidesoft.grid.TreeTable) clocks).getTreeTableModel().expandAll();
                for (int row = 0; row < clocks.getRowCount(); row++) if ("QSPI".equals(String.valueOf(clocks.getValueAt(row, 0)).trim())) return String.valueOf(clocks.getValueAt(row, 3));
                return null;
            };
            // a request that is no number leaves the actual frequency as it was
            retype(w, "PSXLBootConfigPage", "300", "abc");
            for (int i = 0; i < 5; i++) TestProgram.onEdt(() -> null);
            assertEquals("300", TestProgram.onEdt(qspi));
            retype(w, "PSXLBootConfigPage", "abc", "250");
            TestProgram.waitFor("the QSPI clock's actual frequency", () -> "250".equals(qspi.call()));
            // FPD to PL is a check box, as on the PS PMC pages
            TestProgram.onEdt(() -> { ((javax.swing.JCheckBox) ((ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage) page(w, "PSXLPSPLInterfacesPage")).getGuiComponent("PS_USE_M_AXI_GP0").getActualComponent()).doClick(0); return null; });
            finish(w);
            String config = PsPmcTest.property("CONFIG.PS_PMC_CONFIG", "cips4");
            for (String set : List.of("PMC_CRP_QSPI_REF_CTRL_FREQMHZ {250}", "PMC_CRP_QSPI_REF_CTRL_ACT_FREQMHZ {250}", "PS_USE_M_AXI_GP0 {1}", "PS_NUM_FABRIC_RESETS {2}"))
                assertTrue(config.contains(set), set + " in " + config);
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

    /**
     * The PS wizard IP with its CPM6 sub-core joined in: the wizard's own pages and the CPM6 pages open, and what they set reaches the IP's
     * configurations, a value set back to its default (the lane reversal loaded as 1) and a table's cell too.
     */
    @Test
    void cpm6PagesOpenAndSetTheIp() throws Exception {
        ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("set_param pcw.enableCPM6inPsWizard 1");
        proc.execDontEchoTclCommand("set_param ps.enableFeatureInDevelopment 1");
        try {
            withWizard("cips5", "pmcps", "PMC_CRP_QSPI_REF_CTRL_FREQMHZ {300}", "<param name='CPM6_CONFIG' value='CPM6_CTRL1_LANE_REVERSAL_EN {1}'/><param name='CPM6_CONFIG_VLNV' value='v:ip:cpm6:1.0'/>", w -> {
                List<String> pages = pageNames(w);
                assertTrue(pages.containsAll(List.of("CPMBlockDiagramPage", "PSBootConfigPage", "CPM6Controller0Page", "CPM6Controller1Page", "PSNocPage")), pages.toString());
                retype(w, "PSBootConfigPage", "300", "250");
                TestProgram.onEdt(() -> {
                    for (java.awt.Component c : allOf(page(w, "CPM6Controller0Page")))
                        if (c instanceof javax.swing.JComboBox && String.valueOf(((javax.swing.JComboBox<?>) c).getItemAt(1)).contains("CXL")) ((javax.swing.JComboBox<?>) c).setSelectedIndex(1);
                    // the first check box of controller 1 is its lane reversal, loaded as 1
                    TestProgram.find(page(w, "CPM6Controller1Page"), javax.swing.JCheckBox.class, null).doClick(0);
                    return null;
                });
                // a table's cell: the size of PF 0's BAR 0, typed into the cell's editor
                javax.swing.JTable bars = TestProgram.onEdt(() -> (javax.swing.JTable) allOf(page(w, "CPM6Controller0Page")).stream().filter(c -> c instanceof javax.swing.JTable
                    && String.valueOf(((javax.swing.JTable) c).getColumnName(5)).equals("Size")).findFirst().get());
                TestProgram.onEdt(() -> bars.editCellAt(0, 5));
                TestProgram.onEdt(() -> {
                    ((JTextField) bars.getEditorComponent()).setText("64");
                    return bars.getCellEditor().stopCellEditing();
                });
                // the cell shows what was typed
                assertEquals("64", TestProgram.onEdt(() -> String.valueOf(bars.getValueAt(0, 5))));
                finish(w);
                assertTrue(PsPmcTest.property("CONFIG.PS_PMC_CONFIG", "cips5").contains("PMC_CRP_QSPI_REF_CTRL_FREQMHZ {250}"));
                assertEquals("CPM6_CTRL1_LANE_REVERSAL_EN {0} CPM6_CTRL0_PROTOCOL {CXL} CPM6_CTRL0_PF0_BAR0_SIZE {64}", PsPmcTest.property("CONFIG.CPM6_CONFIG", "cips5"));
            });
        } finally {
            proc.execDontEchoTclCommand("set_param pcw.enableCPM6inPsWizard 0");
            proc.execDontEchoTclCommand("set_param ps.enableFeatureInDevelopment 0");
        }
    }

    /** The PS wizard IP on a device of the family with its own diagram: a block click opens its page, and an IO location list sets the sub-core. */
    @Test
    void familyDiagramOpensPagesAndIoListSetsTheSubcore() throws Exception {
        withWizard("cips8", "pmcps", "DEVICE_FAMILY {lhotse}", "", w -> {
            ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcTest.clickBlock(TestProgram.onEdt(() -> page(w, "PSBlockDiagramPage")), "Clocking", "PsPmcClockingPage");
            TestProgram.onEdt(() -> { TestProgram.find(page(w, "PSBootConfigPage"), ui.data.coregen.xpegua.ipwidgets.IOConfigComboBox.class, null).setSelectedIndex(1); return null; });
            finish(w);
            assertTrue(PsPmcTest.property("CONFIG.PS_PMC_CONFIG", "cips8").contains("PMC_QSPI_GRP_FBCLK_IO {PMC_MIO 12}"));
        });
    }

    /** The PS wizard IP with PS sub-cores on two SLRs: each SLR gets its own pages, its SysMon page its tabs, and its diagram opens the NoC page. */
    @Test
    void slrPagesOpen() throws Exception {
        withWizard("cips7", "pmcps", "", "<param name='PS_PMC_CONFIG_SLR1' value=''/><param name='PS_PMC_CONFIG_SLR1_VLNV' value='v:ip:pmcps:1.0'/>", w -> {
            List<ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage> pages = TestProgram.onEdt(() -> TestProgram.find(w, CustomizePSMultiSlrHybridPanel.class, null).getPages(1));
            List<String> names = new ArrayList<String>();
            for (Object page : pages) names.add(page.getClass().getSimpleName());
            assertTrue(names.containsAll(List.of("PSSysMonSlrPage", "PSDeviceSecuritySlrPage", "PSTamperSlrPage", "PSNocSlrPage")), names.toString());
            java.awt.Container sysmon = TestProgram.onEdt(() -> (java.awt.Container) TestProgram.find(w, CustomizePSMultiSlrHybridPanel.class, null).getPages(0).stream()
                .filter(p -> p.getClass().getSimpleName().equals("PSSysMonSlrPage")).findFirst().get());
            assertTrue(TestProgram.onEdt(() -> TestProgram.find(sysmon, javax.swing.JTabbedPane.class, null).getTabCount()) > 0);
            java.awt.Container diagram = pages.stream().filter(p -> p.getClass().getSimpleName().equals("PSBlockDiagramPage")).findFirst().get();
            PsPmcTest.clickBlock(diagram, "NoC Interfaces", "PSNocSlrPage");
            // A choice on SLR 1, which has no measurement of its own, reaches that SLR's configuration on OK.
            java.awt.Container noc = pages.stream().filter(p -> p.getClass().getSimpleName().equals("PSNocSlrPage")).findFirst().get();
            TestProgram.onEdt(() -> { TestProgram.find(noc, javax.swing.JCheckBox.class, null).doClick(0); return null; });
            finish(w);
            assertTrue(PsPmcTest.property("CONFIG.PS_PMC_CONFIG_SLR1", "cips7").contains("{1}"));
        });
    }

    /** The PS11 IP with its MMI sub-core joined in: the block diagram and the MMI pages open, and the peripherals table, GPU and DP/DC pages set the sub-core. */
    @Test
    void mmiPagesOpenAndSetTheSubcore() throws Exception {
        ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_param pcw.enableMMIinPSWizard 1");
        try {
            withWizard("cips6", "ps11", "", "<param name='MMI_CONFIG' value=''/><param name='MMI_CONFIG_VLNV' value='v:ip:mmi:1.0'/>", w -> {
                List<String> pages = pageNames(w);
                assertTrue(pages.containsAll(List.of("PSMMIBlockDiagramPage", "MMIPeripheralsPage", "MMIGpuPage", "MMIDpdcPage")), pages.toString());
                // Choosing a lane use in the peripherals table sets it in the MMI sub-core.
                TestProgram.onEdt(() -> {
                    javax.swing.table.TableModel table = TestProgram.find(page(w, "MMIPeripheralsPage"), ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.table.MMIPeripheralTable.class, null).getModel();
                    for (int row = 0; row < table.getRowCount(); row++) if ("PCIe0 x4".equals(table.getValueAt(row, 0)) || "DP x4".equals(table.getValueAt(row, 0))) table.setValueAt(true, row, 2);
                    // the GPU page's check box and the DP/DC page's lanes (the page that DP x4 enables) set the sub-core too
                    TestProgram.find(page(w, "MMIGpuPage"), javax.swing.JCheckBox.class, null).doClick(0);
                    TestProgram.find(page(w, "MMIDpdcPage"), javax.swing.JComboBox.class, null).setSelectedIndex(0);
                    return null;
                });

                // The ASU page that the merged MMI brings enables the ASU in the PS sub-core.
                TestProgram.onEdt(() -> { TestProgram.find(page(w, "PS11AsuPage"), javax.swing.JCheckBox.class, null).doClick(0); return null; });
                finish(w);
                String mmi = PsPmcTest.property("CONFIG.MMI_CONFIG", "cips6");
                for (String set : List.of("MDB5_GT {PCIe0_x4}", "UDH_GT {DP_X4}", "MMI_GPU_ENABLE {1}", "DP_LANES {1}")) assertTrue(mmi.contains(set), set + " in " + mmi);
                // the ASU's parameter, named as the program's PS pages name it
                assertTrue(PsPmcTest.property("CONFIG.PS_PMC_CONFIG", "cips6").contains("PS_ASU_ENABLE {1}"));
            });
        } finally {
            ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_param pcw.enableMMIinPSWizard 0");
        }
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
