package ui.views.systembuilder.addressmap.graph;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.INode;

import ui.data.systembuilder.RSBAddrNetwork;
import ui.data.systembuilder.RSBAddrSegment;
import ui.data.systembuilder.RSBBaseInterface;
import ui.utils.yfiles.data.HYEdge;
import ui.utils.yfiles.graph.HDefaultGraph;
import ui.views.systembuilder.addressmap.node.MasterSegmentNode;
import ui.views.systembuilder.addressmap.node.SlaveInterfaceNode;

/**
 * The graph of the address map of a network: a row for each segment in address order, the
 * segment on the left joined to the slave interface it maps on the right.
 */
public class AddressMapGraph
{
    private final AddressMapGraphComponent m_component;
    private final HDefaultGraph m_graph = new HDefaultGraph();
    private final Map<Object, INode> m_nodes = new HashMap<Object, INode>();
    private final Map<RSBAddrSegment, Set<RSBBaseInterface>> m_slavesOfMaster = new HashMap<RSBAddrSegment, Set<RSBBaseInterface>>();
    private final Map<RSBBaseInterface, Set<RSBAddrSegment>> m_mastersOfSlave = new HashMap<RSBBaseInterface, Set<RSBAddrSegment>>();

    public AddressMapGraph(AddressMapGraphComponent component)
    {
        m_component = component;
        m_component.setHGraph(m_graph);
    }

    /**
     * Builds the rows of the network's segments.
     * @param asc true for addresses increasing downwards
     */
    public void createNodes(RSBAddrNetwork network, boolean asc)
    {
        List<RSBAddrSegment> segments = network.getSegments();
        Comparator<RSBAddrSegment> byOffset = (a, b) -> Long.compareUnsigned(a.getOffset(), b.getOffset());
        segments.sort(asc ? byOffset : byOffset.reversed());
        for (int row = 0; row < segments.size(); row++)
        {
            RSBAddrSegment segment = segments.get(row);
            MasterSegmentNode master = new MasterSegmentNode(segment, row);
            INode masterNode = m_graph.createNode(master);
            m_nodes.putIfAbsent(segment, masterNode);
            RSBBaseInterface slave = segment.getSlaveInterface();
            if (slave == null)
                continue;
            INode slaveNode = m_graph.createNode(new SlaveInterfaceNode(slave, row));
            m_nodes.putIfAbsent(slave, slaveNode);
            m_slavesOfMaster.computeIfAbsent(segment, k -> new LinkedHashSet<RSBBaseInterface>()).add(slave);
            m_mastersOfSlave.computeIfAbsent(slave, k -> new LinkedHashSet<RSBAddrSegment>()).add(segment);
            IEdge edge = m_graph.createEdge(masterNode, slaveNode);
            HYEdge hyEdge = new HYEdge();
            hyEdge.setLabelText(segment.getName() + " -> " + slave.getName());
            hyEdge.setIObject(edge);
            edge.setTag(hyEdge);
        }
        m_component.zoomFit();
    }

    /** @return the slave interfaces that the master segment maps */
    public Set<RSBBaseInterface> getSlaveInterfaceForMasterSegment(RSBAddrSegment segment)
    {
        return m_slavesOfMaster.getOrDefault(segment, new LinkedHashSet<RSBBaseInterface>());
    }

    /** @return the master segments that map the slave interface */
    public Set<RSBAddrSegment> getMasterSegmentsForSlaveInterface(RSBBaseInterface slaveInterface)
    {
        return m_mastersOfSlave.getOrDefault(slaveInterface, new LinkedHashSet<RSBAddrSegment>());
    }

    /** @return the node of a segment or slave interface (the first where it has several), or null */
    public INode getINode(Object object)
    {
        return m_nodes.get(object);
    }
}
