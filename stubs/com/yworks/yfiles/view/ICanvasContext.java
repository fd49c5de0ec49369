// Stand-in for the graph-drawing library's ICanvasContext: the canvas a style works for.
package com.yworks.yfiles.view;

public interface ICanvasContext {
    CanvasComponent getCanvasComponent();

    double getZoom();
}
