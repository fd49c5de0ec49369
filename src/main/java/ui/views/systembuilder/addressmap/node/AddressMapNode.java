/*
 * Places an address map node as a fixed-size rectangle on a grid: createINode turns the node's row
 * and column into a position, then creates the graph node with the default style and this object
 * as its tag, and labels it.
 */
package ui.views.systembuilder.addressmap.node;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.INode;

import ui.utils.yfiles.data.HYNode;
import ui.utils.yfiles.graph.HDefaultGraph;

/**
 * A node of the address map, placed in its cell of the grid.
 */
public abstract class AddressMapNode extends HYNode
{
    public static final double WIDTH = 220;
    public static final double HEIGHT = 40;
    private static final double COLUMN_GAP = 160;
    private static final double ROW_GAP = 20;

    private final NodeGridData m_gridData;

    protected AddressMapNode(NodeGridData gridData, String label)
    {
        m_gridData = gridData;
        setLabelText(label);
    }

    public NodeGridData getNodeGridData()
    {
        return m_gridData;
    }

    @Override
    public INode createINode(HDefaultGraph graph)
    {
        // Each cell spans a node plus its gap, so column 1, row 2 starts at x = 1 × 380 = 380, y =
        // 2 × 60 = 120.
        RectD layout = new RectD(m_gridData.getColumnIndex() * (WIDTH + COLUMN_GAP), m_gridData.getRowIndex() * (HEIGHT + ROW_GAP), WIDTH, HEIGHT);
        INode node = graph.createNode(layout, graph.getNodeDefaults().getStyle(), this);
        setIObject(node);
        graph.addLabel(node, getLabelText());
        return node;
    }
}
