package ui.dlg.settings.page.project;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.cmd.TclArgs;
import ui.data.experiment.run.ExpRun;
import ui.dlg.design.options.ProgramOptionsPanel;
import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.project.Project;
import ui.utils.swing.combobox.HComboBox;

/**
 * Base of the project pages of a kind of run (synthesis, implementation): the run's strategy and
 * options (a ProgramOptionsPanel on the project's current run of the kind) and the strategy of the
 * reports it writes, which the page's builder puts into m_reportStrategyCB.
 */
public abstract class SettingsProjectRunPage extends FilterableSettingsPanel
{
    protected HComboBox<String> m_reportStrategyCB;
    private ProgramOptionsPanel m_optionsPanel;
    private ExpRun m_run;

    public SettingsProjectRunPage(SettingsDialog parent, String pageName, String parentPage)
    {
        super(parent, pageName, parentPage);
    }

    /** @return the project's current run of the page's kind, or null */
    protected abstract ExpRun getRun(Project project);

    @Override
    protected void buildSettingsPanel()
    {
        Project project = m_parent.getCurrentProject();
        m_run = project == null ? null : getRun(project);
        m_optionsPanel = new ProgramOptionsPanel(m_parent.getProjectTab().getPlanAheadTab(), m_run, false, true, m_run != null) {
            @Override
            public void strategyOrOptionsModified() {
                enableApplyButton();
            }
        };
        if (m_run != null) m_optionsPanel.resetIncrCompile(m_run);
        m_reportStrategyCB = new HComboBox<String>("Report Strategy", new String[0], null);
        JPanel north = new JPanel(new FlowLayout(FlowLayout.LEADING));
        north.add(new JLabel("Report Strategy:"));
        north.add(m_reportStrategyCB);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(north, BorderLayout.NORTH);
        panel.add(m_optionsPanel, BorderLayout.CENTER);
        m_settingsPanel = panel;
        onCancel();
        m_reportStrategyCB.addActionListener(e -> enableApplyButton());
    }

    /** Writes the changed strategy, options and report strategy to the run. */
    @Override
    protected boolean onApply()
    {
        if (m_run == null) return true;
        boolean ok = m_optionsPanel.applyChanges();
        Object report = m_reportStrategyCB.getSelectedItem();
        if (report != null && !report.equals(getReportStrategy()))
            ok &= TclArgs.exec("set_property REPORT_STRATEGY " + TclArgs.quote(report.toString()) + " " + TclArgs.get("get_runs", m_run)) == 0;
        return ok;
    }

    /** Shows the run's values again: its strategy and options and the report strategies, with the run's selected. */
    @Override
    protected void onCancel()
    {
        if (m_optionsPanel == null) return;
        m_optionsPanel.refresh();
        m_reportStrategyCB.setModel(new DefaultComboBoxModel<String>(TclArgs.names("get_report_strategys").toArray(new String[0])));
        m_reportStrategyCB.setSelectedItem(null);
        if (m_run != null) m_reportStrategyCB.setSelectedItem(getReportStrategy());
    }

    /** The report strategy of the run (its REPORT_STRATEGY), "" where it has none. */
    private String getReportStrategy()
    {
        return TclArgs.properties(TclArgs.get("get_runs", m_run)).getOrDefault("REPORT_STRATEGY", "");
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
