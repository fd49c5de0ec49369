// Stand-in for the graph-drawing library's LayoutOrientation: the direction layers follow each other in.
package com.yworks.yfiles.layout;

public enum LayoutOrientation {
    TOP_TO_BOTTOM,
    LEFT_TO_RIGHT,
    BOTTOM_TO_TOP,
    RIGHT_TO_LEFT
}
