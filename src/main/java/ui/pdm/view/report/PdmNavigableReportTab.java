/*
 * Shows the open project's report as a vertical stack of section panels inside a scroll pane,
 * keyed by section uid. showSections rebuilds each listed section from the engine's tables, chart
 * and dashboard. A rebuilt section replaces its old panel at the same position, but a section not
 * shown yet clears the whole report first. Table views are tracked apart from the panels so that
 * each replaced or cleared view gets cleanup. rerunReport goes through the refresh command, and
 * cleanup clears all sections before the frame's own cleanup.
 */
package ui.pdm.view.report;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ui.frmwork.resource.HResource;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.pdm.cmd.handler.PdmRefreshHandler;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.frmwork.resource.PdmResource;
import ui.pdm.protobuf.PDM;
import ui.pdm.ui.PdmTitledPanel;
import ui.pdm.view.chart.PdmChartView;
import ui.pdm.view.content.PdmSectionPanel;
import ui.pdm.view.gadget.PdmDashboardPanel;
import ui.pdm.view.treetable.PdmGenericTreeTableView;
import ui.resource.RDIResource;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.BaseTab;
import ui.views.HInternalFrame;
import ui.views.View;

/**
 * The report of the open project: one panel a section, each with its tables (which the user edits;
 * an edit has the report computed again), its chart and its dashboard.
 */
public class PdmNavigableReportTab extends HInternalFrame {
    /** The view type of the report in the main tab. */
    public static final View VIEW = new View() {
        @Override
        public String getName() {
            return "PdmReport";
        }

        @Override
        public HResource getResource() {
            return PdmResource.PdmNavigableReportTab_REPORT_NAVIGATION_TREE;
        }
    };

    /**
     * Its components are the section panels, laid out top to bottom.
     */
    private final JPanel m_sectionsPanel = new JPanel();
    private final Map<Integer, PdmSectionPanel> m_sections = new LinkedHashMap<>();
    /**
     * Holds only sections with at least one table, and each view here must get cleanup when its
     * section is replaced or cleared.
     */
    private final Map<Integer, PdmGenericTreeTableView> m_tableViews = new HashMap<>();

    public PdmNavigableReportTab(BaseTab baseTab) {
        super(VIEW, baseTab);
        setTitle("Report");
        m_sectionsPanel.setLayout(new BoxLayout(m_sectionsPanel, BoxLayout.Y_AXIS));
        add(new JScrollPane(m_sectionsPanel), BorderLayout.CENTER);
    }

    /**
     * Shows the sections the engine lists, their tables fetched from the engine: a section shown already is shown
     * anew in its place, unless a section not shown is listed, which starts the report over.
     */
    public void showSections(List<PDM.PdmSectionLayout> layouts) {
        // If any listed uid is not shown yet, everything is cleared; for example, listing sections
        // 3 and 5 while only 3 is shown rebuilds both from scratch.
        if (!layouts.stream().allMatch(layout -> m_sections.containsKey(layout.getSectionUid())))
            clearSections();
        for (PDM.PdmSectionLayout layout : layouts) {
            // The old view of a section shown again is cleaned up and dropped before its new view
            // is built.
            if (m_tableViews.containsKey(layout.getSectionUid()))
                m_tableViews.remove(layout.getSectionUid()).cleanup();
            PdmSectionPanel sectionPanel = new PdmSectionPanel(layout.getSectionUid(), layout.getSectionName());
            HGenericTreeTable.GenericTreeTables.Builder tables = HGenericTreeTable.GenericTreeTables.newBuilder();
            // The engine is asked for each table index below the layout's table count, and a null
            // answer skips that index, so fewer tables may be built.
            for (int t = 0; t < layout.getTableCount(); t++) {
                HGenericTreeTable.GenericTreeTable table = PdmExecutive.sharedInstance().getGenericTreeTable(layout.getSectionUid(), t);
                if (table != null)
                    tables.addTables(table);
            }
            // Stays null for a section without tables, which then shows only its chart and
            // dashboard, if any.
            PdmGenericTreeTableView view = null;
            if (tables.getTablesCount() > 0) {
                view = new PdmGenericTreeTableView(m_baseTab, sectionPanel.getContentPanel(), layout.getSectionUid(), tables.build(), layout.hasChart());
                m_tableViews.put(layout.getSectionUid(), view);
            }
            if (layout.hasChart()) {
                PdmChartView chartView = new PdmChartView(layout.getChart(), true);
                // Without a table view, the chart panel shows its own title bar, and it never gets
                // buttons here.
                PdmTitledPanel chartPanel = new PdmTitledPanel(view, layout.getSectionName(), layout.getChart().getChart().getTitle(),
                        null, chartView, view == null, false, false, true, false);
                chartView.setTitledPanel(chartPanel);
                // The Table tab is at index 0 and the Chart tab at index 1, which are the indices
                // the titled panel's chart toggle selects.
                if (view != null) {
                    HTabbedPane tabs = new HTabbedPane(JTabbedPane.TOP, RDIResource.HGenericTreeTableView_TREE_TABLE);
                    tabs.addTab("Table", view);
                    tabs.addTab("Chart", chartPanel);
                    view.setTableChartTabbedPane(tabs);
                    view.setPdmChartView(chartView);
                    sectionPanel.getContentPanel().add(tabs);
                } else {
                    sectionPanel.getContentPanel().add(chartPanel);
                }
            } else if (view != null) {
                sectionPanel.getContentPanel().add(view);
            }
            if (layout.hasDashboard())
                sectionPanel.getContentPanel().add(new PdmDashboardPanel(layout.getDashboard(), m_baseTab, layout.getSectionUid()));
            // put returns the panel shown before for this uid, or null. indexOf then gives its
            // position, or -1 for a new section. Adding at -1 appends, so a replaced section keeps
            // its place.
            PdmSectionPanel shown = m_sections.put(layout.getSectionUid(), sectionPanel);
            int index = Arrays.asList(m_sectionsPanel.getComponents()).indexOf(shown);
            if (shown != null)
                m_sectionsPanel.remove(shown);
            m_sectionsPanel.add(sectionPanel, index);
        }
        revalidate();
        repaint();
    }

    private void clearSections() {
        // Every tracked view is cleaned up before the maps and panels are dropped.
        for (PdmGenericTreeTableView view : m_tableViews.values())
            view.cleanup();
        m_tableViews.clear();
        m_sections.clear();
        m_sectionsPanel.removeAll();
    }

    /** Has the engine compute the report again with the edited values. */
    public void rerunReport() {
        PdmRefreshHandler handler = new PdmRefreshHandler(m_baseTab);
        // When the refresh command cannot run now, nothing happens.
        if (handler.canRunCommand())
            handler.runCommand();
    }

    @Override
    public void cleanup() {
        clearSections();
        super.cleanup();
    }
}
