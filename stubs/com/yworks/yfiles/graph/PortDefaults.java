// Stand-in for the graph-drawing library's port defaults: the style and label defaults of new ports.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.graph.labelmodels.InteriorLabelModel;
import com.yworks.yfiles.graph.styles.AbstractPortStyle;
import com.yworks.yfiles.graph.styles.IPortStyle;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;

public class PortDefaults {
    /** Ports draw nothing unless given a style. */
    private IPortStyle m_style = new AbstractPortStyle() {
        @Override
        protected IVisual createVisual(IRenderContext context, IPort port) {
            return null;
        }
    };
    private final ILabelDefaults m_labelDefaults = new LabelDefaults(InteriorLabelModel.CENTER);

    public IPortStyle getStyle() {
        return m_style;
    }

    public void setStyle(IPortStyle style) {
        m_style = style;
    }

    public ILabelDefaults getLabelDefaults() {
        return m_labelDefaults;
    }
}
