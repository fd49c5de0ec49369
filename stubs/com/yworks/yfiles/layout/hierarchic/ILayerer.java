// Stand-in for the graph-drawing library's ILayerer: decides the layer of each node of a hierarchic layout.
package com.yworks.yfiles.layout.hierarchic;

public interface ILayerer {
}
