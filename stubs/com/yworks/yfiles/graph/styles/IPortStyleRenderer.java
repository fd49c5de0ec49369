// Stand-in for the graph-drawing library's IPortStyleRenderer: makes the visuals of ports of a style.
package com.yworks.yfiles.graph.styles;

import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.view.IBoundsProvider;
import com.yworks.yfiles.view.IVisualCreator;

public interface IPortStyleRenderer {
    IVisualCreator getVisualCreator(IPort port, IPortStyle style);

    IBoundsProvider getBoundsProvider(IPort port, IPortStyle style);
}
