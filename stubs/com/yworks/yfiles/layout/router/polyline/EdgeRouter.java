// Stand-in for the graph-drawing library's polyline EdgeRouter: re-routes edges with axis-parallel segments, leaving nodes where they are.
package com.yworks.yfiles.layout.router.polyline;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IMapper;
import com.yworks.yfiles.layout.ILayoutAlgorithm;
import com.yworks.yfiles.layout.LayoutGraph;
import com.yworks.yfiles.layout.LayoutKeys;
import com.yworks.yfiles.layout.router.Scope;

public class EdgeRouter implements ILayoutAlgorithm {
    private Scope m_scope = Scope.ROUTE_ALL_EDGES;
    private boolean m_rerouting = false;
    private boolean m_polylineRouting = true;
    private final EdgeLayoutDescriptor m_defaultDescriptor = new EdgeLayoutDescriptor();

    public void setScope(Scope scope) {
        m_scope = scope;
    }

    /** Kept; every routed edge gets a new route here. */
    public void setReroutingEnabled(boolean enabled) {
        m_rerouting = enabled;
    }

    /** With polyline routing, edges go straight; without it, orthogonally. */
    public void setPolylineRoutingEnabled(boolean enabled) {
        m_polylineRouting = enabled;
    }

    public EdgeLayoutDescriptor getDefaultEdgeLayoutDescriptor() {
        return m_defaultDescriptor;
    }

    @Override
    public void applyLayout(LayoutGraph graph) {
        IMapper<IEdge, Boolean> affected = m_scope == Scope.ROUTE_AFFECTED_EDGES ? graph.getMapper(LayoutKeys.AFFECTED_EDGES_DPKEY) : null;
        for (IEdge e : graph.getGraph().getEdges()) {
            if (affected != null && !Boolean.TRUE.equals(affected.getValue(e))) {
                continue;
            }
            if (m_polylineRouting) {
                graph.getGraph().clearBends(e);
            } else {
                PointD s = e.getSourcePort().getLocation(), t = e.getTargetPort().getLocation();
                graph.routeOrthogonally(e, Math.abs(t.x - s.x) >= Math.abs(t.y - s.y), m_defaultDescriptor.getMinimumLastSegmentLength());
            }
        }
    }
}
