// Stand-in for the graph-drawing library's IRenderContext: the context visuals are made and painted in.
package com.yworks.yfiles.view;

public interface IRenderContext extends ICanvasContext {
}
