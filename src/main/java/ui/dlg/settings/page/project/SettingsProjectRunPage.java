package ui.dlg.settings.page.project;

import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.utils.swing.combobox.HComboBox;

/**
 * Base of the project pages of a kind of run (synthesis, implementation): the run's strategy and
 * the strategy of the reports it writes, which the page's builder puts into m_reportStrategyCB.
 */
public abstract class SettingsProjectRunPage extends FilterableSettingsPanel
{
    protected HComboBox m_reportStrategyCB;

    public SettingsProjectRunPage(SettingsDialog parent, String pageName, String parentPage)
    {
        super(parent, pageName, parentPage);
    }

    /** Moves the focus to the report strategy chooser, when the page has built it. */
    public void focusReportStrategyComboBox()
    {
        if (m_reportStrategyCB != null)
        {
            m_reportStrategyCB.requestFocusInWindow();
        }
    }
}
