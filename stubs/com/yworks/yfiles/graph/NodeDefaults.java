// Stand-in for the graph-drawing library's node defaults: the style, size, label and port defaults of new nodes.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.labelmodels.InteriorLabelModel;
import com.yworks.yfiles.graph.styles.INodeStyle;

public class NodeDefaults {
    private INodeStyle m_style;
    private SizeD m_size = new SizeD(30, 30);
    private final ILabelDefaults m_labelDefaults = new LabelDefaults(InteriorLabelModel.CENTER);
    private final PortDefaults m_portDefaults = new PortDefaults();

    public NodeDefaults(INodeStyle style) {
        m_style = style;
    }

    public INodeStyle getStyle() {
        return m_style;
    }

    public void setStyle(INodeStyle style) {
        m_style = style;
    }

    public SizeD getSize() {
        return m_size;
    }

    public void setSize(SizeD size) {
        m_size = size;
    }

    public ILabelDefaults getLabelDefaults() {
        return m_labelDefaults;
    }

    public PortDefaults getPortDefaults() {
        return m_portDefaults;
    }
}
