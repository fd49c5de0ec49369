/*
 * Edits the subsystem list held in one IP parameter through a two-column Swing table. load splits
 * the parameter value into rows, and store joins the rows back, writes the parameter, then tells
 * the model listeners. Editing a masters cell triggers store through the table-model listener.
 * Adding or removing a row goes through treeChanged, which stores, reapplies the locked-IP
 * disabling and notifies the tree listeners. Check-box editors for other parameters are created on
 * demand and cached by name.
 */
package ui.data.coregen.xpegua.ipwidgets.processing_system8;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.XPG_JUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

/**
 * The isolation configuration of the processing-system IP: its subsystems, each with the masters
 * that belong to it, kept in the IP parameter PSU__PROTECTION__SUBSYSTEMS ("name:master,...|...").
 * One row per subsystem; the masters are edited in place.
 */
@SuppressWarnings("serial")
public class PSSXMPUTreeTablePanel extends HPanel
{
    private final HACGCJModel m_model;
    private final Map<String, PSSGUIParam> m_params = new LinkedHashMap<String, PSSGUIParam>();
    private final List<PSSXMPUTreeListerer> m_treeListeners = new ArrayList<PSSXMPUTreeListerer>();
    private final List<PSSModelListener> m_listeners = new ArrayList<PSSModelListener>();
    private final List<JComponent> m_disableComponents = new ArrayList<JComponent>();
    /**
     * Only the masters column is editable. A subsystem name changes only by removing its row and
     * adding another.
     */
    private final DefaultTableModel m_tableModel = new DefaultTableModel(new Object[] { "Subsystem", "Masters" }, 0)
    {
        @Override
        public boolean isCellEditable(int row, int column) { return column == 1; }
    };
    private final JTable m_table = new JTable(m_tableModel);

    public PSSXMPUTreeTablePanel(HACGCJModel model)
    {
        super(new BorderLayout());
        m_model = model;
        add(new HScrollPane(m_table), BorderLayout.CENTER);
        // Loading before the listener is attached keeps the initial rows from being written
        // straight back to the parameter.
        load();
        m_tableModel.addTableModelListener(e -> { if (e.getColumn() == 1) store(); });
    }

    private void load()
    {
        // Clears existing rows first, so loading again does not duplicate them.
        m_tableModel.setRowCount(0);
        // Entries are split on "|", and blank ones are skipped. Each entry splits at its first ":"
        // only, so "A:m1:m2" gives subsystem A with masters "m1:m2", and "B" with no colon gives
        // empty masters.
        for (String s : m_model.getParamValue(ParamNames.PSU__PROTECTION__SUBSYSTEMS).split("\\|"))
        {
            if (s.trim().isEmpty()) continue;
            String[] nm = s.split(":", 2);
            m_tableModel.addRow(new Object[] { nm[0].trim(), nm.length > 1 ? nm[1].trim() : "" });
        }
    }

    private void store()
    {
        StringBuilder b = new StringBuilder();
        // Rebuilds "name:masters|..." in row order. A "|" typed into masters becomes "_", so it
        // cannot split an entry on the next load: "a|b" is stored as "a_b". A ":" in masters
        // survives, since load splits only at the first one.
        for (int r = 0; r < m_tableModel.getRowCount(); r++)
            b.append(r == 0 ? "" : "|").append(m_tableModel.getValueAt(r, 0)).append(':').append(String.valueOf(m_tableModel.getValueAt(r, 1)).replace("|", "_"));
        m_model.setParamValue(ParamNames.PSU__PROTECTION__SUBSYSTEMS, b.toString());
        // Listeners get the same string that was just written.
        for (PSSModelListener l : m_listeners) l.paramChanged(ParamNames.PSU__PROTECTION__SUBSYSTEMS, b.toString());
    }

    /** The parameter with its editor (a check box: the parameters of this page are true/false). */
    public PSSGUIParam getParameter(String name)
    {
        // Each editor is created once per name and then reused. The check box's caption is the
        // parameter name itself.
        return m_params.computeIfAbsent(name, n -> new PSSGUIParam(n, new PSSEditorCheckBox(m_model, n, n)));
    }

    public boolean hasSubsystem()
    {
        return m_tableModel.getRowCount() > 0;
    }

    public JTable getTable()
    {
        return m_table;
    }

    public void addTreeListener(PSSXMPUTreeListerer l)
    {
        m_treeListeners.add(l);
    }

    public void addListener(PSSModelListener l)
    {
        m_listeners.add(l);
    }

    /** A component that is disabled where the IP is locked. */
    public void addDisableComponent(JComponent c)
    {
        m_disableComponents.add(c);
    }

    /** Disables the registered components where the IP is locked. */
    public void disableComponent()
    {
        // Each registered component goes through the shared locked-IP helper, together with the
        // dialog that owns the model.
        for (JComponent c : m_disableComponents) XPG_JUtils.disableComponentsForLockedIP(m_model.getParentDialog(), c);
    }

    /** The menu that adds a subsystem (and, unless only adding, removes the selected one). */
    public JPopupMenu createPopup(boolean withRemove, Component owner)
    {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem add = new JMenuItem("Add Subsystem...");
        add.addActionListener(e -> {
            String name = JOptionPane.showInputDialog(owner, "Subsystem name:", "Add Subsystem", JOptionPane.PLAIN_MESSAGE);
            // A cancelled or blank input adds nothing. ":" and "|" in a name become "_" so the
            // stored string keeps its structure, as "a:b" becomes "a_b".
            if (name != null && !name.trim().isEmpty()) addSubsystem(name.trim().replaceAll("[:|]", "_"));
        });
        menu.add(add);
        if (withRemove)
        {
            JMenuItem remove = new JMenuItem("Remove Subsystem");
            // The enabled state is fixed when the menu is built, from the selection at that
            // moment.
            remove.setEnabled(m_table.getSelectedRow() >= 0);
            remove.addActionListener(e -> removeSelectedSubsystem());
            menu.add(remove);
        }
        return menu;
    }

    public void addSubsystem(String name)
    {
        // A new subsystem starts with no masters. A name already in the table is added again as a
        // row of its own.
        m_tableModel.addRow(new Object[] { name, "" });
        treeChanged();
    }

    public void removeSelectedSubsystem()
    {
        int row = m_table.getSelectedRow();
        // With nothing selected there is no change and no notification.
        if (row < 0) return;
        m_tableModel.removeRow(row);
        treeChanged();
    }

    private void treeChanged()
    {
        // Row inserts and removals fire table events for all columns, which the column-1 listener
        // ignores, so store is called here. It runs first, so the tree listeners see the parameter
        // already updated.
        store();
        disableComponent();
        // Iterates over a copy, so a listener that registers another one during notification does
        // not disturb the loop.
        for (PSSXMPUTreeListerer l : new ArrayList<PSSXMPUTreeListerer>(m_treeListeners)) l.treeUpdated();
    }
}
