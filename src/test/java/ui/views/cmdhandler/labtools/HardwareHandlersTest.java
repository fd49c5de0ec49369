package ui.views.cmdhandler.labtools;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.Selectable;
import ui.data.common.HostEngine;
import ui.dlg.common.HFileChooserPanel;
import ui.views.ProgramDebugTab;

/** The hardware manager's commands on the selected target, ILA and scans, on the board stand-in. */
class HardwareHandlersTest {
    private static MainWindow ms_window;
    private static ProgramDebugTab ms_tab;

    @BeforeAll
    static void openHardwareManagerWithOpenTarget() throws Exception {
        ms_window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.click(ms_window, "Flow", "Open Hardware Manager");
        ms_tab = TestProgram.onEdt(() -> ms_window.getPlanAheadTab().getProgramDebugTab());
        tcl("connect_hw_server");
        tcl("open_hw_target");
    }

    @Test
    void openTargetReopensTheSelectedClosedTarget() {
        HostEngine.Obj target = HostEngine.all("hw_target").get(0);
        tcl("close_hw_target [get_hw_targets " + target.name + "]");
        select(new ui.data.labtools.HardwareTarget(HostEngine.handleOf(target)));
        int before = HostEngine.getLog().size();
        TestProgram.click(ms_window, "Tools", "Open Target");
        waitFor(before, "open_hw_target");
        TestProgram.waitFor("the target opened", () -> new ui.data.labtools.HardwareTarget(HostEngine.handleOf(target)).isOpened());
    }

    @Test
    void autoRetriggerIsSetOnTheSelectedIla() throws Exception {
        select(ila());
        TestProgram.click(ms_window, "Tools", "Enable Auto Retrigger");
        TestProgram.waitFor("auto retrigger on", () -> ms_tab.getHardwareView().isAutoRetrigger("hw_ila_1"));
        TestProgram.click(ms_window, "Tools", "Disable Auto Retrigger");
        TestProgram.waitFor("auto retrigger off", () -> !ms_tab.getHardwareView().isAutoRetrigger("hw_ila_1"));
    }

    @Test
    void selectedIlaAddsAllItsProbesToTheWaveform() throws Exception {
        select(ila());
        int before = HostEngine.getLog().size();
        TestProgram.click(ms_window, "Tools", "Add Probes to Waveform");
        waitFor(before, "add_wave -into [current_wave_config] [get_hw_probes -of_objects [get_hw_ilas [list hw_ila_1]]]");
    }

    @Test
    void probeEnumerationsAreEditedOnTheSelectedProbe() throws Exception {
        ila();
        tcl("set_property ENUMS {0 IDLE} [get_hw_probes state]");
        select(new ui.data.chipscope.DebugProbe(HostEngine.handleOf(HostEngine.find("hw_probe", "state"))));
        int before = HostEngine.getLog().size();
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Edit Probe Enumerations - state", "Tools", "Edit Probe Enumerations...");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, javax.swing.JTable.class, null).setValueAt("WAIT", 0, 1);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        waitFor(before, "set_property ENUMS {0 WAIT} [get_hw_probes state -of_objects [get_hw_ilas hw_ila_1]]");
    }

    @Test
    void configurationMemoryIsProgrammedWithTheChosenFile() throws Exception {
        HostEngine.Obj device = HostEngine.all("hw_device").get(0);
        tcl("create_hw_cfgmem -hw_device [get_hw_devices " + device.name + "] [get_cfgmem_parts mt25ql256-spi-x1_x2_x4]");
        select(new ui.data.labtools.vdp.HardwareCfgMem(HostEngine.handleOf(HostEngine.find("hw_cfgmem", "mt25ql256-spi-x1_x2_x4"))));
        String file = java.nio.file.Files.createTempFile("boot", ".mcs").toString();
        int before = HostEngine.getLog().size();
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Program Configuration Memory Device", "Flow", "Program Configuration Memory Device...");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, HFileChooserPanel.class, null).getTextField().setText(file);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        waitFor(before, "program_hw_cfgmem -hw_cfgmem");
        assertTrue(HostEngine.getLog().subList(before, HostEngine.getLog().size()).stream().anyMatch(c -> c.contains(file)));
    }

    @Test
    void virtualCableIsAddedToTheSelectedServer() {
        select(new ui.data.labtools.HardwareServer(HostEngine.handleOf(HostEngine.all("hw_server").get(0))));
        TestProgram.clickOkAndWaitFor(ms_window, "Add Virtual Cable", "open_hw_target -xvc_url localhost:2542", "Tools", "Add XVC Target");
    }

    @Test
    void selectedDeviceOfTheSvfTargetIsRepeated() {
        HostEngine.Obj cable = HostEngine.current("hw_target");
        TestProgram.click(ms_window, "Tools", "Open SVF Target");
        tcl("current_hw_target " + cable.name); // the SVF target is made the current one: the cable stays so
        HostEngine.Obj target = HostEngine.all("hw_target").stream().filter(t -> t.str("TYPE").equals("svf")).findFirst().get();
        tcl("create_hw_device -part xc7a35t [get_hw_targets " + target.name + "]");
        HostEngine.Obj device = HostEngine.all("hw_device").stream().filter(d -> d.str("HW_TARGET").equals(target.name)).findFirst().get();
        select(new ui.data.labtools.HardwareDevice(HostEngine.handleOf(device)));
        int before = HostEngine.getLog().size();
        TestProgram.click(ms_window, "Tools", "Create SVF Target");
        waitFor(before, "create_hw_device -part xc7a35t [get_hw_targets " + target.name + "]");
    }

    /** @return the ILA of the first device, programmed with a probes file, with its probe "state" */
    private static ui.data.labtools.HardwareIla ila() throws Exception {
        HostEngine.Obj device = HostEngine.all("hw_device").get(0);
        tcl("set_property PROGRAM.FILE {" + java.nio.file.Files.createTempFile("top", ".bit") + "} [get_hw_devices " + device.name + "]");
        tcl("set_property PROBES.FILE {" + java.nio.file.Files.createTempFile("top", ".ltx") + "} [get_hw_devices " + device.name + "]");
        tcl("program_hw_devices [get_hw_devices " + device.name + "]");
        tcl("create_hw_probe state -hw_ila hw_ila_1");
        return new ui.data.labtools.HardwareIla(HostEngine.handleOf(HostEngine.find("hw_ila", "hw_ila_1")));
    }

    @Test
    void selectedScansAreWrittenAndStopped() throws Exception {
        tcl("run_hw_sio_scan SCAN_W");
        select(new ui.data.labtools.serial.HardwareSioScan(HostEngine.handleOf(HostEngine.find("hw_sio_scan", "SCAN_W"))));
        String file = java.nio.file.Files.createTempDirectory("scan").resolve("scan_w.csv").toString();
        int before = HostEngine.getLog().size();
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Write Scan", "Flow", "Write Scan...");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, HFileChooserPanel.class, null).getTextField().setText(file);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        waitFor(before, "write_hw_sio_scan -force " + file);
        TestProgram.waitFor("the scan file", () -> java.nio.file.Files.exists(java.nio.file.Paths.get(file)));
        assertTrue(java.nio.file.Files.readString(java.nio.file.Paths.get(file)).startsWith("Scan Name,SCAN_W\n"));

        tcl("set_property STATUS Running [get_hw_sio_scans SCAN_W]");
        before = HostEngine.getLog().size();
        TestProgram.click(ms_window, "Tools", "Stop SIO Sweep or Scan");
        waitFor(before, "stop_hw_sio_scan");
    }

    private static void tcl(String command) {
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand(command));
    }

    private static void select(Selectable object) {
        TestProgram.onEdt(() -> {
            ms_tab.getSelectionMgr().replace(object, null);
            return null;
        });
    }

    private static void waitFor(int before, String command) {
        TestProgram.waitFor(command, () -> {
            List<String> log = HostEngine.getLog();
            return log.subList(before, log.size()).stream().anyMatch(c -> c.trim().startsWith(command));
        });
    }
}
