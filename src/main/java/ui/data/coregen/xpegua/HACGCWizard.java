package ui.data.coregen.xpegua;

import javax.swing.JPanel;

/**
 * The wizard form of a customizer view (pages one after another with Back/Next buttons): its
 * page area and its button row.
 */
public class HACGCWizard
{
    private final JPanel m_contentPanel;
    private final JPanel m_buttonPanel;

    public HACGCWizard(JPanel contentPanel, JPanel buttonPanel)
    {
        m_contentPanel = contentPanel;
        m_buttonPanel = buttonPanel;
    }

    public JPanel getContentPanel() { return m_contentPanel; }
    public JPanel getButtonPanel() { return m_buttonPanel; }
}
