// Stand-in for the graph-drawing library's ExteriorLabelModel: labels outside their owner's bounds, on one side.
package com.yworks.yfiles.graph.labelmodels;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.ILabel;

/**
 * Unlike the library's ExteriorLabelModel, which also has corner positions such as NORTH_EAST and
 * takes its distance from insets, this stub has only four sides and a fixed gap.
 */
public class ExteriorLabelModel implements ILabelModel {
    /** The gap between the owner and the label. */
    private static final double GAP = 4.0;
    private static final ExteriorLabelModel MODEL = new ExteriorLabelModel();

    private static final class Side implements ILabelModelParameter {
        final int m_dx;
        final int m_dy;

        Side(int dx, int dy) {
            m_dx = dx;
            m_dy = dy;
        }

        @Override
        public ILabelModel getModel() {
            return MODEL;
        }
    }

    public static final ILabelModelParameter NORTH = new Side(0, -1);
    public static final ILabelModelParameter SOUTH = new Side(0, 1);
    public static final ILabelModelParameter EAST = new Side(1, 0);
    public static final ILabelModelParameter WEST = new Side(-1, 0);

    @Override
    public RectD getGeometry(ILabel label, ILabelModelParameter parameter) {
        RectD o = ILabelModel.getOwnerBounds(label.getOwner());
        SizeD s = label.getPreferredSize();
        Side side = parameter instanceof Side ? (Side) parameter : (Side) SOUTH;
        double cx = o.getCenter().x + side.m_dx * (o.width / 2 + GAP + s.width / 2);
        double cy = o.getCenter().y + side.m_dy * (o.height / 2 + GAP + s.height / 2);
        return new RectD(cx - s.width / 2, cy - s.height / 2, s.width, s.height);
    }
}
