/*
 * Drives the program's gRPC server from outside, as the editor extension would. A plaintext
 * channel to the loopback address, on the port TestProgram reports, is built once before all tests
 * and shut down after them. The nested classes group the tests by service. Most of them create a
 * project in a fresh temporary workspace through createProject, act on it through blocking stubs
 * or through streamed calls collected by Answers, and close it in a finally block. Streamed calls
 * run inside a cancellable gRPC context, so leaving the try-with-resources ends the stream.
 * waitFor polls for effects that reach the UI later, and disconnect hands the first window back
 * its project and removes the files that each workspace added to the engine.
 */
package ui.vega;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JTable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import io.grpc.CallOptions;
import io.grpc.Context;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.PlanAhead;
import ui.TestProgram;
import ui.dlg.settings.SettingsDialog;
import ui.frmwork.message.MsgMgr;
import ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction;
import ui.generic.protobuf.action.HGenericActionProtobuf.GenericButtonSelectionInfo;
import ui.generic.protobuf.action.HGenericActionProtobuf.GenericMenuItemSelectionInfo;
import ui.generic.protobuf.HGenericGui.GenericContainer;
import ui.generic.protobuf.HGenericGui.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui.GenericMenuItem;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTable;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableRow;
import ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette;
import ui.generic.protobuf.vivado.command.VivadoCommandTypeProtobuf.VivadoCommandType;
import ui.generic.protobuf.vivado.view.VivadoViewTypeProtobuf.VivadoViewType;
import ui.project.Project;
import ui.vega.protobuf.VegaEmptyProtobuf.Empty;
import ui.vega.protobuf.action.VegaActionMgrServicesGrpc;
import ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest;
import ui.vega.protobuf.command.VegaVivadoCommandPaletteServicesGrpc;
import ui.vega.protobuf.message.VegaMessageProtobuf;
import ui.vega.protobuf.message.VegaMessageServiceProtobufGrpc;
import ui.vega.protobuf.message.VegaSystemMessageServiceProtobufGrpc;
import ui.vega.protobuf.message.VegaSystemOutputMessageProtobuf;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProject;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse;
import ui.vega.protobuf.project.VegaVivadoProjectServicesProtobufGrpc;
import ui.vega.protobuf.project.VegaVivadoProjectServicesProtobufGrpc.VegaVivadoProjectServicesProtobufBlockingStub;
import ui.vega.protobuf.selection.VegaSelectionServicesGrpc;
import ui.vega.protobuf.view.VegaVivadoViewProtobuf.VivadoView;
import ui.vega.protobuf.view.VegaVivadoViewProtobuf.VivadoViewRequest;
import ui.vega.protobuf.view.VegaVivadoViewServicesGrpc;
import ui.vega.protobuf.workspace.VegaWorkspaceProtobuf.Workspace;
import ui.vega.protobuf.workspace.VegaWorkspaceProtobuf.WorkspaceRequest;
import ui.vega.protobuf.workspace.VegaWorkspaceServicesProtobufGrpc;
import ui.vega.workspace.VegaWorkspaceApi;
import ui.generic.protobuf.selection.HGenericSelectionProtobuf.GenericSelection;
import ui.generic.protobuf.selection.HGenericSelectionProtobuf.GenericTableSelectionInfo;
import ui.generic.protobuf.util.HGenericEnums.GenericComponentType;
import ui.views.PAViews;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType;

/**
 * The editor extension's calls, made through a gRPC channel to the server that the program's -vega_server start
 * starts, one test a call, grouped by service.
 */
class VegaServerTest {
    /**
     * Every stub and call in this class uses this channel. It is built in connect, so no call may
     * run before that, and it is cut off without waiting in disconnect.
     */
    private static ManagedChannel ms_channel;
    /**
     * Holds the first window's project as it was at the start. The extension's projects take that
     * window, so disconnect puts this project back.
     */
    private static Project ms_firstProject;
    /**
     * Holds every workspace directory passed to workspace(), duplicates included. disconnect reads
     * it to remove the files each workspace added.
     */
    private static final List<String> ms_workspaces = new java.util.concurrent.CopyOnWriteArrayList<>();

    @BeforeAll
    static void connect() throws IOException {
        // usePlaintext turns off TLS for this channel, and the loopback address keeps the traffic
        // on this machine.
        ms_channel = ManagedChannelBuilder.forAddress(InetAddress.getLoopbackAddress().getHostAddress(),
            TestProgram.vegaPort()).usePlaintext().build();
        ms_firstProject = TestProgram.mainWindow().getProject();
    }

    /** The extension's projects take the first window; give it back its project, close the windows they opened. */
    @AfterAll
    static void disconnect() {
        // Shuts the channel down first, so any call still open is cancelled before the windows are
        // changed.
        ms_channel.shutdownNow();
        TestProgram.onEdt(() -> {
            MainWindow first = TestProgram.mainWindow();
            // Every main window except the first is closed; the first is kept and given its
            // original project back.
            for (MainWindow window : PlanAhead.sharedInstance().getAllMainWindows()) {
                if (window != first) {
                    PlanAhead.sharedInstance().closeMainWindow(window);
                }
            }
            first.setProject(ms_firstProject);
            // the engine stand-in keeps the sources the extension's projects added (their workspace folders)
            for (String workspace : ms_workspaces) {
                // Runs once for each recorded directory, passing the directory as is to get_files.
                ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("remove_files [get_files " + workspace + "]");
            }
            // Makes the first window active again, so later tests that act on the active window
            // find it.
            PlanAhead.sharedInstance().setActiveMainWindow(first);
            return null;
        });
    }

    /**
     * Tests for the workspace service: asking for a workspace by folder and getting it back by
     * uid.
     */
    @Nested
    class WorkspaceService {
        @Test
        void getWorkspaceListsTheFolderAndKeepsIt() throws IOException {
            Path dir = Files.createTempDirectory("ws");
            // The folder holds one Tcl script and one Verilog source. The answer must list only
            // the .tcl file and report that sources exist.
            Files.writeString(dir.resolve("run.tcl"), "\n");
            Files.writeString(dir.resolve("top.v"), "module top; endmodule\n");
            Workspace workspace = workspace(dir);
            assertEquals(dir.toString(), workspace.getDirectory());
            // The script is compared by its canonical path, while getDirectory is compared with
            // the path as it was given.
            assertEquals(List.of(dir.resolve("run.tcl").toFile().getCanonicalPath()), workspace.getTclFilesList());
            assertTrue(workspace.getHasSources());
            // The server keeps the workspace: looking it up by its uid returns an equal message.
            assertEquals(workspace, VegaWorkspaceApi.getVegaWorkspaceFromUid(workspace.getUid()));
        }
    }

    /**
     * Tests for the project service: creating, opening and closing projects, one at a time and two
     * at once.
     */
    @Nested
    class ProjectService {
        @Test
        void createVivadoProjectMakesItInTheEngineAndShowsIt() throws IOException {
            Workspace workspace = workspace(Files.createTempDirectory("ws"));
            List<VivadoProjectCreateResponse> answers = new ArrayList<>();
            // The blocking stub returns an iterator over the streamed answers. Draining it waits
            // until the server ends the stream, within the 60 second deadline set in projects().
            projects().createVivadoProject(VivadoProjectCreateRequest.newBuilder().setWorkspaceUid(workspace.getUid())
                .setProjectName("made").build()).forEachRemaining(answers::add);
            try {
                // The first answer announces the long task by its title; the last one carries the
                // final state and the project.
                assertEquals("Create Project", answers.get(0).getLongTask().getTitle());
                VivadoProjectCreateResponse last = answers.get(answers.size() - 1);
                assertEquals(VivadoLongTaskStatusStateType.DONE_VIVADO_LONG_TASK_STATUS_STATE_TYPE, last.getLongTaskStatus().getState());
                // The project file is expected at the workspace directory plus "/" plus the name
                // plus ".xpr", for example .../ws123/made.xpr.
                assertEquals(workspace.getDirectory() + "/made.xpr", last.getProject().getFile());
                // The engine is asked directly, through Tcl, for the directory of the project
                // named made.
                assertEquals(workspace.getDirectory(), TestProgram.tcl("get_property DIR [get_projects made]"));
                assertNotNull(shown(last.getProject()));
            } finally {
                // The project from the last answer is closed even when an assertion above fails.
                close(answers.get(answers.size() - 1).getProject());
            }
        }

        @Test
        void openVivadoProjectOpensItInTheEngineAndShowsIt() throws IOException {
            // The project is created and then closed first, so the file exists on disk and no
            // window holds the project when the open call runs.
            VivadoProject made = createProject("reopened");
            close(made);
            List<VivadoProjectOpenResponse> answers = new ArrayList<>();
            projects().openVivadoProject(VivadoProjectOpenRequest.newBuilder().setWorkspaceUid(made.getWorkspaceUid())
                .setProjectFile(made.getFile()).build()).forEachRemaining(answers::add);
            VivadoProject opened = answers.get(answers.size() - 1).getProject();
            try {
                assertEquals("Open Project", answers.get(0).getLongTask().getTitle());
                assertEquals("reopened", opened.getName());
                assertEquals(made.getFile(), TestProgram.tcl("get_property FILE [get_projects reopened]"));
                // Exactly one window may show a project named reopened, so opening did not show it
                // twice.
                assertEquals(1, PlanAhead.sharedInstance().getAllMainWindows().stream()
                    .filter(w -> w.getProject() != null && "reopened".equals(w.getProject().getName())).count());
            } finally {
                close(opened);
            }
        }

        @Test
        void createVivadoProjectCallsAtOnceEachAnswerWithTheirOwnProject() throws Exception {
            // Both asynchronous calls are started before either is awaited, so the two creates
            // overlap on the server. Each Answers queue must end up with the project it asked for.
            Answers<VivadoProjectCreateResponse> first = new Answers<>();
            Answers<VivadoProjectCreateResponse> second = new Answers<>();
            for (Answers<VivadoProjectCreateResponse> answers : List.of(first, second)) {
                // newStub gives the asynchronous stub: the call returns at once, and gRPC threads
                // push the answers into the observer.
                VegaVivadoProjectServicesProtobufGrpc.newStub(ms_channel).createVivadoProject(VivadoProjectCreateRequest.newBuilder()
                    .setWorkspaceUid(workspace(Files.createTempDirectory("ws")).getUid()).setProjectName(answers == first ? "twin_a" : "twin_b").build(), answers);
            }
            // Waits up to 20 seconds for the first answer that carries a project, dropping the
            // task-status answers before it.
            VivadoProject a = first.next(VivadoProjectCreateResponse::hasProject).getProject();
            VivadoProject b = second.next(VivadoProjectCreateResponse::hasProject).getProject();
            close(a);
            close(b);
            // Checking the names after both closes makes sure neither call received the other's
            // project.
            assertEquals(List.of("twin_a", "twin_b"), List.of(a.getName(), b.getName()));
        }

        @Test
        void closeVivadoProjectClosesItInTheEngineAndItsWindowDropsIt() throws IOException {
            VivadoProject project = createProject("closed");
            List<VivadoProjectCloseResponse> answers = new ArrayList<>();
            projects().closeVivadoProject(VivadoProjectCloseRequest.newBuilder().setProjectUid(project.getUid()).build())
                .forEachRemaining(answers::add);
            // The last answer echoes the uid of the project that was closed.
            assertEquals(project.getUid(), answers.get(answers.size() - 1).getClosedProjectUid());
            // A zero return code means get_projects ran, and its result must be empty once the
            // project is gone. A non-zero code maps to null and fails the assert.
            assertEquals("", TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("get_projects closed") == 0
                ? ui.cmd.CommandsProcessor.sharedInstance().getResult() : null));
            // The window drops the project later, so the lookup by native pointer is polled on the
            // event thread.
            waitFor(() -> TestProgram.onEdt(() -> PlanAhead.sharedInstance().findProject(project.getCPtr()) == null));
        }
    }

    /**
     * Tests for the view service: one-off view requests and the streams of added and updated
     * views.
     */
    @Nested
    class ViewService {
        @Test
        void getVivadoViewAnswersWithAnOpenViewOfTheProject() throws IOException {
            VivadoProject project = createProject("viewed");
            try {
                // Asks for the Project Summary view of the new project. The answer must carry that
                // title, the owning project's uid and a container with at least one component.
                VivadoView view = views().getVivadoView(viewRequest(project.getUid(), VivadoViewType.PROJECT_SUMMARY_VIVADO_VIEW_TYPE));
                assertEquals("Project Summary", view.getViewTitle());
                assertEquals(project.getUid(), view.getProjectUid());
                assertTrue(view.getContainer().getGuiComponentsCount() > 0);
            } finally {
                close(project);
            }
        }

        @Test
        void getVivadoViewAnswersWithTheTableOfATableView() throws IOException {
            VivadoProject project = createProject("tabled");
            try {
                // Design Runs is opened first, so the view exists and its JTable can be matched by
                // hashCode.
                JTable table = openDesignRuns();
                VivadoView view = views().getVivadoView(viewRequest(project.getUid(), VivadoViewType.DESIGN_RUNS_VIVADO_VIEW_TYPE));
                // The table's hash is printed unsigned because the message's text form prints that
                // field unsigned. For example, a hash of -1 shows as 4294967295.
                assertTrue(view.getContainer().toString().contains("hashCode: " + Integer.toUnsignedString(table.hashCode())), view.toString());
            } finally {
                close(project);
            }
        }

        @Test
        void getVivadoViewGivesThePartsOfABorderLayoutTheirPlaces() throws IOException {
            VivadoProject project = createProject("placed");
            try {
                openDesignRuns();
                GenericGuiComponent content = views().getVivadoView(viewRequest(project.getUid(),
                    VivadoViewType.DESIGN_RUNS_VIVADO_VIEW_TYPE)).getContainer().getGuiComponents(0);
                // The first component of the container must carry CENTER alignment. A component
                // without any alignment is turned into "none", so the assert message shows that
                // case.
                assertEquals("CENTER_LAYOUT_ALIGNMENT_TYPE", content.hasLayoutAlignment() ? content.getLayoutAlignment().name() : "none");
            } finally {
                close(project);
            }
        }

        @Test
        void addVivadoViewStreamsTheViewsOfAProjectThatOpens() throws Exception {
            Answers<VivadoView> added = new Answers<>();
            // Closing this context through try-with-resources cancels the stream started inside
            // run, so the server stops sending once the test ends.
            try (Context.CancellableContext call = Context.current().withCancellation()) {
                // The stream is opened before the project is created, so the views that the
                // opening adds are sent. Only the summary view is awaited, and next drops the
                // other views.
                call.run(() -> VegaVivadoViewServicesGrpc.newStub(ms_channel).addVivadoView(Empty.getDefaultInstance(), added));
                VivadoProject project = createProject("added");
                try {
                    // the project's views, its summary among them
                    added.next(v -> v.getProjectUid().equals(project.getUid()) && v.getViewType() == VivadoViewType.PROJECT_SUMMARY_VIVADO_VIEW_TYPE);
                } finally {
                    close(project);
                }
            }
        }

        @Test
        void updateVivadoViewStreamsTheSelectionViewWhenObjectsAreSelectedByTclOrByAClick() throws Exception {
            Answers<VivadoView> updated = new Answers<>();
            try (Context.CancellableContext call = Context.current().withCancellation()) {
                call.run(() -> VegaVivadoViewServicesGrpc.newStub(ms_channel).updateVivadoView(Empty.getDefaultInstance(), updated));
                VivadoProject project = createProject("updated");
                try {
                    TestProgram.click(TestProgram.mainWindow(), "Window", "Selection");
                    // the view as the timer after the project's opening sends it, empty: from then on only a change sends it
                    updated.next(v -> v.getViewType() == VivadoViewType.SELECTION_VIVADO_VIEW_TYPE && rows(v).isEmpty());
                    // execTclCommand runs the command as if it were typed. Creating and selecting
                    // one cell gives the Selection view exactly one row.
                    TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_cell u_typed; select_objects [get_cells u_typed]"));
                    // next drops updates that don't match, so any send in between with another row
                    // count is ignored.
                    VivadoView typed = updated.next(v -> v.getViewType() == VivadoViewType.SELECTION_VIVADO_VIEW_TYPE && rows(v).size() == 1);
                    assertEquals(project.getUid(), typed.getProjectUid());
                    assertTrue(rows(typed).get(0).getRowData().contains("u_typed"), rows(typed).toString());
                    // Clicking a row of the Design Runs table also changes the selection, so the
                    // next Selection update must show exactly impl_1.
                    ui.Clicks.clickRow(openDesignRuns(), "impl_1");
                    updated.next(v -> v.getViewType() == VivadoViewType.SELECTION_VIVADO_VIEW_TYPE && rows(v).size() == 1
                        && rows(v).get(0).getRowData().contains("impl_1"));
                } finally {
                    close(project);
                }
            }
        }
    }

    /**
     * Checks that the update stream also covers views opened after the project.
     */
    @Nested
    class ViewMonitor {
        @Test
        void viewUpdatesStreamAViewOpenedAfterTheProjectWithoutASelectionChange() throws Exception {
            Answers<VivadoView> updated = new Answers<>();
            try (Context.CancellableContext call = Context.current().withCancellation()) {
                call.run(() -> VegaVivadoViewServicesGrpc.newStub(ms_channel).updateVivadoView(Empty.getDefaultInstance(), updated));
                VivadoProject project = createProject("monitored");
                try {
                    // Reports is opened after the project, with no change to the selection in
                    // between.
                    TestProgram.click(TestProgram.mainWindow(), "Window", "Reports");
                    // The update stream must still send the Reports view, tagged with the new
                    // project's uid.
                    assertEquals(project.getUid(), updated.next(v -> v.getViewType() == VivadoViewType.REPORTS_VIVADO_VIEW_TYPE).getProjectUid());
                } finally {
                    close(project);
                }
            }
        }
    }

    /**
     * Tests for the selection service: selecting rows from outside and reading a row's context
     * menu.
     */
    @Nested
    class SelectionService {
        @Test
        void processSelectionSelectsTheRowsInTheViewsTable() throws IOException {
            VivadoProject project = createProject("selected");
            try {
                JTable table = openDesignRuns();
                // The request names the Design Runs table by its hashCode and asks for row index
                // 1, the second of the two runs.
                VegaSelectionServicesGrpc.newBlockingStub(ms_channel).withDeadlineAfter(30, TimeUnit.SECONDS).processSelection(
                    GenericSelection.newBuilder().setProjectUid(project.getUid()).setViewType(VivadoViewType.DESIGN_RUNS_VIVADO_VIEW_TYPE)
                        .setComponentType(GenericComponentType.TREETABLE_COMPONENT_TYPE).setHashCode(table.hashCode())
                        .setTableSelection(GenericTableSelectionInfo.newBuilder().addRowIndices(1)).build());
                // The selection must reach the Swing table itself, so its selected row is read on
                // the event thread.
                assertEquals(1, TestProgram.onEdt(table::getSelectedRow));
            } finally {
                close(project);
            }
        }

        @Test
        void theSelectionViewCarriesItsRowsWhoseContextMenuUnselectsAll() throws Exception {
            VivadoProject project = createProject("menu");
            try {
                TestProgram.click(TestProgram.mainWindow(), "Window", "Selection");
                // Selects one new cell. The Selection view may lag behind, so the next step polls
                // the view.
                TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("create_cell u_menu; select_objects [get_cells u_menu]"));
                // Each poll makes a fresh getVivadoView call and ends when the view's table has
                // one row; it fails after about 10 seconds.
                waitFor(() -> rows(views().getVivadoView(viewRequest(project.getUid(), VivadoViewType.SELECTION_VIVADO_VIEW_TYPE))).size() == 1);
                VivadoView view = views().getVivadoView(viewRequest(project.getUid(), VivadoViewType.SELECTION_VIVADO_VIEW_TYPE));
                var menu = VegaSelectionServicesGrpc.newBlockingStub(ms_channel).withDeadlineAfter(30, TimeUnit.SECONDS).getContextMenu(
                    GenericSelection.newBuilder().setProjectUid(project.getUid()).setViewType(VivadoViewType.SELECTION_VIVADO_VIEW_TYPE)
                        .setComponentType(GenericComponentType.TREETABLE_COMPONENT_TYPE).setHashCode(table(view.getContainer()).getHashCode())
                        .setTableSelection(GenericTableSelectionInfo.newBuilder().addRowIndices(0)).build());
                // Entries without a menu item are dropped before the indices below are taken.
                List<GenericMenuItem> items = menu.getComponentsList().stream().filter(c -> c.hasMenuItem()).map(c -> c.getMenuItem()).toList();
                // The order matters: index 2 below is Unselect All.
                assertEquals(List.of("Properties...", "Unselect", "Unselect All", "Unselect All Except"),
                    items.stream().map(GenericMenuItem::getCaption).toList());
                // the extension runs the item as its menu shows it
                ClientCalls.blockingUnaryCall(ms_channel, VegaActionMgrServicesGrpc.getProcessActionMethod(), options(30),
                    GenericAction.newBuilder().setCommandType(items.get(2).getCommandType())
                        .setMenuItemSelection(GenericMenuItemSelectionInfo.newBuilder().setCaption(items.get(2).getCaption())).build());
                // After Unselect All, the Selection view is polled until its table is empty.
                waitFor(() -> rows(views().getVivadoView(viewRequest(project.getUid(), VivadoViewType.SELECTION_VIVADO_VIEW_TYPE))).isEmpty());
            } finally {
                // Clears the menu selection path that the context-menu call may have left in the
                // program, before the project closes.
                TestProgram.onEdt(() -> { javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath(); return null; });
                close(project);
            }
        }
    }

    /**
     * Tests for the command palette service: asking for commands, the main menubar, and the stream
     * of palette updates.
     */
    @Nested
    class CommandService {
        @Test
        void getVivadoCommandPaletteAnswersWithTheCommandsTheProgramHandles() throws IOException {
            // Two commands are asked about, but the answer may list only those the program
            // handles: here just Settings.
            VegaCommandPaletteRequest request = VegaCommandPaletteRequest.newBuilder()
                .addCommandTypes(VivadoCommandType.SETTINGS_VIVADO_COMMAND_TYPE)
                .addCommandTypes(VivadoCommandType.REFRESH_VIVADO_COMMAND_TYPE).build();
            // with a project open too, its tab and the main tab share one Settings
            VivadoProject project = createProject("palette");
            var palette = commands().getVivadoCommandPalette(request);
            // The project is closed before the asserts, so a failing assert does not leave it
            // open.
            close(project);
            assertEquals(1, palette.getCommandsCount());
            assertEquals(VivadoCommandType.SETTINGS_VIVADO_COMMAND_TYPE, palette.getCommands(0).getCommandType());
            assertEquals("Settings...", palette.getCommands(0).getCaption());
            assertTrue(palette.getCommands(0).getCanRun());
        }

        @Test
        void getVivadoMainMenubarCommandPaletteAnswersWithTheMainWindowsMenus() {
            var menubar = commands().getVivadoMainMenubarCommandPalette(Empty.getDefaultInstance());
            // The Tools menu is found by its resource name, not by its caption.
            var tools = menubar.getMenusList().stream().filter(menu -> "Tools".equals(menu.getVivadoResourceName())).findFirst();
            assertTrue(tools.isPresent());
            // At least one Tools item must be Settings... and be bound to the settings command
            // type.
            assertTrue(tools.get().getComponentsList().stream().anyMatch(item -> "Settings...".equals(item.getMenuItem().getCaption())
                && item.getMenuItem().getCommandType() == VivadoCommandType.SETTINGS_VIVADO_COMMAND_TYPE));
        }

        @Test
        void updateVivadoCommandPaletteStreamsThePaletteWhenASelectionChangesTheCommandsOnOffer() throws Exception {
            Answers<GenericCommandPalette> palettes = new Answers<>();
            try (Context.CancellableContext call = Context.current().withCancellation()) {
                call.run(() -> VegaVivadoCommandPaletteServicesGrpc.newStub(ms_channel).updateVivadoCommandPalette(Empty.getDefaultInstance(), palettes));
                // Waits until the server marks the updateVivadoCommandPalette stream active, so
                // the selection change below is sent on it.
                waitFor(() -> VegaTaskGrpcServicesActive("updateVivadoCommandPalette"));
                VivadoProject project = createProject("offered");
                try {
                    ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
                    // The two return codes are added only to give onEdt a value to return; the
                    // commands run in order.
                    TestProgram.onEdt(() -> proc.execTclCommand("create_cell u_offered") + proc.execTclCommand("select_objects [get_cells u_offered]"));
                    // The value comes from autoboxing, which gives the Boolean.TRUE or
                    // Boolean.FALSE instance, so == matches. A null, meaning the command is not
                    // offered, matches neither.
                    palettes.next(p -> canRunUnselectAll(p) == Boolean.TRUE);
                    TestProgram.onEdt(() -> proc.execTclCommand("unselect_objects"));
                    // After unselect_objects, a later palette must still offer Unselect All but
                    // mark it as not runnable.
                    palettes.next(p -> canRunUnselectAll(p) == Boolean.FALSE);
                } finally {
                    close(project);
                }
            }
        }
    }

    /**
     * Tests for the action service: running menu items and buttons sent by the extension.
     */
    @Nested
    class ActionService {
        @Test
        void unselectThroughProcessActionSendsTheSelectionAfterItEachTime() throws Exception {
            Answers<VivadoView> updated = new Answers<>();
            try (Context.CancellableContext call = Context.current().withCancellation()) {
                call.run(() -> VegaVivadoViewServicesGrpc.newStub(ms_channel).updateVivadoView(Empty.getDefaultInstance(), updated));
                VivadoProject project = createProject("unselected");
                try {
                    // a view that takes its time on each change of the selection, told of it before the Selection view
                    MainWindow window = shown(project);
                    // The added listener sleeps 300 ms on every selection event, which slows each
                    // change. The loop below then checks that each update still shows the count
                    // after that change.
                    TestProgram.onEdt(() -> { window.getActiveProjectTab().getSelectionMgr().addEventListener(e -> TestProgram.pause(300)); return null; });
                    TestProgram.click(TestProgram.mainWindow(), "Window", "Selection");
                    // The empty Selection view sent after the view opens is taken first, so the
                    // following next calls start after it.
                    updated.next(v -> v.getViewType() == VivadoViewType.SELECTION_VIVADO_VIEW_TYPE && rows(v).isEmpty());
                    TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand(
                        "create_cell u_1; create_cell u_2; create_cell u_3; create_cell u_4; create_cell u_5; select_objects [get_cells u_*]"));
                    GenericTreeTable table = table(updated.next(v -> v.getViewType() == VivadoViewType.SELECTION_VIVADO_VIEW_TYPE && rows(v).size() == 5).getContainer());
                    // left is the row count expected after each Unselect: 4, 3, 2, 1 and then 0.
                    for (int left = 4; left >= 0; left--) {
                        // the extension's user opens the menu of the first row and picks Unselect
                        GenericMenuItem unselect = VegaSelectionServicesGrpc.newBlockingStub(ms_channel).withDeadlineAfter(30, TimeUnit.SECONDS).getContextMenu(
                            GenericSelection.newBuilder().setProjectUid(project.getUid()).setViewType(VivadoViewType.SELECTION_VIVADO_VIEW_TYPE)
                                .setComponentType(GenericComponentType.TREETABLE_COMPONENT_TYPE).setHashCode(table.getHashCode())
                                .setTableSelection(GenericTableSelectionInfo.newBuilder().addRowIndices(0)).build()).getComponents(2).getMenuItem();
                        // Index 2 of the raw component list is taken without filtering, so its
                        // caption is checked before the item is used.
                        assertEquals("Unselect", unselect.getCaption());
                        ClientCalls.blockingUnaryCall(ms_channel, VegaActionMgrServicesGrpc.getProcessActionMethod(), options(30), GenericAction.newBuilder()
                            .setCommandType(unselect.getCommandType()).setMenuItemSelection(GenericMenuItemSelectionInfo.newBuilder().setCaption("Unselect")).build());
                        // Copied into an effectively final local so the lambda can use it.
                        int after = left;
                        // The title carries the count, for example "Selection: 3" after the second
                        // Unselect and plain "Selection" at zero. Every remaining row must still
                        // be one of the u_ cells.
                        updated.next(v -> v.getViewType() == VivadoViewType.SELECTION_VIVADO_VIEW_TYPE && v.getViewTitle().equals(after > 0 ? "Selection: " + after : "Selection")
                            && rows(v).size() == after && rows(v).stream().allMatch(r -> r.getRowData().contains("u_")));
                    }
                } finally {
                    close(project);
                }
            }
        }

        @Test
        void processActionRunsTheButtonsCommand() {
            // A button selection bound to the settings command. The call answers before the dialog
            // is checked, so the test polls for a showing SettingsDialog.
            ClientCalls.blockingUnaryCall(ms_channel, VegaActionMgrServicesGrpc.getProcessActionMethod(), options(30),
                GenericAction.newBuilder().setCommandType(VivadoCommandType.SETTINGS_VIVADO_COMMAND_TYPE)
                    .setButtonSelection(GenericButtonSelectionInfo.newBuilder().setCaption("Settings...")).build());
            try {
                waitFor(() -> TestProgram.onEdt(() -> showing(SettingsDialog.class) != null));
            } finally {
                TestProgram.onEdt(() -> {
                    // Runs whether or not the dialog appeared.
                    ui.views.cmdhandler.VivadoSettingsCmdHandler.resetToolSettings();
                    return null;
                });
            }
        }

        @Test
        void processActionOpensTheScanPlotsOfTheHardwareManager() throws Exception {
            VivadoProject project = createProject("scanned");
            ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
            try {
                // Opens the hardware manager in the window that shows the project, then connects
                // and creates and runs scan SCAN_0 through Tcl.
                TestProgram.click(shown(project), "Flow", "Open Hardware Manager");
                TestProgram.onEdt(() -> proc.execTclCommand("connect_hw_server") + proc.execTclCommand("open_hw_target")
                    + proc.execTclCommand("create_hw_sio_scan SCAN_0") + proc.execTclCommand("run_hw_sio_scan [get_hw_sio_scans SCAN_0]"));
                // the call is answered once the modal dialog it opens closes
                var call = ClientCalls.futureUnaryCall(ms_channel.newCall(VegaActionMgrServicesGrpc.getProcessActionMethod(), options(30)),
                    GenericAction.newBuilder().setCommandType(VivadoCommandType.SIO_SCAN_PLOT_VIVADO_COMMAND_TYPE)
                        .setButtonSelection(GenericButtonSelectionInfo.newBuilder().setCaption("SIO Scan Plot")).build());
                // Waits for the dialog by its title.
                javax.swing.JDialog plots = TestProgram.dialog("Open Scan or Sweep Plots");
                // the Refresh button's action, sent while the first waits: each call has its own answer
                ClientCalls.blockingUnaryCall(ms_channel, VegaActionMgrServicesGrpc.getProcessActionMethod(), options(30),
                    GenericAction.newBuilder().setCommandType(VivadoCommandType.REFRESH_VIVADO_COMMAND_TYPE)
                        .setButtonSelection(GenericButtonSelectionInfo.newBuilder().setCaption("Refresh")).build());
                // The first call must still be open after the second was answered, so the two
                // answers were not mixed up.
                assertFalse(call.isDone());
                // Disposing the dialog on the event thread lets the first call finish.
                TestProgram.onEdt(() -> { plots.dispose(); return null; });
                // Waits up to 30 seconds and throws on a timeout or a server error.
                call.get(30, TimeUnit.SECONDS);
            } finally {
                // disconnect_hw_server runs before the project is closed, even when a step above
                // fails.
                TestProgram.onEdt(() -> proc.execTclCommand("disconnect_hw_server"));
                close(project);
            }
        }
    }

    /**
     * Tests for the message services: the program's messages and its printed output.
     */
    @Nested
    class MessageService {
        @Test
        void getMessagesStreamsTheProgramsMessages() throws Exception {
            Answers<VegaMessageProtobuf.Message> messages = new Answers<>();
            try (Context.CancellableContext call = Context.current().withCancellation()) {
                call.run(() -> VegaMessageServiceProtobufGrpc.newStub(ms_channel).getMessages(Empty.getDefaultInstance(), messages));
                // Waits until the server marks getMessages active, so the warning sent next goes
                // out on this stream.
                waitFor(() -> VegaTaskGrpcServicesActive("getMessages"));
                // The text is passed as the argument of "%s", so it is used literally, not as a
                // format.
                MsgMgr.sharedInstance().sendWarningMessage("%s", "extension hears this");
                VegaMessageProtobuf.Message message = messages.next(m -> m.getMessage().contains("extension hears this"));
                assertEquals(VegaMessageProtobuf.MessageType.WARNING_MESSAGE_TYPE, message.getType());
            }
        }

        @Test
        void getSystemMessagesStreamsTheProgramsOutput() throws Exception {
            Answers<VegaSystemOutputMessageProtobuf.SystemMessage> output = new Answers<>();
            try (Context.CancellableContext call = Context.current().withCancellation()) {
                call.run(() -> VegaSystemMessageServiceProtobufGrpc.newStub(ms_channel).getSystemMessages(Empty.getDefaultInstance(), output));
                waitFor(() -> VegaTaskGrpcServicesActive("getSystemMessages"));
                // One line goes to standard out and one to standard error. A single SystemMessage
                // must carry both: the line in its output list and the error in its error list.
                System.out.println("printed for the extension");
                System.err.println("error for the extension");
                var message = output.next(m -> m.getOutputMessagesList().contains("printed for the extension"));
                assertTrue(message.getErrorMessagesList().contains("error for the extension"));
            }
        }
    }

    /** Error paths: calls about what isn't there. */
    @Nested
    class Errors {
        @Test
        void projectCallsOnAnUnknownWorkspaceOrProjectFailOrChangeNothing() throws IOException {
            List<VivadoProjectCreateResponse> created = new ArrayList<>();
            // Workspace_0 names no workspace made by these tests. The create stream still ends
            // normally, with a FAILED last state and a message naming the project.
            projects().createVivadoProject(VivadoProjectCreateRequest.newBuilder().setWorkspaceUid("Workspace_0")
                .setProjectName("nowhere").build()).forEachRemaining(created::add);
            VivadoProjectCreateResponse last = created.get(created.size() - 1);
            assertEquals(VivadoLongTaskStatusStateType.FAILED_VIVADO_LONG_TASK_STATUS_STATE_TYPE, last.getLongTaskStatus().getState());
            assertEquals("Failed creating project 'nowhere'", last.getLongTaskStatus().getMessage());
            // the failed task has ended: the next one runs
            VivadoProject after = createProject("after_failure");

            // Counts the open projects before closing an unknown uid. The close call echoes the
            // uid, and the count must not change.
            int open = PlanAhead.sharedInstance().getAllProjects().size();
            List<VivadoProjectCloseResponse> closed = new ArrayList<>();
            projects().closeVivadoProject(VivadoProjectCloseRequest.newBuilder().setProjectUid("Project_0").build())
                .forEachRemaining(closed::add);
            assertEquals("Project_0", closed.get(closed.size() - 1).getClosedProjectUid());
            assertEquals(open, PlanAhead.sharedInstance().getAllProjects().size());
            close(after);
        }
    }

    // HELPERS ==================================================================

    /** Answers of a streamed call, as they come. */
    static final class Answers<T> implements StreamObserver<T> {
        /**
         * The queue is unbounded, so onNext never blocks a gRPC thread. Answers stay queued until
         * next takes them.
         */
        private final BlockingQueue<T> m_values = new LinkedBlockingQueue<>();

        @Override
        public void onNext(T value) {
            m_values.add(value);
        }

        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onCompleted() {
        }

        /** @return the first answer that matches, within 20 seconds */
        T next(Predicate<T> matches) throws InterruptedException {
            // One 20 second deadline covers the whole search, and each poll waits only for the
            // time that is left.
            long end = System.currentTimeMillis() + 20000;
            for (T value = null; System.currentTimeMillis() < end; ) {
                // poll returns null when the time runs out. An answer that does not match is
                // dropped, so a later next call cannot match it.
                value = m_values.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                if (value != null && matches.test(value)) {
                    return value;
                }
            }
            throw new AssertionError("no such answer");
        }
    }

    static CallOptions options(int seconds) {
        // The deadline counts from when the options are made, so they are built right at the call.
        return CallOptions.DEFAULT.withDeadlineAfter(seconds, TimeUnit.SECONDS);
    }

    static Workspace workspace(Path dir) {
        // The directory is recorded before the call, so disconnect removes its files even if the
        // call fails.
        ms_workspaces.add(dir.toString());
        // The name is the folder's last path element and the location is the full path.
        return ClientCalls.blockingUnaryCall(ms_channel, VegaWorkspaceServicesProtobufGrpc.getGetWorkspaceMethod(), options(30),
            WorkspaceRequest.newBuilder().setName(dir.getFileName().toString()).setLocation(dir.toString()).build());
    }

    static VegaVivadoProjectServicesProtobufBlockingStub projects() {
        // A new stub is made on every use, so the deadline starts fresh. Project calls get 60
        // seconds, twice what the other stubs get.
        return VegaVivadoProjectServicesProtobufGrpc.newBlockingStub(ms_channel).withDeadlineAfter(60, TimeUnit.SECONDS);
    }

    static VegaVivadoViewServicesGrpc.VegaVivadoViewServicesBlockingStub views() {
        return VegaVivadoViewServicesGrpc.newBlockingStub(ms_channel).withDeadlineAfter(30, TimeUnit.SECONDS);
    }

    static VegaVivadoCommandPaletteServicesGrpc.VegaVivadoCommandPaletteServicesBlockingStub commands() {
        return VegaVivadoCommandPaletteServicesGrpc.newBlockingStub(ms_channel).withDeadlineAfter(30, TimeUnit.SECONDS);
    }

    static VivadoViewRequest viewRequest(String projectUid, VivadoViewType type) {
        return VivadoViewRequest.newBuilder().setProjectUid(projectUid).setVivadoViewType(type).build();
    }

    /** @return the project made through the extension's calls in a new workspace */
    static VivadoProject createProject(String name) throws IOException {
        Workspace workspace = workspace(Files.createTempDirectory("ws"));
        VivadoProject project = null;
        // Keeps the last answer that carries a project; answers without one leave the earlier
        // value in place.
        for (Iterator<VivadoProjectCreateResponse> it = projects().createVivadoProject(VivadoProjectCreateRequest.newBuilder()
                .setWorkspaceUid(workspace.getUid()).setProjectName(name).build()); it.hasNext(); ) {
            VivadoProjectCreateResponse answer = it.next();
            project = answer.hasProject() ? answer.getProject() : project;
        }
        assertNotNull(project);
        // the task's last answer comes from within the long task, which the program ends just after it: until then
        // the menus wait, as for the user
        waitFor(() -> !ui.utils.HSystem.isLongTaskRunning());
        return project;
    }

    static void close(VivadoProject project) {
        // The answers are drained and dropped, because draining waits for the stream to end.
        projects().closeVivadoProject(VivadoProjectCloseRequest.newBuilder().setProjectUid(project.getUid()).build())
            .forEachRemaining(answer -> { });
        // Polls until the program no longer finds the project by its native pointer.
        waitFor(() -> TestProgram.onEdt(() -> PlanAhead.sharedInstance().findProject(project.getCPtr()) == null));
    }

    /** @return the main window that shows the project */
    static MainWindow shown(VivadoProject project) {
        // Finds the project by its native pointer, then asks for the main window that holds it.
        return TestProgram.onEdt(() -> PlanAhead.sharedInstance().getMainWindow(PlanAhead.sharedInstance().findProject(project.getCPtr())));
    }

    /** @return the table of the Design Runs view, opened from the Window menu with two runs made in the engine */
    static JTable openDesignRuns() {
        // The runs are created on the calling thread, not through onEdt, before the menu click.
        ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_run synth_1 -flow {Synthesis 2024}");
        ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_run impl_1 -parent_run synth_1 -flow {Implementation 2024}");
        TestProgram.click(TestProgram.mainWindow(), "Window", "Design Runs");
        JTable table = TestProgram.onEdt(() -> TestProgram.find(TestProgram.mainWindow().getPlanAheadTab()
            .getInternalFrame(PAViews.DESIGN_RUNS), JTable.class, null));
        // Two rows are expected: synth_1 and its child impl_1.
        assertEquals(2, TestProgram.onEdt(table::getRowCount));
        return table;
    }

    /** @return the first table of the view's container, or null */
    static GenericTreeTable table(GenericContainer container) {
        // The search is depth first: a nested container is searched in full before the next
        // sibling, so the first table in that order wins.
        for (GenericGuiComponent component : container.getGuiComponentsList()) {
            GenericTreeTable table = component.hasTreeTable() ? component.getTreeTable()
                : component.hasContainer() ? table(component.getContainer()) : null;
            if (table != null) {
                return table;
            }
        }
        return null;
    }

    /** @return the rows of the view's table, none without a table */
    static List<GenericTreeTableRow> rows(VivadoView view) {
        GenericTreeTable table = table(view.getContainer());
        // A view without a table gives an empty list, so callers can compare sizes without a null
        // check.
        return table == null ? List.of() : table.getModel().getRowsList();
    }

    /** @return whether the palette's Unselect All can run, null when the palette doesn't offer it */
    static Boolean canRunUnselectAll(GenericCommandPalette palette) {
        // The first command with the Unselect All type decides the result.
        return palette.getCommandsList().stream().filter(c -> c.getCommandType() == VivadoCommandType.UNSELECT_ALL_VIVADO_COMMAND_TYPE)
            .map(c -> c.getCanRun()).findFirst().orElse(null);
    }

    static <T extends Window> T showing(Class<T> cls) {
        for (Window window : Window.getWindows()) {
            // Only a showing window counts, so a hidden window of the same class is skipped.
            if (cls.isInstance(window) && window.isShowing()) {
                return cls.cast(window);
            }
        }
        return null;
    }

    static boolean VegaTaskGrpcServicesActive(String rpcName) {
        // Scans every service type for the name. An unknown name gives false, so a waitFor on it
        // times out.
        for (ui.vega.grpc.task.VegaTaskGrpcServices.VegaRpcServiceType type : ui.vega.grpc.task.VegaTaskGrpcServices.VegaRpcServiceType.values()) {
            if (type.getRpcName().equals(rpcName)) {
                return type.isActive();
            }
        }
        return false;
    }

    static void waitFor(BooleanSupplier condition) {
        // The condition is checked before any pause, so one that already holds returns at once.
        // Otherwise it fails on the 201st check after 200 pauses of 50 ms, about 10 seconds.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 200) {
                throw new AssertionError("timed out");
            }
            TestProgram.pause(50);
        }
    }
}
