/*
 * Builds a small NoC design by Tcl, opens the NoC constraints view through Validate NOC and
 * inspects the yFiles graph it draws. The first two tests check node labels, where edges from
 * virtual ports end, and the stale banner that tracks whether the compiled solution matches the
 * design. The noc helper creates two cells, three interfaces and one connection; each of these
 * tests adds to that and removes the view in finally. The last test checks EdgeGroup on a plain
 * DefaultGraph with no window involved.
 */
package ui.views.noc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.DefaultGraph;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.view.GraphComponent;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.StaleBanner;
import ui.views.noc.constraints.yFiles.EdgeGroup;
import ui.views.noc.constraints.yFiles.NocConstraintsView;
import ui.views.noc.constraints.yFiles.port.VNocPort;

/**
 * The NoC constraints view opens from Validate NOC and draws the engine's NoC blocks, read through the native block model;
 * in a synthesized design its banner tells of a NoC solution out of date until Run NOC Compiler.
 */
class NocConstraintsViewTest {

    /**
     * Runs on the caller's thread; both callers invoke it inside onEdt. Return codes are
     * discarded, so a failing command shows up only later, as a missing label or edge.
     */
    private static void noc() {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("create_bd_cell -vlnv x:ip:noc:1.0 -module axi_noc noc_0");
        proc.execDontEchoTclCommand("create_bd_cell -vlnv x:ip:cips:1.0 -module cips cips_0");
        proc.execDontEchoTclCommand("create_noc_interface cips_0/M_AXI -mode NMU -protocol AXIMM");
        proc.execDontEchoTclCommand("create_noc_interface noc_0/S00_AXI -mode NSU -protocol AXIMM");
        proc.execDontEchoTclCommand("create_noc_interface noc_0/S01_AXI -mode NSU -protocol AXIMM");
        proc.execDontEchoTclCommand("create_noc_connection noc_0/c0 -source cips_0/M_AXI -target noc_0/S00_AXI");
    }

    @Test
    void validateNocShowsTheBlocksAndInterfacesInTheConstraintsView() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Adds a VNMU interface and a connection from it, so the graph has an edge whose source
        // port is a VNocPort.
        TestProgram.onEdt(() -> { noc(); return CommandsProcessor.sharedInstance().execTclCommand("create_noc_interface cips_0/V_AXI -mode VNMU -protocol AXIMM")
            + CommandsProcessor.sharedInstance().execTclCommand("create_noc_connection noc_0/v0 -source cips_0/V_AXI -target noc_0/S00_AXI"); });
        ProjectTab tab = window.getActiveProjectTab();
        TestProgram.click(window, "Tools", "Validate NOC");
        // An empty EDT call made before the view is read, letting work already queued on the EDT
        // run first.
        TestProgram.onEdt(() -> null);
        NocConstraintsView view = TestProgram.onEdt(() -> (NocConstraintsView) tab.getView(PAViews.NOC_CONSTRAINTS));
        try {
            List<String> labels = TestProgram.onEdt(() -> {
                List<String> texts = new ArrayList<>();
                for (ILabel label : TestProgram.find(view, GraphComponent.class, null).getGraph().getLabels()) {
                    texts.add(label.getText());
                }
                return texts;
            });
            // an interface node is labelled with its name up to the protocol suffix
            assertTrue(labels.containsAll(List.of("M", "S00")), labels.toString());
            // an edge from a virtual port ends on the left side of its target, as every edge does
            List<Double> ends = TestProgram.onEdt(() -> {
                List<Double> xs = new ArrayList<>();
                for (IEdge edge : TestProgram.find(view, GraphComponent.class, null).getGraph().getEdges()) {
                    if (edge.getSourcePort().getTag() instanceof VNocPort) {
                        // The target port's x offset from the left edge of its owner's layout,
                        // where 0 means the left side. With the one virtual connection, the list
                        // must be exactly [0.0].
                        xs.add(edge.getTargetPort().getLocation().getX() - edge.getTargetPort().getOwner().getLayout().getX());
                    }
                }
                return xs;
            });
            assertEquals(List.of(0.0), ends);
        } finally {
            TestProgram.onEdt(() -> { view.cleanup(); tab.getDockingHolder().removeFrame(view); return null; });
        }
    }

    @Test
    void runNocCompilerBringsTheSolutionOfASynthesizedDesignUpToDate() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // link_design is expected to produce a project tab whose design reports
        // isImplementationFlow. The wait activates the first such tab so the later menu clicks act
        // on it.
        TestProgram.onEdt(() -> { noc(); return CommandsProcessor.sharedInstance().execTclCommand("link_design -name netlist_9"); });
        TestProgram.waitFor("the design's tab", () -> {
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                if (t.getDesign() != null && t.getDesign().isImplementationFlow()) {
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return true;
                }
            }
            return false;
        });
        ProjectTab tab = window.getActiveProjectTab();
        TestProgram.click(window, "Tools", "Validate NOC");
        NocConstraintsView view = TestProgram.onEdt(() -> (NocConstraintsView) tab.getView(PAViews.NOC_CONSTRAINTS));
        StaleBanner banner = TestProgram.onEdt(() -> TestProgram.find(view, StaleBanner.class, null));
        GraphComponent graph = TestProgram.onEdt(() -> TestProgram.find(view, GraphComponent.class, null));
        try {
            // compiled; a connection added after it is out of date until it is compiled again
            TestProgram.click(window, "Flow", "Run NOC Compiler");
            TestProgram.waitFor("the solution", () -> !banner.isVisible());
            // Edge count after the first compile. After c1 is added and compiled, the count must
            // exceed it.
            int edges = TestProgram.onEdt(() -> graph.getGraph().getEdges().size());
            TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand(
                "create_noc_connection noc_0/c1 -source cips_0/M_AXI -target noc_0/S01_AXI"));
            TestProgram.waitFor("the stale banner", banner::isVisible);
            // validated again, it stays out of date until compiled
            Object validated = TestProgram.onEdt(graph::getGraph);
            TestProgram.click(window, "Tools", "Validate NOC");
            TestProgram.waitFor("the validated graph", () -> graph.getGraph() != validated);
            // Validation alone leaves the banner visible; only the compile below clears it.
            assertTrue(TestProgram.onEdt(banner::isVisible));
            TestProgram.click(window, "Flow", "Run NOC Compiler");
            TestProgram.waitFor("the compiled connection", () -> !banner.isVisible() && graph.getGraph().getEdges().size() > edges);
        } finally {
            TestProgram.onEdt(() -> { view.cleanup(); tab.getDockingHolder().removeFrame(view); return null; });
        }
    }

    @Test
    void edgesOfASharedPortSplitWhereTheirPathsPart() {
        DefaultGraph graph = new DefaultGraph();
        // straight runs from a node at (0,0) to one at (100,0). ahead and back reuse straight's
        // source port and end at nodes at (100,50) and (-100,50).
        IEdge straight = graph.createEdge(graph.createNode(new RectD(0, 0, 10, 10), null), graph.createNode(new RectD(100, 0, 10, 10), null));
        IEdge ahead = graph.createEdge(straight.getSourcePort(), graph.addPort(graph.createNode(new RectD(100, 50, 10, 10), null), null));
        IEdge back = graph.createEdge(straight.getSourcePort(), graph.addPort(graph.createNode(new RectD(-100, 50, 10, 10), null), null));
        // ahead first bends at (50,5), on straight's line y=5, then drops to y=55. back bends at
        // (-50,5), going the other way from the port.
        graph.addBend(ahead, new PointD(50, 5));
        graph.addBend(ahead, new PointD(50, 55));
        graph.addBend(back, new PointD(-50, 5));
        graph.addBend(back, new PointD(-50, 55));
        // The group is given (5,5) as its start point, and findJunctionPoint returns one point per
        // edge in the order the edges were added.
        EdgeGroup group = new EdgeGroup(new PointD(5, 5));
        group.addEdges(List.of(straight, ahead, back));
        // the straight edge runs on past the bend of the edge ahead, but leaves the one going back at the port
        assertEquals(List.of(new PointD(50, 5), new PointD(5, 5), new PointD(5, 5)), group.findJunctionPoint());
    }
}
