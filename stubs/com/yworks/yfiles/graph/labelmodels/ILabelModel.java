// Stand-in for the graph-drawing library's ILabelModel: places labels relative to their owners.
package com.yworks.yfiles.graph.labelmodels;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.graph.ILabelOwner;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;

public interface ILabelModel {
    /** The label's bounds (of its preferred size) for the parameter. */
    RectD getGeometry(ILabel label, ILabelModelParameter parameter);

    /** The bounds of a label's owner: a node's layout, a port's point, an edge's path bounds. */
    static RectD getOwnerBounds(ILabelOwner owner) {
        if (owner instanceof INode) {
            return ((INode) owner).getLayout().toRectD();
        } else if (owner instanceof IPort) {
            return RectD.fromCenter(((IPort) owner).getLocation(), new com.yworks.yfiles.geometry.SizeD(0, 0));
        } else if (owner instanceof IEdge) {
            RectD r = null;
            for (com.yworks.yfiles.geometry.PointD p : EdgeSegmentLabelModel.getPath((IEdge) owner)) {
                r = RectD.add(r, new RectD(p.x, p.y, 0, 0));
            }
            return r;
        }
        return new RectD(0, 0, 0, 0);
    }
}
