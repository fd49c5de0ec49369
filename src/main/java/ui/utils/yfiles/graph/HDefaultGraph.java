package ui.utils.yfiles.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.DefaultGraph;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.labelmodels.ILabelModelParameter;
import com.yworks.yfiles.graph.styles.ILabelStyle;

import ui.data.Selectable;
import ui.utils.yfiles.data.GraphSelectable;
import ui.utils.yfiles.data.HYEdge;
import ui.utils.yfiles.data.HYGroupNode;
import ui.utils.yfiles.data.HYNode;
import ui.utils.yfiles.data.HYObject;
import ui.utils.yfiles.data.HYPort;
import ui.utils.yfiles.utils.HyFilesUtils;

/**
 * The graph of a graph view: a default graph that makes its items from the program's objects
 * (HYNode, HYPort, HYEdge, GraphSelectable) and knows which graph items show each selectable, so a
 * selection made elsewhere can be shown in the graph.
 */
public class HDefaultGraph extends DefaultGraph {

    /** The graph items of each selectable, in the order made. */
    private final Map<Selectable, List<IModelItem>> m_selectableItems = new HashMap<>();

    /**
     * Makes (or, when made before, keeps) the graph node of the object, and puts the graph nodes
     * of a group's children into its group node.
     */
    public INode createNode(HYNode hyNode) {
        INode node = hyNode.getINode();
        if (node == null || !contains(node)) {
            node = hyNode.createINode(this);
            register(hyNode, node);
        }
        if (hyNode instanceof HYGroupNode) {
            for (HYNode child : ((HYGroupNode) hyNode).getChildren()) {
                INode childNode = child.getINode();
                if (childNode != null && contains(childNode) && childNode != node) {
                    setParent(childNode, node);
                }
            }
        }
        return node;
    }

    /**
     * Makes the node of a selectable with its top left corner at the location, its size and a
     * shape style of its shape and colour (the pen of the node defaults), tagged with it.
     */
    public INode createNode(GraphSelectable selectable, PointD location) {
        RectD layout = new RectD(location.getX(), location.getY(), selectable.getWidth(), selectable.getHeight());
        INode node = createNode(layout, HyFilesUtils.createNodeStyle(selectable, getNodeDefaults().getStyle()), selectable);
        addItem(selectable, node);
        return node;
    }

    /** Makes the graph port of the object on its owner's graph node. */
    public IPort createPort(HYPort hyPort) {
        hyPort.createIPort(this);
        IPort port = hyPort.getIPort();
        if (port != null) {
            register(hyPort, port);
        }
        return port;
    }

    /** Makes the graph edge of the object between the two ports, tagged with it. */
    public IEdge createEdge(HYEdge hyEdge, IPort source, IPort target) {
        IEdge edge = createEdge(source, target);
        edge.setTag(hyEdge);
        hyEdge.setIObject(edge);
        register(hyEdge, edge);
        return edge;
    }

    /**
     * Adds a label of the style at the place given by the parameter; a tooltip label carries its
     * text as its tag (the graph views show a label's String tag as its tooltip).
     */
    public ILabel addLabel(INode node, String text, ILabelModelParameter param, ILabelStyle style, boolean isTooltip) {
        ILabel label = addLabel(node, text, param, style);
        if (isTooltip) {
            label.setTag(text);
        }
        return label;
    }

    /** The graph items that show the selectable (none when it isn't shown). */
    public ArrayList<IModelItem> getIModelItem(Selectable selectable) {
        ArrayList<IModelItem> items = new ArrayList<>();
        List<IModelItem> known = m_selectableItems.get(selectable);
        if (known != null) {
            for (IModelItem item : known) {
                if (contains(item)) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** The node made for the selectable, null when it has none. */
    public INode getNode(GraphSelectable selectable) {
        for (IModelItem item : getIModelItem(selectable)) {
            if (item instanceof INode) {
                return (INode) item;
            }
        }
        return null;
    }

    private void register(HYObject object, IModelItem item) {
        for (Selectable s : object.getSelectables()) {
            addItem(s, item);
        }
    }

    private void addItem(Selectable selectable, IModelItem item) {
        List<IModelItem> items = m_selectableItems.computeIfAbsent(selectable, k -> new ArrayList<>());
        if (!items.contains(item)) {
            items.add(item);
        }
    }
}
