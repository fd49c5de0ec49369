// Stand-in for the graph-drawing library's InsideOutsidePortLabelModel: port labels beside their port, outside the
// port's node, on the side of the node that the port is on.
package com.yworks.yfiles.graph.labelmodels;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.graph.IPort;

public class InsideOutsidePortLabelModel implements ILabelModel {
    /** The gap between the port and the label. */
    private static final double GAP = 4.0;

    public ILabelModelParameter createOutsideParameter() {
        return () -> this;
    }

    @Override
    public RectD getGeometry(ILabel label, ILabelModelParameter parameter) {
        IPort port = (IPort) label.getOwner();
        PointD p = port.getLocation();
        SizeD s = label.getPreferredSize();
        int side = p.x < port.getOwner().getLayout().toRectD().getCenter().x ? -1 : 1;
        double cx = p.x + side * (GAP + s.width / 2);
        return new RectD(cx - s.width / 2, p.y - s.height / 2, s.width, s.height);
    }
}
