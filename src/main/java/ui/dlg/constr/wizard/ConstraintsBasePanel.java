/*
 * Lays out one page of the timing constraints wizard and keeps its preview in step with its
 * tables. The constructor first calls createConstraintsPanel, which calls the subclass's
 * createPagePanel. That call is where m_constraintsTablePanel and, optionally, the secondary panel
 * and table get set, while subclass field initializers have not yet run. It then builds tabs for
 * the constraints, the existing constraints, an optional extra panel and the Tcl preview. Each
 * table change rebuilds the preview from the enabled commands, while the existing list is filled
 * from the wizard's register on a later event.
 */
package ui.dlg.constr.wizard;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import ui.data.SelectionMgr;
import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.XdcType;
import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.TitledBorder;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.FloorplanTab;

/**
 * A page of the timing constraints wizard for some constraint types: the table(s) of proposed
 * constraints, the constraints the design has already, an optional extra tab, and a preview of the
 * Tcl commands of the enabled constraints.
 */
public abstract class ConstraintsBasePanel extends JPanel {
    protected final TimingConstraintsWizard m_timingConstraintsWizard;
    protected final TimingConstraintsWizard.AbstractConstraintsPage m_parentPage;
    protected final XdcType m_xdcType;
    protected final FloorplanTab m_floorplanTab;
    protected JPanel m_constraintsPanel;
    protected ConstraintsTablePanel m_constraintsTablePanel;
    protected JPanel m_constraintsSecondaryPanel;
    protected ConstraintsTablePanel m_constraintsSecondaryTablePanel;
    protected JPanel m_existingConstraintsPanel;
    protected JPanel m_extraTabPanel;
    private final JTextArea m_preview = new JTextArea(8, 60);
    private final HLabel m_warningLabel = new HLabel("");

    public ConstraintsBasePanel(TimingConstraintsWizard timingConstraintsWizard,
            TimingConstraintsWizard.AbstractConstraintsPage parentPage, XdcType xdcType, FloorplanTab floorplanTab) {
        super(new BorderLayout());
        m_timingConstraintsWizard = timingConstraintsWizard;
        m_parentPage = parentPage;
        m_xdcType = xdcType;
        m_floorplanTab = floorplanTab;
        // This must come before the secondary check, since only the overridable methods called
        // here can set m_constraintsSecondaryPanel in time.
        m_constraintsPanel = createConstraintsPanel();
        HTabbedPane tabs = new HTabbedPane(null);
        JPanel constraints = m_constraintsPanel;
        if (m_constraintsSecondaryPanel != null) {
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_constraintsPanel, m_constraintsSecondaryPanel);
            // The upper table panel takes 60% of any extra height.
            split.setResizeWeight(0.6);
            constraints = new JPanel(new BorderLayout());
            constraints.add(split, BorderLayout.CENTER);
        }
        tabs.addTab("Constraints", constraints);
        m_existingConstraintsPanel = new ExistingConstraintsListPanel();
        tabs.addTab("Existing Constraints", m_existingConstraintsPanel);
        JPanel extra = createExtraTabPanel();
        // The extra tab takes its title from the panel's name.
        if (extra != null) {
            tabs.addTab(extra.getName(), extra);
        }
        m_preview.setEditable(false);
        tabs.addTab("Tcl Command Preview", new JScrollPane(m_preview));
        add(tabs, BorderLayout.CENTER);
        m_warningLabel.setForeground(HColorUtils.getTableErrorTextColor());
        m_warningLabel.setVisible(false);
        add(m_warningLabel, BorderLayout.SOUTH);
        for (ConstraintsTablePanel t : new ConstraintsTablePanel[] { m_constraintsTablePanel, m_constraintsSecondaryTablePanel }) {
            // Both tables feed the preview; an absent secondary table is skipped.
            if (t != null) t.getXdcModel().addTableModelListener(e -> refreshPreview());
        }
        // Fills the preview once for the rows the tables hold at construction.
        refreshPreview();
        updateExistingConstraintsInfoLater();
    }

    /** The types of the constraints of the page. */
    protected abstract ArrayList<XdcType> getXdcTypes();

    /** Builds the table panel of the page (and sets m_constraintsTablePanel). */
    public abstract JPanel createPagePanel();

    /** The panel around the page's table. */
    protected JPanel createConstraintsPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        JPanel page = createPagePanel();
        // When createPagePanel did not set the field, a page panel that is itself a table panel is
        // taken as the table panel.
        if (m_constraintsTablePanel == null && page instanceof ConstraintsTablePanel) {
            m_constraintsTablePanel = (ConstraintsTablePanel) page;
        }
        // The tool bar with Enable All and Disable All is added only when there is a table panel.
        panel.add(m_constraintsTablePanel != null ? SwingUtils.createPanelWithToolBar(m_constraintsTablePanel.m_toolBar, page) : page,
                BorderLayout.CENTER);
        return panel;
    }

    /** A tab of the page besides its tables; none by default. */
    protected JPanel createExtraTabPanel() {
        return null;
    }

    public TimingConstraintsWizard getTimingConstraintsWizard() {
        return m_timingConstraintsWizard;
    }

    /** The selection the tables of the page share: the floorplan tab's. */
    public SelectionMgr getSelection() {
        // Null when the page has no floorplan tab.
        return m_floorplanTab == null ? null : m_floorplanTab.getSelectionMgr();
    }

    protected boolean isEnabled(SdcConstrI constr) {
        // A constraint the design already has is left out even when enabled, so only new ones
        // reach the preview and the command list.
        return constr != null && constr.isEnabled() && !constr.isExisting();
    }

    /** Shows the constraints of the register anew. */
    public void updateConstraintsPanel(WizardConstrRegister wizardConstrRegister) {
        // Only the primary table is reloaded here; the secondary one keeps its rows.
        AbstractConstraintsTableModel model = m_constraintsTablePanel.getXdcModel();
        // setConstrs narrows the ids to the constraints the model accepts and fires a data change.
        // That change refreshes the preview and the tool bar through the listeners.
        model.setConstrs(wizardConstrRegister.getConstrIds(model.getXdcTypes()));
        m_constraintsTablePanel.updateToolBar();
        updateExistingConstraintsInfoLater();
    }

    /** The commands of the enabled constraints of the page's tables. */
    protected List<String> getEnabledCommands() {
        List<String> cmds = new ArrayList<>();
        // Primary rows come first, then secondary ones, each in model row order.
        for (ConstraintsTablePanel t : new ConstraintsTablePanel[] { m_constraintsTablePanel, m_constraintsSecondaryTablePanel }) {
            if (t == null) continue;
            for (int row = 0; row < t.getXdcModel().getRowCount(); row++) {
                SdcConstrI c = t.getXdcModel().getConstrAtRow(row);
                if (isEnabled(c)) cmds.add(c.getCmdStr());
            }
        }
        return cmds;
    }

    private void refreshPreview() {
        // One command per line; with none enabled the preview is blank.
        updatePreviewTab(String.join("\n", getEnabledCommands()));
    }

    protected void updatePreviewTab(String xdcText) {
        m_preview.setText(xdcText);
    }

    /** Lists the constraints of the page's types that the design has, once the events are handled. */
    protected void updateExistingConstraintsInfoLater() {
        // Deferred to the event thread so it runs after pending events, reading the register as it
        // then stands.
        SwingUtilities.invokeLater(() -> {
            // A subclass that put another kind of panel in this field gets no list.
            if (!(m_existingConstraintsPanel instanceof ExistingConstraintsListPanel)) return;
            WizardConstrRegister register = m_timingConstraintsWizard.getWizardConstrRegister();
            List<SdcConstrI> existing = new ArrayList<>();
            for (Integer id : register.getConstrIds(getXdcTypes())) {
                SdcConstrI c = register.getConstrById(id);
                if (c.isExisting()) existing.add(c);
            }
            ((ExistingConstraintsListPanel) m_existingConstraintsPanel).setConstraints(existing);
        });
    }

    protected void setWarningPanelText(String text) {
        // Wrapping the text in html lets the label render markup in it.
        m_warningLabel.setText("<html>" + text + "</html>");
    }

    protected void setWarningPanelVisible(boolean visible) {
        m_warningLabel.setVisible(visible);
    }

    /** A titled border around a panel of the page. */
    protected Border createTitledBorder(String title) {
        // A 2-pixel margin separates the border from the content.
        return new CompoundBorder(new TitledBorder(title), SwingUtils.createEmptyBorder(2, 2, 2, 2));
    }
}
