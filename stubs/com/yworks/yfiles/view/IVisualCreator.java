// Stand-in for the graph-drawing library's IVisualCreator: makes (and remakes) the visual of one item.
package com.yworks.yfiles.view;

public interface IVisualCreator {
    IVisual createVisual(IRenderContext context);

    /** The visual for a repaint, reusing the old one where it can. */
    IVisual updateVisual(IRenderContext context, IVisual oldVisual);
}
