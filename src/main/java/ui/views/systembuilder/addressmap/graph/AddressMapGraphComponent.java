/*
 * Shows the address-map graph in read-only viewer mode, with edge-first clicking and hovering,
 * per-item tooltips and selection mirrored from the shared selection manager. createInputMode
 * builds the viewer input mode and hands its mouse and navigation parts to the component before
 * tooltips are attached. configDefaultStyles gives edges and node labels their defaults, and the
 * create*Style overrides supply the highlight and selection looks. applySelection maps selected
 * domain objects to graph items through the master graph. getPointHits resolves a point to items
 * with a fixed priority: hit edges first, then the first leaf node, then the deepest group node.
 */
package ui.views.systembuilder.addressmap.graph;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.GraphItemTypes;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.labelmodels.ExteriorLabelModel;
import com.yworks.yfiles.graph.styles.Arrow;
import com.yworks.yfiles.graph.styles.ArrowType;
import com.yworks.yfiles.graph.styles.IEdgeStyle;
import com.yworks.yfiles.graph.styles.INodeStyle;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.utils.IListEnumerable;
import com.yworks.yfiles.view.Pen;
import com.yworks.yfiles.view.input.GraphViewerInputMode;
import com.yworks.yfiles.view.input.ICommand;
import com.yworks.yfiles.view.input.IInputModeContext;
import com.yworks.yfiles.view.input.PopulateMenuEventArgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

import ui.PlanAhead;
import ui.data.PASelectionMgr;
import ui.data.Selectable;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;
import ui.utils.yfiles.data.HYEdge;
import ui.utils.yfiles.data.HYGroupNode;
import ui.utils.yfiles.data.HYNode;
import ui.utils.yfiles.data.HYObject;
import ui.utils.yfiles.utils.HyFilesUtils;
import ui.utils.yfiles.view.HGraphComponent;
import ui.utils.yfiles.view.input.HGraphViewerInputMode;
import ui.views.systembuilder.addressmap.highlight.EdgeHighlightStyle;
import ui.views.systembuilder.addressmap.highlight.NodeHighlightStyle;
import ui.views.systembuilder.addressmap.selection.EdgeSelectionStyle;
import ui.views.systembuilder.addressmap.selection.NodeSelectionStyle;
import ui.views.systembuilder.addrpath.style.HNodeLabelStyle;
import ui.views.systembuilder.graphutils.GraphColor;

public class AddressMapGraphComponent extends HGraphComponent {
    public AddressMapGraphComponent() {
        super(PlanAhead.sharedInstance().getActiveMainWindow());
        // The panel background and the multi-mode foreground are recoloured only when the upgraded
        // look and feel is active; otherwise the inherited colours stay.
        if (HSystem.upgradeLookAndFeel()) {
            setBackground(HColorUtils.getDefaultPanelBackground());
            getMultiModeSupport().setFgColor(HColorUtils.getLabelForeground());
        }
    }

    @Override
    protected void createInputMode() {
        HGraphViewerInputMode inputMode = new HGraphViewerInputMode();
        inputMode.setClickableItems(GraphItemTypes.NODE.or(GraphItemTypes.EDGE));
        // Edges are hit-tested before nodes and labels, so a click on an edge lying over a node
        // picks the edge.
        inputMode.setClickHitTestOrder(new GraphItemTypes[]{
                GraphItemTypes.EDGE,
                GraphItemTypes.NODE,
                GraphItemTypes.LABEL,
        });
        // Only nodes can take keyboard focus here, although the panel that builds this component
        // later sets focusable items to none.
        inputMode.setFocusableItems(GraphItemTypes.NODE);
        inputMode.getItemHoverInputMode().setEnabled(true);
        inputMode.getItemHoverInputMode().setHoverItems(GraphItemTypes.EDGE.or(GraphItemTypes.NODE));
        inputMode.getItemHoverInputMode().setInvalidItemsDiscardingEnabled(false);
        // The component registers itself for popup events, so onPopulateMenu below is called when
        // a context menu is built.
        inputMode.addPopupMenuInputModeListener(this);
        setInputMode(inputMode);
        // The mouse and navigation sub-modes are taken from the same input mode so the component's
        // own handling works on the mode just installed.
        setMouseInputMode(inputMode.getMouseInputMode());
        setNavigationInputMode(inputMode.getNavigationInputMode());

        initializeTooltips(inputMode);
    }

    @Override
    protected void configDefaultStyles(IGraph graph) {
        setEdgeDefaults(graph);
        setLabelDefaults(graph);
    }

    private void setEdgeDefaults(IGraph graph) {
        PolylineEdgeStyle style = new PolylineEdgeStyle();
        Arrow arrow = new Arrow(ArrowType.NONE, GraphColor.INTERFACE_CONNECTION_COLOR);
        style.setTargetArrow(arrow);
        style.setPen(new Pen(GraphColor.INTERFACE_CONNECTION_COLOR));
        graph.getEdgeDefaults().setStyle(style);
    }

    private void setLabelDefaults(IGraph graph) {
        HNodeLabelStyle labelStyle = new HNodeLabelStyle();
        graph.getNodeDefaults().getLabelDefaults().setStyle(labelStyle);
        graph.getNodeDefaults().getLabelDefaults().setLayoutParameter(ExteriorLabelModel.SOUTH);
    }


    @Override
    public void zoomFit() {
        ICommand.FIT_GRAPH_BOUNDS.execute(null, this);
    }


    @Override
    protected IEdgeStyle createEdgeHighlightStyle() {
        return new EdgeHighlightStyle();
    }

    @Override
    protected INodeStyle createNodeHighlightStyle() {
        return new NodeHighlightStyle(getPAHighlight());
    }


    @Override
    protected IEdgeStyle createEdgeSelectionStyle() {
        return new EdgeSelectionStyle();
    }

    @Override
    protected INodeStyle createNodeSelectionStyle() {
        return new NodeSelectionStyle();
    }

    private void initializeTooltips(GraphViewerInputMode graphViewerInputMode) {
        graphViewerInputMode.addQueryItemToolTipListener((sender, args) -> {
            // A tooltip already supplied by an earlier listener is left untouched.
            if (args.isHandled()) {
                return;
            }
            String label = "";
            IModelItem item = args.getItem();
            if (item instanceof INode) {
                if (item.getTag() instanceof HYNode) {
                    label = ((HYNode) item.getTag()).getTooltipMessage();
                }
            } else if (item instanceof IEdge) {
                // Edges are assumed to carry an HYEdge tag; nodes are checked first because their
                // tag may be some other type.
                label = ((HYEdge) item.getTag()).getTooltipMessage();
            } else if (item instanceof ILabel) {
                // Check if IModelItem of label has a tag set which is of String type
                if (item.getTag() != null && item.getTag() instanceof String) {
                    label = (String) item.getTag();
                }
            }

            // An empty text sets no tooltip, but the event is still marked handled below, so later
            // listeners cannot supply one for this item either.
            if (!label.isEmpty()) {
                args.setToolTip(label);
            }
            args.setHandled(true);
        });
    }

    @Override
    public void onPopulateMenu(PopulateMenuEventArgs args) {
        super.onPopulateMenu(args);
    }

    @Override
    public void applySelection(boolean sameViewSelection) {
        PASelectionMgr selection = getPASelection();
        if (selection != null) {
            // Items already selected are not cleared here; the manager's selected objects are only
            // added on top.
            setSelectionFromSelectables(selection.getAllSelectedObjects());
        }

        // Auto-fit runs only when the selection came from another view, so the viewport does not
        // jump while the user clicks inside this graph.
        if (!sameViewSelection) {
            processAutoFitSelection();
        }
    }

    protected void setSelectionFromSelectables(Collection<Selectable> selectables) {
        // Without a mouse input mode there is nothing that can mark items selected, so the call
        // quietly does nothing.
        if (selectables == null || m_graphMouseInputMode == null) {
            return;
        }
        // A set is used because several selectables can map to the same model item, and each item
        // should be selected once.
        Set<IModelItem> visibleItems = new HashSet<IModelItem>();
        for (Selectable selectable : selectables) {
            if (getMasterGraph() != null) {

                ArrayList<IModelItem> itemList = getMasterGraph().getIModelItem(selectable);

                if (!CollectionUtils.isEmpty(itemList)) {
                    for (IModelItem item : itemList) {
                        visibleItems.add(item);
                    }
                }
            }
        }
        visibleItems.forEach((item) -> {
            m_graphMouseInputMode.setSelected(item, true, getInputModeContext());
        });
    }

    @Override
    protected Object getPointHits(PointD point) {
        IInputModeContext inputModeContext = getInputModeContext();
        IGraph graph = inputModeContext.getGraph();

        // The result is always a list and is empty when nothing is hit.
        ArrayList<IModelItem> selIModelItems = new ArrayList();
        if (isEdgeSelectedAllowed()) {
            IListEnumerable<IEdge> edges = graph.getEdges();
            for (IEdge edge : edges) {
                if (HyFilesUtils.isEdgeHit(inputModeContext, point, edge)) {
                    for (Selectable sel : ((HYObject) edge.getTag()).getSelectables()) {
                        // One hit edge can stand for several selectables, and each of them can map
                        // to several model items; all of them are collected.
                        selIModelItems.addAll(getMasterGraph().getIModelItem(sel));
                    }
                }
            }
            // If the hit edges yield no items, the search falls through to nodes instead of
            // returning an empty list.
            if (selIModelItems.size() > 0) {
                return selIModelItems;            // Return the items of all edges hit.
            }
        }

        INode groupNode = null;
        int depth = -1;
        IListEnumerable<INode> nodes = graph.getNodes();
        for (INode node : nodes) {
            if (HyFilesUtils.isNodeHit(inputModeContext, point, node)) {
                if (node.getTag() == null) {
                    continue;                // skip nodes without a tag
                }
                if (node.getTag() instanceof HYGroupNode) { // group nodes are only returned if no leaf node is hit; the deepest one wins.
                    int groupDepth = ((HYGroupNode) node.getTag()).getDepth();
                    // Only a strictly greater depth replaces the candidate, so among groups of
                    // equal depth the first one found wins. For example, a point inside a depth-1
                    // group and its nested depth-2 group, with no leaf under it, returns the
                    // depth-2 group.
                    if (groupDepth > depth) {
                        depth = groupDepth;
                        groupNode = node;
                    }
                } else {
                    // Select the first leaf node hit and return.
                    selIModelItems.add(node);
                    return selIModelItems;
                }
            }
        }
        if (groupNode != null) {
            // Select the group node if no leaf node hit and return.
            selIModelItems.add(groupNode);
            return selIModelItems;
        }
        return selIModelItems;
    }

}
