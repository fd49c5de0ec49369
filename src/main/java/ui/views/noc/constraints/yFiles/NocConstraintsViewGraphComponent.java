/*
 * Sets up a yFiles graph view for NoC constraints on top of HGraphComponent. configDefaultStyles
 * installs edge and label styles and enables edge and port selection. createInputMode builds a
 * viewer input mode with click selection, hover and tooltips, and the create*Style overrides
 * supply the highlight and selection looks. applySelection copies the shared selection manager
 * onto the graph by mapping each Selectable to its model items in the master graph. getPointHits
 * turns a world point into items with precedence edges, then ports, then nodes, where a plain node
 * beats group nodes and the deepest group node is kept otherwise.
 */
package ui.views.noc.constraints.yFiles;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.GraphItemTypes;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.labelmodels.ExteriorLabelModel;
import com.yworks.yfiles.graph.styles.Arrow;
import com.yworks.yfiles.graph.styles.ArrowType;
import com.yworks.yfiles.graph.styles.IEdgeStyle;
import com.yworks.yfiles.graph.styles.INodeStyle;
import com.yworks.yfiles.graph.styles.IPortStyle;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.utils.IListEnumerable;
import com.yworks.yfiles.view.Pen;
import com.yworks.yfiles.view.input.GraphViewerInputMode;
import com.yworks.yfiles.view.input.ICommand;
import com.yworks.yfiles.view.input.IInputModeContext;
import com.yworks.yfiles.view.input.QueryItemToolTipEventArgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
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
import ui.utils.yfiles.data.HYPort;
import ui.utils.yfiles.utils.HyFilesUtils;
import ui.utils.yfiles.view.HGraphComponent;
import ui.utils.yfiles.view.input.HGraphViewerInputMode;
import ui.views.noc.constraints.yFiles.highlight.NocEdgeHighlightStyle;
import ui.views.noc.constraints.yFiles.highlight.NocNodeHighlightStyle;
import ui.views.noc.constraints.yFiles.selection.NocEdgeSelectionStyle;
import ui.views.noc.constraints.yFiles.selection.NocNodeSelectionStyle;
import ui.views.noc.constraints.yFiles.selection.NocPortSelectionStyle;
import ui.views.systembuilder.addrpath.style.HNodeLabelStyle;
import ui.views.systembuilder.graphutils.GraphColor;

/**
 * Custom graph component for the NoC Constraints view, 
 * it is based on the {@link HGraphComponent} component.
 *
 */
public class NocConstraintsViewGraphComponent extends HGraphComponent {
	/**
	 * Default constructor.
	 */
    public NocConstraintsViewGraphComponent() {
        super(PlanAhead.sharedInstance().getActiveMainWindow());
        // Colors are overridden only when the upgraded look and feel is active; otherwise the
        // inherited defaults stay.
        if(HSystem.upgradeLookAndFeel()) {
            setBackground(HColorUtils.getDefaultPanelBackground());//Sets background "Panel.background" color upgraded for this graph component
            getMultiModeSupport().setFgColor(HColorUtils.getLabelForeground());
        }
    }

	@Override
    protected void configDefaultStyles(IGraph graph) {
        setEdgeDefaults(graph);
        setLabelDefaults(graph);
		// getPointHits checks isEdgeSelectedAllowed and isPortSelectionAllowed before its edge and
		// port passes, so these flags matter for point hits.
		setAllowEdgeSelected(true);
		setAllowPortSelection(true);
    }

    @Override
    protected void createInputMode() {
        HGraphViewerInputMode inputMode = new HGraphViewerInputMode();
    	// Only edges and nodes are click-selectable here; ports and labels are not, even though
    	// port selection is allowed for point hits.
    	inputMode.setClickSelectableItems(GraphItemTypes.EDGE.or(GraphItemTypes.NODE));
    	inputMode.setClickableItems(GraphItemTypes.NODE.or(GraphItemTypes.EDGE));
    	// Edges are tested before nodes, so an edge crossing a node is picked first, the same
    	// order getPointHits uses.
    	inputMode.setClickHitTestOrder(new GraphItemTypes[]{GraphItemTypes.EDGE, GraphItemTypes.NODE, GraphItemTypes.LABEL});
        inputMode.setFocusableItems(GraphItemTypes.NONE);// Disable focus for items
		inputMode.getItemHoverInputMode().setEnabled(true);// Enable Mouse HOVERS over graph
		inputMode.getItemHoverInputMode().setHoverItems(GraphItemTypes.EDGE.or(GraphItemTypes.NODE));
		inputMode.getItemHoverInputMode().setInvalidItemsDiscardingEnabled(false);
		// Add Popups:
		inputMode.addPopupMenuInputModeListener(this);
        // The mouse and navigation sub-modes are handed to the base component separately from the
        // top-level mode.
        setInputMode(inputMode);
        setMouseInputMode(inputMode.getMouseInputMode());
        setNavigationInputMode(inputMode.getNavigationInputMode());
		//Add Tooltips functionality:
		initializeTooltips(inputMode);
	}

    private void setEdgeDefaults(IGraph graph) {
        PolylineEdgeStyle defaultEdgeStyle = new PolylineEdgeStyle();
        // Arrow and pen share NOC_CONNECTION_COLOR so the arrowhead matches the line.
        Arrow targetArrow = new Arrow(ArrowType.TRIANGLE, GraphColor.NOC_CONNECTION_COLOR);
        // Crops the target end of the edge path by 2.0 to make room for the triangle.
        targetArrow.setCropLength(2.0);
        defaultEdgeStyle.setTargetArrow(targetArrow);
        defaultEdgeStyle.setPen(new Pen(GraphColor.NOC_CONNECTION_COLOR));
        graph.getEdgeDefaults().setStyle(defaultEdgeStyle);
    }

    private void setLabelDefaults(IGraph graph) {
    	HNodeLabelStyle nodeLabelStyle = new HNodeLabelStyle();
		graph.getNodeDefaults().getLabelDefaults().setStyle(nodeLabelStyle);
		// New node labels are placed outside the node, below it.
		graph.getNodeDefaults().getLabelDefaults().setLayoutParameter(ExteriorLabelModel.SOUTH);
	}

	@Override
	protected IEdgeStyle createEdgeHighlightStyle() {
		return  new NocEdgeHighlightStyle();
	}

	@Override
	protected INodeStyle createNodeHighlightStyle() {
		// Unlike the other style factories, the node highlight needs the component's PAHighlight.
		return new NocNodeHighlightStyle(getPAHighlight());
	}

	@Override
	protected IEdgeStyle createEdgeSelectionStyle() {
		return new NocEdgeSelectionStyle();
	}

	@Override
	protected INodeStyle createNodeSelectionStyle() {
		return new NocNodeSelectionStyle();
	}

	@Override
	protected IPortStyle createPortSelectionStyle() {
		return new NocPortSelectionStyle();
	}

	@Override
	public void applySelection(boolean sameViewSelection) {
		PASelectionMgr selection = getPASelection();
		if(selection != null) {
			// Items are only set selected here; nothing is deselected.
			setSelectionFromSelectables(selection.getAllSelectedObjects());
		}
		// Auto-fit runs only when the selection came from another view, so selecting inside this
		// view does not move the viewport.
		if(!sameViewSelection) {
			processAutoFitSelection();
		}			
	}

	protected void setSelectionFromSelectables(Collection<Selectable> selectables) {
		// Nothing happens until the mouse input mode exists.
		if (selectables == null || m_graphMouseInputMode == null) {
			return;
		}
		// The set drops duplicates when several selectables map to the same model item.
		Set<IModelItem> visibleItems = new HashSet<>();
		for(Selectable selectable : selectables) {
			// With no master graph every selectable is skipped and nothing is selected.
			if(getMasterGraph() != null) {
				ArrayList<IModelItem> itemList = getMasterGraph().getIModelItem(selectable);
				if(!CollectionUtils.isEmpty(itemList)) {
					visibleItems.addAll(itemList);
				}
			}
		}
		visibleItems.forEach(item -> m_graphMouseInputMode.setSelected(item, true, getInputModeContext()));
	}

	/**
	 * Get selectable Edges, Nodes or Ports based on the hits on specific point
	 * @param point world coordinates
	 * 
	 * @return Collection of IModelItems (INode, IEdge or IPort objects)
	 */
	@Override
	protected Object getPointHits(PointD point) {
    	IInputModeContext inputModeContext = getInputModeContext();
    	IGraph graph = inputModeContext.getGraph();
    	ArrayList<IModelItem> selIModelItems = new ArrayList<>();
		//HIGHLIGHT EDGES:
    	if(isEdgeSelectedAllowed()) {
			IListEnumerable<IEdge> edges = graph.getEdges();
			for (IEdge g : edges) {
				if (HyFilesUtils.isEdgeHit(inputModeContext, point, g)) {
					// Each edge tag must be an HYObject; an untagged edge throws
					// NullPointerException here. Every hit edge expands to all model items of all
					// its selectables, so one point can return several items.
					for(Selectable sel : ((HYObject) Objects.requireNonNull(g.getTag())).getSelectables()) {
						selIModelItems.addAll(getMasterGraph().getIModelItem(sel));
					}
				}
			}
			// Any edge hit ends the search, so ports and nodes under the same point are ignored.
			if(!selIModelItems.isEmpty()) {
				return selIModelItems;
			}
		}
		//HIGHLIGHT PORTS:
		if(isPortSelectionAllowed()){
			IListEnumerable<IPort> ports = graph.getPorts();
			for (IPort port : ports) {
				// Ports whose tag is not an HYPort are skipped before hit testing.
				if(port.getTag() instanceof HYPort && HyFilesUtils.isPortHit(inputModeContext, point, port)) {
					for (Selectable sel : ((HYObject) Objects.requireNonNull(port.getTag())).getSelectables()) {
						selIModelItems.addAll(getMasterGraph().getIModelItem(sel));
					}
				}
			}
			// Port hits likewise end the search before nodes are checked.
			if(!selIModelItems.isEmpty()) {
				return selIModelItems;
			}
		}
		//HIGHLIGHT NODES:
		INode groupNode = null;
		// Starting at -1 lets the first hit group node with depth 0 or more be taken.
		int depth = -1;
		IListEnumerable<INode> nodes = graph.getNodes();
		for (INode n : nodes) {
			// Untagged nodes are never returned.
			if (HyFilesUtils.isNodeHit(inputModeContext, point, n) && n.getTag() != null) {
				if(n.getTag() instanceof HYGroupNode) { // keep the deepest hit group node
					// With strict comparison, a group at depth 1 is replaced by a nested group at
					// depth 2, while an equal depth keeps the group found first.
					int d =((HYGroupNode)n.getTag()).getDepth();
					if(d > depth) {
						depth = d;
						groupNode = n;
					}
				}
				else {
					// A hit non-group node returns at once and wins over any group node found
					// earlier.
					selIModelItems.add(n);
					return selIModelItems;
				}
			}
		}
		if(groupNode != null) {
			selIModelItems.add(groupNode);
			return selIModelItems;
		}
		// An empty list, not null, means nothing was hit.
		return selIModelItems;
    }

	private void initializeTooltips(GraphViewerInputMode graphViewerInputMode) {
		graphViewerInputMode.addQueryItemToolTipListener((source, eventArgs) -> {
			QueryItemToolTipEventArgs args = (QueryItemToolTipEventArgs) (Object) eventArgs;
			// Another listener may already have supplied a tooltip; leave it unchanged.
			if (args.isHandled()) {
				return;
			}
			IModelItem item = (IModelItem)args.getItem();
			if (item == null) {
				//No item was found at the mouse position.
				return;
			}
			String tooltip = getTooltipForItem(item);
			// An empty text leaves the event unhandled, so no tooltip is shown.
			if (!tooltip.isEmpty()) {
				//Set the tooltip text and mark it as handled.
				args.setToolTip(tooltip);
				args.setHandled(true);
			}
		});
	}

	/**
	 * Nodes, edges and ports use their HY tag's message only when the tag has the matching type;
	 * labels use their own text, and anything else yields an empty string.
	 */
	private String getTooltipForItem(IModelItem item) {
		if (item instanceof INode && item.getTag() instanceof HYNode) {
			return ((HYNode)item.getTag()).getTooltipMessage();
		} else if (item instanceof IEdge && item.getTag() instanceof HYEdge) {
			return ((HYEdge)item.getTag()).getTooltipMessage();
		} else if (item instanceof ILabel) {
			return ((ILabel)item).getText();
		} else if (item instanceof IPort && item.getTag() instanceof HYPort) {
			return ((HYPort)item.getTag()).getTooltipMessage();
		}
		return "";
	}

	@Override
	public void zoomFit() {
		// Fits the whole graph bounds, not only the selection.
		ICommand.FIT_GRAPH_BOUNDS.execute(null, this);
	}
}
