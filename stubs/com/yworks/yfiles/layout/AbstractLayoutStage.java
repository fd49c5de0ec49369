// Stand-in for the graph-drawing library's AbstractLayoutStage: a layout step wrapped around a core layout.
package com.yworks.yfiles.layout;

public abstract class AbstractLayoutStage implements ILayoutAlgorithm {
    private ILayoutAlgorithm m_coreLayout;

    public AbstractLayoutStage(ILayoutAlgorithm coreLayout) {
        m_coreLayout = coreLayout;
    }

    /** Runs the core layout, if any. */
    protected void applyLayoutCore(LayoutGraph graph) {
        if (m_coreLayout != null) {
            m_coreLayout.applyLayout(graph);
        }
    }
}
