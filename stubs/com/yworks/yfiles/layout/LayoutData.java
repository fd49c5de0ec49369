// Stand-in for the graph-drawing library's LayoutData: extra data of the items that a layout run reads.
package com.yworks.yfiles.layout;

public class LayoutData {
}
