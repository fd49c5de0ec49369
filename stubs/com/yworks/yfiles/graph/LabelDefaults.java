// Stand-in for the graph-drawing library's LabelDefaults: the settable defaults of new labels.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.graph.labelmodels.ILabelModelParameter;
import com.yworks.yfiles.graph.styles.DefaultLabelStyle;
import com.yworks.yfiles.graph.styles.ILabelStyle;

public class LabelDefaults implements ILabelDefaults {
    private ILabelStyle m_style = new DefaultLabelStyle();
    private ILabelModelParameter m_parameter;

    public LabelDefaults(ILabelModelParameter parameter) {
        m_parameter = parameter;
    }

    @Override
    public ILabelStyle getStyle() {
        return m_style;
    }

    @Override
    public void setStyle(ILabelStyle style) {
        m_style = style;
    }

    @Override
    public ILabelModelParameter getLayoutParameter() {
        return m_parameter;
    }

    @Override
    public void setLayoutParameter(ILabelModelParameter parameter) {
        m_parameter = parameter;
    }
}
