/*
 * Lists each address network of the tab's system as a tree-table row, with its segments as child
 * rows. Every segment is classified into a PathKind, and only kinds whose user preference is on
 * get a row. reloadRowPreferences rebuilds all rows and counts the segments of each kind, hidden
 * ones included, into a fresh NetworkPathCount. It then expands all rows or restores the saved
 * expansion, and calls refreshToolbar. Editing a segment's offset or range hands the new text to
 * AddressGroupPathUtils for every segment in its address group. disableTable and enableTable
 * bracket engine changes, and the search helpers save and restore the filter text.
 */
package ui.views.systembuilder;

import java.util.ArrayList;
import java.util.List;

import ui.data.Selectable;
import ui.data.systembuilder.RSBAddrNetwork;
import ui.data.systembuilder.RSBAddrSegment;
import ui.data.systembuilder.RSBBaseInterface;
import ui.data.systembuilder.RSBSystem;
import ui.dlg.common.selectablepanel.SelectableTreeTablePanel;
import ui.frmwork.UserPreferences;
import ui.resource.PAResourceAtoD;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;
import ui.views.systembuilder.grouppaths.AddressEditorActionType;
import ui.views.systembuilder.grouppaths.AddressGroupPathUtils;

/**
 * The address networks of a block design with their segments (paths), one row a segment under its
 * network, filtered by the path kinds the user chose to show (preferences
 * RSB_ADDRESS_EDITOR_SHOW_*_PATHS).
 */
public class AddressNetworkTreeTablePanel extends SelectableTreeTablePanel
{
    /**
     * Column order matters: SegmentRow.getRowValueAt and isCellEditable treat indices 2 and 3 as
     * offset and range.
     */
    private static final String[] COLUMNS = { "Name", "Slave Interface", "Offset Address", "Range", "State" };

    /** The kinds of path, each with the preference that shows it. */
    private enum PathKind
    {
        ASSIGNED("Assigned", "RSB_ADDRESS_EDITOR_SHOW_ASSIGNED_PATHS", true),
        UNASSIGNED("Unassigned", "RSB_ADDRESS_EDITOR_SHOW_UNASSIGNED_PATHS", true),
        EXCLUDED("Excluded", "RSB_ADDRESS_EDITOR_SHOW_EXCLUDED_PATHS", true),
        /**
         * Internal paths are the only kind hidden until the user turns their preference on.
         */
        INTERNAL("Advanced", "RSB_ADDRESS_EDITOR_SHOW_INTERNAL_PATHS", false),
        UNCONNECTED("Incomplete", "RSB_ADDRESS_EDITOR_SHOW_UNCONNECTED_PATHS", true);

        final String m_caption;
        final String m_preference;
        final boolean m_shownByDefault;

        PathKind(String caption, String preference, boolean shownByDefault)
        {
            m_caption = caption;
            m_preference = preference;
            m_shownByDefault = shownByDefault;
        }

        /**
         * The tests run in this order, so an internal segment counts as INTERNAL even when it is
         * also excluded or has no slave.
         */
        static PathKind of(RSBAddrSegment segment)
        {
            if (segment.isInternal()) return INTERNAL;
            if (segment.isExcluded()) return EXCLUDED;
            if (segment.getSlaveInterface() == null) return UNCONNECTED;
            // A connected segment counts as assigned when it has a non-zero offset or a non-empty
            // range; offset 0 with an empty range is unassigned.
            return segment.getOffset() != 0 || !segment.getRange().isEmpty() ? ASSIGNED : UNASSIGNED;
        }

        boolean isShown()
        {
            // The preference is read on each call, so a reload picks up a changed setting.
            return UserPreferences.sharedInstance().getPreference(m_preference, m_shownByDefault);
        }
    }

    /** The number of paths of each kind in the networks. */
    public static class NetworkPathCount
    {
        /**
         * Indexed by PathKind ordinal, one slot per kind.
         */
        private final int[] m_counts = new int[PathKind.values().length];

        public int getAssignedPaths() { return m_counts[PathKind.ASSIGNED.ordinal()]; }
        public int getUnassignedPaths() { return m_counts[PathKind.UNASSIGNED.ordinal()]; }
        public int getExcludedPaths() { return m_counts[PathKind.EXCLUDED.ordinal()]; }
        public int getInternalPaths() { return m_counts[PathKind.INTERNAL.ordinal()]; }
        public int getUnconnectedPaths() { return m_counts[PathKind.UNCONNECTED.ordinal()]; }
    }

    private class NetworkRow extends HTreeTableRow
    {
        private final RSBAddrNetwork m_network;

        NetworkRow(RSBAddrNetwork network)
        {
            // Rows are tied to the panel's current tree-table model, so the model has to be set
            // before any row is built.
            super(m_treeTableModel);
            m_network = network;
        }

        @Override
        public Object getRowValueAt(int col)
        {
            // Only the name column has text for a network row.
            return col == 0 ? "Network " + m_network.getNetworkId() : "";
        }

        @Override
        public String toString()
        {
            return m_network.getNetworkId();
        }
    }

    private class SegmentRow extends HTreeTableRow
    {
        private final RSBAddrSegment m_segment;
        private final PathKind m_kind;

        SegmentRow(RSBAddrSegment segment, PathKind kind)
        {
            super(m_treeTableModel);
            m_segment = segment;
            m_kind = kind;
        }

        @Override
        public Object getRowValueAt(int col)
        {
            RSBBaseInterface slave;
            switch (col)
            {
                case 0: return m_segment.getName();
                case 1: return (slave = m_segment.getSlaveInterface()) == null ? "" : slave.getName();
                // Only assigned segments show an offset, in upper-case hex: 4096 reads 0x1000.
                case 2: return m_kind == PathKind.ASSIGNED ? String.format("0x%X", m_segment.getOffset()) : "";
                case 3: return m_segment.getRange();
                default: return m_kind.m_caption;
            }
        }

        /** The offset and the range are edited in place, for the segment's whole group where groups are shown. */
        @Override
        public boolean isCellEditable(int col)
        {
            // Offset Address and Range are the only editable columns; setValueAt applies the edit
            // to the segments.
            return col == 2 || col == 3;
        }

        @Override
        public void setValueAt(Object value, int col)
        {
            // When no group segments are found, only this row's segment is changed.
            List<RSBAddrSegment> segments = AddressGroupPathUtils.getAddrSegmentsForGroupPaths(m_systemTab.getSystem(), m_segment.getAddressPath());
            // The value is passed on as text; column 2 sets the offset, and the other editable
            // column sets the range.
            AddressGroupPathUtils.executeLongTask(m_systemTab.getProject(), m_systemTab.getSystem(), segments.isEmpty() ? List.of(m_segment) : segments,
                String.valueOf(value), col == 2 ? AddressEditorActionType.SET_OFFSET : AddressEditorActionType.SET_RANGE);
        }

        @Override
        public Selectable getSelectable()
        {
            // Selecting a segment row selects its slave interface, which is null for an
            // unconnected segment.
            return m_segment.getSlaveInterface();
        }

        @Override
        public String toString()
        {
            return m_segment.getName();
        }
    }

    private class Model extends HTreeTableModel<HTreeTableRow>
    {
        @Override
        public int getColumnCount()
        {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column)
        {
            return COLUMNS[column];
        }
    }

    private final SystemTab m_systemTab;
    /**
     * Replaced, not updated, on each reload, so a caller holding an earlier instance keeps the old
     * counts.
     */
    private NetworkPathCount m_pathCount = new NetworkPathCount();
    private boolean m_autoExpand;
    private String m_savedSearchText;

    public AddressNetworkTreeTablePanel(SystemTab systemTab)
    {
        super(systemTab.getMainWindow(), PAResourceAtoD.AddressEditor_EXPAND_ALL);
        m_systemTab = systemTab;
        setModel(new Model());
        // Runs after the model is set and m_systemTab is assigned, since building rows needs both.
        reloadRowPreferences();
    }

    private List<RSBAddrNetwork> getNetworks()
    {
        RSBSystem system = m_systemTab.getSystem();
        // Without a system the table gets no rows.
        return system != null ? system.getAddrNetworkMgr().getAddrNetworks(false) : new ArrayList<RSBAddrNetwork>();
    }

    /** Rebuilds the rows: every network with its paths of the kinds shown. */
    @SuppressWarnings("unchecked")
    public void reloadRowPreferences()
    {
        // Old rows are dropped first, so a reload never duplicates networks.
        clearTable();
        NetworkPathCount count = new NetworkPathCount();
        for (RSBAddrNetwork network : getNetworks())
        {
            NetworkRow networkRow = new NetworkRow(network);
            for (RSBAddrSegment segment : network.getSegments())
            {
                PathKind kind = PathKind.of(segment);
                // Counting happens before the visibility test, so hidden paths still add to the
                // totals.
                count.m_counts[kind.ordinal()]++;
                if (kind.isShown())
                    networkRow.addChild(new SegmentRow(segment, kind));
            }
            // A network row is added even when all of its segments are hidden.
            addRow(null, networkRow);
        }
        // Published only after the loop, so the getters switch to the new totals all at once.
        m_pathCount = count;
        if (m_autoExpand)
            expandAll();
        else
            restoreExpandedState();
        // The toolbar follows the panel's enabled state, so a reload while the table is disabled
        // keeps it off.
        refreshToolbar(isEnabled());
    }

    /** Called after the rows changed, so the owner's toolbar can follow (counts, enabled state). */
    protected void refreshToolbar(boolean isEnable)
    {
    }

    public NetworkPathCount getNetworkPathCount()
    {
        return m_pathCount;
    }

    /** Slaves are unmapped where a path to them has no address assigned. */
    public boolean hasUnmappedSlaves()
    {
        return getUnmappedSlavesCount() > 0;
    }

    public int getUnmappedSlavesCount()
    {
        // This counts unassigned paths, not distinct slaves: two unassigned paths to one slave
        // give 2.
        return m_pathCount.getUnassignedPaths();
    }

    public void saveSearchText()
    {
        // Null when there is no filter field; restoreSearch then leaves the text alone.
        m_savedSearchText = getFilterField() != null ? getFilterField().getSearchingText() : null;
    }

    public void clearSearch()
    {
        if (getFilterField() != null)
            getFilterField().setSearchingText("");
    }

    public void restoreSearch()
    {
        if (getFilterField() != null && m_savedSearchText != null)
            getFilterField().setSearchingText(m_savedSearchText);
    }

    /** Remembers which rows are open, for the next reload. */
    @Override
    public void saveExpandedState()
    {
        super.saveExpandedState();
    }

    public void clearSavedExpansion()
    {
        if (m_treeTableModel != null)
            m_treeTableModel.clearSavedExpansion();
    }

    /** With auto-expand on, every reload opens all rows. */
    public void setAutoExpand(boolean autoExpand)
    {
        m_autoExpand = autoExpand;
        // Turning auto-expand off leaves the current expansion as it is.
        if (autoExpand)
            expandAll();
    }

    /** Greys the table out while the engine changes the networks. */
    public void disableTable()
    {
        setEnabled(false);
        getTreeTable().setEnabled(false);
        refreshToolbar(false);
    }

    /** Enables the table again, reloading its rows where the networks or assignments changed. */
    public void enableTable(boolean reloadNetworks, boolean reloadAssigns)
    {
        setEnabled(true);
        getTreeTable().setEnabled(true);
        // reloadRowPreferences already refreshes the toolbar, so only the branch without a reload
        // calls it directly.
        if (reloadNetworks || reloadAssigns)
            reloadRowPreferences();
        else
            refreshToolbar(true);
    }
}
