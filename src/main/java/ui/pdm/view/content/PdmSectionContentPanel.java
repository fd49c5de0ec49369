package ui.pdm.view.content;

import javax.swing.BoxLayout;

import ui.utils.swing.panel.HPanel;

/**
 * The content of a section: its table views and charts, one under the other.
 */
public class PdmSectionContentPanel extends HPanel {
    private final PdmSectionPanel m_sectionPanel;

    public PdmSectionContentPanel(PdmSectionPanel sectionPanel) {
        m_sectionPanel = sectionPanel;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public PdmSectionPanel getSectionPanel() {
        return m_sectionPanel;
    }
}
