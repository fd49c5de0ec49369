/*
 * Adds a report to a run step. The constructor fills the run combo and fills the type combo from
 * the report spec manager. The step combo is then derived from the selected run. Action listeners
 * rebuild the step list when the run changes and recompute a suggested report name when the run,
 * step or type changes. After construction, callers can check hasStepItem and preselect a step
 * with setSelectedStep. OK validates all four inputs, closes, and issues create_report_config.
 */
package ui.dlg.experiment;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Selectable;
import ui.data.experiment.ExpFlowStep;
import ui.data.experiment.report.ExpReportConfig;
import ui.data.experiment.report.ExpReportSpecMgr;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunStep;
import ui.dlg.common.BaseMsgDialog;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.views.ProjectTab;

/**
 * Adds a report to a step of a run: the run, its step, the report type and the report's name;
 * OK creates the report configuration.
 */
public class CreateRunReportDialog extends BaseMsgDialog {

    /**
     * The components are created at declaration because the constructor fills them before init()
     * builds the panel that lays them out.
     */
    private final JComboBox<ExpRun> m_runCB = new JComboBox<>();
    private final JComboBox<StepItem> m_stepCB = new JComboBox<>();
    private final JComboBox<String> m_typeCB = new JComboBox<>();
    private final JTextField m_nameTF = new JTextField(30);

    /** A step of the run as the step chooser shows it. */
    private static class StepItem {
        final ExpRunStep m_step;
        final ExpFlowStep m_flowStep;

        StepItem(ExpRunStep step) {
            m_step = step;
            m_flowStep = step.getFlowStep();
        }

        @Override
        public String toString() {
            // A step without a flow step would show an empty label. updateSteps leaves such steps
            // out, so that label is not shown in practice.
            return m_flowStep != null ? m_flowStep.getName() : "";
        }
    }

    public CreateRunReportDialog(ProjectTab tab, ArrayList<ExpRun> runs, ExpRun run, Selectable selectedReport) {
        super(tab.getTopLevelFrame(), "Add Report", OptionType.OK_CANCEL_OPTION);
        for (ExpRun r : runs) {
            m_runCB.addItem(r);
        }
        // A preselected run that is absent from the list is appended, so it can still be shown as
        // selected.
        if (run != null && !runs.contains(run)) {
            m_runCB.addItem(run);
        }
        m_runCB.setSelectedItem(run);
        ExpReportSpecMgr specMgr = ExpReportSpecMgr.sharedInstance();
        if (specMgr != null) {
            for (String spec : specMgr.getAllSpecNames()) {
                m_typeCB.addItem(spec);
            }
        }
        // Editable, so the user can type a report type that is not among the spec names. The typed
        // text becomes the selected item that onOK reads.
        m_typeCB.setEditable(true);
        if (selectedReport instanceof ExpReportConfig) {
            // A selected report configuration preselects its name in the type combo.
            m_typeCB.setSelectedItem(((ExpReportConfig) selectedReport).getName());
        }
        // The listeners are attached only after the combos are filled, so filling them fires
        // nothing. The explicit updateSteps call then builds the initial step list and name.
        m_runCB.addActionListener(e -> updateSteps());
        m_stepCB.addActionListener(e -> updateName());
        m_typeCB.addActionListener(e -> updateName());
        updateSteps();
        init();
    }

    private void updateSteps() {
        // Each call builds a fresh model for the current run, replacing the old step list
        // completely. With no run selected the list is empty.
        DefaultComboBoxModel<StepItem> model = new DefaultComboBoxModel<>();
        ExpRun run = (ExpRun) m_runCB.getSelectedItem();
        if (run != null) {
            for (ExpRunStep step : run.getSteps()) {
                StepItem item = new StepItem(step);
                // Steps without a flow step are skipped. This lets updateName and onOK call
                // getAbbrev on any listed item without a null check.
                if (item.m_flowStep != null) {
                    model.addElement(item);
                }
            }
        }
        m_stepCB.setModel(model);
        // The name is recomputed explicitly instead of relying on the model swap to fire an action
        // event.
        updateName();
    }

    private void updateName() {
        ExpRun run = (ExpRun) m_runCB.getSelectedItem();
        StepItem item = (StepItem) m_stepCB.getSelectedItem();
        Object type = m_typeCB.getSelectedItem();
        // The name is rewritten whenever run, step and type are all present, which replaces any
        // text the user typed. For run "impl_1", type "timing" and a step abbreviated "route", the
        // name is "impl_1_timing_route". If any of the three is missing, the field keeps its text.
        if (run != null && item != null && type != null) {
            m_nameTF.setText(run.getName() + "_" + type + "_" + item.m_flowStep.getAbbrev());
        }
    }

    /** True when the chosen run has a step that a report can be added to. */
    public boolean hasStepItem() {
        // False when no run is selected or the run has no step with a flow step.
        return m_stepCB.getItemCount() > 0;
    }

    /** Chooses the step (null keeps the current choice). */
    public void setSelectedStep(ExpRunStep step) {
        if (step == null) {
            return;
        }
        for (int i = 0; i < m_stepCB.getItemCount(); i++) {
            // Matching uses equals on the wrapped step. A step not found leaves the choice
            // unchanged. A match fires the step listener, which refreshes the name.
            if (m_stepCB.getItemAt(i).m_step.equals(step)) {
                m_stepCB.setSelectedIndex(i);
                return;
            }
        }
    }

    @Override
    protected String getInfoText() {
        return "Add a report to be generated after a step of a run.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        JPanel panel = new JPanel(new GridBagLayout());
        addRow(panel, 0, "Run:", m_runCB);
        addRow(panel, 1, "Run step:", m_stepCB);
        addRow(panel, 2, "Report type:", m_typeCB);
        addRow(panel, 3, "Report name:", m_nameTF);
        return panel;
    }

    /**
     * Lays out one caption-and-component row: the label in the first column, the component in the
     * second, stretched horizontally.
     */
    private static void addRow(JPanel panel, int y, String caption, Component comp) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = y;
        c.insets = new Insets(3, 3, 3, 3);
        c.anchor = GridBagConstraints.WEST;
        panel.add(new JLabel(caption), c);
        c.gridx = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(comp, c);
    }

    @Override
    public void onOK() {
        ExpRun run = (ExpRun) m_runCB.getSelectedItem();
        StepItem item = (StepItem) m_stepCB.getSelectedItem();
        Object type = m_typeCB.getSelectedItem();
        String name = m_nameTF.getText().trim();
        // Every input must be present and both the type text and the name must pass
        // Strings.isValid. Otherwise the user is told and the dialog stays open.
        if (run == null || item == null || type == null || !Strings.isValid(type.toString()) || !Strings.isValid(name)) {
            HOptionPane.showMessageDialog(this, "Choose a run, a run step and a report type, and enter a report name.", getTitle(), 2);
            return;
        }
        // The dialog closes before the command runs. The type is trimmed, each argument is quoted,
        // the step is passed by its flow-step abbreviation and the run by its name.
        super.onOK();
        CommandsProcessor.sharedInstance().execTclCommand("create_report_config -report_name " + TclArgs.quote(name) + " -report_type "
                + TclArgs.quote(type.toString().trim()) + " -steps " + TclArgs.quote(item.m_flowStep.getAbbrev()) + " -runs "
                + TclArgs.quote(run.getName()));
    }
}
