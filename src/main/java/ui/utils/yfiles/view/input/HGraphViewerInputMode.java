package ui.utils.yfiles.view.input;

import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.view.input.GraphViewerInputMode;
import com.yworks.yfiles.view.input.IInputModeContext;

/**
 * The input mode of the graph views that show a graph without editing it: it selects items for
 * the view and hands the context menu to listeners.
 */
public class HGraphViewerInputMode extends GraphViewerInputMode implements HGraphMouseInputMode {

    /** The listener fills the context menu each time it opens. */
    public void addPopupMenuInputModeListener(HPopupMenuInputModeListener listener) {
        getContextMenuInputMode().addPopulateMenuListener(
                (source, args) -> listener.onPopulateMenu(args));
    }

    /** The part that selects items: this mode itself. */
    public HGraphMouseInputMode getMouseInputMode() {
        return this;
    }

    @Override
    public void setSelected(IModelItem item, boolean selected, IInputModeContext context) {
        getGraphSelection().setSelected(item, selected);
    }
}
