/*
 * Builds a yFiles graph of NoC interfaces and their connections from a tree of proxy block models,
 * then lays it out. createGraph runs a fixed sequence: buildNodeTree turns each block into a group
 * node holding interface nodes and virtual ports, buildNocPorts adds those ports to the graph,
 * buildNocConnectionTree and createAxiNocConnections add edges, and applyLayout runs an animated
 * left-to-right hierarchic layout followed by an orthogonal edge router. The edge passes find
 * their endpoints only through the path-keyed maps filled during the node pass, so nodes and ports
 * must exist before any edge is created. After the layout finishes, small filled circles mark
 * where several edges leave one port location, and selection and highlight are reapplied on the
 * Swing event thread.
 */
package ui.views.noc.constraints.yFiles;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IMapper;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.Mapper;
import com.yworks.yfiles.graph.portlocationmodels.FreeNodePortLocationModel;
import com.yworks.yfiles.graph.styles.IEdgeStyle;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.graph.styles.ShapeNodeShape;
import com.yworks.yfiles.graph.styles.ShapeNodeStyle;
import com.yworks.yfiles.layout.AbstractLayoutStage;
import com.yworks.yfiles.layout.ILayoutAlgorithm;
import com.yworks.yfiles.layout.LayoutEventArgs;
import com.yworks.yfiles.layout.LayoutExecutor;
import com.yworks.yfiles.layout.LayoutGraph;
import com.yworks.yfiles.layout.LayoutKeys;
import com.yworks.yfiles.layout.LayoutOrientation;
import com.yworks.yfiles.layout.PortConstraint;
import com.yworks.yfiles.layout.PortConstraintKeys;
import com.yworks.yfiles.layout.PortSide;
import com.yworks.yfiles.layout.hierarchic.ComponentArrangementPolicy;
import com.yworks.yfiles.layout.hierarchic.HierarchicLayout;
import com.yworks.yfiles.layout.hierarchic.HierarchicLayoutData;
import com.yworks.yfiles.layout.router.Scope;
import com.yworks.yfiles.layout.router.polyline.EdgeRouter;
import com.yworks.yfiles.utils.IEventListener;
import com.yworks.yfiles.view.DashStyle;
import com.yworks.yfiles.view.IAnimation;
import com.yworks.yfiles.view.Pen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.swing.SwingUtilities;

import org.apache.commons.collections4.CollectionUtils;

import ui.data.blockmodel.NocInterface;
import ui.data.blockmodel.blockmodeli;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.yfiles.data.HYGroupNode;
import ui.utils.yfiles.data.HYGroupPortNode;
import ui.utils.yfiles.data.HYNode;
import ui.utils.yfiles.data.HYPort;
import ui.utils.yfiles.graph.HDefaultGraph;
import ui.utils.yfiles.view.HGraphComponent;
import ui.views.noc.constraints.yFiles.edge.AxiNocConnection;
import ui.views.noc.constraints.yFiles.edge.NocConnectionEdge;
import ui.views.noc.constraints.yFiles.model.ProxyBlockModel;
import ui.views.noc.constraints.yFiles.model.ProxyNocConnection;
import ui.views.noc.constraints.yFiles.model.ProxyNocInterface;
import ui.views.noc.constraints.yFiles.node.NocInstanceGroupNode;
import ui.views.noc.constraints.yFiles.node.NocInterfaceNode;
import ui.views.noc.constraints.yFiles.port.VNocPort;
import ui.views.systembuilder.graphutils.GraphColor;

public class NocConstraintsViewGraph {

  private final HGraphComponent m_graphComponent;
  private final HDefaultGraph m_masterGraph;
  /**
   * Every graph node this class creates for an interface or a group, keyed by its model node; when
   * the map is empty, applyLayout does nothing. A group node is entered here only when at least
   * one of its own interfaces became a child node.
   */
  private final Map<HYNode, INode> m_hyNodeToINodeMap = new HashMap<>();
  /**
   * Maps an interface path to its node; a path seen again in another block reuses the same node
   * instead of getting a second one.
   */
  private final Map<String, HYNode> m_interfacePathToNodeMap = new HashMap<>();
  /**
   * Maps an interface path to the first virtual port built for it; a later virtual interface with
   * the same path still gets its own port on its group but is not mapped, so edges attach to the
   * first port.
   */
  private final Map<String, HYPort> m_interfacePathToPortMap = new HashMap<>();
  /**
   * Source port group ids for the hierarchic layout: each edge maps to its own source port object,
   * so edges starting at one shared port share a group id, while edges on freshly added ports each
   * get a distinct one. AXI NoC edges are never entered here.
   */
  private final IMapper<IEdge, Object> m_sourcePortGroupIdMapper = new Mapper<>();
  private final IMapper<IEdge, Object> m_targetPortGroupIdMapper = new Mapper<>();
  /**
   * Model interfaces of blocks whose VLNV contains "axi_noc"; buildNodeTree appends them and
   * createAxiNocConnections compares them pairwise.
   */
  private final List<NocInterface> m_axiNocInterfaces = new ArrayList<>();

  /**
   * The graph is created once here and installed on the component; every later call adds to this
   * same graph.
   */
  public NocConstraintsViewGraph(HGraphComponent graphComponent) {
    m_graphComponent = graphComponent;
    m_masterGraph = new HDefaultGraph();
    m_graphComponent.setHGraph(m_masterGraph);
  }

  public HDefaultGraph getGraph() {
    return m_masterGraph;
  }

  /**
   * A null model leaves the graph untouched. The order matters: ports must be in the graph before
   * edges read their IPort, and the layout needs the node map already filled.
   */
  public void createGraph(ProxyBlockModel blockModel, boolean showAll) {
    if (blockModel != null) {
      buildNodeTree(blockModel, showAll);
      buildNocPorts();
      buildNocConnectionTree(blockModel, showAll);
      createAxiNocConnections();
      applyLayout();
    }
  }

  /**
   * Recurses depth first and returns null only for a null block, so every sub-block is attached as
   * a child even when it shows no interfaces. Example: with showAll false, a block with one
   * visible virtual and one visible non-virtual interface yields a group with one port at index 0
   * and one child node.
   */
  public HYGroupNode buildNodeTree(ProxyBlockModel designBlock, boolean showAll) {
    if (designBlock != null) {
      HYGroupPortNode parent = new NocInstanceGroupNode(designBlock);
      // Counts only the virtual interfaces that pass the visibility filter, in model order.
      int i = 0;
      for (ProxyNocInterface nocInterface : designBlock.getNocInterfaces()) {
        if (showAll || nocInterface.isVisible()) {
          var path = nocInterface.getPath();
          // The VLNV belongs to the block, so every shown interface of such a block is recorded,
          // virtual or not.
          String vlnv = designBlock.getModuleVlnv();
          if (vlnv != null && vlnv.contains("axi_noc")) {
            m_axiNocInterfaces.add(nocInterface.getSelectable());
          }
          if (nocInterface.isVirtual()) {
            var port = new VNocPort(parent, HYPort.PortDirection.INOUT, nocInterface);
            port.setIdx(i++);
            parent.addPort(port);
            // Keeps only the first port per path; see the map field.
            if (!m_interfacePathToPortMap.containsKey(path)) {
              m_interfacePathToPortMap.put(path, port);
            }
          } else if (m_interfacePathToNodeMap.containsKey(path)) {
            // A node already built for this path becomes a child here too, without a second graph
            // node.
            parent.addChild(m_interfacePathToNodeMap.get(path));
          } else {
            // create a Node
            var noCInterfaceNode = new NocInterfaceNode(nocInterface);
            m_hyNodeToINodeMap.put(noCInterfaceNode, this.createINode(noCInterfaceNode));
            parent.addChild(noCInterfaceNode);
            m_interfacePathToNodeMap.put(nocInterface.getPath(), noCInterfaceNode);
          }
        }
      }
      // The group's graph node is created after its interface nodes, and only if its own
      // interfaces gave it at least one child.
      if (!CollectionUtils.isEmpty(parent.getChildren())) {
        m_hyNodeToINodeMap.put(parent, this.createINode(parent));
      }
      for (ProxyBlockModel block : designBlock.getSubBlocks()) {
        var child = buildNodeTree(block, showAll);
        if (child != null) {
          parent.addChild(child);
          this.createINode(parent);
        }
      }
      return parent;
    }
    return null;
  }

  /**
   * Must run before buildNocConnectionTree, because createEdge reads each mapped port's IPort.
   */
  public void buildNocPorts() {
    for (var port : m_interfacePathToPortMap.values()) {
      getGraph().createPort(port);
    }
  }

  /**
   * Walks the same tree as buildNodeTree with the same filter; a connection whose ends were never
   * mapped adds no edge.
   */
  public void buildNocConnectionTree(ProxyBlockModel block, boolean showAll) {
    if (block != null) {
      for (ProxyNocConnection connection : block.getNocConnections()) {
        if (showAll || connection.isVisible()) {
          createEdge(connection);
        }
      }

      for (ProxyBlockModel b : block.getSubBlocks()) {
        buildNocConnectionTree(b, showAll);
      }
    }
  }

  /**
   * Picks one of four shapes by where each end path was mapped: node to node, port to port, port
   * to node, node to port, tried in that order, so a path mapped both ways is treated as a node. A
   * node end gets a new port for this edge, anchored on the right of a source and the left of a
   * target; a virtual port end reuses its existing IPort. If no case applies, or a graph node or
   * IPort is missing, the connection is dropped silently.
   */
  private void createEdge(ProxyNocConnection connection) {
    var nocConnectionEdge = new NocConnectionEdge(connection);
    var source = connection.getSourcePath();
    var target = connection.getTargetPath();

    var sourceNode = m_interfacePathToNodeMap.get(source);
    var targetNode = m_interfacePathToNodeMap.get(target);
    var sourcePort = m_interfacePathToPortMap.get(source);
    var targetPort = m_interfacePathToPortMap.get(target);

    if (sourceNode != null && targetNode != null) {
      var iSource = m_hyNodeToINodeMap.get(sourceNode);
      var iTarget = m_hyNodeToINodeMap.get(targetNode);
      if (iSource != null && iTarget != null) {
        IPort portR = getGraph().addPort(iSource, FreeNodePortLocationModel.NODE_RIGHT_ANCHORED);
        IPort portL = getGraph().addPort(iTarget, FreeNodePortLocationModel.NODE_LEFT_ANCHORED);
        IEdge edge = getGraph().createEdge(nocConnectionEdge, portR, portL);
        // The port object itself serves as the group id; see the mapper fields.
        m_sourcePortGroupIdMapper.setValue(edge, portR);
        m_targetPortGroupIdMapper.setValue(edge, portL);
      }
    } else if (sourcePort != null && targetPort != null) {
      var iSourcePort = sourcePort.getIPort();
      var iTargetPort = targetPort.getIPort();
      if (iSourcePort != null && iTargetPort != null) {
        IEdge edge = getGraph().createEdge(nocConnectionEdge, iSourcePort, iTargetPort);
        m_sourcePortGroupIdMapper.setValue(edge, iSourcePort);
        m_targetPortGroupIdMapper.setValue(edge, iTargetPort);
      }
    } else if (sourcePort != null && targetNode != null) {
      var iSourcePort = sourcePort.getIPort();
      var iTargetNode = m_hyNodeToINodeMap.get(targetNode);
      if (iSourcePort != null && iTargetNode != null) {
        IPort iTargetPort = getGraph().addPort(iTargetNode, FreeNodePortLocationModel.NODE_LEFT_ANCHORED);
        IEdge edge = getGraph().createEdge(nocConnectionEdge, iSourcePort, iTargetPort);
        m_sourcePortGroupIdMapper.setValue(edge, iSourcePort);
        m_targetPortGroupIdMapper.setValue(edge, iTargetPort);
      }
    } else if (sourceNode != null && targetPort != null) {
      var iTargetPort = targetPort.getIPort();
      var iSourceNode = m_hyNodeToINodeMap.get(sourceNode);
      if (iTargetPort != null && iSourceNode != null) {
        IPort iSourcePort = getGraph().addPort(iSourceNode, FreeNodePortLocationModel.NODE_RIGHT_ANCHORED);
        IEdge edge = getGraph().createEdge(nocConnectionEdge, iSourcePort, iTargetPort);
        m_sourcePortGroupIdMapper.setValue(edge, iSourcePort);
        m_targetPortGroupIdMapper.setValue(edge, iTargetPort);
      }
    }
  }

  /**
   * Tests every unordered pair once through the native block model, so n recorded interfaces cost
   * n(n-1)/2 calls; four interfaces cost six. The earlier interface in list order becomes the edge
   * source. Endpoints are resolved as in createEdge, but node ends are read through getINode, and
   * all these edges share one dashed style.
   */
  public void createAxiNocConnections() {
    var edgeStyle = getEdgeStyleForAxiNocEdge();
    for (int i = 0; i < m_axiNocInterfaces.size(); i++) {
      for (int j = i + 1; j < m_axiNocInterfaces.size(); j++) {
        var first = m_axiNocInterfaces.get(i);
        var second = m_axiNocInterfaces.get(j);
        // Null entries are skipped rather than passed to the native check.
        if (first != null && second != null) {
          boolean isConnected = blockmodeli.DesignBlock_isConnected(first.getCPtr(), second.getCPtr());
          if (isConnected) {
            var nodeS = m_interfacePathToNodeMap.get(first.getPath());
            var nodeT = m_interfacePathToNodeMap.get(second.getPath());
            var portS = m_interfacePathToPortMap.get(first.getPath());
            var portT = m_interfacePathToPortMap.get(second.getPath());
            NocConnectionEdge connection = new NocConnectionEdge(new AxiNocConnection(first.getPath(), second.getPath()));
            if (nodeS != null && nodeT != null) {
              var sourcePort = getGraph().addPort(nodeS.getINode(), FreeNodePortLocationModel.NODE_RIGHT_ANCHORED);
              var targetPort = getGraph().addPort(nodeT.getINode(), FreeNodePortLocationModel.NODE_LEFT_ANCHORED);
              var edge = getGraph().createEdge(connection, sourcePort, targetPort);
              getGraph().setStyle(edge, edgeStyle);
            } else if (portS != null && portT != null) {
              var edge = getGraph().createEdge(connection, portS.getIPort(), portT.getIPort());
              getGraph().setStyle(edge, edgeStyle);
            } else if (nodeS != null && portT != null) {
              var port = getGraph().addPort(nodeS.getINode(), FreeNodePortLocationModel.NODE_RIGHT_ANCHORED);
              var edge = getGraph().createEdge(connection, port, portT.getIPort());
              getGraph().setStyle(edge, edgeStyle);
            } else if (nodeT != null && portS != null) {
              var port = getGraph().addPort(nodeT.getINode(), FreeNodePortLocationModel.NODE_LEFT_ANCHORED);
              var edge = getGraph().createEdge(connection, portS.getIPort(), port);
              getGraph().setStyle(edge, edgeStyle);
            }
          }
        }
      }
    }
  }

  /**
   * Builds a new style on each call; the pen alternates 3.5 units of dash and 3.5 of gap in the
   * NoC connection colour.
   */
  public IEdgeStyle getEdgeStyleForAxiNocEdge() {
    PolylineEdgeStyle edgeStyle = new PolylineEdgeStyle();
    DashStyle dashStyle = new DashStyle();
    dashStyle.setDashes(new ArrayList<>(Arrays.asList(3.5D, 3.5D)));
    Pen pen = new Pen(GraphColor.NOC_CONNECTION_COLOR);
    pen.setDashStyle(dashStyle);
    edgeStyle.setPen(pen);
    return edgeStyle;
  }

  public INode createINode(HYNode node) {
    return getGraph().createNode(node);
  }

  /**
   * Skips everything when no graph node was built. The timer starts before mapper registration, so
   * the logged time covers setup, the layout run and the arrival of the finished event.
   */
  public void applyLayout() {
    if (isPreLayoutInValid()) {
      return;
    }

    long start = System.nanoTime();

    registerEdgeDataProvider();

    HierarchicLayout layout = new HierarchicLayout();
    layout.setLayoutOrientation(LayoutOrientation.LEFT_TO_RIGHT);
    layout.setComponentArrangementPolicy(ComponentArrangementPolicy.COMPACT);
    // Layers sit at least 100 units apart along the horizontal flow.
    layout.setMinimumLayerDistance(100);

    layout.setOrthogonalRoutingEnabled(true);
    HierarchicLayoutData hierarchicLayoutData = new HierarchicLayoutData();
    // The hierarchic layout gives edges with equal group ids a common port, so edges sharing a
    // virtual port are bundled.
    hierarchicLayoutData.setSourcePortGroupIds(m_sourcePortGroupIdMapper);
    hierarchicLayoutData.setTargetPortGroupIds(m_targetPortGroupIdMapper);

    final var executor = getLayoutExecutor(start, new CustomLayoutStage(layout));
    // The morph from old to new positions lasts 200 ms.
    executor.setDuration(Duration.ofMillis(200));
    executor.setViewportAnimationEnabled(true); // animate view port on each executor run.
    executor.setLayoutData(hierarchicLayoutData);
    executor.start();
  }

  /**
   * Runs the wrapped core layout, then an edge router on the same layout graph.
   */
  private static class CustomLayoutStage extends AbstractLayoutStage {

    public CustomLayoutStage(ILayoutAlgorithm coreLayout) {
      super(coreLayout);
    }

    @Override
    public void applyLayout(LayoutGraph graph) {
      try {
        applyLayoutCore(graph);
      } finally {
        EdgeRouter edgeRouter = new EdgeRouter();
        // Only edges marked by the affected-edges mapper are rerouted; all other edges keep their
        // hierarchic routes.
        edgeRouter.setScope(Scope.ROUTE_AFFECTED_EDGES);
        edgeRouter.setReroutingEnabled(true);
        // With polyline routing off, routes stay orthogonal, and the last segment into a port is
        // at least 20 units long.
        edgeRouter.setPolylineRoutingEnabled(false);
        edgeRouter.getDefaultEdgeLayoutDescriptor().setDirectGroupContentEdgeRoutingEnabled(true);
        edgeRouter.getDefaultEdgeLayoutDescriptor().setMinimumLastSegmentLength(20);

        edgeRouter.applyLayout(graph);
      }
    }
  }

  /**
   * Installs three function mappers that the layout reads per edge while it runs, so node counts
   * are taken at layout time, not at registration. The third mapper marks an edge as affected for
   * the router when either end port's tag is an HYPort; requireNonNull throws if an end port is
   * missing.
   */
  private void registerEdgeDataProvider() {
    getGraph().getMapperRegistry().createFunctionMapper(
      PortConstraintKeys.SOURCE_PORT_CONSTRAINT_DPKEY,
      edge -> {
        // Strong constraint: an edge starting at a virtual port must leave on the west side.
        // Otherwise, sources are pinned east while the graph has at most 40 nodes. The count
        // covers every node, including group nodes and bubble nodes from earlier layouts, so 41
        // nodes leaves the side free.
        if (edge != null && edge.getSourcePort() != null && edge.getSourcePort().getTag() instanceof VNocPort) {
          return PortConstraint.create(PortSide.WEST, true);
        } else {
          // Port constraints only apply to small graphs
          return getGraph().getNodes().size() <= 40
            ? PortConstraint.create(PortSide.EAST, true) : null;
        }
      }
    );
    getGraph().getMapperRegistry().createFunctionMapper(
      PortConstraintKeys.TARGET_PORT_CONSTRAINT_DPKEY,
      edge -> {
        // Virtual-port targets, and all other targets under the same 40-node limit, enter from the
        // west, matching the left-to-right flow.
        if (edge != null && edge.getTargetPort() != null && edge.getTargetPort().getTag() instanceof VNocPort) {
          return PortConstraint.create(PortSide.WEST, true);
        } else {
          // Port constraints only apply to small graphs
          return getGraph().getNodes().size() <= 40
            ? PortConstraint.create(PortSide.WEST, true) : null;
        }
      }
    );

    // Edges the edge router re-routes with Scope.ROUTE_AFFECTED_EDGES
    getGraph().getMapperRegistry().createFunctionMapper(
      LayoutKeys.AFFECTED_EDGES_DPKEY,
      edge ->
        Objects.requireNonNull(edge.getSourcePort()).getTag() instanceof HYPort ||
          Objects.requireNonNull(edge.getTargetPort()).getTag() instanceof HYPort
    );
  }

  /**
   * The executor animates the given layout on the component. Its finished listener first adds
   * bubbles, then logs and queues selection, and marks the event handled.
   */
  private LayoutExecutor getLayoutExecutor(long start, ILayoutAlgorithm layout) {
    LayoutExecutor executor = new LayoutExecutor(m_graphComponent, layout) {
      @Override
      protected @Nonnull
      IAnimation createMorphAnimation() {
        final var graphMorphAnimation = super.createMorphAnimation();
        // Wraps the single morph animation in a parallel animation before returning it.
        return IAnimation.createParallelAnimation(graphMorphAnimation);
      }
    };
    executor.addLayoutFinishedListener(new IEventListener<>() {
      @Override
      public void onEvent(Object source, LayoutEventArgs args) {
        addBubbleOnIntersections();
        applyAfterLayoutComplete(start);
        args.setHandled(true);
      }
    });
    return executor;
  }

  /**
   * Logging happens at once; selection and highlight are posted to the Swing event queue, so they
   * run after the current event finishes.
   */
  private void applyAfterLayoutComplete(long start) {
    if (m_graphComponent != null) {
      logData(start);
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          m_graphComponent.applySelection(true);
          m_graphComponent.applyHighlight();
        }
      });
    }
  }

  /**
   * True when no graph node was recorded, that is, nothing was built from the model.
   */
  private boolean isPreLayoutInValid() {
    return m_hyNodeToINodeMap.isEmpty();
  }

  private void logData(long start) {
    // Nothing is logged unless HSystem._ssah() returns true.
    if (HSystem._ssah()) {
      HSystem.out("");
      HSystem.out("Generated Noc Constraints View Layout.");
      long finish = System.nanoTime();
      long timeElapsed = finish - start;
      // The conversion truncates: 1,999,999 ns is reported as 1 ms.
      HSystem.out("Time: " + TimeUnit.MILLISECONDS.convert(timeElapsed, TimeUnit.NANOSECONDS) + " ms");
      if (m_masterGraph != null) {
        int nodeCount = m_masterGraph.getNodes().size();
        int labelCount = m_masterGraph.getLabels().size();
        int portCount = m_masterGraph.getPorts().size();
        int edgeCount = m_masterGraph.getEdges().size();
        HSystem.out("[ Nodes = " + nodeCount + " ] [ Labels = " + labelCount + " ] [ Ports = " + portCount + " ] [ Edges = " + edgeCount + " ]");
      }
    }
  }

  /**
   * Each junction point that is not at the edge's own source or target port gets a 4 by 4 filled
   * ellipse node centred on it; a point at (100, 50) gives the box at (98, 48) with size 4. The
   * bubbles are ordinary graph nodes, so they appear in the logged counts and in the 40-node
   * port-constraint limit on later layouts.
   */
  private void addBubbleOnIntersections() {
    final Map<IEdge, List<PointD>> edge2JunctionPoints = calculateJunctionPoints();
    final int visualSize = 4;
    getGraph().getEdges().forEach(edge -> {
      final List<PointD> junctionPoints = edge2JunctionPoints.get(edge);
      if (junctionPoints != null) {
        junctionPoints.forEach(p -> {
          if (!skipThisPoint(edge, p)) {
            ShapeNodeStyle shapeNodeStyle = new ShapeNodeStyle();
            shapeNodeStyle.setShape(ShapeNodeShape.ELLIPSE);
            // The outline width is scaled through SwingUtils, while the 4-unit box itself is not.
            shapeNodeStyle.setPen(new Pen(GraphColor.SLAVE_SEGMENT_ADDR_ASSIGN_COLOR, SwingUtils.scaleSize(2f)));
            shapeNodeStyle.setPaint(GraphColor.SLAVE_SEGMENT_ADDR_ASSIGN_COLOR);
            getGraph().createNode(new RectD(p.x - (visualSize / 2.0), p.y - (visualSize / 2.0), visualSize, visualSize), shapeNodeStyle);
          }
        });

      }
    });

  }

  /**
   * An edge that belongs to several groups collects the points of all of them in one list.
   */
  private Map<IEdge, List<PointD>> calculateJunctionPoints() {
    final Map<IEdge, List<PointD>> edge2JunctionPoints = new HashMap<>();
    final List<EdgeGroup> edgeGroups = collectEdgeGroups();
    edgeGroups.forEach(edgeGroup -> {
      final List<PointD> junctionPoint = edgeGroup.findJunctionPoint();
      edgeGroup.getEdges().forEach(edge -> {
        if (edge2JunctionPoints.containsKey(edge)) {
          edge2JunctionPoints.get(edge).addAll(junctionPoint);
        } else {
          edge2JunctionPoints.put(edge, junctionPoint);
        }
      });
    });
    return edge2JunctionPoints;
  }

  /**
   * For each node, ports are split into runs of consecutive ports at the same location within
   * 1e-3, in the node's port order; locations A, A, B, A give the groups [A, A], [B] and [A]. A
   * group becomes an EdgeGroup only when its ports carry more than one edge, and it is anchored at
   * the first port's location.
   */
  private List<EdgeGroup> collectEdgeGroups() {
    final List<EdgeGroup> edgeGroups = new ArrayList<>();
    getGraph().getNodes().forEach(node -> {
      List<IPort> ports = new ArrayList<>();
      for (IPort p : node.getPorts()) {
        ports.add(p);
      }
      List<List<IPort>> groupedPorts = new ArrayList<>();
      List<IPort> sameLocationPorts = new ArrayList<>();
      // Starts unset so that the first port opens the first run.
      PointD currentPortLocation = null;

      for (IPort port : ports) {
        if (currentPortLocation == null) {
          currentPortLocation = port.getLocation();
        }
        if (currentPortLocation.equalsEps(port.getLocation(), 1e-3)) {
          sameLocationPorts.add(port);
        } else {
          groupedPorts.add(sameLocationPorts);
          List<IPort> pp = new ArrayList<>();
          pp.add(port);
          sameLocationPorts = pp;
          currentPortLocation = port.getLocation();
        }
      }
      // Adds the last run; for a node without ports this is an empty list, which yields no edges
      // and is skipped.
      groupedPorts.add(sameLocationPorts);
      groupedPorts.forEach(portGroup -> {
        final List<IEdge> groupedEdges = new ArrayList<>();
        portGroup.forEach(port -> getGraph().edgesAt(port).forEach(groupedEdges::add));
        // The size check also guarantees the group is non-empty before get(0) is called.
        if (groupedEdges.size() > 1) {
          EdgeGroup edgeGroup = new EdgeGroup(portGroup.get(0).getLocation());
          edgeGroup.addEdges(groupedEdges);
          edgeGroups.add(edgeGroup);
        }
      });
    });
    return edgeGroups;
  }

  /**
   * True when the point lies within 1e-3 of either end port of the edge, so no bubble is drawn
   * where the edge meets its own port.
   */
  private boolean skipThisPoint(IEdge edge, PointD point) {
    final PointD targetPortLocation = Objects.requireNonNull(edge.getTargetPort()).getLocation();
    final PointD sourcePortLocation = Objects.requireNonNull(edge.getSourcePort()).getLocation();
    return point.equalsEps(targetPortLocation, 1e-3) || point.equalsEps(sourcePortLocation, 1e-3);
  }

}
