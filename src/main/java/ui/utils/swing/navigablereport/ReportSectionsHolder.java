package ui.utils.swing.navigablereport;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * The right side of a navigable report tab: holds the tab's section panels and shows one at a time,
 * the one the navigation tree selects.
 */
public class ReportSectionsHolder extends JPanel {
    private static final String EMPTY_CARD = "__empty__";

    private final NavigableReportTab m_reportTab;
    private final CardLayout m_layout = new CardLayout();
    private final Map<String, ReportSectionPanel> m_sections = new LinkedHashMap<String, ReportSectionPanel>();
    private String m_shownSection;

    public ReportSectionsHolder(NavigableReportTab reportTab) {
        m_reportTab = reportTab;
        setLayout(m_layout);
        add(new JPanel(), EMPTY_CARD);
    }

    /** Adds a section; one with the same name is replaced. */
    public void addSection(ReportSectionPanel panel) {
        ReportSectionPanel old = m_sections.put(panel.getSectionName(), panel);
        if (old != null && old != panel)
            remove(old);
        add(panel, panel.getSectionName());
        if (panel.getSectionName().equals(m_shownSection))
            showSection(m_shownSection);
        revalidate();
    }

    /** The section named sectionName, or null. */
    public ReportSectionPanel getSection(String sectionName) {
        return m_sections.get(sectionName);
    }

    public List<ReportSectionPanel> getAllSectionPanels() {
        return new ArrayList<ReportSectionPanel>(m_sections.values());
    }

    /** Shows the section named sectionName; a name without a section shows an empty page. */
    public void showSection(String sectionName) {
        if (sectionName != null && m_sections.containsKey(sectionName)) {
            m_shownSection = sectionName;
            m_layout.show(this, sectionName);
            m_sections.get(sectionName).updateToolbar();
        } else {
            m_shownSection = null;
            m_layout.show(this, EMPTY_CARD);
        }
    }

    private ReportSectionPanel getShownSection() {
        return m_shownSection != null ? m_sections.get(m_shownSection) : null;
    }

    public void updateToolbars() {
        ReportSectionPanel shown = getShownSection();
        if (shown != null)
            shown.updateToolbar();
    }

    /** Cleans up and removes every section. */
    public void cleanup() {
        for (ReportSectionPanel panel : m_sections.values()) {
            panel.cleanup();
            remove(panel);
        }
        m_sections.clear();
        m_shownSection = null;
        m_layout.show(this, EMPTY_CARD);
    }
}
