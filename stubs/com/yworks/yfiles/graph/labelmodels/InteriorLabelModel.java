// Stand-in for the graph-drawing library's InteriorLabelModel: labels inside their owner's bounds.
package com.yworks.yfiles.graph.labelmodels;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.ILabel;

public class InteriorLabelModel implements ILabelModel {
    private static final InteriorLabelModel MODEL = new InteriorLabelModel();

    /** Centred in the owner. */
    public static final ILabelModelParameter CENTER = () -> MODEL;

    @Override
    public RectD getGeometry(ILabel label, ILabelModelParameter parameter) {
        return RectD.fromCenter(ILabelModel.getOwnerBounds(label.getOwner()).getCenter(), label.getPreferredSize());
    }
}
