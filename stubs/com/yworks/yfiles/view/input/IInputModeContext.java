// Stand-in for the graph-drawing library's IInputModeContext: the canvas and graph an input mode works on.
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.view.ICanvasContext;

public interface IInputModeContext extends ICanvasContext {
    IGraph getGraph();
}
