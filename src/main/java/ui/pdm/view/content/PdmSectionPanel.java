package ui.pdm.view.content;

import java.awt.BorderLayout;

import ui.utils.swing.panel.HPanel;

/**
 * One section of the design (e.g. a power supply or a kind of resource): its name and its
 * content panel.
 */
public class PdmSectionPanel extends HPanel {
    private final int m_sectionUid;
    private final String m_sectionDisplayName;
    private final PdmSectionContentPanel m_contentPanel;

    public PdmSectionPanel(int sectionUid, String sectionDisplayName) {
        super(new BorderLayout());
        m_sectionUid = sectionUid;
        m_sectionDisplayName = sectionDisplayName;
        m_contentPanel = new PdmSectionContentPanel(this);
        add(m_contentPanel, BorderLayout.CENTER);
    }

    public int getSectionUid() {
        return m_sectionUid;
    }

    public String getSectionDisplayName() {
        return m_sectionDisplayName;
    }

    public PdmSectionContentPanel getContentPanel() {
        return m_contentPanel;
    }
}
