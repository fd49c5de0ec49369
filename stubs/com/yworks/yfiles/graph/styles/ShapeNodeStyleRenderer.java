// Stand-in for the graph-drawing library's ShapeNodeStyleRenderer: paints nodes of a ShapeNodeStyle.
package com.yworks.yfiles.graph.styles;

import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.view.IBoundsProvider;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.IVisualCreator;
import com.yworks.yfiles.view.ShapeVisual;

public class ShapeNodeStyleRenderer implements INodeStyleRenderer {
    @Override
    public IVisualCreator getVisualCreator(INode node, INodeStyle style) {
        return new IVisualCreator() {
            @Override
            public IVisual createVisual(IRenderContext context) {
                ShapeNodeStyle s = (ShapeNodeStyle) style;
                return new ShapeVisual(s.createShape(node.getLayout()), s.getPen(), s.getPaint());
            }

            @Override
            public IVisual updateVisual(IRenderContext context, IVisual oldVisual) {
                return createVisual(context);
            }
        };
    }

    @Override
    public IBoundsProvider getBoundsProvider(INode node, INodeStyle style) {
        return context -> node.getLayout().toRectD();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Object lookup(INode node, INodeStyle style, Class type) {
        // Every type gives null in this stub; the library's renderer answers some types, such as
        // the node's shape geometry.
        return null;
    }
}
