/*
 * Registers command handlers on a ProgramDebugTab and, for a new lab project, on the main
 * PlanAheadTab. Most handlers are built from a can-run test and an action. Most actions either
 * show a dialog and turn its choices into a Tcl command string run by the shared
 * CommandsProcessor, or open a dashboard or plot view in the tab's workspace. Hardware objects are
 * picked by find: the tab's selection first, else the engine's first object of a type name, with 0
 * meaning none. The tracker-time, scan-rate and sample-count commands come from parallel arrays
 * whose positions must line up.
 */
package ui.views.labtools;

import java.awt.BorderLayout;
import java.util.function.BooleanSupplier;

import ui.cmd.CommandsProcessor;
import ui.cmd.LabtoolsCommands;
import ui.data.Selectable;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareServer;
import ui.data.labtools.HardwareTarget;
import ui.data.labtools.ddrmc.HardwareDdrMc;
import ui.data.labtools.hbm.HardwareHbm;
import ui.data.labtools.hbm.HbmAMonManager;
import ui.data.labtools.pcie.HardwarePCIe;
import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.HardwareSioManager;
import ui.data.labtools.sysmon.HardwareSysMon;
import ui.data.labtools.vdp.HardwareCfgMem;
import ui.data.labtools.vdp.HardwareCfgMemPart;
import ui.dlg.labtools.serial.OpenScanSweepPlotsDialog;
import ui.dlg.labtools.standalone.NewLabtoolsProjectDialog;
import ui.dlg.labtools.vdp.BootDeviceDialog;
import ui.dlg.labtools.vdp.ReadbackCfgMemDialog;
import ui.dlg.labtools.vdp.SelectCfgMemPartDialog;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.RDICommands;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.swing.layers.OptionsViewSplitPane;
import ui.views.BaseTab;
import ui.views.HInternalFrame;
import ui.views.ProgramDebugTab;
import ui.views.cmdhandler.labtools.hbm.SetHbmMaxDisplaySampleCount;
import ui.views.cmdhandler.labtools.sysmon.SetTrackerTime;
import ui.views.labtools.dashboard.ddrmc.DdrMcDashboardHolder;
import ui.views.labtools.dashboard.hbm.HbmOptionsPane;
import ui.views.labtools.dashboard.pcie.PCIeDashboardHolder;
import ui.views.labtools.dashboard.sysmon.SysMonView;
import ui.views.labtools.serial.realtime.SioRealTimePlotsView;
import ui.views.labtools.svf.AddProgramDeviceStepDialog;
import ui.views.labtools.svf.SvfTargetView;
import ui.views.labtools.sysmon.SysMonChart;
import ui.views.task.PlanAheadTab;

/**
 * Registers the hardware manager's commands of the dashboards, the serial I/O plots, the SVF
 * target and the configuration memory: in the hardware manager's tab, and the new lab project command in the
 * main tab.
 */
public final class LabtoolsCommandLoader
{
    /**
     * No instances; only the static registration methods are used.
     */
    private LabtoolsCommandLoader()
    {
    }

    /** A handler from a test of whether it may run and what it does. */
    private static CommandHandler handler(BaseTab tab, final String name, final BooleanSupplier canRun, final Runnable run)
    {
        // The suppliers are called each time the handler is asked, so the tests see the current
        // selection and hardware.
        return new CommandHandler(tab)
        {
            @Override
            protected boolean canRun()
            {
                return canRun.getAsBoolean();
            }

            @Override
            protected void run()
            {
                run.run();
            }

            @Override
            public String getHandlerName()
            {
                return name;
            }
        };
    }

    /** The selected object of the type, else the first engine object of the hardware type, else null. */
    private static long find(ProgramDebugTab tab, Class<? extends Selectable> cls, String type)
    {
        // Only selected objects that are instances of cls count, and the first one wins. Its
        // engine handle is read through a ThinWrapper cast, so each class passed in must be a
        // ThinWrapper.
        if (tab.getSelectionMgr() != null)
            for (Selectable s : tab.getSelectionMgr().getAllSelectedObjects())
                if (cls.isInstance(s)) return ((ui.data.common.ThinWrapper) s).getCPtr();
        // The callers treat a 0 result as no such object.
        return HardwareManager.getFirstObject(type);
    }

    private static boolean hasOpenTarget()
    {
        HardwareTarget t = HardwareManager.getCurrentTarget();
        return t != null && t.isOpened();
    }

    private static HardwareDevice device(ProgramDebugTab tab)
    {
        // The device selected in the tab comes before the hardware manager's current device; null
        // when neither exists.
        HardwareDevice d = HardwareManager.getSelectedDevice(tab);
        return d != null ? d : HardwareManager.getCurrentDevice();
    }

    /** The virtual SVF target of the current server, else null. */
    private static HardwareTarget svfTarget()
    {
        HardwareServer server = HardwareManager.getCurrentServer();
        // Only targets of the current server count; with no server, nothing matches and null is
        // returned.
        for (HardwareTarget t : HardwareManager.getTargets())
            if (server != null && server.equals(t.getServer()) && t.isVirtualTarget()) return t;
        return null;
    }

    private static void show(ProgramDebugTab tab, String title, java.awt.Component content)
    {
        // A frame with a null view id that takes the given title; its cleanup is overridden for
        // the PCIe dashboard.
        HInternalFrame frame = new HInternalFrame(null, tab)
        {
            @Override
            public void cleanup()
            {
                // the PCIe dashboard stops following the program's events when its view closes
                if (content instanceof PCIeDashboardHolder) ((PCIeDashboardHolder) content).cleanup();
                super.cleanup();
            }
        };
        frame.setTitle(title);
        frame.add(content, BorderLayout.CENTER);
        tab.getWorkspace().addView(frame);
    }

    private static void tcl(String cmd)
    {
        // Runs the string as one Tcl command and discards its return value. The new-project
        // command calls execTclCommand itself because it needs that value.
        CommandsProcessor.sharedInstance().execTclCommand(cmd);
    }

    /** The hardware manager's commands. */
    public static void createCommandHandlers(final ProgramDebugTab tab)
    {
        // Enabled when some device is selected or current.
        tab.putCommand(PACommandNames.BOOT_DEVICE, handler(tab, "BootDevice", () -> device(tab) != null, () -> {
            BootDeviceDialog dlg = new BootDeviceDialog(tab);
            dlg.showDialog();
            if (!dlg.isOK()) return;
            // The device is named through a get_hw_devices expression; a device named dev0 gives
            // [get_hw_devices dev0].
            String device = "[get_hw_devices " + dlg.getDevice().getName() + "]";
            tcl("boot_hw_device " + device);
            // the DONE status is read back from the device
            if (dlg.toCheckDoneStatus()) tcl("refresh_hw_device " + device);
        }));
        // Enabled when a configuration memory is selected, or when the selected or current device
        // has one.
        tab.putCommand(PACommandNames.READBACK_CONFIG_MEMORY, handler(tab, "ReadbackCfgMem", () -> HardwareManager.getSelectedCfgMem(tab) != null
                || (device(tab) != null && device(tab).getCfgMem() != null), () -> {
            ReadbackCfgMemDialog dlg = new ReadbackCfgMemDialog(tab);
            dlg.showDialog();
            if (!dlg.isOK()) return;
            HardwareCfgMem mem = dlg.getDevice().getCfgMem();
            // The format is lowercased: a dialog format of BIN gives -format bin.
            StringBuilder cmd = new StringBuilder("readback_hw_cfgmem -format " + dlg.getFileFormat().toLowerCase());
            // Offset and data count are added only when the user did not choose all addresses.
            if (!dlg.isAllAddresses()) cmd.append(" -offset " + dlg.getOffsetAddr() + " -datacount " + dlg.getDatacount());
            if (dlg.isForceWrite()) cmd.append(" -force");
            // Braces keep a file name with spaces as one Tcl word.
            cmd.append(" -file {" + dlg.getReadbackFileName() + "} [get_hw_cfgmems " + mem.getName() + "]");
            tcl(cmd.toString());
        }));
        tab.putCommand(PACommandNames.ADD_CFGMEM_DEVICE, handler(tab, "AddCfgMemDevice", () -> device(tab) != null, () -> {
            SelectCfgMemPartDialog dlg = new SelectCfgMemPartDialog(tab, false, device(tab), true);
            dlg.showDialog();
            HardwareCfgMemPart part = dlg.getSelectedCfgMemPart();
            // The part is set only when the dialog was confirmed and both a part and a device were
            // chosen.
            if (dlg.isOK() && part != null && dlg.getDevice() != null)
                LabtoolsCommands.setCfgMemPart(dlg.getDevice(), part);
        }));
        // One handler serves two command names, so both share the same test and action.
        CommandHandler scanPlots = handler(tab, "OpenScanSweepPlots", () -> !HardwareSioManager.getScans().isEmpty(),
                () -> new OpenScanSweepPlotsDialog(tab).showDialog());
        tab.putCommand(PACommandNames.OPEN_SIO_SCAN_PLOTS, scanPlots);
        tab.putCommand(RDICommands.SIO_SCAN_PLOT, scanPlots);
        // The action calls find again rather than reusing the test's handle, so it opens whatever
        // object is selected when it runs.
        tab.putCommand(PACommandNames.OPEN_SIO_REAL_TIME_PLOTS, handler(tab, "OpenSioRealTimePlots", () -> find(tab, HardwareSioGt.class, "hw_sio_gt") != 0,
                () -> tab.getWorkspace().addView(new SioRealTimePlotsView(tab, new HardwareSioGt(find(tab, HardwareSioGt.class, "hw_sio_gt"))))));
        tab.putCommand(PACommandNames.OPEN_PCIE_DASHBOARD, handler(tab, "OpenPCIeDashboard", () -> find(tab, HardwarePCIe.class, "hw_pcie") != 0, () -> {
            HardwarePCIe pcie = new HardwarePCIe(find(tab, HardwarePCIe.class, "hw_pcie"));
            // Shown through show, whose frame cleans up this dashboard when it closes.
            show(tab, "PCIe - " + pcie.getName(), new PCIeDashboardHolder(pcie.getName(), tab, pcie, PAResourceOtoP.PCIeDashboardHolder_PCIE_STATE_TREE));
        }));
        tab.putCommand(PACommandNames.OPEN_DDRMC_DASHBOARD, handler(tab, "OpenDdrMcDashboard", () -> find(tab, HardwareDdrMc.class, "hw_ddrmc") != 0, () -> {
            HardwareDdrMc mem = new HardwareDdrMc(find(tab, HardwareDdrMc.class, "hw_ddrmc"));
            show(tab, "DDRMC - " + mem.getName(), new DdrMcDashboardHolder(tab, mem));
        }));
        tab.putCommand(PACommandNames.OPEN_HBM_DASHBOARD, handler(tab, "OpenHbmDashboard", () -> find(tab, HardwareHbm.class, "hw_hbm") != 0, () -> {
            HardwareHbm hbm = new HardwareHbm(find(tab, HardwareHbm.class, "hw_hbm"));
            OptionsViewSplitPane split = new OptionsViewSplitPane(new javax.swing.JLabel(hbm.getName(), javax.swing.SwingConstants.CENTER));
            HbmAMonManager aMonMgr = new HbmAMonManager(hbm);
            HbmOptionsPane options = new HbmOptionsPane(split, tab, hbm, aMonMgr);
            aMonMgr.addMaxSampleCountListener(options); // its buttons follow the maximum the command sets
            split.showOptionsView(options);
            show(tab, "HBM - " + hbm.getName(), split);
        }));
        tab.putCommand(PACommandNames.OPEN_SYSMON_DASHBOARD, handler(tab, "OpenSysMonDashboard", () -> find(tab, HardwareSysMon.class, "hw_sysmon") != 0,
                () -> tab.getWorkspace().addView(new SysMonView(tab, new HardwareSysMon(find(tab, HardwareSysMon.class, "hw_sysmon"))))));
        // Enabled by a current server alone; the virtual target is found or created only when the
        // command runs.
        tab.putCommand(PACommandNames.OPEN_SVF_TARGET, handler(tab, "OpenSvfTarget", () -> HardwareManager.getCurrentServer() != null, () -> {
            HardwareTarget target = svfTarget();
            // When the server has no virtual target yet, Tcl creates one named svf_target and the
            // search is repeated.
            if (target == null) {
                tcl("create_hw_target svf_target");
                target = svfTarget();
            }
            // If no virtual target exists even after the create, nothing is opened.
            if (target == null) return;
            SvfTargetView view = new SvfTargetView(null, tab, target);
            view.setTitle("SVF Target - " + target.getRelativeName());
            tab.getWorkspace().addView(view);
        }));
        // Enabled only while the active view is an SVF target view whose target has at least one
        // device.
        tab.putCommand(PACommandNames.ADD_SVF_PROGRAM_DEVICE_STEP, handler(tab, "AddSvfProgramDeviceStep", () -> tab.getWorkspace().getActiveView() instanceof SvfTargetView
                && ((SvfTargetView) tab.getWorkspace().getActiveView()).getTarget().getDeviceCount() > 0, () -> {
            AddProgramDeviceStepDialog dlg = new AddProgramDeviceStepDialog((SvfTargetView) tab.getWorkspace().getActiveView(), false);
            dlg.showDialog();
            // Sets the bit file on the chosen device and programs it: two Tcl commands in one
            // string, separated by a semicolon.
            if (dlg.isOK() && dlg.getSelectedDevice() != null)
                tcl("set_property PROGRAM.FILE {" + dlg.getBitFile() + "} [get_hw_devices " + dlg.getSelectedDevice() + "]; program_hw_devices [get_hw_devices " + dlg.getSelectedDevice() + "]");
        }));
        // the system monitor chart's tracker time and JTAG scan rate, the HBM dashboard's sample count
        CommandName[] tracker = { PACommandNames.SET_1M_TRACKER_TIME, PACommandNames.SET_5M_TRACKER_TIME, PACommandNames.SET_10M_TRACKER_TIME, PACommandNames.SET_20M_TRACKER_TIME };
        // Position i pairs with the i-th TrackerTime constant; SET_1M_TRACKER_TIME gets
        // values()[0]. The array must therefore follow that enum's declaration order.
        for (int i = 0; i < tracker.length; i++) tab.putCommand(tracker[i], new SetTrackerTime(tab, SetTrackerTime.TrackerTime.values()[i]));
        CommandName[] rates = { PACommandNames.SET_1S_JTAG_SCAN_RATE, PACommandNames.SET_5S_JTAG_SCAN_RATE, PACommandNames.SET_10S_JTAG_SCAN_RATE,
            PACommandNames.SET_30S_JTAG_SCAN_RATE, PACommandNames.SET_1M_JTAG_SCAN_RATE, PACommandNames.SET_MANUAL_JTAG_SCAN };
        // Milliseconds for each scan-rate command, position by position: SET_5S_JTAG_SCAN_RATE
        // gets 5000, and the manual entry gets 0.
        int[] ms = { 1000, 5000, 10000, 30000, 60000, 0 };
        for (int i = 0; i < rates.length; i++)
        {
            // Copied because the loop index i changes and cannot be captured by the lambdas.
            final int rate = ms[i];
            // Handler names differ by rate: SetJtagScanRate5000, and SetJtagScanRate0 for the
            // manual command.
            tab.putCommand(rates[i], handler(tab, "SetJtagScanRate" + rate, () -> SysMonChart.getCurrentSysmon() != null, () -> {
                // The rate goes into the REFRESH_RATE_MS property of the current system monitor.
                tcl("set_property REFRESH_RATE_MS " + rate + " [get_hw_sysmons " + SysMonChart.getCurrentSysmon().getName() + "]");
                // the current chart's plot settings show the rate
                if (SysMonChart.getCurrentSysMonChart() != null) SysMonChart.getCurrentSysMonChart().getView().getPlotOptions().updateScanRate(rate);
            }));
        }
        CommandName[] counts = { PACommandNames.SET_HBM_MAX_COUNT_50, PACommandNames.SET_HBM_MAX_COUNT_100, PACommandNames.SET_HBM_MAX_COUNT_500, PACommandNames.SET_HBM_MAX_COUNT_1000 };
        // Sample counts pair by position with the commands in counts.
        int[] n = { 50, 100, 500, 1000 };
        for (int i = 0; i < counts.length; i++) tab.putCommand(counts[i], new SetHbmMaxDisplaySampleCount(tab, n[i]));
    }

    /** The main tab's command of the lab tools alone: a new lab project, then the hardware manager. */
    public static void createCommandHandlers(final PlanAheadTab tab)
    {
        tab.putCommand(PACommandNames.NEW_LABTOOLS_PROJECT, new CommandHandler(tab)
        {
            @Override
            public boolean canShow()
            {
                // Hidden outside lab tools standalone mode, and disabled there too.
                return HSystem.isLabtoolsStandaloneMode();
            }

            @Override
            protected boolean canRun()
            {
                return HSystem.isLabtoolsStandaloneMode();
            }

            @Override
            protected void run()
            {
                NewLabtoolsProjectDialog dlg = new NewLabtoolsProjectDialog();
                dlg.showDialog();
                // The program debug tab opens only when the dialog was confirmed and
                // create_project returned 0. Name and directory are braced as single Tcl words.
                if (dlg.isOK() && CommandsProcessor.sharedInstance().execTclCommand("create_project {" + dlg.getProjectName()
                        + "} {" + dlg.getProjectDirectory(true) + "}") == 0)
                    tab.openProgramDebugTab();
            }

            @Override
            public String getHandlerName()
            {
                return "NewLabtoolsProject";
            }
        });
    }
}
