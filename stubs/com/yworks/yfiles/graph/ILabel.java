// Stand-in for the graph-drawing library's ILabel: a text on a node, edge or port, placed by a label model parameter.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.labelmodels.ILabelModelParameter;
import com.yworks.yfiles.graph.styles.ILabelStyle;

public interface ILabel extends IModelItem {
    String getText();

    ILabelOwner getOwner();

    ILabelStyle getStyle();

    ILabelModelParameter getLayoutParameter();

    SizeD getPreferredSize();

    /** The label's bounds in world coordinates, as its parameter places it. */
    RectD getLayout();
}
