// Stand-in for the graph-drawing library's IInputMode: handles the user's input on a canvas while installed.
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.view.CanvasComponent;

public interface IInputMode {
    void install(CanvasComponent canvas);

    void uninstall(CanvasComponent canvas);

    /** The tooltip at the world point, null for none. */
    default String getToolTipText(CanvasComponent canvas, PointD location) {
        return null;
    }
}
