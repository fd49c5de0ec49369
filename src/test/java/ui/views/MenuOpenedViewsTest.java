/*
 * Opens views of the running program through its menus, settings, Tcl commands and hardware
 * manager, and checks what each one does: pblock moves worked out by a move agent, a programmed
 * device's ILA waveform, the package view's options, the address map and address editor, the
 * project's part, a constraints file's editor and tokens, timing and SSN reports, and port
 * placement from two tables. Several tests get the synthesized RTL design through openDesign(),
 * which activates the first floorplan tab. The helpers search component trees depth first, click
 * buttons that open modal dialogs through invokeLater so the test can find the dialog, and type
 * into table cells. Tests that change shared state, such as placed ports or a parameter, set it
 * back.
 */
package ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.PAFloorplan;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.pblock.PblockMoveAgent;
import ui.views.waveform.WaveformView;

/** Views opened from the running program (menus, settings, hardware manager), on the engine's native and JNI stand-ins. */
class MenuOpenedViewsTest {

    @Test
    void pblockMoveAgentMovesTheDesignsPblock() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // The first onEdt block returns null, so the comparison holds and the second block, which
        // looks for the floorplan tab, runs only after the design and pb_0 exist. The trailing
        // null branch is never taken.
        PAFloorplan floorplan = TestProgram.onEdt(() -> {
            CommandsProcessor proc = CommandsProcessor.sharedInstance();
            proc.execTclCommand("synth_design -rtl -name rtl_1");
            proc.execTclCommand("create_pblock pb_0");
            // pb_0 gets both a clock-region range and a slice range.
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
        // The agent holds the pblocks it moves. calculateMove fails until startMove is called and
        // reports why through getFailureReason.
        PblockMoveAgent agent = new PblockMoveAgent(floorplan);
        agent.addPblock(pblock);
        assertFalse(agent.calculateMove((short) 2, (short) 0));
        assertEquals("The move was not started.", agent.getFailureReason());
        agent.startMove();
        // After startMove, a shift of (2, 0) succeeds for the one pblock, counts as a macro move
        // and keeps the same clock-region range as the destination.
        assertTrue(agent.calculateMove((short) 2, (short) 0));
        assertEquals(1, agent.getMovingPblockCount());
        assertTrue(agent.hasMacroMove(pblock));
        assertEquals("CLOCKREGION_X0Y0:CLOCKREGION_X0Y1", agent.getDestCrRangesAsString(pblock));
    }

    @Test
    void programmingADeviceWithProbesShowsTheIlaWaveform() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.click(window, "Flow", "Open Hardware Manager");
        ProgramDebugTab tab = TestProgram.onEdt(() -> window.getPlanAheadTab().getProgramDebugTab());
        // Empty temporary .bit and .ltx files are given to the first device of the first target as
        // PROGRAM.FILE and PROBES.FILE.
        String bit = java.nio.file.Files.createTempFile("top", ".bit").toString();
        String ltx = java.nio.file.Files.createTempFile("top", ".ltx").toString();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.onEdt(() -> {
            proc.execTclCommand("connect_hw_server");
            proc.execTclCommand("open_hw_target");
            ui.data.labtools.HardwareDevice device = ui.data.labtools.HardwareManager.getTargets().get(0).getDevices().get(0);
            proc.execTclCommand("set_property PROGRAM.FILE {" + bit + "} [get_hw_devices " + device.getName() + "]");
            proc.execTclCommand("set_property PROBES.FILE {" + ltx + "} [get_hw_devices " + device.getName() + "]");
            // The device is added to the hardware tab's selection, which is what Program Device...
            // acts on.
            tab.getSelectionMgr().add(device, null);
            return null;
        });
        // The server is disconnected in finally, whether or not the waveform appears, so later
        // tests start without a connection.
        try {
            javax.swing.JDialog dialog = TestProgram.clickForDialog(window, "Program Device", "Flow", "Program Device...");
            TestProgram.onEdt(() -> { TestProgram.find(dialog, javax.swing.AbstractButton.class, "OK").doClick(0); return null; });
            // Programming with a probes file is expected to add a dashboard for hw_ila_1 that
            // holds a WaveformView, and the wait ends when any dashboard matches.
            TestProgram.waitFor("the ILA's waveform", () -> tab.getWorkspace().getHardwareDashboards().stream()
                .anyMatch(view -> view.getIlaName().equals("hw_ila_1") && TestProgram.find(view, WaveformView.class, null) != null));
        } finally {
            TestProgram.onEdt(() -> proc.execTclCommand("disconnect_hw_server"));
        }
    }

    @Test
    void packageOptionsTurnThePackageViewOver() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = openDesign(window);
        // Toggle Package View opens the view in the design tab. It starts out of bottom display
        // mode, and its Show Bottom View button switches it in.
        TestProgram.click(window, "View", "Toggle Package View");
        ui.views.pkge.PackageView view = TestProgram.onEdt(() -> (ui.views.pkge.PackageView) tab.getView(PAViews.PACKAGE));
        assertNotNull(view);
        assertFalse(TestProgram.onEdt(view::isBottomDisplayMode));
        TestProgram.onEdt(() -> { TestProgram.find(view, javax.swing.AbstractButton.class, "Show Bottom View").doClick(0); return null; });
        assertTrue(TestProgram.onEdt(view::isBottomDisplayMode));
    }

    @Test
    void resetAfterALayersUpdateChecksTheGridAgain() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = openDesign(window);
        TestProgram.click(window, "View", "Toggle Package View");
        ui.views.pkge.PackageView view = TestProgram.onEdt(() -> (ui.views.pkge.PackageView) tab.getView(PAViews.PACKAGE));
        ui.views.pkge.PackageOptions options = TestProgram.onEdt(() -> TestProgram.find(view, ui.views.pkge.PackageOptions.class, null));
        ui.utils.swing.tree.checkboxtree.HCheckBoxTree tree = TestProgram.onEdt(() -> TestProgram.find(view, ui.utils.swing.tree.checkboxtree.HCheckBoxTree.class, null));
        javax.swing.tree.TreePath grid = TestProgram.onEdt(() -> {
            // updateLayerOptions fills the layer tree first. The path then built is the first
            // child of the root's last child, which the test calls grid, and toggling it changes
            // its check state.
            options.updateLayerOptions();
            javax.swing.tree.TreeModel m = tree.getModel();
            Object other = m.getChild(m.getRoot(), m.getChildCount(m.getRoot()) - 1);
            javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(new Object[] { m.getRoot(), other, m.getChild(other, 0) });
            tree.toggle(path);
            return path;
        });
        // reset opens the modal Reset Options dialog, so it is queued with invokeLater and
        // dialog() finds it while it is open. After OK, the path must read TriState.True again.
        javax.swing.SwingUtilities.invokeLater(options::reset);
        javax.swing.JDialog dialog = TestProgram.dialog("Reset Options");
        TestProgram.onEdt(() -> { TestProgram.find(dialog, javax.swing.AbstractButton.class, "OK").doClick(0); return null; });
        TestProgram.waitFor("the grid checked", () -> tree.getState(grid) == ui.utils.collection.couples.TriState.True);
    }

    @Test
    void openAddressMapShowsTheBlockDesignsMap() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // The four commands run in one call on the event dispatch thread, and joining their
        // results with + only gives the lambda a value to return. Setting bd.showNativeAddressMap
        // to true comes before the networks are created.
        TestProgram.onEdt(() -> proc.execTclCommand("create_bd_design bd_map") + proc.execTclCommand("set_param bd.showNativeAddressMap true")
            + proc.execTclCommand("create_bd_addr_network map_0 -bd_design bd_map") + proc.execTclCommand("create_bd_addr_network map_1 -bd_design bd_map"));
        ui.views.systembuilder.SystemTab tab = activateSystemTab(window, "bd_map");
        try {
            TestProgram.click(window, "Tools", "Open Address Map");
            ui.views.systembuilder.addressmap.graph.AddressMapPanel map = TestProgram.onEdt(() ->
                (ui.views.systembuilder.addressmap.graph.AddressMapPanel) tab.getWorkspace().findView(PAViews.ADDRESS_MAP));
            // another network chosen, its map is laid out in the shown view
            TestProgram.onEdt(() -> { TestProgram.find(map, javax.swing.JComboBox.class, null).setSelectedIndex(1); return null; });
            // A width above zero means the graph component has been laid out for the network at
            // index 1 of the combo box.
            TestProgram.waitFor("the other network's map", () -> map.getGraphComponent().getWidth() > 0);
        } finally {
            // The parameter is set back to false in finally, whatever happens above.
            TestProgram.onEdt(() -> proc.execTclCommand("set_param bd.showNativeAddressMap false"));
        }
    }

    @Test
    void addressEditorAssignsSetsTheGroupsOffsetAndExportsAndImportsTheSegments() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // Two slave interfaces get segments seg_a and seg_b in the same group grp of net_0, and
        // path_a starts at seg_a.
        TestProgram.onEdt(() -> proc.execTclCommand("create_bd_design bd_addr") + proc.execTclCommand("create_bd_addr_network net_0 -bd_design bd_addr")
            + proc.execTclCommand("create_bd_intf_pin gpio/S_AXI") + proc.execTclCommand("create_bd_intf_pin bram/S_AXI")
            + proc.execTclCommand("create_bd_addr_seg seg_a -network net_0 -group_name grp -slave_interface gpio/S_AXI")
            + proc.execTclCommand("create_bd_addr_seg seg_b -network net_0 -group_name grp -slave_interface bram/S_AXI")
            + proc.execTclCommand("create_bd_addr_path path_a -network net_0 -master_segment seg_a"));
        ui.views.systembuilder.SystemTab tab = activateSystemTab(window, "bd_addr");
        TestProgram.click(window, "Window", "Address Editor");
        HInternalFrame editor = TestProgram.onEdt(() -> tab.getInternalFrame(PAViews.ADDRESS_EDITOR));
        // Auto Assign Address acts on the open block design, and the table is then read until the
        // assignment shows.
        TestProgram.click(window, "Tools", "Auto Assign Address");
        javax.swing.JTable table = TestProgram.find(editor, javax.swing.JTable.class, null);
        // the segments got their offsets, one past the other
        TestProgram.waitFor("assigned segments", () -> {
            ((com.jidesoft.grid.TreeTable) table).expandAll();
            // Each pass expands the tree table so the grouped rows show, then collects column 2 of
            // every row whose column 4 reads Assigned. The two segments must sit at 0x0 and
            // 0x10000, in row order.
            java.util.List<Object> offsets = new java.util.ArrayList<>();
            for (int row = 0; row < table.getRowCount(); row++) {
                if ("Assigned".equals(table.getValueAt(row, 4))) offsets.add(table.getValueAt(row, 2));
            }
            return offsets.equals(java.util.List.of("0x0", "0x10000"));
        });
        TestProgram.onEdt(() -> {
            for (int row = 0; row < table.getRowCount(); row++) {
                if ("seg_a".equals(table.getValueAt(row, 0))) {
                    // Only seg_a's offset cell is edited, yet seg_b is expected at 0x4000, because
                    // both segments are in group grp.
                    table.setValueAt("0x4000", row, 2);
                }
            }
            return null;
        });
        TestProgram.waitFor("the group's offset", () -> TestProgram.tcl("get_property OFFSET [get_bd_addr_segs seg_b]").equals("0x4000"));

        // the tool bar's export writes the segments to a file, its import sets them from one
        java.nio.file.Path file = java.nio.file.Files.createTempDirectory("addr").resolve("segments.csv");
        addressFile(editor, "export_addresses", "Export to File", file.toString());
        TestProgram.waitFor("the exported file", () -> java.nio.file.Files.exists(file));
        // The regex matches seg_b, the next comma-separated field and the comma after it, once, so
        // only that field becomes 0x8000 and the rest of the file stays.
        java.nio.file.Files.writeString(file, java.nio.file.Files.readString(file).replaceFirst("seg_b,[^,]*,", "seg_b,0x8000,"));
        addressFile(editor, "import_addresses", "Import from File", file.toString());
        // The imported offset is read back from the segment's properties through TclArgs.
        TestProgram.waitFor("the imported offset", () -> TclArgs.properties("[get_bd_addr_segs seg_b]").get("OFFSET").equals("0x8000"));
    }

    /** @return the button with this action command in the container, or null */
    private static javax.swing.AbstractButton button(java.awt.Container container, String command) {
        // Searches depth first, in component order, and returns the first match. Every Swing
        // component is a Container, so the search also looks inside buttons that do not match.
        for (java.awt.Component comp : container.getComponents()) {
            javax.swing.AbstractButton found = comp instanceof javax.swing.AbstractButton && command.equals(((javax.swing.AbstractButton) comp).getActionCommand())
                ? (javax.swing.AbstractButton) comp : comp instanceof java.awt.Container ? button((java.awt.Container) comp, command) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Click the address editor's tool bar button, which opens the dialog with this title: choose the file and press OK. */
    private static void addressFile(HInternalFrame editor, String button, String title, String file) {
        // The button is found by its action command, such as export_addresses, not by its text.
        // The click is queued so the modal file dialog can be found while it blocks.
        javax.swing.AbstractButton b = TestProgram.onEdt(() -> button(editor, button));
        javax.swing.SwingUtilities.invokeLater(() -> b.doClick(0));
        javax.swing.JDialog dialog = TestProgram.dialog(title);
        TestProgram.onEdt(() -> {
            // The path is typed into the file chooser panel's text field, and OK then carries it
            // to the command.
            TestProgram.find(dialog, ui.dlg.common.HFileChooserPanel.class, null).getTextField().setText(file);
            TestProgram.find(dialog, javax.swing.AbstractButton.class, "OK").doClick(0);
            return null;
        });
    }

    @Test
    void partSelectorOfTheProjectSettingsSetsThePart() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // The part is created first so that the Select Device table has a row for it.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("create_part xc7a100tcsg324-1"));
        TestProgram.click(window, "Tools", "Settings...");
        ui.dlg.settings.SettingsDialog settings = TestProgram.onEdt(ui.dlg.settings.SettingsDialog::getCurrentDialog);
        // The General page of the project settings is made active before its ... button is looked
        // up.
        javax.swing.AbstractButton choose = TestProgram.onEdt(() -> {
            ui.dlg.settings.FilterableSettingsPanel page = settings.getProjectPage("General");
            settings.setActivePage(page);
            return TestProgram.find(page, javax.swing.AbstractButton.class, "...");
        });
        // Queued with invokeLater because Select Device is modal and must be found while it is
        // open.
        javax.swing.SwingUtilities.invokeLater(() -> choose.doClick(0));
        javax.swing.JDialog select = TestProgram.dialog("Select Device");
        TestProgram.onEdt(() -> {
            ui.views.part.FPGATable table = TestProgram.find(select, ui.views.part.FPGATable.class, null);
            // Every row whose first column reads the part is selected in turn, so with duplicates
            // the last one stays selected.
            for (int row = 0; row < table.getRowCount(); row++) {
                if ("xc7a100tcsg324-1".equals(table.getValueAt(row, 0).toString())) {
                    table.setRowSelectionInterval(row, row);
                }
            }
            TestProgram.find(select, javax.swing.AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // The part reaches the project only once the settings dialog is confirmed as well.
        TestProgram.onEdt(() -> { TestProgram.find(settings, javax.swing.AbstractButton.class, "OK").doClick(0); return null; });
        assertEquals("xc7a100tcsg324-1", TestProgram.tcl("get_property PART [current_project]"));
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
        // The editor opened for this file must use the XDC token marker.
        assertTrue(TestProgram.onEdt(() -> frame.getCodeView().getEditor().getTokenMarker()) instanceof ui.views.workspace.texteditor.XDCTokenMarker);
        // the tokens of a line cover it once, its comment last: after a variable that ends at ']', and after an option
        for (String line : new String[] {"set_property IOSTANDARD LVCMOS33 [get_ports $p] ;# pin", "set_false_path -quiet# none"}) {
            // markTokens gets the whole line as a Segment, starting from token state 0. In the
            // first line the comment starts at ;# after [get_ports $p], and in the second the #
            // follows -quiet with no space between them.
            java.util.List<com.jidesoft.editor.tokenmarker.Token> tokens = TestProgram.onEdt(() -> frame.getCodeView().getEditor().getTokenMarker()
                .markTokens(new javax.swing.text.Segment(line.toCharArray(), 0, line.length()), 0));
            assertEquals(line.length(), tokens.stream().mapToInt(t -> t.length).sum(), line);
            assertEquals(com.jidesoft.editor.tokenmarker.Token.COMMENT1, tokens.get(tokens.size() - 1).id, line);
        }
    }

    @Test
    void reportTimingTakesTheStartThroughAndEndPoints() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("link_design -name timing_1"));
        int before = TestProgram.echoed();
        javax.swing.JDialog dialog = TestProgram.clickForDialog(window, "Report Timing", "Reports", "Report Timing...");
        TestProgram.onEdt(() -> {
            // Add puts one more row of object fields into the dialog, giving the four rows that
            // the targets fill in component order.
            all(dialog, javax.swing.AbstractButton.class).stream().filter(b -> "Add".equals(b.getText())).findFirst().get().doClick(0);
            java.util.List<ui.dlg.timing.GetObjectsPanel> rows = all(dialog, ui.dlg.timing.GetObjectsPanel.class);
            String[] targets = { "[get_cells a]", "[get_nets b]", "[get_nets c]", "[get_cells d]" };
            for (int i = 0; i < targets.length; i++) {
                rows.get(i).getTextField().setText(targets[i]);
            }
            // Setting the third combo box to RISE turns the second through point into
            // -rise_through in the echoed command.
            all(dialog, javax.swing.JComboBox.class).get(2).setSelectedItem(ui.data.timing.constr.sdc.RiseFall.RISE);
            TestProgram.find(dialog, javax.swing.AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitForEcho(before, "report_timing -from [get_cells a] -through [get_nets b] -rise_through [get_nets c] -to [get_cells d]");
    }

    @Test
    void reportSsnShowsTheResultsOfThePlacedPorts() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = openDesign(window);
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // clk on W5 is the only placed port, so the summary counts 1 port in 1 bank. That count
        // holds only while the other tests unplace their ports.
        TestProgram.onEdt(() -> proc.execTclCommand("create_port clk -package_pin W5 -iostandard LVCMOS33"));
        TestProgram.click(window, "Reports", "Report SSN");
        // After the menu click, the report is looked up in the workspace's active view.
        ui.views.ssn.SSNResultContainer results = TestProgram.find(TestProgram.onEdt(() -> tab.getWorkspace().getActiveView()), ui.views.ssn.SSNResultContainer.class, null);
        javax.swing.JEditorPane summary = TestProgram.find(results, javax.swing.JEditorPane.class, null);
        String text = TestProgram.onEdt(summary::getText);
        assertTrue(text.contains("1 placed ports in 1 banks analyzed."), text);
    }

    @Test
    void ioPortsViewPlacesThePortOnTheTypedPin() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = openDesign(window);
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // Package pins P1 and P2 exist and io_a starts on P1. Typing P2 into column 2 of io_a's
        // row moves the port.
        TestProgram.onEdt(() -> proc.execTclCommand("create_package_pin P1") + proc.execTclCommand("create_package_pin P2")
            + proc.execTclCommand("create_port io_a -package_pin P1 -direction IN"));
        TestProgram.click(window, "Window", "I/O Ports");
        editCell(tab.getView(PAViews.IO_PORTS), "io_a", 2, "P2");
        TestProgram.waitFor("the placement", () -> TestProgram.tcl("get_property PACKAGE_PIN [get_ports io_a]").equals("P2"));
        // the other tests count the placed ports
        TestProgram.onEdt(() -> proc.execTclCommand("set_property PACKAGE_PIN {} [get_ports io_a]"));
    }

    @Test
    void packagePinsViewPlacesTheTypedPortOnThePin() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        FloorplanTab tab = openDesign(window);
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // P3 starts free and io_b unplaced. Typing io_b into column 2 of P3's row places the port
        // on that pin.
        TestProgram.onEdt(() -> proc.execTclCommand("create_package_pin P3") + proc.execTclCommand("create_port io_b -direction OUT"));
        TestProgram.click(window, "Window", "Package Pins");
        editCell(tab.getView(PAViews.PACKAGE_PINS), "P3", 2, "io_b");
        TestProgram.waitFor("the placement", () -> TestProgram.tcl("get_property PACKAGE_PIN [get_ports io_b]").equals("P3"));
        // the other tests count the placed ports
        TestProgram.onEdt(() -> proc.execTclCommand("set_property PACKAGE_PIN {} [get_ports io_b]"));
    }

    /** Types the text into the cell of the view's table at the row named in its first column, as its editor takes it. */
    private static void editCell(java.awt.Container view, String rowName, int column, String text) {
        javax.swing.JTable table = TestProgram.onEdt(() -> TestProgram.find(view, javax.swing.JTable.class, null));
        TestProgram.onEdt(() -> {
            for (int row = 0; row < table.getRowCount(); row++) {
                // If several rows have the name, the last one is left editing. With no match there
                // is no editor, and the steps below need one.
                if (rowName.equals(table.getValueAt(row, 0))) {
                    table.editCellAt(row, column);
                }
            }
            return null;
        });
        // the editor fills its field in three turns of the event queue
        for (int i = 0; i < 4; i++) {
            // Each empty task is run and waited for, so four turns cover the editor's three.
            TestProgram.onEdt(() -> null);
        }
        TestProgram.onEdt(() -> {
            ((javax.swing.JTextField) table.getEditorComponent()).setText(text);
            // stopCellEditing commits the typed text through the editor, and its boolean tells
            // whether the editor accepted the value.
            return table.getCellEditor().stopCellEditing();
        });
    }

    /** @return the components of the class in the container, in their order */
    private static <T extends java.awt.Component> java.util.List<T> all(java.awt.Container container, Class<T> cls) {
        // Pre-order: a component comes before the components inside it, which keeps the timing
        // dialog's rows and combo boxes in layout order.
        java.util.List<T> found = new java.util.ArrayList<>();
        for (java.awt.Component comp : container.getComponents()) {
            if (cls.isInstance(comp)) {
                found.add(cls.cast(comp));
            }
            if (comp instanceof java.awt.Container) {
                found.addAll(all((java.awt.Container) comp, cls));
            }
        }
        return found;
    }

    /** Open the project's synthesized design and make its tab the active one. */
    private static FloorplanTab openDesign(MainWindow window) throws Exception {
        TestProgram.project();
        // synth_design runs on every call, not only the first.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("synth_design -rtl -name rtl_1"));
        return TestProgram.onEdt(() -> {
            // the flow's RTL analysis, whose tabs the main tab shows (an earlier test may have left another task shown)
            window.getPlanAheadTab().viewTask(ui.views.task.DesignTask.RTL_PLANNING);
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                if (t.isFloorplan()) {
                    // The first floorplan tab found is made active and its FloorplanTab returned.
                    // The result is null when no tab is a floorplan.
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return t.getFloorplanTab();
                }
            }
            return null;
        });
    }

    /** Makes the tab of the named block design the active one, and @return it (null where none shows it). */
    private static ui.views.systembuilder.SystemTab activateSystemTab(MainWindow window, String design) {
        return TestProgram.onEdt(() -> {
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                // Only a SystemTab whose design has this name matches, and the first such tab
                // becomes the active one.
                if (t instanceof ui.views.systembuilder.SystemTab && t.getDesign().getName().equals(design)) {
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return (ui.views.systembuilder.SystemTab) t;
                }
            }
            return null;
        });
    }
}
