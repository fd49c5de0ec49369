package ui.dlg.timing;

import java.awt.Component;
import java.util.ArrayList;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;
import ui.views.timing.PathTargets.Specifier.TargetSpecifier;

/** The options of report_timing (targets, delay type, path filters, results name); runs it on OK. */
public class ReportTimingDialog extends BaseMsgDialog {
    private HTextField m_fromTF;
    private HTextField m_thruTF;
    private HTextField m_toTF;
    private HTextField m_delayTypeTF;
    private HTextField m_pathGroupTF;
    private HTextField m_nameTF;
    private HCheckBox m_ignoredCB;
    private HCheckBox m_unconstrainedCB;

    public ReportTimingDialog(FloorplanTab fpTab) {
        super(fpTab != null ? fpTab.getTopLevelFrame() : null, "Report Timing");
        init();
    }

    @Override
    protected String getInfoText() {
        return "Report the timing paths between the targets with the options.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        m_fromTF = p.createTextField(0, 0, "From:", "", (HResource) null, true, true);
        m_thruTF = p.createTextField(0, 1, "Through:", "", (HResource) null, true, true);
        m_toTF = p.createTextField(0, 2, "To:", "", (HResource) null, true, true);
        m_delayTypeTF = p.createTextField(0, 3, "Delay type:", "max", (HResource) null, true, true);
        m_pathGroupTF = p.createTextField(0, 4, "Path groups:", "", (HResource) null, true, true);
        m_ignoredCB = p.createCheckBox(0, 5, "Report user ignored paths", false, (HResource) null, true, true);
        m_unconstrainedCB = p.createCheckBox(0, 6, "Report unconstrained paths", false, (HResource) null, true, true);
        m_nameTF = p.createTextField(0, 7, "Results name:", "timing_1", (HResource) null, true, true);
        return p;
    }

    public void setFromToTargets(String from, String to) {
        m_fromTF.setText(from);
        m_toTF.setText(to);
    }

    public void setFromThruToTargets(String from, String[] thru, String to) {
        setFromToTargets(from, to);
        m_thruTF.setText(thru == null ? "" : String.join(" ", thru));
    }

    public void setFromThruToTargetSpecifiers(TargetSpecifier from, ArrayList<TargetSpecifier> thru, TargetSpecifier to) {
        String[] thruTargets = new String[thru == null ? 0 : thru.size()];
        for (int i = 0; i < thruTargets.length; i++)
            thruTargets[i] = thru.get(i).getTarget();
        setFromThruToTargets(from == null ? "" : from.getTarget(), thruTargets, to == null ? "" : to.getTarget());
    }

    public void resetThruTargets() {
        m_thruTF.setText("");
    }

    public void setUserIgnored(boolean ignored) {
        m_ignoredCB.setSelected(ignored);
    }

    public void setUnconstrained(boolean unconstrained) {
        m_unconstrainedCB.setSelected(unconstrained);
    }

    public void setPathGroupString(String pathGroups) {
        m_pathGroupTF.setText(pathGroups == null ? "" : pathGroups);
    }

    public void setResultsName(String name) {
        m_nameTF.setText(name);
    }

    public void setDelayType(String delayType) {
        m_delayTypeTF.setText(delayType);
    }

    /** @return the report_timing command of the options */
    public String getCommand() {
        StringBuilder cmd = new StringBuilder("report_timing");
        append(cmd, "-from", m_fromTF.getText());
        append(cmd, "-through", m_thruTF.getText());
        append(cmd, "-to", m_toTF.getText());
        append(cmd, "-delay_type", m_delayTypeTF.getText());
        append(cmd, "-group", m_pathGroupTF.getText());
        if (m_ignoredCB.isSelected())
            cmd.append(" -user_ignored");
        if (m_unconstrainedCB.isSelected())
            cmd.append(" -unconstrained");
        append(cmd, "-name", TclArgs.quote(m_nameTF.getText().trim()));
        return cmd.toString();
    }

    private static void append(StringBuilder cmd, String option, String value) {
        if (Strings.isValid(value == null ? null : value.trim()))
            cmd.append(' ').append(option).append(' ').append(value.trim());
    }

    @Override
    public void onOK() {
        CommandsProcessor.sharedInstance().execTclCommand(getCommand());
        super.onOK();
    }
}
