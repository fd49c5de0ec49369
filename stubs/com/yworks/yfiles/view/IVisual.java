// Stand-in for the graph-drawing library's IVisual: something a style made that paints itself.
package com.yworks.yfiles.view;

import java.awt.Graphics2D;

public interface IVisual {
    /** Paints in world coordinates (the graphics is already transformed). */
    void paint(IRenderContext context, Graphics2D g);
}
