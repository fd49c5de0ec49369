/*
 * Drives the running main window through clicks and menu items and checks each result through Tcl
 * queries or painted pixels. Rows of the netlist tree connect and mark pins and nets, a schematic
 * cell's properties edit its LUT equation, drags and clicks on the device view move, resize, mark
 * and highlight pblocks, and clicks on the diagram disconnect, rotate and open blocks. The
 * floorplan tests share one netlist design that design() builds only on its first call, keeping
 * that fact in a static field, so later tests see what earlier ones changed. The ordering runs the
 * block design test, which leaves a SystemTab active, after every test that waits for a
 * FloorplanTab.
 */
package ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import ui.Clicks;
import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.frmwork.UserPreferences;
import ui.views.device.view.fed.editor.FloorplanEditor;
import ui.views.schematic.SchNlview;
import ui.views.schematic.SchematicView;
import ui.views.systembuilder.SystemBuilderView;
import ui.views.systembuilder.SystemTab;

/**
 * The design's views hand what the user clicks to the tab's selection, where the commands on the selection find it:
 * the Netlist view (pins, nets, cells), the schematic (cells, whose properties open the LUT equation), the device
 * view (pblocks moved and resized by a drag, marked and highlighted) and the block design's diagram (ports and blocks).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DesignViewsSelectionTest {

    @Test
    @Order(1)
    void pinsAndNetsClickedInTheNetlistViewAreConnectedAndMarked() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = design(window);
        // The tree is looked up inside the Netlist internal frame, on the event dispatch thread.
        JTree netlist = TestProgram.onEdt(() -> TestProgram.find(tab.getInternalFrame(PAViews.NETLIST), JTree.class, null));

        // A left click (false) on the row of pin I0 makes it the selection that Connect Net... in
        // the Flow menu acts on, and its dialog is answered with n1, which the NET property then
        // confirms.
        Clicks.clickRow(netlist, "I0", false);
        TestProgram.clickAndAnswer(window, "Connect Nets", "n1", "Flow", "Connect Net...");
        TestProgram.waitFor("the pin on n1", () -> TestProgram.tcl("get_property NET [get_pins u1/I0]").equals("n1"));

        Clicks.clickRow(netlist, "n1", false);
        TestProgram.click(window, "Tools", "Mark Debug");
        TestProgram.waitFor("n1 marked", () -> TestProgram.tcl("get_property MARK_DEBUG [get_nets n1]").equals("true"));
        // With a net selected, the Flow menu enables ECO Punch Net to Top Port, and the item's
        // state is read on the event dispatch thread.
        assertTrue(TestProgram.onEdt(TestProgram.item(window, "Flow", "ECO Punch Net to Top Port")::isEnabled));
    }

    /**
     * Shares order 1 with the test above. Inside Tcl braces the backslash is kept, so the net's
     * name holds one backslash, the same text as the tree row that is clicked.
     */
    @Test
    @Order(1)
    void netNamedWithABackslashIsMarkedByItsName() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = design(window);
        tcl("create_net {n\\2}");
        JTree netlist = TestProgram.onEdt(() -> TestProgram.find(tab.getInternalFrame(PAViews.NETLIST), JTree.class, null));
        Clicks.clickRow(netlist, "n\\2", false);
        TestProgram.click(window, "Tools", "Mark Debug");
        TestProgram.waitFor("n\\2 marked", () -> TestProgram.tcl("get_property MARK_DEBUG [get_nets {n\\2}]").equals("true"));
    }

    @Test
    @Order(2)
    void cellClickedInTheSchematicHasItsLutEquationEditedFromItsProperties() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = design(window);
        JTree netlist = TestProgram.onEdt(() -> TestProgram.find(tab.getInternalFrame(PAViews.NETLIST), JTree.class, null));
        // A right click (true) on u1 opens the popup that holds Add to Schematic.
        Clicks.clickRow(netlist, "u1", true);
        Clicks.clickPopupItem("Add to Schematic");
        SchematicView schematic = TestProgram.onEdt(() -> (SchematicView) tab.getWorkspace().findView(PAViews.SCHEMATIC));
        // Unselect All empties the selection first, so Properties... shows only the cell that the
        // click below picks.
        TestProgram.click(window, "Edit", "Unselect All");

        // the schematic draws its first cell at (40, 40), 120 by 50
        Clicks.click(TestProgram.onEdt(() -> TestProgram.find(schematic, SchNlview.class, null)), new Point(100, 65), false);
        TestProgram.click(window, "Edit", "Properties...");
        AbstractButton edit = TestProgram.onEdt(() -> TestProgram.find(tab.getPropertiesView(), AbstractButton.class, "Edit LUT Equation..."));
        // The button turns enabled once the Properties view has loaded the LUT cell.
        TestProgram.waitFor("the cell's LUT", edit::isEnabled);
        // Queued with invokeLater rather than run through onEdt, because the modal equation dialog
        // blocks the click until it closes, and dialog() must find it while it is open.
        javax.swing.SwingUtilities.invokeLater(() -> edit.doClick(0));
        JDialog equation = TestProgram.dialog("Specify LUT Equation");
        TestProgram.onEdt(() -> {
            TestProgram.find(equation, JTextField.class, null).setText("O = I0 & I1");
            TestProgram.find(equation, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // O = I0 & I1 is 1 only where I1 = 1 and I0 = 1, the entry at index 3 with I1 as the high
        // bit, so INIT holds only bit 3: 4'h8, which replaces the 4'h1 that design() set.
        TestProgram.waitFor("the cell's INIT", () -> TestProgram.tcl("get_property INIT [get_cells u1]").equals("4'h8"));
    }

    @Test
    @Order(3)
    void pblockDraggedInTheDeviceViewIsMovedAndResized() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = design(window);
        tcl("create_pblock pb_0");
        tcl("set_property GRID_RANGES {SLICE_X10Y10:SLICE_X39Y29} [get_pblocks pb_0]");
        tcl("set_property CELL_COUNT 2 [get_pblocks pb_0]");
        FloorplanEditor editor = TestProgram.onEdt(() -> tab.getActiveDeviceView(false).getEditor());

        // the pblock spans sites 10..39 by 10..29, three pixels a site: a drag of its inside moves it
        int before = TestProgram.echoed();
        // Pixel (60, 60) is site (20, 20), inside the pblock. A drag of 30 by 6 pixels is 10 by 2
        // sites, so the range becomes X20..X49 by Y12..Y31.
        Clicks.drag(editor, new Point(60, 60), new Point(90, 66));
        JDialog move = TestProgram.dialog("Choose LOC mode");
        TestProgram.onEdt(() -> { TestProgram.find(move, AbstractButton.class, "OK").doClick(0); return null; });
        TestProgram.waitForEcho(before, "resize_pblock [get_pblocks pb_0] -move_request");
        TestProgram.waitFor("the moved pblock", () -> TestProgram.tcl("get_property GRID_RANGES [get_pblocks pb_0]").equals("SLICE_X20Y12:SLICE_X49Y31"));

        // a drag of its right edge (now at site 50) inward leaves its cells' sites out: the location constraints are asked about
        TestProgram.onEdt(() -> null);
        // The empty task before this lets the event queue take a turn after the move, and the echo
        // count is then taken afresh for the resize.
        before = TestProgram.echoed();
        // The right edge, after site 49, sits at pixel 150. Dragging it 30 pixels left takes 10
        // sites off, which leaves X20..X39 while Y12..Y31 stays.
        Clicks.drag(editor, new Point(150, 60), new Point(120, 60));
        // The resize brings up the grid ranges dialog first and the LOC mode dialog after it, and
        // both are confirmed in that order.
        JDialog grids = TestProgram.dialog("Resize Pblock");
        TestProgram.onEdt(() -> { TestProgram.find(grids, AbstractButton.class, "OK").doClick(0); return null; });
        JDialog locs = TestProgram.dialog("Choose LOC mode");
        TestProgram.onEdt(() -> { TestProgram.find(locs, AbstractButton.class, "OK").doClick(0); return null; });
        TestProgram.waitForEcho(before, "resize_pblock [get_pblocks pb_0] -resize_request");
        TestProgram.waitFor("the resized pblock", () -> TestProgram.tcl("get_property GRID_RANGES [get_pblocks pb_0]").equals("SLICE_X20Y12:SLICE_X39Y31"));
    }

    @Test
    @Order(5)
    void portsAndBlocksClickedInTheDiagramAreDisconnectedRotatedAndOpened() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Builds a block design with port clk on net n_clk, a plain block c_blk and a hierarchy
        // block h_blk that holds inner, each command run without echo.
        for (String c : new String[] {"create_bd_design bd_sel", "create_bd_net n_clk", "create_bd_port clk -net n_clk", "create_bd_cell c_blk",
            "create_bd_cell h_blk -type hier", "create_bd_cell h_blk/inner"}) {
            tcl(c);
        }
        // The test expects creating the block design to make its SystemTab the active one. It
        // waits for that, then reads the tab and its first diagram view on the event dispatch
        // thread.
        TestProgram.waitFor("the block design", () -> window.getActiveProjectTab() instanceof SystemTab);
        SystemTab tab = (SystemTab) TestProgram.onEdt(window::getActiveProjectTab);
        SystemBuilderView view = TestProgram.onEdt(() -> tab.getWorkspace().getSystemBuilderViews().get(0));
        // The diagram that takes the clicks is the component in the centre of the view's
        // BorderLayout.
        Component diagram = TestProgram.onEdt(() -> ((BorderLayout) view.getLayout()).getLayoutComponent(BorderLayout.CENTER));

        // the ports are drawn in a column from (20, 20), the blocks in a row from (150, 20), 160 pixels apart
        Clicks.click(diagram, new Point(60, 30), false);
        // With port clk selected, the echoed command names its net n_clk and the port as the pin,
        // and afterwards the port has no NET.
        int before = TestProgram.echoed();
        TestProgram.click(window, "Tools", "Disconnect RSB Pin");
        TestProgram.waitForEcho(before, "disconnect_bd_net [get_bd_nets n_clk] [get_bd_pins [list clk]]");
        TestProgram.waitFor("the port off its net", () -> TestProgram.tcl("get_property NET [get_bd_ports clk]").isEmpty());

        // (210, 50) falls in the first block, c_blk, whose row starts at x 150.
        Clicks.click(diagram, new Point(210, 50), false);
        // Rotate turns the selected block to 90 and Rotate Left brings it back to 0, each read
        // from the view by the block's name.
        TestProgram.click(window, "Tools", "Rotate RSB Block");
        assertEquals(90, (int) TestProgram.onEdt(() -> view.getRotation("c_blk")));
        TestProgram.click(window, "Tools", "Rotate RSB Block Left");
        assertEquals(0, (int) TestProgram.onEdt(() -> view.getRotation("c_blk")));

        // (370, 50) falls in the second block, h_blk, which starts at 150 + 160 = 310.
        Clicks.click(diagram, new Point(370, 50), false);
        TestProgram.click(window, "Tools", "Open RSB Hierarchy Block");
        // Opening the hierarchy adds a diagram view whose block is h_blk.
        assertTrue(TestProgram.onEdt(() -> tab.getWorkspace().getSystemBuilderViews().stream().anyMatch(v -> "h_blk".equals(v.getBlock().getName()))));
    }

    @Test
    @Order(4)
    void pblockClickedInTheDeviceViewIsMarkedAndHighlightedInTheSettingsColors() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = design(window);
        tcl("create_pblock pb_m");
        // At three pixels a site, X55 starts at pixel 165 and Y10 at pixel 30, so the click at
        // (195, 75) is site (65, 25), clear of pb_0's range.
        tcl("set_property GRID_RANGES {SLICE_X55Y10:SLICE_X74Y29} [get_pblocks pb_m]");
        FloorplanEditor editor = TestProgram.onEdt(() -> tab.getActiveDeviceView(false).getEditor());
        UserPreferences prefs = UserPreferences.sharedInstance();

        // the pblock spans pixels 165..225 by 30..90: its outline shows the mark, its inside the highlight
        Clicks.click(editor, new Point(195, 75), false);
        TestProgram.click(window, "Edit", "Mark");
        // Pixel 164 is one left of the pblock's first pixel, where the outline shows the mark
        // colour from the user preferences.
        TestProgram.waitFor("the mark", () -> prefs.getGeneralColor(UserPreferences.Type.MARK_DEFAULT).equals(pixel(editor, 164, 75)));
        assertEquals("pb_m", TestProgram.tcl("get_marked_objects"));

        // the second highlight colour, drawn over the white device
        tcl("highlight_objects -color_index 2 [get_pblocks pb_m]");
        Color two = prefs.getGeneralColor(UserPreferences.Type.HIGHLIGHT_2);
        // The highlight is drawn over white at 160/255, so each channel should read (c * 160 + 255
        // * 95) / 255, where 95 = 255 - 160: a channel of 0 gives 95 and one of 255 gives 255. Red
        // and green must come within 2 of that value.
        TestProgram.waitFor("the highlight", () -> Math.abs(pixel(editor, 195, 75).getRed() - (two.getRed() * 160 + 255 * 95) / 255) < 3
            && Math.abs(pixel(editor, 195, 75).getGreen() - (two.getGreen() * 160 + 255 * 95) / 255) < 3);
        assertEquals("pb_m", TestProgram.tcl("get_highlighted_objects -color_index 2"));

        // Both commands act on the selection, which still holds pb_m from the click, and once they
        // run the outline pixel is white again.
        TestProgram.click(window, "Edit", "Unhighlight Selection");
        TestProgram.click(window, "Edit", "Unmark Selection");
        TestProgram.waitFor("neither", () -> TestProgram.tcl("get_highlighted_objects").isEmpty() && TestProgram.tcl("get_marked_objects").isEmpty()
            && Color.WHITE.equals(pixel(editor, 164, 75)));
    }

    /** @return the colour that the device view paints at the point */
    private static Color pixel(FloorplanEditor editor, int x, int y) {
        // Paints the whole editor into an RGB image of its own size, with no alpha, and reads one
        // pixel. BufferedImage needs a width and height above zero, so the editor must already be
        // laid out.
        BufferedImage image = new BufferedImage(editor.getWidth(), editor.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        editor.paint(g);
        g.dispose();
        return new Color(image.getRGB(x, y));
    }

    /**
     * Set by design() on its first call, so the netlist design is built once while the class is
     * loaded and shared by the tests that follow.
     */
    private static boolean ms_designOpened;

    /** @return the tab of the netlist design with a LUT cell u1, its pin I0 and a net n1, opened the first time */
    private static FloorplanTab design(MainWindow window) throws Exception {
        TestProgram.project();
        // link_design makes the netlist design sel_1. u1, its pin I0 and net n1 are created in it,
        // and u1's INIT is set to 4'h1 for the LUT test to replace.
        if (!ms_designOpened) {
            ms_designOpened = true;
            for (String c : new String[] {"link_design -name sel_1", "create_cell u1 -ref_name LUT2", "create_pin u1/I0", "create_net n1",
                "set_property INIT 4'h1 [get_cells u1]"}) {
                tcl(c);
            }
        }
        // Whether built now or earlier, the design's tab must be the active project tab. This
        // waits for it but makes no tab active.
        TestProgram.waitFor("the netlist design", () -> window.getActiveProjectTab() instanceof FloorplanTab);
        return (FloorplanTab) TestProgram.onEdt(window::getActiveProjectTab);
    }

    private static void tcl(String command) {
        // Each setup command runs on the event dispatch thread through the shared command
        // processor, by the method that does not echo it.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand(command));
    }
}
