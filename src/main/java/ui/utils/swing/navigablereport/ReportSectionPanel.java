package ui.utils.swing.navigablereport;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.BaseTab;

/**
 * One section of a navigable report: a header with the section's display name and tool bar, and below
 * it the content that the subclass builds (buildPanel). The content is built by finishLoading(), either
 * from the constructor or, when the subclass asks to defer it, once the subclass has set its fields.
 */
public abstract class ReportSectionPanel extends JPanel {
    protected BaseTab m_tab;
    private final String m_sectionName;
    private final JLabel m_titleLabel;
    private final JPanel m_header;
    protected HToolBar m_toolBar;
    private Component m_content;

    public ReportSectionPanel(BaseTab tab, String sectionName, String displayName) {
        this(tab, sectionName, displayName, false);
    }

    /**
     * @param deferLoading true when the subclass calls finishLoading() itself at the end of its constructor
     */
    public ReportSectionPanel(BaseTab tab, String sectionName, String displayName, boolean deferLoading) {
        super(new BorderLayout());
        m_tab = tab;
        m_sectionName = sectionName;
        setName(sectionName);
        m_titleLabel = new JLabel(displayName);
        m_titleLabel.setFont(m_titleLabel.getFont().deriveFont(Font.BOLD));
        m_titleLabel.setBorder(SwingUtils.createEmptyBorder(4, 6, 4, 6));
        m_header = new JPanel(new BorderLayout());
        m_header.setOpaque(false);
        m_header.add(m_titleLabel, BorderLayout.WEST);
        add(m_header, BorderLayout.NORTH);
        if (!deferLoading)
            finishLoading();
    }

    /** Makes the section's content. */
    protected abstract Component buildPanel();

    /** Makes the section's tool bar, or null for none. */
    protected HToolBar createToolbar() {
        return null;
    }

    /** Builds the tool bar and the content; later calls build them again. */
    protected void finishLoading() {
        if (m_toolBar != null)
            m_header.remove(m_toolBar);
        if (m_content != null)
            remove(m_content);
        m_content = buildPanel();
        m_toolBar = createToolbar();
        if (m_toolBar != null) {
            m_toolBar.setOrientation(SwingConstants.HORIZONTAL);
            m_header.add(m_toolBar, BorderLayout.CENTER);
        }
        if (m_content != null)
            add(m_content, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    public String getSectionName() {
        return m_sectionName;
    }

    public void setSectionDisplayName(String displayName) {
        m_titleLabel.setText(displayName);
    }

    /** Refreshes the tool bar's buttons. */
    public void updateToolbar() {
        if (m_toolBar != null)
            m_toolBar.updateToolbar();
    }

    /** Adds to the tool bar a settings button whose popup holds the given check boxes. */
    public void createToolbarSettings(final ArrayList<HCheckBox> checkBoxes) {
        if (m_toolBar == null)
            return;
        m_toolBar.createSettingsToggleButtonWithPopup(new HToolBar.SettingsPopupCB() {
            @Override
            public JComponent createContent() {
                GridPanel panel = new GridPanel(false);
                int y = 0;
                for (HCheckBox cb : checkBoxes)
                    panel.addComponent(0, y++, cb, true);
                return panel;
            }
        });
        m_toolBar.updateToolbar();
    }

    public void cleanup() {
        removeAll();
        m_content = null;
        m_toolBar = null;
        m_tab = null;
    }
}
