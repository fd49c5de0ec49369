// Stand-in for the graph-drawing library's router EdgeLayoutDescriptor: the routing settings of edges.
package com.yworks.yfiles.layout.router.polyline;

public class EdgeLayoutDescriptor {
    private boolean m_directGroupContentEdgeRouting = false;
    private double m_minimumLastSegmentLength = 0.0;

    /** Kept; edges between a group and its content are routed like any other here. */
    public void setDirectGroupContentEdgeRoutingEnabled(boolean enabled) {
        m_directGroupContentEdgeRouting = enabled;
    }

    public void setMinimumLastSegmentLength(double length) {
        m_minimumLastSegmentLength = length;
    }

    public double getMinimumLastSegmentLength() {
        return m_minimumLastSegmentLength;
    }
}
