// Stand-in for the graph-drawing library's ISize: a read-only size.
package com.yworks.yfiles.geometry;

public interface ISize {
    double getWidth();

    double getHeight();
}
