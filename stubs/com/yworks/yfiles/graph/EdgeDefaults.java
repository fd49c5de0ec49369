// Stand-in for the graph-drawing library's edge defaults: the style and label defaults of new edges.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.graph.labelmodels.EdgeSegmentLabelModel;
import com.yworks.yfiles.graph.styles.IEdgeStyle;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;

public class EdgeDefaults {
    private IEdgeStyle m_style = new PolylineEdgeStyle();
    private final ILabelDefaults m_labelDefaults = new LabelDefaults(new EdgeSegmentLabelModel().createDefaultParameter());

    public IEdgeStyle getStyle() {
        return m_style;
    }

    public void setStyle(IEdgeStyle style) {
        m_style = style;
    }

    public ILabelDefaults getLabelDefaults() {
        return m_labelDefaults;
    }
}
