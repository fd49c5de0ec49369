/*
 * A table for assigning memory signal groups to byte groups and applying the assignment. The
 * constructor records each group's current byte group in m_placed and copies it into m_edited.
 * Table edits change only m_edited, and each edit rechecks for duplicate or too-small byte groups,
 * updating the banner and the ValidityListener. OnOK sends PACKAGE_PIN settings for the groups
 * whose byte group changed, then adopts the edits as the new placement. OnCancel copies m_placed
 * back over the edits.
 */
package ui.dlg.mig;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.data.device.collection.ByteGroupIter;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.ByteGroup;
import ui.data.device.pkge.PackagePin;
import ui.data.signal.Signal;
import ui.data.signal.SignalGroup;
import ui.data.signal.SignalTree;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.StaleAction;
import ui.views.StaleBanner;

/**
 * Table of the memory signal groups of the design and the byte group (byte lane) each is placed
 * in. Edits are kept until OnOK places the group's ports on the byte group's pins.
 */
public class MIGIOPlanningTreePanel extends HPanel {

    /**
     * The empty string marks a group with no byte group. It is stored as a map value instead of
     * null so the equals comparisons work, and it is also the combo box's first choice.
     */
    private static final String UNASSIGNED = "";

    private final Floorplan m_floorPlan;
    private final ValidityListener m_validityListener;
    /**
     * The table rows follow this list's order, and so do the problem messages.
     */
    private final List<SignalGroup> m_groups = new ArrayList<SignalGroup>();
    /** The byte group name of each group as placed, and as edited. */
    private final Map<SignalGroup, String> m_placed = new LinkedHashMap<SignalGroup, String>();
    private final Map<SignalGroup, String> m_edited = new LinkedHashMap<SignalGroup, String>();
    /**
     * Byte groups are keyed by name; the combo box offers the names in bank order.
     */
    private final Map<String, ByteGroup> m_byteGroups = new LinkedHashMap<String, ByteGroup>();
    private final HToolBar m_toolBar;
    private final StaleBanner m_messageBanner = new StaleBanner(false);
    private final AbstractTableModel m_model;

    /**
     * @param groups the groups to plan, null for every memory signal group (interface) of the design
     * @param editable whether the byte groups may be changed
     * @param showBanner whether the message banner tells of invalid assignments
     */
    public MIGIOPlanningTreePanel(Collection<SignalGroup> groups, final boolean editable, boolean showBanner, HResource resource,
                                  Floorplan fp, ValidityListener validityListener) {
        super(new BorderLayout());
        m_floorPlan = fp;
        m_validityListener = validityListener;
        SignalTree signalTree = fp.getNetlist().getSignalTree();
        // Given groups are used as they are; otherwise each interface name that resolves to a
        // signal group is kept. A failing get_interfaces leaves the table empty.
        if (groups != null) {
            m_groups.addAll(groups);
        } else {
            CommandsProcessor proc = CommandsProcessor.sharedInstance();
            for (String name : proc.execDontEchoTclCommand("get_interfaces") == 0 ? Strings.tokenizeString(proc.getResult()) : new ArrayList<String>()) {
                Object group = signalTree.getSignal(name);
                if (group instanceof SignalGroup) {
                    m_groups.add((SignalGroup) group);
                }
            }
        }
        for (SignalGroup group : m_groups) {
            ByteGroup bg = signalTree.getByteGroup(fp, group);
            // A group that the signal tree finds in no byte group starts as UNASSIGNED.
            m_placed.put(group, bg == null ? UNASSIGNED : bg.getName());
        }
        // The edits start equal to the placement, so isModified() is false until a cell changes.
        m_edited.putAll(m_placed);
        JComboBox<String> byteGroupCombo = new JComboBox<String>();
        byteGroupCombo.addItem(UNASSIGNED);
        for (IOBank bank : fp.getDevicePackage().getIOBanks()) {
            for (ByteGroupIter iter = bank.createByteGroupIter(); iter.hasNext();) {
                ByteGroup bg = iter.next();
                m_byteGroups.put(bg.getName(), bg);
                byteGroupCombo.addItem(bg.getName());
            }
        }
        m_model = new AbstractTableModel() {
            @Override
            public int getRowCount() { return m_groups.size(); }
            @Override
            public int getColumnCount() { return 3; }
            @Override
            public String getColumnName(int col) { return new String[] { "Signal Group", "Ports", "Byte Group" }[col]; }
            @Override
            public boolean isCellEditable(int row, int col) { return editable && col == 2; }
            @Override
            public Object getValueAt(int row, int col) {
                SignalGroup group = m_groups.get(row);
                // Column 1 shows the port count. The cast to Object makes the conditional yield
                // the boxed size instead of forcing it into a String.
                return col == 0 ? group.getName() : col == 1 ? (Object) group.size() : m_edited.get(group);
            }
            @Override
            public void setValueAt(Object value, int row, int col) {
                // A null value is stored as UNASSIGNED. Every edit triggers a redraw and a
                // validity check.
                m_edited.put(m_groups.get(row), value == null ? UNASSIGNED : value.toString());
                fireTableCellUpdated(row, col);
                checkValidity();
            }
        };
        JTable table = new JTable(m_model);
        table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(byteGroupCombo));
        add(new HScrollPane(table), BorderLayout.CENTER);
        m_toolBar = new HToolBar("Memory Signal Groups", null, null, HToolBar.VERTICAL);
        m_messageBanner.setVisible(false);
        // The banner starts hidden; checkValidity only updates it when showBanner enabled it here.
        m_messageBanner.setEnabled(showBanner);
    }

    public HToolBar getToolBar() {
        return m_toolBar;
    }

    /** The banner that tells why the assignment is invalid (hidden while it is valid). */
    public StaleBanner getMessageBanner() {
        return m_messageBanner;
    }

    /** Whether an assignment differs from the placement. */
    public boolean isModified() {
        // Map equality compares each group's byte group name and ignores insertion order.
        return !m_edited.equals(m_placed);
    }

    /**
     * The problems of the edited assignment: a byte group taken by two groups, or with fewer pins
     * than the group has ports.
     */
    private List<String> getProblems() {
        List<String> problems = new ArrayList<String>();
        Map<String, SignalGroup> taken = new LinkedHashMap<String, SignalGroup>();
        for (SignalGroup group : m_groups) {
            String bg = m_edited.get(group);
            // Unassigned groups are skipped, so any number of groups may stay unassigned without a
            // problem.
            if (UNASSIGNED.equals(bg)) {
                continue;
            }
            // taken remembers the last group seen on each byte group. If A, B and C all pick X,
            // two messages appear: one for A and B, then one for B and C.
            if (taken.containsKey(bg)) {
                problems.add("Byte group " + bg + " is assigned to both " + taken.get(bg).getName() + " and " + group.getName() + ".");
            }
            taken.put(bg, group);
            // A group with 13 ports on a byte group of 12 pins is reported; one group can get both
            // a duplicate and a size message.
            if (m_byteGroups.get(bg).getPackagePins().size() < group.size()) {
                problems.add("Byte group " + bg + " has too few pins for " + group.getName() + ".");
            }
        }
        return problems;
    }

    private void checkValidity() {
        List<String> problems = getProblems();
        // The listener hears the validity even when the banner is disabled.
        if (m_messageBanner.isEnabled()) {
            ArrayList<StaleAction> actions = new ArrayList<StaleAction>();
            for (String problem : problems) {
                actions.add(new StaleAction(problem, null));
            }
            m_messageBanner.update(actions);
            m_messageBanner.setVisible(!problems.isEmpty());
        }
        if (m_validityListener != null) {
            m_validityListener.validityChanged(problems.isEmpty());
        }
    }

    /** Places the ports of each changed group on the pins of its byte group, in order. */
    public void OnOK() {
        // Nothing is sent when nothing changed or when any problem remains.
        if (!isModified() || !getProblems().isEmpty()) {
            return;
        }
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // All the set_property commands run inside one command group, and the finally block closes
        // the group even if a command throws.
        proc.startCommandGroup();
        try {
            for (SignalGroup group : m_groups) {
                String bg = m_edited.get(group);
                // Groups whose byte group did not change are left alone.
                if (bg.equals(m_placed.get(group))) {
                    continue;
                }
                // A group moved to UNASSIGNED gets an empty pin list, so each of its ports is sent
                // "{}", an empty pin.
                List<PackagePin> pins = UNASSIGNED.equals(bg) ? new ArrayList<PackagePin>() : m_byteGroups.get(bg).getPackagePins();
                List<Signal> ports = group.getSignals();
                for (int i = 0; i < ports.size(); i++) {
                    // Port i goes to pin i. The size check ensures an assigned byte group has
                    // enough pins, so "{}" appears only for unassigned groups.
                    String pin = i < pins.size() ? TclArgs.quote(pins.get(i).getName()) : "{}";
                    proc.execTclCommand("set_property PACKAGE_PIN " + pin + " [get_ports " + TclArgs.quote(ports.get(i).getName()) + "]");
                }
            }
        } finally {
            proc.finishCommandGroup();
        }
        // Reached only when no command threw. The edits become the placement, so isModified()
        // turns false.
        m_placed.clear();
        m_placed.putAll(m_edited);
    }

    /** Drops the edits. */
    public void OnCancel() {
        // Restores every group to its placed byte group and redraws the whole table.
        m_edited.clear();
        m_edited.putAll(m_placed);
        m_model.fireTableDataChanged();
    }
}
