/*
 * Draws a ProxyBlockModel as a yFiles group node labeled with the block's instance name, or with
 * its module name when the instance name is the empty string. createINode makes the group node and
 * tags it with this object. It then applies a NocInstanceGroupNodeStyle built from the name and
 * the block's error flag, and finally reapplies the layout.
 */
package ui.views.noc.constraints.yFiles.node;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.INode;

import ui.utils.yfiles.data.HYGroupPortNode;
import ui.utils.yfiles.graph.HDefaultGraph;
import ui.views.noc.constraints.yFiles.model.ProxyBlockModel;
import ui.views.noc.constraints.yFiles.style.NocInstanceGroupNodeStyle;

public class NocInstanceGroupNode extends HYGroupPortNode
{
    private final String  m_name;
    private final ProxyBlockModel m_block;

    public NocInstanceGroupNode(ProxyBlockModel block)
    {
        m_block = block;
        // A null block gives an empty name.
        m_name = (block != null)
                ? ("".equals(block.getInstanceName()) ? block.getModuleName() : block.getInstanceName())
                : "";
        setLabelText(m_name);
    }

    @Override
    public INode createINode(HDefaultGraph graph)
    {
        INode node = graph.createGroupNode();
        setIObject(node);
        node.setTag(this);

        setStyle(graph, node);
        setNodeLayout(node, graph);

        return node;
    }

    public void setStyle(HDefaultGraph graph, INode node)
    {
        graph.setStyle(node, new NocInstanceGroupNodeStyle(m_name, m_block.isErrorBlock()));
    }

    private void setNodeLayout(final INode node, final HDefaultGraph graph)
    {
        // Reapplies the node's current bounds as a new rectangle, leaving position and size
        // unchanged.
        graph.setNodeLayout(node, new RectD(node.getLayout().getX(),
                                            node.getLayout().getY(),
                                            node.getLayout().getWidth(),
                                            node.getLayout().getHeight()));
    }

    public String getName()
    {
        return m_name;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
