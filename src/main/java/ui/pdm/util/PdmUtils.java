package ui.pdm.util;

import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import ui.frmwork.UserPreferences;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.frmwork.PdmUserPreference;
import ui.pdm.protobuf.PDM;
import ui.pdm.view.content.PdmSectionContentPanel;
import ui.pdm.view.dlg.PdmMessageDialog;
import ui.pdm.view.report.PdmNavigableReportTab;
import ui.pdm.view.treetable.PdmGenericTreeTablePanel;
import ui.pdm.view.treetable.PdmGenericTreeTableView;
import ui.pdm.view.treetable.model.PdmGenericTreeTableRow;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Triplet;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.table.generic.HGenericTreeTablePanel;
import ui.views.BaseTab;

/**
 * Shared state and helpers of the power design manager: the table views shown and the one in use,
 * the tables edited since the last handshake, and the handshake with the engine.
 */
public final class PdmUtils {
    private static final List<PdmGenericTreeTableView> ms_treeTableViews = new ArrayList<>();
    private static final Set<PdmGenericTreeTableView> ms_editedTables = new LinkedHashSet<>();
    private static PdmGenericTreeTablePanel ms_activeTreeTablePanel;
    private static PdmNavigableReportTab ms_reportTab;

    private PdmUtils() {
    }

    // ------------------------------------------------------------ developer flags (start options)

    /** @return true when started with -Dpdm.internal_debug=true */
    public static boolean isInternalDebug() {
        return Boolean.getBoolean("pdm.internal_debug");
    }

    /** @return true when started with -Dpdm.dump_proto_json=true: the engine dumps each handshake as JSON */
    public static boolean isDumpProtoJson() {
        return Boolean.getBoolean("pdm.dump_proto_json");
    }

    /** @return true when started with -Dpdm.show_internal_cells=true */
    public static boolean isShowInternalCells() {
        return Boolean.getBoolean("pdm.show_internal_cells");
    }

    /** @return false when started with -Dpdm.hide_collapse_expand=true, which hides the tables' expand/collapse */
    public static boolean isTreeTableCollapseExpandFeatureEnabled() {
        return !Boolean.getBoolean("pdm.hide_collapse_expand");
    }

    // ------------------------------------------------------------ views

    public static void addTreeTableView(PdmGenericTreeTableView view) {
        if (!ms_treeTableViews.contains(view))
            ms_treeTableViews.add(view);
    }

    public static void removeTreeTableView(PdmGenericTreeTableView view) {
        ms_treeTableViews.remove(view);
        ms_editedTables.remove(view);
        if (ms_activeTreeTablePanel != null && ms_activeTreeTablePanel.getView() == view)
            ms_activeTreeTablePanel = null;
    }

    public static List<PdmGenericTreeTableView> getTreeTableViews() {
        return new ArrayList<>(ms_treeTableViews);
    }

    /** Marks the view as edited: its changed cells go to the engine with the next handshake. */
    public static void addEditedTable(PdmGenericTreeTableView view) {
        if (view != null)
            ms_editedTables.add(view);
    }

    public static void setActiveTreeTablePanel(PdmGenericTreeTablePanel panel) {
        ms_activeTreeTablePanel = panel;
    }

    /** @return the table panel that had the focus last, or null */
    public static HGenericTreeTablePanel getActiveTreeTablePanel() {
        return ms_activeTreeTablePanel;
    }

    /**
     * @return the section uid and table index of the active table and the indices (in the
     *         table's data) of its selected rows, or null when no table is active
     */
    public static Triplet<Integer, Integer, List<Integer>> getActiveTableMultiSelectionsDetails() {
        PdmGenericTreeTablePanel panel = ms_activeTreeTablePanel;
        if (panel == null || !(panel.getView() instanceof PdmGenericTreeTableView))
            return null;
        PdmGenericTreeTableView view = (PdmGenericTreeTableView) panel.getView();
        List<Integer> rows = new ArrayList<>();
        for (int viewRow : panel.getTable().getSelectedRows()) {
            Object row = panel.getTreeTableModel().getRowAt(HTableUtils.getInnerModelRow(panel.getTable(), viewRow));
            if (row instanceof PdmGenericTreeTableRow)
                rows.add(((PdmGenericTreeTableRow) row).getRowData().getRowIndex());
        }
        return new Triplet<>(view.getSectionUid(), panel.getTreeTableData().getTableIndex(), rows);
    }

    /** @return the report tab that shows the sections, or null */
    public static PdmNavigableReportTab getReportTab() {
        return ms_reportTab;
    }

    /** Puts the project first in the list of recent projects. */
    public static void addRecentProject(String path) {
        UserPreferences prefs = UserPreferences.sharedInstance();
        List<String> recent = new ArrayList<>(prefs.getPreferenceAsList(PdmUserPreference.RECENT_PROJECTS_LIST_PROPERTY, null));
        if (!recent.isEmpty() && recent.get(0).equals(path))
            return;
        recent.remove(path);
        recent.add(0, path);
        // the list keeps at most the count the settings allow
        while (recent.size() > Math.max(0, prefs.getPreference(PdmUserPreference.MAX_NUMBER_OF_RECENT_PROJECTS_COUNT_PREFERENCE_PROPERTY, PdmUserPreference.MAX_NUMBER_OF_RECENT_COUNT_DEFAULT)))
            recent.remove(recent.size() - 1);
        prefs.setPreferenceFromList(PdmUserPreference.RECENT_PROJECTS_LIST_PROPERTY, recent);
    }

    // ------------------------------------------------------------ layout

    public static void autoFitTable(PdmGenericTreeTablePanel panel) {
        if (panel != null && panel.getView() instanceof PdmGenericTreeTableView)
            autoFitTable((PdmGenericTreeTableView) panel.getView());
    }

    /** Fits the columns and rows of each table of the view and lays it out again. */
    public static void autoFitTable(PdmGenericTreeTableView view) {
        if (view == null)
            return;
        view.autoFitColumns();
        view.autoFitRows();
        view.revalidate();
        view.repaint();
    }

    /** @return the tab data of the view's first table */
    public static HGenericTreeTable.GenericTreeTablesTab getFirstTreeTableViewTabTable(PdmGenericTreeTableView view) {
        HGenericTreeTable.GenericTreeTablesTab.Builder builder = HGenericTreeTable.GenericTreeTablesTab.newBuilder();
        HGenericTreeTablePanel panel = view.getFirstTreeTablePanel();
        if (panel != null && panel.getTreeTableData() != null)
            builder.setTitle(panel.getTreeTableData().getTitle()).addTables(panel.getTreeTableData());
        return builder.build();
    }

    /** @return the table's title wrapped at the table's tooltip width, as a tooltip */
    public static String getWrappedToolTip(HGenericTreeTable.GenericTreeTable treeTableData) {
        String tip = treeTableData.getTitle();
        if (!Strings.isValid(tip))
            return null;
        int wrapAt = treeTableData.getWrapTooltipAt();
        return wrapAt > 0 ? Strings.insertNewLines(tip, wrapAt, 0, true) : tip;
    }

    /** @return a listener that hands the wheel over a table to the scroll pane around the section */
    public static MouseWheelListener createMouseWheelListener(PdmGenericTreeTableView view, PdmSectionContentPanel parent) {
        return e -> {
            JComponent from = parent != null ? parent : view;
            JScrollPane sp = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, from);
            if (sp != null)
                sp.dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e, sp));
        };
    }

    // ------------------------------------------------------------ handshake with the engine

    public static PDM.PdmHandshakeData getHandshakeDataFromEngine(PDM.PdmOperationData.OperationType operationType) {
        return getHandshakeDataFromEngine(PDM.PdmOperationData.newBuilder().setOperationType(operationType).build());
    }

    /**
     * Sends the operation and the cells edited since the last handshake to the engine.
     *
     * @return the engine's answer, or null when it gives none
     */
    public static PDM.PdmHandshakeData getHandshakeDataFromEngine(PDM.PdmOperationData operation) {
        PDM.PdmHandshakeData.Builder out = PDM.PdmHandshakeData.newBuilder().setOperation(operation);
        for (PdmGenericTreeTableView view : ms_editedTables) {
            PDM.PdmSectionPacket.Builder section = PDM.PdmSectionPacket.newBuilder().setSectionUid(view.getSectionUid());
            view.populateOutgoingToEngineProtobuf(section);
            if (section.getTablesCount() > 0)
                out.addSections(section);
        }
        ms_editedTables.clear();

        byte[] outBytes = out.build().toByteArray();
        PdmExecutive exec = PdmExecutive.sharedInstance();
        int size = exec.getHandshakeDataSize(outBytes, outBytes.length);
        if (size <= 0)
            return null;
        byte[] inBytes = new byte[size];
        exec.getHandshakeDataByteArray(inBytes, size);
        try {
            return PDM.PdmHandshakeData.parseFrom(inBytes);
        } catch (Exception e) {
            HSystem.debug(e);
            return null;
        }
    }

    /**
     * Shows what the engine answered: the report of the open project (closed with it), the updated
     * cells of the sections shown and its messages. Runs on the Swing thread.
     */
    public static void processHandshakeDataFromEngine(BaseTab tab, PDM.PdmHandshakeData data) {
        if (data == null)
            return;
        if (data.hasIsProjectOpen() && !data.getIsProjectOpen()) {
            if (ms_reportTab != null) {
                tab.getDockingHolder().removeFrame(ms_reportTab);
                ms_reportTab.cleanup();
                ms_reportTab = null;
            }
        } else if (data.getIsProjectOpen() || data.getSectionLayoutsCount() > 0) {
            if (ms_reportTab == null) {
                ms_reportTab = new PdmNavigableReportTab(tab);
                tab.addInternalFrame(ms_reportTab, true);
                tab.getDockingHolder().showView(PdmNavigableReportTab.VIEW, true);
            }
            if (data.getSectionLayoutsCount() > 0)
                ms_reportTab.showSections(data.getSectionLayoutsList());
            if (Strings.isValid(data.getProjectPath()))
                addRecentProject(data.getProjectPath());
        }
        for (PDM.PdmSectionPacket section : data.getSectionsList()) {
            for (PdmGenericTreeTableView view : getTreeTableViews()) {
                if (view.getSectionUid() == section.getSectionUid())
                    view.importCellValueOverrideHashMap(section);
            }
        }
        for (PDM.PdmMessageDialogData message : data.getMessagesList())
            new PdmMessageDialog(tab, message).showDialog();
    }
}
