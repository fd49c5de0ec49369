/*
 * Shows and edits one design run's options: a strategy combo box, a property table built from the
 * engine's STEPS.* properties, and a holder for an incremental checkpoint panel. reset loads all
 * of it for a run. A strategy change reloads the table from the chosen strategy's properties, or
 * from the run's when the run's own strategy is picked back. m_loadedValues keeps the values as
 * loaded, so isOptionsModified and applyChanges can find edited rows. applyChanges sends
 * set_property commands and reloads on success. m_updatingCombo mutes the combo listener while the
 * code fills or selects the combo itself.
 */
package ui.dlg.design.options;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

import com.jidesoft.grid.PropertyTable;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.experiment.ExpStrategy;
import ui.data.experiment.ExpUtils;
import ui.data.experiment.run.ExpRun;
import ui.data.properties.PropertyOptionsTablePanel;
import ui.dlg.experiment.IncrementalCompilePanel;
import ui.dlg.experiment.IncrementalRunPanel;
import ui.dlg.experiment.IncrementalSynthesisPanel;
import ui.dlg.option.StrategyTreeComboBox;
import ui.utils.jide.property.HProperty;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.task.PlanAheadTab;

/**
 * The options of a design run: its strategy, the options of its steps (the run's STEPS.*
 * properties in the engine, edited in a property table) and its incremental checkpoint. Applying
 * writes the changed values to the run with set_property.
 */
public class ProgramOptionsPanelImpl extends JPanel {

    private final ProgramOptionsPanel m_owner;
    private PlanAheadTab m_tab;
    private ExpRun m_run;
    /**
     * Pushed to the combo, each property and the incremental panel; kept so refresh and setRun
     * reuse it.
     */
    private boolean m_editable;
    /**
     * When false, both modified queries report false; applyChanges does not consult it.
     */
    private boolean m_checkForModified = true;
    /**
     * True when a strategy other than the run's current one is selected, or any strategy while
     * there is no run.
     */
    private boolean m_strategyModified;
    /**
     * When false, the STEPS.WRITE_BITSTREAM and STEPS.WRITE_DEVICE_IMAGE options are left out of
     * the table.
     */
    private final boolean m_isIncludeBitgenOptions;
    private final JLabel m_stratLabel = new JLabel("Strategy:");
    private final StrategyTreeComboBox m_stratTreeCB = new StrategyTreeComboBox();
    private final PropertyOptionsTablePanel m_optionsPanel = new PropertyOptionsTablePanel();
    private final JPanel m_center = new JPanel(new BorderLayout());
    private final JLabel m_incrLabel = new JLabel();
    /**
     * Replaced on every reset; null while there is no run.
     */
    private IncrementalRunPanel m_incrPanel;
    private final JPanel m_incrHolder = new JPanel(new BorderLayout());
    /** Option name -> value when the options were loaded, to tell the modified ones. */
    private final Map<String, Object> m_loadedValues = new HashMap<>();
    /**
     * Set around programmatic combo changes so the action listener does not react to them.
     */
    private boolean m_updatingCombo;

    public ProgramOptionsPanelImpl(ProgramOptionsPanel owner, PlanAheadTab tab, ExpRun run, ExpStrategy strat,
            boolean isLaunchedFromProperties, boolean isEditable, boolean isShowDescriptionField,
            boolean isIncludeBitgenOptions) {
        super(new BorderLayout());
        m_owner = owner;
        m_isIncludeBitgenOptions = isIncludeBitgenOptions;
        JPanel north = new JPanel(new FlowLayout(FlowLayout.LEADING));
        north.add(m_stratLabel);
        north.add(m_stratTreeCB);
        add(north, BorderLayout.NORTH);
        m_center.add(m_optionsPanel, BorderLayout.CENTER);
        add(m_center, BorderLayout.CENTER);
        m_incrHolder.add(m_incrLabel, BorderLayout.NORTH);
        add(m_incrHolder, BorderLayout.SOUTH);
        m_optionsPanel.getDescriptionPanel().setVisible(isShowDescriptionField);
        // Only user changes reach the handler here; setSelectedStrategy calls it itself after a
        // guarded selection.
        m_stratTreeCB.addActionListener(e -> {
            if (!m_updatingCombo) {
                strategyChangedActionImpl(false);
            }
        });
        // reset does the first load of combo, table and incremental panel.
        reset(tab, run, strat, isEditable);
    }

    public static String getToolStrategiesTitle() {
        return "Tool Strategies";
    }

    /** The properties of the engine object of a run or a strategy (null for another). */
    private static Map<String, String> properties(Object wrapper) {
        // Looks up the engine object for the run or strategy and returns its property name to
        // value map; any other argument, including null, gives null, which loads no options.
        return wrapper instanceof ExpRun ? TclArgs.properties(TclArgs.get("get_runs", wrapper))
                : wrapper instanceof ExpStrategy ? TclArgs.properties(TclArgs.get("get_strategys", wrapper)) : null;
    }

    /** The strategy of the run, "" where there is none. */
    private String getRunStrategy() {
        Map<String, String> run = properties(m_run);
        return run == null ? "" : run.getOrDefault("STRATEGY", "");
    }

    /** Loads the run (and the strategy, or the run's own) and shows its options. */
    public void reset(PlanAheadTab tab, ExpRun run, ExpStrategy currentStrat, boolean isEditable) {
        // Order matters: the combo is filled first (guarded, so no reload) and the table is loaded
        // from the run. Only then may a given strategy be selected, which can reload the table
        // from that strategy.
        m_tab = tab;
        m_run = run;
        m_editable = isEditable;
        m_strategyModified = false;
        updateStrategyCombo();
        loadOptions(properties(run));
        if (currentStrat != null) {
            setSelectedStrategy(currentStrat);
        }
        // The old incremental panel is taken out before a new one is made. Implementation runs get
        // the compile panel, others the synthesis panel.
        if (m_incrPanel != null) m_incrHolder.remove(m_incrPanel);
        m_incrPanel = run == null ? null : run.isImplementation() ? new IncrementalCompilePanel(run) : new IncrementalSynthesisPanel(run);
        if (m_incrPanel != null) {
            m_incrHolder.add(m_incrPanel, BorderLayout.CENTER);
        }
        // Called last so the new incremental panel and the freshly loaded properties get the
        // editable state.
        setEditable(isEditable);
    }

    /** Shows the STEPS.* options of the engine object (a run or a strategy); with bitgen options only where asked. */
    private void loadOptions(Map<String, String> o) {
        List<HProperty> properties = new ArrayList<>();
        // Cleared each load so names from a previous run or strategy don't count as loaded.
        m_loadedValues.clear();
        if (o != null) {
            for (Map.Entry<String, String> e : o.entrySet()) {
                String name = e.getKey();
                // Skips every name outside STEPS. and the bitstream step options unless they were
                // asked for.
                boolean bitgen = name.startsWith("STEPS.WRITE_BITSTREAM") || name.startsWith("STEPS.WRITE_DEVICE_IMAGE");
                if (!name.startsWith("STEPS.") || (bitgen && !m_isIncludeBitgenOptions)) continue;
                // For a name like STEPS.A.B the display name is a.b and the category is A. The
                // bare name STEPS. splits to one part, so its category is empty.
                String[] parts = name.split("\\.");
                HProperty p = new HProperty();
                p.setName(name);
                p.setDisplayName(name.substring("STEPS.".length()).toLowerCase());
                p.setCategory(parts.length > 1 ? parts[1] : "");
                p.setDescription(name);
                p.setType(String.class);
                // Values are kept as strings, so the loaded value and later edits compare as
                // strings.
                p.setValue(e.getValue());
                p.setEditable(m_editable);
                // Every edit of a value tells the owner that options changed.
                p.addPropertyChangeListener(event -> m_owner.strategyOrOptionsModified());
                properties.add(p);
                m_loadedValues.put(name, p.getValue());
            }
        }
        m_optionsPanel.setProperties(properties);
        // The row set changed, so listeners are told to resize.
        fireTreeExpanded();
    }

    /** Tells the listeners that the rows changed, so they size the panel again. */
    private void fireTreeExpanded() {
        // The event's source and path are this panel itself; listeners come from
        // addTreeExpansionListener through the component's listener list.
        TreeExpansionEvent event = new TreeExpansionEvent(this, new TreePath(this));
        for (TreeExpansionListener l : listenerList.getListeners(TreeExpansionListener.class)) {
            l.treeExpanded(event);
        }
    }

    public void addTreeExpansionListener(TreeExpansionListener l) {
        listenerList.add(TreeExpansionListener.class, l);
    }

    public void setPreferredSize(int width, int height) {
        setPreferredSize(new Dimension(width, height));
    }

    public void setRun(ExpRun run) {
        // Keeps the current tab and editable state and preselects no strategy.
        reset(m_tab, run, null, m_editable);
    }

    public ExpRun getRun() {
        return m_run;
    }

    public PropertyTable getOptionsTable() {
        return m_optionsPanel.getTable();
    }

    public PropertyOptionsTablePanel getOptionsPanel() {
        return m_optionsPanel;
    }

    public ArrayList<HProperty> getProperties() {
        // A copy, so changing the list does not change the table.
        return new ArrayList<>(m_optionsPanel.getProperties());
    }

    public ExpStrategy getSelectedStrategy() {
        return m_stratTreeCB.getSelectedStrategy();
    }

    public IncrementalRunPanel getIncrementalDcpPanel() {
        return m_incrPanel;
    }

    public JLabel getStratLabel() {
        return m_stratLabel;
    }

    public StrategyTreeComboBox getStratTreeCB() {
        return m_stratTreeCB;
    }

    public void refresh(PlanAheadTab tab, ExpRun run) {
        reset(tab, run, null, m_editable);
    }

    public void refresh(PlanAheadTab tab, ExpRun run, ExpStrategy currentStrat) {
        reset(tab, run, currentStrat, m_editable);
    }

    /**
     * Reloads from the engine, which discards edits not yet applied.
     */
    public void refresh() {
        reset(m_tab, m_run, null, m_editable);
    }

    public void stopCellEditing() {
        // Commits an edit in progress so its value reaches the property before it is compared or
        // applied.
        if (getOptionsTable().isEditing()) {
            getOptionsTable().getCellEditor().stopCellEditing();
        }
    }

    /** Fills the strategy combo box with the engine's strategies of the run's flow, selecting the run's. */
    public void updateStrategyCombo() {
        // With a run, only strategies whose FLOW property matches the run's flow stay; without
        // one, all are offered. Each check queries the engine for that strategy.
        List<ExpStrategy> strategies = ExpUtils.getStrategies();
        if (m_run != null) {
            String flow = m_run.isImplementation() ? "Implementation" : "Synthesis";
            strategies.removeIf(s -> !flow.equals(properties(s).get("FLOW")));
        }
        m_updatingCombo = true;
        // The run's current strategy name is preselected.
        m_stratTreeCB.setStrategies(strategies, getRunStrategy());
        m_updatingCombo = false;
    }

    public void refreshRunStrategyCombo() {
        updateStrategyCombo();
    }

    public void focusStrategyComboBox() {
        m_stratTreeCB.requestFocusInWindow();
    }

    public void setSelectedStrategy(ExpStrategy strat) {
        setSelectedStrategy(strat, false);
    }

    public void setSelectedStrategy(ExpStrategy strat, boolean isUseGoldenOptions) {
        // The guarded selection plus the explicit call make the handler run once, with the golden
        // flag passed through.
        m_updatingCombo = true;
        m_stratTreeCB.setSelectedItem(strat);
        m_updatingCombo = false;
        strategyChangedActionImpl(isUseGoldenOptions);
    }

    /**
     * The strategy changed: show its options (the golden ones of the strategy where asked), or the run's again when
     * the run's own strategy is chosen back.
     */
    public void strategyChangedActionImpl(boolean isUseGoldenOptions) {
        ExpStrategy strat = getSelectedStrategy();
        // Example: a run uses S1. Choosing S2 sets modified and loads S2's options. Choosing S1
        // again clears modified and, since it was set, reloads the run's options. Picking the
        // run's strategy with the golden flag loads the strategy's own options.
        boolean wasModified = m_strategyModified;
        m_strategyModified = strat != null && (m_run == null || !strat.getName().equals(getRunStrategy()));
        if (strat != null && (isUseGoldenOptions || m_strategyModified)) {
            loadOptions(properties(strat));
        } else if (wasModified) {
            loadOptions(properties(m_run));
        }
        // The owner is notified in every case, even when the table was left as it was.
        m_owner.strategyOrOptionsModified();
    }

    public boolean isStrategyModifiedImpl() {
        return m_checkForModified && m_strategyModified;
    }

    public boolean isOptionsModified() {
        if (!m_checkForModified) return false;
        for (HProperty p : m_optionsPanel.getProperties()) {
            Object old = m_loadedValues.get(p.getName());
            // Null-safe comparison; a property missing from the loaded values counts as modified
            // when its value is not null.
            if (old == null ? p.getValue() != null : !old.equals(p.getValue())) return true;
        }
        return false;
    }

    /** Writes the strategy and the changed options to the run. @return false when a command failed */
    public boolean applyChanges() {
        // Commits a cell still being edited so its value is written.
        stopCellEditing();
        if (m_run == null) return true;
        String runRef = " [get_runs {" + m_run.getName() + "}]";
        boolean ok = true;
        // After a strategy change the strategy is set first. Then every row is written, not only
        // the edited ones, because the table holds the new strategy's values rather than the
        // run's. The &= keeps going after a failure and ends false if any command returns nonzero.
        if (m_strategyModified) {
            ok &= CommandsProcessor.sharedInstance().execTclCommand(
                    "set_property strategy {" + getSelectedStrategy().getName() + "}" + runRef) == 0;
        }
        for (HProperty p : m_optionsPanel.getProperties()) {
            Object old = m_loadedValues.get(p.getName());
            if (m_strategyModified || (old == null ? p.getValue() != null : !old.equals(p.getValue()))) {
                ok &= CommandsProcessor.sharedInstance().execTclCommand(
                        "set_property " + p.getName() + " {" + p.getValue() + "}" + runRef) == 0;
            }
        }
        // Only success reloads from the engine, which resets the loaded values and the strategy
        // flag. After a failure the user's values stay in the table.
        if (ok) refresh();
        return ok;
    }

    public void setEditable(boolean isEditable) {
        m_editable = isEditable;
        m_stratTreeCB.setEnabled(isEditable);
        for (HProperty p : m_optionsPanel.getProperties()) p.setEditable(isEditable);
        if (m_incrPanel != null) m_incrPanel.setEnabled(isEditable);
    }

    public void setCheckForModified(boolean isCheckForModified) {
        m_checkForModified = isCheckForModified;
    }

    /** Adds the reset button, which drops the edits, to the tool bar. */
    public void createToolbar(HToolBar toolbar) {
        javax.swing.JButton reset = new javax.swing.JButton("Reset");
        reset.setToolTipText("Drop the changes of the options");
        // Reset just reloads the run, discarding edits.
        reset.addActionListener(e -> refresh());
        toolbar.add(reset);
    }

    public void updateToolbar() {
        revalidate();
    }

    public void addToCenter(Component c) {
        // BorderLayout keeps one component per position, so a second call replaces the one added
        // before.
        m_center.add(c, BorderLayout.SOUTH);
        m_center.revalidate();
    }

    public void setIncrementalPanelVisible(boolean show) {
        m_incrHolder.setVisible(show);
    }

    public void setIncrPanelLabel(String label) {
        m_incrLabel.setText(label);
    }
}
