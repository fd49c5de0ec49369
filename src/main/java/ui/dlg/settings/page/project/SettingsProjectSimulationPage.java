/*
 * Shows and edits two project properties, the target simulator and the simulator language, as
 * combo boxes with fixed choices. buildSettingsPanel lays them out on a grid and loads the
 * project's values through onCancel before it attaches the listeners, so loading doesn't enable
 * Apply. onApply sends a set_property Tcl command on the current project for each box whose
 * selection differs from the project's value, and onCancel selects the project's values again.
 */
package ui.dlg.settings.page.project;

import javax.swing.JComboBox;

import ui.cmd.TclArgs;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.project.Project;

/**
 * The project's Simulation page: the target simulator and the simulator language.
 */
public class SettingsProjectSimulationPage extends FilterableSettingsPanel
{
    private JComboBox<String> m_targetSimulatorCB;
    private JComboBox<String> m_simulatorLanguageCB;

    public SettingsProjectSimulationPage(SettingsDialog parent)
    {
        super(parent, "Simulation", "Project");
    }

    @Override
    protected void buildSettingsPanel()
    {
        ScrollableGridPanel panel = createScrollableGridPanel();
        GridPanel grid = panel.getGridPanel();
        m_targetSimulatorCB = new JComboBox<String>(new String[] { "XSim", "ModelSim", "Questa", "VCS", "Xcelium", "Riviera" });
        m_simulatorLanguageCB = new JComboBox<String>(new String[] { "Mixed", "Verilog", "VHDL" });
        grid.createLabel(0, 0, "Target simulator:", m_targetSimulatorCB, null);
        grid.addComponent(1, 0, m_targetSimulatorCB, true);
        grid.createLabel(0, 1, "Simulator language:", m_simulatorLanguageCB, null);
        grid.addComponent(1, 1, m_simulatorLanguageCB, true);
        m_settingsPanel = panel;
        // onCancel runs before the listeners are added, so selecting the project's values here
        // doesn't call enableApplyButton.
        onCancel();
        m_targetSimulatorCB.addActionListener(e -> enableApplyButton());
        m_simulatorLanguageCB.addActionListener(e -> enableApplyButton());
    }

    @Override
    protected String getPageInfoText()
    {
        return "Simulation settings of the project.";
    }

    @Override
    protected boolean onApply()
    {
        Project project = m_parent.getCurrentProject();
        // Before buildSettingsPanel has run the boxes are null, and without a project there is
        // nothing to write; both cases return true.
        if (project == null || m_targetSimulatorCB == null) return true;
        // A selection equal to the project's value sends no command, so only the properties that
        // changed are set.
        if (!project.getTargetSimulator().equals(m_targetSimulatorCB.getSelectedItem()))
            TclArgs.exec("set_property TARGET_SIMULATOR " + m_targetSimulatorCB.getSelectedItem() + " [current_project]");
        if (!project.getTargetSimulationLanguage().equals(m_simulatorLanguageCB.getSelectedItem()))
            TclArgs.exec("set_property SIMULATOR_LANGUAGE " + m_simulatorLanguageCB.getSelectedItem() + " [current_project]");
        return true;
    }

    @Override
    protected void onCancel()
    {
        Project project = m_parent.getCurrentProject();
        if (project == null || m_targetSimulatorCB == null) return;
        // On a non-editable JComboBox, setSelectedItem ignores a value that isn't in its list and
        // keeps the previous selection.
        m_targetSimulatorCB.setSelectedItem(project.getTargetSimulator());
        m_simulatorLanguageCB.setSelectedItem(project.getTargetSimulationLanguage());
    }

    public void focusSimulatorLanguage()
    {
        // Both focus methods do nothing until the page has been built.
        if (m_simulatorLanguageCB != null) m_simulatorLanguageCB.requestFocusInWindow();
    }

    public void focusTargetSimulator()
    {
        if (m_targetSimulatorCB != null) m_targetSimulatorCB.requestFocusInWindow();
    }
}
