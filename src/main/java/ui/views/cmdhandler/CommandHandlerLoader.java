/*
 * Registers each kind of tab's command handlers under their command names through putCommand, from
 * static methods that each take the tab. Several handler classes are registered twice with a flag,
 * such as assign and unassign, mark and unmark, or save and save as, so that one class serves both
 * commands. The tool and project tabs also get handlers defined inline. The project tab's
 * registration ends with an initialize pass over the BaseCommandHandlers the tab holds at that
 * point, some of which run on daemon worker threads. In lab tools standalone mode, the project tab
 * gets only its properties and unselect commands before that pass.
 */
package ui.views.cmdhandler;

import ui.data.common.ParamMgr;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.RDICommands;
import ui.utils.HSystem;
import ui.views.BaseTab;
import ui.views.FloorplanTab;
import ui.views.ProgramDebugTab;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.cmdhandler.checkpoint.WriteCheckpoint;
import ui.views.cmdhandler.configuration.MoveFilesToRM;
import ui.views.cmdhandler.eco.ConnectNets;
import ui.views.cmdhandler.eco.DisconnectNets;
import ui.views.cmdhandler.eco.ECOFinalize;
import ui.views.cmdhandler.eco.ECOOptDesign;
import ui.views.cmdhandler.eco.ECOPlaceDesign;
import ui.views.cmdhandler.eco.ECOPunchNetToTopPort;
import ui.views.cmdhandler.eco.ECORoute;
import ui.views.cmdhandler.eco.ECOWriteBitstream;
import ui.views.cmdhandler.eco.ECOWriteDeviceImage;
import ui.views.cmdhandler.labtools.AddProbesToWaveform;
import ui.views.cmdhandler.labtools.AddSelectedDeviceToSVFTarget;
import ui.views.cmdhandler.labtools.AddXilinxDeviceToSVFTarget;
import ui.views.cmdhandler.labtools.AddXvcTarget;
import ui.views.cmdhandler.labtools.DisableAutoRetrigger;
import ui.views.cmdhandler.labtools.EditProbeEnums;
import ui.views.cmdhandler.labtools.EnableAutoRetrigger;
import ui.views.cmdhandler.labtools.LaunchProgramFpga;
import ui.views.cmdhandler.labtools.MarkDebug;
import ui.views.cmdhandler.labtools.OpenTarget;
import ui.views.cmdhandler.labtools.ProgramCfgMem;
import ui.views.cmdhandler.labtools.ProgramDevice;
import ui.views.cmdhandler.labtools.serial.StopSioSweepOrScan;
import ui.views.cmdhandler.labtools.serial.WriteSioScan;
import ui.views.cmdhandler.packager.AutoInferInterfaceHandler;
import ui.views.cmdhandler.packager.EditInIPPackagerHandler;
import ui.views.cmdhandler.timing.ReportTiming;
import ui.views.cmdhandler.toggle.ShowPblockPlannerView;
import ui.views.cmdhandler.view.CoreView;
import ui.views.cmdhandler.view.ShowView;
import ui.views.systembuilder.AddressEditor;
import ui.views.systembuilder.SystemTab;
import ui.views.task.DesignTask;
import ui.views.task.PlanAheadTab;

/** Registers the command handlers of ui.views.cmdhandler in the tabs that serve them. */
public class CommandHandlerLoader {

    /**
     * There are only static methods, so no instance is ever made.
     */
    private CommandHandlerLoader() {
    }

    /** The tool's commands: the store and the switches to the opened designs. */
    public static void createPlanAheadCommandHandlers(PlanAheadTab tab) {
        tab.putCommand(PACommandNames.XHUB_STORE, new XhubStore(tab));
        // One ViewTask class serves both switches; the design task it is given selects the design
        // it opens.
        tab.putCommand(PACommandNames.GOTO_IMPLEMENTED_DESIGN, new ViewTask(tab, DesignTask.RESULTS_ANALYSIS));
        tab.putCommand(PACommandNames.GOTO_NETLIST_DESIGN, new ViewTask(tab, DesignTask.NETLIST_PLANNING));
        // the GUI test runner, on when the ps.enablePerseus parameter is
        tab.putCommand(PACommandNames.RUN_PERSEUS_TESTS, new CommandHandler(tab) {
            @Override
            protected boolean canRun() {
                // canRun and canShow read the same parameter, so the command is hidden and
                // disabled together.
                return ParamMgr.isEnablePerseus();
            }

            @Override
            public boolean canShow() {
                return ParamMgr.isEnablePerseus();
            }

            @Override
            protected void run() {
                // A new dialog is made on each run, owned by the tab's top-level frame.
                new PerseusDialog(tab.getTopLevelFrame()).showDialog();
            }

            @Override
            public String getHandlerName() {
                return "RunPerseusTests";
            }
        });
    }

    /** The commands on the project: sources, runs, IP, block design and checkpoint. */
    public static void createProjectCommandHandlers(ProjectTab tab) {
        tab.putCommand(RDICommands.PROPERTIES, new EditProperties(tab));
        for (CommandName cmd : new CommandName[] {PACommandNames.UNSELECT_OBJECTS, RDICommands.UNSELECT_ALL, PACommandNames.UNSELECT_ALL_EXCEPT}) {
            // One UnselectObjects instance is made per command name and is given that name, so it
            // can tell the three unselect commands apart.
            tab.putCommand(cmd, new UnselectObjects(tab, cmd));
        }
        // the lab tools alone have no design: the flow's commands below are not offered there (as ProjectTab's ValidateNoc is not)
        if (HSystem.isLabtoolsStandaloneMode()) {
            // Even on this early return, the handlers registered so far still get their initialize
            // pass.
            initialize(tab);
            return;
        }
        tab.putCommand(PACommandNames.EDIT_CONSTRAINT_SETS, new EditConstraintsSets(tab));
        tab.putCommand(PACommandNames.MOVE_TO_SIM_SET, new MoveToSimSet(tab));
        tab.putCommand(PACommandNames.MOVE_FILES_TO_RM, new MoveFilesToRM(tab, true));
        tab.putCommand(PACommandNames.REIMPORT_SOURCES, new ReimportSources(tab));
        tab.putCommand(PACommandNames.VIEW_INST_TEMPL, new ViewInstTempl(tab));
        tab.putCommand(PACommandNames.CORE_GEN, new CoreView(tab));
        // the handler takes the selected bus interface when it is made: each use makes one
        tab.putCommand(PACommandNames.AUTO_INFER_INTERFACE, new CommandHandler(tab) {
            @Override
            protected boolean canRun() {
                // canRun, canShow and run each make a fresh handler, so each one acts on the
                // selection as it is at that moment.
                return new AutoInferInterfaceHandler(tab).canRunCommand();
            }

            @Override
            public boolean canShow() {
                return new AutoInferInterfaceHandler(tab).canShowCommand();
            }

            @Override
            protected void run() {
                new AutoInferInterfaceHandler(tab).runCommand();
            }

            @Override
            public boolean requiresTcl() {
                // This inline wrapper answers false for requiresTcl on its own, without asking a
                // handler.
                return false;
            }

            @Override
            public String getHandlerName() {
                return "AutoInferInterfaceHandler";
            }
        });
        tab.putCommand(PACommandNames.EDIT_IN_IP_PACKAGER, new EditInIPPackagerHandler(tab));
        tab.putCommand(PACommandNames.DISCONNECT_RSB_PIN, new DisconnectRSBPin(tab));
        tab.putCommand(PACommandNames.ROTATE_RSB_BLOCK, new RotateRSBBlock(tab, false));
        // The boolean picks the rotation direction: true is the left rotation command.
        tab.putCommand(PACommandNames.ROTATE_RSB_BLOCK_LEFT, new RotateRSBBlock(tab, true));
        tab.putCommand(PACommandNames.RESET_RUN, new ResetRun(tab, false));
        // The same ResetRun class resets either run; true selects the synthesis run.
        tab.putCommand(PACommandNames.RESET_SYNTH_RUN, new ResetRun(tab, true));
        tab.putCommand(PACommandNames.WRITE_DEVICE_IMAGE, new WriteDeviceImage(tab));
        tab.putCommand(PACommandNames.WRITE_CHECKPOINT, new WriteCheckpoint(tab, false));
        // false writes the checkpoint as it is; true is the save as command.
        tab.putCommand(PACommandNames.SAVE_CHECKPOINT_AS, new WriteCheckpoint(tab, true));
        tab.putCommand(PACommandNames.SYNTH_SETTINGS, new VivadoSettingsCmdHandler(tab, "Synthesis"));
        // Both settings commands share one handler class and differ only by the settings name they
        // are given.
        tab.putCommand(PACommandNames.IMPL_SETTINGS, new VivadoSettingsCmdHandler(tab, "Implementation"));
        // This comes after every putCommand, so that all handlers registered above are included in
        // the initialize pass.
        initialize(tab);
    }

    /** Has the tab's handlers prepare what they need, on a worker thread where they ask for one. */
    private static void initialize(BaseTab tab) {
        for (CommandHandler handler : tab.getAllCommandHandlers().values()) {
            // Only BaseCommandHandler subclasses have initialize. The inline handlers above extend
            // CommandHandler directly and are skipped.
            if (handler instanceof BaseCommandHandler) {
                BaseCommandHandler h = (BaseCommandHandler) handler;
                if (h.shouldInitializeInWorkerThread()) {
                    // The thread takes the handler's name. As a daemon thread, it does not keep
                    // the application running if initialize is still busy when everything else
                    // ends.
                    Thread thread = new Thread(h::initialize, h.getHandlerName());
                    thread.setDaemon(true);
                    thread.start();
                } else {
                    // Otherwise initialize runs on the calling thread, before the next handler is
                    // looked at.
                    h.initialize();
                }
            }
        }
    }

    /** The commands on the open design: the ECO flow, the reports, the pblock planner and debug nets. */
    public static void createFloorplanCommandHandlers(FloorplanTab tab) {
        tab.putCommand(PACommandNames.ECO_CONNECT_NETS, new ConnectNets(tab));
        tab.putCommand(PACommandNames.ECO_DISCONNECT_NETS, new DisconnectNets(tab));
        tab.putCommand(PACommandNames.ECO_PUNCH_NET_TO_TOP_PORT, new ECOPunchNetToTopPort(tab));
        tab.putCommand(PACommandNames.ECO_OPT_DESIGN, new ECOOptDesign(tab));
        tab.putCommand(PACommandNames.ECO_PLACE_DESIGN, new ECOPlaceDesign(tab));
        tab.putCommand(PACommandNames.ECO_ROUTE, new ECORoute(tab));
        tab.putCommand(PACommandNames.ECO_FINALIZE, new ECOFinalize(tab));
        tab.putCommand(PACommandNames.ECO_WRITE_BITSTREAM, new ECOWriteBitstream(tab));
        tab.putCommand(PACommandNames.ECO_WRITE_DEVICE_IMAGE, new ECOWriteDeviceImage(tab));
        tab.putCommand(PACommandNames.EXPORT_CONSTRAINTS, new ExportConstraints(tab));
        tab.putCommand(PACommandNames.REPORT_TIMING, new ReportTiming(tab));
        tab.putCommand(PACommandNames.REPORT_SSN, new ReportSsn(tab));
        tab.putCommand(PACommandNames.REPORT_CLOCK_UTILIZATION, new ReportClockUtilization(tab));
        tab.putCommand(PACommandNames.REPORT_DESIGN_ANALYSIS, new ReportDesignAnalysis(tab));
        tab.putCommand(PACommandNames.REPORT_DFX_SUMMARY, new ReportDfxSummary(tab));
        tab.putCommand(PACommandNames.SHOW_PBLOCK_PLANNER, new ShowPblockPlannerView(tab));
        // MarkDebug serves both commands: true marks the selected nets for debug, and false
        // unmarks them.
        tab.putCommand(PACommandNames.MARK_DEBUG, new MarkDebug(tab, true));
        tab.putCommand(PACommandNames.UNMARK_DEBUG, new MarkDebug(tab, false));
    }

    /** The commands of the hardware manager: targets, programming, debug probes and serial I/O. */
    public static void createHardwareCommandHandlers(ProgramDebugTab tab) {
        tab.putCommand(PACommandNames.OPEN_TARGET, new OpenTarget(tab));
        tab.putCommand(PACommandNames.ADD_XVC_TARGET, new AddXvcTarget(tab));
        // The SVF target command is served by the handler that adds the selected device to an SVF
        // target.
        tab.putCommand(PACommandNames.CREATE_SVF_TARGET, new AddSelectedDeviceToSVFTarget(tab));
        tab.putCommand(PACommandNames.ADD_XILINX_DEVICE_TO_SVF_TARGET, new AddXilinxDeviceToSVFTarget(tab));
        tab.putCommand(PACommandNames.PROGRAM_FPGA, new LaunchProgramFpga(tab));
        tab.putCommand(PACommandNames.PROGRAM_DEVICE, new ProgramDevice(tab));
        tab.putCommand(PACommandNames.PROGRAM_CONFIG_MEMORY, new ProgramCfgMem(tab));
        tab.putCommand(PACommandNames.ADD_PROBES_TO_WAVEFORM, new AddProbesToWaveform(tab));
        tab.putCommand(PACommandNames.EDIT_PROBE_ENUMERATION, new EditProbeEnums(tab));
        tab.putCommand(PACommandNames.ENABLE_AUTO_RETRIGGER, new EnableAutoRetrigger(tab));
        tab.putCommand(PACommandNames.DISABLE_AUTO_RETRIGGER, new DisableAutoRetrigger(tab));
        tab.putCommand(PACommandNames.STOP_SIO_SWEEP_OR_SCAN, new StopSioSweepOrScan(tab));
        tab.putCommand(PACommandNames.WRITE_SIO_SCAN, new WriteSioScan(tab));
    }

    /** The commands of a block design: its hierarchy, address map and merged system description. */
    public static void createSystemCommandHandlers(SystemTab tab) {
        tab.putCommand(PACommandNames.OPEN_RSB_HIERARCHY_BLOCK, new OpenRSBHierarchyBlock(tab));
        tab.putCommand(PACommandNames.OPEN_ADDRESS_MAP, new OpenAddressMapHandler(tab));
        // The address editor is passed as a supplier, so no editor is built while the handlers are
        // registered.
        tab.putCommand(PACommandNames.WINDOW_ADDRESS_EDITOR, new ShowView(tab, PAViews.ADDRESS_EDITOR, () -> new AddressEditor(tab)));
        tab.putCommand(PACommandNames.AUTO_ASSIGN_ADDRESS, new AssignAddress(tab, true));
        // One AssignAddress class serves both commands: true assigns addresses to unassigned
        // segments, and false unassigns them all.
        tab.putCommand(PACommandNames.UNASSIGN_ADDRESS, new AssignAddress(tab, false));
        tab.putCommand(PACommandNames.SYSTEM_GENERATE_MERGED_YAML, new VsiSystemGenerateMergedYaml(tab));
    }
}
