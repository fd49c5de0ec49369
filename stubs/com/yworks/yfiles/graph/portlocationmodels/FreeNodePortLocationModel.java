// Stand-in for the graph-drawing library's FreeNodePortLocationModel: ports at a ratio of their node's width and height.
package com.yworks.yfiles.graph.portlocationmodels;

import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.IPort;

public class FreeNodePortLocationModel implements IPortLocationModel {
    public static final FreeNodePortLocationModel INSTANCE = new FreeNodePortLocationModel();

    public static final IPortLocationModelParameter NODE_CENTER_ANCHORED = INSTANCE.createParameter(new PointD(0.5, 0.5));
    public static final IPortLocationModelParameter NODE_LEFT_ANCHORED = INSTANCE.createParameter(new PointD(0.0, 0.5));
    public static final IPortLocationModelParameter NODE_RIGHT_ANCHORED = INSTANCE.createParameter(new PointD(1.0, 0.5));
    public static final IPortLocationModelParameter NODE_TOP_ANCHORED = INSTANCE.createParameter(new PointD(0.5, 0.0));
    public static final IPortLocationModelParameter NODE_BOTTOM_ANCHORED = INSTANCE.createParameter(new PointD(0.5, 1.0));

    private final class Parameter implements IPortLocationModelParameter {
        final PointD m_ratio;

        Parameter(PointD ratio) {
            m_ratio = ratio;
        }

        @Override
        public IPortLocationModel getModel() {
            return FreeNodePortLocationModel.this;
        }
    }

    /** The place at the ratio (0..1 of width, 0..1 of height) of the node's bounds. */
    public IPortLocationModelParameter createParameter(PointD ratio) {
        return new Parameter(ratio);
    }

    @Override
    public PointD getLocation(IPort port, IPortLocationModelParameter parameter) {
        IRectangle r = port.getOwner().getLayout();
        PointD ratio = parameter instanceof Parameter ? ((Parameter) parameter).m_ratio : new PointD(0.5, 0.5);
        // The location here is only the ratio of the node's bounds, such as x + 0.5 × width; the
        // library's model also adds an absolute offset to that point.
        return new PointD(r.getX() + r.getWidth() * ratio.x, r.getY() + r.getHeight() * ratio.y);
    }
}
