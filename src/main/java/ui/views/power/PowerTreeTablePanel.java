package ui.views.power;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import com.jidesoft.grid.ExpandableRow;

import ui.data.Netlist;
import ui.data.Selectable;
import ui.data.netlist.Cellview;
import ui.data.power.PowerEstimation;
import ui.dlg.common.PASelectableTreeTablePanel;
import ui.frmwork.resource.HResource;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.ProjectTab;

/**
 * Base of the tree tables of a power estimate for one kind of power (m_prop). The subclass makes
 * the model and the rows of a level; a row's children are built when it is first expanded, in
 * place of the dummy row that marks it expandable.
 */
public abstract class PowerTreeTablePanel extends PASelectableTreeTablePanel
{
    protected PowerEstimation m_estimate;
    protected int m_prop;
    protected int m_dummyCount;
    private HToolBar m_toolBar;
    private final HLabel m_bottomLabel = new HLabel("");

    public PowerTreeTablePanel(ProjectTab projTab, PowerEstimation estimate, int prop, HResource resource)
    {
        super(projTab, false, resource);
        m_estimate = estimate;
        m_prop = prop;
    }

    /** Builds the model and the first level of rows; with showToolBar, the toolbar above. */
    protected void init(boolean showToolBar)
    {
        if (showToolBar)
        {
            m_toolBar = new HToolBar(m_estimate.getPowerTypeName(m_prop));
            buildToolBar();
            add(m_toolBar, BorderLayout.NORTH);
        }
        createModel();
        if (m_estimate.getPowerTypeValidator().isBlockNotPartOfNetlist(m_prop))
        {
            createOneLevel(null, null);
        }
        else
        {
            // netlist kinds hang under the design's top cell
            Netlist netlist = m_projTab.getNetlist();
            Cellview top = netlist == null ? null : new Cellview(netlist.getTopViewAH().getCPtr());
            TopRow root = new TopRow(top);
            addRow(null, root, false);
            createOneLevel(top, root);
            m_treeTableModel.expandRow(root, true);
        }
        installCellRenderers();
        if (showBottomArea()) add(m_bottomLabel, BorderLayout.SOUTH);
    }

    protected void buildToolBar()
    {
    }

    protected boolean showBottomArea()
    {
        return false;
    }

    protected void setBottomAreaText(String text)
    {
        m_bottomLabel.setText(text);
    }

    protected void installCellRenderers()
    {
    }

    protected abstract void createModel();

    /** Adds the rows of the children of obj under parent (the top level for null); true if any. */
    protected abstract boolean createOneLevel(Object obj, PowerTreeRow parent);

    /** Adds a dummy child under parent where obj has children; true if added. */
    protected abstract boolean createDummyRow(Object obj, PowerTreeRow parent);

    /** Adds the row; with mapObject, its design object selects it. */
    protected void addRow(PowerTreeRow parent, PowerTreeRow node, boolean mapObject)
    {
        node.m_expander = this::expandNode;
        addRow((HTreeTableRow) parent, node);
        if (mapObject && node.getSelectable() != null) m_objectMap.put(node.getSelectable(), node);
    }

    /** Replaces the dummy children of the row by its real children. */
    private void expandNode(PowerTreeRow row)
    {
        if (row.getChildrenCount() == 0 || !(row.getChildAt(0) instanceof DummyPowerTreeRow)) return;
        for (int i = row.getChildrenCount() - 1; i >= 0; i--)
        {
            if (row.getChildAt(i) instanceof DummyPowerTreeRow)
            {
                row.removeChild(row.getChildAt(i));
                m_dummyCount--;
            }
        }
        createOneLevel(row.getItem(), row);
    }

    /** Orders the rows of a level by power, highest first. */
    protected Comparator<PowerTreeRow> getNodeComparator()
    {
        return (a, b) -> Float.compare(b.getPower(), a.getPower());
    }

    @Override
    public Selectable getObject(int actualRow)
    {
        if (m_treeTableModel == null || actualRow < 0 || actualRow >= m_treeTableModel.getRowCount()) return null;
        Object row = m_treeTableModel.getRowAt(actualRow);
        return row instanceof HTreeTableRow ? ((HTreeTableRow) row).getSelectable() : null;
    }

    /** The row of the design object, or null. */
    protected ExpandableRow getRow(Selectable object)
    {
        Object row = m_objectMap.get(object);
        return row instanceof ExpandableRow ? (ExpandableRow) row : null;
    }

    /** Called on a click on the table; the subclass acts on the selection. */
    protected void singleClick()
    {
    }

    @Override
    protected void tableSelectionChanged()
    {
        super.tableSelectionChanged();
        singleClick();
    }

    /** The row of the design's top cell, with the estimate's power of the kind. */
    private class TopRow extends PowerTreeRow
    {
        private final Cellview m_top;

        TopRow(Cellview top)
        {
            super(m_treeTableModel, null, PowerTreeTablePanel.this.m_estimate.getNetlistPower(m_prop), PowerTreeTablePanel.this.m_estimate);
            m_top = top;
        }

        @Override
        public Object getItem()
        {
            return m_top;
        }

        @Override
        public String toString()
        {
            return m_top == null ? m_estimate.getPowerTypeName(m_prop) : m_top.getName();
        }
    }

    /** Shows numbers right aligned. */
    public static class RightAlignedRenderer extends DefaultTableCellRenderer
    {
        public RightAlignedRenderer(PowerTreeTablePanel panel)
        {
            setHorizontalAlignment(SwingConstants.RIGHT);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setOpaque(isSelected);
            return this;
        }
    }
}
