/*
 * Shows the current project's part, top module and target language and, on apply, runs one Tcl
 * set_property command for each value that differs from the project. buildSettingsPanel lays out
 * the fields, fills them through onCancel and only then adds the listeners that enable Apply. The
 * "..." button opens a part chooser whose choice goes into the part field. onApply and onCancel do
 * nothing while there is no project or the panel is not built yet.
 */
package ui.dlg.settings.page.project;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import ui.cmd.TclArgs;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.project.Project;
import ui.views.part.PartChooser;

/**
 * The project's General page: its part, its top module and its target language.
 */
public class SettingsProjectGeneralPage extends FilterableSettingsPanel
{
    private JTextField m_partField;
    private JTextField m_topField;
    private JComboBox<String> m_targetLanguageCB;

    public SettingsProjectGeneralPage(SettingsDialog parent)
    {
        // The parent page "Project" puts this page under the Project node of the dialog's tree.
        super(parent, "General", "Project");
    }

    @Override
    protected void buildSettingsPanel()
    {
        ScrollableGridPanel panel = createScrollableGridPanel();
        GridPanel grid = panel.getGridPanel();
        m_partField = new JTextField(30);
        m_topField = new JTextField(30);
        m_targetLanguageCB = new JComboBox<String>(new String[] { "Verilog", "VHDL" });
        grid.createLabel(0, 0, "Project device:", m_partField, null);
        grid.addComponent(1, 0, m_partField, false);
        JButton chooseButton = new JButton("...");
        chooseButton.setToolTipText("Select the project's part or board");
        chooseButton.addActionListener(e -> chooseDevice());
        grid.addComponent(2, 0, chooseButton, true);
        grid.createLabel(0, 1, "Top module name:", m_topField, null);
        grid.addComponent(1, 1, m_topField, true);
        grid.createLabel(0, 2, "Target language:", m_targetLanguageCB, null);
        grid.addComponent(1, 2, m_targetLanguageCB, true);
        m_settingsPanel = panel;
        // The fields are filled before the listeners below are added, so loading the project's
        // values does not enable Apply.
        onCancel();
        for (JTextField field : new JTextField[] { m_partField, m_topField })
            field.getDocument().addUndoableEditListener(e -> enableApplyButton());
        m_targetLanguageCB.addActionListener(e -> enableApplyButton());
    }

    @Override
    protected String getPageInfoText()
    {
        return "General settings of the project.";
    }

    @Override
    protected boolean onApply()
    {
        Project project = m_parent.getCurrentProject();
        // Returning true here counts as success, so the dialog's OK and Apply are not held up by a
        // page with nothing to store.
        if (project == null || m_partField == null) return true;
        // The field holds the same pretty part name that onCancel put there, so an untouched field
        // sends no command.
        if (!m_partField.getText().equals(project.getPartNamePretty()))
            TclArgs.exec("set_property PART " + TclArgs.quote(m_partField.getText()) + " [current_project]");
        if (!m_topField.getText().equals(project.getFileMgr().getCurrSrcSet().getTopModuleName()))
            TclArgs.exec("set_property TOP " + TclArgs.quote(m_topField.getText()) + " [current_fileset]");
        // A String is compared with the selected item, which is one of the combo box's two
        // strings.
        if (!project.getTargetLanguage().equals(m_targetLanguageCB.getSelectedItem()))
            TclArgs.exec("set_property TARGET_LANGUAGE " + m_targetLanguageCB.getSelectedItem() + " [current_project]");
        return true;
    }

    @Override
    protected void onCancel()
    {
        Project project = m_parent.getCurrentProject();
        // m_partField is null until buildSettingsPanel runs, so a cancel before the page was shown
        // changes nothing.
        if (project == null || m_partField == null) return;
        m_partField.setText(project.getPartNamePretty());
        m_topField.setText(project.getFileMgr().getCurrSrcSet().getTopModuleName());
        m_targetLanguageCB.setSelectedItem(project.getTargetLanguage());
    }

    /** Pick the project's part (or a board, for its part) in the part selector. */
    private void chooseDevice()
    {
        PartChooser chooser = new PartChooser(m_parent.getCurrentProject());
        // The chooser is shown as the body of an OK/Cancel question anchored on this page's panel.
        int answer = JOptionPane.showConfirmDialog(m_settingsPanel, chooser, "Select Device", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Only OK with a valid selection changes the field; that edit then enables Apply through
        // the document listener.
        if (answer == JOptionPane.OK_OPTION && chooser.isSelectionValid())
            m_partField.setText(chooser.getSelectedFPGA().getName());
        // The chooser is cleaned up whichever way the question was closed.
        chooser.cleanup();
    }

    /**
     * The focus methods do nothing before the page is built, because the fields are still null.
     */
    public void focusDeviceChooser()
    {
        if (m_partField != null) m_partField.requestFocusInWindow();
    }

    public void focusRtlOptions()
    {
        if (m_topField != null) m_topField.requestFocusInWindow();
    }

    public void focusTargetLanguageCB()
    {
        if (m_targetLanguageCB != null) m_targetLanguageCB.requestFocusInWindow();
    }
}
