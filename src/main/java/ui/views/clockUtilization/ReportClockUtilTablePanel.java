/*
 * Shows one table section of a GenericNetlistReportData in a tree table, where every column holds
 * GenericNetlistReportCellInfo cells. When the section's first column has the clock region object
 * type, it also builds a ClockRegionDistribution from the rows. A tool bar toggle then puts that
 * distribution on the tab's active device view or takes it off. The constructor only stores its
 * arguments. initComponent must run before createToolBar, because the toggle is added only when
 * initComponent has made a distribution.
 */
package ui.views.clockUtilization;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import ui.data.reports.protobuf.RCU;
import ui.data.device.clock.ClockRegionDistribution;
import ui.resource.PAResourceQtoS;
import ui.utils.grid.ColumnInfo;
import ui.utils.grid.ColumnInfoMgr;
import ui.utils.jide.table.HTreeTable;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.FloorplanTab;
import ui.views.device.view.fed.view.DeviceView;

/**
 * One table section of a clock utilization result. A table whose first column names clock regions
 * also gives the metrics of each region, which the device view can show.
 */
public class ReportClockUtilTablePanel extends HPanel {

    private final FloorplanTab m_fpTab;
    private final GenericNetlistReportData m_result;
    private final String m_sectionName;
    private HTreeTable m_table;
    private ClockRegionDistribution m_distribution;

    public ReportClockUtilTablePanel(FloorplanTab fpTab, GenericNetlistReportData result, String sectionName) {
        super(new BorderLayout());
        m_fpTab = fpTab;
        m_result = result;
        m_sectionName = sectionName;
    }

    /** Builds the table of the section's rows. */
    public void initComponent() {
        ColumnInfoMgr columns = new ColumnInfoMgr();
        List<String> names = m_result.getColumnNames(m_sectionName);
        for (int i = 0; i < names.size(); i++) {
            // Column i of the table takes its name from the section's i-th column name, in report
            // order.
            columns.addColumnInfo(new ColumnInfo(i, GenericNetlistReportCellInfo.class, names.get(i)));
        }
        List<GenericNetlistReportTableRow> rows = new ArrayList<>();
        for (List<GenericNetlistReportCellInfo> cells : m_result.getRows(m_sectionName)) {
            // Rows have no parent, so the section shows as a flat list of rows.
            rows.add(new GenericNetlistReportTableRow(null, cells));
        }
        GenericNetlistReportSelectableTableModel model = new GenericNetlistReportSelectableTableModel(rows);
        model.setColumnInfoMgr(columns);
        m_table = new HTreeTable(model, PAResourceQtoS.ReportClockUtilTablePanel_TABLE);
        m_table.sizeAllColumns();
        add(new HScrollPane(m_table), BorderLayout.CENTER);
        // The same names as the table columns are used, so a metric is keyed by the header the
        // user sees.
        m_distribution = createDistribution(names);
    }

    private ClockRegionDistribution createDistribution(List<String> names) {
        List<Object> infos = m_result.getColumnInfos(m_sectionName);
        // No distribution unless the first column info is a clock utilization column message of
        // the clock region object type. A section with no columns, or whose first column holds
        // another object type, gets only the table.
        if (infos.isEmpty() || !(infos.get(0) instanceof RCU.PB_RCUColumnInfo)
                || ((RCU.PB_RCUColumnInfo) infos.get(0)).getObjType() != RCU.RCUObjectType.RCU_CLOCK_REGION) {
            return null;
        }
        ClockRegionDistribution distribution = new ClockRegionDistribution();
        distribution.setHideUnusedMetrics(true);
        for (List<GenericNetlistReportCellInfo> cells : m_result.getRows(m_sectionName)) {
            // Starts at 1 because cell 0 holds the region's name. The two bounds skip cells that
            // have no column name, and column names that have no cell.
            for (int i = 1; i < cells.size() && i < names.size(); i++) {
                try {
                    // For a row whose first cell is region R and whose column C holds "4", the
                    // metric C of R is set to 4. A value that is not an integer, such as "" or
                    // "1.5", sets nothing for that cell.
                    distribution.setMetric(cells.get(0).getValue(), names.get(i), Integer.parseInt(cells.get(i).getValue()));
                } catch (NumberFormatException e) {
                    // not a count: not a metric
                }
            }
        }
        return distribution;
    }

    /** The tool bar of the section: where the table has clock regions, a toggle that shows them on the device. */
    public HToolBar createToolBar() {
        HToolBar toolBar = new HToolBar(m_sectionName, null, m_fpTab);
        if (m_distribution != null) {
            HToggleButton show = new HToggleButton("Show on Device", PAResourceQtoS.ReportClockUtilTablePanel_SHOW_ON_DEVICE);
            show.addActionListener(e -> {
                DeviceView view = m_fpTab.getActiveDeviceView(show.isSelected());
                if (view != null) {
                    // Turning the toggle off clears the view's distribution. The repaint then
                    // removes the drawn metrics at once.
                    view.setClockRegionDistribution(show.isSelected() ? m_distribution : null);
                    view.getEditor().repaintAll();
                }
            });
            toolBar.add(show);
        }
        return toolBar;
    }

    public ClockRegionDistribution getClockRegionDistribution() {
        // Null when the section is not a clock region table, or when initComponent has not run.
        return m_distribution;
    }
}
