package ui.utils.yfiles.view.input;

import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.view.input.IInputModeContext;

/**
 * The part of a graph view's input mode that selects items for the view.
 */
public interface HGraphMouseInputMode {

    /** Selects or deselects the item in the graph selection of the context's view. */
    void setSelected(IModelItem item, boolean selected, IInputModeContext context);
}
