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
}
