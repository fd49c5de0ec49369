package ui.utils.yfiles.data;

import java.util.ArrayList;
import java.util.List;

import com.yworks.yfiles.graph.INode;

import ui.utils.Strings;
import ui.utils.yfiles.graph.HDefaultGraph;

/**
 * A node that holds other nodes; its graph node is a group node that the children's graph nodes
 * are put into.
 */
public class HYGroupNode extends HYNode {

    private final List<HYNode> m_children = new ArrayList<>();

    /** Adds a child (once) and makes this its parent. */
    public void addChild(HYNode child) {
        if (child != null && !m_children.contains(child)) {
            m_children.add(child);
            child.setParent(this);
        }
    }

    public List<HYNode> getChildren() {
        return m_children;
    }

    /** 0 for a group without a parent group, one more for each group above. */
    public int getDepth() {
        int depth = 0;
        for (HYObject p = getParent(); p != null; p = p.getParent()) {
            depth++;
        }
        return depth;
    }

    @Override
    public INode createINode(HDefaultGraph graph) {
        INode node = graph.createGroupNode();
        setIObject(node);
        node.setTag(this);
        if (Strings.isValid(getLabelText())) {
            graph.addLabel(node, getLabelText());
        }
        return node;
    }
}
