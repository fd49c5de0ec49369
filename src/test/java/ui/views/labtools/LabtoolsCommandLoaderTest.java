package ui.views.labtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import ui.MainWindow;
import ui.data.common.HostEngine;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.views.HInternalFrame;
import ui.views.ProgramDebugTab;

/** The hardware manager's dashboards, plots and SVF target, opened from its Tools menu on the board stand-in. */
class LabtoolsCommandLoaderTest {
    private static MainWindow ms_window;
    private static ProgramDebugTab ms_tab;

    @BeforeAll
    static void openHardwareManagerWithOpenTarget() throws Exception {
        ms_window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.click(ms_window, "Flow", "Open Hardware Manager");
        ms_tab = TestProgram.onEdt(() -> ms_window.getPlanAheadTab().getProgramDebugTab());
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("connect_hw_server") + CommandsProcessor.sharedInstance().execTclCommand("open_hw_target"));
    }

    @AfterAll
    static void closeTarget() {
        ms_tab = TestProgram.onEdt(() -> ms_window.getPlanAheadTab().getProgramDebugTab());
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("disconnect_hw_server"));
    }

    /** Click the Tools item and @return the view it added to the hardware manager, closed again. */
    private static HInternalFrame open(String item) {
        int before = TestProgram.onEdt(() -> ms_tab.getWorkspace().getAllViews().size());
        TestProgram.click(ms_window, "Tools", item);
        HInternalFrame view = TestProgram.onEdt(() -> ms_tab.getWorkspace().getActiveView());
        assertEquals(before + 1, (int) TestProgram.onEdt(() -> ms_tab.getWorkspace().getAllViews().size()), item);
        TestProgram.onEdt(() -> {
            ms_tab.getWorkspace().closeView(view);
            return null;
        });
        return view;
    }

    /** Click the menu item, which opens a modal dialog with this title; fill it in and press OK. */
    private static void answer(String title, java.util.function.Consumer<JDialog> fill, String... path) {
        JMenuItem item = TestProgram.item(ms_window, path);
        SwingUtilities.invokeLater(() -> item.doClick(0));
        JDialog dialog = null;
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; ) {
            dialog = TestProgram.onEdt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) return (JDialog) w;
                return null;
            });
        }
        assertNotNull(dialog, title);
        JDialog shown = dialog;
        try {
            TestProgram.onEdt(() -> {
                fill.accept(shown);
                TestProgram.find(shown, AbstractButton.class, "OK").doClick(0);
                return null;
            });
        } finally {
            TestProgram.onEdt(() -> {
                shown.dispose();
                return null;
            });
        }
    }

    @Test
    void configurationMemoryIsAddedAndBooted() {
        answer("Add Configuration Memory Device", d -> TestProgram.find(d, JList.class, null).setSelectedIndex(0),
            "Flow", "Add Configuration Memory Device...");
        assertEquals(1, HostEngine.all("hw_cfgmem").size());
        answer("Boot from Configuration Memory Device", d -> { }, "Flow", "Boot from Configuration Memory Device");
        assertTrue(HostEngine.getLog().contains("boot_hw_device [get_hw_devices xc7a35t_0]"));
    }

    @Test
    void dashboardsShowTheBoardsCores() {
        assertNotNull(open("System Monitor Dashboard"));
        assertTrue(open("PCIe Dashboard").getTitle().endsWith("PCIE_0"));
        assertNotNull(open("DDRMC Dashboard"));
        assertNotNull(open("HBM Dashboard"));
        assertNotNull(open("Real-Time Scan Plots..."));
        assertEquals("SVF Target - svf_target", open("Open SVF Target").getTitle());
    }
}
