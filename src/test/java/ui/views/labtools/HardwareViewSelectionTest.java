/*
 * One long scenario walks the hardware manager's views in a fixed order. It connects, opens a
 * target, points the device at temporary bitstream and probes files and programs it. Clicks on
 * tree rows then choose the object that each Tools or Flow command acts on. Each step relies on
 * state left by the one before: the target is closed by Tcl before Open Target is clicked, and the
 * scan is run before its row is picked and written out. The private tcl helper runs each command
 * on the EDT and returns its trimmed result.
 */
package ui.views.labtools;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTree;

import org.junit.jupiter.api.Test;

import ui.Clicks;
import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.dlg.common.HFileChooserPanel;
import ui.views.ProgramDebugTab;
import ui.views.labtools.dashboard.sysmon.SysMonView;

/**
 * The hardware manager's views hand what the user clicks to the tab's selection: the Hardware view's targets, ILAs
 * and system monitors, the Serial I/O Scans view's scans, each then the object of its commands; the system monitor's
 * dashboard follows its typed scan rate.
 */
class HardwareViewSelectionTest {

    @Test
    void hardwareObjectsClickedInTheHardwareViewsAreTheObjectsOfTheirCommands() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.click(window, "Flow", "Open Hardware Manager");
        ProgramDebugTab tab = TestProgram.onEdt(() -> window.getPlanAheadTab().getProgramDebugTab());
        tcl("connect_hw_server");
        tcl("open_hw_target");
        String target = tcl("get_hw_targets");
        String device = tcl("get_hw_devices");
        // createTempFile creates each file empty, so PROGRAM.FILE and PROBES.FILE name paths that
        // exist before program_hw_devices runs.
        tcl("set_property PROGRAM.FILE {" + java.nio.file.Files.createTempFile("top", ".bit") + "} [get_hw_devices " + device + "]");
        tcl("set_property PROBES.FILE {" + java.nio.file.Files.createTempFile("top", ".ltx") + "} [get_hw_devices " + device + "]");
        tcl("program_hw_devices [get_hw_devices " + device + "]");
        JTree hardware = TestProgram.onEdt(() -> TestProgram.find(tab.getHardwareView(), JTree.class, null));

        // Selecting the hw_ila_1 row makes it the object of the retrigger commands that follow.
        Clicks.clickRow(hardware, "hw_ila_1", false);
        TestProgram.click(window, "Tools", "Enable Auto Retrigger");
        // Each toggle is waited for before the next click, so the off check cannot pass on the
        // state from before enabling.
        TestProgram.waitFor("auto retrigger", () -> tab.getHardwareView().isAutoRetrigger("hw_ila_1"));
        TestProgram.click(window, "Tools", "Disable Auto Retrigger");
        TestProgram.waitFor("auto retrigger off", () -> !tab.getHardwareView().isAutoRetrigger("hw_ila_1"));

        // The system monitor row is named by the device name from get_hw_devices plus /SYSMON.
        Clicks.clickRow(hardware, device + "/SYSMON", false);
        TestProgram.click(window, "Tools", "System Monitor Dashboard");
        TestProgram.waitFor("the dashboard", () -> tab.getWorkspace().getActiveView() instanceof SysMonView);
        // its plot settings show the scan rate that typed Tcl sets
        tcl("set_property REFRESH_RATE_MS 5000 [get_hw_sysmons " + device + "/SYSMON]");
        // The 5s button is looked up again on each poll, inside whatever view is active at that
        // moment.
        TestProgram.waitFor("the typed rate", () -> TestProgram.find(tab.getWorkspace().getActiveView(), AbstractButton.class, "5s").isSelected());

        // The target is closed by typed Tcl so that clicking its row and Open Target has something
        // to reopen. IS_OPENED reading 1 confirms the menu command took effect.
        tcl("close_hw_target [get_hw_targets " + target + "]");
        Clicks.clickRow(hardware, target, false);
        TestProgram.click(window, "Tools", "Open Target");
        TestProgram.waitFor("the target opened", () -> TestProgram.tcl("get_property IS_OPENED [get_hw_targets " + target + "]").equals("1"));

        tcl("run_hw_sio_scan SCAN_W");
        Clicks.clickRow(TestProgram.onEdt(() -> TestProgram.find(tab.getSioScansView(), JTree.class, null)), "SCAN_W", false);
        // Only the directory is created. The CSV file itself must come from the Write Scan
        // command, which the exists wait checks.
        String file = java.nio.file.Files.createTempDirectory("scan").resolve("scan_w.csv").toString();
        JDialog dialog = TestProgram.clickForDialog(window, "Write Scan", "Flow", "Write Scan...");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, HFileChooserPanel.class, null).getTextField().setText(file);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitFor("the scan file", () -> java.nio.file.Files.exists(java.nio.file.Paths.get(file)));
        // Only the first header line of the written file is checked.
        assertTrue(java.nio.file.Files.readString(java.nio.file.Paths.get(file)).startsWith("Scan Name,SCAN_W\n"));
    }

    private static String tcl(String command) {
        return TestProgram.onEdt(() -> {
            CommandsProcessor proc = CommandsProcessor.sharedInstance();
            // A nonzero return code yields an empty string instead of an exception. A failure then
            // shows up only as an empty value, for example an empty target name spliced into later
            // commands.
            return proc.execTclCommand(command) == 0 ? proc.getResult().trim() : "";
        });
    }
}
