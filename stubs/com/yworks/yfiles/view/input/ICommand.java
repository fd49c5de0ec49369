// Stand-in for the graph-drawing library's ICommand: commands a graph component carries out.
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.view.GraphComponent;

@FunctionalInterface
public interface ICommand {
    /** Fits the whole graph into the target graph component. */
    ICommand FIT_GRAPH_BOUNDS = (parameter, target) -> {
        if (target instanceof GraphComponent) {
            ((GraphComponent) target).fitGraphBounds();
        }
    };

    void execute(Object parameter, Object target);
}
