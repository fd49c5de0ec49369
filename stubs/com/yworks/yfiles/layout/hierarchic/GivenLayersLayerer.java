// Stand-in for the graph-drawing library's GivenLayersLayerer: takes the layers (here rows and columns of the partition grid data) as given.
package com.yworks.yfiles.layout.hierarchic;

public class GivenLayersLayerer implements ILayerer {
}
