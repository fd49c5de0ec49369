package ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.PAFloorplan;
import ui.data.common.HostEngine;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.pblock.PblockMoveAgent;
import ui.views.waveform.WaveformView;
import ui.views.waveform.executive.WaveformExecutive;

/** The pblock move agent of an opened design and the waveform viewer, on the engine's native and JNI stand-ins. */
class ViewsBTest {

    @Test
    void pblockMoveAgentMovesTheDesignsPblock() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        PAFloorplan floorplan = TestProgram.onEdt(() -> {
            CommandsProcessor proc = CommandsProcessor.sharedInstance();
            proc.execTclCommand("synth_design -rtl -name rtl_1");
            proc.execTclCommand("create_pblock pb_0");
            proc.execTclCommand("set_property GRID_RANGES {CLOCKREGION_X0Y0:CLOCKREGION_X0Y1 SLICE_X0Y0:SLICE_X3Y3} [get_pblocks pb_0]");
            return null;
        }) == null ? TestProgram.onEdt(() -> {
            for (ProjectTab tab : window.getPlanAheadTab().getAllProjectTabs()) {
                if (tab.isFloorplan()) {
                    return tab.getFloorplan();
                }
            }
            return null;
        }) : null;
        assertNotNull(floorplan);
        Pblock pblock = floorplan.getPblock("pb_0");
        PblockMoveAgent agent = new PblockMoveAgent(floorplan);
        agent.addPblock(pblock);
        assertFalse(agent.calculateMove((short) 2, (short) 0));
        assertEquals("The move was not started.", agent.getFailureReason());
        agent.startMove();
        assertTrue(agent.calculateMove((short) 2, (short) 0));
        assertEquals(1, agent.getMovingPblockCount());
        assertTrue(agent.hasMacroMove(pblock));
        assertEquals("CLOCKREGION_X0Y0:CLOCKREGION_X0Y1", agent.getDestCrRangesAsString(pblock));
    }

    @Test
    void waveformViewerKeepsItsMarkers() {
        long config = HostEngine.handleOf(HostEngine.create("wave_config", "w_1"));
        WaveformView view = TestProgram.onEdt(() -> new WaveformView(config));
        try {
            WaveformExecutive executive = view.getExecutive();
            assertTrue(executive.canAddMarker());
            assertEquals("0ps", executive.addMarker());
            assertFalse(executive.canAddMarker());
        } finally {
            TestProgram.onEdt(() -> { view.cleanup(); return null; });
        }
    }

    @Test
    void packageOptionsTurnThePackageViewOver() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = openDesign(window);
        assertTrue(TestProgram.onEdt(() -> tab.findCommand(ui.frmwork.cmd.RDICommands.TOGGLE_PACKAGE_VIEW).runCommand()));
        ui.views.pkge.PackageView view = TestProgram.onEdt(() -> (ui.views.pkge.PackageView) tab.getView(PAViews.PACKAGE));
        assertNotNull(view);
        assertFalse(TestProgram.onEdt(view::isBottomDisplayMode));
        TestProgram.onEdt(() -> { TestProgram.find(view, javax.swing.AbstractButton.class, "Show Bottom View").doClick(0); return null; });
        assertTrue(TestProgram.onEdt(view::isBottomDisplayMode));
    }

    @Test
    void openAddressMapShowsTheBlockDesignsMap() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.onEdt(() -> proc.execTclCommand("create_bd_design bd_map") + proc.execTclCommand("set_param bd.showNativeAddressMap true"));
        ui.views.systembuilder.SystemTab tab = TestProgram.onEdt(() -> {
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                if (t instanceof ui.views.systembuilder.SystemTab) {
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return (ui.views.systembuilder.SystemTab) t;
                }
            }
            return null;
        });
        try {
            TestProgram.click(window, "Tools", "Open Address Map");
            assertTrue(TestProgram.onEdt(() -> tab.getWorkspace().findView(PAViews.ADDRESS_MAP)
                instanceof ui.views.systembuilder.addressmap.graph.AddressMapPanel));
        } finally {
            TestProgram.onEdt(() -> proc.execTclCommand("set_param bd.showNativeAddressMap false"));
        }
    }

    @Test
    void addToSchematicShowsTheSelectedCell() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = openDesign(window);
        long cell = HostEngine.handleOf(HostEngine.create("cell", "u_cnt"));
        boolean ran = TestProgram.onEdt(() -> {
            tab.getSelectionMgr().add(new ui.data.ahier.AHInstance(cell), null);
            return tab.findCommand(ui.frmwork.cmd.RDICommands.ADD_TO_SCHEMATIC).runCommand();
        });
        assertTrue(ran);
        ui.views.schematic.SchematicView view = TestProgram.onEdt(() -> (ui.views.schematic.SchematicView) tab.getWorkspace().findView(PAViews.SCHEMATIC));
        assertFalse(TestProgram.onEdt(() -> view.getNlview().isEmpty()));
    }

    @Test
    void constraintsFileOpensInTheTextEditorWithItsLanguage() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        java.io.File xdc = java.nio.file.Files.writeString(java.nio.file.Files.createTempFile("top", ".xdc"), "create_clock -period 10 [get_ports clk]\n").toFile();
        ui.views.workspace.HCodeViewFrame frame = TestProgram.onEdt(() -> {
            ViewUtils.selectFile(window.getPlanAheadTab(), xdc, 1);
            return window.getActiveProjectTab().getWorkspace().getCodeView(xdc);
        });
        assertNotNull(frame);
        assertEquals("create_clock -period 10 [get_ports clk]\n", TestProgram.onEdt(() -> frame.getCodeView().getEditor().getText()));
        assertTrue(TestProgram.onEdt(() -> frame.getCodeView().getEditor().getTokenMarker()) instanceof ui.views.workspace.texteditor.XDCTokenMarker);
    }

    /** Open the project's synthesized design and make its tab the active one. */
    private static FloorplanTab openDesign(MainWindow window) throws Exception {
        TestProgram.project();
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("synth_design -rtl -name rtl_1"));
        return TestProgram.onEdt(() -> {
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                if (t.isFloorplan()) {
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return t.getFloorplanTab();
                }
            }
            return null;
        });
    }
}
