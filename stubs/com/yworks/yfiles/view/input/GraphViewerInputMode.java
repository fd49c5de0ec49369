// Stand-in for the graph-drawing library's GraphViewerInputMode: the input mode of a graph that is looked at, not edited.
package com.yworks.yfiles.view.input;

public class GraphViewerInputMode extends GraphInputModeBase {
}
