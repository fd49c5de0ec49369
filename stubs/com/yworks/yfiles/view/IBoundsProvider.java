// Stand-in for the graph-drawing library's IBoundsProvider: the bounds an item paints in.
package com.yworks.yfiles.view;

import com.yworks.yfiles.geometry.RectD;

public interface IBoundsProvider {
    RectD getBounds(ICanvasContext context);
}
