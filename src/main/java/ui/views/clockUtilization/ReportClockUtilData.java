/*
 * Reads the engine's clock utilization results message into the report's name, command, global
 * clock deskew text and sections, and does so again each time updateData gets a resent result.
 * Each section keeps its column messages and their names. Each row becomes a list of cell infos
 * holding the cell's value, its object pointers and, where a matching column exists, that column's
 * info and object type.
 */
package ui.views.clockUtilization;

import java.util.ArrayList;
import java.util.List;

import ui.data.reports.protobuf.RCU;

/**
 * The data of a clock utilization result, read from the engine's results message.
 */
public class ReportClockUtilData extends GenericNetlistReportData {

    public ReportClockUtilData(RCU.PB_RCUResultsObj result) {
        super("Clock Utilization");
        // Run here so that a new object already holds the sections of the result it was built
        // from.
        updateData(result);
    }

    /** Takes the sections of the (new) result in place of the current ones. */
    @Override
    public void updateData(RCU.PB_RCUResultsObj result) {
        // Cleared first so that a resent result replaces the old sections rather than adding to
        // them.
        m_sections.clear();
        m_resultName = result.getReportName();
        m_tclCommand = result.getTclCommand();
        m_gclkDeskew = result.getGclkDeskew();
        for (RCU.PB_RCUSection pbSection : result.getSectionsList()) {
            List<String> names = new ArrayList<>();
            for (RCU.PB_RCUColumnInfo column : pbSection.getColumnsList()) {
                names.add(column.getName());
            }
            Section section = addSection(pbSection.getName(), pbSection.getColumnsList(), names);
            for (RCU.PB_RCURow pbRow : pbSection.getRowsList()) {
                List<GenericNetlistReportCellInfo> row = new ArrayList<>();
                for (int i = 0; i < pbRow.getCellsCount(); i++) {
                    RCU.PB_RCUCell pbCell = pbRow.getCells(i);
                    GenericNetlistReportCellInfo cell = new GenericNetlistReportCellInfo();
                    cell.setValue(pbCell.getValue());
                    cell.setCPtrs(new ArrayList<>(pbCell.getCPtrsList()));
                    // Cells are matched to columns by position. With 3 columns and a row of 4
                    // cells, cell 3 keeps only its value and pointers, with no column info or
                    // object type.
                    if (i < pbSection.getColumnsCount()) {
                        cell.setColumnInfo(pbSection.getColumns(i));
                        cell.setObjType(pbSection.getColumns(i).getObjType());
                    }
                    row.add(cell);
                }
                section.m_rows.add(row);
            }
        }
    }
}
