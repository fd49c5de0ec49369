/*
 * Runs hardware manager commands from the Tools and Flow menus against one target opened in
 * @BeforeAll. Each test checks what its command leaves behind: a new workspace view, a dialog's
 * echoed Tcl, a property, or a plot's contents. Two helpers carry most of the tests. open clicks a
 * Tools item, checks that the workspace gained exactly one view and closes it unless told not to.
 * answer clicks a menu item asynchronously, waits up to ten seconds for its dialog, fills it on
 * the EDT and queues the OK press. Tests that keep a view open close it in finally, so later view
 * counts start from the same set.
 */
package ui.views.labtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.dlg.common.HFileChooserPanel;
import ui.views.HInternalFrame;
import ui.views.ProgramDebugTab;

/** The hardware manager's dashboards, plots, SVF target and configuration memory, run from its menus on the board stand-in. */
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
        // Runs once after all tests and disconnects the hardware server. The return code is
        // discarded, so a failed disconnect does not fail the class.
        ms_tab = TestProgram.onEdt(() -> ms_window.getPlanAheadTab().getProgramDebugTab());
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("disconnect_hw_server"));
    }

    /** Click the Tools item and @return the view it added to the hardware manager, closed again. */
    private static HInternalFrame open(String item) {
        return open(item, true);
    }

    private static HInternalFrame open(String item, boolean close) {
        // Counting views before the click lets the assertion require exactly one new view: 3 views
        // before must be 4 after. The item text is the failure message.
        int before = TestProgram.onEdt(() -> ms_tab.getWorkspace().getAllViews().size());
        TestProgram.click(ms_window, "Tools", item);
        // The active view is taken to be the added one, so the item must activate what it opens.
        HInternalFrame view = TestProgram.onEdt(() -> ms_tab.getWorkspace().getActiveView());
        assertEquals(before + 1, (int) TestProgram.onEdt(() -> ms_tab.getWorkspace().getAllViews().size()), item);
        TestProgram.onEdt(() -> {
            // With close false the caller keeps the view and must close it itself.
            if (close) ms_tab.getWorkspace().closeView(view);
            return null;
        });
        return view;
    }

    /**
     * Click the menu item, which opens a modal dialog with this title (or of the class of this simple name): fill it in and
     * press OK later, so that a message it shows fails the test's wait instead of blocking it.
     */
    private static JDialog answer(String title, java.util.function.Consumer<JDialog> fill, String... path) {
        JMenuItem item = TestProgram.item(ms_window, path);
        // invokeLater queues the click rather than running it here, because a modal dialog would
        // hold the call until it closed. This thread stays free to find and fill the dialog.
        SwingUtilities.invokeLater(() -> item.doClick(0));
        JDialog dialog = null;
        // Polls for up to 10000 ms and runs each look on the EDT. The loop ends as soon as a
        // showing dialog matches; if none appears, dialog stays null and the assertion fails.
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; ) {
            dialog = TestProgram.onEdt(() -> {
                // A dialog matches by its title or by its class's simple name, which lets callers
                // name dialogs such as AddDeviceFromServerDialog by class.
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && (title.equals(((JDialog) w).getTitle()) || title.equals(w.getClass().getSimpleName())))
                        return (JDialog) w;
                return null;
            });
        }
        assertNotNull(dialog, title);
        // Copied to an effectively final local so the lambdas below can capture it.
        JDialog shown = dialog;
        TestProgram.onEdt(() -> {
            fill.accept(shown);
            return null;
        });
        // OK is also pressed asynchronously, so a message the dialog raises cannot block this
        // thread; the caller's wait fails instead. If OK is refused, the dialog returned is still
        // showing.
        SwingUtilities.invokeLater(() -> TestProgram.find(shown, AbstractButton.class, "OK").doClick(0));
        return shown;
    }

    @Test
    void configurationMemoryIsAddedBootedAndReadBack() throws Exception {
        answer("Add Configuration Memory Device", d -> TestProgram.find(d, JList.class, null).setSelectedIndex(0),
            "Flow", "Add Configuration Memory Device...");
        // The memory counts as added once get_hw_cfgmems returns 0 and leaves a nonempty result.
        TestProgram.waitFor("configuration memory", () -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("get_hw_cfgmems") == 0
            && !CommandsProcessor.sharedInstance().getResult().isEmpty());
        answer("Boot from Configuration Memory Device", d -> { }, "Flow", "Boot from Configuration Memory Device");
        // The boot dialog needs no input. Searching the echo from 0 covers everything echoed so
        // far, not only this step's output.
        TestProgram.waitForEcho(0, "boot_hw_device [get_hw_devices ");
        String file = java.nio.file.Files.createTempDirectory("readback").resolve("cfgmem.mcs").toString();
        answer("Readback Configuration Memory Device", d -> TestProgram.find(d, HFileChooserPanel.class, null).getTextField().setText(file),
            "Flow", "Readback Configuration Memory Device...");
        TestProgram.waitForEcho(0, "readback_hw_cfgmem -format mcs -force -file {" + file + "} [get_hw_cfgmems ");
    }

    @Test
    void readbackFormatChosenForANameWithoutExtensionInADottedFolderKeepsThePath() throws Exception {
        ui.data.labtools.HardwareDevice device = TestProgram.onEdt(ui.data.labtools.HardwareManager::getCurrentDevice);
        // A memory is created only when the current device has none, so the test works both alone
        // and after the add test.
        if (TestProgram.onEdt(device::getCfgMem) == null)
            TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("create_hw_cfgmem -hw_device [get_hw_devices "
                + device.getName() + "] [get_cfgmem_parts mt25ql256-spi-x1_x2_x4]"));
        // The folder name has a dot and the file name rb has none. The expected echo carries the
        // path exactly as typed, with no extension added to rb.
        String file = java.nio.file.Files.createTempDirectory("readback.v").resolve("rb").toString();
        // Only echo after this point counts, so an earlier mcs readback cannot satisfy the wait.
        int before = TestProgram.echoed();
        answer("Readback Configuration Memory Device", d -> {
            HFileChooserPanel chooser = TestProgram.find(d, HFileChooserPanel.class, null);
            chooser.getTextField().setText(file);
            // The format box is searched for in the chooser's parent, so it must sit in the same
            // container as the file chooser.
            TestProgram.find(chooser.getParent(), javax.swing.JComboBox.class, null).setSelectedItem("BIN");
        }, "Flow", "Readback Configuration Memory Device...");
        TestProgram.waitForEcho(before, "readback_hw_cfgmem -format bin -force -file {" + file + "} [get_hw_cfgmems ");
    }

    @Test
    void scanRunOnTheBoardOpensAsPlot() {
        // The scan is created and run first so the plot dialog has an entry. The description given
        // here is what the plot's label must show.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("create_hw_sio_scan -description {Eye of GT 0} SCAN_0")
            + CommandsProcessor.sharedInstance().execTclCommand("run_hw_sio_scan [get_hw_sio_scans SCAN_0]"));
        answer("Open Scan or Sweep Plots", d -> TestProgram.find(d, JList.class, null).setSelectedIndex(0), "Tools", "Open Scan or Sweep Plots...");
        TestProgram.waitFor("scan plot", () -> ms_tab.getWorkspace().findViewByTitle("SCAN_0") != null);
        // The plot view is found by its title, which is the scan name.
        HInternalFrame plot = TestProgram.onEdt(() -> ms_tab.getWorkspace().findViewByTitle("SCAN_0"));
        assertEquals("Eye of GT 0", TestProgram.onEdt(() -> TestProgram.find(plot, javax.swing.JLabel.class, null).getText()));
        assertNotNull(TestProgram.onEdt(() -> TestProgram.find(plot, ui.views.labtools.serial.svg.SioScanLegend.class, null)));
    }

    @Test
    void svfTargetGetsADeviceAndItsProgramStep() throws Exception {
        String bit = java.nio.file.Files.createTempDirectory("svf").resolve("top.bit").toString();
        HInternalFrame target = open("Open SVF Target", false);
        // The add-device item's text varies, so it is matched by pattern: the first Tools entry
        // shaped like Add <word> Device to SVF Target. get() fails the test if there is none.
        String add = TestProgram.texts(ms_window, "Tools").stream().filter(t -> t.matches("Add \\S+ Device to SVF Target")).findFirst().get();
        answer("AddDeviceFromServerDialog", d -> TestProgram.find(d, JList.class, null).setSelectedIndex(0), "Tools", add);
        // the view shows the device added to the target's chain
        TestProgram.waitFor("SVF device", () -> ((ui.views.labtools.svf.SvfTargetView) target).getTarget().getDeviceCount() == 1
            && TestProgram.find(target, javax.swing.JTree.class, null).getRowCount() == 1);
        // an empty file name is refused: the dialog stays
        JDialog step = answer("AddProgramDeviceStepDialog", d -> TestProgram.find(d, HFileChooserPanel.class, null).getTextField().setText(""),
            "Tools", "Add Program Device Operation...");
        // This check follows the OK press that answer queued with the empty name; a dialog still
        // showing means the name was refused.
        assertTrue(TestProgram.onEdt(step::isShowing));
        TestProgram.onEdt(() -> {
            TestProgram.find(step, HFileChooserPanel.class, null).getTextField().setText(bit);
            TestProgram.find(step, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // The program step must set PROGRAM.FILE to the typed bitstream. The second check scans
        // the whole echo for any empty PROGRAM.FILE set.
        TestProgram.waitForEcho(0, "set_property PROGRAM.FILE {" + bit + "} [get_hw_devices ");
        assertFalse(TestProgram.echoed(0, "set_property PROGRAM.FILE {}"));
    }

    @Test
    void dashboardsShowTheBoardsCores() {
        assertNotNull(open("System Monitor Dashboard"));
        // Each open call also asserts that one view was added and closes it again; the PCIe title
        // must end with the core name PCIE_0.
        assertTrue(open("PCIe Dashboard").getTitle().endsWith("PCIE_0"));
        assertNotNull(open("DDRMC Dashboard"));
        assertNotNull(open("HBM Dashboard"));
        assertNotNull(open("Real-Time Scan Plots..."));
        assertEquals("SVF Target - svf_target", open("Open SVF Target").getTitle());
    }

    @Test
    void pcieDashboardHidesItsStatePanelForTheGraphAndShowsItAgain() {
        HInternalFrame view = open("PCIe Dashboard", false);
        ui.views.labtools.dashboard.pcie.PCIeDashboardHolder holder = TestProgram.onEdt(() -> TestProgram.find(view, ui.views.labtools.dashboard.pcie.PCIeDashboardHolder.class, null));
        java.awt.Component graph = TestProgram.onEdt(() -> TestProgram.find(holder, ui.utils.yfiles.view.HGraphComponent.class, null));
        // finally closes the view even when an assertion fails, because open was told to keep it.
        try {
            TestProgram.onEdt(() -> { holder.showStatePanel(false); return null; });
            // Both isShowing values are read in one EDT call. Hiding the state panel must still
            // leave the graph showing.
            assertEquals(List.of(false, true), TestProgram.onEdt(() -> List.of(holder.getStateTreePanel().isShowing(), graph.isShowing())));
            TestProgram.onEdt(() -> { holder.showStatePanel(true); return null; });
            assertEquals(List.of(true, true), TestProgram.onEdt(() -> List.of(holder.getStateTreePanel().isShowing(), graph.isShowing())));
        } finally {
            TestProgram.onEdt(() -> {
                ms_tab.getWorkspace().closeView(view);
                return null;
            });
        }
    }

    @Test
    void ddrmcWriteMarginsLabelEachByteAtItsBar() {
        // The margins are set before the dashboard opens, so the chart is built from them.
        TestProgram.tcl("set_property WRITE_MARGINS_PS {30:100:40;20:100:25} [get_hw_ddrmcs xc7a35t_0/DDRMC_0]");
        HInternalFrame view = open("DDRMC Dashboard");
        // The margin chart is searched for in the third tab, index 2, of the dashboard's tabbed
        // pane.
        ui.views.labtools.dashboard.common.MemBaseChart<?> chart = TestProgram.onEdt(() -> TestProgram.find((java.awt.Container)
            TestProgram.find(view, javax.swing.JTabbedPane.class, null).getComponentAt(2), ui.views.labtools.dashboard.common.MemBaseChart.class, null));
        // byte 0's window (to 140 ps) is the only one not the smallest
        double bar = TestProgram.onEdt(() -> chart.getModels().stream().filter(m -> m.getName().equals("Margin")).findFirst().get().getPoint(0).getY().position());
        double label = TestProgram.onEdt(() -> java.util.Arrays.stream(chart.getYAxis().getTicks()).filter(t -> t.getLabel().trim().equals("Byte 0")).findFirst().get().getPosition());
        // Exact equality: the tick whose trimmed label is Byte 0 must sit at the very position of
        // that bar.
        assertEquals(bar, label);
    }

    @Test
    void realTimePlotsShowTheirChannelChooser() {
        HInternalFrame view = open("Real-Time Scan Plots...");
        // A positive preferred height means the channel chooser takes up room in the layout, not
        // merely that it exists.
        assertTrue(TestProgram.onEdt(() -> TestProgram.find(view, javax.swing.JComboBox.class, null).getPreferredSize().height) > 0);
    }

    @Test
    void eyeSlicerSamplesReachTheRealTimePlots() {
        HInternalFrame view = open("Real-Time Scan Plots...", false);
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // Creates an eye slicer after the plot view is already open and gives it raw data and an
        // SNR, so the view must pick up new samples while open.
        TestProgram.onEdt(() -> proc.execTclCommand("create_hw_sio_eyeslicer ES_0 -hw_sio_gt xc7a35t_0/SIO_GT_0")
            + proc.execTclCommand("set_property -dict {RAW_DATA {10 40 80 40 10} SNR 21.5} [get_hw_sio_eyeslicers ES_0]"));
        try {
            // The chart is looked up again on each poll, so a chart added after opening is still
            // found.
            TestProgram.waitFor("plotted samples", () -> TestProgram.find(view, ui.views.labtools.serial.realtime.SioRealTimeBaseChart.class, null).hasData());
        } finally {
            TestProgram.onEdt(() -> {
                ms_tab.getWorkspace().closeView(view);
                return null;
            });
        }
    }
}
