/*
 * Drives the hardware manager through its menus, the Hardware view's tree and typed Tcl, then
 * checks echoed commands, object properties and the ILA dashboard's waveform. One main window and
 * debug tab are held in static fields and opened once before every test, so all tests share one
 * connected server and open target; the test that closes the target reopens it in a finally block.
 * Each Tcl call and Swing query goes through TestProgram.onEdt, so state is read on the event
 * thread. ila() programs the first device so that hw_ila_1 and its probe "state" exist, and
 * waveform() builds on it to reach that ILA's dashboard.
 */
package ui.views.cmdhandler.labtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.Clicks;
import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.Selectable;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareTarget;
import ui.dlg.common.HFileChooserPanel;
import ui.views.ProgramDebugTab;
import ui.views.labtools.dashboard.HardwareDashboardView;
import ui.views.waveform.WaveformView;

/**
 * The hardware manager, opened with no project, and its commands on the target, ILA, probe, configuration memory and scans
 * that the user clicks in the Hardware view or selects by typed Tcl, on the board stand-in, and the waveform of an ILA's
 * dashboard; a typed delete of a probe, or close of the target, takes the probes out of that waveform.
 */
class HardwareHandlersTest {
    private static MainWindow ms_window;
    /**
     * The debug tab supplies the workspace with the hardware dashboards, the Hardware view and the
     * selection manager that the helpers use.
     */
    private static ProgramDebugTab ms_tab;

    /** Opened with no project open: the hardware manager works on an in-memory project. */
    @BeforeAll
    static void openHardwareManagerWithOpenTarget() throws Exception {
        ms_window = TestProgram.mainWindow();
        TestProgram.click(ms_window, "Flow", "Open Hardware Manager");
        // The tab is read only after the Flow menu click has opened the manager.
        ms_tab = TestProgram.onEdt(() -> ms_window.getPlanAheadTab().getProgramDebugTab());
        // Connecting before opening gives the target whose first device the helpers program.
        tcl("connect_hw_server");
        tcl("open_hw_target");
    }

    @Test
    void clickedIlaThenSelectedProbesAreListedInItsDashboardsWaveformEachOnceAndTypedOnesAtOnce() throws Exception {
        // waveform() programs the device first, so the hw_ila_1 row exists before it is clicked.
        WaveformView waveform = waveform();
        Clicks.clickRow(hardware(), "hw_ila_1", false);
        // The echo count is taken before the click, so waitForEcho only matches commands echoed
        // after it.
        int before = TestProgram.echoed();
        TestProgram.click(ms_window, "Tools", "Add Probes to Waveform");
        TestProgram.waitForEcho(before, "add_wave -into [current_wave_config] [get_hw_probes -of_objects [get_hw_ilas [list hw_ila_1]]]");
        TestProgram.waitFor("the ILA's probe in its waveform", () -> names(waveform).contains("state"));
        tcl("create_hw_probe ready -hw_ila hw_ila_1");
        tcl("create_hw_probe valid -hw_ila hw_ila_1");
        // "state" is already in the waveform and "ready" is not, so the second Add must add
        // "ready" without listing "state" twice.
        tcl("select_objects [get_hw_probes {state ready}]");
        TestProgram.click(ms_window, "Tools", "Add Probes to Waveform");
        TestProgram.waitFor("the selected probe in the waveform", () -> names(waveform).contains("ready"));
        // The typed add_wave is checked below with no waitFor: its probe must be listed as soon as
        // the command returns.
        tcl("add_wave -into [current_wave_config] [get_hw_probes valid]");
        assertEquals(List.of("state", "ready", "valid"), TestProgram.onEdt(() -> names(waveform)), "each probe once, the typed one at once");
    }

    @Test
    void waveformZoomsFromItsContextMenuWhereTheExecutiveCan() throws Exception {
        WaveformView waveform = waveform();
        // The view starts unzoomed, so there is nothing to zoom out to yet.
        assertFalse(zoomEnabled(waveform, "Zoom Out"), "at the full view");
        // The true argument makes this a right click at (20, 20) in the right component, which
        // opens the context menu that clickPopupItem picks from.
        Clicks.click(waveform.m_contentPanel.getRightComponent(), new Point(20, 20), true);
        Clicks.clickPopupItem("Zoom In");
        assertTrue(zoomEnabled(waveform, "Zoom Out"));
        Clicks.click(waveform.m_contentPanel.getRightComponent(), new Point(20, 20), true);
        Clicks.clickPopupItem("Zoom Out");
        assertFalse(zoomEnabled(waveform, "Zoom Out"), "at the full view again");
    }

    @Test
    void typedDeleteOfAProbeAndCloseOfTheCurrentTargetTakeTheirProbesOutOfTheWaveform() throws Exception {
        WaveformView waveform = waveform();
        tcl("create_hw_probe gone -hw_ila hw_ila_1");
        // Both probes go in, then only "gone" is deleted, so "state" must stay and "gone" must
        // leave.
        tcl("add_wave -into [current_wave_config] [get_hw_probes {state gone}]");
        tcl("delete_hw_probe [get_hw_probes gone]");
        assertTrue(TestProgram.onEdt(() -> names(waveform).contains("state") && !names(waveform).contains("gone")));
        try {
            // A null error means the command returned status 0; closing the current target must
            // also empty the waveform.
            assertEquals(null, error("close_hw_target [current_hw_target]"));
            assertEquals(List.of(), TestProgram.onEdt(() -> names(waveform)));
        } finally {
            // Reconnecting restores the open target that the other tests, sharing this window,
            // rely on.
            tcl("connect_hw_server");
            tcl("open_hw_target");
        }
    }

    @Test
    void probeEnumerationsAreEditedOnTheClickedProbe() throws Exception {
        ila();
        // Seeds one enumeration, value 0 named IDLE, so the dialog's table has a single row whose
        // column 1 holds the name.
        tcl("set_property ENUMS {0 IDLE} [get_hw_probes state]");
        Clicks.clickRow(hardware(), "state", false);
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Edit Probe Enumerations - state", "Tools", "Edit Probe Enumerations...");
        TestProgram.onEdt(() -> {
            // setValueAt changes the cell directly, so this path has no open cell editor when OK
            // is pressed; the expected property is then "0 WAIT".
            TestProgram.find(dialog, javax.swing.JTable.class, null).setValueAt("WAIT", 0, 1);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitFor("the edited enumeration", () -> TestProgram.tcl("get_property ENUMS [get_hw_probes state]").equals("0 WAIT"));
    }

    @Test
    void probeEnumerationStillBeingTypedIsKeptOnOk() throws Exception {
        ila();
        tcl("set_property ENUMS {0 IDLE} [get_hw_probes state]");
        Clicks.clickRow(hardware(), "state", false);
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Edit Probe Enumerations - state", "Tools", "Edit Probe Enumerations...");
        TestProgram.onEdt(() -> {
            javax.swing.JTable table = TestProgram.find(dialog, javax.swing.JTable.class, null);
            // Unlike the test above, the text is only in the open cell editor and never committed,
            // so OK itself must take "BUSY" from the editor.
            table.editCellAt(0, 1);
            ((javax.swing.JTextField) table.getEditorComponent()).setText("BUSY");
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitFor("the typed enumeration", () -> TestProgram.tcl("get_property ENUMS [get_hw_probes state]").equals("0 BUSY"));
    }

    @Test
    void clickedConfigurationMemoryIsProgrammedWithTheChosenFile() throws Exception {
        HardwareDevice device = device();
        // The configuration memory is created on the first device and its tree row is named by the
        // part, which the click below uses.
        tcl("create_hw_cfgmem -hw_device [get_hw_devices " + device.getName() + "] [get_cfgmem_parts mt25ql256-spi-x1_x2_x4]");
        Clicks.clickRow(hardware(), "mt25ql256-spi-x1_x2_x4", false);
        // The file is an empty temporary file; only its path is checked, as the PROGRAM.FILES
        // value after programming.
        String file = Files.createTempFile("boot", ".mcs").toString();
        int before = TestProgram.echoed();
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Program Configuration Memory Device", "Flow", "Program Configuration Memory Device...");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, HFileChooserPanel.class, null).getTextField().setText(file);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitForEcho(before, "program_hw_cfgmem -hw_cfgmem");
        assertEquals(file, TestProgram.tcl("get_property PROGRAM.FILES [get_hw_cfgmems mt25ql256-spi-x1_x2_x4]"));
    }

    @Test
    void virtualCableIsAddedToTheSelectedServer() {
        // The server is made the selection so Add XVC Target applies to it; clickOkAndWaitFor
        // accepts the dialog and waits for the echoed command.
        select(TestProgram.onEdt(HardwareManager::getCurrentServer));
        TestProgram.clickOkAndWaitFor(ms_window, "Add Virtual Cable", "open_hw_target -xvc_url localhost:2542", "Tools", "Add XVC Target");
    }

    @Test
    void selectedDeviceOfTheSvfTargetIsRepeated() {
        // The cable target is kept before the SVF target is opened, so it can be made current
        // again.
        HardwareTarget cable = TestProgram.onEdt(HardwareManager::getCurrentTarget);
        TestProgram.click(ms_window, "Tools", "Open SVF Target");
        tcl("current_hw_target " + cable.getName()); // the SVF target is made the current one: the cable stays so
        // The SVF target is taken as the first virtual target; get() throws if there is none.
        HardwareTarget target = TestProgram.onEdt(() -> HardwareManager.getTargets().stream().filter(HardwareTarget::isVirtualTarget).findFirst().get());
        // Gives the SVF target one device, which is then selected and repeated, so the count goes
        // from 1 to 2.
        tcl("create_hw_device -part xc7a35t [get_hw_targets " + target.getName() + "]");
        select(TestProgram.onEdt(() -> target.getDevices().get(0)));
        TestProgram.click(ms_window, "Tools", "Create SVF Target");
        TestProgram.waitFor("the repeated device", () -> target.getDevices().size() == 2);
    }

    /**
     * Programs the first device with a probes file: its ILA hw_ila_1 shows in the Hardware view (which shows the debug cores
     * of the current device), with its probe "state".
     */
    private static void ila() throws Exception {
        String device = device().getName();
        // The device is made current first because the Hardware view shows only the current
        // device's debug cores.
        tcl("current_hw_device " + device);
        // Braces keep each temporary path as one Tcl word even if it holds spaces.
        tcl("set_property PROGRAM.FILE {" + Files.createTempFile("top", ".bit") + "} [get_hw_devices " + device + "]");
        tcl("set_property PROBES.FILE {" + Files.createTempFile("top", ".ltx") + "} [get_hw_devices " + device + "]");
        tcl("program_hw_devices [get_hw_devices " + device + "]");
        tcl("create_hw_probe state -hw_ila hw_ila_1");
    }

    /** @return the waveform of the dashboard of hw_ila_1, which opens with the ILA; the dashboard shows, as its tab clicked */
    private static WaveformView waveform() throws Exception {
        ila();
        return TestProgram.onEdt(() -> {
            // get() throws if no dashboard belongs to hw_ila_1, which exists only after ila() has
            // programmed the device.
            HardwareDashboardView dashboard = ms_tab.getWorkspace().getHardwareDashboards().stream().filter(d -> d.getIlaName().equals("hw_ila_1")).findFirst().get();
            // Activating the dashboard makes it the shown tab, so its waveform can be right
            // clicked.
            ms_tab.getWorkspace().activateView(dashboard);
            return TestProgram.find(dashboard, WaveformView.class, null);
        });
    }

    /** @return the names that the waveform lists */
    private static List<String> names(WaveformView waveform) {
        ListModel<?> names = TestProgram.find(waveform, JList.class, null).getModel();
        // Each element becomes its String.valueOf text, in model order, so the assertions also
        // check the order of the probes.
        return IntStream.range(0, names.getSize()).mapToObj(i -> String.valueOf(names.getElementAt(i))).collect(Collectors.toList());
    }

    /** @return whether the item of the waveform's context menu, opened by a right click, is enabled; the menu closes */
    private static boolean zoomEnabled(WaveformView waveform, String item) {
        // Right click at (20, 20), the same spot the zoom test uses.
        Clicks.click(waveform.m_contentPanel.getRightComponent(), new Point(20, 20), true);
        return TestProgram.onEdt(() -> {
            // The first element of the selected path is the popup menu the right click just
            // opened.
            boolean enabled = TestProgram.find((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0], AbstractButton.class, item).isEnabled();
            // Clearing the path closes the menu, so the next right click opens a fresh one.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            return enabled;
        });
    }

    /** @return the first device of the board's target */
    private static HardwareDevice device() {
        // Index 0 of both the target list and its device list; either being empty throws.
        return TestProgram.onEdt(() -> HardwareManager.getTargets().get(0).getDevices().get(0));
    }

    @Test
    void scanSelectedByTypedTclIsStopped() throws Exception {
        tcl("run_hw_sio_scan SCAN_W");
        tcl("select_objects [get_hw_sio_scans SCAN_W]");
        // The status is set to Running before the menu click, and the stop command's echo is then
        // awaited.
        tcl("set_property STATUS Running [get_hw_sio_scans SCAN_W]");
        int before = TestProgram.echoed();
        TestProgram.click(ms_window, "Tools", "Stop SIO Sweep or Scan");
        TestProgram.waitForEcho(before, "stop_hw_sio_scan");
    }

    private static void tcl(String command) {
        // The status that execTclCommand returns is dropped; error() is used where a failure must
        // be checked.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand(command));
    }

    /** @return the error of a typed command that fails, or null */
    private static String error(String command) {
        // A status of 0 gives null; any other status gives the processor's result text, which
        // holds the error.
        return TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand(command) == 0 ? null : CommandsProcessor.sharedInstance().getResult());
    }

    /** @return the tree of the Hardware view */
    private static JTree hardware() {
        return TestProgram.onEdt(() -> TestProgram.find(ms_tab.getHardwareView(), JTree.class, null));
    }

    private static void select(Selectable object) {
        TestProgram.onEdt(() -> {
            // replace puts this one object in the selection, with null as its second argument.
            ms_tab.getSelectionMgr().replace(object, null);
            return null;
        });
    }
}
