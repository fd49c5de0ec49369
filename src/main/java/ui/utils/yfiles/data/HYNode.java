package ui.utils.yfiles.data;

import com.yworks.yfiles.graph.INode;

import ui.utils.Strings;
import ui.utils.yfiles.graph.HDefaultGraph;

/**
 * The program's side of a graph node. {@link HDefaultGraph#createNode(HYNode)} has it make its
 * node with {@link #createINode(HDefaultGraph)}.
 */
public class HYNode extends HYObject {

    /** Makes the graph node of this object: a plain node tagged with it, labelled with its text. */
    public INode createINode(HDefaultGraph graph) {
        INode node = graph.createNode();
        setIObject(node);
        node.setTag(this);
        if (Strings.isValid(getLabelText())) {
            graph.addLabel(node, getLabelText());
        }
        return node;
    }

    /** The graph node made for this object, null before the graph made one. */
    public INode getINode() {
        return getIObject() instanceof INode ? (INode) getIObject() : null;
    }
}
