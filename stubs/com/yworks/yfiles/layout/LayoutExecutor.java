// Stand-in for the graph-drawing library's LayoutExecutor: runs a layout on a graph component's graph, then fits the view and tells listeners.
package com.yworks.yfiles.layout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.yworks.yfiles.utils.IEventListener;
import com.yworks.yfiles.view.GraphComponent;
import com.yworks.yfiles.view.IAnimation;

public class LayoutExecutor {
    private final GraphComponent m_graphComponent;
    private final ILayoutAlgorithm m_layout;
    private LayoutData m_layoutData;
    private Duration m_duration = Duration.ZERO;
    private boolean m_viewportAnimationEnabled = false;
    private final List<IEventListener<LayoutEventArgs>> m_finishedListeners = new ArrayList<>();

    public LayoutExecutor(GraphComponent graphComponent, ILayoutAlgorithm layout) {
        m_graphComponent = graphComponent;
        m_layout = layout;
    }

    public GraphComponent getGraphComponent() {
        return m_graphComponent;
    }

    public void setLayoutData(LayoutData layoutData) {
        m_layoutData = layoutData;
    }

    /** The layout is shown at once here; the duration is kept. */
    public void setDuration(Duration duration) {
        m_duration = duration;
    }

    /** Whether the view is fitted to the graph after the layout. */
    public void setViewportAnimationEnabled(boolean enabled) {
        m_viewportAnimationEnabled = enabled;
    }

    public void addLayoutFinishedListener(IEventListener<LayoutEventArgs> listener) {
        m_finishedListeners.add(listener);
    }

    /** The change from the old to the new layout; here it repaints the component at its end. */
    protected IAnimation createMorphAnimation() {
        return new IAnimation() {
            @Override
            public void initialize() {
            }

            @Override
            public void animate(double time) {
                if (time >= 1.0) {
                    m_graphComponent.repaint();
                }
            }

            @Override
            public void cleanUp() {
            }
        };
    }

    /** Lays the graph out, shows the result, then tells the finished listeners. */
    public void start() {
        m_layout.applyLayout(new LayoutGraph(m_graphComponent.getGraph(), m_layoutData));
        IAnimation animation = createMorphAnimation();
        animation.initialize();
        animation.animate(1.0);
        animation.cleanUp();
        if (m_viewportAnimationEnabled) {
            m_graphComponent.fitGraphBounds();
        }
        LayoutEventArgs args = new LayoutEventArgs();
        for (IEventListener<LayoutEventArgs> l : new ArrayList<>(m_finishedListeners)) {
            l.onEvent(this, args);
        }
        m_graphComponent.repaint();
    }
}
