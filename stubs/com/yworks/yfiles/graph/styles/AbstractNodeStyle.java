// Stand-in for the graph-drawing library's AbstractNodeStyle: a node style whose subclass makes the visuals.
package com.yworks.yfiles.graph.styles;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.view.IBoundsProvider;
import com.yworks.yfiles.view.ICanvasContext;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.IVisualCreator;

/**
 * Unlike the library's AbstractNodeStyle, this stub has no hit-test, outline, intersection or
 * visibility hooks; only visuals, bounds and lookup reach the renderer.
 */
public abstract class AbstractNodeStyle implements INodeStyle {
    private final INodeStyleRenderer m_renderer = new INodeStyleRenderer() {
        @Override
        public IVisualCreator getVisualCreator(INode node, INodeStyle style) {
            return new IVisualCreator() {
                @Override
                public IVisual createVisual(IRenderContext context) {
                    return AbstractNodeStyle.this.createVisual(context, node);
                }

                @Override
                public IVisual updateVisual(IRenderContext context, IVisual oldVisual) {
                    return AbstractNodeStyle.this.updateVisual(context, oldVisual, node);
                }
            };
        }

        @Override
        public IBoundsProvider getBoundsProvider(INode node, INodeStyle style) {
            return context -> getBounds(context, node);
        }

        @Override
        @SuppressWarnings("rawtypes")
        public Object lookup(INode node, INodeStyle style, Class type) {
            return AbstractNodeStyle.this.lookup(node, type);
        }
    };

    @Override
    public INodeStyleRenderer getRenderer() {
        return m_renderer;
    }

    protected abstract IVisual createVisual(IRenderContext context, INode node);

    /** Makes a new visual unless a subclass reuses the old one. */
    protected IVisual updateVisual(IRenderContext context, IVisual oldVisual, INode node) {
        return createVisual(context, node);
    }

    protected RectD getBounds(ICanvasContext context, INode node) {
        return node.getLayout().toRectD();
    }

    /** Nothing is offered unless a subclass says so. */
    @SuppressWarnings("rawtypes")
    protected Object lookup(INode node, Class type) {
        return null;
    }
}
