// Stand-in for the graph-drawing library's ILabelStyleRenderer: makes the visuals of labels of a style and sizes them.
package com.yworks.yfiles.graph.styles;

import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.view.IVisualCreator;

public interface ILabelStyleRenderer {
    IVisualCreator getVisualCreator(ILabel label, ILabelStyle style);

    /** The size the label's text needs in the style. */
    SizeD getPreferredSize(ILabel label, ILabelStyle style);
}
