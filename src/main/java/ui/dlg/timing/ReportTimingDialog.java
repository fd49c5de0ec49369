/*
 * Builds a report_timing Tcl command from the dialog's controls and runs it on OK.
 * createActionContent stacks the start, through and end target panels, then delay type, path
 * groups, two check boxes and the results name, one per grid row. The target panels are anonymous
 * subclasses that put in a grid of plain GetObjectsPanel fields under a left-aligned titled
 * border; only the through panel's grid holds several rows. Setters let callers fill in the
 * controls before the dialog is shown. getCommand reads the controls back in a fixed order, and
 * onOK executes that text through the shared CommandsProcessor before closing.
 */
package ui.dlg.timing;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.event.DocumentListener;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.timing.constr.sdc.RiseFall;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.swing.border.TitledBorder;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;
import ui.views.ProjectTab;
import ui.views.timing.pathtargets.Grid.PathTargetGridPanel;
import ui.views.timing.pathtargets.Group.PathTargetPanel;
import ui.views.timing.pathtargets.Group.ThruTargetsPanel;
import ui.views.timing.pathtargets.Specifier.TargetSpecifierPanel;
import ui.views.timing.PathTargets.Specifier.TargetSpecifier;

/** The options of report_timing (targets, delay type, path filters, results name); runs it on OK. */
public class ReportTimingDialog extends BaseMsgDialog {
    /**
     * May be null: the dialog then has no owner frame and the target panels get a null tab.
     */
    private final FloorplanTab m_fpTab;
    private PathTargetPanel m_fromPanel;
    private PathTargetPanel m_thruPanel;
    private PathTargetPanel m_toPanel;
    private HTextField m_delayTypeTF;
    private HTextField m_pathGroupTF;
    private HTextField m_nameTF;
    private HCheckBox m_ignoredCB;
    private HCheckBox m_unconstrainedCB;

    public ReportTimingDialog(FloorplanTab fpTab) {
        super(fpTab != null ? fpTab.getTopLevelFrame() : null, "Report Timing");
        m_fpTab = fpTab;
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
        // The start and end panels get single-row grids; the through panel gets a multi-row grid.
        m_fromPanel = createTargetsPanel("Start Points", PathTargetPanel.START);
        m_thruPanel = createThruTargetsPanel();
        m_toPanel = createTargetsPanel("End Points", PathTargetPanel.END);
        p.addComponent(0, 0, m_fromPanel, true);
        p.addComponent(0, 1, m_thruPanel, true);
        p.addComponent(0, 2, m_toPanel, true);
        // Defaults are delay type max, no path groups, both boxes unticked and results name
        // timing_1, so a dialog left untouched adds -delay_type max and -name with timing_1 as
        // TclArgs.quote returns it, after any targets.
        m_delayTypeTF = p.createTextField(0, 3, "Delay type:", "max", (HResource) null, true, true);
        m_pathGroupTF = p.createTextField(0, 4, "Path groups:", "", (HResource) null, true, true);
        m_ignoredCB = p.createCheckBox(0, 5, "Report user ignored paths", false, (HResource) null, true, true);
        m_unconstrainedCB = p.createCheckBox(0, 6, "Report unconstrained paths", false, (HResource) null, true, true);
        m_nameTF = p.createTextField(0, 7, "Results name:", "timing_1", (HResource) null, true, true);
        return p;
    }

    /** @return the titled rows of the start or end points (one row) of the paths, with their transitions */
    private PathTargetPanel createTargetsPanel(String title, int position) {
        // getPositionType returns the position passed in, START or END, which the anonymous class
        // captures.
        return new PathTargetPanel(title, m_fpTab, false, true, this, null, null) {
            @Override
            public int getPositionType() {
                return position;
            }

            @Override
            protected PathTargetGridPanel createTargetGridPanel(ProjectTab projTab, boolean sdcMatchStyleOnly, boolean supportTransition,
                    Component parent, DocumentListener docListener, ItemListener itemListener) {
                // The sdcMatchStyleOnly flag isn't passed on, and multiRow false gives a grid of
                // one row.
                return createTargetGrid(projTab, supportTransition, false, parent, docListener, itemListener);
            }

            @Override
            protected void setupUI(String title, ProjectTab projTab, Component parent, DocumentListener docListener, ItemListener itemListener) {
                // setupUI is replaced so the panel holds only the grid under a left-aligned titled
                // border, which is kept in m_titleBorder.
                m_titleBorder = layOut(this, m_gridPanel, title);
            }
        };
    }

    /** @return the titled rows of the through points of the paths, which the user adds and removes */
    private PathTargetPanel createThruTargetsPanel() {
        PathTargetPanel panel = new ThruTargetsPanel("Through Points", m_fpTab, false, true, this, null, null) {
            @Override
            protected PathTargetGridPanel createTargetGridPanel(ProjectTab projTab, boolean sdcMatchStyleOnly, boolean supportTransition,
                    Component parent, DocumentListener docListener, ItemListener itemListener) {
                return createTargetGrid(projTab, supportTransition, true, parent, docListener, itemListener);
            }

            @Override
            protected void setupUI(String title, ProjectTab projTab, Component parent, DocumentListener docListener, ItemListener itemListener) {
                m_titleBorder = layOut(this, m_gridPanel, title);
            }
        };
        // resetTargets is called once the panel exists, putting the through grid into its starting
        // state.
        panel.resetTargets();
        return panel;
    }

    private static PathTargetGridPanel createTargetGrid(ProjectTab projTab, boolean supportTransition, boolean multiRow, Component parent,
            DocumentListener docListener, ItemListener itemListener) {
        return new PathTargetGridPanel(supportTransition, docListener, itemListener) {
            @Override
            protected TargetSpecifierPanel createSpecifierPanel(int index, DocumentListener docs, ItemListener items) {
                // Each row's specifier panel gets a GetObjectsPanel on the row's tab, so the row's
                // button fills its field from the tab's selection.
                return new TargetSpecifierPanel(projTab, false, parent, docs, items, index) {
                    @Override
                    protected GetObjectsPanel createGetObjectsPanel(ProjectTab tab, boolean sdcMatchStyleOnly, Component owner) {
                        return new GetObjectsPanel(tab);
                    }
                };
            }

            @Override
            protected boolean isMultiRow() {
                // Captured from the caller: true only for the through points.
                return multiRow;
            }
        };
    }

    private static TitledBorder layOut(PathTargetPanel panel, PathTargetGridPanel grid, String title) {
        // left to right: the border places its decoration (the through points' Add) on the title
        TitledBorder border = new TitledBorder(title);
        // A FlowLayout with no gaps keeps the grid at its preferred size, aligned to the left
        // under the title.
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        panel.setBorder(border);
        panel.add(grid);
        return border;
    }

    /**
     * Each end gets exactly one target; the through targets stay as they are.
     */
    public void setFromToTargets(String from, String to) {
        m_fromPanel.setTargets(new String[] { from });
        m_toPanel.setTargets(new String[] { to });
    }

    public void setFromThruToTargets(String from, String[] thru, String to) {
        setFromToTargets(from, to);
        m_thruPanel.setTargets(thru);
    }

    public void setFromThruToTargetSpecifiers(TargetSpecifier from, ArrayList<TargetSpecifier> thru, TargetSpecifier to) {
        // A null specifier becomes a null array for the panel, not an empty one.
        m_fromPanel.setTargetSpecifiers(from == null ? null : new TargetSpecifier[] { from });
        m_thruPanel.setTargetSpecifiers(thru == null ? null : thru.toArray(new TargetSpecifier[0]));
        m_toPanel.setTargetSpecifiers(to == null ? null : new TargetSpecifier[] { to });
    }

    public void resetThruTargets() {
        m_thruPanel.resetTargets();
    }

    public void setUserIgnored(boolean ignored) {
        m_ignoredCB.setSelected(ignored);
    }

    public void setUnconstrained(boolean unconstrained) {
        m_unconstrainedCB.setSelected(unconstrained);
    }

    public void setPathGroupString(String pathGroups) {
        // A null string shows as an empty field, which getCommand then leaves out.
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
        // Options come in a fixed order: from, through and to targets, -delay_type, -group, the
        // two flags, then -name. For example, a rising start A, a falling end B and the defaults
        // give report_timing -rise_from A -fall_to B -delay_type max -name followed by timing_1 as
        // TclArgs.quote returns it.
        StringBuilder cmd = new StringBuilder("report_timing");
        append(cmd, "from", m_fromPanel);
        append(cmd, "through", m_thruPanel);
        append(cmd, "to", m_toPanel);
        // Field texts go in as typed after trimming; append drops blank ones.
        append(cmd, "-delay_type", m_delayTypeTF.getText());
        append(cmd, "-group", m_pathGroupTF.getText());
        if (m_ignoredCB.isSelected())
            cmd.append(" -user_ignored");
        if (m_unconstrainedCB.isSelected())
            cmd.append(" -unconstrained");
        append(cmd, "-name", TclArgs.quote(m_nameTF.getText().trim()));
        return cmd.toString();
    }

    /** Appends each target of the panel with the option, rise_ or fall_ before it for a rising or falling transition. */
    private static void append(StringBuilder cmd, String option, PathTargetPanel panel) {
        // Each specifier adds its own option, so two through rows give two through options. Any
        // transition other than RISE or FALL, null included, gives the plain option, such as
        // -through.
        for (TargetSpecifier target : panel.getTargetSpecifiers())
            append(cmd, (target.getTransition() == RiseFall.RISE ? "-rise_" : target.getTransition() == RiseFall.FALL ? "-fall_" : "-") + option, target.getTarget());
    }

    private static void append(StringBuilder cmd, String option, String value) {
        // The null check comes first, so both a null value and one that Strings.isValid rejects
        // after trimming add nothing.
        if (Strings.isValid(value == null ? null : value.trim()))
            cmd.append(' ').append(option).append(' ').append(value.trim());
    }

    @Override
    public void onOK() {
        // The command is built from the controls and run before super.onOK() closes the dialog.
        CommandsProcessor.sharedInstance().execTclCommand(getCommand());
        super.onOK();
    }
}
