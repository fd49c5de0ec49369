/*
 * Shows, for each constraint selected in the clock domain crossing page's recommended and
 * not-recommended tables, its from and to options and its command. ConstraintsTablePanel calls
 * updatePanel on each registered listener once a selection settles. The rows are then rebuilt from
 * scratch from both tables' current selections.
 */
package ui.dlg.constr.wizard;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import ui.data.timing.constr.sdc.SdcConstrI;
import ui.frmwork.resource.HResource;
import ui.utils.jide.table.HTable;
import ui.views.FloorplanTab;

/**
 * The crossings of the constraints selected in the clock domain crossing tables: source and
 * destination of each, and the constraint.
 */
public class TCWPathTablePanel extends JPanel {
    private final FloorplanTab m_floorplanTab;
    private final ClockDomainCrossingsPanel m_page;
    /**
     * Read-only, since the rows only mirror the selection.
     */
    private final DefaultTableModel m_model = new DefaultTableModel(new Object[] { "From", "To", "Constraint" }, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    public TCWPathTablePanel(FloorplanTab floorplanTab, ClockDomainCrossingsPanel page, HResource resource) {
        super(new BorderLayout());
        m_floorplanTab = floorplanTab;
        m_page = page;
        add(new JScrollPane(new HTable(m_model, resource)), BorderLayout.CENTER);
    }

    public FloorplanTab getFloorplanTab() {
        return m_floorplanTab;
    }

    /** Shows the crossings of the rows selected in the page's tables. */
    public void updatePanel() {
        // Old rows are dropped so only the current selection shows.
        m_model.setRowCount(0);
        List<SdcConstrI> selected = new ArrayList<>();
        // Either table may be absent; recommended rows come before not-recommended ones.
        if (m_page.getRecommendedCDCsTablePanel() != null) selected.addAll(m_page.getRecommendedCDCsTablePanel().getSelectedConstrs());
        if (m_page.getNotRecommendedCDCsTablePanel() != null) selected.addAll(m_page.getNotRecommendedCDCsTablePanel().getSelectedConstrs());
        for (SdcConstrI c : selected) {
            // A constraint without a from or to option shows an empty cell.
            String from = c.getOption("from"), to = c.getOption("to");
            m_model.addRow(new Object[] { from == null ? "" : from, to == null ? "" : to, c.getCmdStr() });
        }
    }
}
