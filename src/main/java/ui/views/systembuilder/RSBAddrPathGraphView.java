/*
 * Draws one address path as a small graph. It has a node for the path's master segment and, when
 * that segment reaches a slave interface, a second node to its right joined by an edge. The graph
 * is built once in the constructor and then fitted to the view; the path and an optional parent
 * component are kept for callers.
 */
package ui.views.systembuilder;

import java.awt.BorderLayout;
import java.awt.Component;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.INode;

import ui.PlanAhead;
import ui.data.systembuilder.RSBAddrPath;
import ui.data.systembuilder.RSBAddrSegment;
import ui.data.systembuilder.RSBBaseInterface;
import ui.utils.yfiles.graph.HDefaultGraph;
import ui.utils.yfiles.view.HGraphComponent;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;

/**
 * The graph of one address path: its master segment joined to the slave interface it reaches.
 */
public class RSBAddrPathGraphView extends HInternalFrame
{
    private final RSBAddrPath m_addrPath;
    private final HGraphComponent m_graphComponent = new HGraphComponent(PlanAhead.sharedInstance().getActiveMainWindow());
    /** The view the path was opened from. */
    private Component m_parentComponent;

    public RSBAddrPathGraphView(ProjectTab tab, RSBAddrPath addrPath, String title)
    {
        super(PAViews.ADDRESS_PATH, tab);
        m_addrPath = addrPath;
        setTitle(title);
        HDefaultGraph graph = new HDefaultGraph();
        m_graphComponent.setHGraph(graph);
        RSBAddrSegment master = addrPath.getMasterSegment();
        // The master node sits at the origin, 200 by 40. Its tag is the path name; its label uses
        // the path name only when there is no master segment.
        INode masterNode = graph.createNode(new RectD(0, 0, 200, 40), graph.getNodeDefaults().getStyle(), addrPath.getName());
        graph.addLabel(masterNode, master != null ? master.getName() : addrPath.getName());
        // A missing master segment also means no slave node and no edge.
        RSBBaseInterface slave = master != null ? master.getSlaveInterface() : null;
        if (slave != null)
        {
            // Placed at x 320, leaving a 120-pixel gap after the 200-wide master node.
            INode slaveNode = graph.createNode(new RectD(320, 0, 200, 40), graph.getNodeDefaults().getStyle(), slave.getName());
            graph.addLabel(slaveNode, slave.getName());
            graph.createEdge(masterNode, slaveNode);
        }
        add(m_graphComponent, BorderLayout.CENTER);
        // Fitted once both nodes exist, so the zoom takes in the whole graph.
        m_graphComponent.zoomFit();
    }

    public RSBAddrPath getAddrPath()
    {
        return m_addrPath;
    }

    public void setParentComponent(Component parent)
    {
        m_parentComponent = parent;
    }

    public Component getParentComponent()
    {
        return m_parentComponent;
    }
}
