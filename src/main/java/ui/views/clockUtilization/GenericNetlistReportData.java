package ui.views.clockUtilization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data of a netlist report result (clock utilization, DFX summary): its name, command and
 * sections in report order. A section without columns only heads the sections named
 * "heading -> name" after it; the others are tables of cells.
 */
public class GenericNetlistReportData {

    /** A table of the report: its column infos and its rows of cells. */
    protected static class Section {
        final List<Object> m_columns = new ArrayList<>();
        final List<String> m_columnNames = new ArrayList<>();
        final List<List<GenericNetlistReportCellInfo>> m_rows = new ArrayList<>();
    }

    protected String m_resultName = "";
    protected String m_reportType;
    protected String m_tclCommand = "";
    protected String m_gclkDeskew = "";
    protected final Map<String, Section> m_sections = new LinkedHashMap<>();

    public GenericNetlistReportData(String reportType) {
        m_reportType = reportType;
    }

    public String getResultName() {
        return m_resultName;
    }

    public String getReportType() {
        return m_reportType;
    }

    public String getTclCommand() {
        return m_tclCommand;
    }

    public String getGClkDeskewString() {
        return m_gclkDeskew;
    }

    public ArrayList<String> getSectionNames() {
        return new ArrayList<>(m_sections.keySet());
    }

    /** True when the section is a table (it has columns). */
    public boolean isValidSectionTable(String sectionName) {
        Section s = m_sections.get(sectionName);
        return s != null && !s.m_columns.isEmpty();
    }

    public Integer getRowCount(String sectionName) {
        Section s = m_sections.get(sectionName);
        return s == null ? 0 : s.m_rows.size();
    }

    public List<String> getColumnNames(String sectionName) {
        Section s = m_sections.get(sectionName);
        return s == null ? new ArrayList<>() : s.m_columnNames;
    }

    /** The column infos (protobuf column messages) of the section's table. */
    public List<Object> getColumnInfos(String sectionName) {
        Section s = m_sections.get(sectionName);
        return s == null ? new ArrayList<>() : s.m_columns;
    }

    public List<List<GenericNetlistReportCellInfo>> getRows(String sectionName) {
        Section s = m_sections.get(sectionName);
        return s == null ? new ArrayList<>() : s.m_rows;
    }

    /** Takes the result that the engine sent again for this report. */
    public void updateData(ui.data.reports.protobuf.RCU.PB_RCUResultsObj result) {
    }

    /** Adds a section (a heading when columns is empty) and returns it for its rows. */
    protected Section addSection(String name, List<?> columns, List<String> columnNames) {
        Section s = new Section();
        s.m_columns.addAll(columns);
        s.m_columnNames.addAll(columnNames);
        m_sections.put(name, s);
        return s;
    }
}
