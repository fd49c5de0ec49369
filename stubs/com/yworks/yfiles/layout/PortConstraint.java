// Stand-in for the graph-drawing library's PortConstraint: the side of its node where an edge should end.
package com.yworks.yfiles.layout;

public final class PortConstraint {
    private final PortSide m_side;
    private final boolean m_strong;

    private PortConstraint(PortSide side, boolean strong) {
        m_side = side;
        m_strong = strong;
    }

    public static PortConstraint create(PortSide side, boolean strong) {
        return new PortConstraint(side, strong);
    }
}
