// Stand-in for the graph-drawing library's ILabelDefaults: the style and placement new labels get.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.graph.labelmodels.ILabelModelParameter;
import com.yworks.yfiles.graph.styles.ILabelStyle;

public interface ILabelDefaults {
    ILabelStyle getStyle();

    void setStyle(ILabelStyle style);

    ILabelModelParameter getLayoutParameter();

    void setLayoutParameter(ILabelModelParameter parameter);
}
