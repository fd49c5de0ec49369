/*
 * Shows the PCIe link state machine of one hardware object as a dashboard: a state tree panel
 * built from a trace string sits beside a yFiles graph of fourteen fixed states and hand-routed
 * transitions. All data come from Tcl properties of the hardware object read through a
 * TclDataProvider. One property per state gives its status, properties named with the EDGE prefix
 * give transition counts shown as edge labels, and the STATE.TRACE property feeds the tree.
 * Building follows a fixed order: initEdgeList fills the count list, initStateGraph creates a
 * fresh graph with nodes, ports, edges and labels, and the graph component is then fitted and its
 * nodes resized. An event of type 247 re-runs that order and refreshes the tree.
 */
package ui.views.labtools.dashboard.pcie;

import com.yworks.yfiles.geometry.InsetsD;
import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.GraphItemTypes;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.ILabelDefaults;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.labelmodels.EdgeSegmentLabelModel;
import com.yworks.yfiles.graph.labelmodels.EdgeSides;
import com.yworks.yfiles.graph.labelmodels.ILabelModelParameter;
import com.yworks.yfiles.graph.labelmodels.InteriorLabelModel;
import com.yworks.yfiles.graph.portlocationmodels.FreeNodePortLocationModel;
import com.yworks.yfiles.graph.styles.Arrow;
import com.yworks.yfiles.graph.styles.ArrowType;
import com.yworks.yfiles.graph.styles.DefaultLabelStyle;
import com.yworks.yfiles.graph.styles.IArrow;
import com.yworks.yfiles.graph.styles.INodeStyle;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.graph.styles.ShapeNodeShape;
import com.yworks.yfiles.graph.styles.ShapeNodeStyle;
import com.yworks.yfiles.layout.PartitionGrid;
import com.yworks.yfiles.layout.PartitionGridData;
import com.yworks.yfiles.layout.hierarchic.GivenLayersLayerer;
import com.yworks.yfiles.layout.hierarchic.HierarchicLayout;
import com.yworks.yfiles.view.Colors;
import com.yworks.yfiles.view.Pen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import ui.PlanAhead;
import ui.data.TclPropertyGuard;
import ui.data.common.Attr;
import ui.data.common.AttrMap;
import ui.data.common.AttrMapIter;
import ui.data.labtools.pcie.HardwarePCIe;
import ui.data.labtools.pcie.PCIeState;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.yfiles.data.GraphSelectable;
import ui.utils.yfiles.graph.HDefaultGraph;
import ui.utils.yfiles.graph.styles.HShapeNodeStyle;
import ui.utils.yfiles.graph.styles.HShapeNodeStyleRenderer;
import ui.utils.yfiles.utils.HyFilesUtils;
import ui.utils.yfiles.view.HGraphComponent;
import ui.utils.yfiles.view.input.HGraphEditorInputMode;
import ui.views.ProjectTab;
import ui.views.labtools.dashboard.LabtoolsSingleDashboardHolder;
import ui.views.properties.tcl.TclDataProvider;

/**
 * Registers itself as an application event listener in its constructor; cleanup is where that
 * registration is removed.
 */
public class PCIeDashboardHolder extends LabtoolsSingleDashboardHolder implements HEventListener
{
	/**
	 * One divider proportion, 0.15, for the two panes of the split pane built in createPanels.
	 */
	private static final double[] GRAPH_PANEL_PROPORTIONS = { 0.15 };

	protected transient ProjectTab m_projTab;
	protected HardwarePCIe m_pcie;
	protected HResource m_resource;
	
	private HGraphComponent m_graphComp;
	private HDefaultGraph m_graph;
	
	/**
	 * States of the nodes in the current graph, in creation order. createFixLocNodes clears it,
	 * and getPCIeNode searches it by name to find nodes.
	 */
	private List<PCIeState>	m_graphStates = new ArrayList<PCIeState>();
	private List<PCIeState> m_traceStates = new ArrayList<PCIeState>();
	/**
	 * Transition counts parsed from the EDGE properties. initEdgeList rebuilds it and addEdgeLabel
	 * reads it while edges are created, so it must be filled before initStateGraph runs.
	 */
	private List<PCIeEdge> m_edges = new ArrayList<PCIeEdge>();
	/**
	 * State of the DETECT node; calcNodeLocation places every other node relative to its row and
	 * column.
	 */
	private PCIeState 		m_firstState;
	
	private HGraphEditorInputMode m_graphEditorInputMode;
	/**
	 * Edge label placements built by initStateGraph from one EdgeSegmentLabelModel. They are
	 * passed to addEdgeLabel for edges that need a placement other than the default above-edge
	 * one.
	 */
	private ILabelModelParameter m_labelTargetLeftParameter;
	private ILabelModelParameter m_labelSourceRightParameter;
	private ILabelModelParameter m_labelSourceLeftParameter;
	private ILabelModelParameter m_labelAboveParameter;
	private ILabelModelParameter m_labelAboveEndParameter;
	private ILabelModelParameter m_labelBelowParameter;
	private ILabelModelParameter m_labelRightParameter;
	private ILabelModelParameter m_labelLeftParameter;
	private HSplitPane m_splitPane;
	private PCIeStateTreePanel m_stateTreePanel;
	private JPanel m_statePanel;
	private JPanel m_graphPanel;
	
	private Map<INode, Integer> m_mapperRowLayer = new HashMap<INode, Integer>();
	private Map<INode, Integer> m_mapperColLayer = new HashMap<INode, Integer>();
	
	private TclDataProvider		m_data;
	
	/**
	 * The trace property is a single string for the tree panel; the EDGE prefix marks the
	 * per-transition count properties.
	 */
	private static final String	TRACE_PROPERTY_NAME = "STATE.TRACE";
	private static final String EDGE_PROPERTY_NAME	= "EDGE";

	/**
	 * One transition and the number of times it was traversed, parsed from a property name (the
	 * EDGE prefix, one separator character, then FROM_TO) and that property's integer value.
	 */
	private class PCIeEdge
	{
		private String	m_fromState;
		private String	m_toState;
		private int		m_traversed;
		
		public PCIeEdge(String fromState, String toState, int traversed)
		{
			m_fromState = fromState;
			m_toState = toState;
			m_traversed = traversed;
		}
	}
	
	//----------------------------------------------------------------------
	public PCIeDashboardHolder(String key, ProjectTab projTab, HardwarePCIe pcie, HResource resource)
	{
		// The data provider is bound to the project's design, so every property read below goes
		// through its Tcl guard. The listener registration lets handleEvent refresh the dashboard.
		super(key);
		m_projTab = projTab;
		m_pcie = pcie;
		m_resource = resource;
		m_data = new TclDataProvider(projTab.getDesign());
		noCollapsiblePanels();
		PlanAhead.sharedInstance().addEventListener(this);
	}
	
	@Override
	public void repaint()
	{
		super.repaint();
	}
	
	@Override
	protected Component createPanels()
	{
		JPanel mainPanel = new HPanel(new BorderLayout());
		
		//create parent panel for the graph component
        m_graphPanel = new JPanel(new BorderLayout());
        
        // initialize graph component     
        m_graphComp = new HGraphComponent(m_projTab.getMainWindow());
        if (HSystem.upgradeLookAndFeel())
        {
        	m_graphComp.setBackground(HColorUtils.getDefaultPanelBackground());
        }
        // Edge counts are loaded before the graph is built because addEdgeLabel reads them while
        // each edge is created.
        initEdgeList();  
        initStateGraph();
    	m_graphComp.setHGraph(m_graph);
        // Fit first; setGraphSize then gives each node a new style and a fixed size while keeping
        // its current x and y.
        m_graphComp.fitGraphBounds(); 
        setGraphSize();
        
        //add graph component to graph panel
        m_graphPanel.add(m_graphComp, BorderLayout.CENTER);
        
        //create parent panel for the state panel (title+treeTable)
        m_statePanel = new HPanel(new BorderLayout());
        JLabel label = new JLabel("State");
        // The title uses a bold variant of the holder's own font.
        label.setFont(getFont().deriveFont(Font.BOLD));      
        m_statePanel.add(label, BorderLayout.NORTH);      
        
        //create state panel, add it to the parent state panel and to the graph component
        m_stateTreePanel = createStateTreePanel();
        m_statePanel.add(m_stateTreePanel, BorderLayout.CENTER);
        if (HSystem.upgradeLookAndFeel())
        {
        	m_statePanel.setBorder(BorderFactory.createEmptyBorder(13, 13, 0, 0));
        }     
        // Links selection between the tree panel and the graph through the cross-probing
        // component.
        m_graphComp.setCrossProbingComponent(m_stateTreePanel);
	       
        // create split pane component to show both graph and state panels
        // each panel will be able to resize the other one through the split divider
        m_splitPane = new HSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        m_splitPane.add(m_statePanel);
        // Adding the graph component to the split pane takes it out of m_graphPanel, because a
        // Swing component has one parent. This leaves m_graphPanel empty and detached until
        // showStatePanel(false) moves the graph back into it.
        m_splitPane.add(m_graphComp);
        m_splitPane.setProportionalLayout(true);
        m_splitPane.setProportions(GRAPH_PANEL_PROPORTIONS);
        mainPanel.add(m_splitPane, BorderLayout.CENTER);
               
        // start filling the window with graph objects 
        m_graphComp.fitGraphBounds();
		return mainPanel;
	}
	
	@Override
	public Insets getInsets()
	{
		// The upgraded look uses no outer margin; otherwise the inherited insets apply.
		if(HSystem.upgradeLookAndFeel())
		{
			return new Insets(0, 0, 0, 0);
		}
		else
		{
			return super.getInsets();
		}
	}
	
	/**
	 * Rebuilds the dashboard from the current properties. The tree gets the new trace string, then
	 * the edge counts and a brand-new graph are built in the same order as createPanels. The old
	 * graph is replaced rather than edited, so ports, edges and labels never pile up. Needs
	 * createPanels to have run, because it uses the tree panel and graph component made there.
	 */
	public void updateDashBoard()
	{
		// update data
		m_stateTreePanel.updateData(getTraceData());
		
		// rebuild graph
		initEdgeList();
		initStateGraph();
		
        if (HSystem.upgradeLookAndFeel())
        {
            m_graphComp.setBackground(HColorUtils.getDefaultPanelBackground());
        }
    	// The new graph goes into the component before fitting and resizing, because its nodes
    	// still have their creation size.
    	m_graphComp.setHGraph(m_graph);
    	
        m_graphComp.fitGraphBounds();
        setGraphSize();
	}
	
	//----------------------------------------------------------------------
	@Override
	public void handleEvent(HEvent event)
	{
		// Only events of type 247 are handled; every other event is ignored.
		if (event.getType() == 247)
		{
			updateDashBoard();
		}
	}
	
	public PCIeStateTreePanel getStateTreePanel()
	{
		return m_stateTreePanel;
	}
	
	@SuppressWarnings("unused")
	public void showStatePanel(boolean enable)
	{
		// The two are swapped in the panel of createPanels, the graph component moving with them.
		// After swapping children, revalidate is needed for Swing to lay the holder out again.
		Container mainPanel = (m_splitPane.getParent() != null ? m_splitPane : m_graphPanel).getParent();
		if(enable)
		{
			//called requesting show state panel
			mainPanel.remove(m_graphPanel);
			m_splitPane.add(m_graphComp);
			mainPanel.add(m_splitPane);
		}
		else
		{
			//called asking the graph to ocuppy the whole space
			mainPanel.remove(m_splitPane);
			m_graphPanel.add(m_graphComp);
			mainPanel.add(m_graphPanel);
		}
		
		m_statePanel.repaint();
		m_splitPane.repaint();
	
		revalidate();
	}	
	
	private void configLayout()
	{
		//hierarchical layout
        HierarchicLayout hierLayout = new HierarchicLayout();
        hierLayout.setOrthogonalRoutingEnabled(true);
        hierLayout.setRecursiveGroupLayeringEnabled(false);
        hierLayout.setFromScratchLayerer(new GivenLayersLayerer());
        
        PartitionGridData pgData = new PartitionGridData();
        PartitionGrid grid = new PartitionGrid(9, 6);
        pgData.setGrid(grid);
        pgData.getRowIndices().setMap(m_mapperRowLayer);
        pgData.getColumnIndices().setMap(m_mapperColLayer);
        m_graph.applyLayout(hierLayout, pgData);
	}
	
	
	//----------------------------------------------------------------------
	private PCIeStateTreePanel createStateTreePanel()
	{
		// The tree panel is seeded with the current trace string; updateDashBoard later replaces
		// its data.
		return new PCIeStateTreePanel(m_projTab, getTraceData(), PAResourceOtoP.PCIeDashboardHolder_PCIE_STATE_TREE);
	}
	
	private int getScaledNodeWidth(INode node)
	{
		int width;
		Object tag = node.getTag();
		if (tag instanceof PCIeState)
		{
			width = (int)((PCIeState)tag).getWidth();
			return SwingUtils.scaleSize(width);
		}
		else
		{
			return SwingUtils.scaleSize(300.0f);
		}
	}
	
	/**
	 * Runs after fitGraphBounds. Each node still in the graph gets a new style from
	 * HyFilesUtils.createNodeStyle and a size of scaled MAX_NODE_WIDTH by scaled 70. Its x and y
	 * are kept, so the node grows right and down from its top-left corner.
	 */
	private void setGraphSize()
	{
		m_graph.getNodes().forEach(node -> 
		{
			if (m_graph.contains(node))
			{
				m_graph.getNodeDefaults().getSize();
				m_graph.setStyle(node, HyFilesUtils.createNodeStyle(node)); // use original size
				m_graph.setNodeLayout(node, new RectD(node.getLayout().getX(), node.getLayout().getY(), SwingUtils.scaleSize(PCIeState.MAX_NODE_WIDTH), SwingUtils.scaleSize(70.0f))); // change width
			}
		});
	}
	
	/**
	 * Places a state on a grid anchored at PCIeState.START_POINT. Each column away from DETECT
	 * adds the column width and each row adds 120, both before scaling. For example, with
	 * MAX_NODE_WIDTH 160 the column width is 200, so a state two columns right of DETECT and one
	 * row below it sits at START_POINT plus (400, 120). Negative differences move left or up. Both
	 * values are truncated to int and then scaled. m_firstState must already be set.
	 */
	private PointD calcNodeLocation(PCIeState state)
	{
		int diffCol = state.getColIdx() - m_firstState.getColIdx();
		int diffRow = state.getRowIdx() - m_firstState.getRowIdx();
		// The column width is a shared static, set here only while it still holds -1. From then on
		// it stays MAX_NODE_WIDTH plus 40 for later graphs.
		if (PCIeState.MIN_NODE_COLUMN_WIDTH == -1)
		{
			PCIeState.MIN_NODE_COLUMN_WIDTH = PCIeState.MAX_NODE_WIDTH+40; 
		}
		
		double x = PCIeState.START_POINT.getX();
		double y = PCIeState.START_POINT.getY();

		if (diffCol != 0)
		{
			x += diffCol*PCIeState.MIN_NODE_COLUMN_WIDTH;
		}
		if (diffRow != 0)
		{
			y += diffRow*120;
		}
		
		Dimension dim = SwingUtils.scaleSize((int)x, (int)y); 
		return new PointD(dim.width, dim.height);
	}
	
	@SuppressWarnings("CallToPrintStackTrace")
	private INode createPCIeNode(PCIeState state)
	{
		return createPCIeNode(state, false);
	}
	
	private INode createPCIeNode(PCIeState state, boolean isStart)
	{
		// The state is recorded before its node is created so getPCIeNode can find the node
		// through it later.
		m_graphStates.add(state);
		
		// The start node sits at the scaled START_POINT; all other nodes get scaled positions from
		// calcNodeLocation.
		PointD point;
		// The start node cannot use calcNodeLocation: m_firstState is assigned only after this
		// call returns for DETECT, so on the first build it would still be null.
		if (isStart)
		{
			Dimension dim = SwingUtils.scaleSize((int)PCIeState.START_POINT.getX(), (int)PCIeState.START_POINT.getY());
			point = new PointD(dim.width, dim.height);
		}
		else
		{
			point = calcNodeLocation(state);
		}
		INode node = m_graph.createNode(state, point);
		
		String name = state.getName();
		// A state without a valid name gets an unlabelled node.
		if (Strings.isValid(name))
		{
			m_graph.addLabel(node, name);
		}
		
		Color stateColor = state.getColor();
		// A state color repaints the node only when its style is a ShapeNodeStyle; otherwise the
		// default fill stays.
		if (stateColor != null)
		{
			INodeStyle nodeStyle = node.getStyle();
            if (nodeStyle instanceof ShapeNodeStyle)
            {
            	((ShapeNodeStyle)nodeStyle).setPaint(stateColor);
            }
		}
		return node;
	}
		
	/**
	 * Creates the fourteen state nodes in a fixed order, clearing the state list first so it
	 * matches only the new graph. DETECT is created first as the start state and becomes
	 * m_firstState, which every later node's position depends on. All states share the same
	 * default font metrics.
	 */
	private ArrayList<INode> createFixLocNodes()
	{
		m_graphStates.clear();
		ArrayList<INode> listNodes = new ArrayList<INode>();
		
		java.awt.FontMetrics fm = SwingUtils.getDefaultFontMetrics();
		m_firstState = addNode(listNodes, "DETECT", fm, true);
		addNode(listNodes, "POLLING", fm, false);
		addNode(listNodes, "CONFIGURATION", fm, false);
		addNode(listNodes, "DISABLED", fm, false);
		addNode(listNodes, "HOTRESET", fm, false);
		addNode(listNodes, "LOOPBACK", fm, false);
		addNode(listNodes, "L0", fm, false);
		addNode(listNodes, "L1", fm, false);
		addNode(listNodes, "L0S", fm, false);
		addNode(listNodes, "R_LOCK", fm, false);
		addNode(listNodes, "R_CFG", fm, false);
		addNode(listNodes, "R_IDLE", fm, false);
		addNode(listNodes, "R_SPEED", fm, false);
		addNode(listNodes, "R_EQ", fm, false);
		return listNodes;
	}
	
	
	/**
	 * Maps the name to a state type, reads that type's status from the hardware object, creates
	 * the node, and appends it to the list. It returns the state so the caller can keep the first
	 * one.
	 */
	private PCIeState addNode(ArrayList<INode> listNodes, String stateStr, java.awt.FontMetrics fm, boolean isStart)
	{
		PCIeState.StateType stateType = PCIeState.getState(stateStr);
		PCIeState.StateStatus stateStatus = getStateStatus(stateType);
		PCIeState state = new PCIeState(stateType, stateStatus, fm);
		listNodes.add(createPCIeNode(state, isStart));
		return state;
	}
	
	/**
	 * Reads the integer property named by the state type. A missing property, a property of
	 * another type, or a CannotChangeContext from the guard all give index 0, so
	 * StateStatus.getStatus(0) is the fallback status.
	 */
	private PCIeState.StateStatus getStateStatus(PCIeState.StateType stateType)
	{
		int index = 0;
		try
		{
			Attr attr = m_data.getTclGuard().getProperty(m_pcie.getTclAny(), stateType.getTclPropertyName());
			index = (attr != null && attr.getAttrType() == Attr.INTEGER) ? attr.getIntVal().intValue() : 0;
		}
		catch(TclPropertyGuard.CannotChangeContext ex){}
		return PCIeState.StateStatus.getStatus(index);
	}
	
	/**
	 * Returns the STATE.TRACE string, or an empty string when the property is missing, is not a
	 * string, or the guard throws CannotChangeContext.
	 */
	private String getTraceData()
	{
		String traceData = "";
		try
		{
			Attr attr = m_data.getTclGuard().getProperty(m_pcie.getTclAny(), TRACE_PROPERTY_NAME);
			traceData = (attr != null && attr.getAttrType() == Attr.STRING) ? attr.getStringVal() : "";
		}
		catch(TclPropertyGuard.CannotChangeContext ex){}
		return traceData;
	}

	/**
	 * Returns all properties of the hardware object, or null when the guard throws
	 * CannotChangeContext; initEdgeList treats null as no edges.
	 */
	public AttrMap getEdgeData()
	{
		AttrMap attrMap = null;
		try
		{
			attrMap = m_data.getTclGuard().getProperties(m_pcie.getTclAny());
		}
		catch(TclPropertyGuard.CannotChangeContext ex){}
		return attrMap;
	}
	
	//----------------------------------------------------------------------
	private DefaultLabelStyle createLabelStyle(boolean isNode)
	{
		DefaultLabelStyle labelStyle = new DefaultLabelStyle();
		if (HSystem.upgradeLookAndFeel())
		{
			labelStyle.setTextPaint(HColorUtils.getLabelForeground());
		}
		labelStyle.setInsets(new InsetsD());
		
		Font font = SwingUtils.getDefaultFont();
		if (isNode)
		{
			font = font.deriveFont(70*(HSystem.isWindows() ? 0.75f : 0.45f));
			labelStyle.setFont(font);
			labelStyle.setUsingFractionalFontMetricsEnabled(true);
		}
		else
		{
			font = font.deriveFont(70*(HSystem.isWindows() ? 0.4f : 0.35f));
			labelStyle.setFont(font);
		}
		return labelStyle;
	}
	
	@SuppressWarnings("CallToPrintStackTrace")
	protected void initStateGraph()
	{
		// Each call replaces the previous graph. Defaults are set before any node or edge is
		// created because yFiles applies graph defaults when an item is created.
		m_graph = new HDefaultGraph();
		
		// The upgraded look gives rounded rectangles with the not-visited color and a themed
		// border; otherwise nodes are light gray ellipses with a black outline.
		HShapeNodeStyle nodeStyle = HyFilesUtils.createNodeStyle(HSystem.upgradeLookAndFeel() ? ShapeNodeShape.ROUND_RECTANGLE : ShapeNodeShape.ELLIPSE, 
											  HSystem.upgradeLookAndFeel() ? HColorUtils.getPCIeNotVisitedColor() : Colors.LIGHT_GRAY, 
											  HSystem.upgradeLookAndFeel() ? new Pen(HColorUtils.getPCIeNodeBorderColor()) : Pen.getBlack(),	
											  new HShapeNodeStyleRenderer());   
		m_graph.getNodeDefaults().setStyle(nodeStyle);
		
		//label default style for the nodes (+ labelLayoutParameter)
		ILabelDefaults nodeLabelDefaults = m_graph.getNodeDefaults().getLabelDefaults();
		nodeLabelDefaults.setStyle(createLabelStyle(true)); 
		nodeLabelDefaults.setLayoutParameter(InteriorLabelModel.CENTER);
		
		//edge style
		PolylineEdgeStyle defaultEdgeStyle = new PolylineEdgeStyle();
		if(HSystem.upgradeLookAndFeel())
		{
			defaultEdgeStyle.setPen(new Pen(HColorUtils.getPCIeDefaultEdgeColor()));
		}
		else
		{
			defaultEdgeStyle.setPen(Pen.getBlack());
		}		
		
		//arrow edge
		if(HSystem.upgradeLookAndFeel())
		{
			defaultEdgeStyle.setTargetArrow(new Arrow(ArrowType.DEFAULT, HColorUtils.getPCIeDefaultEdgeColor(), 1, 1));
		}
		else
		{
			defaultEdgeStyle.setTargetArrow(IArrow.DEFAULT);
		}
		
		m_graph.getEdgeDefaults().setStyle(defaultEdgeStyle);
		
		//default label style for the edges
      	m_graph.getEdgeDefaults().getLabelDefaults().setStyle(createLabelStyle(false));
    	
    	//default port label style
		m_graph.getNodeDefaults().getPortDefaults().getLabelDefaults().setStyle(createLabelStyle(false));
		
        // Labels keep horizontal text and sit 3 units off the edge. The source and target
        // parameters place a label on segment 0 at distance 0 from that end. The center parameters
        // use ratio 0.70 or 0.85 on the given side.
        EdgeSegmentLabelModel edgeSegmentLabelModel = new EdgeSegmentLabelModel();
        edgeSegmentLabelModel.setAutoRotationEnabled(false);
        edgeSegmentLabelModel.setOffset(3.0);

        m_labelTargetLeftParameter = edgeSegmentLabelModel.createParameterFromTarget(0, 0.0, EdgeSides.LEFT_OF_EDGE);
        m_labelSourceRightParameter = edgeSegmentLabelModel.createParameterFromSource(0, 0.0, EdgeSides.RIGHT_OF_EDGE);
        m_labelSourceLeftParameter = edgeSegmentLabelModel.createParameterFromSource(0, 0.0, EdgeSides.LEFT_OF_EDGE);
        m_labelAboveParameter = edgeSegmentLabelModel.createParameterFromCenter(0.70, EdgeSides.ABOVE_EDGE);
        m_labelAboveEndParameter = edgeSegmentLabelModel.createParameterFromCenter(0.85, EdgeSides.ABOVE_EDGE);
        m_labelBelowParameter = edgeSegmentLabelModel.createParameterFromCenter(0.70, EdgeSides.BELOW_EDGE);
        m_labelRightParameter = edgeSegmentLabelModel.createParameterFromCenter(0.70, EdgeSides.RIGHT_OF_EDGE);
        m_labelLeftParameter = edgeSegmentLabelModel.createParameterFromCenter(0.70, EdgeSides.LEFT_OF_EDGE);
        // Edges labelled without an explicit parameter get this above-edge placement at 0.70.
        m_graph.getEdgeDefaults().getLabelDefaults().setLayoutParameter(m_labelAboveParameter);
        
        //create nodes and fix location.
        ArrayList<INode> nodes = createFixLocNodes();
        
        //create edges
        createStatesEdges(nodes);
	}
	
	/**
	 * Rebuilds m_edges from properties named with the EDGE prefix, one separator character, then
	 * FROM_TO; the property's integer value is the count. For example, EDGE.L0_L1 with value 5
	 * becomes an L0 to L1 edge with count 5. A remainder with no underscore, or one splitting into
	 * other than two parts (A_B_C gives three), is skipped. The list is cleared first, so a null
	 * property map leaves it empty and every edge label blank.
	 */
	public void initEdgeList()
	{
		m_edges.clear();
		String propName;
		
		AttrMap attrMap = getEdgeData();
		if (attrMap == null)
		{
			return;
		}
		AttrMapIter iter = attrMap.createAttrMapIter();
		while(iter.hasNext())
		{
			Pair<String, Attr> entry = iter.next();
			propName = entry.getFirst();
			if(!propName.startsWith(EDGE_PROPERTY_NAME))
			{
				continue;
			}
			else
			{
				// Drops the prefix plus the single character that follows it.
				propName = propName.substring(EDGE_PROPERTY_NAME.length()+1);
				if(!propName.contains("_"))
				{
					continue;
				}
				else
				{
					String[] strings = propName.split("_");
					if (strings.length != 2)
					{
						continue;
					}
					else
					{
						Attr attr = entry.getSecond();
						int traversed = attr.getIntVal();
						PCIeEdge edge = new PCIeEdge(strings[0], strings[1], traversed);
						m_edges.add(edge);
					}
				}
			}
		}		
	}
		
	/**
	 * Case-insensitive lookup of the first stored edge with these endpoints. It returns the count
	 * as decimal text, or an empty string, and so an empty label, when no property names that
	 * transition.
	 */
	private String getTraversed(String fromState, String toState)
	{
		String traversed = "";
		for(PCIeEdge edge : m_edges)
		{
			if (edge.m_fromState.equalsIgnoreCase(fromState) && edge.m_toState.equalsIgnoreCase(toState))
			{
				return Integer.toString(edge.m_traversed);
			}
		}
		return traversed;
	}
	
	private HGraphEditorInputMode createGraphEditorInputMode()
	{
		m_graphEditorInputMode = new HGraphEditorInputMode();
		m_graphEditorInputMode.setShowHandleItems(GraphItemTypes.BEND.or(GraphItemTypes.EDGE).or(GraphItemTypes.LABEL).or(GraphItemTypes.PORT));
		m_graphEditorInputMode.disableAllCreations();
		return m_graphEditorInputMode;
	}
	
	//----------------------------------------------------------------------
	@SuppressWarnings("unused")
	private int diffColumns(INode fromNode, INode toNode)
	{
		if(fromNode != null && toNode != null)
		{
			return PCIeState.getColIdx(fromNode) - PCIeState.getColIdx(toNode);
		}
		return -1;
	}
	
	//----------------------------------------------------------------------
	@SuppressWarnings("CallToPrintStackTrace")
	private void createStatesEdges(ArrayList<INode> nodes)
	{	
		// get all the nodes
		INode nodeDetect = getPCIeNode("DETECT");
		INode nodePolling = getPCIeNode("POLLING");
		INode nodeConfig = getPCIeNode("CONFIGURATION");
		INode nodeDisabled = getPCIeNode("DISABLED");
		INode nodeHotReset = getPCIeNode("HOTRESET");
		INode nodeLoopback = getPCIeNode("LOOPBACK");
		INode nodeL0 = getPCIeNode("L0");
		INode nodeL0s = getPCIeNode("L0S");
		INode nodeL1 = getPCIeNode("L1");
		INode nodeRLock = getPCIeNode("R_LOCK");
		INode nodeRCfg = getPCIeNode("R_CFG");
		INode nodeRIdle = getPCIeNode("R_IDLE");
		INode nodeRSpeed = getPCIeNode("R_SPEED");
		INode nodeREq = getPCIeNode("R_EQ");
		
		//add ports to allow attaching edges to the in/out items in state nodes (left / right).
		IPort portLeftDetect = m_graph.addPort(nodeDetect, FreeNodePortLocationModel.NODE_LEFT_ANCHORED);
		IPort portLeftCenterDetect = m_graph.addPort(nodeDetect, HyFilesUtils.NODE_LEFT_CENTER_ANCHORED4);
		IPort portHigherCenterDetect = m_graph.addPort(nodeDetect, HyFilesUtils.NODE_HIGH_CENTER_ANCHORED);
		IPort portLowerCenterDetect = m_graph.addPort(nodeDetect, HyFilesUtils.NODE_LOW_CENTER_ANCHORED);
		IPort portRightCenterDetect = m_graph.addPort(nodeDetect, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED);
		IPort portRightCenterDetect2 = m_graph.addPort(nodeDetect, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED4);
		
		IPort portRightCenterPolling = m_graph.addPort(nodePolling, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED);
		
		IPort portLeftConfiguration = m_graph.addPort(nodeConfig, FreeNodePortLocationModel.NODE_LEFT_ANCHORED);
		IPort portRightCenterConfiguration = m_graph.addPort(nodeConfig, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED);
		
		IPort portCenterDisabled = m_graph.addPort(nodeDisabled, FreeNodePortLocationModel.NODE_CENTER_ANCHORED);
		
		IPort portCenterHotReset = m_graph.addPort(nodeHotReset, FreeNodePortLocationModel.NODE_CENTER_ANCHORED);
		
		IPort portCenterLoopback = m_graph.addPort(nodeLoopback, FreeNodePortLocationModel.NODE_CENTER_ANCHORED);
		
		IPort portRightCenterL0 = m_graph.addPort(nodeL0, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED);
		IPort portRightCenterL0s = m_graph.addPort(nodeL0s, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED);
		
		IPort portLeftRSpeed = m_graph.addPort(nodeRSpeed, FreeNodePortLocationModel.NODE_LEFT_ANCHORED);
		
		m_graph.addPort(nodeRLock, FreeNodePortLocationModel.NODE_TOP_ANCHORED);
		IPort portRightCenterLock = m_graph.addPort(nodeRLock, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED);
		IPort portRightCenterLock2 = m_graph.addPort(nodeRLock, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED2);
		IPort portRightCenterLock2_5 = m_graph.addPort(nodeRLock, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED2_5);

		IPort portTopCft = m_graph.addPort(nodeRCfg, FreeNodePortLocationModel.NODE_TOP_ANCHORED);
		
		IPort portLeftCenterIdle3 = m_graph.addPort(nodeRIdle, HyFilesUtils.NODE_LEFT_CENTER_ANCHORED4);
		IPort portLeftCenterIdle2 = m_graph.addPort(nodeRIdle, HyFilesUtils.NODE_LEFT_CENTER_ANCHORED2_5);
		IPort portLeftCenterIdle = m_graph.addPort(nodeRIdle, HyFilesUtils.NODE_LEFT_CENTER_ANCHORED);
		IPort portCenterIdle = m_graph.addPort(nodeRIdle, FreeNodePortLocationModel.NODE_CENTER_ANCHORED);
		m_graph.addPort(nodeRIdle, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED);
		m_graph.addPort(nodeRIdle, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED2);	
		
		IPort portRightCenterEq = m_graph.addPort(nodeREq, HyFilesUtils.NODE_RIGHT_CENTER_ANCHORED2);

		PolylineEdgeStyle blueEdgeStyle = HyFilesUtils.createDefaultEdgeStyle(HSystem.upgradeLookAndFeel() ? HColorUtils.getUpgradedColor("#477AFF") : Color.blue);
		PolylineEdgeStyle redEdgeStyle = HyFilesUtils.createDefaultEdgeStyle(HSystem.upgradeLookAndFeel() ? HColorUtils.getUpgradedColor("#FF2828") : Color.red);
		
		// detect <-> polling
		IEdge edge = m_graph.createEdge(nodeDetect, nodePolling);
		addEdgeLabel(edge, nodeDetect, nodePolling);	
		// The return edge joins the right-side ports of both nodes so it does not lie on top of
		// the DETECT to POLLING edge.
		edge = m_graph.createEdge(portRightCenterPolling, portRightCenterDetect);
		addEdgeLabel(edge, nodePolling, nodeDetect);	
		
		Pen pen;
		if(HSystem.upgradeLookAndFeel())
		{
			pen = new Pen(HColorUtils.getPCIeDefaultEdgeColor());
		}
		else
		{
			pen = Pen.getBlack();
		}
		
		//configuration -> detect
		PolylineEdgeStyle edgeStyle = HyFilesUtils.getSmoothPolylineEdgeStyle(100, pen, HSystem.upgradeLookAndFeel() ? new Arrow(ArrowType.DEFAULT, HColorUtils.getPCIeDefaultEdgeColor(), 1, 1)
																													   	 : IArrow.DEFAULT);
		edge = m_graph.createEdge(portLeftConfiguration, portLeftCenterDetect, edgeStyle, null);
		addEdgeLabel(edge, nodeConfig, nodeDetect);	
		// The bend sits 40 units left of DETECT's left side, at a height taken from POLLING, so
		// the edge runs around the left of those nodes.
		m_graph.addBend(edge, new PointD(HyFilesUtils.getLeftX(nodeDetect)-40.0, HyFilesUtils.getMidY(nodePolling, 50.0)));

		//disabled/hot reset/loopback -> detect
		edge = m_graph.createEdge(nodeDisabled, nodeDetect);
		addEdgeLabel(edge, nodeDisabled, nodeDetect, m_labelAboveParameter);	
		
		edge = m_graph.createEdge(nodeHotReset, nodeDetect);
		addEdgeLabel(edge, nodeHotReset, nodeDetect);
		
		edge = m_graph.createEdge(nodeLoopback, nodeDetect);
		addEdgeLabel(edge, nodeLoopback, nodeDetect);	
		
		//recovery to detect
		edge = m_graph.createEdge(portRightCenterLock2_5, portRightCenterDetect2);
		addEdgeLabel(edge, nodeRLock, nodeDetect);	
		
		edge = m_graph.createEdge(portTopCft, portLowerCenterDetect);
		addEdgeLabel(edge, nodeRCfg, nodeDetect, m_labelAboveEndParameter);	
		m_graph.addBend(edge, new PointD(HyFilesUtils.getMidX(nodeRCfg)+120.0, HyFilesUtils.getMidY(nodeDetect, 50.0)+(10))); // -> lower center detect
		
		edge = m_graph.createEdge(portCenterIdle, portHigherCenterDetect);
		addEdgeLabel(edge, nodeRIdle, nodeDetect, m_labelRightParameter);	
		m_graph.addBend(edge, new PointD(HyFilesUtils.getMidX(nodeRIdle)+120.0, HyFilesUtils.getMidY(nodeDetect, 50.0)-(16)));
		
		edge = m_graph.createEdge(portLeftRSpeed, portLeftDetect);
		addEdgeLabel(edge, nodeRSpeed, nodeDetect, m_labelAboveEndParameter);	
		// Two bends at the same x, 40 left of L1, make the edge run vertically from R_SPEED's
		// height to DETECT's height before entering DETECT's left port.
		m_graph.addBend(edge, new PointD(HyFilesUtils.getLeftX(nodeL1)-40.0, HyFilesUtils.getMidY(nodeRSpeed, 50.0)));
		m_graph.addBend(edge, new PointD(HyFilesUtils.getLeftX(nodeL1)-40.0, HyFilesUtils.getMidY(nodeDetect, 50.0)));
		
		//polling -> configuration
		edge = m_graph.createEdge(nodePolling, nodeConfig);
		addEdgeLabel(edge, nodePolling, nodeConfig);

		//configuration -> loopback
		edge = m_graph.createEdge(nodeConfig, nodeLoopback);
		addEdgeLabel(edge, nodeConfig, nodeLoopback);	
		
		//configuration -> L0
		edge = m_graph.createEdge(nodeConfig, nodeL0);
		m_graph.setStyle(edge, redEdgeStyle);
		addEdgeLabel(edge, nodeConfig, nodeL0);
		
		//configuration <-> recovery.lock
		edge = m_graph.createEdge(nodeConfig, nodeRLock);
		addEdgeLabel(edge, nodeConfig, nodeRLock, m_labelAboveEndParameter);	
		edge = m_graph.createEdge(portRightCenterLock, portRightCenterConfiguration);
		addEdgeLabel(edge, nodeRLock, nodeConfig);	
		
		//Disabled -> configuration
		edge = m_graph.createEdge(nodeDisabled, nodeConfig);
		addEdgeLabel(edge, nodeDisabled, nodeConfig);
		
		//Recovery.Config -> configuration
		edge = m_graph.createEdge(nodeRCfg, nodeConfig);
		addEdgeLabel(edge, nodeRCfg, nodeConfig);	

		//Recovery.Idle -> configuration
		edge = m_graph.createEdge(nodeRIdle, nodeConfig);
		addEdgeLabel(edge, nodeRIdle, nodeConfig);	
		
		// L0 -> L1
		edge = m_graph.createEdge(nodeL0, nodeL1);
		addEdgeLabel(edge, nodeL0, nodeL1);
		
		// L0 -> L0S
		edge = m_graph.createEdge(nodeL0, nodeL0s);
		addEdgeLabel(edge, nodeL0, nodeL0s);		
		
		// L0 -> R.lock
		edge = m_graph.createEdge(nodeL0, nodeRLock);
		addEdgeLabel(edge, nodeL0, nodeRLock);
		m_graph.setStyle(edge, blueEdgeStyle);
		
		// L1 -> R.lock
		edge = m_graph.createEdge(nodeL1, nodeRLock);
		addEdgeLabel(edge, nodeL1, nodeRLock, m_labelAboveEndParameter);
		
		// L0S -> L0
		edge = m_graph.createEdge(portRightCenterL0s, portRightCenterL0);
		addEdgeLabel(edge, nodeL0s, nodeL0, m_labelRightParameter);
		
		// L0S -> R.lock
		edge = m_graph.createEdge(nodeL0s, nodeRLock);
		addEdgeLabel(edge, nodeL0s, nodeRLock);
		
		// R.lock -> R.cfg
		edge = m_graph.createEdge(nodeRLock, nodeRCfg);
		addEdgeLabel(edge, nodeRLock, nodeRCfg);
		m_graph.setStyle(edge, blueEdgeStyle);
		
		// R.lock -> R.equalization
		edge = m_graph.createEdge(nodeRLock, nodeREq);
		addEdgeLabel(edge, nodeRLock, nodeREq, m_labelBelowParameter);
		
		// R.equalization -> R.lock
		edge = m_graph.createEdge(portRightCenterEq, portRightCenterLock2);
		addEdgeLabel(edge, nodeREq, nodeRLock, m_labelAboveEndParameter);

		// R.cfg -> R.idle
		edge = m_graph.createEdge(nodeRCfg, nodeRIdle);
		addEdgeLabel(edge, nodeRCfg, nodeRIdle, m_labelBelowParameter);
		m_graph.setStyle(edge, blueEdgeStyle);	
		
		// R.cfg -> R.speed
		edge = m_graph.createEdge(nodeRCfg, nodeRSpeed);
		addEdgeLabel(edge, nodeRCfg, nodeRSpeed, m_labelTargetLeftParameter);
		
		// R.idle -> disabled
		edge = m_graph.createEdge(portLeftCenterIdle, portCenterDisabled);
		addEdgeLabel(edge, nodeRIdle, nodeDisabled);	
		m_graph.addBend(edge, new PointD(new PointD(HyFilesUtils.getMidX(nodeRIdle)+80.0, HyFilesUtils.getMidY(nodeDisabled, 50.0)-(10))));
		
		// R.idle -> hot reset
		edge = m_graph.createEdge(portLeftCenterIdle2, portCenterHotReset);
		addEdgeLabel(edge, nodeRIdle, nodeHotReset);	
		m_graph.addBend(edge, new PointD(new PointD(HyFilesUtils.getMidX(nodeRIdle)+40.0, HyFilesUtils.getMidY(nodeHotReset, 50.0)-(10))));
		
		// R.idle -> loopback
		edge = m_graph.createEdge(portLeftCenterIdle3, portCenterLoopback);
		addEdgeLabel(edge, nodeRIdle, nodeLoopback, m_labelAboveEndParameter);	
		m_graph.addBend(edge, new PointD(new PointD(HyFilesUtils.getMidX(nodeRIdle), HyFilesUtils.getMidY(nodeLoopback, 50.0))));

		// R.idle -> L0
		edge = m_graph.createEdge(nodeRIdle, nodeL0);
		addEdgeLabel(edge, nodeRIdle, nodeL0);	
		m_graph.setStyle(edge, blueEdgeStyle);	
		
		// R.idle -> R.lock
		edge = m_graph.createEdge(nodeRIdle, nodeRLock);
		addEdgeLabel(edge, nodeRIdle, nodeRLock, m_labelAboveEndParameter);	
		m_graph.addBend(edge, new PointD(HyFilesUtils.getMidX(nodeRIdle)+140.0, HyFilesUtils.getMidY(nodeRSpeed, 50.0)-(10)));

		// R.speed -> R.lock
		edge = m_graph.createEdge(nodeRSpeed, nodeRLock);
		addEdgeLabel(edge, nodeRSpeed, nodeRLock);	

		//R.equal -> R.speed
		edge = m_graph.createEdge(nodeREq, nodeRSpeed);
		addEdgeLabel(edge, nodeREq, nodeRSpeed, m_labelAboveParameter);	
		m_graph.addBend(edge, new PointD(HyFilesUtils.getMidX(nodeRSpeed)+140.0, HyFilesUtils.getMidY(nodeREq, 50.0)));
		
	}
	
	private void addEdgeLabel(IEdge edge, INode fromNode, INode toNode)
	{
		// A null parameter means the edge label default placement (above the edge at 0.70) is
		// used.
		addEdgeLabel(edge, fromNode, toNode, null);
	}
	
	private void addEdgeLabel(IEdge edge, INode fromNode, INode toNode, ILabelModelParameter labelParam)
	{
		// Text comes from getTraversed, matched against the toString() value of each node.
		String labelText = getTraversed(fromNode.toString(), toNode.toString());
		if (labelParam == null)
		{
			m_graph.addLabel(edge, labelText);
		}
		else
		{
			m_graph.addLabel(edge, labelText, labelParam);
		}
	}

	private INode getPCIeNode(String s)
	{
		// Normalises the name through PCIeState.getState and getName, then takes the first
		// recorded state with exactly that name. Returns null when the name is invalid or no state
		// matches, so it only finds nodes after createFixLocNodes has run.
		s = PCIeState.getState(s).getName();
		if (Strings.isValid(s))
		{
			PCIeState pcIeState = null;
			for (PCIeState state : m_graphStates)
			{
				if (state.getName().equals(s))
				{
					pcIeState = state;
					break;
				}
			}
			return (pcIeState != null ? m_graph.getNode(pcIeState) : null);
		}
		return null;
	}
	
	//	----------------------------------------------------------------------------
	public void setSelectedGraphNodes(ArrayList<GraphSelectable> sels)
	{
		// Only items not already selected are passed to the graph component.
		sels.forEach(gs -> 
		{
			if (!m_graphComp.isGraphSelectableSelected(gs))
			{
				m_graphComp.setSelectionFromGraphSelectable(gs);
			}
		});
	}

	public void clearSelectedGraphNodes()
	{
		m_graphComp.clearSelection(false);
	}

	public void packGraphComponent()
	{
		m_graphComp.fitGraphBounds();
	}

	public void cleanup()
	{
		// Unregisters first so no event-driven rebuild can run after cleanup. The graph component
		// is cleaned only if createPanels made it.
		PlanAhead.sharedInstance().removeEventListener(this);
		if (m_graphComp != null)
			m_graphComp.cleanup();
		m_graph = null;
	}

	public boolean canZoomIn()
	{
		// Zoom queries report false, and zoom commands below do nothing, until createPanels has
		// created the graph component.
		return (m_graphComp == null) ? false : m_graphComp.canZoomIn();
	}

	public boolean canZoomOut()
	{
		return (m_graphComp == null) ? false : m_graphComp.canZoomOut();
	}

	public boolean canZoom()
	{
		return (m_graphComp == null) ? false : m_graphComp.canZoom();
	}

	public void zoomIn()
	{
		if (m_graphComp != null)
			m_graphComp.zoomIn();
	}

	public void zoomOut()
	{
		if (m_graphComp != null)
			m_graphComp.zoomOut();
	}

	public void zoomFit()
	{
		if (m_graphComp != null)
			m_graphComp.zoomFit();
	}

	public void zoomArea()
	{
		if (m_graphComp != null)
			m_graphComp.zoomArea();
	}
}
