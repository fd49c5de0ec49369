package ui.utils.swing.navigablereport;

/**
 * What a node of a report's navigation tree stands for: the name of a report section and, where known,
 * the number of items in it.
 */
public class ReportSectionInfo {
    private final String m_sectionName;
    private final Integer m_itemCount;

    public ReportSectionInfo(String sectionName) {
        this(sectionName, (Integer) null);
    }

    /**
     * @param itemCount number of items in the section, or null when not counted
     */
    public ReportSectionInfo(String sectionName, Integer itemCount) {
        m_sectionName = sectionName;
        m_itemCount = itemCount;
    }

    public String getSectionName() {
        return m_sectionName;
    }

    public Integer getItemCount() {
        return m_itemCount;
    }

    @Override
    public String toString() {
        return m_sectionName;
    }
}
