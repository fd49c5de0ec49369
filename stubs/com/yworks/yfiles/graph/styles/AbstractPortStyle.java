// Stand-in for the graph-drawing library's AbstractPortStyle: a port style whose subclass makes the visuals.
package com.yworks.yfiles.graph.styles;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.view.IBoundsProvider;
import com.yworks.yfiles.view.ICanvasContext;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.IVisualCreator;

/**
 * Unlike the library's AbstractPortStyle, this stub has no hit-test, visibility or lookup hooks;
 * only visuals and bounds reach the renderer.
 */
public abstract class AbstractPortStyle implements IPortStyle {
    private final IPortStyleRenderer m_renderer = new IPortStyleRenderer() {
        @Override
        public IVisualCreator getVisualCreator(IPort port, IPortStyle style) {
            return new IVisualCreator() {
                @Override
                public IVisual createVisual(IRenderContext context) {
                    return AbstractPortStyle.this.createVisual(context, port);
                }

                @Override
                public IVisual updateVisual(IRenderContext context, IVisual oldVisual) {
                    return AbstractPortStyle.this.updateVisual(context, oldVisual, port);
                }
            };
        }

        @Override
        public IBoundsProvider getBoundsProvider(IPort port, IPortStyle style) {
            return context -> getBounds(context, port);
        }
    };

    @Override
    public IPortStyleRenderer getRenderer() {
        return m_renderer;
    }

    protected abstract IVisual createVisual(IRenderContext context, IPort port);

    protected IVisual updateVisual(IRenderContext context, IVisual oldVisual, IPort port) {
        return createVisual(context, port);
    }

    /** A small square around the port's location unless a subclass says otherwise. */
    protected RectD getBounds(ICanvasContext context, IPort port) {
        return RectD.fromCenter(port.getLocation(), new SizeD(4, 4));
    }
}
